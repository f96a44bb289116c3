/*
 * Spring Data repository of the program's user groups, keyed by uuid.
 */
package nc.core.user.impl.dao;

import java.util.UUID;

import nc.core.user.impl.entity.UserGroup;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserGroupDao extends JpaRepository<UserGroup, UUID> {
}
