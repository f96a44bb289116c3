/*
 * Base of group entities that form a tree: a group has an optional parent, and its children are
 * the groups that name it as parent. Members are read from the user side, which holds the
 * membership through its userGroupList. Subclasses fix the concrete types, and UserGroup is built
 * with the no-argument constructor followed by init.
 */
package nc.core.user.impl.entity;

import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;

/**
 * Represents a group of users, inside an optional parent group.
 *
 * <ul>
 *  <li>
 *      TUser: Users of the group.
 *  </li>
 *  <li>
 *      TUserGroup: The concrete group type, of the parent and the children.
 *  </li>
 * </ul>
 */
@MappedSuperclass
public abstract class BaseUserGroup<TUser extends BaseUser, TUserGroup extends BaseUserGroup> extends Actor {
    private String name;
    private String description;
    private List<TUser> userList;
    private TUserGroup parentUserGroup;
    private List<TUserGroup> childUserGroupList;

    /**
     * init sets no status, permissions or roles. createdDate also stays null, because the
     * no-argument path never reaches Resource's stamping constructor.
     */
    public void init(UUID uuid,
                     UUID ownerUuid,
                     String name,
                     String description,
                     List<TUser> userList,
                     TUserGroup parentUserGroup,
                     List<TUserGroup> childUserGroupList) {
        setUuid(uuid);
        setOwnerUuid(ownerUuid);
        this.name = name;
        this.description = description;
        // Only the in-memory list; membership is saved through each user's userGroupList.
        this.userList = userList;
        // The child holds the parent_user_group column, so setting the parent here is what saving
        // writes.
        this.parentUserGroup = parentUserGroup;
        // Children are read back through parent_user_group; this list is not written, so to move a
        // group, change its parent.
        this.childUserGroupList = childUserGroupList;
    }

    @Column
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @ManyToMany(fetch = FetchType.LAZY, mappedBy = "userGroupList")
    public List<TUser> getUserList() {
        return userList;
    }

    public void setUserList(List<TUser> userList) {
        this.userList = userList;
    }

    /**
     * A null parent_user_group marks a top-level group.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "parent_user_group")
    public TUserGroup getParentUserGroup() {
        return parentUserGroup;
    }

    public void setParentUserGroup(TUserGroup parentUserGroup) {
        this.parentUserGroup = parentUserGroup;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "parentUserGroup")
    public List<TUserGroup> getChildUserGroupList() {
        return childUserGroupList;
    }

    public void setChildUserGroupList(List<TUserGroup> childUserGroupList) {
        this.childUserGroupList = childUserGroupList;
    }
}
