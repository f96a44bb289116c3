/*
 * Gives the current system time as a Timestamp for created and modified dates.
 */
package nc.core.systemutil.utils;

import java.sql.Timestamp;

public class DateUtils {

    public static Timestamp nowTimeStamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
