package nc.core.systemutil.base.page;

/**
 * One page of a list: its number (from 1), its size and the count of all items.
 */
public class PagedList {
    private final int page;
    private final int pageSize;
    private final long totalCount;

    public PagedList(int page, int pageSize, long totalCount) {
        this.page = page;
        this.pageSize = pageSize;
        this.totalCount = totalCount;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
