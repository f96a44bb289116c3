/*
 * Declares user-group operations on a group entity type: fetch with a view type, delete, save,
 * paged listing by filter, and adding or removing a list of users. RoleServiceImpl calls get with
 * UserGroupFilter.ViewParent, and calls list with the IncludeParent view type to find a user's
 * groups.
 */
package nc.core.user.impl.services;

import java.util.List;
import java.util.UUID;

import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.user.impl.entity.BaseUserGroup;
import nc.core.user.util.domain.userGroup.UserGroupDetails;
import nc.core.user.util.domain.userGroup.UserGroupFilter;

public interface UserGroupService<TUserGroup extends BaseUserGroup> {

    UserGroupDetails get(UUID userGroupUuid, boolean checkPermissions, int viewType);

    void delete(UUID userGroupUuid, boolean checkPermissions);

    UserGroupDetails save(UserGroupDetails userGroupDetails, boolean checkPermissions);

    PagedListWithDetails<UserGroupDetails> list(UserGroupFilter userGroupFilter);

    void assign(UUID userGroupUuid, List<UUID> userUuidList, boolean checkPermissions);

    void unAssign(UUID userGroupUuid, List<UUID> userUuidList, boolean checkPermissions);
}
