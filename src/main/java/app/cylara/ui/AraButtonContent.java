/*
 * Draws the search icon used as composable content. When run, it emits the filled Search vector at
 * 20 dp, tinted with the palette accent and described as "Ara". When the composer can skip, it
 * jumps to the group end. RoomComposables wraps the one shared INSTANCE in lambda1.
 */
package app.cylara.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.login.ComposeLambdaCallsKt;
import app.palette.PaletteTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * "Ara" simgesinin görsel içeriği.
 */
public final class AraButtonContent implements Function2 {

    public static final AraButtonContent INSTANCE = new AraButtonContent();

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;

        // Skips only when the low two flag bits equal 2 and the composer reports skipping; any
        // other value draws the icon.
        if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
            ImageVector asset = SearchKt.getSearch(Icons.Filled.INSTANCE);
            long accent = PaletteTheme.getAccent();
            ComposeLambdaCallsKt.icon(asset, "Ara", RoomComposablesKt.sizeDp(Modifier.Companion, 20), accent, composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
