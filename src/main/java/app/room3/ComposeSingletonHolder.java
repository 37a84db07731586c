/*
 * Holds a single shared ComposableLambdaImpl that wraps RoomDialogContent.gradientDivider, built
 * once when the class loads.
 */
package app.room3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeSingletonHolder {
   public static final ComposableLambdaImpl giftBannerSheet;

   static {
      giftBannerSheet = new ComposableLambdaImpl(620374447, false, RoomDialogContent.gradientDivider);
   }
}
