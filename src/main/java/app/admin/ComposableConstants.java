package app.admin;

/**
 * Two h0.d_2 instances, each built once at class load from ComposableLambdaSourceTwo.
 */
public abstract class ComposableConstants {
   public static final h0.d_2 styleDefault;
   public static final h0.d_2 styleAccent;

   static {
      ComposableLambdaSourceTwo source = ComposableLambdaSourceTwo.constantsDefault;
      styleDefault = new h0.d_2(1471133824, source, false);
      source = ComposableLambdaSourceTwo.constantsAccent;
      styleAccent = new h0.d_2(-695459150, source, false);
   }
}
