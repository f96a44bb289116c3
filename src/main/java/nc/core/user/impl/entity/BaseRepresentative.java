/*
 * Abstract mapped superclass for actors that let a login act for a user: each instance links one
 * login to one represented user, and subclasses bind the concrete login and user types. Being an
 * Actor it also carries a uuid, an owner and a status, and it declares a unique constraint on the
 * login and represented_user pair.
 */
package nc.core.user.impl.entity;

import java.util.ArrayList;
import java.util.UUID;

import javax.persistence.CascadeType;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import nc.core.baseDb.entity.IdEntity;
import nc.core.util.enums.ResourceStatusEnum;

/**
 * Represents an actor linking a login to the user it represents.
 *
 * <ul>
 *  <li>
 *      TLogin: Login entity of the representative.
 *  </li>
 *  <li>
 *      TUser: User represented by the TLogin entity.
 *  </li>
 * </ul>
 *
 * @see BaseRepresentative_
 */

@MappedSuperclass
@Table
(
    uniqueConstraints = @UniqueConstraint(columnNames = {"login", "represented_user"})
)
public abstract class BaseRepresentative<TLogin extends IdEntity, TUser extends BaseUser> extends Actor {
    private TLogin login;
    private TUser representedUser;

    public BaseRepresentative(UUID uuid,
                              ResourceStatusEnum resourceStatusEnum,
                              UUID ownerUuid,
                              TLogin login,
                              TUser representedUser) {
        // The two empty lists fill Actor's list parameters, so a new representative starts with
        // none; Actor takes the owner before the status, the reverse of this constructor's order.
        super(uuid, ownerUuid, resourceStatusEnum, new ArrayList<>(), new ArrayList<>());
        this.login = login;
        this.representedUser = representedUser;
    }

    /**
     * Constructor for Jpa.
     */
    protected BaseRepresentative() {
    }

    // Persisting a representative also persists a new login through the cascade; the login column
    // may be null, while represented_user is required because that relation is not optional.
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @JoinColumn(name = "login", foreignKey = @ForeignKey(name = "fk_representative_login"))
    public TLogin getLogin() {
        return login;
    }

    public void setLogin(TLogin login) {
        this.login = login;
    }

    // Loaded lazily; BaseUser.representativeList maps back to this property by its name
    // representedUser.
    @ManyToOne(fetch = FetchType.LAZY, optional = false)
    @JoinColumn(name = "represented_user", foreignKey = @ForeignKey(name = "fk_representative_user"))
    public TUser getRepresentedUser() {
        return representedUser;
    }

    public void setRepresentedUser(TUser representedUser) {
        this.representedUser = representedUser;
    }


}
