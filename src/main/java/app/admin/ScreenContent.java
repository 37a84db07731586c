/*
 * Replays one of ten screen composables that share one signature: context, a Function1 callback,
 * the composer and the flags. invoke switches on $variant, drops the incoming flags and passes the
 * stored $flags, with bit 0 set, through updateChangedFlags. The branches differ only in which
 * screen they call.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.AppState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.family.MomentRankingKt;
import app.login.ChatScreenBase;

public final class ScreenContent implements Function2 {
   // selects which screen this instance renders
   public final int $variant;
   public final AppState $context;
   /**
    * Handed to the chosen screen unchanged; this class never calls it.
    */
   public final Function1 $onDestination;
   public final int $flags;

   /**
    * The variant comes last and is not validated. For example, -1 or 12 draws the same screen as
    * the default branch.
    */
   public ScreenContent(AppState context, Function1 onDestination, int flags, int variant) {
      this.$variant = variant;
      this.$context = context;
      this.$onDestination = onDestination;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // 0 AnalizRoute, 1 FamilyChatLogTab and 2 ApplicationsTab (two members of R8's b_2), 3
      // FamiliesScreen, 4 AgenciesScreen, 5 PurchaseFilterSection, 6 AdminRefundPanel, 7
      // ModerationPanel, 8 SplashWithAppStatus, and any other value RankingContent.
      switch(this.$variant) {
      case 0:
         ((Integer)changed).intValue();
         // Each branch casts the raw composer argument to Composer, so a non-Composer argument
         // fails here with ClassCastException.
         AnalizScreenKt.AnalizRoute(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      // Kinds 1 and 2 are R8's b_2.y and b_2.b: the hub's two other tabs of this shape (AppState, a user opener),
      // the family chat log and the organisation applications; nothing tells which is which.
      case 1:
         ((Integer)changed).intValue();
         // Variants 1 and 2 call into the same tabs file with identical argument types. Swapping
         // their numbers at a call site compiles but shows the other tab.
         AdminModerationTabsKt.FamilyChatLogTab(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 2:
         ((Integer)changed).intValue();
         AdminModerationTabsKt.ApplicationsTab(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 3:
         ((Integer)changed).intValue();
         AdminScreens.FamiliesScreen(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 4:
         ((Integer)changed).intValue();
         AdminScreens.AgenciesScreen(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 5:
         ((Integer)changed).intValue();
         AdminRefundScreensKt.PurchaseFilterSection(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 6:
         ((Integer)changed).intValue();
         AdminRefundScreensKt.AdminRefundPanel(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 7:
         ((Integer)changed).intValue();
         ModerationScreenKt.ModerationPanel(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      case 8:
         ((Integer)changed).intValue();
         // The only callee outside the app.admin and app.family packages.
         ChatScreenBase.SplashWithAppStatus(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      default:
         ((Integer)changed).intValue();
         // The default also catches every unlisted number. A new screen needs its own case ahead
         // of it, or its number would draw RankingContent.
         MomentRankingKt.RankingContent(this.$context, this.$onDestination, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
         return Unit.INSTANCE;
      }
   }
}
