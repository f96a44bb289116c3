/*
 * Paging filter for representatives that adds no criteria beyond those of PageFilter.
 */
package nc.core.user.util.domain.representative;

import nc.core.systemutil.base.page.PageFilter;

public class RepresentativeFilter extends PageFilter {
}
