package app.room3;

import app.admin.ActionRunner;
import app.feature.ComposeWidgets;
import app.graphics.Color2;
import app.graphics.ColorKt;
import app.palette.PaletteTheme;
import app.state.ClockState;
import app.state.ComposerCompanion;
import app.state.ComposerImpl;
import app.state.IntCounter;
import app.state.LongCounterImpl;
import app.state.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Action button of the gift panel. In gift mode it shows a send button with the current price;
 * otherwise it shows a fixed label wired to onClick.
 */
public final class GiftBarLambda implements Function2 {
    public final boolean isGiftMode;
    public final Function0 onClick;
    public final boolean loading;
    public final Function4 onSend;
    public final String text;
    public final ClockState price;
    public final IntCounter stateR;
    public final IntCounter stateS;
    public final MutableState stateT;
    /**
     * The counter and state holders are only handed on to the send action; this callback never
     * writes them.
     */
    public GiftBarLambda(boolean z, Function0 function0, boolean z2, Function4 function4, String str, ClockState intStateB, IntCounter intStateA, IntCounter intStateC, MutableState stateHolder) {
        this.isGiftMode = z; this.onClick = function0; this.loading = z2; this.onSend = function4;
        this.text = str; this.price = intStateB; this.stateR = intStateA; this.stateS = intStateC; this.stateT = stateHolder;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        app.state.Composer cs = (app.state.Composer) a;
        // If the low two bits equal 2 and the composer is skipping, the whole bar is skipped.
        if ((((Number) b).intValue() & 3) == 2 && ((ComposerImpl) cs).getSkipping()) {
            ((ComposerImpl) cs).skipToGroupEnd();
        } else if (this.isGiftMode) {
            ComposerImpl composer = (ComposerImpl) cs;
            // Each branch opens its own group under a different key and closes it before leaving.
            composer.startReplaceableGroup(-1777427398);
            boolean z = this.loading;
            // While loading, a fixed label replaces the price. Otherwise the price counter's int
            // value is formatted with grouping and appended.
            String formatGroupedNumber = z ? "At\u0131l\u0131yor..." : "\ud83d\udcb0 At · \ud83d\udc8e ".concat(ComposeWidgets.formatGroupedNumber(((LongCounterImpl) this.price).intValue()));
            List listOf = CollectionsKt.listOf(new Color2(RedPacketComposables.colorOrange), new Color2(RedPacketComposables.colorGoldLight));
            // Passed as enabled, so the send button is inactive while loading.
            boolean z2 = !z;
            composer.startReplaceableGroup(-334424102);
            // The send action is rebuilt only when onSend or text changes. The price and the
            // counter holders are not keys.
            boolean changed = composer.changed(this.onSend) | composer.changed(this.text);
            Object obj = composer.rememberedValue();
            // Empty marks a slot never written, so the first composition always creates the
            // action.
            if (changed || obj == ComposerCompanion.Empty) {
                MutableState stateT = this.stateT;
                ClockState price = this.price;
                IntCounter stateR = this.stateR;
                Function4 function4 = this.onSend;
                String text = this.text;
                IntCounter stateS = this.stateS;
                obj = new ActionRunner(function4, text, price, stateR, stateS, stateT);
                composer.updateRememberedValue(obj);
            }
            Function0 function0 = (Function0) obj;
            // Closes the inner group; the next endGroup closes the gift-mode group.
            composer.endGroup(false);
            RedPacketComposables.GradientLabel(formatGroupedNumber, listOf, z2, function0, composer, 48);
            composer.endGroup(false);
        } else {
            ComposerImpl composer = (ComposerImpl) cs;
            composer.startReplaceableGroup(-1777571920);
            Function0 function0 = this.onClick;
            // Gradient from a fixed color to the theme accent; this button is always enabled.
            Color2[] colors2 = {new Color2(ColorKt.colorOf(4287507938L)), new Color2(PaletteTheme.getAccent())};
            RedPacketComposables.GradientLabel("\ud83d\udc8e Elmas yükle", CollectionsKt.listOf(colors2), true, function0, composer, 390);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
