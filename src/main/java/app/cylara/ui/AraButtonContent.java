package app.cylara.ui;

import androidx.compose.foundation.layout.c_2;

import app.compose.ComposeCache;
import app.function.Function2;
import app.modifier.ModifierCompanion;
import app.palette.PaletteTheme;
import app.state.Composer;
import app.state.ComposerImpl;
import app.ui.button.IconButton;
import app.ui.user.AboutScreens;
import app.util.Unit;

/**
 * "Ara" simgesinin görsel içeriği.
 */
public final class AraButtonContent implements Function2 {

    /**
     * The content is stateless, so one shared instance serves every composition.
     */
    public static final AraButtonContent INSTANCE = new AraButtonContent();

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;

        // The icon is drawn unless the low two flag bits equal 2 and the composer reports it can
        // skip. In that case the whole group is skipped.
        if ((((Number) flags).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
            ComposeCache asset = AboutScreens.searchIcon();
            long accent = PaletteTheme.getPalette().accentColor;
            IconButton.Icon(asset, "Ara", c_2.n(ModifierCompanion.INSTANCE, 20), accent, composer, 432, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
