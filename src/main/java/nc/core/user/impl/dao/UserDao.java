/*
 * Binds BaseUserDao to the program's User entity, giving a repository of users keyed by uuid.
 */
package nc.core.user.impl.dao;

import nc.core.user.impl.entity.User;

public interface UserDao extends BaseUserDao<User> {
}
