/*
 * A second table of shared composable lambda holders, filled once during static initialisation.
 * Four holders wrap ComposableLambda bodies by key, and eight reuse holders kept in
 * ConversationsContent. There is no lambda1 field, so numbering starts at lambda2. Callers read
 * the static fields directly, so the objects stay the same for as long as the class is loaded.
 */
package app.chat;


import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons2 {
   public static final androidx.compose.runtime.internal.ComposableLambda lambda10;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda11;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda12;
   public static final androidx.compose.runtime.internal.ComposableLambda lambda13;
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
      lambda2 = ComposableLambdaKt.composableLambdaInstance(1958878863, false, ComposableLambda.LAMBDA_6);
      // The cast needs the field to already hold a Compose lambda holder. This first read also
      // initialises ConversationsContent.
      lambda3 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.LOADING_ITEM;
      // LAMBDA_9 has no case of its own in ComposableLambda, so this holder draws the default
      // back-arrow icon.
      lambda4 = ComposableLambdaKt.composableLambdaInstance(890710387, false, ComposableLambda.LAMBDA_9);
      lambda5 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.SPACER_ITEM;
      lambda6 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.EMPTY_LIST_ITEM;
      lambda7 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.DIVIDER_ITEM;
      lambda8 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.OFFLINE_ITEM;
      lambda9 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.SAVE_BUTTON;
      lambda10 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.CANCEL_STYLED_BUTTON;
      lambda11 = (androidx.compose.runtime.internal.ComposableLambda) (Object) ConversationsContent.EMPTY_BUTTON;
      // lambda12 and lambda13 wrap bodies 7 and 8, the bold fixed-colour text and the plain
      // fixed-colour text. Each is created as an untracked holder.
      lambda12 = ComposableLambdaKt.composableLambdaInstance(916060751, false, ComposableLambda.LAMBDA_7);
      lambda13 = ComposableLambdaKt.composableLambdaInstance(-1188130369, false, ComposableLambda.LAMBDA_8);
   }
}
