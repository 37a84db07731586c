package app.auth;

import app.palette.PaletteTheme;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.admin.TextBridge;

/**
 * Stateless label bodies shared through three singletons. Kind 0 shows the email label and kind 1
 * the password label. Any other kind shows the title in the palette color.
 */
public final class AuthFieldComposable implements Function2 {
   public static final AuthFieldComposable emailLabel;
   public static final AuthFieldComposable passwordLabel;
   public static final AuthFieldComposable titleLabel;
   public final int dispatchKind;

   static {
      emailLabel = new AuthFieldComposable(0);
      passwordLabel = new AuthFieldComposable(1);
      titleLabel = new AuthFieldComposable(2);
   }

   public AuthFieldComposable(int dispatchKind) {
      this.dispatchKind = dispatchKind;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      switch(this.dispatchKind) {
      case 0:
         composer = (Composer)composerArg;
         // When the low two bits of the flags equal 2 and impl.getSkipping() returns true, impl.skipToGroupEnd() is
         // called. The label is then not emitted.
         if((((Number)changedArg).intValue() & 3) == 2) {
            Composer impl = (Composer)composer;
            if(impl.getSkipping()) {
               impl.skipToGroupEnd();
               break;
            }
         }

         TextBridge.text("E-posta", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         break;
      case 1:
         composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2) {
            Composer impl = (Composer)composer;
            if(impl.getSkipping()) {
               impl.skipToGroupEnd();
               break;
            }
         }

         TextBridge.text("\u015eifre", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
         break;
      default:
         composer = (Composer)composerArg;
         if((((Number)changedArg).intValue() & 3) == 2) {
            Composer impl = (Composer)composer;
            if(impl.getSkipping()) {
               impl.skipToGroupEnd();
               break;
            }
         }

         // Only this call passes a color in the third argument (R8 left the palette field unnamed: the castle
         // mode's title is in the palette's gold). Its last argument, 131066, is
         // 131070 with the bit worth 4 cleared, the bit that lines up with that third argument.
         TextBridge.text("\ud83c\udff0 Tarzika modu", null, PaletteTheme.getPalette().gold, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
      }

      return Unit.INSTANCE;
   }
}
