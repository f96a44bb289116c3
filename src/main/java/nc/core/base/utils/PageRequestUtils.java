/*
 * Turns the paging of a list request into a Spring Data page request.
 */
package nc.core.base.utils;

import nc.core.systemutil.base.page.PageFilter;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

public class PageRequestUtils {

    public static Pageable newPageRequest(PageFilter filter) {
        // PageFilter counts pages from 1 and Spring Data counts from 0, so page 1 of size 20
        // becomes PageRequest.of(0, 20), and page 0 becomes -1, which PageRequest rejects.
        return PageRequest.of(filter.getPage() - 1, filter.getPageSize());
    }
}
