/*
 * Unit tests for UserGroupUtils on in-memory groups, with no database. One test builds a root,
 * parent and child chain and checks how details carry parents under the ViewParent filter and how
 * the parent list is walked. The other test checks that updating a group takes its parent from the
 * details, unless that parent is the group itself.
 */
package nc.core.user.impl.utils.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import nc.core.user.impl.entity.UserGroup;
import nc.core.user.util.domain.userGroup.UserGroupDetails;
import nc.core.user.util.domain.userGroup.UserGroupFilter;
import nc.core.util.domain.resource.UUIDDetails;
import org.junit.jupiter.api.Test;

class UserGroupUtilsTest {

    @Test
    void parentsFollowTheChainWithOrWithoutSelf() {
        UserGroup root = group(null);
        UserGroup parent = group(root);
        UserGroup child = group(parent);
        UserGroupDetails details = UserGroupUtils.toDetails(child, UserGroupFilter.ViewParent);

        // The list starts with the group itself when asked to, then goes up the chain one parent
        // at a time to the root.
        assertEquals(List.of(child.getUuid(), parent.getUuid(), root.getUuid()), uuids(UserGroupUtils.getUserGroupParents(details, true)));
        assertEquals(List.of(parent.getUuid(), root.getUuid()), uuids(UserGroupUtils.getUserGroupParents(details, false)));
        // With filter 0 the details carry no parent.
        assertNull(UserGroupUtils.toDetails(child, 0).getParentUserGroupDetails());
    }

    @Test
    void updateGivesNoParentToAGroupNamingItself() {
        UserGroup group = group(null);
        UserGroup other = group(null);

        // The details belong to a fresh group whose parent is other, so group takes other as its
        // parent.
        UserGroupUtils.updateUserGroup(group, UserGroupUtils.toDetails(group(other), UserGroupFilter.ViewParent));
        assertEquals(other.getUuid(), group.getParentUserGroup().getUuid());
        // Here the named parent is group itself, so the parent is cleared rather than set to
        // itself.
        UserGroupUtils.updateUserGroup(group, UserGroupUtils.toDetails(group(group), UserGroupFilter.ViewParent));
        assertNull(group.getParentUserGroup());
    }

    private static UserGroup group(UserGroup parent) {
        UserGroup userGroup = new UserGroup();
        // Only the UUID, the name and the parent (the sixth argument) are set.
        userGroup.init(UUID.randomUUID(), null, "group", null, null, parent, null);
        return userGroup;
    }

    private static List<UUID> uuids(List<UserGroupDetails> userGroupDetailsList) {
        return userGroupDetailsList.stream().map(UUIDDetails::getUuid).collect(Collectors.toList());
    }
}
