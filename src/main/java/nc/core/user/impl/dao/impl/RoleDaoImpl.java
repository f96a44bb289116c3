/*
 * Implements the custom role queries: a filtered, paged listing built with CustomQuery's criteria
 * helpers, and a uuid rewrite through the native updateRoleUuid statement declared on Role. list
 * adds predicates to the query one filter field at a time (description, name, owners, ignored
 * names) and then fetches the page through getPageResult with a page request built from the
 * filter.
 */
package nc.core.user.impl.dao.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;
import javax.persistence.criteria.ListJoin;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.criteria.Subquery;

import nc.core.base.utils.PageRequestUtils;
import nc.core.baseDb.utils.CustomAbstractDao;
import nc.core.user.impl.dao.RoleDaoCustom;
import nc.core.user.impl.entity.Actor;
import nc.core.user.impl.entity.Actor_;
import nc.core.user.impl.entity.Role;
import nc.core.user.impl.entity.Role_;
import nc.core.user.util.domain.role.RoleFilter;

import org.apache.commons.lang.ObjectUtils;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

@Repository("RoleDao")
public class RoleDaoImpl extends CustomAbstractDao<Role> implements RoleDaoCustom {

    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public Page<Role> list(RoleFilter filter) {
        CustomQuery query = new CustomQuery(this, Role.class);

        query.likeStrings(Role_.description, filter.getDescription(), true);

        // isExactName picks equality over pattern matching on name; since Role.name is unique, an
        // exact filter matches at most one role.
        if (filter.isExactName()){
            query.equalValues(Role_.name, filter.getName());
        } else {
            query.likeStrings(Role_.name, filter.getName(), true);
        }

        Collection<UUID> ownerUuidList = filter.getOwnerUuidList();

        // Owner filtering runs only when at least one owner uuid is given; CollectionUtils.isEmpty
        // treats both null and an empty collection as no filter.
        if (!CollectionUtils.isEmpty(ownerUuidList)) {
            List<Predicate> criteriaList = new ArrayList<>();

            // The subquery selects roles joined through Role.owners to any listed actor, and the
            // outer query then tests its own role uuid against that set.
            Subquery<Role> subQuery = query.criteriaQuery.subquery(Role.class);
            Root<Role> fromRole = subQuery.from(Role.class);
            subQuery.select(fromRole);

            ListJoin<Role, Actor> join = fromRole.join(Role_.owners);
            // One owner uses plain equality instead of an IN list; both forms select the same
            // roles.
            if (ownerUuidList.size() == 1) {
                subQuery.where(query.criteriaBuilder.equal(join.get(Actor_.uuid), ownerUuidList.iterator().next()));
            } else {
                subQuery.where(join.get(Actor_.uuid).in(ownerUuidList));
            }

            // A null isAssignedToSpecifiedActor counts as true, so by default the result keeps
            // roles owned by a listed actor; false keeps only roles none of them own.
            if ((Boolean) ObjectUtils.defaultIfNull(filter.isAssignedToSpecifiedActor(), true)){
                criteriaList.add(query.root.get(Role_.uuid).in(subQuery));
            }
            else {
                criteriaList.add(query.root.get(Role_.uuid).in(subQuery).not());
            }

            // criteriaList holds exactly one predicate here, so the or wraps just that one before
            // it joins the query's other predicates.
            query.predicateList.add(query.criteriaBuilder.or(criteriaList.toArray(new Predicate[0])));

        }

        // Each ignored name adds its own not-equal predicate, e.g. two ignored names exclude both
        // roles.
        if (!CollectionUtils.isEmpty(filter.getRoleIgnoreList())){
            for (String roleName: filter.getRoleIgnoreList()){
                query.notEqualValues(Role_.name, roleName);
            }
        }

        return query.getPageResult(PageRequestUtils.newPageRequest(filter));
    }
    @Override
    public int updateRoleUuid(UUID oldRoleUuid, UUID newRoleUuid) {
        // The statement is native SQL on the role table and skips loading entities; executeUpdate
        // returns the affected row count, which is 0 when no role has oldRoleUuid.
        Query query = entityManager.createNamedQuery("updateRoleUuid", Role.class)
                .setParameter("oldRoleUuid", oldRoleUuid)
                .setParameter("newRoleUuid", newRoleUuid);
        return query.executeUpdate();
    }

}
