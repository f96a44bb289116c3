package nc.core.base.services.impl;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import nc.core.util.configs.AuthenticationToken;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Gives services the caller of the current request.
 */
public abstract class AbstractServiceImpl {

    @Autowired
    private AuthenticationToken authenticationToken;

    /**
     * @return the caller's uuid, or null when there is no caller
     */
    protected UUID getUserUuid() {
        return authenticationToken.getUserUuid();
    }

    /**
     * @return the owners the caller acts as: its own uuid, or none
     */
    protected List<UUID> getOwnerUuidList() {
        UUID userUuid = getUserUuid();
        return userUuid == null ? Collections.emptyList() : Collections.singletonList(userUuid);
    }
}
