/*
 * Identity providers known here; LOCAL is the only constant.
 */
package nc.core.util.enums;

public enum IdentityProviderEnum {
    LOCAL
}
