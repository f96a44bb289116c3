/*
 * Immutable triple naming which owner holds which access right on which resource; all three fields
 * are final and set only by the constructor.
 */
package nc.core.util.domain.permission;

import java.util.UUID;

import nc.core.systemutil.enums.AccessRightEnum;

/**
 * Grants the owner (an actor or a user) an access right on a resource.
 */
public class PermissionDetails {
    private final UUID resourceUuid;
    private final AccessRightEnum accessRightEnum;
    private final UUID ownerUuid;

    /**
     * Stores its arguments without checks, so any of them may be null.
     */
    public PermissionDetails(UUID resourceUuid, AccessRightEnum accessRightEnum, UUID ownerUuid) {
        this.resourceUuid = resourceUuid;
        this.accessRightEnum = accessRightEnum;
        this.ownerUuid = ownerUuid;
    }

    public UUID getResourceUuid() {
        return resourceUuid;
    }

    public AccessRightEnum getAccessRightEnum() {
        return accessRightEnum;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }
}
