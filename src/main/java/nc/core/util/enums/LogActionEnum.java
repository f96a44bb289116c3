/*
 * Logged actions: a resource being created, blocked or unblocked.
 */
package nc.core.util.enums;

public enum LogActionEnum {
    CREATED,
    BLOCKED,
    UNBLOCKED
}
