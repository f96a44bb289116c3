package nc.core.systemutil.enums;

/**
 * EDIT includes VIEW.
 */
public enum AccessRightEnum {
    VIEW,
    EDIT
}
