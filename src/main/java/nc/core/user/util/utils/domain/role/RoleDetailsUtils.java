package nc.core.user.util.utils.domain.role;

/**
 * Base of the role mappings of RoleUtils.
 */
public class RoleDetailsUtils {
}
