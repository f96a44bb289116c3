/*
 * Types of object; USER is the only constant declared.
 */
package nc.core.util.enums;

public enum ObjectTypeEnum {
    USER
}
