/*
 * Static factory for PermissionDetails that passes its three arguments to the constructor
 * unchanged and in the same order.
 */
package nc.core.util.utils.permission;

import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.util.domain.permission.PermissionDetails;

public class PermissionDetailsUtils {

    public static PermissionDetails newPermissionDetails(UUID resourceUuid, AccessRightEnum accessRightEnum, UUID ownerUuid) {
        return new PermissionDetails(resourceUuid, accessRightEnum, ownerUuid);
    }
}
