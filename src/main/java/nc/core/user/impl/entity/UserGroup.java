package nc.core.user.impl.entity;

import javax.persistence.Entity;

/**
 * The program's user group. UserGroupUtils builds it through the public no-argument constructor
 * and init.
 */
@Entity
public class UserGroup extends BaseUserGroup<User, UserGroup> {
}
