/*
 * Stores the arguments of one of eleven composable calls and replays that call when Compose
 * invokes it, as a Function2, with a Composer and an Integer. kind picks the target, and the four
 * untyped slots data, first, flag and second are cast to that target's parameter types. The
 * constructor used must therefore fill them with matching values, or invoke throws
 * ClassCastException. Each branch passes the stored changed value, ORed with 1 and run through
 * updateChangedFlags, as the target's last argument and returns Unit.
 */
package app.admin;

import app.agency.AgencyWidgetsKt;
import app.dialog.DialogHelpers;
import app.family.MomentAuthorUiKt;
import app.feature.CountryFlags;
import app.moments.ui.AppUtilsUncalled;
import app.okey.OkeyStateHolder;
import app.room3.RedPacketComposables;
import app.room3.RoomScreenKt;
import app.sound.SoundEffectManager;
import app.ui.cp.CpUiUtils;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminRiskItem;
import com.pelvalin.app.data.net.AgencyRequestDto;
import com.pelvalin.app.data.net.SupportMessageDto;

import java.util.List;

public final class AdminComposableCaller implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the leading argument of most targets: a DTO, a String, the AppState, an
     * OkeyStateHolder, or a Function0 for kind 9.
     */
    public final Object data;
    public final Object first;
    public final boolean flag;
    public final Object second;
    /**
     * The cases cover 0 to 9; any other value, negative ones included, runs the OkeyHost branch.
     */
    public final int kind;
    /**
     * Flags captured at construction and never changed; a stored 4 reaches updateChangedFlags as
     * 5.
     */
    public final int changed;

    /**
     * Fixes kind 3. second must be the kotlin.jvm.functions.Function2 that case 3 casts it to.
     */
    public AdminComposableCaller(AppState appState, String str, kotlin.jvm.functions.Function2 function2, boolean z, int i) {
        this.kind = 3;
        this.data = appState;
        this.first = str;
        this.second = function2;
        this.flag = z;
        this.changed = i;
    }

    /**
     * General constructor: i2 becomes kind and i becomes changed, and the three objects fill data,
     * first and second in that order.
     */
    public AdminComposableCaller(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.data = obj;
        this.flag = z;
        this.first = obj2;
        this.second = obj3;
        this.changed = i;
    }

    /**
     * For kind 6 the second String goes into second and the callback into first. Case 6 reads them
     * back so that platformRow still gets str, str2, z and function1 in parameter order.
     */
    public AdminComposableCaller(String str, String str2, boolean z, kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 6;
        this.data = str;
        this.second = str2;
        this.flag = z;
        this.first = function1;
        this.changed = i;
    }

    /**
     * For kind 8 the list goes into first and the Function0 into second, matching the casts in
     * case 8.
     */
    public AdminComposableCaller(String str, List list, boolean z, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 8;
        this.data = str;
        this.first = list;
        this.flag = z;
        this.second = function0;
        this.changed = i;
    }

    /**
     * Like the general constructor, but flag comes first and both function slots are typed as
     * kotlin.Function. They must still be the exact function interfaces the chosen case casts to,
     * such as Function0 in all three object slots for kind 9.
     */
    public AdminComposableCaller(boolean z, Object obj, kotlin.Function valueProvider, kotlin.Function valueProvider2, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.data = obj;
        this.first = valueProvider;
        this.second = valueProvider2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer. obj2 is cast to Integer and unboxed only, so its value goes
        // unused, but a null or a value of another type throws before the target runs.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdminCardsKt.SupportMessageCard((SupportMessageDto) this.data, this.flag, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function2) this.second, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AdminRefundScreensKt.RiskItemCard((AdminRiskItem) this.data, this.flag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProductSelectionKt.AudienceSelector(this.flag, (String) this.data, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second, composer3, changed3);
                return kotlin.Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The only target here that takes flag last, after the AppState, the String and
                // the Function2.
                DialogHelpers.showAction((AppState) this.data, (String) this.first, (kotlin.jvm.functions.Function2) this.second, this.flag, composer4, changed4);
                return kotlin.Unit.INSTANCE;
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AgencyWidgetsKt.InviteRequestCard((AgencyRequestDto) this.data, this.flag, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.second, composer5, changed5);
                return kotlin.Unit.INSTANCE;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CpUiUtils.ConfirmProposalDialog((String) this.data, this.flag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function2) this.second, composer6, changed6);
                return kotlin.Unit.INSTANCE;
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // second is read before first, undoing the swap made by the kind 6 constructor.
                MomentAuthorUiKt.platformRow((String) this.data, (String) this.second, this.flag, (kotlin.jvm.functions.Function1) this.first, composer7, changed7);
                return kotlin.Unit.INSTANCE;
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed8 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // first must hold a Boolean or null here, since the cast to Boolean lets null
                // through.
                CountryFlags.CountryChip((String) this.data, this.flag, (Boolean) this.first, (kotlin.jvm.functions.Function0) this.second, composer8, changed8);
                return kotlin.Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed9 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RedPacketComposables.GradientLabel((String) this.data, (List) this.first, this.flag, (kotlin.jvm.functions.Function0) this.second, composer9, changed9);
                return kotlin.Unit.INSTANCE;
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed10 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // flag leads here, and all three object slots must be Function0.
                RoomScreenKt.drawStyledBox(this.flag, (kotlin.jvm.functions.Function0) this.data, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer10, changed10);
                return kotlin.Unit.INSTANCE;
            // Reached for any kind outside 0 to 9, which then needs an OkeyStateHolder, a
            // SoundEffectManager and a SnackbarHostState in the slots.
            default:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changed11 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppUtilsUncalled.OkeyHost((OkeyStateHolder) this.data, this.flag, (SoundEffectManager) this.first, (androidx.compose.material3.SnackbarHostState) this.second, composer11, changed11);
                return kotlin.Unit.INSTANCE;
        }
    }
}
