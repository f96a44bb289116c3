/*
 * One page of results, with its paging figures inherited from PagedList and the items on it.
 */
package nc.core.systemutil.base.page;

import java.util.List;

public class PagedListWithDetails<T> extends PagedList {
    private final List<T> list;

    public PagedListWithDetails(int page, int pageSize, long totalCount, List<T> list) {
        super(page, pageSize, totalCount);
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }

    /**
     * A static form of getList, so it fits a Function from a paged list to its items.
     */
    public static <T> List<T> getList(PagedListWithDetails<T> pagedList) {
        return pagedList.getList();
    }
}
