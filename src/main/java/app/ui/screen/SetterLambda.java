/*
 * Click handlers that store a fixed int into a MutableIntState. The value and the state are
 * captured when the lambda is built; every branch of invoke ends in the same setIntValue(value)
 * call, so the stored result is identical for every variant.
 */
package app.ui.screen;

import app.family.GiftComponents;
import app.room3.RedPacketComposables;
import app.room3.RoomScreenKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.Path;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.List;

public final class SetterLambda implements Function0 {
    public final MutableIntState counter;
    public final int value;
    // Selects the branch run by invoke
    public final int variant;

    /**
     * Parameter order is value, counter, variant: the first int is what gets stored and the last
     * picks the branch. Example: new SetterLambda(2, s, 0) sets s to 2 each time it is invoked.
     */
    public SetterLambda(int i, MutableIntState intCounter, int i2) {
        this.variant = i2;
        this.value = i;
        this.counter = intCounter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.value;
        MutableIntState intCounter = this.counter;
        switch (this.variant) {
            case 0:
                int defaultIndex = SettingsScreens.defaultIndex;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 1:
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 2:
                List list = GiftComponents.sendAmounts;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 3:
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 4:
                Path pathBuilder = RedPacketComposables.heartPath;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 5:
                Path pathBuilder2 = RedPacketComposables.heartPath;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 6:
                float f4 = RoomScreenKt.seatSpacing;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 7:
                float f7 = RoomScreenKt.seatSpacing;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            case 8:
                float f8 = RoomScreenKt.seatSpacing;
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
            // Default handles variant 9 and any other value the same way as the numbered cases.
            default:
                ((MutableIntState) intCounter).setIntValue(i);
                return unit;
        }
    }
}
