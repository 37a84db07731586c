package app.admin;

/**
 * Three h0.d_2 instances built once at class load. The bold one alone uses
 * ComposableLambdaSourceTwo.
 */
public abstract class ComposableStyles {
   public static final h0.d_2 styleLight;
   public static final h0.d_2 styleDark;
   public static final h0.d_2 styleBold;

   static {
      ComposableLambdaSource source = ComposableLambdaSource.stylesLight;
      styleLight = new h0.d_2(-1173928543, source, false);
      source = ComposableLambdaSource.stylesDark;
      styleDark = new h0.d_2(-1462024259, source, false);
      ComposableLambdaSourceTwo sourceTwo = ComposableLambdaSourceTwo.stylesBold;
      styleBold = new h0.d_2(297960593, sourceTwo, false);
   }
}
