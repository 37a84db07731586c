/*
 * Holds up to eight arguments and replays one of three composable calls when Compose invokes it
 * with a Composer and an Integer. Each constructor fixes kind at 0, 1 or 2 and spreads its
 * arguments over the slots first to eighth, not always in parameter order. invoke reads each slot
 * back with the cast its target expects, so the slots must be filled only by the constructor of
 * the matching kind. The Integer is only null-checked, and each call gets the stored changed value
 * adjusted through updateChangedFlags.
 */
package app.admin;

import app.family.StoreScreenKt;
import com.pelvalin.app.data.net.AdminBotsView;
import com.pelvalin.app.data.net.StoreItemDto;

public final class ComposableInvoker implements kotlin.jvm.functions.Function2 {
    /**
     * Slot types depend on kind: eighth, for instance, holds a Function4 for kind 0, a Boolean for
     * kind 1 and a Function0 for kind 2.
     */
    public final Object eighth;
    public final Object fifth;
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final int kind;
    public final Object seventh;
    public final Object sixth;
    public final Object third;
    public final int changed;

    /**
     * Kind 0 stores function1 in seventh, function0 in sixth, function4 in eighth, and the last
     * three callbacks in third, fourth and fifth. Case 0 maps them back to parameter order.
     */
    public ComposableInvoker(BotsAdminState botsAdminState, AdminBotsView adminBotsView, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function4 function4, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, int i) {
        this.kind = 0;
        this.first = botsAdminState;
        this.second = adminBotsView;
        this.seventh = function1;
        this.sixth = function0;
        this.eighth = function4;
        this.third = function12;
        this.fourth = function13;
        this.fifth = function14;
        this.changed = i;
    }

    /**
     * Kind 1 puts str2 in seventh and str3 to str6 in third to sixth; case 1 passes the six
     * strings to the lambda in this constructor's parameter order.
     */
    public ComposableInvoker(androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, String str, String str2, String str3, String str4, String str5, String str6, Boolean bool, int i) {
        this.kind = 1;
        this.first = composableLambda;
        this.second = str;
        this.seventh = str2;
        this.third = str3;
        this.fourth = str4;
        this.fifth = str5;
        this.sixth = str6;
        this.eighth = bool;
        this.changed = i;
    }

    /**
     * The only constructor whose slots follow parameter order from first to eighth.
     */
    public ComposableInvoker(StoreItemDto storeItemDto, StoreItemDto storeItemDto2, String str, String str2, androidx.compose.ui.Modifier modifier2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function02, int i) {
        this.kind = 2;
        this.first = storeItemDto;
        this.second = storeItemDto2;
        this.third = str;
        this.fourth = str2;
        this.fifth = modifier2;
        this.sixth = function0;
        this.seventh = function1;
        this.eighth = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of changed is forced on before updateChangedFlags.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.fourth;
                kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) this.fifth;
                BotDispatchScreen.BotDispatchPanel((BotsAdminState) this.first, (AdminBotsView) this.second, (kotlin.jvm.functions.Function1) this.seventh, (kotlin.jvm.functions.Function0) this.sixth, (kotlin.jvm.functions.Function4) this.eighth, (kotlin.jvm.functions.Function1) this.third, function13, function14, composer, changed);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The 1 is ORed into the result of updateChangedFlags, not into its input: for a
                // stored 4, the lambda gets updateChangedFlags(4) | 1.
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                Boolean bool = (Boolean) this.eighth;
                ((androidx.compose.runtime.internal.ComposableLambdaImpl) this.first).invoke((String) this.second, (String) this.seventh, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, bool, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 and 1 lands here and draws a store item.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StoreItemDto storeItemDto2 = (StoreItemDto) this.first;
                String str = (String) this.third;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.seventh;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) this.eighth;
                StoreScreenKt.androidDrawStoreItem(storeItemDto2, (StoreItemDto) this.second, str, (String) this.fourth, (androidx.compose.ui.Modifier) this.fifth, (kotlin.jvm.functions.Function0) this.sixth, function1, function0, composer3, changed3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
