package app.ui.screen;

/** The screens' shared button label that app.room.ButtonComposable kind 3 draws. */
public abstract class UiScreenConstants {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl EMPTY_CONTENT = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1290614105, false, new app.room.ButtonLabel("Tamam"));
}
