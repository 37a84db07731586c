/*
 * Static holder of shared composable lambdas drawn from three source classes: AdminPanelSlot,
 * ComposableLambdaSourceTwo and ComposableLambdaSource. The static block wraps each source
 * singleton once, so every reader gets the same instance. The first read of any field initialises
 * all three source classes.
 */
package app.admin;

/**
 * Fifteen shared ComposableLambdaImpl instances, each built once at class initialisation from a fixed integer
 * key, a source singleton and false.
 */
public abstract class SharedLambdas {
   /**
    * These fields are final and set only in the static block, so their references never change
    * after class initialisation. What each lambda draws comes from its source object, not from the
    * field name.
    */
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl headlineStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl bodyStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl captionStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl labelStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl buttonStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl chipStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl tabStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl badgeStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl overlineStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl subtitleStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl hintStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl errorStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl dividerStyle;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl footerStyle;

   static {
      // The locals slot and source are reassigned as the block runs, and each field takes the
      // value read just before it. Moving a line can wrap the wrong source without a compile
      // error.
      AdminPanelSlot slot = AdminPanelSlot.sharedHeadline;
      headlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1127315535, false, slot);
      // Only titleStyle uses ComposableLambdaSourceTwo.
      ComposableLambdaSourceTwo sourceTwo = ComposableLambdaSourceTwo.sharedTitle;
      titleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-578565983, false, sourceTwo);
      // ComposableLambdaSource supplies eleven fields, from bodyStyle through footerStyle.
      ComposableLambdaSource source = ComposableLambdaSource.sharedBody;
      // All fifteen literal keys differ from one another, so a new field needs a key of its own.
      bodyStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1929415676, false, source);
      source = ComposableLambdaSource.sharedCaption;
      captionStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-511811125, false, source);
      source = ComposableLambdaSource.sharedLabel;
      labelStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1856930478, false, source);
      source = ComposableLambdaSource.sharedButton;
      buttonStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(673369104, false, source);
      source = ComposableLambdaSource.sharedChip;
      chipStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1215453741, false, source);
      source = ComposableLambdaSource.sharedTab;
      tabStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1839756, false, source);
      source = ComposableLambdaSource.sharedBadge;
      badgeStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(76281333, false, source);
      source = ComposableLambdaSource.sharedOverline;
      overlineStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-408964660, false, source);
      // AdminPanelSlot supplies three fields: headlineStyle, subtitleStyle and errorStyle.
      slot = AdminPanelSlot.sharedSubtitle;
      subtitleStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1173038679, false, slot);
      source = ComposableLambdaSource.sharedHint;
      hintStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1048922049, false, source);
      slot = AdminPanelSlot.sharedError;
      errorStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1308858581, false, slot);
      source = ComposableLambdaSource.sharedDivider;
      dividerStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1762114234, false, source);
      source = ComposableLambdaSource.sharedFooter;
      footerStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(1871263589, false, source);
   }
}
