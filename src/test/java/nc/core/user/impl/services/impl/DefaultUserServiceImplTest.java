/*
 * Integration tests that run the user service inside a Spring Boot context and check its results
 * through the DAOs, the permission service and captured console output. Users are created through
 * save with a fixed password, and the returned UUID is used to load and check them again. Every
 * failure case is checked by the message code of the GeneralException that is thrown.
 */
package nc.core.user.impl.services.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.services.PermissionService;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.user.impl.dao.RepresentativeDao;
import nc.core.user.impl.dao.UserDao;
import nc.core.user.impl.entity.Representative;
import nc.core.user.impl.entity.User;
import nc.core.user.impl.services.UserService;
import nc.core.user.impl.utils.exception.UserExceptionUtils;
import nc.core.user.util.domain.user.Password;
import nc.core.user.util.domain.user.UserDetails;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class DefaultUserServiceImplTest {
    /**
     * Random once per test run and shared by every test, as the second UserDetails argument and as
     * the UUID passed to the unimplemented read methods.
     */
    private static final UUID ADMIN = UUID.randomUUID();
    /**
     * Password and confirmation match, so saves made with it pass the confirmation checks.
     */
    private static final Password PASSWORD = new Password("secret", "secret");

    @Autowired
    private UserService<User, UserDetails> userService;
    @Autowired
    private PermissionService permissionService;
    @Autowired
    private UserDao userDao;
    @Autowired
    private RepresentativeDao representativeDao;
    @Autowired
    private TransactionTemplate transactionTemplate;

    @Test
    void saveStoresUserWithEditRightOnItselfLoginAndEmail(CapturedOutput output) {
        // Passing true sets the fifth and sixth boolean arguments of save, and this test expects a
        // login and a registration email as the result.
        UUID uuid = create("Ann", true);

        assertTrue(output.getOut().contains("User created: Ann"));
        assertTrue(output.getOut().contains("Registration email to Ann"));
        // The user, its representatives and the login lookup are all read inside one transaction.
        transactionTemplate.executeWithoutResult(status -> {
            User user = userDao.findById(uuid).get();
            // This throws unless the new user holds the EDIT right on its own UUID.
            permissionService.throwIfNoResourcePermission(user, List.of(uuid), AccessRightEnum.EDIT);
            Representative representative = user.getRepresentativeList().get(0);
            // The login created for the user takes the user's UUID string as its identifier in the
            // provider.
            assertEquals(uuid.toString(), representative.getLogin().getUserIdentifierInProvider());
            assertEquals(List.of(representative), representativeDao.findByLogin(representative.getLogin()));
        });
    }

    @Test
    void saveRefusesAMissingOrDifferentConfirmation() {
        // Taking the count before and after shows that refused saves store no user.
        long users = userDao.count();

        assertCode(MessageCodes.PASS_PasswordConfirmationIsNull,
                () -> userService.save(details(null, "Ann", ResourceStatusEnum.ACTIVE), new Password("secret", null), null, false, false, false, false));
        assertCode(MessageCodes.PASS_ConfirmationPasswordDoesNotMatch,
                () -> userService.save(details(null, "Ann", ResourceStatusEnum.ACTIVE), new Password("secret", "other"), null, false, false, false, false));
        assertEquals(users, userDao.count());
    }

    @Test
    void saveEditsUserAndLogsBlockingAndUnblocking(CapturedOutput output) {
        UUID uuid = create("Ann", false);

        // A non-null UUID in the details edits the existing user, and a null password leaves it
        // unchanged; the block message uses the new name, Bob.
        userService.save(details(uuid, "Bob", ResourceStatusEnum.BLOCKED), null, null, false, false, false, false);
        assertEquals("Bob", userDao.findById(uuid).get().getFullName());
        assertTrue(output.getOut().contains("User blocked: Bob"));
        userService.save(details(uuid, "Bob", ResourceStatusEnum.ACTIVE), null, null, false, false, false, false);
        assertTrue(output.getOut().contains("User unblocked: Bob"));
        // Editing is refused too when a password is given with a confirmation that differs.
        assertCode(MessageCodes.PASS_ConfirmationPasswordDoesNotMatch,
                () -> userService.save(details(uuid, "Bob", ResourceStatusEnum.ACTIVE), new Password("secret", "other"), null, false, false, false, false));
    }

    @Test
    void changeUserStatusNeedsEditRightOnAKnownUser() {
        UUID uuid = create("Ann", false);

        // The third argument is the acting user; a random UUID holds no right on the target, so
        // the status must stay ACTIVE.
        assertCode(MessageCodes.PERM_NoResourcePermission, () -> userService.changeUserStatus(uuid, ResourceStatusEnum.BLOCKED, UUID.randomUUID()));
        assertEquals(ResourceStatusEnum.ACTIVE, userDao.findById(uuid).get().getResourceStatusEnum());
        // The user acting on itself succeeds, because save granted it EDIT on itself.
        userService.changeUserStatus(uuid, ResourceStatusEnum.BLOCKED, uuid);
        assertCode(MessageCodes.USER_BLOCKED, () -> UserExceptionUtils.throwIfNotActive(userDao.findById(uuid).get()));
        // An unknown target is refused with USER_NotFound, even when the actor is valid.
        assertCode(MessageCodes.USER_NotFound, () -> userService.changeUserStatus(UUID.randomUUID(), ResourceStatusEnum.BLOCKED, uuid));
    }

    @Test
    void readMethodsAreLeftUnimplemented() {
        assertCode(MessageCodes.GEN_Unimplemented, () -> userService.get(ADMIN));
        assertCode(MessageCodes.GEN_Unimplemented, () -> userService.getActiveUser(ADMIN));
        assertCode(MessageCodes.GEN_Unimplemented, () -> userService.changePassword(PASSWORD, ADMIN));
    }

    /**
     * Returns the UUID that save assigned, because the details passed in carry a null UUID.
     */
    private UUID create(String fullName, boolean withLoginAndEmail) {
        return userService.save(details(null, fullName, ResourceStatusEnum.ACTIVE), PASSWORD, null, false,
                withLoginAndEmail, withLoginAndEmail, false).getUuid();
    }

    /**
     * A null UUID makes save create a user, and an existing UUID makes it edit that user.
     */
    private static UserDetails details(UUID uuid, String fullName, ResourceStatusEnum status) {
        return new UserDetails(uuid, ADMIN, null, null, status, fullName, LocaleEnum.EN);
    }

    /**
     * Fails unless the call throws a GeneralException carrying exactly this message code.
     */
    private static void assertCode(MessageCodes code, Executable executable) {
        assertEquals(code, assertThrows(GeneralException.class, executable).getMessageCode());
    }
}
