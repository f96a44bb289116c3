package nc.core.user.impl.services.impl;

import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;

import org.springframework.stereotype.Service;

@Service
public class DefaultUserValidationServiceImpl extends UserValidationServiceImpl<UserDetails> {

    /**
     * A new user needs a valid password.
     */
    @Override
    public void throwIfNewNotValid(UserDetails userDetails, Password password) {
        throwIfPasswordNotValid(password);
    }

    /**
     * An edit checks the password only when one is given.
     */
    @Override
    public void throwIfEditingNotValid(UserDetails userDetails, Password password) {
        if (password != null) {
            throwIfPasswordNotValid(password);
        }
    }
}
