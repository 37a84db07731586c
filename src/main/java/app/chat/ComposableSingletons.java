/*
 * Builds a fixed set of composable lambda holders for the chat screens, once, when the class is
 * initialised. Six holders wrap ComposableLambda bodies through composableLambdaInstance under a
 * fixed integer key. The other five are taken from ConversationsContent fields. Because every
 * field is static and final, all callers get the same holder objects for as long as the class is
 * loaded.
 */
package app.chat;


import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   public static final androidx.compose.runtime.internal.ComposableLambda lambda1;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda10;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda11;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda2;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda3;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda4;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda5;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda6;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda7;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda8;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda9;

   static {
      // ConversationsContent's slots are composable lambdas already (the Kotlin compiler makes each one), so they are
      // held as they are; ComposableLambda's bodies are wrapped with their keys.
      // Every holder is created with false as its last argument.
      lambda1 = ComposableLambdaKt.composableLambdaInstance(-1294443395, false, ComposableLambda.LAMBDA_0);
      lambda2 = ComposableLambdaKt.composableLambdaInstance(533626078, false, ComposableLambda.LAMBDA_2);
      // These casts need ConversationsContent's fields to already hold Compose lambda holders.
      // Reading the first one also initialises ConversationsContent before this class finishes.
      lambda3 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.PREVIOUS_ANNOUNCEMENTS_BUTTON;
      lambda4 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.GOT_IT_BUTTON;
      lambda5 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.GO_BACK_BUTTON;
      lambda6 = ComposableLambdaKt.composableLambdaInstance(1988210567, false, ComposableLambda.LAMBDA_3);
      lambda7 = ComposableLambdaKt.composableLambdaInstance(1514547893, false, ComposableLambda.LAMBDA_4);
      lambda8 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.PREVIOUS_MESSAGES_BUTTON;
      lambda9 = ComposableLambdaKt.composableLambdaInstance(-460720580, false, ComposableLambda.LAMBDA_5);
      lambda10 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.CANCEL_BUTTON;
      lambda11 = ComposableLambdaKt.composableLambdaInstance(1433355192, false, ComposableLambda.LAMBDA_1);
   }
}
