/*
 * Read model of a user group: the common resource fields plus its roles, name, description, member
 * users, parent and children, all fixed at construction. Parent and children are group details
 * themselves, so one object can reach a whole tree of groups. UserGroupDetailsUtils walks the
 * parent links upward from it.
 */
package nc.core.user.util.domain.userGroup;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import nc.core.user.util.domain.role.RoleDetails;
import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.domain.resource.ResourceDetails;
import nc.core.util.enums.ResourceStatusEnum;

public class UserGroupDetails extends ResourceDetails {
    /**
     * Stored as given, not copied, so later changes to the caller's list show through the getter;
     * the other lists behave the same way.
     */
    private List<RoleDetails> roleDetailsList;
    private String name;
    private String description;
    private List<UserDetails> userDetailsList;
    /**
     * A null parent ends the chain that getUserGroupParents walks.
     */
    private UserGroupDetails parentUserGroupDetails;
    private List<UserGroupDetails> childUserGroupDetailsList;

    /**
     * Takes eleven arguments in a fixed order; the first five go to ResourceDetails.
     */
    public UserGroupDetails(UUID uuid,
                            UUID ownerUuid,
                            Timestamp createdDate,
                            Timestamp lastModifiedDate,
                            ResourceStatusEnum resourceStatusEnum,
                            List<RoleDetails> roleDetailsList,
                            String name,
                            String description,
                            List<UserDetails> userDetailsList,
                            UserGroupDetails parentUserGroupDetails,
                            List<UserGroupDetails> childUserGroupDetailsList) {
        super(uuid, ownerUuid, createdDate, lastModifiedDate, resourceStatusEnum);
        this.roleDetailsList = roleDetailsList;
        this.name = name;
        this.description = description;
        this.userDetailsList = userDetailsList;
        this.parentUserGroupDetails = parentUserGroupDetails;
        this.childUserGroupDetailsList = childUserGroupDetailsList;
    }

    /**
     * Leaves every field null, the inherited ones included.
     */
    protected UserGroupDetails() {
    }

    public List<RoleDetails> getRoleDetailsList() {
        return roleDetailsList;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<UserDetails> getUserDetailsList() {
        return userDetailsList;
    }

    public UserGroupDetails getParentUserGroupDetails() {
        return parentUserGroupDetails;
    }

    public List<UserGroupDetails> getChildUserGroupDetailsList() {
        return childUserGroupDetailsList;
    }
}
