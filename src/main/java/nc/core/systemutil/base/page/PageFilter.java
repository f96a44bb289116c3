/*
 * Holds the page number and size of a list request, defaulting to the first page of 20 items.
 */
package nc.core.systemutil.base.page;

/**
 * Paging of a list request; pages count from 1.
 */
public class PageFilter {
    private int page = 1;
    private int pageSize = 20;

    public int getPage() {
        return page;
    }

    /**
     * The setter takes any value, and PageRequestUtils rejects a page below 1.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
