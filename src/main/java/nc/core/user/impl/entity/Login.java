package nc.core.user.impl.entity;

import javax.persistence.Entity;

import nc.core.util.enums.IdentityProviderEnum;

/**
 * The program's login: a user as an identity provider knows it.
 */
@Entity
public class Login extends BaseLogin {

    public Login(Integer id, IdentityProviderEnum identityProvider, String userIdentifierInProvider) {
        super(id, identityProvider, userIdentifierInProvider);
    }

    /**
     * Constructor for Jpa.
     */
    protected Login() {
    }
}
