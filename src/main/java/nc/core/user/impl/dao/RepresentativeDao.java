/*
 * Binds BaseRepresentativeDao to the program's Representative and Login types.
 */
package nc.core.user.impl.dao;

import nc.core.user.impl.entity.Login;
import nc.core.user.impl.entity.Representative;

public interface RepresentativeDao extends BaseRepresentativeDao<Representative, Login> {
}
