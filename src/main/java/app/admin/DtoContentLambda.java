/*
 * Draws the parts of one CokmeDto report in Compose, selected by variant. Variant 0 is a summary
 * line of app version and count, variant 1 is the stack text in a height-limited scrolling area,
 * and the third wraps that stack view so its text can be selected. The third variant builds a
 * variant 1 instance over the same dto, so those two work together.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.login.ComposeCalls;
import app.palette.PaletteTheme;
import com.pelvalin.app.data.net.CokmeDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DtoContentLambda implements Function2 {

    public final int variant;

    public final CokmeDto dto;

    /**
     * Takes the dto first and the variant second, and assigns the fields in the opposite order.
     */
    public DtoContentLambda(CokmeDto cokmeDto, int i) {
        this.variant = i;
        this.dto = cokmeDto;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CokmeDto cokmeDto = this.dto;
                    // For app version 2.1 and count 3 this shows "2.1 · 3×". Mask 131066 is
                    // 0x1FFFA, which leaves bits 0 and 2 clear, so the text and the palette color
                    // are flagged as passed.
                    TextBridge.text(cokmeDto.getAppVersion() + " · " + cokmeDto.getCount() + "×", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Only the first 6000 characters of the stack are shown; a shorter stack is
                    // used whole.
                    String text = kotlin.text.StringsKt.take(this.dto.getStack(), 6000);
                    long color = PaletteTheme.getText();
                    androidx.compose.runtime.CompositionLocal typographyLocal = ComposeCalls.localTypography();
                    androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composer2.consume(typographyLocal)).getLabelSmall();
                    // The scroll state starts at 0 and is remembered in this composition, and 420
                    // is passed to heightIn to limit the area. Mask 65528 is 0xFFF8, so bits 0 to
                    // 2 and bit 16 are clear: the text, modifier, color and label-small style are
                    // passed.
                    TextBridge.text(text, androidx.compose.foundation.ScrollKt.verticalScroll(LayoutBridge.heightIn(androidx.compose.ui.Modifier.Companion, 0.0f, 420, 1), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65528);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(null, (kotlin.jvm.functions.Function2) ComposeCalls.rememberLambda(429560662, new DtoContentLambda(this.dto, 1), composer3), composer3, 48, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
