/*
 * Serves user groups read-only. get loads one group by uuid, can check VIEW permission for the
 * uuids from getOwnerUuidList, and maps the group to details. list gathers the groups of one user,
 * can walk up each group's parent chain, then pages that list in memory. The four write operations
 * each throw GEN_Unimplemented.
 */
package nc.core.user.impl.services.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nc.core.base.services.impl.AbstractServiceImpl;
import nc.core.base.utils.PageRequestUtils;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.services.PermissionService;
import nc.core.baseDb.utils.PageUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.utils.ViewTypeUtils;
import nc.core.user.impl.dao.UserDao;
import nc.core.user.impl.dao.UserGroupDao;
import nc.core.user.impl.entity.UserGroup;
import nc.core.user.impl.services.UserGroupService;
import nc.core.user.impl.utils.entity.UserGroupUtils;
import nc.core.user.util.domain.userGroup.UserGroupDetails;
import nc.core.user.util.domain.userGroup.UserGroupFilter;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The program's user group service: get and list; the rest is left to the application built on
 * this module.
 */
@Service
@TransactionalForThrowable
public class UserGroupServiceImpl extends AbstractServiceImpl implements UserGroupService<UserGroup> {

    @Autowired
    private UserGroupDao userGroupDao;
    @Autowired
    private UserDao userDao;
    @Autowired
    private PermissionService permissionService;

    /**
     * @return the group's details, or null when no group has that uuid
     */
    @Override
    @Transactional(readOnly = true)
    public UserGroupDetails get(UUID userGroupUuid, boolean checkPermissions, int viewType) {
        // A missing group yields null rather than an exception, and no permission check runs in
        // that case.
        UserGroup userGroup = userGroupDao.findById(userGroupUuid).orElse(null);
        if (userGroup == null) {
            return null;
        }
        // With checkPermissions false, the caller gets the group whatever its owner or permissions
        // are.
        if (checkPermissions) {
            permissionService.throwIfNoResourcePermission(userGroup, getOwnerUuidList(), AccessRightEnum.VIEW);
        }
        return UserGroupUtils.toDetails(userGroup, viewType);
    }

    /**
     * Lists the groups of filter.userUuid and, with IncludeParent, their parents.
     */
    @Override
    @Transactional(readOnly = true)
    public PagedListWithDetails<UserGroupDetails> list(UserGroupFilter filter) {
        // The same viewType also goes to toDetails below, so one value decides both whether
        // parents are listed and how each group is mapped.
        boolean includeParent = ViewTypeUtils.hasViewType(filter.getViewType(), UserGroupFilter.IncludeParent);
        List<UserGroup> userGroupList = new ArrayList<>();
        // An unknown user leaves the list empty, which gives a page with total 0 rather than an
        // error; so does a user with no groups.
        userDao.findById(filter.getUserUuid()).ifPresent(user -> {
            for (UserGroup userGroup : user.getUserGroupList()) {
                // Stops at a group already listed, so a parent shared by two groups comes once.
                for (UserGroup group = userGroup; group != null && !userGroupList.contains(group);
                     group = includeParent ? group.getParentUserGroup() : null) {
                    // Example: a user in groups B and C, both under A, with IncludeParent set. B
                    // and A are added, then C is added and the walk stops at A, giving [B, A, C].
                    userGroupList.add(group);
                }
            }
        });
        // The whole list is built before paging, so every group of the user is loaded whatever
        // page is asked for.
        Pageable pageable = PageRequestUtils.newPageRequest(filter);
        // Offset is clamped to the size, so a page past the end yields an empty sublist instead of
        // an IndexOutOfBoundsException. For example, with 5 groups and offset 10, from and to are
        // both 5.
        int from = (int) Math.min(pageable.getOffset(), userGroupList.size());
        int to = Math.min(from + pageable.getPageSize(), userGroupList.size());
        // The page carries the full list size as its total, so it reports 5 groups even when it
        // holds only 2.
        return PageUtils.newPagedListWithDetails(new PageImpl<>(userGroupList.subList(from, to), pageable, userGroupList.size()),
                userGroup -> UserGroupUtils.toDetails(userGroup, filter.getViewType()));
    }

    @Override
    public void delete(UUID userGroupUuid, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public UserGroupDetails save(UserGroupDetails userGroupDetails, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public void assign(UUID userGroupUuid, List<UUID> userUuidList, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public void unAssign(UUID userGroupUuid, List<UUID> userUuidList, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }
}
