package app.admin;

import app.state.ComposerKt;
import app.state.CompositionLocal;

public abstract class FarmScreenLocals {
    /**
     * The default is null, so reads with no provider above them get null.
     */
    public static final CompositionLocal LocalFarmConfig = ComposerKt.compositionLocalOf(null);
}
