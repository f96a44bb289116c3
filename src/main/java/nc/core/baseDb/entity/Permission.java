/*
 * Maps one row that grants an owner uuid an access right on a resource uuid. Rows are written
 * through this entity's own resourceUuid, and Resource reads them back through the same
 * resource_uuid column.
 */
package nc.core.baseDb.entity;

import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import nc.core.systemutil.enums.AccessRightEnum;

/**
 * Gives an owner (an actor or a user) an access right on a resource.
 */
@Entity
public class Permission extends IdEntity {
    private UUID resourceUuid;
    private AccessRightEnum accessRightEnum;
    private UUID ownerUuid;

    /**
     * The id stays null, so the database generates it when the row is saved.
     */
    public Permission(UUID resourceUuid, AccessRightEnum accessRightEnum, UUID ownerUuid) {
        this.resourceUuid = resourceUuid;
        this.accessRightEnum = accessRightEnum;
        this.ownerUuid = ownerUuid;
    }

    /**
     * Constructor for Jpa.
     */
    protected Permission() {
    }

    /**
     * The name resource_uuid must match the join column of Resource's permission list, or
     * resources would no longer find their grants.
     */
    @Column(name = "resource_uuid", nullable = false)
    public UUID getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(UUID resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    /**
     * The right is stored as its text, VIEW or EDIT, so reordering the enum leaves stored rows
     * readable.
     */
    @Column(nullable = false)
    @Enumerated(EnumType.STRING)
    public AccessRightEnum getAccessRightEnum() {
        return accessRightEnum;
    }

    public void setAccessRightEnum(AccessRightEnum accessRightEnum) {
        this.accessRightEnum = accessRightEnum;
    }

    @Column(nullable = false)
    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }
}
