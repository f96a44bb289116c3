/*
 * Declares user operations: changing a password, two lookups, and a status change that names both
 * the target user and the acting user. The save operation has flags for permission checks, the
 * registration email, storing the login and resetting the duplicate-user state.
 */
package nc.core.user.impl.services;

import java.util.UUID;

import nc.core.user.impl.entity.BaseUser;
import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.enums.ResourceStatusEnum;

public interface UserService<TUser extends BaseUser, TUserDetails extends UserDetails> {
    void changePassword(Password password, UUID userUuid);

    BaseUser get(UUID userUuid);

    BaseUser getActiveUser(UUID userUuid);

    void changeUserStatus(UUID userWhoseStatusIsChangedUuid, ResourceStatusEnum resourceStatusEnum, UUID userWhoChangesStatusUuid);

    TUserDetails save(TUserDetails userDetails, Password password, UUID activeUserUuid, boolean checkPermission, boolean sendRegistrationEmail, boolean saveLogin, boolean resetDuplicateUserState);
}
