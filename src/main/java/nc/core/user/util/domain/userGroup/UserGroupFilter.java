package nc.core.user.util.domain.userGroup;

import java.util.UUID;

import nc.core.systemutil.base.page.PageFilter;

public class UserGroupFilter extends PageFilter {
    /**
     * View type bit: a group's details carry its parent and children.
     */
    public static final int ViewParent = 1;
    /**
     * View type bit: the list also holds the parents of the groups found.
     */
    public static final int IncludeParent = 2;

    private UUID userUuid;
    private Boolean assignedToSpecifiedUser;
    private int viewType;

    public UUID getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(UUID userUuid) {
        this.userUuid = userUuid;
    }

    public Boolean getAssignedToSpecifiedUser() {
        return assignedToSpecifiedUser;
    }

    public void setAssignedToSpecifiedUser(Boolean assignedToSpecifiedUser) {
        this.assignedToSpecifiedUser = assignedToSpecifiedUser;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
