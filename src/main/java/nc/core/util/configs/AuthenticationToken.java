/*
 * Stand-in for the identity provider's token, which this module does not rebuild: the caller of the
 * current request is the uuid in its userUuid header. Outside a request, or without the header,
 * there is no caller.
 */
package nc.core.util.configs;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
public class AuthenticationToken {
    public static final String USER_UUID_HEADER = "userUuid";

    /**
     * @return the caller's uuid, or null when there is no caller
     */
    public UUID getUserUuid() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (!(attributes instanceof ServletRequestAttributes)) {
            return null;
        }
        HttpServletRequest request = ((ServletRequestAttributes) attributes).getRequest();
        String userUuid = request.getHeader(USER_UUID_HEADER);
        return userUuid == null ? null : UUID.fromString(userUuid);
    }
}
