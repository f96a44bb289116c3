package nc.core.user.impl.entity;

import java.util.UUID;

import javax.persistence.Entity;

import nc.core.util.enums.ResourceStatusEnum;

/**
 * The program's representative: links a login to the user it represents.
 */
@Entity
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
