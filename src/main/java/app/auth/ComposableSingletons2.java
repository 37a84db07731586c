package app.auth;

/**
 * Wraps the close and cancel dialog buttons and the title label once, at class load.
 */
public abstract class ComposableSingletons2 {
   public static final h0.d_2 firstComposable;
   public static final h0.d_2 secondComposable;
   public static final h0.d_2 thirdComposable;

   static {
      DialogButton close = DialogButton.CLOSE;
      firstComposable = new h0.d_2(1323217140, close, false);
      DialogButton cancel = DialogButton.CANCEL;
      secondComposable = new h0.d_2(-1407782709, cancel, false);
      // titleLabel uses the AuthFieldComposable default branch, so it renders the palette-colored
      // title.
      AuthFieldComposable title = AuthFieldComposable.titleLabel;
      thirdComposable = new h0.d_2(94935178, title, false);
   }

}
