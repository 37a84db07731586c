/*
 * One Function2 class whose id picks which of ten small composable bodies runs. The ten shared
 * instances, LAMBDA_0 to LAMBDA_9, are wrapped into Compose lambda holders by ComposableSingletons
 * and ComposableSingletons2. Each body receives the composer and the changed flags. It skips
 * itself when the flags show no change and the composer is skipping; otherwise it emits one text
 * through TextBridge.text or one back-arrow icon through ComposeLambdaCallsKt.icon. The bodies
 * share no state, and their styling comes from PaletteTheme, fixed colours and fixed sizes.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.admin.TextBridge;
import app.login.ComposeLambdaCallsKt;
import app.palette.PaletteTheme;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
   /**
    * There is one shared instance per id, so the holders in both singleton classes refer to fixed
    * objects.
    */
   public static final ComposableLambda LAMBDA_0 = new ComposableLambda(0);
   public static final ComposableLambda LAMBDA_1 = new ComposableLambda(1);
   public static final ComposableLambda LAMBDA_2 = new ComposableLambda(2);
   public static final ComposableLambda LAMBDA_3 = new ComposableLambda(3);
   public static final ComposableLambda LAMBDA_4 = new ComposableLambda(4);
   public static final ComposableLambda LAMBDA_5 = new ComposableLambda(5);
   public static final ComposableLambda LAMBDA_6 = new ComposableLambda(6);
   public static final ComposableLambda LAMBDA_7 = new ComposableLambda(7);
   public static final ComposableLambda LAMBDA_8 = new ComposableLambda(8);
   public static final ComposableLambda LAMBDA_9 = new ComposableLambda(9);
   /**
    * Selects the body in invoke. Ids 0 to 8 each have their own case, and 9 or any other value
    * falls to the default branch.
    */
   public final int id;

   public ComposableLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.id) {
         case 0: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            // The body is skipped only when the low two bits equal 2, meaning no parameter
            // changed, and the composer is also skipping. Flags with low bits 0, 1 or 3 always
            // draw. Every case uses this same test.
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               // Skipping jumps to the end of the current group and leaves what was drawn last
               // time in place.
               composerImpl.skipToGroupEnd();
            } else {
               // Draws a fixed text at 17 sp, with every other style argument passed as zero or
               // null.
               TextBridge.text("\ud83d\uddd1\ufe0f", null, 0L, TextUnitKt.getSp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            }
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Draws plain text: colour and size are passed as 0L, and only the string is set.
               TextBridge.text("G\u00f6rsel g\u00f6nder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Draws a back-arrow icon tinted with PaletteTheme.getAccent(), with the content
               // description "Geri". Case 4 and the default branch draw the same icon.
               ComposeLambdaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, PaletteTheme.getAccent(), composer, 3120, 4);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Draws text coloured with PaletteTheme.getWarningColor(), with the size left at
               // 0L.
               TextBridge.text("\u26a0\ufe0f Uyar\u0131", null, PaletteTheme.getWarningColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            }
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               ComposeLambdaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, PaletteTheme.getAccent(), composer, 3120, 4);
            }
            return Unit.INSTANCE;
         }
         case 5: {
            Composer composer = (Composer) composerObject;
            // This body emits nothing. It only skips when allowed, so it renders empty either way.
            if ((((Number) changedObject).intValue() & 3) == 2) {
               Composer composerImpl = (Composer) composer;
               if (composerImpl.getSkipping()) {
                  composerImpl.skipToGroupEnd();
               }
            }
            return Unit.INSTANCE;
         }
         case 6: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Draws a fixed text at 19 sp; otherwise it matches case 0.
               TextBridge.text("\ud83c\udfa8", null, 0L, TextUnitKt.getSp(19), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
            }
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Draws bold text at 17 sp in a fixed colour built by ColorKt.Color from a literal
               // value.
               TextBridge.text("Durum yaz\u0131n", null, ColorKt.Color(4279970389L), TextUnitKt.getSp(17), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            return Unit.INSTANCE;
         }
         case 8: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Draws text in a different fixed colour, with the size left at its default.
               TextBridge.text("Bug\u00fcn nas\u0131ls\u0131n?", null, ColorKt.Color(4286219934L), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerObject;
            Composer composerImpl;
            if ((((Number) changedObject).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
               composerImpl.skipToGroupEnd();
            } else {
               // Reached by LAMBDA_9 and by any id outside 0 to 8.
               ComposeLambdaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, PaletteTheme.getAccent(), composer, 3120, 4);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
