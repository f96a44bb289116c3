/*
 * Guards role assignment and unassignment. Both public checks go through one private status test,
 * which throws a GeneralException with ROLE_NotActive unless the role is ACTIVE.
 */
package nc.core.user.impl.services.impl;

import nc.core.user.impl.entity.Role;
import nc.core.user.impl.services.RoleValidationService;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.springframework.stereotype.Service;

/**
 * A role that is not ACTIVE can be neither assigned nor unassigned.
 */
@Service
public class RoleValidationServiceImpl implements RoleValidationService {

    @Override
    public void throwIfCanNotAssignRoleToActor(Role role) {
        throwIfNotActive(role);
    }

    @Override
    public void throwIfCanNotUnAssignRoleToActor(Role role) {
        throwIfNotActive(role);
    }

    private void throwIfNotActive(Role role) {
        // A BLOCKED status fails this test, and so does a null status, because anything other than
        // the ACTIVE constant throws.
        if (role.getResourceStatusEnum() != ResourceStatusEnum.ACTIVE) {
            throw new GeneralException(MessageCodes.ROLE_NotActive, String.format("Role with uuid %s is not active", role.getUuid()));
        }
    }
}
