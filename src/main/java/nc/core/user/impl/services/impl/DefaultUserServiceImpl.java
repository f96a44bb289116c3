/*
 * The program's user service. sendRegistrationEmail writes the registration message to the log in
 * place of a mail server, which this module does not hold.
 */
package nc.core.user.impl.services.impl;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.services.PermissionService;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.utils.DateUtils;
import nc.core.user.impl.dao.RepresentativeDao;
import nc.core.user.impl.entity.Login;
import nc.core.user.impl.entity.Representative;
import nc.core.user.impl.entity.User;
import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.enums.IdentityProviderEnum;
import nc.core.util.enums.ResourceStatusEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@TransactionalForThrowable
public class DefaultUserServiceImpl extends UserServiceImpl<User, UserDetails> {
    private static Logger logger = LoggerFactory.getLogger(DefaultUserServiceImpl.class);

    @Autowired
    private RepresentativeDao representativeDao;
    @Autowired
    private PermissionService permissionService;

    @Override
    public UserDetails getUserDetails(User user) {
        return new UserDetails(user.getUuid(), user.getOwnerUuid(), user.getCreatedDate(), user.getLastModifiedDate(),
                user.getResourceStatusEnum(), user.getFullName(), user.getLocale());
    }

    @Override
    protected User mergeUser(UserDetails userDetails, User user) {
        user.setOwnerUuid(userDetails.getOwnerUuid());
        user.setResourceStatusEnum(userDetails.getResourceStatusEnum());
        user.setFullName(userDetails.getFullName());
        user.setLocale(userDetails.getLocale());
        user.setLastModifiedDate(DateUtils.nowTimeStamp());
        return user;
    }

    @Override
    protected User newUser(UserDetails userDetails) {
        return new User(userDetails.getOwnerUuid(), userDetails.getResourceStatusEnum(), userDetails.getLocale(),
                userDetails.getFullName());
    }

    /**
     * Stores a login of the identity provider, which knows the user by its uuid, and the
     * representative linking it to the user. The password belongs to the identity provider, which
     * this module does not rebuild, so it is not stored.
     */
    @Override
    protected void saveLogin(User user, Password password, List<UUID> ownerUuidList, boolean checkPermission) {
        if (checkPermission) {
            permissionService.throwIfNoResourcePermission(user, ownerUuidList, AccessRightEnum.EDIT);
        }
        Login login = new Login(null, IdentityProviderEnum.LOCAL, user.getUuid().toString());
        representativeDao.save(new Representative(null, ResourceStatusEnum.ACTIVE, user.getUuid(), login, user));
    }

    @Override
    protected void sendRegistrationEmail(User user) {
        logger.info("Registration email to {}: welcome, your account has been created.", user.getFullName());
    }
}
