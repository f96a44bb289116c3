package nc.core.user.impl.dao;

import java.util.UUID;

import nc.core.user.impl.entity.Role;
import nc.core.user.util.domain.role.RoleFilter;

import org.springframework.data.domain.Page;

public interface RoleDaoCustom {

    Page<Role> list(RoleFilter filter);


    /**
     * Update the uuid of the role identified by oldRoleUuid to newRoleUuid.
     * @param oldRoleUuid
     * @param newRoleUuid
     * @return the number of updated rows
     */
    int updateRoleUuid(UUID oldRoleUuid, UUID newRoleUuid);

}
