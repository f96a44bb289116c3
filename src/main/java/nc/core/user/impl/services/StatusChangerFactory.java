package nc.core.user.impl.services;

import java.util.UUID;

import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.interfaces.StatusChanger;

public interface StatusChangerFactory {

    /**
     * The changer gives the user the status when the acting user may edit that user.
     */
    StatusChanger getStatusChanger(UUID userUuid, ResourceStatusEnum resourceStatusEnum, UUID actingUserUuid);
}
