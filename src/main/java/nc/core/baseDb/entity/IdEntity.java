/*
 * Gives JPA entities a generated Integer primary key, mapped on the getter so that the entity uses
 * property access.
 */
package nc.core.baseDb.entity;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class IdEntity {
    private Integer id;

    public IdEntity(Integer id) {
        this.id = id;
    }

    /**
     * JPA needs this no-argument constructor, and subclasses call it so that the id stays null
     * until a save generates it.
     */
    protected IdEntity() {
    }

    @Id
    @GeneratedValue
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
