/*
 * JPA static metamodel for BaseRepresentative, giving typed attribute handles for criteria queries
 * plus their property names as constants.
 */
package nc.core.user.impl.entity;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.baseDb.entity.IdEntity;

@StaticMetamodel(BaseRepresentative.class)
public abstract class BaseRepresentative_ extends Actor_ {
    public static volatile SingularAttribute<BaseRepresentative, BaseUser> representedUser;
    public static volatile SingularAttribute<BaseRepresentative, IdEntity> login;

    public static final String REPRESENTED_USER = "representedUser";
    public static final String LOGIN = "login";
}
