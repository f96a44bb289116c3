/*
 * Read model of a role: the common resource fields passed up to ResourceDetails plus a name and a
 * description, fixed at construction and exposed through getters.
 */
package nc.core.user.util.domain.role;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class RoleDetails extends ResourceDetails {
    private String name;
    private String description;

    public RoleDetails(UUID uuid,
                       UUID ownerUuid,
                       Timestamp createdDate,
                       Timestamp lastModifiedDate,
                       ResourceStatusEnum resourceStatusEnum,
                       String name,
                       String description) {
        super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum);
        this.name = name;
        this.description = description;
    }

    /**
     * Leaves every field null; only subclasses and reflection-based code can call it.
     */
    protected RoleDetails() {
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
