/*
 * Unit tests of a PermissionServiceImpl built directly, without a Spring context, against Role
 * objects made in memory. They pin down the permission rules. A resource with no owner passes any
 * check. The owner passes on its own resource when it appears among the caller uuids. A stranger
 * is refused with PERM_NoResourcePermission. An EDIT permission also grants VIEW, while a VIEW
 * permission does not grant EDIT.
 */
package nc.core.baseDb.services.impl;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.Permission;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.user.impl.entity.Role;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;
import org.junit.jupiter.api.Test;

class PermissionServiceImplTest {
    private final PermissionServiceImpl permissionService = new PermissionServiceImpl();

    @Test
    void ownerlessAndOwnedResources() {
        UUID owner = UUID.randomUUID();
        UUID stranger = UUID.randomUUID();
        Role ownerless = new Role(UUID.randomUUID(), null, ResourceStatusEnum.ACTIVE, "ownerless", null, new ArrayList<>());
        Role owned = new Role(UUID.randomUUID(), owner, ResourceStatusEnum.ACTIVE, "owned", null, new ArrayList<>());

        // An ownerless role passes an EDIT check even with an empty caller list.
        assertDoesNotThrow(() -> permissionService.throwIfNoResourcePermission(ownerless, List.of(), AccessRightEnum.EDIT));
        // One matching uuid is enough: the check passes when any of the listed uuids is the owner.
        assertDoesNotThrow(() -> permissionService.throwIfNoResourcePermission(owned, List.of(stranger, owner), AccessRightEnum.EDIT));
        GeneralException refused = assertThrows(GeneralException.class,
                () -> permissionService.throwIfNoResourcePermission(owned, List.of(stranger), AccessRightEnum.VIEW));
        assertEquals(MessageCodes.PERM_NoResourcePermission, refused.getMessageCode());
    }

    @Test
    void permissionsGiveTheirRightAndEditGivesView() {
        UUID viewer = UUID.randomUUID();
        UUID editor = UUID.randomUUID();
        // The role has a random owner unrelated to viewer and editor, so any pass below comes from
        // the permission list.
        Role role = new Role(UUID.randomUUID(), UUID.randomUUID(), ResourceStatusEnum.ACTIVE, "role", null, new ArrayList<>());
        role.setPermissionList(List.of(new Permission(role.getUuid(), AccessRightEnum.VIEW, viewer),
                new Permission(role.getUuid(), AccessRightEnum.EDIT, editor)));

        assertDoesNotThrow(() -> permissionService.throwIfNoResourcePermission(role, List.of(viewer), AccessRightEnum.VIEW));
        // A VIEW permission does not satisfy an EDIT check.
        assertThrows(GeneralException.class, () -> permissionService.throwIfNoResourcePermission(role, List.of(viewer), AccessRightEnum.EDIT));
        assertDoesNotThrow(() -> permissionService.throwIfNoResourcePermission(role, List.of(editor), AccessRightEnum.VIEW));
        assertDoesNotThrow(() -> permissionService.throwIfNoResourcePermission(role, List.of(editor), AccessRightEnum.EDIT));
    }
}
