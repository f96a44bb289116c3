/*
 * Abstract JPA base for login records that pair an identity provider with the user's identifier at
 * that provider, on top of the id from IdEntity. With TABLE_PER_CLASS inheritance each concrete
 * subclass gets its own table holding these two columns alongside its own.
 */
package nc.core.user.impl.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import nc.core.baseDb.entity.IdEntity;
import nc.core.util.enums.IdentityProviderEnum;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
@Table
public abstract class BaseLogin extends IdEntity {
    private IdentityProviderEnum identityProvider;
    private String userIdentifierInProvider;

    public BaseLogin(Integer id, IdentityProviderEnum identityProvider, String userIdentifierInProvider) {
        super(id);
        this.identityProvider = identityProvider;
        this.userIdentifierInProvider = userIdentifierInProvider;
    }

    /**
     * No-argument constructor for JPA, which fills the properties after instantiating.
     */
    protected BaseLogin() {
        super();
    }

    /**
     * Stored by enum name rather than ordinal, so reordering IdentityProviderEnum constants leaves
     * stored rows valid; both columns of this class accept null.
     */
    @Column(name = "identity_provider", nullable = true)
    @Enumerated(EnumType.STRING)
    public IdentityProviderEnum getIdentityProvider() {
        return identityProvider;
    }

    public void setIdentityProvider(IdentityProviderEnum identityProvider) {
        this.identityProvider = identityProvider;
    }

    @Column(name = "user_identifier_in_provider", nullable = true)
    public String getUserIdentifierInProvider() {
        return userIdentifierInProvider;
    }

    public void setUserIdentifierInProvider(String userIdentifierInProvider) {
        this.userIdentifierInProvider = userIdentifierInProvider;
    }


}
