/*
 * Guards operations on a user by rejecting any user whose status is not ACTIVE.
 */
package nc.core.user.impl.utils.exception;

import nc.core.user.impl.entity.BaseUser;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

public class UserExceptionUtils {

	public static void throwIfNotActive(BaseUser user) {
		// Any status other than ACTIVE counts as blocked and raises USER_BLOCKED, with the user's
		// uuid in the message.
		if (!user.getResourceStatusEnum().equals(ResourceStatusEnum.ACTIVE))
			throw new GeneralException(MessageCodes.USER_BLOCKED,
					String.format("BaseUser with id '%s' status is not active", user.getUuid()));
	}
}
