/*
 * Spring Data repository of Permission rows, keyed by their generated Integer id.
 */
package nc.core.baseDb.dao;

import nc.core.baseDb.entity.Permission;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PermissionDao extends JpaRepository<Permission, Integer> {
}
