package app.admin;

/**
 * Four h0.d_2 instances built once at class initialisation, all from ComposableLambdaSource
 * singletons.
 */
public abstract class LambdaConstants {
   public static final h0.d_2 styleTitle;
   public static final h0.d_2 styleBody;
   public static final h0.d_2 styleCaption;
   public static final h0.d_2 styleHint;

   static {
      // source is reassigned for each field, so each assignment must follow its own source line.
      ComposableLambdaSource source = ComposableLambdaSource.lambdaTitle;
      styleTitle = new h0.d_2(-1739045686, source, false);
      source = ComposableLambdaSource.lambdaBody;
      styleBody = new h0.d_2(-1489767285, source, false);
      source = ComposableLambdaSource.lambdaCaption;
      styleCaption = new h0.d_2(128369523, source, false);
      source = ComposableLambdaSource.lambdaHint;
      styleHint = new h0.d_2(-833255692, source, false);
   }
}
