/*
 * Stores the arguments of either AdminScreens.ReasonDialog or AdminScreens.AdminAgencyCard and
 * replays that call when invoked with a Composer and an Integer. The two constructors share the
 * same untyped fields, so `variant` alone decides how invoke casts them: as Strings for the
 * dialog, or as Function0 callbacks for the card.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.AdminAgencyDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdminAgencyAction implements Function2 {
    public final int variant;
    public final Object value;
    public final boolean enabled;
    public final Function1 onChange;
    public final Function0 onClick;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final int changed;

    /**
     * In variant 1, value holds the AdminAgencyDto, and the last three Function0 arguments go to
     * secondValue, thirdValue and fourthValue in order. That is the order in which AdminAgencyCard
     * receives them as its fifth to seventh arguments.
     */
    public AdminAgencyAction(AdminAgencyDto adminAgencyDto, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.variant = 1;
        this.value = adminAgencyDto;
        this.enabled = z;
        this.onChange = function1;
        this.onClick = function0;
        this.secondValue = function02;
        this.thirdValue = function03;
        this.fourthValue = function04;
        this.changed = i;
    }

    /**
     * Variant 0 constructor. The order of the arguments differs from the order of the fields. The
     * boolean comes fourth and `str4` fifth, matching the ReasonDialog call.
     */
    public AdminAgencyAction(String str, String str2, String str3, boolean z, String str4, Function0 function0, Function1 function1, int i) {
        this.variant = 0;
        this.value = str;
        this.secondValue = str2;
        this.thirdValue = str3;
        this.enabled = z;
        this.fourthValue = str4;
        this.onClick = function0;
        this.onChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 is matched explicitly. Any other value renders AdminAgencyCard.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch ORs 1 into the saved flags and passes them through
                // updateChangedFlags. The Integer passed in is unboxed and not otherwise used.
                AdminScreens.ReasonDialog((String) this.value, (String) this.secondValue, (String) this.thirdValue, this.enabled, (String) this.fourthValue, this.onClick, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The casts to Function0 here rely on the variant 1 constructor. An instance built
                // by the String constructor always takes the case 0 branch, so it never reaches
                // them.
                AdminScreens.AdminAgencyCard((AdminAgencyDto) this.value, this.enabled, this.onChange, this.onClick, (Function0) this.secondValue, (Function0) this.thirdValue, (Function0) this.fourthValue, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
