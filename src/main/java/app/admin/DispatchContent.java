/*
 * Replays one of nine composables with saved arguments. Each constructor stores a variant, an int
 * and two untyped objects, and invoke casts the objects to the types that variant's composable
 * takes. The int changes role by variant: in variant 0 and the default it carries the change flags
 * and $changed carries the defaults mask; elsewhere it is a plain argument. A wrong pairing of
 * variant and objects fails only at composition, with ClassCastException.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CpDto;
import com.pelvalin.app.data.net.NotificationDto;
import com.pelvalin.app.data.net.SystemMessageDto;
import app.ui.cp.CpUiUtils;
import app.family.StoreScreenKt;
import app.nav.AppNavigator;
import app.cylara.ui.RoomComposablesKt;
import app.chat.CallScreen;
import app.room3.RoomScreenKt;
import app.room3.RoomUiState;
import app.arena.ArenaInfo;
import app.arena.GameComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DispatchContent implements Function2 {
   // selects which composable this instance calls
   public final int $variant;
   public final int $number;
   /**
    * Which types $first and $second hold is fixed by the variant. For example, variant 1 needs a
    * CpDto first and a Function1 second, while variant 3 needs an AppState and an AppNavigator.
    */
   public final Object $first;
   public final Object $second;
   public final int $changed;

   /**
    * The three constructors that take a variant store the same five values and differ only in
    * argument order. None of them checks the variant against the types passed.
    */
   public DispatchContent(int number, Object first, Object second, int changed, int variant) {
      this.$variant = variant;
      this.$number = number;
      this.$first = first;
      this.$second = second;
      this.$changed = changed;
   }

   /**
    * Types its first argument as Function0, which fits variants 0, 2, 5 and 6, where invoke casts
    * $first to Function0.
    */
   public DispatchContent(Object second, int number, Function0 first, int changed, int variant) {
      this.$variant = variant;
      this.$second = second;
      this.$number = number;
      this.$first = first;
      this.$changed = changed;
   }

   public DispatchContent(Object first, Object second, int number, int changed, int variant) {
      this.$variant = variant;
      this.$first = first;
      this.$second = second;
      this.$number = number;
      this.$changed = changed;
   }

   /**
    * Fixes variant 7, for which invoke casts $first to RoomUiState and $second to Function1 for
    * RoomStatePanel.
    */
   public DispatchContent(RoomUiState first, int number, Function1 second, int changed) {
      this.$variant = 7;
      this.$first = first;
      this.$number = number;
      this.$second = second;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.$variant;
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The incoming flags were unboxed and dropped above. Every branch instead passes saved
      // flags, with bit 0 set, through updateChangedFlags.
      switch(variant) {
      case 0: {
         // here the number holds the change flags and the last field the default mask
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$number | 1);
         // The content slot is cast to ComposableLambdaImpl before it is passed as a Function3. It
         // must be that class, not just any Function3.
         androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl)this.$second;
         int defaults = this.$changed;
         AdminRefundScreensKt.AdminCard((Function0)this.$first, (kotlin.jvm.functions.Function3) content, composer, flags, defaults);
         return Unit.INSTANCE;
      }
      case 1: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         // Here the int is a plain first argument to LeaderboardRow, not flags.
         CpUiUtils.LeaderboardRow(this.$number, (CpDto)this.$first, (Function1)this.$second, composer, flags);
         return Unit.INSTANCE;
      }
      case 2: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         AppState context = (AppState)this.$second;
         int number = this.$number;
         StoreScreenKt.androidDrawCoinBalance(context, (Function0)this.$first, number, composer, flags);
         return Unit.INSTANCE;
      }
      case 3: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         StoreScreenKt.drawStoreScreen((AppState)this.$first, (AppNavigator)this.$second, this.$number, composer, flags);
         return Unit.INSTANCE;
      }
      case 4: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         Function1 onSelect = (Function1)this.$first;
         androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.$second;
         RoomComposablesKt.IndexSelector(this.$number, onSelect, modifier, composer, flags);
         return Unit.INSTANCE;
      }
      case 5: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         CallScreen.SystemMessageItem((SystemMessageDto)this.$second, this.$number, (Function0)this.$first, composer, flags);
         return Unit.INSTANCE;
      }
      case 6: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         CallScreen.NotificationItem((NotificationDto)this.$second, this.$number, (Function0)this.$first, composer, flags);
         return Unit.INSTANCE;
      }
      case 7: {
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
         RoomScreenKt.RoomStatePanel((RoomUiState)this.$first, this.$number, (Function1)this.$second, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         // Like variant 0, the default uses the int as change flags and passes $changed last as
         // the defaults mask. Any variant above 7 or below 0 lands here.
         int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$number | 1);
         GameComposablesKt.ArenaCard((ArenaInfo)this.$first, (androidx.compose.ui.Modifier)this.$second, composer, flags, this.$changed);
         return Unit.INSTANCE;
      }
      }
   }
}
