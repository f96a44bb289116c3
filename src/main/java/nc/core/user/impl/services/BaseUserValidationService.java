/*
 * Declares checks that throw when a new user, an edit of a user, or a password alone fails
 * validation.
 */
package nc.core.user.impl.services;

import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;

public interface BaseUserValidationService<TUserDetails extends UserDetails> {
    void throwIfNewNotValid(TUserDetails userDetails, Password password);

    void throwIfEditingNotValid(TUserDetails userDetails, Password password);

    void throwIfPasswordNotValid(Password password);
}
