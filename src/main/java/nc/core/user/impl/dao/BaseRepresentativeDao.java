package nc.core.user.impl.dao;

import java.util.List;
import java.util.UUID;

import nc.core.baseDb.entity.IdEntity;
import nc.core.user.impl.entity.BaseRepresentative;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Represents the database interface for representatives.
 *
 * <ul>
 *  <li>
 *      TRepresentative: Representative to support.
 *  </li>
 *  <li>
 *      TLogin: Login corresponding to a representative.
 *  </li>
 * </ul>
 *
 * @see BaseRepresentative
 */
@NoRepositoryBean
public interface BaseRepresentativeDao<TRepresentative extends BaseRepresentative, TLogin extends IdEntity> extends JpaRepository<TRepresentative, UUID> {


    List<TRepresentative> findByLogin(TLogin login);
}
