package app.room3;

/**
 * The holder is built once when the class loads and shared by every caller.
 */
public abstract class ComposeSingletonHolder {
   public static final h0.d_2 giftBannerSheet;

   static {
      giftBannerSheet = new h0.d_2(620374447, RoomDialogContent.giftBannerSheet, false);
   }
}
