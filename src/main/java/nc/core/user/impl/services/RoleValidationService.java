package nc.core.user.impl.services;

import nc.core.user.impl.entity.Role;

/**
 * Each check throws to refuse and returns normally when the role may be used.
 */
public interface RoleValidationService {
    void throwIfCanNotAssignRoleToActor(Role role);

    void throwIfCanNotUnAssignRoleToActor(Role role);
}
