/*
 * Holds four shared ComposableLambdaImpl instances, built once when the class loads: two dialog
 * pieces from RoomDialogContent and the CLOSE and CLOSE_DIMMED labels from ButtonSpec, each with
 * tracked set to false.
 */
package app.room3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeColorSingletons {
   public static final ComposableLambdaImpl redPacketSheet;
   public static final ComposableLambdaImpl bolSansSheet;
   public static final ComposableLambdaImpl close;
   public static final ComposableLambdaImpl closeAlpha;

   static {
      redPacketSheet = new ComposableLambdaImpl(515723103, false, RoomDialogContent.giftChestTitle);
      bolSansSheet = new ComposableLambdaImpl(1954813423, false, RoomDialogContent.goodLuckText);
      close = new ComposableLambdaImpl(-565507599, false, ButtonSpec.CLOSE);
      closeAlpha = new ComposableLambdaImpl(1136756373, false, ButtonSpec.CLOSE_DIMMED);
   }
}
