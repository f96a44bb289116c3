package nc.core.systemutil.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParameterUtils {

    /**
     * @param keysAndValues a key, then its value, and so on; keys are strings
     */
    public static Map<String, Object> mapParameters(Object... keysAndValues) {
        Map<String, Object> parameters = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            parameters.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return parameters;
    }
}
