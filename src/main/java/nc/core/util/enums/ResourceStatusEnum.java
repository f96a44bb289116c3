/*
 * Status of a resource; only ACTIVE roles pass the checks in RoleValidationServiceImpl.
 */
package nc.core.util.enums;

public enum ResourceStatusEnum {
    ACTIVE,
    BLOCKED
}
