/*
 * Packages the arguments of one of three composable calls so that the call can be repeated later
 * as a two-argument function of a Composer and an Integer. Each constructor fixes `variant` and
 * spreads its arguments over shared fields. invoke casts the fields back and calls
 * AdminScreens.AdminFamilyCard, AgencyScreens.AgencyCard or MomentScreenKt.SocialField with them,
 * followed by the composer and recomputed flags.
 */
package app.admin;

import app.agency.AgencyScreens;
import app.moments.ui.MomentScreenKt;
import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.AdminFamilyDto;
import com.pelvalin.app.data.net.AgencyDto;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Three row renderers share fields. `callback` holds a Function1 for variants 0 and 2, and an
 * kotlin.jvm.functions.Function3 for variant 1. `thirdArg` is a Function0 except in variant 2, where it is an androidx.compose.ui.Modifier.
 */
public final class ActionDialogLambda implements Function2 {
    public final int variant;
    public final Object item;
    public final boolean enabled;
    public final Function callback;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changed;

    /**
     * Variant 0 stores its arguments in the fields in the same order that AdminFamilyCard takes
     * them, so invoke can pass callback, firstArg, secondArg and thirdArg straight through.
     */
    public ActionDialogLambda(AdminFamilyDto adminFamilyDto, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 0;
        this.item = adminFamilyDto;
        this.enabled = z;
        this.callback = function1;
        this.firstArg = function0;
        this.secondArg = function02;
        this.thirdArg = function03;
        this.changed = i;
    }

    /**
     * Variant 1 stores function0 in firstArg and the kotlin.jvm.functions.Function3 in callback. That is the reverse of
     * the slots variant 0 uses for its Function1 and first Function0.
     */
    public ActionDialogLambda(AgencyDto agencyDto, boolean z, Function0 function0, kotlin.jvm.functions.Function3 function3, Function0 function02, Function0 function03, int i) {
        this.variant = 1;
        this.item = agencyDto;
        this.enabled = z;
        this.firstArg = function0;
        this.callback = function3;
        this.secondArg = function02;
        this.thirdArg = function03;
        this.changed = i;
    }

    /**
     * Variant 2 keeps three strings, the first in item and the other two in firstArg and
     * secondArg. The boolean goes to enabled even though it comes fourth here.
     */
    public ActionDialogLambda(String str, String str2, String str3, boolean z, Function1 function1, androidx.compose.ui.Modifier modifier, int i) {
        this.variant = 2;
        this.item = str;
        this.firstArg = str2;
        this.secondArg = str3;
        this.enabled = z;
        this.callback = function1;
        this.thirdArg = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are matched. The default branch serves variant 2, and its casts hold
        // because that constructor stores Strings in item, firstArg and secondArg, and a Modifier
        // in thirdArg.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored `changed` flags get bit 0 set and go through updateChangedFlags
                // before the call. The Integer argument is read only for its cast and null check,
                // and is otherwise ignored.
                AdminScreens.AdminFamilyCard((AdminFamilyDto) this.item, this.enabled, (Function1) this.callback, (Function0) this.firstArg, (Function0) this.secondArg, (Function0) this.thirdArg, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                AgencyScreens.AgencyCard((AgencyDto) this.item, this.enabled, (Function0) this.firstArg, (kotlin.jvm.functions.Function3) this.callback, (Function0) this.secondArg, (Function0) this.thirdArg, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MomentScreenKt.SocialField((String) this.item, (String) this.firstArg, (String) this.secondArg, this.enabled, (Function1) this.callback, (androidx.compose.ui.Modifier) this.thirdArg, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
