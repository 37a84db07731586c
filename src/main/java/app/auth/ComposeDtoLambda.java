/*
 * Replays one of eighteen composable calls that each take a single object, using the object and
 * change flags captured at construction. invoke casts the composer and then picks the target by
 * dispatchKind, ranging from castle and room-video cards through rankings, game screens and chat
 * bubbles to the room event banner. Kinds 0 to 16 are listed, and any other value renders a PK
 * score. Every branch passes the captured changed value, with its lowest bit set, through
 * updateChangedFlags.
 */
package app.auth;

import app.frame.store.HistoryItemRow;
import app.dealer.HostDayCardKt;
import app.family.CompetitionComposables;
import app.family.MomentAuthorUiKt;
import app.family.MomentRankingKt;
import app.game.ui.GameScreenKt;
import app.game.ui.GameUiState;
import app.login.SupportMessageBubbleKt;
import app.room3.RocketUi;
import app.room3.RoomScreenKt;
import app.ui.user.AboutScreens;
import app.ui.ranking.PoolCardKt;
import app.ui.ranking.RankingUiKt;
import com.pelvalin.app.data.net.AboutDto;
import com.pelvalin.app.data.net.GameCurrentDto;
import com.pelvalin.app.data.net.GameHistoryItem;
import com.pelvalin.app.data.net.HistoryItem;
import com.pelvalin.app.data.net.HostDay;
import com.pelvalin.app.data.net.MomentAuthorInfo;
import com.pelvalin.app.data.net.MomentRankingDto;
import com.pelvalin.app.data.net.PkScoreDto;
import com.pelvalin.app.data.net.RocketExplodedEvent;
import com.pelvalin.app.data.net.RoomEventDto;
import com.pelvalin.app.data.net.RoomRankFocusDto;
import com.pelvalin.app.data.net.RoomRankPoolDto;
import com.pelvalin.app.data.net.RoomVideoDto;
import com.pelvalin.app.data.net.SupportMessageDto;
import com.pelvalin.app.data.net.SystemMessageDto;
import app.chat.MessageBubbleKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeDtoLambda implements Function2 {
   /**
    * Declared as Object because its type depends on dispatchKind. Each branch casts it to the type
    * its target expects, so a mismatched kind and value fails with ClassCastException when invoke
    * runs.
    */
   public final Object value;
   /**
    * Change flags from the original call; invoke forwards these and not the changedArg it
    * receives.
    */
   public final int changed;
   public final int dispatchKind;

   /**
    * Example: new ComposeDtoLambda(summary, 0, 0) later makes invoke call ShowCastleCard(summary,
    * composer, updateChangedFlags(1)).
    */
   public ComposeDtoLambda(Object value, int changed, int dispatchKind) {
      this.dispatchKind = dispatchKind;
      this.value = value;
      this.changed = changed;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      switch(this.dispatchKind) {
      case 0:
         RoomDialogsKt.ShowCastleCard((CastleSummary)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 1:
         RoomDialogsKt.RoomVideoCard((RoomVideoDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 2:
         HistoryItemRow.HistoryItemCard((HistoryItem)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 3:
         AboutScreens.aboutContent((AboutDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 4:
         MomentRankingKt.RankingHeader((MomentRankingDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 5:
         MomentAuthorUiKt.AuthorInfoBlock((MomentAuthorInfo)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 6:
         // Kind 6 is the only branch whose value is a Function0 callback rather than a data
         // object; the callback is handed to CompetitionComposables.showHeader.
         CompetitionComposables.showHeader((Function0)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 7:
         HostDayCardKt.HostDayCard((HostDay)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 8:
         // Kinds 8 to 10 all go to GameScreenKt, but each expects a different value type:
         // GameCurrentDto, GameHistoryItem and GameUiState.
         GameScreenKt.prizeTable((GameCurrentDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 9:
         GameScreenKt.historyRow((GameHistoryItem)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 10:
         GameScreenKt.statusBanner((GameUiState)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 11:
         MessageBubbleKt.SystemMessageItem((SystemMessageDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 12:
         SupportMessageBubbleKt.SupportMessageBubble((SupportMessageDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 13:
         PoolCardKt.PoolCard((RoomRankPoolDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 14:
         RankingUiKt.FocusRoomCard((RoomRankFocusDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 15:
         RocketUi.showExplosion((RocketExplodedEvent)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 16:
         RoomScreenKt.showRoomEventBanner((RoomEventDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      default:
         // Reached for kind 17 and for any value outside 0 to 16, negatives included, so in all of
         // those cases the value must be a PkScoreDto.
         RoomScreenKt.renderPkScore((PkScoreDto)this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      }

      return Unit.INSTANCE;
   }
}
