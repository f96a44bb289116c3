/*
 * Provides the shared save flow for users and leaves building, merging, converting, storing the
 * login and sending the registration email to subclasses. save validates the request first. It
 * then either creates a user and stores an EDIT permission built from the new uuid, or reads the
 * existing user's status and merges the details into that user. Afterwards it logs a creation, a
 * block or an unblock and returns the converted details. Status changes are handed to a
 * StatusChanger from a factory. Changing a password and both lookups throw GEN_Unimplemented here.
 */
package nc.core.user.impl.services.impl;

import java.util.List;
import java.util.UUID;

import nc.core.base.services.impl.AbstractServiceImpl;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.services.PermissionService;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.utils.ParameterUtils;
import nc.core.user.impl.dao.BaseUserDao;
import nc.core.user.impl.entity.BaseUser;
import nc.core.user.impl.services.BaseUserValidationService;
import nc.core.user.impl.services.StatusChangerFactory;
import nc.core.user.impl.services.UserService;
import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.configs.AuthenticationToken;
import nc.core.util.enums.LogActionEnum;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ObjectTypeEnum;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;
import nc.core.util.interfaces.StatusChanger;
import nc.core.util.utils.permission.PermissionDetailsUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Abstract, so only concrete subclasses can be instantiated. They bind the entity and details
 * types and implement the five abstract hooks at the end.
 */
@TransactionalForThrowable
public abstract class UserServiceImpl<TUser extends BaseUser, TUserDetails extends UserDetails> extends AbstractServiceImpl implements UserService<TUser, TUserDetails> {
    /**
     * The logger is keyed to UserServiceImpl, not to the subclass, so entries from every subclass
     * share one logger name.
     */
    private static Logger logger = LoggerFactory.getLogger(UserServiceImpl.class);

    @Autowired
    private StatusChangerFactory statusChangerFactory;
    @Autowired
    private BaseUserValidationService baseUserValidationService;
    @Autowired
    private PermissionService permissionService;
    @Autowired
    private AuthenticationToken authenticationToken;
    @Autowired
    private BaseUserDao<TUser> baseUserDao;

    public UserServiceImpl(StatusChangerFactory statusChangerFactory, BaseUserValidationService baseUserValidationService, PermissionService permissionService, BaseUserDao baseUserDao) {
        this.statusChangerFactory = statusChangerFactory;
        this.baseUserValidationService = baseUserValidationService;
        this.permissionService = permissionService;
        this.baseUserDao = baseUserDao;
    }

    protected UserServiceImpl() {
    }

    /**
     * Throws GEN_Unimplemented naming the concrete class, as do the two lookups below, so a
     * subclass has to override whichever it uses.
     */
    @Override
    public void changePassword(Password password, UUID userUuid) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public BaseUser get(UUID userUuid) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public BaseUser getActiveUser(UUID userUuid) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    /**
     * The factory picks a StatusChanger from the target user, the requested status and the acting
     * user. All the work happens in change().
     */
    @Override
    public void changeUserStatus(UUID userWhoseStatusIsChangedUuid, ResourceStatusEnum resourceStatusEnum, UUID userWhoChangesStatusUuid) {
        StatusChanger statusChanger = statusChangerFactory.getStatusChanger(userWhoseStatusIsChangedUuid, resourceStatusEnum, userWhoChangesStatusUuid);
        statusChanger.change();
    }

    /**
     * message must contain one %s, which is filled with name. The action, the uuid and the USER
     * object type are mapped by ParameterUtils.mapParameters and passed to the logger as an extra
     * argument.
     */
    private void logUserAction(String message, LogActionEnum logActionEnum, UUID userUuid, String name) {
        logger.info(String.format(message, name),
                ParameterUtils.mapParameters(
                        "action", logActionEnum,
                        "userUuid", userUuid,
                        "objectType", ObjectTypeEnum.USER));
    }

    /**
     * uuid is the one from the request, not from savedUser, and null means the user was just
     * created. With a uuid, oldStatus is the status before the edit. Only moves into or out of
     * BLOCKED are logged.
     */
    private void logIfBlockedUnblockedCreated(TUser savedUser, UUID uuid, String name, ResourceStatusEnum oldStatus) {
        // The uuid that is logged comes from the inherited getUserUuid, not from savedUser.
        UUID userUuid = getUserUuid();
        if (uuid == null) {
            logUserAction("User created: %s", LogActionEnum.CREATED, userUuid, name);
        } else {
            ResourceStatusEnum newStatus = savedUser.getResourceStatusEnum();
            // A save that keeps the status logs nothing. Moving from any other status to BLOCKED
            // logs blocked, leaving BLOCKED logs unblocked, and other moves are silent.
            if (!newStatus.equals(oldStatus)) {
                if (ResourceStatusEnum.BLOCKED.equals(newStatus)) {
                    logUserAction("User blocked: %s", LogActionEnum.BLOCKED, userUuid, name);
                } else if (ResourceStatusEnum.BLOCKED.equals(oldStatus)) {
                    logUserAction("User unblocked: %s", LogActionEnum.UNBLOCKED, userUuid, name);
                }
            }
        }
    }

    /**
     * A null uuid in the request means create, and any other value means edit. The uuid is kept in
     * a local so that the logging step can tell the two cases apart after saving.
     */
    @Override
    public TUserDetails save(TUserDetails userDetails, Password password, UUID activeUserUuid, boolean checkPermission, boolean sendRegistrationEmail, boolean saveLogin, boolean resetDuplicateUserState) {
        UUID uuid = userDetails.getUuid();
        TUser savedUser;
        ResourceStatusEnum oldStatus = null;
        if (uuid == null) {
            // Validation runs before anything is written, so an invalid new user never reaches
            // saveNewUser.
            baseUserValidationService.throwIfNewNotValid(userDetails, password);
            savedUser = saveNewUser(userDetails);
            // The email and the login are handled only after the user has been saved, because both
            // take the saved entity. saveLogin also receives the password, the caller's owner
            // uuids and checkPermission.
            if (sendRegistrationEmail) {
                sendRegistrationEmail(savedUser);
            }
            if (saveLogin) {
                saveLogin(savedUser, password, getOwnerUuidList(), checkPermission);
            }
        } else {
            baseUserValidationService.throwIfEditingNotValid(userDetails, password);
            // This branch requires the user to exist. Its previous status is read before the
            // merge changes the same managed entity.
            oldStatus = baseUserDao.findById(userDetails.getUuid()).get().getResourceStatusEnum();
            savedUser = updateUser(userDetails, getOwnerUuidList(), checkPermission);
        }
        // The log entry uses the full name from the details and the status before the edit, which
        // stays null when a user is created.
        logIfBlockedUnblockedCreated(savedUser, uuid, userDetails.getFullName(), oldStatus);
        return getUserDetails(savedUser);
    }

    /**
     * getOne gives a reference to the existing user. The EDIT right is checked on that reference
     * only when checkPermission is true, and then mergeUser applies the details and the result is
     * saved.
     */
    protected TUser updateUser(TUserDetails userDetails, List<UUID> ownerUuidList, boolean checkPermission) {
        TUser savedUser = baseUserDao.getOne(userDetails.getUuid());
        if (checkPermission) {
            permissionService.throwIfNoResourcePermission(savedUser, ownerUuidList, AccessRightEnum.EDIT);
        }
        TUser user = mergeUser(userDetails, savedUser);
        user = baseUserDao.save(user);
        return user;
    }

    /**
     * The user is saved first, and the saved user's uuid then fills both uuid arguments of a new
     * EDIT permission. No permission check runs on creation.
     */
    protected TUser saveNewUser(TUserDetails userDetails) {
        TUser user = newUser(userDetails);
        user = baseUserDao.save(user);
        permissionService.save(PermissionDetailsUtils.newPermissionDetails(user.getUuid(), AccessRightEnum.EDIT, user.getUuid()));
        return user;
    }

    /**
     * These hooks are left to subclasses: converting an entity to details, merging details into an
     * existing entity, building a new entity, storing the login and sending the registration
     * email.
     */
    protected abstract TUserDetails getUserDetails(TUser user);

    protected abstract TUser mergeUser(TUserDetails userDetails, TUser user);

    protected abstract TUser newUser(TUserDetails userDetails);

    protected abstract void saveLogin(TUser user, Password password, List<UUID> ownerUuidList, boolean checkPermission);

    protected abstract void sendRegistrationEmail(TUser user);
}
