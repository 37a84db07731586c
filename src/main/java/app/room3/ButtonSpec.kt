/*
 * ButtonSpec is a composable-style three-argument function whose integer index selects what one
 * shared instance produces. Indices 0 to 27 emit a fixed text label with a palette or white color
 * through the app's text function and return Unit. Any other index wraps the receiver Modifier
 * with a drawBehind that reads a forever-repeating 0 to 1 animation. The companion object holds
 * one prebuilt instance per index from 0 to 28, so callers pick a behaviour by choosing an
 * instance rather than passing the index.
 */
package app.room3

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.font.FontWeight
import app.admin.text
import app.login.BackdropLambda
import app.palette.PaletteTheme

/**
 * All three parameters are typed Any, so invoke casts the composer and the changed flags itself,
 * and only the else branch uses the receiver.
 */
class ButtonSpec(@JvmField val index: Int) : Function3<Any, Any, Any, Any> {

    override fun invoke(receiver: Any, composer: Any, changed: Any): Any {
        // A composer argument that is not a Composer fails this cast before any branch runs.
        val composerArg = composer as androidx.compose.runtime.Composer

        // Any index outside 0..27 takes the else branch, which casts the receiver to androidx.compose.ui.Modifier and
        // throws for any other receiver.
        return when (this.index) {
            0 -> label(composerArg, changed, "\u2B05\uFE0F Sola vur", 0L, null, 6, 131070)
            1 -> label(composerArg, changed, "Sa\u011fa vur \u27A1\uFE0F", 0L, null, 6, 131070)
            // Indices 2 and 22 are the only labels set in FontWeight.Bold, and they pass 196614
            // and 131034 where the other labels pass 6 or 390 and 131070 or 131066.
            2 -> label(composerArg, changed, "Dosyalardan se\u00E7", PaletteTheme.getAccent(), FontWeight.Bold, 196614, 131034)
            3 -> label(composerArg, changed, "Kapat", Color.White.value.toLong(), null, 390, 131066)
            // This differs from index 3 only in its color: white copied with alpha 0.8f, with its
            // ULong packed value converted to Long.
            4 -> label(composerArg, changed, "Kapat", Color.White.copy(alpha = 0.8f).value.toLong(), null, 390, 131066)
            5 -> label(composerArg, changed, "\uD83C\uDFA4 Sunucu koltu\u011fu", PaletteTheme.getMuted(), null, 6, 131066)
            6 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            7 -> label(composerArg, changed, "Reddet", PaletteTheme.getMuted(), null, 6, 131066)
            8 -> label(composerArg, changed, "Onayla", PaletteTheme.getPrimaryColor(), null, 6, 131066)
            9 -> label(composerArg, changed, "De\u011fi\u015ftir", PaletteTheme.getAccent(), null, 6, 131066)
            10 -> label(composerArg, changed, "Kald\u0131r", PaletteTheme.getSecondaryColor(), null, 6, 131066)
            11 -> label(composerArg, changed, "Otur", PaletteTheme.getAccent(), null, 6, 131066)
            12 -> label(composerArg, changed, "\u015Eifreyi kald\u0131r", PaletteTheme.getSecondaryColor(), null, 6, 131066)
            13 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            14 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            15 -> label(composerArg, changed, "\u0130ptal", PaletteTheme.getMuted(), null, 6, 131066)
            16 -> label(composerArg, changed, "Yenile", PaletteTheme.getAccent(), null, 6, 131066)
            17 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            18 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            19 -> label(composerArg, changed, "Ma\u00E7\u0131 iptal et", PaletteTheme.getSecondaryColor(), null, 6, 131066)
            20 -> label(composerArg, changed, "Etkinli\u011fi bitir", PaletteTheme.getSecondaryColor(), null, 6, 131066)
            21 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            22 -> label(composerArg, changed, "Yeniden ba\u011Flan", PaletteTheme.getAccent(), FontWeight.Bold, 196614, 131034)
            23 -> label(composerArg, changed, "Kald\u0131r", PaletteTheme.getSecondaryColor(), null, 6, 131066)
            24 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            25 -> label(composerArg, changed, "Elmas y\u00FCkle", PaletteTheme.getAccent(), null, 6, 131066)
            26 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            27 -> label(composerArg, changed, "Vazge\u00E7", PaletteTheme.getMuted(), null, 6, 131066)
            else -> speechWave(receiver as androidx.compose.ui.Modifier, composerArg, changed)
        }
    }

    // Emits a button label, or skips it when the composer reports nothing changed
    private fun label(
        composer: androidx.compose.runtime.Composer,
        changed: Any,
        text: String,
        color: Long,
        fontWeight: FontWeight?,
        textChanged: Int,
        defaults: Int
    ) {
        // A changed value that is not a Number throws ClassCastException here.
        val changedBits = (changed as Number).toInt()
        // Skipping needs bit 0x10 set, bit 0x01 clear and a skipping composer. For example,
        // changed 16 gives 16 and 17 = 16, so it skips when the composer allows it. Changed 17
        // gives 17, and changed 0 gives 0, so both emit the text.
        if ((changedBits and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the text, color, font weight, composer and the last two flag arguments vary
            // between labels; every other position is passed as a fixed null, zero or false.
            text(
                text, null, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, textChanged, 0, defaults
            )
        }
    }

    // Animates a 0..1 wave value forever and draws with it on the modifier
    private fun speechWave(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Any): androidx.compose.ui.Modifier {
        (changed as Number).toInt()
        val composerImpl = composer
        // This outer group is closed by the endReplaceGroup just before the return, and the group
        // opened below nests inside it, so the start and end calls must stay balanced and in this
        // order.
        composerImpl.startReplaceGroup(-1041321326)
        // The transition runs from 0.0f to 1.0f over 1100 ms with linear easing and restarts at 0
        // each cycle.
        val waveState: @Composable () -> State<Float> = { rememberInfiniteTransition("konusma").animateFloat(
            0.0f,
            1.0f,
            infiniteRepeatable(
                tween(1100, 0, LinearEasing),
            ),
            "dalga",
        ) }
        @Suppress("UNCHECKED_CAST")
        val wave = (waveState as (Composer, Int) -> State<Float>)(composerImpl, 0)
        composerImpl.startReplaceGroup(827300604)
        // A new draw lambda is built only on first composition, when nothing is remembered yet, or
        // when the State instance differs from the one seen last time. Otherwise the remembered
        // one is reused across recompositions.
        val waveChanged = composerImpl.changed(wave)
        var remembered = composerImpl.rememberedValue()
        if (waveChanged || remembered === Composer.Empty) {
            // The draw object is built from the wave State and the number 4, then stored in the
            // composer's slot for later recompositions.
            remembered = BackdropLambda(wave, 4)
            composerImpl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onDraw = remembered as (DrawScope) -> Unit
        composerImpl.endReplaceGroup()
        // The remembered draw lambda is attached behind the incoming modifier, and the combined
        // Modifier becomes invoke's return value.
        val result = modifier.drawBehind(onDraw)
        composerImpl.endReplaceGroup()
        return result
    }

    /**
     * Several entries render identical labels. Every GIVE_UP instance (6, 13, 14, 17, 18, 21, 24,
     * 26, 27) shows the same string in the muted color, and REMOVE_10 and REMOVE_23 share one
     * string and color.
     */
    companion object {
        @JvmField val HIT_LEFT = ButtonSpec(0)
        @JvmField val HIT_RIGHT = ButtonSpec(1)
        @JvmField val PICK_FROM_FILES = ButtonSpec(2)
        @JvmField val CLOSE = ButtonSpec(3)
        @JvmField val CLOSE_DIMMED = ButtonSpec(4)
        @JvmField val HOST_SEAT = ButtonSpec(5)
        @JvmField val GIVE_UP_6 = ButtonSpec(6)
        @JvmField val REJECT = ButtonSpec(7)
        @JvmField val CONFIRM = ButtonSpec(8)
        @JvmField val CHANGE = ButtonSpec(9)
        @JvmField val REMOVE_10 = ButtonSpec(10)
        @JvmField val SIT = ButtonSpec(11)
        @JvmField val REMOVE_PASSWORD = ButtonSpec(12)
        @JvmField val GIVE_UP_13 = ButtonSpec(13)
        @JvmField val GIVE_UP_14 = ButtonSpec(14)
        @JvmField val CANCEL = ButtonSpec(15)
        @JvmField val REFRESH = ButtonSpec(16)
        @JvmField val GIVE_UP_17 = ButtonSpec(17)
        @JvmField val GIVE_UP_18 = ButtonSpec(18)
        @JvmField val CANCEL_MATCH = ButtonSpec(19)
        @JvmField val END_EVENT = ButtonSpec(20)
        @JvmField val GIVE_UP_21 = ButtonSpec(21)
        @JvmField val RECONNECT = ButtonSpec(22)
        @JvmField val REMOVE_23 = ButtonSpec(23)
        @JvmField val GIVE_UP_24 = ButtonSpec(24)
        @JvmField val LOAD_DIAMONDS = ButtonSpec(25)
        @JvmField val GIVE_UP_26 = ButtonSpec(26)
        @JvmField val GIVE_UP_27 = ButtonSpec(27)
        /**
         * Index 28 is the only companion instance that reaches the else branch, so its receiver
         * must be a Modifier.
         */
        @JvmField val SPEECH_WAVE = ButtonSpec(28)
    }
}
