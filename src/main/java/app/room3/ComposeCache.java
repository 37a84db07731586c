package app.room3;

/**
 * Shared holders for room buttons and sheets. Each pairs a fixed key with a content object, is
 * built once at class load, and is reused by every caller.
 */
public abstract class ComposeCache {
   public static final h0.d_2 serverSeat;
   public static final h0.d_2 sit;
   public static final h0.d_2 cancelF;
   public static final h0.d_2 infoSheet;
   public static final h0.d_2 actionLabel;
   public static final h0.d_2 loadDiamonds;
   public static final h0.d_2 diamondShortageSheet;
   public static final h0.d_2 appDialogSheet;
   public static final h0.d_2 optionLabel;
   public static final h0.d_2 shareRoomSheet;
   public static final h0.d_2 cancelA;
   public static final h0.d_2 lockedRoomSheet;
   public static final h0.d_2 passwordRoomSheet;
   public static final h0.d_2 decline;
   public static final h0.d_2 confirm;
   public static final h0.d_2 change;
   public static final h0.d_2 dismissA;
   public static final h0.d_2 roomTitleSheet;
   public static final h0.d_2 roomOwnerSheet;
   public static final h0.d_2 pkModeSheet;
   public static final h0.d_2 offerSheet;
   public static final h0.d_2 clearPassword;
   public static final h0.d_2 cancelB;
   public static final h0.d_2 micInviteSheet;
   public static final h0.d_2 cancelC;
   public static final h0.d_2 cancelD;
   public static final h0.d_2 refresh;
   public static final h0.d_2 cancelE;
   public static final h0.d_2 eventModeSheet;
   public static final h0.d_2 extraLabel;
   public static final h0.d_2 cancelMatch;
   public static final h0.d_2 endEvent;
   public static final h0.d_2 leaveRoomSheet;
   public static final h0.d_2 headerAnimation;
   public static final h0.d_2 cancelH;
   public static final h0.d_2 reconnect;
   /**
    * All fields are final and set only in the block below, so the set of holders is fixed once the
    * class has loaded.
    */
   public static final h0.d_2 dismissB;

   static {
      serverSeat = new h0.d_2(515714293, ButtonSpec.SERVER_SEAT, false);
      sit = new h0.d_2(-205996834, ButtonSpec.SIT, false);
      cancelF = new h0.d_2(-745998761, ButtonSpec.CANCEL_F, false);
      infoSheet = new h0.d_2(597972978, RoomDialogContent.infoSheet, false);
      actionLabel = new h0.d_2(-1568837310, ButtonSpec.ACTION_LABEL, false);
      loadDiamonds = new h0.d_2(2141358336, ButtonSpec.LOAD_DIAMONDS, false);
      diamondShortageSheet = new h0.d_2(-2138028069, RoomDialogContent.diamondShortageSheet, false);
      appDialogSheet = new h0.d_2(1864553402, RoomDialogContent.appDialogSheet, false);
      optionLabel = new h0.d_2(675591490, ButtonSpec.OPTION_LABEL, false);
      shareRoomSheet = new h0.d_2(-1298585399, RoomDialogContent.shareRoomSheet, false);
      cancelA = new h0.d_2(-581146697, ButtonSpec.CANCEL_A, false);
      lockedRoomSheet = new h0.d_2(399320786, RoomDialogContent.lockedRoomSheet, false);
      passwordRoomSheet = new h0.d_2(-186179231, RoomDialogContent.passwordRoomSheet, false);
      decline = new h0.d_2(1018649908, ButtonSpec.DECLINE, false);
      confirm = new h0.d_2(-1660923221, ButtonSpec.CONFIRM, false);
      change = new h0.d_2(547996544, ButtonSpec.CHANGE, false);
      dismissA = new h0.d_2(285397027, ButtonSpec.DISMISS_A, false);
      roomTitleSheet = new h0.d_2(1575876812, RoomDialogContent.roomTitleSheet, false);
      roomOwnerSheet = new h0.d_2(156552781, RoomDialogContent.roomOwnerSheet, false);
      pkModeSheet = new h0.d_2(2028131140, RoomDialogContent.pkModeSheet, false);
      offerSheet = new h0.d_2(1874358085, RoomDialogContent.offerSheet, false);
      clearPassword = new h0.d_2(810331057, ButtonSpec.CLEAR_PASSWORD, false);
      cancelB = new h0.d_2(-1467527970, ButtonSpec.CANCEL_B, false);
      micInviteSheet = new h0.d_2(-1863377049, RoomDialogContent.micInviteSheet, false);
      cancelC = new h0.d_2(-2089385114, ButtonSpec.CANCEL_C, false);
      cancelD = new h0.d_2(-1715933809, ButtonSpec.CANCEL_D, false);
      refresh = new h0.d_2(233324068, ButtonSpec.REFRESH, false);
      cancelE = new h0.d_2(-83894843, ButtonSpec.CANCEL_E, false);
      eventModeSheet = new h0.d_2(-267329788, RoomDialogContent.eventModeSheet, false);
      extraLabel = new h0.d_2(1488981998, ButtonSpec.EXTRA_LABEL, false);
      cancelMatch = new h0.d_2(-730454456, ButtonSpec.CANCEL_MATCH, false);
      endEvent = new h0.d_2(-570375791, ButtonSpec.END_EVENT, false);
      leaveRoomSheet = new h0.d_2(498763762, RoomDialogContent.leaveRoomSheet, false);
      // Wraps the RoomHeaderAnimation singleton instead of a ButtonSpec or RoomDialogContent
      // entry.
      headerAnimation = new h0.d_2(1586751506, RoomHeaderAnimation.INSTANCE, false);
      cancelH = new h0.d_2(-1469921776, ButtonSpec.CANCEL_H, false);
      reconnect = new h0.d_2(-823138716, ButtonSpec.RECONNECT, false);
      dismissB = new h0.d_2(188797102, ButtonSpec.DISMISS_B, false);
   }
}
