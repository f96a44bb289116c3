/*
 * JPA static metamodel of Resource. The persistence provider fills its attribute fields at startup
 * for type-checked criteria queries, such as CustomQuery's conditions, and the string constants
 * name the same properties.
 */
package nc.core.baseDb.entity;

import java.sql.Timestamp;
import java.util.UUID;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.util.enums.ResourceStatusEnum;

@StaticMetamodel(Resource.class)
public abstract class Resource_ {
    /**
     * These fields are null until the provider initializes the metamodel, so queries can use them
     * only after startup.
     */
    public static volatile SingularAttribute<Resource, UUID> uuid;
    public static volatile SingularAttribute<Resource, UUID> ownerUuid;
    public static volatile SingularAttribute<Resource, ResourceStatusEnum> resourceStatusEnum;
    public static volatile SingularAttribute<Resource, Timestamp> createdDate;
    public static volatile SingularAttribute<Resource, Timestamp> lastModifiedDate;
    public static volatile ListAttribute<Resource, Permission> permissionList;

    public static final String UUID = "uuid";
    public static final String OWNER_UUID = "ownerUuid";
    public static final String RESOURCE_STATUS_ENUM = "resourceStatusEnum";
    public static final String CREATED_DATE = "createdDate";
    public static final String LAST_MODIFIED_DATE = "lastModifiedDate";
    public static final String PERMISSION_LIST = "permissionList";
}
