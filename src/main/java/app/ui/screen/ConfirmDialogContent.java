package app.ui.screen;

import app.notifications.NotificationUiKt;
import androidx.compose.runtime.Composer;
import app.state.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Shared instances, one per dialog label; variant picks the text. The instances hold no other
 * state, so one object can serve every dialog of that kind.
 */
public final class ConfirmDialogContent implements Function2 {
    public static final ConfirmDialogContent ABOUT;
    public static final ConfirmDialogContent ADD_EMAIL;
    public static final ConfirmDialogContent CHANGE_PASSWORD;
    /**
     * DELETE_ACCOUNT is set in its field initializer. That runs before the static block in textual
     * order, so it exists before the other constants.
     */
    public static final ConfirmDialogContent DELETE_ACCOUNT = new ConfirmDialogContent(0);
    public static final ConfirmDialogContent EMAIL_ADDRESS;
    public static final ConfirmDialogContent PASSWORD;
    public static final ConfirmDialogContent VERIFICATION_CODE;
    public static final ConfirmDialogContent VISIBLE_NAME;
    // Selects which text invoke shows
    public final int variant;

    static {
        // Each constant gets a distinct variant. A new constant needs a matching case, or it falls
        // into default and shows "Şifreyi değiştir".
        final int i = 1;
        VISIBLE_NAME = new ConfirmDialogContent(i);
        final int i2 = 2;
        ABOUT = new ConfirmDialogContent(i2);
        final int i3 = 3;
        ADD_EMAIL = new ConfirmDialogContent(i3);
        final int i4 = 4;
        EMAIL_ADDRESS = new ConfirmDialogContent(i4);
        final int i5 = 5;
        VERIFICATION_CODE = new ConfirmDialogContent(i5);
        final int i6 = 6;
        PASSWORD = new ConfirmDialogContent(i6);
        final int i7 = 7;
        CHANGE_PASSWORD = new ConfirmDialogContent(i7);
    }

    public ConfirmDialogContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        switch (this.variant) {
            case 0:
                // Drawing is skipped only when the low two flag bits equal 2 and the composer
                // reports skipping. For example, flags 6 & 3 = 2 may skip, while 7 & 3 = 3 always
                // draws. The ComposerImpl cast runs only after the bit test passes.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // All eight branches pass the same trailing arguments (6, 0, 131070) and
                    // differ only in the string.
                    NotificationUiKt.DisplayText("Hesap kalıcı olarak silinsin mi?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("Görünen ad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("Hakkımda", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("E-posta ekle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("E-posta adresi", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("6 haneli kod", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("Hesap şifren", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            // Variant 7 and any unlisted value show this text.
            default:
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    NotificationUiKt.DisplayText("Şifreyi değiştir", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
