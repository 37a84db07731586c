package app.chat;

import compose.ComposableLambdaHolder;

/**
 * Composable bodies for the chat screen, built once when the class loads. Recompositions therefore
 * receive the same instances. Field numbers do not follow the LAMBDA_n index; for example,
 * lambda11 wraps LAMBDA_1. Check the initializer, not the name.
 */
public abstract class ComposableSingletons {
   public static final ComposableLambdaHolder lambda1;
   public static final ComposableLambdaHolder lambda10;
   public static final ComposableLambdaHolder lambda11;
   public static final ComposableLambdaHolder lambda2;
   public static final ComposableLambdaHolder lambda3;
   public static final ComposableLambdaHolder lambda4;
   public static final ComposableLambdaHolder lambda5;
   public static final ComposableLambdaHolder lambda6;
   public static final ComposableLambdaHolder lambda7;
   public static final ComposableLambdaHolder lambda8;
   public static final ComposableLambdaHolder lambda9;

   static {
      // Every holder is created with false as its last argument.
      lambda1 = new ComposableLambdaHolder(-1294443395, ComposableLambda.LAMBDA_0, false);
      lambda2 = new ComposableLambdaHolder(533626078, ComposableLambda.LAMBDA_2, false);
      lambda3 = new ComposableLambdaHolder(-1890665422, ConversationsContent.PREVIOUS_ANNOUNCEMENTS_BUTTON, false);
      lambda4 = new ComposableLambdaHolder(-852306962, ConversationsContent.GOT_IT_BUTTON, false);
      lambda5 = new ComposableLambdaHolder(1042026924, ConversationsContent.GO_BACK_BUTTON, false);
      lambda6 = new ComposableLambdaHolder(1988210567, ComposableLambda.LAMBDA_3, false);
      lambda7 = new ComposableLambdaHolder(1514547893, ComposableLambda.LAMBDA_4, false);
      lambda8 = new ComposableLambdaHolder(184373196, ConversationsContent.PREVIOUS_MESSAGES_BUTTON, false);
      lambda9 = new ComposableLambdaHolder(-460720580, ComposableLambda.LAMBDA_5, false);
      lambda10 = new ComposableLambdaHolder(-198058147, ConversationsContent.CANCEL_BUTTON, false);
      lambda11 = new ComposableLambdaHolder(1433355192, ComposableLambda.LAMBDA_1, false);
   }
}
