/*
 * Declares role operations: fetch, delete, save, paged listing by filter, and linking a role to an
 * actor or unlinking it.
 */
package nc.core.user.impl.services;

import java.util.UUID;

import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.user.util.domain.role.RoleDetails;
import nc.core.user.util.domain.role.RoleFilter;

public interface RoleService {
    RoleDetails get(UUID roleUuid, boolean skipPermissionCheck);

    void delete(UUID roleUuid, boolean skipPermissionCheck);

    /**
     * In RoleServiceImpl a true updateUuid does not do a normal save. It moves the role found by
     * name to the uuid in roleDetails.
     */
    RoleDetails save(RoleDetails roleDetails, boolean skipPermissionCheck, boolean updateUuid);

    PagedListWithDetails<RoleDetails> list(RoleFilter roleFilter);

    void assignRoleToActor(UUID roleUuid, UUID actorUuid, boolean skipPermissionCheck);

    void unAssignRoleToActor(UUID roleUuid, UUID actorUuid, boolean skipPermissionCheck);
}
