/*
 * Implements role management on top of a role DAO and a permission service. Each single-role
 * operation loads the role by uuid and throws GeneralException when it is absent. It then checks
 * VIEW or EDIT rights against the inherited getOwnerUuidList, unless skipPermissionCheck is true.
 * Listing widens the filter's owner set before querying, using either a representative plus the
 * groups of the user it represents, or a user group plus its parents. Assigning or unassigning
 * adds the actor to, or removes it from, the role's owners collection and then saves the role.
 */
package nc.core.user.impl.services.impl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.base.services.impl.AbstractServiceImpl;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.services.PermissionService;
import nc.core.baseDb.utils.PageUtils;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.user.impl.dao.ActorDao;
import nc.core.user.impl.dao.BaseRepresentativeDao;
import nc.core.user.impl.dao.RoleDao;
import nc.core.user.impl.entity.Actor;
import nc.core.user.impl.entity.Role;
import nc.core.user.impl.services.BaseRepresentativeService;
import nc.core.user.impl.services.RoleService;
import nc.core.user.impl.services.RoleValidationService;
import nc.core.user.impl.services.UserGroupService;
import nc.core.user.impl.services.UserService;
import nc.core.user.impl.utils.entity.RoleUtils;
import nc.core.user.impl.utils.entity.UserGroupUtils;
import nc.core.user.util.domain.representative.BaseRepresentativeDetails;
import nc.core.user.util.domain.role.RoleDetails;
import nc.core.user.util.domain.role.RoleFilter;
import nc.core.user.util.domain.userGroup.UserGroupDetails;
import nc.core.user.util.domain.userGroup.UserGroupFilter;
import nc.core.util.domain.resource.UUIDDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@TransactionalForThrowable
public class RoleServiceImpl extends AbstractServiceImpl implements RoleService {

    @Autowired
    private RoleDao roleDao;
    @Autowired
    private BaseRepresentativeDao representativeDao;
    @Autowired
    private UserGroupService userGroupService;
    @Autowired
    private UserService userService;
    @Autowired
    private ActorDao actorDao;
    @Autowired
    private BaseRepresentativeService representativeService;
    @Autowired
    private PermissionService permissionService;
    @Autowired
    private RoleValidationService roleValidationService;

    public RoleServiceImpl(RoleDao roleDao, UserGroupService userGroupService, UserService userService, ActorDao actorDao, BaseRepresentativeService representativeService, PermissionService permissionService, RoleValidationService roleValidationService) {
        this.roleDao = roleDao;
        this.userGroupService = userGroupService;
        this.userService = userService;
        this.actorDao = actorDao;
        this.representativeService = representativeService;
        this.permissionService = permissionService;
        this.roleValidationService = roleValidationService;
    }

    protected RoleServiceImpl() {
    }

    /**
     * The role must exist before any permission check, so an unknown uuid fails with
     * ROLE_NotFound. Reading needs only the VIEW right.
     */
    @Override
    @Transactional(readOnly = true)
    public RoleDetails get(UUID roleUuid, boolean skipPermissionCheck) {
        Role role = getRole(roleUuid);
        if (!skipPermissionCheck) {
            permissionService.throwIfNoResourcePermission(role, getOwnerUuidList(), AccessRightEnum.VIEW);
        }
        return RoleUtils.toDetails(role);
    }

    /**
     * Deleting needs EDIT rather than VIEW. The loaded entity itself is handed to the DAO's
     * delete.
     */
    @Override
    public void delete(UUID roleUuid, boolean skipPermissionCheck) {
        Role role = getRole(roleUuid);
        if (!skipPermissionCheck) {
            permissionService.throwIfNoResourcePermission(role, getOwnerUuidList(), AccessRightEnum.EDIT);
        }
        roleDao.delete(role);
    }

    /**
     * There are three paths. If updateUuid is true, the key of the role found by name is changed.
     * If details carries a uuid, that role is edited. If the uuid is null, a new role is built.
     */
    @Override
    public RoleDetails save(RoleDetails details, boolean skipPermissionCheck, boolean updateUuid) {
        // This path uses only the name and the uuid from details, and it can return null, for
        // example when no role has details.getName().
        if (updateUuid) {
            Role oldRole = roleDao.findByName(details.getName());

            return updateRoleUuid(details, skipPermissionCheck, oldRole);
        }
        Role role;
        if (details.getUuid() != null) {
            role = getRole(details.getUuid());
            if (!skipPermissionCheck) {
                permissionService.throwIfNoResourcePermission(role, getOwnerUuidList(), AccessRightEnum.EDIT);
            }
            // The loaded entity is updated in place through merge rather than replaced by a new
            // entity built from details.
            role.merge(details);
        } else {
            role = RoleUtils.toEntity(details);
        }
        // saveAndFlush pushes the change to the database inside the transaction before the details
        // are built from the returned entity.
        role = roleDao.saveAndFlush(role);
        return RoleUtils.toDetails(role);
    }

    // Moves the role found by name to the uuid given in the details; returns null if nothing was updated
    private RoleDetails updateRoleUuid(RoleDetails roleDetails, boolean skipPermissionCheck, Role oldRole) {
        if (oldRole != null) {
            if (!skipPermissionCheck) {
                permissionService.throwIfNoResourcePermission(oldRole, getOwnerUuidList(), AccessRightEnum.EDIT);
            }
            // The DAO reports how many rows it changed. Only a positive count leads to reloading
            // the role under its new uuid, and otherwise the method falls through to null.
            int rolesUpdated = roleDao.updateRoleUuid(oldRole.getUuid(), roleDetails.getUuid());
            if (rolesUpdated > 0) {
                Role role = roleDao.findById(roleDetails.getUuid()).orElse(null);
                if (!skipPermissionCheck) {
                    permissionService.throwIfNoResourcePermission(role, getOwnerUuidList(), AccessRightEnum.EDIT);
                }
                if (role != null) {
                    return RoleUtils.toDetails(role);
                }
            }
        }
        return null;
    }

    @Override
    @Transactional(readOnly = true)
    public PagedListWithDetails<RoleDetails> list(RoleFilter filter) {
        // A null owner list is swapped for an empty one so that the additions below can run.
        if (filter.getOwnerUuidList() == null) {
            filter.setOwnerUuidList(new ArrayList());
        }
        // The single ownerUuid joins the list, so both ways of giving an owner end up in one
        // collection.
        if (filter.getOwnerUuid() != null) {
            filter.getOwnerUuidList().add(filter.getOwnerUuid());
        }
        UUID representativeUuid = filter.getRepresentativeUuid();
        UUID userGroupUuid = filter.getUserGroupUuid();
        // A representative uuid takes priority, and userGroupUuid is ignored when both are set.
        if (representativeUuid != null) {
            BaseRepresentativeDetails representative = representativeService.get(representativeUuid, false);
            // A missing representative gives an empty page instead of listing roles with only part
            // of the owner set.
            if (representative == null) {
                return PageUtils.newEmptyPagedList();
            }
            // This group filter selects the groups the represented user is assigned to, using the
            // IncludeParent view type. Its paging arguments are 1 and Integer.MAX_VALUE.
            UserGroupFilter userGroupFilter = UserGroupUtils.newFilter(1, Integer.MAX_VALUE);
            userGroupFilter.setUserUuid(representative.getRepresentedUserDetails().getUuid());
            userGroupFilter.setAssignedToSpecifiedUser(true);
            userGroupFilter.setViewType(UserGroupFilter.IncludeParent);
            List<UserGroupDetails> userGroupDetailsList = PagedListWithDetails.<UserGroupDetails>getList(userGroupService.list(userGroupFilter));

            // The owner set gains every group uuid and then the representative's own uuid. For
            // example, a represented user in groups G1 and G2 adds G1, G2 and the representative.
            filter.getOwnerUuidList().addAll(userGroupDetailsList.stream()
                    .map(UUIDDetails::getUuid)
                    .collect(Collectors.toList()));
            filter.getOwnerUuidList().add(representative.getUuid());
        } else if (userGroupUuid != null) {
            // The group is fetched with checkPermissions true and the ViewParent view type, and a
            // null result gives an empty page. Otherwise the uuids of the list from
            // getUserGroupParents are added.
            UserGroupDetails userGroup = userGroupService.get(userGroupUuid, true, UserGroupFilter.ViewParent);
            if (userGroup == null) {
                return PageUtils.newEmptyPagedList();
            }
            List<UserGroupDetails> userGroupList = UserGroupUtils.getUserGroupParents(userGroup, true);
            filter.getOwnerUuidList().addAll(userGroupList.stream()
                    .map(UUIDDetails::getUuid)
                    .collect(Collectors.toList()));
        }
        // Copying into a HashSet drops duplicates before the DAO query. For example, an ownerUuid
        // that was already in the incoming list appears only once.
        filter.setOwnerUuidList(new HashSet<>(filter.getOwnerUuidList()));
        Page<Role> page = roleDao.list(filter);

        // Each Role on the page is converted with RoleUtils.toDetails.
        return PageUtils.newPagedListWithDetails(page, RoleUtils::toDetails);
    }

    /**
     * The role is validated for assignment and checked for EDIT before the actor is even loaded,
     * so a missing actor is reported only after the role checks pass. The actor also needs EDIT.
     */
    @Override
    public void assignRoleToActor(UUID roleUuid, UUID actorUuid, boolean skipPermissionCheck) {
        Role role = getRole(roleUuid);
        if (!skipPermissionCheck) {
            roleValidationService.throwIfCanNotAssignRoleToActor(role);
            permissionService.throwIfNoResourcePermission(role, getOwnerUuidList(), AccessRightEnum.EDIT);
        }
        Actor actor = getActor(actorUuid);
        if (!skipPermissionCheck) {
            permissionService.throwIfNoResourcePermission(actor, getOwnerUuidList(), AccessRightEnum.EDIT);
        }

        // Assigning twice changes nothing, because addToOwners checks membership first.
        addToOwners(role, actor);
    }

    /**
     * Mirrors assignRoleToActor with the unassign validation. Unassigning an actor that is not an
     * owner changes nothing.
     */
    @Override
    public void unAssignRoleToActor(UUID roleUuid, UUID actorUuid, boolean skipPermissionCheck) {
        Role role = getRole(roleUuid);
        if (!skipPermissionCheck) {
            roleValidationService.throwIfCanNotUnAssignRoleToActor(role);
            permissionService.throwIfNoResourcePermission(role, getOwnerUuidList(), AccessRightEnum.EDIT);
        }
        Actor actor = getActor(actorUuid);
        if (!skipPermissionCheck) {
            permissionService.throwIfNoResourcePermission(actor, getOwnerUuidList(), AccessRightEnum.EDIT);
        }
        removeFromOwners(role, actor);
    }

    /**
     * The role is saved only when the owners collection actually changes. The contains check
     * relies on Actor equality.
     */
    private void addToOwners(Role role, Actor actor) {
        if (!role.getOwners().contains(actor)) {
            role.getOwners().add(actor);
            roleDao.save(role);
        }
    }

    private void removeFromOwners(Role role, Actor actor) {
        if (role.getOwners().contains(actor)) {
            role.getOwners().remove(actor);
            roleDao.save(role);
        }
    }

    /**
     * Protected, so subclasses can call it. A missing role throws GeneralException with
     * ROLE_NotFound and puts the uuid in the message.
     */
    protected Role getRole(UUID roleUuid) {
        Role role = roleDao.findById(roleUuid).orElse(null);
        if (role != null) {
            return role;
        }
        throw new GeneralException(MessageCodes.ROLE_NotFound, String.format("Role with uuid %s not found", roleUuid));
    }

    /**
     * Follows the same pattern for actors, with ACTOR_NotFound.
     */
    private Actor getActor(UUID actorUuid) {
        Actor actor = actorDao.findById(actorUuid).orElse(null);
        if (actor != null) {
            return actor;
        }
        throw new GeneralException(MessageCodes.ACTOR_NotFound, String.format("Actor with uuid %s not found", actorUuid));
    }
}
