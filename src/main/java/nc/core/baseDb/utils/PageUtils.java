/*
 * Turns Spring Data pages into the program's paged lists, which count pages from 1.
 */
package nc.core.baseDb.utils;

import java.util.ArrayList;
import java.util.function.Function;
import java.util.stream.Collectors;

import nc.core.systemutil.base.page.PagedListWithDetails;

import org.springframework.data.domain.Page;

public class PageUtils {

    public static <T> PagedListWithDetails<T> newEmptyPagedList() {
        // Page 1 with size 0, a total of 0 and a new modifiable empty list.
        return new PagedListWithDetails<>(1, 0, 0, new ArrayList<>());
    }

    public static <E, T> PagedListWithDetails<T> newPagedListWithDetails(Page<E> page, Function<E, T> toDetails) {
        // Spring's page index counts from 0, so index 0 becomes page 1; each entity is mapped to
        // its details in order.
        return new PagedListWithDetails<>(page.getNumber() + 1, page.getSize(), page.getTotalElements(),
                page.getContent().stream().map(toDetails).collect(Collectors.toList()));
    }
}
