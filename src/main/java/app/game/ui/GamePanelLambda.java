package app.game.ui;

import com.pelvalin.app.AppState;
import core.Unit;
import functions.Function2;
import app.login.ChatScreenBase;
import app.nav.AppNavigator;
import app.state.Composer;
import app.state.ComposerKt;

/**
 * The two constructors differ only in the order of their parameters. That order alone decides
 * kind: 0 for gameScreen and 1 for ApplyScreen.
 */
public final class GamePanelLambda implements Function2 {
    public final AppState app;
    public final int changed;
    public final int kind;
    public final AppNavigator navigator;
    public final String title;

    public GamePanelLambda(AppState appState, String str, AppNavigator appNavigator, int i) {
        this.kind = 0;
        this.app = appState;
        this.title = str;
        this.navigator = appNavigator;
        this.changed = i;
    }

    public GamePanelLambda(AppState appState, AppNavigator appNavigator, String str, int i) {
        this.kind = 1;
        this.app = appState;
        this.navigator = appNavigator;
        this.title = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // gameScreen takes the flags first and the composer second, followed by app, title
                // and navigator.
                GameScreens.gameScreen(ComposerKt.updateChangedFlags(this.changed | 1), composer, this.app, this.title, this.navigator);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set so the screen runs again instead of being skipped.
                int flags = ComposerKt.updateChangedFlags(this.changed | 1);
                AppState appState = this.app;
                AppNavigator appNavigator = this.navigator;
                ChatScreenBase.ApplyScreen(flags, composer2, appState, this.title, appNavigator);
                return Unit.INSTANCE;
        }
    }
}
