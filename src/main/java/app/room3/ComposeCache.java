/*
 * Holds one shared ComposableLambdaImpl for each button label or dialog piece, built once in the
 * static initializer from a ButtonSpec or RoomDialogContent entry, or from the header animation.
 * Callers read these static fields instead of creating lambdas, so Compose gets the same instance
 * on every composition. Each constructor call takes an int key, a tracked flag of false and the
 * content block. The slot helper adapts the header animation so it can be stored the same way as
 * the rest.
 */
package app.room3;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Being abstract, the class cannot be instantiated directly, and all of its state lives in the
 * static finals below.
 */
public abstract class ComposeCache {
   /**
    * Each field is assigned exactly once, in the static block. Reading any one of them triggers
    * class initialization, which builds all thirty-eight lambdas together.
    */
   public static final ComposableLambdaImpl serverSeat;
   public static final ComposableLambdaImpl sit;
   /**
    * The fields named cancelA to cancelH hold GIVE_UP entries, except cancelD, which holds
    * ButtonSpec.CANCEL. The letter in each name does not follow the entry number, so look up the
    * assignment before reusing a field.
    */
   public static final ComposableLambdaImpl cancelF;
   public static final ComposableLambdaImpl infoSheet;
   public static final ComposableLambdaImpl actionLabel;
   public static final ComposableLambdaImpl loadDiamonds;
   public static final ComposableLambdaImpl diamondShortageSheet;
   public static final ComposableLambdaImpl appDialogSheet;
   public static final ComposableLambdaImpl optionLabel;
   public static final ComposableLambdaImpl shareRoomSheet;
   public static final ComposableLambdaImpl cancelA;
   public static final ComposableLambdaImpl lockedRoomSheet;
   public static final ComposableLambdaImpl passwordRoomSheet;
   public static final ComposableLambdaImpl decline;
   public static final ComposableLambdaImpl confirm;
   public static final ComposableLambdaImpl change;
   public static final ComposableLambdaImpl dismissA;
   public static final ComposableLambdaImpl roomTitleSheet;
   public static final ComposableLambdaImpl roomOwnerSheet;
   public static final ComposableLambdaImpl pkModeSheet;
   public static final ComposableLambdaImpl offerSheet;
   public static final ComposableLambdaImpl clearPassword;
   public static final ComposableLambdaImpl cancelB;
   public static final ComposableLambdaImpl micInviteSheet;
   public static final ComposableLambdaImpl cancelC;
   public static final ComposableLambdaImpl cancelD;
   public static final ComposableLambdaImpl refresh;
   public static final ComposableLambdaImpl cancelE;
   public static final ComposableLambdaImpl eventModeSheet;
   public static final ComposableLambdaImpl extraLabel;
   public static final ComposableLambdaImpl cancelMatch;
   /** app.admin.SwitchableComposable's close-PK button while no PK is on: its label, dimmed. */
   public static final ComposableLambdaImpl buttonContent;
   public static final ComposableLambdaImpl endEvent;
   public static final ComposableLambdaImpl leaveRoomSheet;
   public static final ComposableLambdaImpl headerAnimation;
   public static final ComposableLambdaImpl cancelH;
   public static final ComposableLambdaImpl reconnect;
   public static final ComposableLambdaImpl dismissB;

   /**
    * RoomHeaderAnimation is a Kotlin composable lambda with a receiver, itself a ComposableLambdaImpl: the wrapper's
    * four-argument invoke would read it as another arity and throw ClassCastException (as app.admin.ScreenComposables.slot
    * tells). It goes in through a plain four-argument function that calls it.
    */
   @SuppressWarnings("unchecked")
   private static kotlin.jvm.functions.Function4<Object, Object, androidx.compose.runtime.Composer, Integer, kotlin.Unit> slot(kotlin.jvm.functions.Function4 content) {
      // Builds a new adapter on each call. The adapter passes scope, key, composer and changed to
      // content unchanged, ignores whatever content returns, and always returns Unit.
      return (scope, key, composer, changed) -> {
         content.invoke(scope, key, composer, changed);
         return kotlin.Unit.INSTANCE;
      };
   }

   static {
      // The first argument is the lambda's key, the second (tracked) is false for every entry
      // here, and the third is the block that runs when the lambda is invoked.
      serverSeat = new ComposableLambdaImpl(515714293, false, ButtonSpec.HOST_SEAT);
      sit = new ComposableLambdaImpl(-205996834, false, ButtonSpec.SIT);
      cancelF = new ComposableLambdaImpl(-745998761, false, ButtonSpec.GIVE_UP_18);
      // infoSheet and diamondShortageSheet wrap the message and the title of the same
      // RoomDialogContent pair, stored in separate fields.
      infoSheet = new ComposableLambdaImpl(597972978, false, RoomDialogContent.notEnoughDiamondsMessage);
      actionLabel = new ComposableLambdaImpl(-1568837310, false, ButtonSpec.GIVE_UP_24);
      loadDiamonds = new ComposableLambdaImpl(2141358336, false, ButtonSpec.LOAD_DIAMONDS);
      diamondShortageSheet = new ComposableLambdaImpl(-2138028069, false, RoomDialogContent.notEnoughDiamondsTitle);
      appDialogSheet = new ComposableLambdaImpl(1864553402, false, RoomDialogContent.announcementLabel);
      optionLabel = new ComposableLambdaImpl(675591490, false, ButtonSpec.GIVE_UP_26);
      shareRoomSheet = new ComposableLambdaImpl(-1298585399, false, RoomDialogContent.shareRoomTitle);
      cancelA = new ComposableLambdaImpl(-581146697, false, ButtonSpec.GIVE_UP_6);
      lockedRoomSheet = new ComposableLambdaImpl(399320786, false, RoomDialogContent.lockedRoomLabel);
      passwordRoomSheet = new ComposableLambdaImpl(-186179231, false, RoomDialogContent.roomPasswordLabel);
      decline = new ComposableLambdaImpl(1018649908, false, ButtonSpec.REJECT);
      confirm = new ComposableLambdaImpl(-1660923221, false, ButtonSpec.CONFIRM);
      change = new ComposableLambdaImpl(547996544, false, ButtonSpec.CHANGE);
      dismissA = new ComposableLambdaImpl(285397027, false, ButtonSpec.REMOVE_10);
      roomTitleSheet = new ComposableLambdaImpl(1575876812, false, RoomDialogContent.roomTitleLabel);
      roomOwnerSheet = new ComposableLambdaImpl(156552781, false, RoomDialogContent.roomTitleFieldLabel);
      pkModeSheet = new ComposableLambdaImpl(2028131140, false, RoomDialogContent.pkModeLabel);
      offerSheet = new ComposableLambdaImpl(1874358085, false, RoomDialogContent.welcomeMessageLabel);
      clearPassword = new ComposableLambdaImpl(810331057, false, ButtonSpec.REMOVE_PASSWORD);
      cancelB = new ComposableLambdaImpl(-1467527970, false, ButtonSpec.GIVE_UP_13);
      micInviteSheet = new ComposableLambdaImpl(-1863377049, false, RoomDialogContent.micInviteTitle);
      cancelC = new ComposableLambdaImpl(-2089385114, false, ButtonSpec.GIVE_UP_14);
      cancelD = new ComposableLambdaImpl(-1715933809, false, ButtonSpec.CANCEL);
      refresh = new ComposableLambdaImpl(233324068, false, ButtonSpec.REFRESH);
      cancelE = new ComposableLambdaImpl(-83894843, false, ButtonSpec.GIVE_UP_17);
      eventModeSheet = new ComposableLambdaImpl(-267329788, false, RoomDialogContent.eventModeLabel);
      extraLabel = new ComposableLambdaImpl(1488981998, false, ButtonSpec.GIVE_UP_27);
      cancelMatch = new ComposableLambdaImpl(-730454456, false, ButtonSpec.CANCEL_MATCH);
      // This is the only entry that builds a new DialogButtonContent, with arguments 5 and true,
      // instead of reading a shared ButtonSpec or RoomDialogContent value. The instance is still
      // created only once, when the class loads.
      buttonContent = new ComposableLambdaImpl(589539438, false, new app.admin.DialogButtonContent(5, true));
      endEvent = new ComposableLambdaImpl(-570375791, false, ButtonSpec.END_EVENT);
      // leaveRoomSheet wraps RoomDialogContent.emptyContent as its body.
      leaveRoomSheet = new ComposableLambdaImpl(498763762, false, RoomDialogContent.emptyContent);
      // Wraps the RoomHeaderAnimation lambda instead of a ButtonSpec or RoomDialogContent
      // entry.
      headerAnimation = new ComposableLambdaImpl(1586751506, false, slot(RoomHeaderAnimationKt.getRoomHeaderAnimation()));
      cancelH = new ComposableLambdaImpl(-1469921776, false, ButtonSpec.GIVE_UP_21);
      reconnect = new ComposableLambdaImpl(-823138716, false, ButtonSpec.RECONNECT);
      dismissB = new ComposableLambdaImpl(188797102, false, ButtonSpec.REMOVE_23);
   }
}
