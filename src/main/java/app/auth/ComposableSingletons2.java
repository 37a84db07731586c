/*
 * Builds three ComposableLambdaImpl holders once, during class initialization. Two wrap the
 * close-mode and cancel Function3 values read from DialogButton.INSTANCE, and one wraps
 * AuthFieldComposable.titleLabel. Each holder has its own fixed key and is created with tracking
 * off.
 */
package app.auth;

public abstract class ComposableSingletons2 {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl firstComposable;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl secondComposable;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl thirdComposable;

   static {
      kotlin.jvm.functions.Function3 close = DialogButton.INSTANCE.getCloseMode();
      firstComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(1323217140, false, close);
      kotlin.jvm.functions.Function3 cancel = DialogButton.INSTANCE.getCancel();
      secondComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1407782709, false, cancel);
      // titleLabel is the kind-2 instance, which draws its title text in PaletteTheme's gold color
      // instead of the default text color.
      AuthFieldComposable title = AuthFieldComposable.titleLabel;
      thirdComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(94935178, false, title);
   }

}
