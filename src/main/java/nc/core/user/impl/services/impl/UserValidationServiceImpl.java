/*
 * Supplies the password check shared by user validators and leaves the new-user and edit checks to
 * subclasses. Each failure throws GeneralException with its own message code.
 */
package nc.core.user.impl.services.impl;

import nc.core.user.impl.services.BaseUserValidationService;
import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

public abstract class UserValidationServiceImpl<TUserDetails extends UserDetails> implements BaseUserValidationService<TUserDetails> {
    @Override
    public void throwIfPasswordNotValid(Password password) {
        // A null confirmation is reported before any comparison. For example, a missing
        // confirmation gives PASS_PasswordConfirmationIsNull, while two different values give
        // PASS_ConfirmationPasswordDoesNotMatch.
        if (password.getConfirmPassword() == null) {
            throw new GeneralException(MessageCodes.PASS_PasswordConfirmationIsNull, "Confirmation password is null");
        }

        if (!password.getNewPassword().equals(password.getConfirmPassword())) {
            throw new GeneralException(MessageCodes.PASS_ConfirmationPasswordDoesNotMatch, "Confirmation password does not match new password");
        }
    }
}
