/*
 * Replays one of three composables with saved arguments. Each constructor fixes its variant and so
 * fixes the types invoke casts to. $onOpen holds a String in variants 0 and 2 and a Function0 in
 * variant 1; $item holds an AdminDmMesaj, an AppState or a List.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminDmMesaj;
import app.ui.user.AboutScreens;
import app.navigation.LeaderboardScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import java.util.List;

public final class DmOrListContent implements Function2 {
   public final int $variant;
   public final Object $item;
   public final long $chatId;
   public final Object $onOpen;
   public final int $changed;

   /**
    * Variant 1: the AppState, chat id and Function0 go to g0.c_2.j (R8's name; the one composable of that shape in
    * the tree is app.fairness's fairnessDialog: a round's proof, closed by the Function0).
    */
   public DmOrListContent(AppState item, long chatId, Function0 onOpen, int changed) {
      this.$variant = 1;
      this.$item = item;
      this.$chatId = chatId;
      this.$onOpen = onOpen;
      this.$changed = changed;
   }

   /**
    * Sets variant 0. The String is stored in $onOpen and reaches adminMessageItem as its second
    * argument.
    */
   public DmOrListContent(AdminDmMesaj item, String onOpen, long chatId, int changed) {
      this.$variant = 0;
      this.$item = item;
      this.$onOpen = onOpen;
      this.$chatId = chatId;
      this.$changed = changed;
   }

   /**
    * Sets variant 2. GenderBadge receives the String first, then the List, then the id.
    */
   public DmOrListContent(String onOpen, List item, long chatId, int changed) {
      this.$variant = 2;
      this.$onOpen = onOpen;
      this.$item = item;
      this.$chatId = chatId;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Only the constructors set $variant, and they store only 0, 1 or 2. Every value other than
      // 0 and 1 falls to GenderBadge.
      switch(this.$variant) {
      case 0:
         ((Integer)changed).intValue();
         AboutScreens.adminMessageItem((AdminDmMesaj)this.$item, (String)this.$onOpen, this.$chatId, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
         return Unit.INSTANCE;
      case 1:
         ((Integer)changed).intValue();
         app.fairness.FairnessDialogKt.fairnessDialog((AppState)this.$item, this.$chatId, (Function0)this.$onOpen, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
         return Unit.INSTANCE;
      default:
         ((Integer)changed).intValue();
         LeaderboardScreenKt.GenderBadge((String)this.$onOpen, (List)this.$item, this.$chatId, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
         return Unit.INSTANCE;
      }
   }
}
