/*
 * A Compose content lambda that draws the red packet send bar as a gradient label. In gift mode it
 * shows either a loading text or a send text with the grouped price, disables the label while
 * loading, and remembers an ActionRunner built from the send callback and the shared states as the
 * click action. Outside gift mode it shows a fixed top-up label with its own two-color gradient
 * and the captured onClick.
 */
package app.room3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import app.admin.ActionRunner;
import app.feature.ComposeWidgets;
import app.palette.PaletteTheme;
import app.palette.ThemeBridgeKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class GiftBarLambda implements Function2 {
    public final boolean isGiftMode;
    public final Function0 onClick;
    public final boolean loading;
    public final Function5 onSend;
    public final String text;
    public final MutableLongState price;
    public final MutableIntState stateR;
    public final MutableIntState stateS;
    public final MutableState stateT;
    /**
     * The counter and state holders are only handed on to the send action; this callback never
     * writes them. onSend takes the five values ActionRunner kind 9 hands it (total, count, minutes,
     * line, label), as RedPacketComposables.SendSheet's trigger does.
     */
    public GiftBarLambda(boolean z, Function0 function0, boolean z2, Function5 function4, String str, MutableLongState intStateB, MutableIntState intStateA, MutableIntState intStateC, MutableState stateHolder) {
        this.isGiftMode = z; this.onClick = function0; this.loading = z2; this.onSend = function4;
        this.text = str; this.price = intStateB; this.stateR = intStateA; this.stateS = intStateC; this.stateT = stateHolder;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer cs = (Composer) a;
        // Low two bits equal to 2 mean no inputs changed, so when the composer allows skipping the
        // whole body is skipped.
        if ((((Number) b).intValue() & 3) == 2 && cs.getSkipping()) {
            cs.skipToGroupEnd();
        } else if (this.isGiftMode) {
            Composer composer = cs;
            composer.startReplaceableGroup(-1777427398);
            boolean z = this.loading;
            // While loading no price is shown; otherwise the current long value of price is read
            // and formatted with grouping on each composition.
            String formatGroupedNumber = z ? "At\u0131l\u0131yor..." : "\ud83d\udcb0 At · \ud83d\udc8e ".concat(ComposeWidgets.formatGroupedNumber(this.price.getLongValue()));
            List listOf = RedPacketComposables.sendBarColors();
            // The label accepts clicks only when not loading.
            boolean z2 = !z;
            composer.startReplaceableGroup(-334424102);
            // The runner is rebuilt only when onSend or text changes; the state holders are not
            // compared, so a new holder alone keeps the old runner.
            boolean changed = composer.changed(this.onSend) | composer.changed(this.text);
            Object obj = composer.rememberedValue();
            // The Empty sentinel means nothing has been remembered yet, as on the first
            // composition.
            if (changed || obj == Composer.Companion.getEmpty()) {
                MutableState stateT = this.stateT;
                MutableLongState price = this.price;
                MutableIntState stateR = this.stateR;
                Function5 function4 = this.onSend;
                String text = this.text;
                MutableIntState stateS = this.stateS;
                obj = new ActionRunner(function4, text, price, stateR, stateS, stateT);
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            composer.endReplaceableGroup();
            RedPacketComposables.GradientLabel(formatGroupedNumber, listOf, z2, function0, composer, 48);
            composer.endReplaceableGroup();
        } else {
            Composer composer = cs;
            composer.startReplaceableGroup(-1777571920);
            Function0 function0 = this.onClick;
            // The gradient pairs a fixed color with the palette accent.
            long[] colors2 = {ColorKt.Color(4287507938L), PaletteTheme.getAccent()};
            RedPacketComposables.GradientLabel("\ud83d\udc8e Elmas yükle", ThemeBridgeKt.colorList(colors2), true, function0, composer, 390);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
