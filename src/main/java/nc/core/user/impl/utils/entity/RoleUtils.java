/*
 * Converts between the role persistence entity and the role details object, in both directions and
 * for whole lists, so that the group conversions in this package can reuse it.
 */
package nc.core.user.impl.utils.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import nc.core.user.impl.entity.Role;
import nc.core.user.util.domain.role.RoleDetails;
import nc.core.user.util.utils.domain.role.RoleDetailsUtils;
import nc.core.util.enums.ResourceStatusEnum;

public class RoleUtils extends RoleDetailsUtils {

	public static List<RoleDetails> toDetailsList(List<Role> entities){
		// A null list is treated as empty, so callers always get a list back and never null.
		return Optional.ofNullable(entities).orElse(new ArrayList<>()).stream()
				.map(RoleUtils::toDetails)
				.collect(Collectors.toList());
	}

	public static RoleDetails toDetails(Role entity) {
		return new RoleDetails(entity.getUuid(),entity.getOwnerUuid(),entity.getCreatedDate(),
				entity.getLastModifiedDate(),entity.getResourceStatusEnum(),entity.getName(),
				entity.getDescription());
	}

	public static Role toEntity(RoleDetails details) {
		// The owner is left null and the status is always set to ACTIVE, whatever the details
		// carry; only the uuid, name and description come from the input.
		return new Role(details.getUuid(), null,ResourceStatusEnum.ACTIVE,details.getName(),
				details.getDescription(),new ArrayList<>());
	}
}
