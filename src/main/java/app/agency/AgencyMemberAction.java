/*
 * Runs one of three tap actions chosen by kind, and the roles of owner and member change with it.
 * Kind 0 expects an AgencyViewModel and an AgencyMemberDto, kind 1 an OrgApplicationDto and an
 * AppNavigator, and other kinds a SnapshotStateList and a PhoneMusicTrack. Passing other types for
 * a kind throws ClassCastException in invoke.
 */
package app.agency;

import app.nav.AppNavigator;
import app.room3.PhoneMusicTrack;
import com.pelvalin.app.data.net.AgencyMemberDto;
import com.pelvalin.app.data.net.OrgApplicationDto;

/**
 * Click callback for agency member and application rows and for toggling a
 * track in a selection.
 */
public final class AgencyMemberAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object member;
    public final boolean selected;
    public final Object owner;

    public AgencyMemberAction(int kind, Object owner, Object member, boolean selected)
    {
        this.kind = kind;
        this.selected = selected;
        this.owner = owner;
        this.member = member;
    }

    @Override
    public final kotlin.Unit invoke()
    {
        switch (kind) {
            case 0: // '\0'
                AgencyMemberDto agencymemberdto = (AgencyMemberDto)member;
                AgencyViewModel agencyviewmodel = (AgencyViewModel)owner;
                boolean isAssistant = selected;
                String name = agencymemberdto.getDisplayName();
                // When selected is true the member is removed. When it is false the member is
                // promoted to assistant, but only if the view model has an agency id; otherwise
                // nothing happens.
                if(isAssistant) {
                    agencyviewmodel.removeMember(agencymemberdto.getUserId(), name);
                } else {
                    Long agencyId = agencyviewmodel.getAgencyId();
                    if(agencyId != null) {
                        // The id is unboxed once so the lambda captures a plain long; the message
                        // text includes the member's display name.
                        long id = agencyId.longValue();
                        agencyviewmodel.runUpdate(name + " artık ajans asistanı — başvuruları onaylayabilir", null, (kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) continuation -> AddAssistantCoroutineKt.addAssistant(agencyviewmodel, id, agencymemberdto, continuation));
                    }
                }
                break;

            case 1: // '\001'
                boolean toFamily = selected;
                AppNavigator appnavigator = (AppNavigator)member;
                // Family id takes precedence over result id. For example, familyId null and
                // resultId 42 opens family 42, while with both null the "families" route opens
                // instead.
                if(toFamily) {
                    OrgApplicationDto orgapplicationdto = (OrgApplicationDto)owner;
                    Number number = orgapplicationdto.getFamilyId();
                    if(number == null)
                        number = orgapplicationdto.getResultId();
                    if(number != null)
                        appnavigator.openFamily(number.longValue());
                    else
                        appnavigator.getNavigator().navigate("families", null, null);
                } else {
                    appnavigator.openAgency();
                }
                break;

            default:
                boolean isSelected = selected;
                PhoneMusicTrack phonemusictrack = (PhoneMusicTrack)member;
                androidx.compose.runtime.snapshots.SnapshotStateList selection = (androidx.compose.runtime.snapshots.SnapshotStateList)owner;
                // A true selected means the uri is treated as already in the list, so it is
                // removed; otherwise it is appended without checking for an existing entry, so a
                // stale false can leave the same uri in the list twice.
                if(isSelected)
                    selection.remove(phonemusictrack.getUri());
                else
                    selection.add(phonemusictrack.getUri());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
