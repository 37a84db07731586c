/*
 * Replays a single-string text composable with a captured string and change flags, so the same
 * label can be emitted again under a given composer. invoke looks up the target by dispatchKind
 * and passes the text, the composer and the captured flags, with the lowest bit set, through
 * updateChangedFlags. Three pairs of kinds share a target.
 */
package app.auth;

import app.admin.ReasonLabelKt;
import app.common.CommonTexts;
import app.dealer.WalletUiKt;
import app.family.CompetitionComposables;
import app.agency.AgencyScreens;
import app.login.ChatScreenBase;
import app.okey.LabelKt;
import app.room.RoomNotices;
import app.room.RoomTextBlocks;
import app.room.RoomTexts;
import app.room3.RoomCaptions;
import app.ui.user.AboutScreens;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders one captured string through a text composable picked by dispatchKind. Kinds 0 to 18 are
 * listed; any other value, including negatives, reaches app.okey's Label.
 */
public final class ComposeStringLambda implements Function2 {
   /**
    * Passed unchanged to every target; nothing here checks it for null or empty.
    */
   public final String text;
   /**
    * Flags from the original call; invoke forwards these and not the changedArg it receives.
    */
   public final int changed;
   public final int dispatchKind;

   /**
    * Example: new ComposeStringLambda("x", 0, 7) makes invoke call RoomNotices.NoticeText("x",
    * composer, updateChangedFlags(1)).
    */
   public ComposeStringLambda(String text, int changed, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.text = text;
      this.changed = changed;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Kinds 1, 2, 14 and 15 go to CommonTexts, and kinds 4 to 6 go to RoomTextBlocks. Kinds 10
      // and 11 share ChatScreenBase.sectionTitle, and kinds 12 and 13 share
      // AgencyScreens.WarningText.
      switch(this.dispatchKind) {
      case 0:
         RoomDialogsKt.ShowText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 1:
         CommonTexts.showText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 2:
         CommonTexts.smallText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 3:
         RoomTexts.RoomLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 4:
         RoomTextBlocks.showUpperCaseLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 5:
         RoomTextBlocks.showCaptionText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 6:
         RoomTextBlocks.showHintText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 7:
         RoomNotices.NoticeText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 8:
         AboutScreens.AboutLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 9:
         ReasonLabelKt.ReasonLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 10:
         ChatScreenBase.sectionTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 11:
         // Identical to kind 10, so both kinds produce the same section title.
         ChatScreenBase.sectionTitle(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 12:
         AgencyScreens.WarningText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 13:
         // Same call as kind 12, so both kinds show the same warning text.
         AgencyScreens.WarningText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 14:
         CommonTexts.boldText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 15:
         // Same call as kind 14; both kinds render bold text.
         CommonTexts.boldText(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 16:
         CompetitionComposables.showLabel(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 17:
         WalletUiKt.infoBanner(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 18:
         RoomCaptions.Caption(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      default:
         // For kind 19, the first value past the list, the text is shown by LabelKt.Label.
         LabelKt.Label(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      }

      return Unit.INSTANCE;
   }
}
