/*
 * Keeps shared composable lambdas as static constants. The static block reads each source
 * singleton from ComposableLambdaSourceTwo, which initialises that class first, and wraps it with
 * its own fixed key and false.
 */
package app.admin;

/**
 * Two androidx.compose.runtime.internal.ComposableLambdaImpl instances, each built once at class load from ComposableLambdaSourceTwo.
 */
public abstract class ComposableConstants {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleDefault;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleAccent;

   static {
      ComposableLambdaSourceTwo source = ComposableLambdaSourceTwo.constantsDefault;
      styleDefault = new androidx.compose.runtime.internal.ComposableLambdaImpl(1471133824, false, source);
      source = ComposableLambdaSourceTwo.constantsAccent;
      styleAccent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-695459150, false, source);
   }
}
