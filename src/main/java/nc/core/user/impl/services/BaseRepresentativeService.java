/*
 * Declares the representative operations, generic over the entity, its details form, the paged
 * list type and the filter type, so each implementation can bind its own. It covers lookup by
 * identity provider and login, save, delete, filtered listing, fetching an active entity or a
 * details view by uuid, and status change. Most operations take a checkPermissions flag.
 */
package nc.core.user.impl.services;

import java.util.List;
import java.util.UUID;

import nc.core.systemutil.base.page.PagedList;
import nc.core.user.impl.entity.BaseRepresentative;
import nc.core.user.util.domain.representative.BaseRepresentativeDetails;
import nc.core.user.util.domain.representative.RepresentativeFilter;
import nc.core.util.enums.IdentityProviderEnum;
import nc.core.util.enums.ResourceStatusEnum;

public interface BaseRepresentativeService<TRepresentative extends BaseRepresentative, TRepresentativeDetails extends BaseRepresentativeDetails, TRepresentativeList extends PagedList, TRepresentativeFilter extends RepresentativeFilter> {
    List<TRepresentativeDetails> listByLogin(IdentityProviderEnum identityProviderEnum, String login);

    TRepresentativeDetails save(TRepresentativeDetails representativeDetails, boolean checkPermissions);

    void delete(UUID representativeUuid, boolean checkPermissions);

    TRepresentativeList list(TRepresentativeFilter representativeFilter);

    /**
     * This returns the entity type. The get method below returns the details type.
     */
    TRepresentative getActiveRepresentative(UUID representativeUuid);

    TRepresentativeDetails get(UUID representativeUuid, boolean checkPermissions);

    void changeRepresentativeStatus(UUID representativeUuid, ResourceStatusEnum resourceStatusEnum, boolean checkPermissions);
}
