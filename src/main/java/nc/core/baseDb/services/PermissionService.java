package nc.core.baseDb.services;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.util.domain.permission.PermissionDetails;

public interface PermissionService {

    /**
     * Passes when the resource has no owner, when its owner is in ownerUuidList, or when one of
     * its permissions gives an owner in the list that right or EDIT.
     */
    void throwIfNoResourcePermission(Resource resource, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum);

    void save(PermissionDetails permissionDetails);
}
