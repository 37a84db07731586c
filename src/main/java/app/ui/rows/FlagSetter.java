/*
 * A Function0 whose $r8$classId, fixed at construction, chooses one write to a single
 * MutableState. The write is one of: store true, store false, flip the current Boolean, clear to
 * null, or store one of several fixed strings. Nothing is read except in the flip case, and the
 * call always returns Unit.
 */
package app.ui.rows;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import app.admin.AnalizScreenKt;

public final class FlagSetter implements Function0 {
    public final int $r8$classId;
    public final MutableState $selectedMode$delegate;

    /**
     * i becomes $r8$classId. Ids 0 to 28 have their own case. Every other id, negative ones
     * included, falls to the default, which stores false.
     */
    public FlagSetter(int i, MutableState mutableState) {
        this.$r8$classId = i;
        this.$selectedMode$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Ids 0, 3, 27 and 28 store TRUE. Ids 1, 2, 4 and 26, and the default, store FALSE.
            case 0:
                this.$selectedMode$delegate.setValue(Boolean.TRUE);
                break;
            case 1:
                this.$selectedMode$delegate.setValue(Boolean.FALSE);
                break;
            case 2:
                this.$selectedMode$delegate.setValue(Boolean.FALSE);
                break;
            case 3:
                this.$selectedMode$delegate.setValue(Boolean.TRUE);
                break;
            case 4:
                this.$selectedMode$delegate.setValue(Boolean.FALSE);
                break;
            case 5:
                // Flip: the current value is read as a Boolean and its negation is stored, so true
                // becomes false and false becomes true. A null state throws NullPointerException
                // on unboxing, and a String state throws ClassCastException. This id must
                // therefore only be paired with a state that always holds a Boolean.
                MutableState mutableState = this.$selectedMode$delegate;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 6:
                // Ids 6, 7 and 25 clear the state to null, so anything reading this state must
                // accept null.
                this.$selectedMode$delegate.setValue(null);
                break;
            case 7:
                this.$selectedMode$delegate.setValue(null);
                break;
            case 8:
                // Ids 8 to 24 store fixed strings. Several pairs share a value: 12 and 13, 14 and
                // 15, 20 and 21, and 23 and 24 each store the same string. Readers therefore
                // cannot tell those ids apart from the state alone.
                List list = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("hediye");
                break;
            case 9:
                List list2 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("kazanan");
                break;
            case 10:
                List list3 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("giris");
                break;
            case 11:
                List list4 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("cikis");
                break;
            case 12:
                List list5 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("mikrofon");
                break;
            case 13:
                List list6 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("mikrofon");
                break;
            case 14:
                List list7 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("uye");
                break;
            case 15:
                List list8 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("uye");
                break;
            case 16:
                List list9 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("misafir");
                break;
            case 17:
                List list10 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("aktif");
                break;
            case 18:
                List list11 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("tumuye");
                break;
            case 19:
                List list12 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("alan");
                break;
            case 20:
                List list13 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("yukleme");
                break;
            case 21:
                List list14 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("yukleme");
                break;
            case 22:
                List list15 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("iade");
                break;
            case 23:
                List list16 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("harcayan");
                break;
            case 24:
                List list17 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue("harcayan");
                break;
            case 25:
                List list18 = AnalizScreenKt.periodOptions;
                this.$selectedMode$delegate.setValue(null);
                break;
            case 26:
                this.$selectedMode$delegate.setValue(Boolean.FALSE);
                break;
            case 27:
                this.$selectedMode$delegate.setValue(Boolean.TRUE);
                break;
            case 28:
                this.$selectedMode$delegate.setValue(Boolean.TRUE);
                break;
            // Unknown ids never throw. They silently store false, so a mistyped id shows up as a
            // false value rather than an error.
            default:
                this.$selectedMode$delegate.setValue(Boolean.FALSE);
                break;
        }
        // The only effect is the state write. Compose readers of that state see the new value when
        // they next recompose.
        return Unit.INSTANCE;
    }
}
