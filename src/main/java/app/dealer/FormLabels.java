package app.dealer;

import app.functions.BinaryFunction;
import app.notifications.NotificationUiKt;
import app.runtime.UnitValue;
import app.state.UiComposer;
import app.state.UiComposerImpl;

/**
 * One class stands in for fourteen label lambdas. The index fixed at construction picks which text
 * invoke draws, and the instances are shared static constants.
 */
public final class FormLabels implements BinaryFunction {

    /**
     * Field order does not follow index order. The index argument, not the position here, decides
     * the text.
     */
    public static final FormLabels convertGoldLabel = new FormLabels(9);

    public static final FormLabels dealerIdLabel = new FormLabels(12);

    public static final FormLabels diamondAmountLabel = new FormLabels(8);

    /**
     * Index 13 has no case of its own and lands in the default branch.
     */
    public static final FormLabels fallbackLabel = new FormLabels(13);

    public static final FormLabels fullNameLabel = new FormLabels(2);

    /**
     * Index 10 draws the same text as goldAmountLabel (index 1).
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

    private final int index;

    /**
     * There is no range check. Any int is accepted, and one outside 0 to 12 draws the default
     * text.
     */
    public FormLabels(int i) {
        this.index = i;
    }

    // Each case draws one label text, or skips the group when the composer may skip it.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 1 and 10 and the default draw identical text, so editing one of them does not
        // change the others.
        switch (this.index) {
            case 0:
                // The first argument must be a UiComposer, and on the skip path a UiComposerImpl.
                // The second must be a Number, or the cast throws ClassCastException.
                UiComposer composer2 = (UiComposer) obj;
                // Skipping is considered only when the low two bits of the second argument equal
                // 2. For example, 6 & 3 = 2 reaches the skip check, while 7 & 3 = 3 always draws.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer2;
                    if (composerImpl.isSkipping()) {
                        // Return right after skipping, so only the non-skipping path calls
                        // DisplayText.
                        composerImpl.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                // Every case passes the same arguments to DisplayText except the text and the
                // composer. Keep them matched when editing one case.
                NotificationUiKt.DisplayText("Gold \u00e7ekmek i\u00e7in IBAN gerekli", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 1:
                UiComposer composer3 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer3;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Gold miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 2:
                UiComposer composer4 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl3 = (UiComposerImpl) composer4;
                    if (composerImpl3.isSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Ad soyad (kimlikteki gibi)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 3:
                UiComposer composer5 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl4 = (UiComposerImpl) composer5;
                    if (composerImpl4.isSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Telefon numaras\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 4:
                UiComposer composer6 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl5 = (UiComposerImpl) composer6;
                    if (composerImpl5.isSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("TC kimlik numaras\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 5:
                UiComposer composer7 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl6 = (UiComposerImpl) composer7;
                    if (composerImpl6.isSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                // This is a placeholder, not a real value. It shows the four-character grouping of
                // a 26-character Turkish IBAN: TR followed by 24 digits.
                NotificationUiKt.DisplayText("TR00 0000 0000 0000 0000 0000 00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 6:
                UiComposer composer8 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl7 = (UiComposerImpl) composer8;
                    if (composerImpl7.isSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Elmas g\u00f6nder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 7:
                UiComposer composer9 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl8 = (UiComposerImpl) composer9;
                    if (composerImpl8.isSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Al\u0131c\u0131n\u0131n ID'si", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 8:
                UiComposer composer10 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl9 = (UiComposerImpl) composer10;
                    if (composerImpl9.isSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Elmas miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 9:
                UiComposer composer11 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl10 = (UiComposerImpl) composer11;
                    if (composerImpl10.isSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Gold'u elmasa \u00e7evir", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 10:
                UiComposer composer12 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl11 = (UiComposerImpl) composer12;
                    if (composerImpl11.isSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Gold miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 11:
                UiComposer composer13 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl12 = (UiComposerImpl) composer13;
                    if (composerImpl12.isSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Bayiye gold aktar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 6, 0, 131070);
                return UnitValue.INSTANCE;
            case 12:
                UiComposer composer14 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl13 = (UiComposerImpl) composer14;
                    if (composerImpl13.isSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Bayinin ID'si", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 6, 0, 131070);
                return UnitValue.INSTANCE;
            // Catches index 13 and any value outside 0 to 12.
            default:
                UiComposer composer15 = (UiComposer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    UiComposerImpl composerImpl14 = (UiComposerImpl) composer15;
                    if (composerImpl14.isSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return UnitValue.INSTANCE;
                    }
                }
                NotificationUiKt.DisplayText("Gold miktar\u0131", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 6, 0, 131070);
                return UnitValue.INSTANCE;
        }
    }
}
