package nc.core;

import java.sql.Types;

import org.hibernate.dialect.H2Dialect;

/**
 * Hibernate 5 stores a uuid in a BINARY column, which H2 2 pads to its full length, so that no
 * uuid matches its own value in a query. This dialect makes those columns variable-length.
 */
public class H2VarbinaryDialect extends H2Dialect {

    public H2VarbinaryDialect() {
        registerColumnType(Types.BINARY, "varbinary($l)");
    }
}
