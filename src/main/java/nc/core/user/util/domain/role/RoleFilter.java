/*
 * Mutable query parameters for the role list, read and written through bean getters and setters so
 * a request or a caller can fill them field by field. Besides the paging from PageFilter, it
 * narrows by name or description text, by owner, by representative or by user group, and it can
 * leave out named roles.
 */
package nc.core.user.util.domain.role;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import nc.core.systemutil.base.page.PageFilter;

/**
 * Filters the role list. Owner uuids select the roles assigned to those actors, or with
 * assignedToSpecifiedActor false (null means true) the roles not assigned to them.
 */
public class RoleFilter extends PageFilter {
    private String name;
    private String description;
    /**
     * Primitive, so an absent value is false and the name matches as text. In the tests, name=ADM
     * finds admin and sysadmin, while name=admin with exactName=true finds only admin.
     */
    private boolean exactName;
    private UUID ownerUuid;
    private Collection<UUID> ownerUuidList;
    /**
     * Boxed so that an unset value can stay null, which the class comment treats as true.
     */
    private Boolean assignedToSpecifiedActor;
    /**
     * Role names to leave out; the tests drop sysadmin from a name=adm match this way.
     */
    private List<String> roleIgnoreList;
    private UUID representativeUuid;
    private UUID userGroupUuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isExactName() {
        return exactName;
    }

    public void setExactName(boolean exactName) {
        this.exactName = exactName;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    public Collection<UUID> getOwnerUuidList() {
        return ownerUuidList;
    }

    public void setOwnerUuidList(Collection<UUID> ownerUuidList) {
        this.ownerUuidList = ownerUuidList;
    }

    public Boolean isAssignedToSpecifiedActor() {
        return assignedToSpecifiedActor;
    }

    public void setAssignedToSpecifiedActor(Boolean assignedToSpecifiedActor) {
        this.assignedToSpecifiedActor = assignedToSpecifiedActor;
    }

    public List<String> getRoleIgnoreList() {
        return roleIgnoreList;
    }

    public void setRoleIgnoreList(List<String> roleIgnoreList) {
        this.roleIgnoreList = roleIgnoreList;
    }

    public UUID getRepresentativeUuid() {
        return representativeUuid;
    }

    public void setRepresentativeUuid(UUID representativeUuid) {
        this.representativeUuid = representativeUuid;
    }

    public UUID getUserGroupUuid() {
        return userGroupUuid;
    }

    public void setUserGroupUuid(UUID userGroupUuid) {
        this.userGroupUuid = userGroupUuid;
    }
}
