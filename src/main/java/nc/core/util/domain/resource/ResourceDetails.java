/*
 * Common base for resource read models: adds the owner, creation and modification timestamps, and
 * status to the uuid from UUIDDetails. Role, user and user group details pass these five values up
 * through their constructors, and the values stay fixed once built.
 */
package nc.core.util.domain.resource;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.enums.ResourceStatusEnum;

public class ResourceDetails extends UUIDDetails {
    private UUID ownerUuid;
    private Timestamp createdDate;
    private Timestamp lastModifiedDate;
    private ResourceStatusEnum resourceStatusEnum;

    public ResourceDetails(UUID uuid,
                           UUID ownerUuid,
                           Timestamp createdDate,
                           Timestamp lastModifiedDate,
                           ResourceStatusEnum resourceStatusEnum) {
        super(uuid);
        this.ownerUuid = ownerUuid;
        this.createdDate = createdDate;
        this.lastModifiedDate = lastModifiedDate;
        this.resourceStatusEnum = resourceStatusEnum;
    }

    /**
     * Leaves all fields null, the uuid included; only subclasses and reflection-based code can
     * call it.
     */
    protected ResourceDetails() {
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }
}
