package nc.core.user.impl.entity;

import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import nc.core.util.enums.ResourceStatusEnum;

/**
 * The program's representative: links a login to the user it represents. It repeats the unique
 * constraint of BaseRepresentative's @Table, which JPA reads only on an entity.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(columnNames = {"login", "represented_user"}))
public class Representative extends BaseRepresentative<Login, User> {

    public Representative(UUID uuid, ResourceStatusEnum resourceStatusEnum, UUID ownerUuid, Login login, User representedUser) {
        super(uuid, resourceStatusEnum, ownerUuid, login, representedUser);
    }

    /**
     * Constructor for Jpa.
     */
    protected Representative() {
    }
}
