/*
 * Stores the arguments for one of twelve composable calls and replays that call when invoked with
 * a Composer and an Integer, always returning Unit. The int kind picks the call. The four Object
 * slots plus flag are reused across calls, so each constructor writes its arguments into whichever
 * slots the matching branch of invoke later casts them from. Every field is final, so an instance
 * replays the same call with the same arguments each time it runs.
 */
package app.room;

import app.admin.AdminBannerEditor;
import app.admin.ProductSelectionKt;
import app.agency.AgencyScreens;
import app.arena.ArenaInfo;
import app.arena.GameComposablesKt;
import app.arena.SeatSlice;
import app.okey.OkeyAnnouncedContentKt;
import app.room3.RedPacketComposables;
import app.room3.RocketUi;
import app.room3.RoomScreenKt;
import app.room3.RoomUiState;
import app.ui.user.AboutScreens;
import com.pelvalin.app.data.net.AdminUserDetail;
import com.pelvalin.app.data.net.GrabResponse;
import com.pelvalin.app.data.net.OrgApplicationDto;
import com.pelvalin.app.data.net.RedPacketDto;
import com.pelvalin.app.data.net.RocketAnnouncedEvent;
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent;

import java.util.List;

public final class ComposeDispatchA implements kotlin.jvm.functions.Function2 {
    // Selects which composable call invoke performs
    public final int kind;
    /**
     * Main model value for the call, for example a State, ImageVector, AdminUserDetail,
     * RedPacketDto or SeatSlice, cast back to its type by the selected branch.
     */
    public final Object first;
    /**
     * The only boolean argument; every branch passes it, though at a different position for each
     * callee.
     */
    public final boolean flag;
    /**
     * Holds a String, List, GrabResponse, ArenaInfo or Function0 depending on kind; kinds 4, 8 and
     * 10 read it as the Function0 action.
     */
    public final Object second;
    /**
     * Usually the callback slot, but kinds 1 and 6 read it as a String.
     */
    public final Object third;
    /**
     * A Modifier for kinds 0, 2, 5, 8, 9 and 10, and a Function0, Function1 or Function3 for the
     * rest.
     */
    public final Object fourth;
    /**
     * Compose changed bitmask captured at construction; invoke ORs 1 into it and passes the result
     * through updateChangedFlags.
     */
    public final int changed;

    /**
     * Fixes kind 3: the label goes into second and the Function3 content into fourth, the order
     * UserDetailSheet receives them in.
     */
    public ComposeDispatchA(AdminUserDetail user, boolean flag, String label, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function3 content, int changed) {
        this.kind = 3;
        this.first = user;
        this.flag = flag;
        this.second = label;
        this.third = action;
        this.fourth = content;
        this.changed = changed;
    }

    /**
     * Puts the Modifier in fourth and the callback in third, the layout that kinds 0, 2 and 9
     * read. The caller must pass a kind whose branch casts these slots to the stored types; a
     * non-null value of the wrong type makes invoke throw ClassCastException.
     */
    public ComposeDispatchA(Object first, Object second, androidx.compose.ui.Modifier modifier, boolean flag, kotlin.Function callback, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.fourth = modifier;
        this.flag = flag;
        this.third = callback;
        this.changed = changed;
    }

    /**
     * Stores the callback and fourth as given; kind 7 reads them as two Function0 actions and the
     * default branch as two Function1 callbacks.
     */
    public ComposeDispatchA(Object first, Object second, boolean flag, kotlin.Function callback, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = callback;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * The two strings go into second and third and the action into fourth, as kinds 1 and 6 read
     * them; first is an ImageVector for kind 1 and a String for kind 6.
     */
    public ComposeDispatchA(Object first, String text, String otherText, boolean flag, kotlin.jvm.functions.Function0 action, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = text;
        this.third = otherText;
        this.flag = flag;
        this.fourth = action;
        this.changed = changed;
    }

    /**
     * Stores the Function1 in third and the Function0 in second, the reverse of their parameter
     * order, to match kinds 4, 8 and 10.
     */
    public ComposeDispatchA(Object first, boolean flag, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function0 action, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.third = callback;
        this.second = action;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes kind 5 for ProductImage, with the Modifier in fourth and the action in third.
     */
    public ComposeDispatchA(String text, String url, boolean flag, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action, int changed) {
        this.kind = 5;
        this.first = text;
        this.second = url;
        this.flag = flag;
        this.fourth = modifier;
        this.third = action;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Any kind outside 0 to 10, negatives included, falls through to the PlayerSeat branch.
        switch (this.kind) {
            case 0: {
                // Every branch casts obj to Composer and unboxes the Integer without using its
                // value; a null there throws NullPointerException.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets the lowest bit: a stored changed of 6 reaches updateChangedFlags as
                // 7, and a stored 7 stays 7.
                android.support.v4.media.session.b_2.o((androidx.compose.runtime.State) this.first, (androidx.compose.runtime.State) this.second, this.flag, (kotlin.jvm.functions.Function1) this.third, (androidx.compose.ui.Modifier) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.r((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, (String) this.third, this.flag, (kotlin.jvm.functions.Function0) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Fourth, the Modifier, is passed before flag, and third, the callback, after it.
                AboutScreens.gradientBanner((String) this.first, (List) this.second, (androidx.compose.ui.Modifier) this.fourth, this.flag, (kotlin.jvm.functions.Function0) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AdminBannerEditor.UserDetailSheet((AdminUserDetail) this.first, this.flag, (String) this.second, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function3) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Third, the Function1, goes before second, the Function0, which is why the
                // constructor that fills them swaps them.
                android.support.v4.media.session.b_2.a((OrgApplicationDto) this.first, this.flag, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.second, (kotlin.jvm.functions.Function0) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                ProductSelectionKt.ProductImage((String) this.first, (String) this.second, this.flag, (androidx.compose.ui.Modifier) this.fourth, (kotlin.jvm.functions.Function0) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // First, second and third are all cast to String here.
                AgencyScreens.PendingRequestCard((String) this.first, (String) this.second, (String) this.third, this.flag, (kotlin.jvm.functions.Function0) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                RedPacketComposables.RedPacketDialog((RedPacketDto) this.first, (GrabResponse) this.second, this.flag, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function0) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                RocketUi.showAnnouncement((RocketAnnouncedEvent) this.first, this.flag, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The Function3 in third is passed last, after flag.
                RoomScreenKt.RoomViewersPanel((RoomUiState) this.first, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, this.flag, (kotlin.jvm.functions.Function3) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                OkeyAnnouncedContentKt.showAnnouncedEvent((OkeyAnnouncedEvent) this.first, this.flag, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function0) this.second, (androidx.compose.ui.Modifier) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Both third and fourth must hold Function1 values here.
                GameComposablesKt.PlayerSeat((SeatSlice) this.first, (ArenaInfo) this.second, this.flag, (kotlin.jvm.functions.Function1) this.third, (kotlin.jvm.functions.Function1) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
