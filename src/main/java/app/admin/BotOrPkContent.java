/*
 * Replays one of two composables with stored arguments. invoke casts the untyped item to the type
 * its variant expects, then passes it with the id, the composer and the stored flags.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import com.pelvalin.app.data.net.AdminBotsView;
import com.pelvalin.app.data.net.PkBattleDto;
import app.room3.RoomScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BotOrPkContent implements Function2 {
   // 0: bot status, otherwise PK battle
   public final int $variant;
   /**
    * Untyped on purpose, because invoke casts it by variant. A wrong pairing, such as a
    * PkBattleDto with variant 0, compiles but fails with ClassCastException at composition.
    */
   public final Object $item;
   public final long $id;
   public final int $changed;

   public BotOrPkContent(Object item, long id, int changed, int variant) {
      this.$variant = variant;
      this.$item = item;
      this.$id = id;
      this.$changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Both branches drop the incoming flags and pass $changed, with bit 0 set, through
      // updateChangedFlags.
      switch(this.$variant) {
      case 0:
         ((Integer)changed).intValue();
         AdminBotsComposables.BotServiceStatus((AdminBotsView)this.$item, this.$id, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
         return Unit.INSTANCE;
      default:
         ((Integer)changed).intValue();
         RoomScreenKt.renderPkBattle((PkBattleDto)this.$item, this.$id, (Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
         return Unit.INSTANCE;
      }
   }
}
