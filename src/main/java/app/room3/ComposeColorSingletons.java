package app.room3;

/**
 * Each holder is created once when the class loads and shared by every caller.
 */
public abstract class ComposeColorSingletons {
   public static final h0.d_2 redPacketSheet;
   public static final h0.d_2 bolSansSheet;
   public static final h0.d_2 close;
   public static final h0.d_2 closeAlpha;

   static {
      redPacketSheet = new h0.d_2(515723103, RoomDialogContent.redPacketSheet, false);
      bolSansSheet = new h0.d_2(1954813423, RoomDialogContent.bolSansSheet, false);
      close = new h0.d_2(-565507599, ButtonSpec.CLOSE, false);
      closeAlpha = new h0.d_2(1136756373, ButtonSpec.CLOSE_ALPHA, false);
   }
}
