/*
 * Draws one of six small pieces of dialog content, chosen by the kind integer fixed at
 * construction: a back-arrow icon tinted with the palette accent, nothing at all, or a line of
 * text for the eye-protection or gift dialogs. Six shared instances are created in the static
 * block. invoke switches on kind; each branch first checks whether composition may be skipped,
 * then draws, and Unit is returned.
 */
package app.feature;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;

import app.admin.TextBridge;
import app.login.ComposeLambdaCallsKt;
import app.palette.PaletteTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiscContent implements Function2 {
    public static final MiscContent backIcon;
    public static final MiscContent eyeProtectionTitle;
    public static final MiscContent emptyContent;
    public static final MiscContent giftTitle;
    public static final MiscContent giftIdLabel;
    public static final MiscContent eyeProtectionText;
    /**
     * Picks the branch in invoke: 0 is the icon, 1 is empty, 2 and 3 are the eye-protection title
     * and body, 4 is the gift title, and any other value (5 here) is the gift ID label.
     */
    public final int kind;

    static {
        backIcon = new MiscContent(0);
        // Field order differs from kind order: eyeProtectionTitle is 2 while emptyContent is 1.
        eyeProtectionTitle = new MiscContent(2);
        emptyContent = new MiscContent(1);
        giftTitle = new MiscContent(4);
        giftIdLabel = new MiscContent(5);
        eyeProtectionText = new MiscContent(3);
    }

    public MiscContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // With changed = 2, 2 & 3 is 2, so skipToGroupEnd replaces drawing if the composer
                // reports skipping. With changed = 3 the test gives 3, so the icon is drawn.
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                // Passes the ArrowBack vector, a content description string, no modifier and the
                // accent tint, with 48 and 4 as the changed and default masks.
                ComposeLambdaCallsKt.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Geri", null, PaletteTheme.getAccent(), composer, 48, 4);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                // Kind 1 draws nothing and only honours the skip check.
                break;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                TextBridge.text("\ud83d\udc41\ufe0f Göz koruma", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                TextBridge.text("Uygulama içinde ekran parlaklığı en çok %75 olsun mu? Göz yormaz. İstersen Ayarlar'dan kapatabilirsin.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                // Unlike the other text branches, this one passes the accent color as the third
                // argument and uses mask 131066 instead of 131070; the two masks differ only in
                // bit 2.
                TextBridge.text("\ud83c\udf81 Hediye et", null, PaletteTheme.getAccent(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                break;
            }
            // Covers kind 5 and any value not listed above.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        break;
                    }
                }
                TextBridge.text("Hediye edilecek kişinin ID'si", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
