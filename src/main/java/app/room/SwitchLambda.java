/*
 * Holds four arguments and a changed-flags int. When called with a Composer, it runs one
 * composable function chosen by kind, passing those arguments in that function's order. Each
 * branch unboxes or checks the incoming int without using its value, and derives the flags it
 * passes on from the stored int through updateChangedFlags. Five typed constructors fix the kind
 * and spread their arguments over the four Object slots, while the general constructor takes the
 * kind as its last argument. Slot names do not follow argument order, so each branch casts the
 * slots to what its target expects.
 */
package app.room;

import app.admin.AdminBannerEditor;
import app.admin.AdminState;
import app.admin.AdminViewModel;
import app.admin.ProductSelectionKt;
import app.agency.AgencyScreens;
import app.agency.AgencyUiState;
import app.chat.CallScreen;
import app.chat.CallState;
import app.family.StoreScreenKt;
import app.feed.HomeScreens;
import app.frame.store.HistoryItemRow;
import app.login.ChatScreenBase;
import app.nav.AppNavigator;
import app.okey.OkeyTableScreen;
import app.room3.RoomScreenKt;
import app.room3.RoomUiState;
import app.ui.cp.CpUiUtils;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CpDto;
import com.pelvalin.app.data.net.OkeySeatView;
import com.pelvalin.app.data.net.StoreItemDto;
import com.pelvalin.app.data.net.WithdrawalConfigDto;

import java.util.List;

public final class SwitchLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke. Any value without an explicit case, including one passed to the
     * general constructor, goes to the default branch and its OkeyTableScreen.renderRequestSheet
     * call.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind; for example, kind 5 keeps the AppState here and
     * its string in first.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    /**
     * The int passed in at construction. Every branch forwards it with the low bit set, as changed
     * | 1, through updateChangedFlags.
     */
    public final int changed;

    /**
     * Kind 5 stores the AppState in second and the string in first; its branch passes second
     * before first to ProductDetailSheet.
     */
    public SwitchLambda(AppState appState, String string, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int n) {
        this.kind = 5;
        this.second = appState;
        this.first = string;
        this.third = function0;
        this.fourth = function1;
        this.changed = n;
    }

    /**
     * Kind 1 keeps the ImageVector in third, and its branch hands it to b_2.q as the first
     * argument, followed by first, second and fourth.
     */
    public SwitchLambda(androidx.compose.ui.graphics.vector.ImageVector composeCache, String string, String string2, kotlin.jvm.functions.Function0 function0, int n) {
        this.kind = 1;
        this.third = composeCache;
        this.first = string;
        this.second = string2;
        this.fourth = function0;
        this.changed = n;
    }

    /**
     * Kind 4 puts both strings in first and second and their Function1 values in third and fourth;
     * its branch passes them interleaved.
     */
    public SwitchLambda(String string, kotlin.jvm.functions.Function1 function1, String string2, kotlin.jvm.functions.Function1 function12, int n) {
        this.kind = 4;
        this.first = string;
        this.third = function1;
        this.second = string2;
        this.fourth = function12;
        this.changed = n;
    }

    /**
     * Kind 11 keeps the Modifier in fourth and the Dp in third; its branch swaps them back for
     * OptionGrid.
     */
    public SwitchLambda(String string, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier2, androidx.compose.ui.unit.Dp optionStyle, int n) {
        this.kind = 11;
        this.first = string;
        this.second = function1;
        this.fourth = modifier2;
        this.third = optionStyle;
        this.changed = n;
    }

    /**
     * Kind 2 stores the Long in second, the WithdrawalConfigDto in third and the string in first,
     * and its branch passes them in constructor order.
     */
    public SwitchLambda(Long l, WithdrawalConfigDto withdrawalConfigDto, String string, kotlin.jvm.functions.Function0 function0, int n) {
        this.kind = 2;
        this.second = l;
        this.third = withdrawalConfigDto;
        this.first = string;
        this.fourth = function0;
        this.changed = n;
    }

    /**
     * Fills the slots in parameter order and takes n2 as the kind. The caller must supply objects
     * matching that kind's casts, otherwise invoke throws ClassCastException for a mismatched
     * non-null slot.
     */
    public SwitchLambda(Object object, Object object2, Object object3, Object object4, int n, int n2) {
        this.kind = n2;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                // The incoming int is unboxed but not used. The stored flags get bit 0 set before
                // updateChangedFlags; for example, a stored 6 becomes 7.
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                android.support.v4.media.session.b_2.q((androidx.compose.ui.graphics.vector.ImageVector)this.third, (String)this.first, (String)this.second, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Slots go straight through in order: CpDto, Long, a Function1 callback and a
                // Function0 callback.
                CpUiUtils.CpStatusBanner((CpDto)this.first, (Long)this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The CallState is followed by three Function0 slots, passed in slot order.
                CallScreen.Render((CallState)this.first, (kotlin.jvm.functions.Function0)this.second, (kotlin.jvm.functions.Function0)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).getClass();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes the AppState and AppNavigator, then two Function1 slots, in slot order.
                HomeScreens.HomeScreen((AppState)this.first, (AppNavigator)this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function1)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Also handles every kind without a case, so any such kind renders the request
                // sheet with whatever the slots hold, subject to these casts.
                OkeyTableScreen.renderRequestSheet((OkeySeatView)this.first, (List)this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes the RoomUiState and a Function0, then two Function1 slots, in order.
                RoomScreenKt.DualActionRow((RoomUiState)this.first, (kotlin.jvm.functions.Function0)this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function1)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes the AdminState and AdminViewModel followed by two Function1 slots.
                AdminBannerEditor.AdminDashboardContent((AdminState)this.first, (AdminViewModel)this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function1)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here third is cast to Function2 rather than Function1.
                AgencyScreens.AgencySearchField((AgencyUiState)this.first, (kotlin.jvm.functions.Function1)this.second, (kotlin.jvm.functions.Function2)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).getClass();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both first and second must hold StoreItemDto values or null, followed by two
                // Function0 callbacks.
                StoreScreenKt.drawVipCard((StoreItemDto)this.first, (StoreItemDto)this.second, (kotlin.jvm.functions.Function0)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes the same RoomUiState layout as kind 14, but with Function0 in fourth
                // instead of Function1.
                RoomScreenKt.showPkBattle((RoomUiState)this.first, (kotlin.jvm.functions.Function0)this.second, (kotlin.jvm.functions.Function1)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes second before first, undoing the order the kind 5 constructor used.
                ProductSelectionKt.ProductDetailSheet((AppState)this.second, (String)this.first, (kotlin.jvm.functions.Function0)this.third, (kotlin.jvm.functions.Function1)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).getClass();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes fourth (Modifier) before third (Dp) to match OptionGrid's parameter
                // order.
                CpUiUtils.OptionGrid((String)this.first, (kotlin.jvm.functions.Function1)this.second, (androidx.compose.ui.Modifier)this.fourth, (androidx.compose.ui.unit.Dp)this.third, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes three strings and a Function0 in slot order.
                RoomScreenKt.TitledCard((String)this.first, (String)this.second, (String)this.third, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).getClass();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes three strings and then a Modifier in slot order to
                // ReportUiKt.ErrorMessage.
                ReportUiKt.ErrorMessage((String)this.first, (String)this.second, (String)this.third, (androidx.compose.ui.Modifier)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).getClass();
                // In this branch bit 0 is set after updateChangedFlags rather than before. The
                // result goes to the stored ComposableLambdaImpl, which is invoked with the other
                // slots as Long, Integer and Integer.
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                int n2 = n;
                ((androidx.compose.runtime.internal.ComposableLambdaImpl)this.first).invoke((Long)this.second, (Integer)this.third, (Integer)this.fourth, composer, n2);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes second, third, first and fourth, which is the constructor's own parameter
                // order.
                HistoryItemRow.withdrawRow((Long)this.second, (WithdrawalConfigDto)this.third, (String)this.first, (kotlin.jvm.functions.Function0)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).getClass();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int n3 = n;
                String string = (String)this.first;
                androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda = (androidx.compose.runtime.internal.ComposableLambdaImpl)this.fourth;
                // fourth holds a ComposableLambdaImpl, which is handed to ScreenHeader as its
                // Function2 argument.
                ChatScreenBase.ScreenHeader(string, (String)this.second, (kotlin.jvm.functions.Function0)this.third, (kotlin.jvm.functions.Function2) composableLambda, composer, n3);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                ((Number)object2).intValue();
                int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Passes first, third, second and fourth, so each string is followed by its own
                // Function1.
                ProductSelectionKt.InputFieldPair((String)this.first, (kotlin.jvm.functions.Function1)this.third, (String)this.second, (kotlin.jvm.functions.Function1)this.fourth, composer, n);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
