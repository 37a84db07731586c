/*
 * Static holder whose initialiser runs once, under the JVM class-initialisation lock. It wraps
 * source singletons in composable lambdas that every reader then shares.
 */
package app.admin;

/**
 * Three androidx.compose.runtime.internal.ComposableLambdaImpl instances built once at class load. The bold one alone uses
 * ComposableLambdaSourceTwo.
 */
public abstract class ComposableStyles {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleLight;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleDark;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleBold;

   static {
      // The first access to any field runs the whole block. Both ComposableLambdaSource and
      // ComposableLambdaSourceTwo are therefore initialised even when only one style is read.
      ComposableLambdaSource source = ComposableLambdaSource.stylesLight;
      styleLight = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1173928543, false, source);
      source = ComposableLambdaSource.stylesDark;
      styleDark = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1462024259, false, source);
      ComposableLambdaSourceTwo sourceTwo = ComposableLambdaSourceTwo.stylesBold;
      styleBold = new androidx.compose.runtime.internal.ComposableLambdaImpl(297960593, false, sourceTwo);
   }
}
