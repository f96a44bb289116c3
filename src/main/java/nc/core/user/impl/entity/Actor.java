/*
 * Base entity of everything that can be given roles. Each concrete actor gets its own table,
 * holding the Resource columns too, and a query on Actor spans all of those tables. Roles are
 * linked from the Role side.
 */
package nc.core.user.impl.entity;

import java.util.List;
import java.util.UUID;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToMany;

import nc.core.baseDb.entity.Permission;
import nc.core.baseDb.entity.Resource;
import nc.core.util.enums.ResourceStatusEnum;

/**
 * Anything that can hold roles: representatives and user groups.
 *
 * @see Actor_
 */
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class Actor extends Resource {
    /**
     * This is the inverse side of Role's owners, so changing only this list writes nothing. Add
     * the actor to the role's owners to store the link.
     */
    private List<Role> roleList;

    public Actor(UUID uuid,
                 UUID ownerUuid,
                 ResourceStatusEnum resourceStatusEnum,
                 List<Permission> permissionList,
                 List<Role> roleList) {
        // Permissions and roles pass through unchanged, so the lists given here become the
        // entity's own.
        super(uuid, ownerUuid, resourceStatusEnum, permissionList);
        this.roleList = roleList;
    }

    /**
     * Constructor for Jpa.
     */
    protected Actor() {
    }

    /**
     *
     * @return The roles whose owners hold this actor
     */
    @ManyToMany(fetch = FetchType.LAZY, mappedBy = "owners")
    public List<Role> getRoleList() {
        return roleList;
    }

    public void setRoleList(List<Role> roleList) {
        this.roleList = roleList;
    }
}
