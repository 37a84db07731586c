/*
 * Two composable bodies chosen by index. Index 0 (INSTANCE) draws a fixed label in the palette's
 * text color. Index 1 (COLLAPSE_ICON) draws a white downward arrow. Both first read the Compose
 * flags and skip when nothing changed. The arrow's ImageVector is built on first draw and kept in
 * a static field shared by all instances.
 */
package app.okey;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.admin.TextBridge;
import app.login.ComposeLambdaCallsKt;
import app.palette.PaletteTheme;

public final class OkeyComposableLambda implements Function2 {
    public static final OkeyComposableLambda INSTANCE = new OkeyComposableLambda(0);
    public static final OkeyComposableLambda COLLAPSE_ICON = new OkeyComposableLambda(1);
    /**
     * 0 selects the label; any other value selects the arrow branch.
     */
    public final int index;
    /** The collapse arrow, built on first use (the icon library's own cache in the first commit). */
    private static ImageVector collapseIcon;

    public OkeyComposableLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Flags & 3 equal to 2 means the inputs are unchanged. If the composer is also
                // skipping, the group is skipped and nothing is drawn.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Only the text, the color and the composer carry values; the nulls and zeros fill
                // the optional text parameters.
                TextBridge.text("\ud83c\udc04 Okey masas\u0131 a\u00e7", null, PaletteTheme.getPalette().text, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                // Builds the Filled.KeyboardArrowDown vector once and caches it.
                ImageVector icon = collapseIcon;
                // Only the first draw builds the path, and later draws reuse the cached vector.
                if (icon == null) {
                    // A 24 by 24 vector filled black (vectorIcon), its path as the first commit lays it out.
                    PathBuilder list = new PathBuilder();
                    // The points trace a chevron: from (7.41, 8.59) to the tip at (12, 13.17), up
                    // to (16.59, 8.59), across to (18, 10), down to (12, 16), up to (6, 10), and
                    // by (1.41, -1.41) back to the start.
                    list.moveTo(7.41F, 8.59F);
                    list.lineTo(12.0F, 13.17F);
                    list.lineToRelative(4.59F, -4.58F);
                    list.lineTo(18.0F, 10.0F);
                    list.lineToRelative(-6.0F, 6.0F);
                    list.lineToRelative(-6.0F, -6.0F);
                    list.lineToRelative(1.41F, -1.41F);
                    list.close();
                    icon = ComposeLambdaCallsKt.vectorIcon("Filled.KeyboardArrowDown", list);
                    // The field is set only after the vector is fully built.
                    collapseIcon = icon;
                }
                // Tinted white (R8's s0.s_2.d).
                ComposeLambdaCallsKt.icon(icon, "K\u00fc\u00e7\u00fclt", null, androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL), composer, 3120, 4);
                return unit;
            }
        }
    }
}
