/*
 * End-to-end tests of the /role endpoints, run through MockMvc against a full Spring Boot context
 * with real DAOs. Roles are created through the API by saveRole, while users, groups and
 * representatives are written straight through their DAOs. The caller identifies itself in the
 * userUuid request header. Failures are checked as 400 answers whose resolved exception carries
 * the expected message.
 */
package nc.core.user.impl.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.jayway.jsonpath.JsonPath;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.user.impl.dao.RepresentativeDao;
import nc.core.user.impl.dao.RoleDao;
import nc.core.user.impl.dao.UserDao;
import nc.core.user.impl.dao.UserGroupDao;
import nc.core.user.impl.entity.Representative;
import nc.core.user.impl.entity.Role;
import nc.core.user.impl.entity.User;
import nc.core.user.impl.entity.UserGroup;
import nc.core.util.enums.ResourceStatusEnum;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.ResultMatcher;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest
@AutoConfigureMockMvc
class RoleControllerTest {
    @Autowired
    private MockMvc mvc;
    @Autowired
    private RoleDao roleDao;
    @Autowired
    private UserDao userDao;
    @Autowired
    private UserGroupDao userGroupDao;
    @Autowired
    private RepresentativeDao representativeDao;
    @Autowired
    private TransactionTemplate transactionTemplate;

    /**
     * Only roles are cleared between tests; users, groups and representatives from earlier tests
     * stay in the database.
     */
    @BeforeEach
    void deleteRoles() {
        roleDao.deleteAll();
    }

    @Test
    void saveCreatesEditsAndMovesRole() throws Exception {
        // This first post has no uuid, so the server creates the role, with the description admins
        // from saveRole.
        String uuid = saveRole("admin");
        mvc.perform(post("/role").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uuid\":\"" + uuid + "\",\"name\":\"admin\",\"description\":\"Admins\"}"))
                .andExpect(jsonPath("$.description").value("Admins"));
        // With updateUuid=true, the role named admin takes the body's uuid and the old uuid then
        // finds nothing. The description survives even though this body omits it.
        UUID moved = UUID.randomUUID();
        mvc.perform(post("/role?updateUuid=true").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uuid\":\"" + moved + "\",\"name\":\"admin\"}"))
                .andExpect(jsonPath("$.uuid").value(moved.toString()));
        mvc.perform(get("/role/" + moved)).andExpect(jsonPath("$.description").value("Admins"));
        mvc.perform(get("/role/" + uuid)).andExpect(error("Role with uuid " + uuid + " not found"));
        // Moving by a name that no role has answers 200 with an empty body rather than an error.
        mvc.perform(post("/role?updateUuid=true").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uuid\":\"" + moved + "\",\"name\":\"nobody\"}"))
                .andExpect(status().isOk()).andExpect(content().string(""));
    }

    @Test
    void getAndDeleteCheckPermissionUnlessSkipped() throws Exception {
        String uuid = saveRole("admin");
        // The requests here send no userUuid header, and the role now has a random owner, so the
        // unskipped checks fail.
        Role owned = roleDao.findById(UUID.fromString(uuid)).get();
        owned.setOwnerUuid(UUID.randomUUID());
        roleDao.save(owned);
        // VIEW guards get and EDIT guards delete; skipPermissionCheck=true bypasses each of them.
        mvc.perform(get("/role/" + uuid)).andExpect(error("No VIEW permission on resource with uuid " + uuid));
        mvc.perform(get("/role/" + uuid + "?skipPermissionCheck=true")).andExpect(jsonPath("$.name").value("admin"));
        mvc.perform(delete("/role/" + uuid)).andExpect(error("No EDIT permission on resource with uuid " + uuid));
        mvc.perform(delete("/role/" + uuid + "?skipPermissionCheck=true")).andExpect(status().isOk());
        // After the delete the role is gone, so get fails with a client error.
        mvc.perform(get("/role/" + uuid)).andExpect(status().is4xxClientError());
    }

    @Test
    void listFiltersByTextIgnoreListAndPage() throws Exception {
        saveRole("admin");
        saveRole("sysadmin");
        saveRole("guest");
        // Name and description match by substring and ignore case: ADM finds admin and sysadmin,
        // and GUEST finds guest through its description guests.
        assertEquals(Set.of("admin", "sysadmin"), names("name=ADM"));
        assertEquals(Set.of("admin"), names("name=admin&exactName=true"));
        assertEquals(Set.of("guest"), names("description=GUEST"));
        assertEquals(Set.of("admin"), names("name=adm&roleIgnoreList=sysadmin"));
        // Pages count from 1 here: with 3 roles and pageSize 2, page 2 holds the single third
        // role, while totalCount still counts all 3.
        mvc.perform(get("/role?page=2&pageSize=2"))
                .andExpect(jsonPath("$.totalCount").value(3)).andExpect(jsonPath("$.list.length()").value(1));
    }

    @Test
    void listByActorRepresentativeAndUserGroupWithParents() throws Exception {
        // Builds a child group under a parent, an unrelated group, and a user in the child group
        // who is represented by one representative.
        UserGroup parent = saveUserGroup(null);
        UserGroup child = saveUserGroup(parent);
        UserGroup other = saveUserGroup(null);
        User user = new User(null, ResourceStatusEnum.ACTIVE, LocaleEnum.EN, "Ann");
        user.getUserGroupList().add(child);
        Representative representative = saveRepresentative(userDao.save(user), null);
        // Random caller uuids still get 200 here, which matches the ownerless case in
        // PermissionServiceImplTest.
        assign(saveRole("parentRole"), parent.getUuid(), UUID.randomUUID()).andExpect(status().isOk());
        assign(saveRole("childRole"), child.getUuid(), UUID.randomUUID()).andExpect(status().isOk());
        assign(saveRole("ownRole"), representative.getUuid(), UUID.randomUUID()).andExpect(status().isOk());
        assign(saveRole("otherRole"), other.getUuid(), UUID.randomUUID()).andExpect(status().isOk());

        // ownerUuid alone matches only roles assigned directly to that actor, so the parent
        // group's role is left out.
        assertEquals(Set.of("childRole"), names("ownerUuid=" + child.getUuid()));
        // With assignedToSpecifiedActor=false, the same filter returns every other role, here 3 of
        // the 4.
        assertEquals(Set.of("parentRole", "ownRole", "otherRole"),
                names("ownerUuid=" + child.getUuid() + "&assignedToSpecifiedActor=false"));
        // A representative gets its own roles plus those of the represented user's groups and
        // their parents, but not otherRole.
        assertEquals(Set.of("parentRole", "childRole", "ownRole"), names("representativeUuid=" + representative.getUuid()));
        // A group's roles include those it inherits from its parent.
        assertEquals(Set.of("parentRole", "childRole"), names("userGroupUuid=" + child.getUuid()));
        // Unknown representative or group uuids give an empty list, not an error.
        assertEquals(Set.of(), names("representativeUuid=" + UUID.randomUUID()));
        assertEquals(Set.of(), names("userGroupUuid=" + UUID.randomUUID()));
    }

    @Test
    void assignAndUnassignRoleToActor() throws Exception {
        UUID owner = UUID.randomUUID();
        Representative representative = saveRepresentative(userDao.save(new User(null, ResourceStatusEnum.ACTIVE, LocaleEnum.EN, "Ann")), owner);
        String role = saveRole("admin");
        UUID actor = representative.getUuid();

        // Only the representative's owner may assign to it. Any other caller is refused EDIT on
        // the actor, not on the role.
        assign(role, actor, UUID.randomUUID()).andExpect(error("No EDIT permission on resource with uuid " + actor));
        assign(role, actor, owner).andExpect(status().isOk());
        // Assigning the same pair twice leaves the actor listed once.
        assign(role, actor, owner).andExpect(status().isOk());
        assertEquals(List.of(actor), ownerUuids(role));
        UUID unknown = UUID.randomUUID();
        // An unknown actor uuid fails with a not-found message.
        assign(role, unknown, UUID.randomUUID()).andExpect(error("Actor with uuid " + unknown + " not found"));

        // Removing the pair twice also answers 200, even though the second time nothing is left to
        // remove.
        for (int i = 0; i < 2; i++) {
            mvc.perform(delete("/role/" + role + "/actor/" + actor).header("userUuid", owner)).andExpect(status().isOk());
            assertEquals(List.of(), ownerUuids(role));
        }

        // Blocking the role makes the active check refuse the assignment, even for the owner.
        // skipPermissionCheck=true still lets the assignment through, so that flag bypasses the
        // status check too.
        Role blocked = roleDao.findById(UUID.fromString(role)).get();
        blocked.setResourceStatusEnum(ResourceStatusEnum.BLOCKED);
        roleDao.save(blocked);
        assign(role, actor, owner).andExpect(error("Role with uuid " + role + " is not active"));
        mvc.perform(put("/role/" + role + "/actor/" + actor + "?skipPermissionCheck=true")).andExpect(status().isOk());
        assertEquals(List.of(actor), ownerUuids(role));
        // Moving the role to a new uuid keeps its owners.
        UUID moved = UUID.randomUUID();
        mvc.perform(post("/role?updateUuid=true").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"uuid\":\"" + moved + "\",\"name\":\"admin\"}"))
                .andExpect(jsonPath("$.uuid").value(moved.toString()));
        assertEquals(List.of(actor), ownerUuids(moved.toString()));
    }

    /**
     * Creates a role through the API, checks that it comes back ACTIVE with a creation date, and
     * returns its uuid as a string.
     */
    private String saveRole(String name) throws Exception {
        String json = mvc.perform(post("/role").contentType(MediaType.APPLICATION_JSON)
                        .content("{\"name\":\"" + name + "\",\"description\":\"" + name + "s\"}"))
                .andExpect(jsonPath("$.resourceStatusEnum").value("ACTIVE"))
                .andExpect(jsonPath("$.createdDate").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        return JsonPath.read(json, "$.uuid");
    }

    private Set<String> names(String query) throws Exception {
        String json = mvc.perform(get("/role?" + query)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        // Returns a set, so the checks ignore order and duplicate names.
        return new HashSet<>(JsonPath.<List<String>>read(json, "$.list[*].name"));
    }

    private ResultActions assign(String role, UUID actor, UUID caller) throws Exception {
        // Sends the caller uuid in the userUuid header, which is where the server reads the acting
        // user from.
        return mvc.perform(put("/role/" + role + "/actor/" + actor).header("userUuid", caller));
    }

    /**
     * Checks both the 400 status and the exact message of the exception the request resolved to. A
     * request that resolved no exception makes getMessage throw a NullPointerException.
     */
    private static ResultMatcher error(String message) {
        return result -> {
            assertEquals(400, result.getResponse().getStatus());
            assertEquals(message, result.getResolvedException().getMessage());
        };
    }

    private List<UUID> ownerUuids(String role) {
        // Loads the role and reads its owners within one transaction. The role must exist, or
        // get() throws NoSuchElementException.
        return transactionTemplate.execute(status -> {
            List<UUID> uuids = new ArrayList<>();
            roleDao.findById(UUID.fromString(role)).get().getOwners().forEach(actor -> uuids.add(actor.getUuid()));
            return uuids;
        });
    }

    private UserGroup saveUserGroup(UserGroup parent) {
        UserGroup userGroup = new UserGroup();
        // Creates a group under the given parent, or with no parent when parent is null.
        userGroup.init(null, null, "group", null, new ArrayList<>(), parent, new ArrayList<>());
        return userGroupDao.save(userGroup);
    }

    private Representative saveRepresentative(User user, UUID ownerUuid) {
        // Saves an ACTIVE representative of the given user; a null ownerUuid leaves it without an
        // owner.
        return representativeDao.save(new Representative(null, ResourceStatusEnum.ACTIVE, ownerUuid, null, user));
    }
}
