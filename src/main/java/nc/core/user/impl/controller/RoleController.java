/*
 * Exposes role operations as a Spring REST controller by implementing RoleControllerService, with
 * each method passing its arguments unchanged to the injected RoleService and returning whatever
 * it returns. The skipPermissionCheck flags are forwarded as given, so whether a permission check
 * runs is decided in the service, not here.
 */
package nc.core.user.impl.controller;

import java.util.UUID;

import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.user.impl.services.RoleService;
import nc.core.user.util.domain.role.RoleDetails;
import nc.core.user.util.domain.role.RoleFilter;
import nc.core.user.util.services.RoleControllerService;
import nc.core.util.configs.AuthenticationToken;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RoleController implements RoleControllerService {

    /**
     * Field-injected by Spring; every method of this class delegates to it, so none can work until
     * injection has happened.
     */
    @Autowired
    private RoleService roleService;

    @Autowired
    private AuthenticationToken authenticationToken;


    @Override
    public PagedListWithDetails<RoleDetails> list(RoleFilter filter) {
        return roleService.list(filter);
    }

    @Override
    public RoleDetails get(UUID roleUuid, boolean skipPermissionCheck) {
        return roleService.get(roleUuid, skipPermissionCheck);
    }

    @Override
    public void delete(UUID roleUuid, boolean skipPermissionCheck) {
        roleService.delete(roleUuid, skipPermissionCheck);
    }

    /**
     * Saves a role.
     *
     * @param roleDetails  The role details
     * @return             The saved role details
     */
    @Override
    public RoleDetails save(RoleDetails roleDetails, boolean skipPermissionCheck, boolean updateUuid) {
        // roleDetails, skipPermissionCheck and updateUuid reach the service unchanged; the
        // controller neither validates the details nor alters the returned ones.
        return roleService.save(roleDetails, skipPermissionCheck, updateUuid);
    }

    @Override
    public void assignRoleToActor(UUID roleUuid,
                                  UUID actorUuid,
                                  boolean skipPermissionCheck) {
        // Assignment and unassignment are forwarded in the same argument order (role, actor, flag)
        // that the service methods take.
        roleService.assignRoleToActor(roleUuid, actorUuid, skipPermissionCheck);
    }

    @Override
    public void unAssignRoleToActor(UUID roleUuid,
                                    UUID actorUuid,
                                    boolean skipPermissionCheck) {
        roleService.unAssignRoleToActor(roleUuid, actorUuid, skipPermissionCheck);
    }

}
