/*
 * Read model of a representative: its own uuid plus the details of the user it represents, set
 * once through the public constructor and exposed only through a getter.
 */
package nc.core.user.util.domain.representative;

import java.util.UUID;

import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.domain.resource.UUIDDetails;

public class BaseRepresentativeDetails extends UUIDDetails {
    private UserDetails representedUserDetails;

    public BaseRepresentativeDetails(UUID uuid, UserDetails representedUserDetails) {
        super(uuid);
        this.representedUserDetails = representedUserDetails;
    }

    protected BaseRepresentativeDetails() {
    }

    public UserDetails getRepresentedUserDetails() {
        return representedUserDetails;
    }
}
