package nc.core.user.impl.dao;

import java.util.UUID;

import nc.core.user.impl.entity.BaseUser;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Represents the database interface for users of type TUser.
 */
@NoRepositoryBean
public interface BaseUserDao<TUser extends BaseUser> extends JpaRepository<TUser, UUID> {
}
