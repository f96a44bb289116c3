/*
 * Repository of roles keyed by uuid, which also takes in RoleDaoCustom.
 */
package nc.core.user.impl.dao;

import java.util.UUID;

import nc.core.user.impl.entity.Role;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RoleDao extends JpaRepository<Role, UUID>, RoleDaoCustom {

    /**
     * Matches the name exactly and gives null when no role has it.
     */
    Role findByName(String name);
}
