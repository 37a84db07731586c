/*
 * Restart body that Compose can call to draw a screen again. It stores the arguments of one call,
 * and invoke repeats that call with the composer it is given. Kind 0 redraws
 * GameScreenKt.gameScreen and kind 1 redraws ChatScreenBase.ApplyScreen, both with the same app
 * state, title string and navigator.
 */
package app.game.ui;

import com.pelvalin.app.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.login.ChatScreenBase;
import app.nav.AppNavigator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class GamePanelLambda implements Function2 {
    public final AppState app;
    public final int changed;
    public final int kind;
    public final AppNavigator navigator;
    public final String title;

    /**
     * The two constructors differ only in argument order, with the title before or after the
     * navigator, and that order alone sets the kind. Passing the arguments the other way round
     * therefore redraws the other screen.
     */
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
                // The games screen with the game's code (title), its navigator, the composer and the flags.
                GameScreenKt.gameScreen(this.app, this.title, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument, the flags Compose passes in, is read but not used. The
                // saved flags with bit 0 set are passed instead, so saved flags of 6 become 7.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppState appState = this.app;
                AppNavigator appNavigator = this.navigator;
                ChatScreenBase.ApplyScreen(appState, this.title, appNavigator, composer2, flags);
                return Unit.INSTANCE;
        }
    }
}
