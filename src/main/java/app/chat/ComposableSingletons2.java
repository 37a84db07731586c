package app.chat;

import compose.ComposableLambdaHolder;

/**
 * Second set of static composable holders. There is no lambda1 field, so numbering starts at
 * lambda2.
 */
public abstract class ComposableSingletons2 {
   public static final ComposableLambdaHolder lambda10;
   public static final ComposableLambdaHolder lambda11;
   public static final ComposableLambdaHolder lambda12;
   public static final ComposableLambdaHolder lambda13;
   public static final ComposableLambdaHolder lambda2;
   public static final ComposableLambdaHolder lambda3;
   public static final ComposableLambdaHolder lambda4;
   public static final ComposableLambdaHolder lambda5;
   public static final ComposableLambdaHolder lambda6;
   public static final ComposableLambdaHolder lambda7;
   public static final ComposableLambdaHolder lambda8;
   public static final ComposableLambdaHolder lambda9;

   static {
      lambda2 = new ComposableLambdaHolder(1958878863, ComposableLambda.LAMBDA_6, false);
      lambda3 = new ComposableLambdaHolder(-1825930420, ConversationsContent.LOADING_ITEM, false);
      // LAMBDA_9 has no dedicated branch in ComposableLambda. It takes the default branch, so this
      // holder shows the back icon.
      lambda4 = new ComposableLambdaHolder(890710387, ComposableLambda.LAMBDA_9, false);
      lambda5 = new ComposableLambdaHolder(-1129844999, ConversationsContent.SPACER_ITEM, false);
      lambda6 = new ComposableLambdaHolder(1139964834, ConversationsContent.EMPTY_LIST_ITEM, false);
      lambda7 = new ComposableLambdaHolder(1383501697, ConversationsContent.DIVIDER_ITEM, false);
      lambda8 = new ComposableLambdaHolder(-1016843061, ConversationsContent.OFFLINE_ITEM, false);
      lambda9 = new ComposableLambdaHolder(-358695256, ConversationsContent.SAVE_BUTTON, false);
      lambda10 = new ComposableLambdaHolder(-1706515896, ConversationsContent.CANCEL_STYLED_BUTTON, false);
      lambda11 = new ComposableLambdaHolder(1881854794, ConversationsContent.EMPTY_BUTTON, false);
      // lambda12 and lambda13 wrap LAMBDA_7 and LAMBDA_8, which render the two explicitly coloured
      // texts.
      lambda12 = new ComposableLambdaHolder(916060751, ComposableLambda.LAMBDA_7, false);
      lambda13 = new ComposableLambdaHolder(-1188130369, ComposableLambda.LAMBDA_8, false);
   }
}
