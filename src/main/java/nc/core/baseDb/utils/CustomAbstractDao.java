/*
 * Lets hand-written daos build paged criteria queries over T. A CustomQuery is made for one
 * search, and each condition method appends a predicate to it. getPageResult then ANDs them all,
 * reads one page and counts every match. The injected entity manager is shared by the dao's
 * queries, while each CustomQuery holds its own builder, query and root.
 */
package nc.core.baseDb.utils;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;
import javax.persistence.metamodel.SingularAttribute;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.Pageable;

/**
 * Base of the hand written daos: builds criteria queries of anded predicates over T.
 */
public abstract class CustomAbstractDao<T> {

    /**
     * A transaction-scoped entity manager injected by the container, so the queries run in the
     * caller's transaction.
     */
    @PersistenceContext
    private EntityManager entityManager;

    /**
     * A query over T. Each condition adds nothing when its value is null.
     */
    public class CustomQuery {
        public final CriteriaBuilder criteriaBuilder;
        public final CriteriaQuery<T> criteriaQuery;
        public final Root<T> root;
        public final List<Predicate> predicateList = new ArrayList<>();
        private final EntityManager entityManager;

        /**
         * Takes the entity manager from the given dao, then opens a query selecting entityClass
         * and rooted at it.
         */
        public CustomQuery(CustomAbstractDao<T> dao, Class<T> entityClass) {
            entityManager = dao.entityManager;
            criteriaBuilder = entityManager.getCriteriaBuilder();
            criteriaQuery = criteriaBuilder.createQuery(entityClass);
            root = criteriaQuery.from(entityClass);
        }

        /**
         * The attribute holds the value anywhere in its text.
         */
        public void likeStrings(SingularAttribute<? super T, String> attribute, String value, boolean ignoreCase) {
            if (value != null) {
                if (ignoreCase) {
                    // Lowers both the column and the value, so "Ab" matches a stored "xaBy".
                    // Without the ignoreCase flag, the match is as case-sensitive as the database
                    // comparison.
                    predicateList.add(criteriaBuilder.like(criteriaBuilder.lower(root.get(attribute)), "%" + value.toLowerCase() + "%"));
                } else {
                    predicateList.add(criteriaBuilder.like(root.get(attribute), "%" + value + "%"));
                }
            }
        }

        public <V> void equalValues(SingularAttribute<? super T, V> attribute, V value) {
            if (value != null) {
                // A null value adds no condition; it does not test for IS NULL.
                predicateList.add(criteriaBuilder.equal(root.get(attribute), value));
            }
        }

        public <V> void notEqualValues(SingularAttribute<? super T, V> attribute, V value) {
            if (value != null) {
                predicateList.add(criteriaBuilder.notEqual(root.get(attribute), value));
            }
        }

        /**
         * @return the page of the rows that meet every predicate, and their count
         */
        @SuppressWarnings("unchecked")
        public Page<T> getPageResult(Pageable pageable) {
            // With no predicates the where clause is empty and every row matches.
            criteriaQuery.where(predicateList.toArray(new Predicate[0]));
            // The offset is the page index times the page size, so index 2 of size 20 skips 40
            // rows and reads up to 20.
            List<T> content = entityManager.createQuery(criteriaQuery.select(root))
                    .setFirstResult((int) pageable.getOffset())
                    .setMaxResults(pageable.getPageSize())
                    .getResultList();
            // The same query counts, so the predicates keep their root.
            CriteriaQuery<Long> countQuery = (CriteriaQuery<Long>) (CriteriaQuery<?>) criteriaQuery;
            // Re-selecting count(root) on the same query keeps the where clause set above, so the
            // total counts exactly the rows the page was drawn from.
            Long total = entityManager.createQuery(countQuery.select(criteriaBuilder.count(root))).getSingleResult();
            // The total lets the page report the count of all matching rows, not only those on
            // this page.
            return new PageImpl<>(content, pageable, total);
        }
    }
}
