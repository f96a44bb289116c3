/*
 * Maps user-group entities to details objects and back, and applies detail edits to an existing
 * group. Going to details, the parent and children are expanded only when the view type asks for
 * them. Going to entities, groups are built by reflection from the given class. A parent is never
 * copied in full: it is referenced by a new instance holding only its uuid, built by getEmpty.
 */
package nc.core.user.impl.utils.entity;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import nc.core.systemutil.utils.DateUtils;
import nc.core.systemutil.utils.ViewTypeUtils;
import nc.core.user.impl.entity.BaseUser;
import nc.core.user.impl.entity.BaseUserGroup;
import nc.core.user.util.domain.userGroup.UserGroupDetails;
import nc.core.user.util.domain.userGroup.UserGroupFilter;
import nc.core.user.util.utils.domain.userGroup.UserGroupDetailsUtils;

public abstract class  UserGroupUtils< TUser extends BaseUser>  extends UserGroupDetailsUtils {

	public static <TUserGroup extends BaseUserGroup> List<UserGroupDetails> toDetailsList(List<TUserGroup> entities, int viewType) {
		// A null input list yields an empty result list rather than null.
		return Optional.ofNullable(entities).orElse(new ArrayList<TUserGroup>()).stream()
		.map(x -> toDetails(x, viewType))
		.collect(Collectors.toList());
	}

	public static <TUserGroup extends BaseUserGroup> UserGroupDetails toDetails(TUserGroup entity, int viewType) {

		UserGroupDetails parentDetails = null;
		List<UserGroupDetails> childrenDetails = null;
		// Parent and children are left null unless the ViewParent flag is present in viewType.
		if (ViewTypeUtils.hasViewType(viewType, UserGroupFilter.ViewParent)) {
			if (entity.getParentUserGroup() != null)
				parentDetails = toDetails(entity.getParentUserGroup(), viewType);
			if (entity.getChildUserGroupList() != null)
				childrenDetails = toDetailsList(entity.getChildUserGroupList(),0);
		}

		return new UserGroupDetails(entity.getUuid(),entity.getOwnerUuid(),entity.getCreatedDate(), entity.getLastModifiedDate(),entity.getResourceStatusEnum(),
				RoleUtils.toDetailsList(entity.getRoleList()), entity.getName(),entity.getDescription(),null,parentDetails,childrenDetails);
	}

	public static <TUser extends BaseUser, TUserGroup extends BaseUserGroup<TUser, TUserGroup>> TUserGroup toEntity(
			Class<TUserGroup> clsUserGroup, UserGroupDetails details) {

		TUserGroup result = null;
		try {

			// Needs a public or accessible no-argument constructor on clsUserGroup; uuid and owner
			// are left null and both lists start empty.
			result = clsUserGroup.getDeclaredConstructor().newInstance();
			result.init(null,null, details.getName(), details.getDescription(),
					new ArrayList(),
					getEmpty(clsUserGroup, details.getParentUserGroupDetails()), new ArrayList());
		} catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
			// Reflection failures are rethrown unchecked, wrapping the original cause.
			throw new RuntimeException(e);
		}
		return result;
	}


	// Builds a group instance carrying only the uuid, used as a reference to an existing group
	public static <TUserGroup extends BaseUserGroup> TUserGroup getEmpty(Class<TUserGroup> clsUserGroup, UserGroupDetails parent) {
		// Returns null when there is no parent or the parent has no uuid.
		if (parent != null && parent.getUuid() != null)
			try {
				TUserGroup result = clsUserGroup.newInstance();
				result.init(parent.getUuid(),null, null, null, null, null, null);
				return result;
			} catch (InstantiationException | IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		else return null;
	}

	public static <TUserGroup extends BaseUserGroup> TUserGroup updateUserGroup(TUserGroup entity, UserGroupDetails details) {
		entity.setName(details.getName());
		entity.setDescription(details.getDescription());
		BaseUserGroup parentUserGroup= null;
		if (details.getParentUserGroupDetails() != null && details.getParentUserGroupDetails().getUuid() != null)
			parentUserGroup =  entity.getUuid().equals(details.getParentUserGroupDetails().getUuid()) ? null :
				 getEmpty((Class<TUserGroup>) entity.getClass(), details.getParentUserGroupDetails());


			// Runs whether or not the if matched, so details without a parent uuid clear the
			// existing parent.
			entity.setParentUserGroup(parentUserGroup);
			entity.setLastModifiedDate(DateUtils.nowTimeStamp());
			return entity;
	}
}
