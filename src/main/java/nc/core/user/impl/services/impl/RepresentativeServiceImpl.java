/*
 * Reads a representative by uuid and returns it with its represented user's details, checking the
 * caller's VIEW right when asked. The caller's owner list comes from the request's authentication
 * token through AbstractServiceImpl. The user details come from the user service's mapping. Every
 * other operation throws a GEN_Unimplemented GeneralException naming this class. get runs in its
 * own read-only transaction.
 */
package nc.core.user.impl.services.impl;

import java.util.List;
import java.util.UUID;

import nc.core.base.services.impl.AbstractServiceImpl;
import nc.core.baseDb.annotations.TransactionalForThrowable;
import nc.core.baseDb.services.PermissionService;
import nc.core.systemutil.base.page.PagedListWithDetails;
import nc.core.systemutil.enums.AccessRightEnum;
import nc.core.user.impl.dao.RepresentativeDao;
import nc.core.user.impl.entity.Representative;
import nc.core.user.impl.services.BaseRepresentativeService;
import nc.core.user.util.domain.representative.BaseRepresentativeDetails;
import nc.core.user.util.domain.representative.RepresentativeFilter;
import nc.core.util.enums.IdentityProviderEnum;
import nc.core.util.enums.MessageCodes;
import nc.core.util.enums.ResourceStatusEnum;
import nc.core.util.exceptions.GeneralException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The program's representative service: get; the rest is left to the application built on this
 * module.
 */
@Service
@TransactionalForThrowable
public class RepresentativeServiceImpl extends AbstractServiceImpl implements BaseRepresentativeService<Representative,
        BaseRepresentativeDetails, PagedListWithDetails<BaseRepresentativeDetails>, RepresentativeFilter> {

    @Autowired
    private RepresentativeDao representativeDao;
    /**
     * Used only to map the represented user with getUserDetails.
     */
    @Autowired
    private DefaultUserServiceImpl userService;
    @Autowired
    private PermissionService permissionService;

    /**
     * @return the representative's details, or null when no representative has that uuid
     */
    @Override
    @Transactional(readOnly = true)
    public BaseRepresentativeDetails get(UUID representativeUuid, boolean checkPermissions) {
        // Spring Data's findById rejects a null uuid, so callers must pass one.
        Representative representative = representativeDao.findById(representativeUuid).orElse(null);
        if (representative == null) {
            return null;
        }
        // With checkPermissions false, any representative is returned to any caller.
        if (checkPermissions) {
            // With no caller the owner list is empty, so only a representative with no owner
            // passes.
            permissionService.throwIfNoResourcePermission(representative, getOwnerUuidList(), AccessRightEnum.VIEW);
        }
        // Copies the represented user's fields into UserDetails through the user service and pairs
        // them with the representative's uuid.
        return new BaseRepresentativeDetails(representative.getUuid(), userService.getUserDetails(representative.getRepresentedUser()));
    }

    @Override
    public List<BaseRepresentativeDetails> listByLogin(IdentityProviderEnum identityProviderEnum, String login) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public BaseRepresentativeDetails save(BaseRepresentativeDetails representativeDetails, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public void delete(UUID representativeUuid, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public PagedListWithDetails<BaseRepresentativeDetails> list(RepresentativeFilter representativeFilter) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public Representative getActiveRepresentative(UUID representativeUuid) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }

    @Override
    public void changeRepresentativeStatus(UUID representativeUuid, ResourceStatusEnum resourceStatusEnum, boolean checkPermissions) {
        throw new GeneralException(MessageCodes.GEN_Unimplemented, this.getClass().getCanonicalName());
    }
}
