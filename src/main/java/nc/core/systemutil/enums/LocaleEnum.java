/*
 * Locales a user may hold; only English is defined.
 */
package nc.core.systemutil.enums;

public enum LocaleEnum {
    EN
}
