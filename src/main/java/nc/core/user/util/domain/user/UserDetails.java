/*
 * Read model of a user: the common resource fields passed up to ResourceDetails plus a full name
 * and a locale, fixed at construction and exposed through getters.
 */
package nc.core.user.util.domain.user;

import java.sql.Timestamp;
import java.util.UUID;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class UserDetails extends ResourceDetails {
    private String fullName;
    private LocaleEnum locale;

    public UserDetails(UUID uuid,
                       UUID ownerUuid,
                       Timestamp createdDate,
                       Timestamp lastModifiedDate,
                       ResourceStatusEnum resourceStatusEnum,
                       String fullName,
                       LocaleEnum locale) {
        super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum);
        this.fullName = fullName;
        this.locale = locale;
    }

    /**
     * Leaves every field null, including those of the superclasses; only subclasses and
     * reflection-based code can reach it.
     */
    protected UserDetails() {
    }

    public String getFullName() {
        return fullName;
    }

    public LocaleEnum getLocale() {
        return locale;
    }
}
