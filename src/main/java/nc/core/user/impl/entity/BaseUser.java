/*
 * Abstract root entity for users, extending Resource with a required locale, the representatives
 * acting for the user, the user groups the user belongs to and a list of notification types.
 * Subclasses bind the representative and group types, while the mappings target the concrete
 * Representative and UserGroup entities. TABLE_PER_CLASS inheritance gives each concrete user type
 * its own table.
 */
package nc.core.user.impl.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;

import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.user.util.enums.NotificationTypeEnum;
import nc.core.util.enums.ResourceStatusEnum;

import org.apache.commons.lang3.ObjectUtils;
import org.hibernate.annotations.Fetch;
import org.hibernate.annotations.FetchMode;

/**
 * Represents a common user.
 *
 * <ul>
 *  <li>
 *      TRepresentative: Representatives of the user.
 *  </li>
 *  <li>
 *      TUserGroup: Group of users the user belongs to.
 *  </li>
 * </ul>
 *
 * @see BaseUser_
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class BaseUser<TRepresentative extends BaseRepresentative,
                               TUserGroup extends BaseUserGroup> extends Resource {

    private LocaleEnum locale;

    /**
     * Starts as an empty list so a JPA-created instance has a list to work with; the full
     * constructor also substitutes an empty list when given null.
     */
    private List<TRepresentative> representativeList = new ArrayList<>();

    private List<TUserGroup> userGroupList = new ArrayList<>();

    /**
     * Unlike the two lists above it has no empty default, so it stays null when the constructor
     * receives null.
     */
    private List<NotificationTypeEnum> notificationTypeEnumList;

    public BaseUser(UUID uuid,
                    UUID ownerUuid,
                    ResourceStatusEnum resourceStatusEnum,
                    List<Permission> permissionList,
                    List<TRepresentative> representativeList,
                    List<TUserGroup> userGroupList,
                    LocaleEnum locale,
                    List<NotificationTypeEnum> notificationTypeEnumList) {
        super(uuid, ownerUuid, resourceStatusEnum, permissionList);
        this.locale = locale;
        // defaultIfNull returns a non-null argument itself, so the caller's list is kept as the
        // same instance rather than copied.
        this.representativeList = ObjectUtils.defaultIfNull(representativeList, new ArrayList<>());
        this.userGroupList = ObjectUtils.defaultIfNull(userGroupList, new ArrayList<>());
        this.notificationTypeEnumList = notificationTypeEnumList;
    }

    /**
     * Constructor for JPA
     */
    protected BaseUser() {

    }

    /**
     * Required column, stored by enum name.
     */
    @Column(nullable = false)
    @Enumerated(value = EnumType.STRING)
    public LocaleEnum getLocale() {
        return locale;
    }

    public void setLocale(LocaleEnum locale) {
        this.locale = locale;
    }

    // As the root entity, BaseUser can't bind its type parameters itself: the targets are the
    // program's concrete representative and user group.
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "representedUser", targetEntity = Representative.class)
    public List<TRepresentative> getRepresentativeList() {
        // Inverse side of the relation: the representative's represented_user column holds the
        // link, so adding to this list alone writes nothing; set representedUser on the
        // representative instead.
        return representativeList;
    }

    public void setRepresentativeList(List<TRepresentative> representativeList) {
        this.representativeList = representativeList;
    }


    /**
     * Owning side of the many-to-many: each userGroup_user row pairs user_uuid with
     * userGroup_uuid, and SUBSELECT loads the groups for all users returned by one query in a
     * single extra select.
     */
    @ManyToMany(fetch = FetchType.LAZY, targetEntity = UserGroup.class)
    @JoinTable(
            name = "userGroup_user",
            joinColumns = @JoinColumn(name = "user_uuid"),
            inverseJoinColumns = @JoinColumn(name = "userGroup_uuid")
    )
    @Fetch(FetchMode.SUBSELECT)
    public List<TUserGroup> getUserGroupList() {
        return userGroupList;
    }

    public void setUserGroupList(List<TUserGroup> userGroupList) {
        this.userGroupList = userGroupList;
    }

    @Column
    @Enumerated
    @ElementCollection(targetClass = NotificationTypeEnum.class)
    @Fetch(FetchMode.SUBSELECT)
    public List<NotificationTypeEnum> getNotificationTypeEnumList() {
        return notificationTypeEnumList;
    }

    public void setNotificationTypeEnumList(List<NotificationTypeEnum> notificationTypeEnumList) {
        this.notificationTypeEnumList = notificationTypeEnumList;
    }

}
