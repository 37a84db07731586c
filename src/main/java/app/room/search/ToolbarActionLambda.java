/*
 * Draws one of two toolbar icons inside a composable slot. Selector 0 draws a back arrow and any
 * other value draws a close icon. Each shared instance is bound to its selector at construction.
 * invoke receives the Composer and the changed mask from Compose and returns Unit on every path.
 */
package app.room.search;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;

import app.login.ComposeLambdaCallsKt;
import app.palette.PaletteTheme;

import kotlin.jvm.functions.Function2;

public final class ToolbarActionLambda implements Function2 {
    public static final ToolbarActionLambda back = new ToolbarActionLambda(0);
    public static final ToolbarActionLambda clear = new ToolbarActionLambda(1);
    public final int $r8$classId;

    public ToolbarActionLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // The icon is drawn unless the mask's low two bits equal 2 and the composer
                // reports it may skip. With mask 6 and skipping on, 6 & 3 = 2, so the group is
                // skipped and nothing is emitted. With mask 0, the icon is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The back and close icons are material's; the tints the palette's text and muted colours.
                    ComposeLambdaCallsKt.icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, PaletteTheme.getPalette().text, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // The same skip test as the back branch, applied to the close icon.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ComposeLambdaCallsKt.icon(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), "Temizle", null, PaletteTheme.getPalette().muted, composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
