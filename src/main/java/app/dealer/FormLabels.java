/*
 * Supplies fixed text labels for Compose content. Each static instance carries an index, and
 * invoke, called with a Composer and change flags, draws the matching string through
 * NotificationUiKt.DisplayText. The same skip check guards every case, so a group whose flags
 * allow it is skipped instead of redrawn. Indices 0 to 5 are wrapped by ComposableLambdas. Index
 * 1, index 10 and every index above 12 draw the same gold amount text.
 */
package app.dealer;


import app.notifications.NotificationUiKt;

import androidx.compose.runtime.Composer;


/**
 * Implements Function2 so one instance can act as a two-argument content block taking a Composer
 * and an int of change flags; every path returns Unit.
 */
public final class FormLabels implements kotlin.jvm.functions.Function2 {

    /**
     * The constructor index, not the field order, picks the text: convertGoldLabel uses case 9,
     * while the fields are listed by name and the indices run from 0 to 13.
     */
    public static final FormLabels convertGoldLabel = new FormLabels(9);

    public static final FormLabels dealerIdLabel = new FormLabels(12);

    public static final FormLabels diamondAmountLabel = new FormLabels(8);

    /**
     * Index 13 has no case of its own and lands in default.
     */
    public static final FormLabels fallbackLabel = new FormLabels(13);

    public static final FormLabels fullNameLabel = new FormLabels(2);

    /**
     * goldAmountHint (10), goldAmountLabel (1) and fallbackLabel (13) draw identical text from
     * three separate literals, so editing one leaves the other two as they were.
     */
    public static final FormLabels goldAmountHint = new FormLabels(10);

    public static final FormLabels goldAmountLabel = new FormLabels(1);

    public static final FormLabels ibanPlaceholder = new FormLabels(5);

    public static final FormLabels ibanRequiredLabel = new FormLabels(0);

    public static final FormLabels phoneLabel = new FormLabels(3);

    public static final FormLabels recipientIdLabel = new FormLabels(7);

    public static final FormLabels sendDiamondsLabel = new FormLabels(6);

    public static final FormLabels tcNumberLabel = new FormLabels(4);

    public static final FormLabels transferGoldLabel = new FormLabels(11);

    /**
     * Set once in the constructor and read only by the switch in invoke.
     */
    private final int index;

    /**
     * Any int is accepted; a value outside 0 to 12 is not rejected but is drawn by the default
     * case.
     */
    public FormLabels(int i) {
        this.index = i;
    }

    // Each case draws one label text, or skips the group when the composer may skip it.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                // The first argument must be a Composer, and on the skip path a Composer.
                // The second must be a Number, or the cast throws ClassCastException.
                Composer composer2 = (Composer) obj;
                // Skipping is allowed only when the low two bits of the flags are binary 10: a
                // flags value of 2 or 6 qualifies, while 3 or 0 does not, and even then only if
                // the composer reports that it is skipping.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer2;
                    if (composerImpl.getSkipping()) {
                        // skipToGroupEnd moves the composer past this group's stored content, so
                        // the previously drawn text stays without DisplayText being called.
                        composerImpl.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Draws the notice that an IBAN is needed to withdraw gold;
                // ComposableLambdas.lambda10 wraps this index.
                NotificationUiKt.DisplayText("Gold \u00e7ekmek i\u00e7in IBAN gerekli", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            // Case 1 draws the gold amount text and is wrapped by ComposableLambdas.lambda3.
            case 1:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer3;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Gold miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer4;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Asks for the full name as written on the ID card; wrapped by lambda6.
                NotificationUiKt.DisplayText("Ad soyad (kimlikteki gibi)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer5;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Phone number label, wrapped by lambda7.
                NotificationUiKt.DisplayText("Telefon numaras\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer6;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // National ID number label, wrapped by lambda8.
                NotificationUiKt.DisplayText("TC kimlik numaras\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer7;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 5 draws an IBAN-shaped pattern of zeros as placeholder text, wrapped by
                // lambda9; its spacing is drawn exactly as written in the literal.
                NotificationUiKt.DisplayText("TR00 0000 0000 0000 0000 0000 00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 6:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer8;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 6 draws the send-diamonds action text.
                NotificationUiKt.DisplayText("Elmas g\u00f6nder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 7:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) composer9;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 7 labels the recipient's ID.
                NotificationUiKt.DisplayText("Al\u0131c\u0131n\u0131n ID'si", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 8:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl9 = (Composer) composer10;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 8 labels the diamond amount.
                NotificationUiKt.DisplayText("Elmas miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 9:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = (Composer) composer11;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 9 draws the convert-gold-to-diamonds action text.
                NotificationUiKt.DisplayText("Gold'u elmasa \u00e7evir", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 10:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl11 = (Composer) composer12;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 10 repeats case 1's string, so the gold amount wording lives in more than
                // one place.
                NotificationUiKt.DisplayText("Gold miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 11:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl12 = (Composer) composer13;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 11 draws the transfer-gold-to-dealer action text.
                NotificationUiKt.DisplayText("Bayiye gold aktar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            case 12:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl13 = (Composer) composer14;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Index 12 labels the dealer's ID.
                NotificationUiKt.DisplayText("Bayinin ID'si", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
            // Reached by index 13 and by any constructor value outside 0 to 12, and draws the gold
            // amount text again.
            default:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl14 = (Composer) composer15;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Gold miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return kotlin.Unit.INSTANCE;
        }
    }
}
