/*
 * Replays one of seven composable calls from stored arguments when invoked with a Composer, with
 * two int fields where the other dispatch classes keep a single changed mask. For kinds 0, 1, 2, 4
 * and 5, firstNumber is the mask, ORed with 1 and passed through updateChangedFlags, and
 * secondNumber follows unchanged as a trailing int. For kind 3 and the default branch, firstNumber
 * is an ordinary argument and secondNumber is the mask. Each constructor decides both the kind and
 * the slot each argument lands in.
 */
package app.room;

import app.agency.AgencyScreens;
import app.common.CommonItemsKt;
import app.family.MomentAuthorUiKt;
import app.login.ChatScreenBase;
import app.room3.ItemCache;
import app.room3.GiftFlight;
import app.room3.RoomControlsContentKt;
import app.room3.SeatLayoutKt;
import app.room3.ViewModelHolder;
import com.pelvalin.app.data.net.AgencyDto;

public final class ComposeDispatchB implements kotlin.jvm.functions.Function2 {
    // Selects which composable call invoke performs
    public final int kind;
    /**
     * A String in every branch except kind 5, where it is the ItemCache.
     */
    public final Object second;
    /**
     * Varies most by kind: ImageVector, AgencyDto, String, Modifier, GiftFlight or Function1.
     */
    public final Object first;
    public final boolean flag;
    /**
     * A Function0 action in kinds 0 to 3 and the default branch, a Modifier for kind 4, and a
     * ViewModelHolder for kind 5.
     */
    public final Object third;
    /**
     * For kind 3 and the default branch this reaches the callee as a plain int argument, not as
     * flags.
     */
    public final int firstNumber;
    /**
     * Used as the changed mask for kind 3 and the default branch; otherwise forwarded unchanged as
     * the last argument.
     */
    public final int secondNumber;

    /**
     * Fixes kind 2; text goes into second and otherText into first, and adBanner reads second
     * before first, so the strings arrive in parameter order.
     */
    public ComposeDispatchB(int firstNumber, int secondNumber, kotlin.jvm.functions.Function0 action, String text, String otherText, boolean flag) {
        this.kind = 2;
        this.second = text;
        this.first = otherText;
        this.flag = flag;
        this.third = action;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes kind 3 for LabeledItem with the Modifier in first; firstNumber becomes LabeledItem's
     * int argument and secondNumber its mask.
     */
    public ComposeDispatchB(int firstNumber, int secondNumber, kotlin.jvm.functions.Function0 action, String text, androidx.compose.ui.Modifier modifier, boolean flag) {
        this.kind = 3;
        this.second = text;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.first = modifier;
        this.third = action;
        this.secondNumber = secondNumber;
    }

    /**
     * General form for kinds whose three objects are already in slot order, as kinds 1 and 5 read
     * first, second and third in turn.
     */
    public ComposeDispatchB(Object first, Object second, Object third, boolean flag, int firstNumber, int secondNumber, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes kind 4; as with kind 2, the two strings are swapped into second and first and read
     * back second first.
     */
    public ComposeDispatchB(String text, String otherText, androidx.compose.ui.Modifier modifier, boolean flag, int firstNumber, int secondNumber) {
        this.kind = 4;
        this.second = text;
        this.first = otherText;
        this.third = modifier;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    /**
     * Fixes kind 6, which only the default branch handles; the Function1 lands in first and is
     * passed last, after the action in third.
     */
    public ComposeDispatchB(String text, boolean flag, int firstNumber, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, int secondNumber) {
        this.kind = 6;
        this.second = text;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.third = action;
        this.first = callback;
        this.secondNumber = secondNumber;
    }

    public ComposeDispatchB(androidx.compose.ui.graphics.vector.ImageVector image, String text, boolean flag, kotlin.jvm.functions.Function0 action, int firstNumber, int secondNumber) {
        this.kind = 0;
        this.first = image;
        this.second = text;
        this.flag = flag;
        this.third = action;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Values other than 0 to 5 take the VolumeRow branch, which the kind-6 constructor depends
        // on.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.p((androidx.compose.ui.graphics.vector.ImageVector) this.first, (String) this.second, this.flag, (kotlin.jvm.functions.Function0) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                AgencyScreens.AgencyCard((AgencyDto) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.third, this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                MomentAuthorUiKt.adBanner((String) this.second, (String) this.first, this.flag, (kotlin.jvm.functions.Function0) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // No trailing int here; secondNumber ORed with 1 is the mask, so a secondNumber of
                // 0 becomes updateChangedFlags(1).
                CommonItemsKt.LabeledItem((String) this.second, this.flag, this.firstNumber, (androidx.compose.ui.Modifier) this.first, (kotlin.jvm.functions.Function0) this.third, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Only this branch casts third to Modifier.
                ChatScreenBase.SettingsRow((String) this.second, (String) this.first, (androidx.compose.ui.Modifier) this.third, this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                SeatLayoutKt.SeatItem((GiftFlight) this.first, (ItemCache) this.second, (ViewModelHolder) this.third, this.flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.firstNumber | 1), this.secondNumber);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                RoomControlsContentKt.VolumeRow((String) this.second, this.flag, this.firstNumber, (kotlin.jvm.functions.Function0) this.third, (kotlin.jvm.functions.Function1) this.first, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.secondNumber | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
