/*
 * JPA entity for a named role: a Resource with a unique name, an optional description and a list
 * of owning actors linked through the actor_role table. It also declares the native updateRoleUuid
 * statement that RoleDaoImpl runs to change a role's uuid in place; the join column's foreign key
 * is defined with on update cascade so actor_role rows follow the new uuid. merge copies editable
 * fields from RoleDetails and stamps the modification time.
 */
package nc.core.user.impl.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.NamedNativeQuery;

import nc.core.baseDb.entity.Resource;
import nc.core.systemutil.utils.DateUtils;
import nc.core.user.util.domain.role.RoleDetails;
import nc.core.util.enums.ResourceStatusEnum;

@Entity
@NamedNativeQuery(
        name = "updateRoleUuid",
        query  = "update role set uuid = :newRoleUuid where uuid = :oldRoleUuid",
        resultClass = Role.class
)
public class Role extends Resource {

    private String name;
    private String description;
    /**
     * Empty by default for the JPA constructor; the full constructor replaces it with its argument
     * as given, which may be null.
     */
    private List<Actor> owners = new ArrayList<>();


    public Role(UUID uuid,
                UUID ownerUuid,
                ResourceStatusEnum resourceStatusEnum,
                String name,
                String description,
                List<Actor> owners) {

        // A new role starts with an empty permission list.
        super(uuid,
                ownerUuid,
                resourceStatusEnum,
                new ArrayList<>());

        this.name = name;
        this.description = description;
        this.owners = owners;

    }

    /**
     * Constructor for Jpa.
     */
    protected Role() {
    }


    /**
     *
     * @return The name of the role
     */
    @Column(nullable = false, unique = true)
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return The description of the role
     */
    @Column
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     *
     * @return The owners of the role
     */
    @ManyToMany(fetch = FetchType.LAZY,
            targetEntity = Actor.class)
    @JoinTable(
            name = "actor_role",
            joinColumns = @JoinColumn(name = "role_uuid", foreignKey = @ForeignKey(
                    foreignKeyDefinition = "foreign key (role_uuid) references role on update cascade")),
            inverseJoinColumns = @JoinColumn(name="actor_uuid"))

    public List<Actor> getOwners() {
        // This side defines the actor_role join table, with role_uuid pointing at the role and
        // actor_uuid at the actor.
        return owners;
    }

    public void setOwners(List<Actor> owners) {
        this.owners = owners;
    }

    public void merge(RoleDetails details) {
        // Only name and description are taken from details; uuid, owners and status stay as they
        // are, and the modification time is set even if nothing changed.
        setName(details.getName());
        setDescription(details.getDescription());
        setLastModifiedDate(DateUtils.nowTimeStamp());
    }

}
