/*
 * Codes carried by GeneralException, so callers can tell failures apart without parsing the
 * message text.
 */
package nc.core.util.enums;

public enum MessageCodes {
    GEN_Unimplemented,
    PASS_PasswordConfirmationIsNull,
    PASS_ConfirmationPasswordDoesNotMatch,
    PERM_NoResourcePermission,
    USER_BLOCKED,
    USER_NotFound,
    ROLE_NotFound,
    ROLE_NotActive,
    ACTOR_NotFound
}
