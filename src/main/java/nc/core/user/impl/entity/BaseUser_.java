/*
 * JPA static metamodel for BaseUser: typed handles for its locale and three list attributes,
 * usable in criteria queries, with matching property-name constants for string-based lookups.
 */
package nc.core.user.impl.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.baseDb.entity.Resource_;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.user.util.enums.NotificationTypeEnum;

@StaticMetamodel(BaseUser.class)
public abstract class BaseUser_ extends Resource_ {
    public static volatile ListAttribute<BaseUser, NotificationTypeEnum> notificationTypeEnumList;
    public static volatile ListAttribute<BaseUser, BaseUserGroup> userGroupList;
    public static volatile SingularAttribute<BaseUser, LocaleEnum> locale;
    /**
     * Typed on the base classes BaseRepresentative and BaseUserGroup, so paths through these
     * handles reach base-class attributes.
     */
    public static volatile ListAttribute<BaseUser, BaseRepresentative> representativeList;

    public static final String NOTIFICATION_TYPE_ENUM_LIST = "notificationTypeEnumList";
    public static final String USER_GROUP_LIST = "userGroupList";
    public static final String LOCALE = "locale";
    public static final String REPRESENTATIVE_LIST = "representativeList";
}
