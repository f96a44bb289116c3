/*
 * Spring Data repository of every kind of actor, keyed by uuid.
 */
package nc.core.user.impl.dao;

import java.util.UUID;

import nc.core.user.impl.entity.Actor;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActorDao extends JpaRepository<Actor, UUID> {
}
