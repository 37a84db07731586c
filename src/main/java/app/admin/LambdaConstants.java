/*
 * Static holder of composable lambdas. The class initialiser, which the JVM runs once before the
 * first field read, wraps each ComposableLambdaSource singleton with its own fixed key and false.
 */
package app.admin;

/**
 * Four androidx.compose.runtime.internal.ComposableLambdaImpl instances built once at class initialisation, all from ComposableLambdaSource
 * singletons.
 */
public abstract class LambdaConstants {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleTitle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleBody;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleCaption;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleHint;

   static {
      // The source local is reused for each field. Each assignment must follow its own source
      // read, or a field would wrap the previous source.
      ComposableLambdaSource source = ComposableLambdaSource.lambdaTitle;
      styleTitle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1739045686, false, source);
      source = ComposableLambdaSource.lambdaBody;
      styleBody = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1489767285, false, source);
      source = ComposableLambdaSource.lambdaCaption;
      styleCaption = new androidx.compose.runtime.internal.ComposableLambdaImpl(128369523, false, source);
      source = ComposableLambdaSource.lambdaHint;
      styleHint = new androidx.compose.runtime.internal.ComposableLambdaImpl(-833255692, false, source);
   }
}
