/*
 * Declares the role REST endpoints under /role as an interface carrying Spring web mappings: list,
 * get, delete, save, and assigning or removing a role on an actor. Every call except list takes
 * skipPermissionCheck, which defaults to false. A permission check therefore applies unless the
 * request asks to skip it.
 */
package nc.core.user.util.services;

import java.util.UUID;

import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.user.util.domain.role.RoleDetails;
import nc.core.user.util.domain.role.RoleFilter;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The role API. The filter of list is bound from the query parameters.
 */
@RequestMapping("/role")
public interface RoleControllerService {

    @GetMapping
    PagedListWithDetails<RoleDetails> list(RoleFilter filter);

    @GetMapping("/{roleUuid}")
    RoleDetails get(@PathVariable UUID roleUuid,
                    @RequestParam(defaultValue = "false") boolean skipPermissionCheck);

    @DeleteMapping("/{roleUuid}")
    void delete(@PathVariable UUID roleUuid,
                @RequestParam(defaultValue = "false") boolean skipPermissionCheck);

    /**
     * Saves a role from the JSON body. In the tests, a body without a uuid creates a role and a
     * known uuid edits it. With updateUuid=true, the role with the given name moves to the body's
     * uuid.
     */
    @PostMapping
    RoleDetails save(@RequestBody RoleDetails roleDetails,
                     @RequestParam(defaultValue = "false") boolean skipPermissionCheck,
                     @RequestParam(defaultValue = "false") boolean updateUuid);

    /**
     * PUT assigns a role to an actor and DELETE removes that same pair; the tests get a 200 answer
     * for each when it is repeated.
     */
    @PutMapping("/{roleUuid}/actor/{actorUuid}")
    void assignRoleToActor(@PathVariable UUID roleUuid,
                           @PathVariable UUID actorUuid,
                           @RequestParam(defaultValue = "false") boolean skipPermissionCheck);

    @DeleteMapping("/{roleUuid}/actor/{actorUuid}")
    void unAssignRoleToActor(@PathVariable UUID roleUuid,
                             @PathVariable UUID actorUuid,
                             @RequestParam(defaultValue = "false") boolean skipPermissionCheck);
}
