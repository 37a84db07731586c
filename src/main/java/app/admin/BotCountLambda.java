/*
 * Renders one line of text through NotificationUiKt.DisplayText. It picks one of three message
 * templates by variant and splices count into it. Every branch runs the same Compose skip check:
 * it either skips the group or emits the text, and then returns Unit.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.notifications.NotificationUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BotCountLambda implements Function2 {

    public final int variant;

    public final int count;

    /**
     * The first argument becomes count and the second becomes variant, the reverse of the field
     * order. Swapping them at a call site silently selects the wrong template.
     */
    public BotCountLambda(int i, int i_2) {
        this.variant = i_2;
        this.count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer changed = (Composer) obj;
                Composer e;
                // When the low two bits of the changed argument equal 2 and the composer reports
                // it may skip, the group is skipped and DisplayText is not called.
                if ((((Number) obj2).intValue() & 3) == 2 && (e = changed).getSkipping()) {
                    e.skipToGroupEnd();
                } else {
                    // The mask 131070 is 0x1FFFE, with bit 0 clear and bits 1 to 16 set, so only
                    // the first argument, the text, is flagged as passed.
                    NotificationUiKt.DisplayText("Bot sayısı (en fazla " + this.count + ")", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, changed, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer changed2 = (Composer) obj;
                Composer e2;
                if ((((Number) obj2).intValue() & 3) == 2 && (e2 = changed2).getSkipping()) {
                    e2.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText(this.count + " gün", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, changed2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here.
            default: {
                Composer changed3 = (Composer) obj;
                Composer e3;
                if ((((Number) obj2).intValue() & 3) == 2 && (e3 = changed3).getSkipping()) {
                    e3.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("+" + this.count + " \uD83D\uDC8E elmas hesabına eklendi. Yarın da gel, serin büyüsün!", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, changed3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
