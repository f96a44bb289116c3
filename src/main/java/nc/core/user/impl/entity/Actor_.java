/*
 * Static metamodel of Actor, which adds the role list to Resource's attributes; the provider fills
 * the field at startup.
 */
package nc.core.user.impl.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.baseDb.entity.Resource_;

@StaticMetamodel(Actor.class)
public abstract class Actor_ extends Resource_ {
    public static volatile ListAttribute<Actor, Role> roleList;

    public static final String ROLE_LIST = "roleList";
}
