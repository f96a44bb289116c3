/*
 * Root of the details hierarchy, holding the uuid that every subclass shares.
 */
package nc.core.util.domain.resource;

import java.util.UUID;

public class UUIDDetails {
    private UUID uuid;

    public UUIDDetails(UUID uuid) {
        this.uuid = uuid;
    }

    protected UUIDDetails() {
    }

    public UUID getUuid() {
        return uuid;
    }
}
