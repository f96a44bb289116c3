/*
 * Kinds of notification; EMAIL is the only constant declared.
 */
package nc.core.user.util.enums;

public enum NotificationTypeEnum {
    EMAIL
}
