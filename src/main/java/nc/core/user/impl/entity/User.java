package nc.core.user.impl.entity;

import java.util.ArrayList;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.enums.ResourceStatusEnum;

/**
 * The program's user. "user" is a reserved word in SQL, so the table is app_user.
 */
@Entity
@Table(name = "app_user")
public class User extends BaseUser<Representative, UserGroup> {
    private String fullName;

    public User(UUID ownerUuid, ResourceStatusEnum resourceStatusEnum, LocaleEnum locale, String fullName) {
        super(null, ownerUuid, resourceStatusEnum, new ArrayList<>(), null, null, locale, null);
        this.fullName = fullName;
    }

    /**
     * Constructor for Jpa.
     */
    protected User() {
    }

    @Column
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
}
