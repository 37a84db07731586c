/*
 * A recomposition callback for three unrelated screens, chosen by which constructor built it. Each
 * constructor fixes __kind and stores its arguments into the same generic fields, so a field such
 * as user holds a PublicUserDto, an AgencyRequestDto or a String depending on kind. invoke casts
 * the fields back to the types that kind stored and calls ProfileScreen, AgencySearchPanel or
 * PricedToggleCard. Each call gets the Composer it was given and the stored flags, with the low
 * bit set, passed through updateChangedFlags. A change that stores other types under a kind would
 * make these casts throw ClassCastException when invoke runs.
 */
package app.social;

import app.agency.AgencyScreens;
import app.agency.AgencyUiState;
import app.nav.AppNavigator;
import app.notifications.NotificationUiKt;
import app.ui.user.ProfileScreenKt;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AgencyRequestDto;
import com.pelvalin.app.data.net.MeDto;
import com.pelvalin.app.data.net.PublicUserDto;

import java.util.List;

public final class RoomMemberTask implements kotlin.jvm.functions.Function2 {

    // selects which composable invoke() renders
    public final int __kind;

    /**
     * Kind 0: every argument is forwarded in this order to ProfileScreen (app.ui.user).
     */
    public RoomMemberTask(AppState context,
                          PublicUserDto user,
                          boolean flag,
                          MeDto payload,
                          Integer extra,
                          kotlin.jvm.functions.Function0 onSuccess,
                          kotlin.jvm.functions.Function0 onFailure,
                          AppNavigator listener,
                          UserViewModel onUpdate,
                          int flags) {
        // invoke uses this value alone to decide how every Object field is cast back.
        this.__kind = 0;
        this.context = context;
        this.user = user;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.listener = listener;
        this.onUpdate = onUpdate;
        this.flags = flags;
    }

    /**
     * Kind 1 forwards its arguments to AgencyScreens.AgencySearchPanel in constructor order. The
     * AgencyRequestDto is kept in user, the Function1 callbacks in payload, listener and onUpdate,
     * and the Function2 in extra.
     */
    public RoomMemberTask(AgencyUiState context,
                          boolean flag,
                          kotlin.jvm.functions.Function0 onSuccess,
                          AgencyRequestDto user,
                          kotlin.jvm.functions.Function1 payload,
                          kotlin.jvm.functions.Function0 onFailure,
                          kotlin.jvm.functions.Function2 extra,
                          kotlin.jvm.functions.Function1 listener,
                          kotlin.jvm.functions.Function1 onUpdate,
                          int flags) {
        this.__kind = 1;
        this.context = context;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.user = user;
        this.payload = payload;
        this.onFailure = onFailure;
        this.extra = extra;
        this.listener = listener;
        this.onUpdate = onUpdate;
        this.flags = flags;
    }

    /**
     * Kind 2: context, user and listener are strings and payload is a List. All go to
     * NotificationUiKt.PricedToggleCard (PrizeBadge) through the default branch.
     */
    public RoomMemberTask(String context,
                          String user,
                          Integer extra,
                          List payload,
                          String listener,
                          boolean flag,
                          kotlin.jvm.functions.Function0 onSuccess,
                          kotlin.jvm.functions.Function0 onFailure,
                          kotlin.jvm.functions.Function1 onUpdate,
                          int flags) {
        this.__kind = 2;
        this.context = context;
        this.user = user;
        this.extra = extra;
        this.payload = payload;
        this.listener = listener;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onUpdate = onUpdate;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is not read; each branch repeats the same Composer cast and flag
        // update and returns Unit.
        switch (this.__kind) {
            case 0: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // These casts cannot fail for kind 0, because only the first constructor sets that
                // kind, and its parameters have exactly these types.
                ProfileScreenKt.ProfileScreen((AppState) this.context,
                        (PublicUserDto) this.user,
                        this.flag,
                        (MeDto) this.payload,
                        (Integer) this.extra,
                        this.onSuccess,
                        this.onFailure,
                        (AppNavigator) this.listener,
                        (UserViewModel) this.onUpdate,
                        c,
                        i);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The argument order differs from the field order: onSuccess comes third and the
                // AgencyRequestDto from user fourth, matching the kind 1 constructor.
                AgencyScreens.AgencySearchPanel((AgencyUiState) this.context,
                        this.flag,
                        this.onSuccess,
                        (AgencyRequestDto) this.user,
                        (kotlin.jvm.functions.Function1) this.payload,
                        this.onFailure,
                        (kotlin.jvm.functions.Function2) this.extra,
                        (kotlin.jvm.functions.Function1) this.listener,
                        (kotlin.jvm.functions.Function1) this.onUpdate,
                        c,
                        i);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 2 is the only value left that any constructor sets, so this default branch
            // serves exactly that kind.
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NotificationUiKt.PricedToggleCard((String) this.context,
                        (String) this.user,
                        (Integer) this.extra,
                        (List) this.payload,
                        (String) this.listener,
                        this.flag,
                        this.onSuccess,
                        this.onFailure,
                        (kotlin.jvm.functions.Function1) this.onUpdate,
                        c,
                        i);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The runtime type depends on __kind: AppState for kind 0, AgencyUiState for kind 1 and String
     * for kind 2.
     */
    public final Object context;
    /**
     * Holds a PublicUserDto, an AgencyRequestDto or a String for kinds 0, 1 and 2.
     */
    public final Object user;
    /**
     * Holds a MeDto for kind 0, a Function1 for kind 1 and a List for kind 2.
     */
    public final Object payload;
    /**
     * Holds an AppNavigator, a Function1 or a String for kinds 0, 1 and 2.
     */
    public final Object listener;
    /**
     * Passed unchanged as the boolean argument of whichever screen the kind selects.
     */
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final kotlin.jvm.functions.Function0 onFailure;
    /**
     * Holds a UserViewModel for kind 0 and a Function1 for kinds 1 and 2.
     */
    public final Object onUpdate;
    /**
     * Compose change flags captured from the original call; invoke sets the low bit and normalizes
     * them before each call.
     */
    public final int flags;
    /**
     * Holds an Integer for kinds 0 and 2 and a Function2 for kind 1.
     */
    public final Object extra;
}
