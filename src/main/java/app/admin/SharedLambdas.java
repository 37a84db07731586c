package app.admin;

/**
 * Fifteen shared h0.d_2 instances, each built once at class initialisation from a fixed integer
 * key, a source singleton and false.
 */
public abstract class SharedLambdas {
   public static final h0.d_2 headlineStyle;
   public static final h0.d_2 titleStyle;
   public static final h0.d_2 bodyStyle;
   public static final h0.d_2 captionStyle;
   public static final h0.d_2 labelStyle;
   public static final h0.d_2 buttonStyle;
   public static final h0.d_2 chipStyle;
   public static final h0.d_2 tabStyle;
   public static final h0.d_2 badgeStyle;
   public static final h0.d_2 overlineStyle;
   public static final h0.d_2 subtitleStyle;
   public static final h0.d_2 hintStyle;
   public static final h0.d_2 errorStyle;
   public static final h0.d_2 dividerStyle;
   public static final h0.d_2 footerStyle;

   static {
      // slot and source are reused for each field, so every assignment must come directly after
      // the variable is set to its own source. Headline, subtitle and error use AdminPanelSlot,
      // title uses ComposableLambdaSourceTwo, and the rest use ComposableLambdaSource.
      AdminPanelSlot slot = AdminPanelSlot.sharedHeadline;
      headlineStyle = new h0.d_2(-1127315535, slot, false);
      ComposableLambdaSourceTwo sourceTwo = ComposableLambdaSourceTwo.sharedTitle;
      titleStyle = new h0.d_2(-578565983, sourceTwo, false);
      ComposableLambdaSource source = ComposableLambdaSource.sharedBody;
      bodyStyle = new h0.d_2(1929415676, source, false);
      source = ComposableLambdaSource.sharedCaption;
      captionStyle = new h0.d_2(-511811125, source, false);
      source = ComposableLambdaSource.sharedLabel;
      labelStyle = new h0.d_2(1856930478, source, false);
      source = ComposableLambdaSource.sharedButton;
      buttonStyle = new h0.d_2(673369104, source, false);
      source = ComposableLambdaSource.sharedChip;
      chipStyle = new h0.d_2(1215453741, source, false);
      source = ComposableLambdaSource.sharedTab;
      tabStyle = new h0.d_2(-1839756, source, false);
      source = ComposableLambdaSource.sharedBadge;
      badgeStyle = new h0.d_2(76281333, source, false);
      source = ComposableLambdaSource.sharedOverline;
      overlineStyle = new h0.d_2(-408964660, source, false);
      slot = AdminPanelSlot.sharedSubtitle;
      subtitleStyle = new h0.d_2(-1173038679, slot, false);
      source = ComposableLambdaSource.sharedHint;
      hintStyle = new h0.d_2(-1048922049, source, false);
      slot = AdminPanelSlot.sharedError;
      errorStyle = new h0.d_2(-1308858581, slot, false);
      source = ComposableLambdaSource.sharedDivider;
      dividerStyle = new h0.d_2(-1762114234, source, false);
      source = ComposableLambdaSource.sharedFooter;
      footerStyle = new h0.d_2(1871263589, source, false);
   }
}
