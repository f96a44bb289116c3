/*
 * Base of the owned records that carry a status and receive permissions, mapped as columns of each
 * subclass's own table. The key is a generated uuid, and the status is stored by its enum name.
 * The permission list is read-only and holds every Permission row whose resource_uuid equals this
 * uuid. The permission check walks that list when the caller is not the owner.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;

import javax.persistence.ConstraintMode;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.ForeignKey;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.MappedSuperclass;
import javax.persistence.OneToMany;

import nc.core.systemutil.utils.DateUtils;
import nc.core.util.enums.ResourceStatusEnum;

/**
 * An owned thing with a status, on which permissions are given.
 *
 * @see Resource_
 */
@MappedSuperclass
public abstract class Resource {
    private UUID uuid;
    private UUID ownerUuid;
    private ResourceStatusEnum resourceStatusEnum;
    private Timestamp createdDate;
    private Timestamp lastModifiedDate;
    private List<Permission> permissionList;

    /**
     * Stamps createdDate with the current time. lastModifiedDate stays null until a caller sets
     * it, as mergeUser in the user service does.
     */
    public Resource(UUID uuid, UUID ownerUuid, ResourceStatusEnum resourceStatusEnum, List<Permission> permissionList) {
        this.uuid = uuid;
        this.ownerUuid = ownerUuid;
        this.resourceStatusEnum = resourceStatusEnum;
        this.permissionList = permissionList;
        this.createdDate = DateUtils.nowTimeStamp();
    }

    /**
     * JPA's constructor leaves every field null, including createdDate, and the loaded row fills
     * them.
     */
    protected Resource() {
    }

    /**
     * The uuid is generated on save, so a caller such as User passes null here and reads the uuid
     * back after saving.
     */
    @Id
    @GeneratedValue
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    /**
     * Stored by name rather than by ordinal, so adding or reordering statuses keeps old rows
     * valid.
     */
    @Enumerated(EnumType.STRING)
    public ResourceStatusEnum getResourceStatusEnum() {
        return resourceStatusEnum;
    }

    public void setResourceStatusEnum(ResourceStatusEnum resourceStatusEnum) {
        this.resourceStatusEnum = resourceStatusEnum;
    }

    public Timestamp getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Timestamp createdDate) {
        this.createdDate = createdDate;
    }

    public Timestamp getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Timestamp lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Read only: a Permission row is written through its own resourceUuid. Many tables own
     * permissions, so the column carries no foreign key.
     */
    @OneToMany(fetch = FetchType.LAZY)
    @JoinColumn(name = "resource_uuid", insertable = false, updatable = false,
            foreignKey = @ForeignKey(ConstraintMode.NO_CONSTRAINT))
    public List<Permission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
    }
}
