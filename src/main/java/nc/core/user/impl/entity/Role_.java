/*
 * Static metamodel of Role for criteria queries. It holds name, description and the owners list,
 * which stores the actor-to-role link, and string constants of the same names.
 */
package nc.core.user.impl.entity;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import nc.core.baseDb.entity.Resource_;

@StaticMetamodel(Role.class)
public abstract class Role_ extends Resource_ {
    public static volatile SingularAttribute<Role, String> name;
    public static volatile SingularAttribute<Role, String> description;
    public static volatile ListAttribute<Role, Actor> owners;

    public static final String NAME = "name";
    public static final String DESCRIPTION = "description";
    public static final String OWNERS = "owners";
}
