/*
 * Builds deferred status changes for users. getStatusChanger only captures its three arguments in
 * a StatusChanger, and nothing touches the database until change() is called. Each change() loads
 * the user, checks that the acting user has EDIT on it, then sets and saves the new status.
 */
package nc.core.user.impl.services.impl;

import java.util.Collections;
import java.util.Optional;
import java.util.UUID;

import nc.core.baseDb.services.PermissionService;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.user.impl.dao.BaseUserDao;
import nc.core.user.impl.entity.BaseUser;
import nc.core.user.impl.services.StatusChangerFactory;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;
import nc.core.util.interfaces.StatusChanger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatusChangerFactoryImpl implements StatusChangerFactory {

    @Autowired
    private BaseUserDao baseUserDao;
    @Autowired
    private PermissionService permissionService;

    @Override
    @SuppressWarnings("unchecked")
    public StatusChanger getStatusChanger(UUID userUuid, ResourceStatusEnum resourceStatusEnum, UUID actingUserUuid) {
        // The lambda runs later, so a missing user or a refused permission surfaces when change()
        // is called, not when the changer is built.
        return () -> {
            Optional<BaseUser> found = baseUserDao.findById(userUuid);
            BaseUser user = found.orElseThrow(() ->
                    new GeneralException(MessageCodes.USER_NotFound, String.format("User with uuid %s not found", userUuid)));
            // Runs before the status is set, so a refused caller leaves the user unchanged.
            permissionService.throwIfNoResourcePermission(user, Collections.singletonList(actingUserUuid), AccessRightEnum.EDIT);
            user.setResourceStatusEnum(resourceStatusEnum);
            baseUserDao.save(user);
        };
    }
}
