/*
 * Helpers for user group details: one builds a paging filter, and the other flattens a group's
 * parent chain into a list ordered from the group upward.
 */
package nc.core.user.util.utils.domain.userGroup;

import java.util.ArrayList;
import java.util.List;

import nc.core.user.util.domain.userGroup.UserGroupDetails;
import nc.core.user.util.domain.userGroup.UserGroupFilter;

public class UserGroupDetailsUtils {

    public static UserGroupFilter newFilter(int page, int pageSize) {
        UserGroupFilter filter = new UserGroupFilter();
        filter.setPage(page);
        filter.setPageSize(pageSize);
        return filter;
    }

    /**
     * @return the group, when includeSelf is set, then its parent, that parent's parent and so on
     */
    public static List<UserGroupDetails> getUserGroupParents(UserGroupDetails userGroupDetails, boolean includeSelf) {
        List<UserGroupDetails> parents = new ArrayList<>();
        if (includeSelf) {
            parents.add(userGroupDetails);
        }
        // Follows parent links until a null. For C under B under A, the result is [C, B, A] with
        // includeSelf true and [B, A] without it.
        for (UserGroupDetails parent = userGroupDetails.getParentUserGroupDetails(); parent != null; parent = parent.getParentUserGroupDetails()) {
            parents.add(parent);
        }
        return parents;
    }
}
