/*
 * Checks a caller's right on a resource and stores new grants, each call in a transaction that
 * rolls back on any Throwable.
 */
package nc.core.baseDb.services.impl;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.dao.PermissionDao;
import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.baseDb.services.PermissionService;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.util.domain.permission.PermissionDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@TransactionalForThrowable
public class PermissionServiceImpl implements PermissionService {

    @Autowired
    private PermissionDao permissionDao;

    @Override
    public void throwIfNoResourcePermission(Resource resource, List<UUID> ownerUuidList, AccessRightEnum accessRightEnum) {
        // An ownerless resource passes for every caller, even one with an empty owner list, and
        // owning a resource passes any right.
        if (resource.getOwnerUuid() == null || ownerUuidList.contains(resource.getOwnerUuid())) {
            return;
        }
        // Touching this list loads the lazy Permission rows, which needs the resource's session to
        // be open.
        for (Permission permission : resource.getPermissionList()) {
            // An EDIT grant passes both checks, and a VIEW grant passes only VIEW: asking for EDIT
            // when the caller holds only VIEW falls through to the throw.
            if (ownerUuidList.contains(permission.getOwnerUuid())
                    && (permission.getAccessRightEnum() == accessRightEnum || permission.getAccessRightEnum() == AccessRightEnum.EDIT)) {
                return;
            }
        }
        // Reached only when no row matched, and the message names the asked right and the resource
        // uuid.
        throw new GeneralException(MessageCodes.PERM_NoResourcePermission,
                String.format("No %s permission on resource with uuid %s", accessRightEnum, resource.getUuid()));
    }

    @Override
    public void save(PermissionDetails permissionDetails) {
        // Each call inserts a new row with a generated id.
        permissionDao.save(new Permission(permissionDetails.getResourceUuid(), permissionDetails.getAccessRightEnum(),
                permissionDetails.getOwnerUuid()));
    }
}
