/*
 * Supplies small Compose content slots (field labels, placeholders, confirm texts and a search
 * icon) through a single Function2 whose caseId picks what to draw. Each shared instance below
 * fixes one id from 0 to 29. invoke switches on that id and emits one TextBridge.text call with a
 * fixed Turkish string, or a tinted search icon for ids 4 and 12. Every branch opens with the same
 * check against the Compose changed flags, so it can skip instead of emitting again. An instance
 * holds nothing but caseId, so one instance can serve any number of callers.
 */
package app.admin;

import app.palette.PaletteTheme;

/* Dialog ve form alanlarında kullanılan metin/ikon bileşenleri; caseId hangisinin çizileceğini seçer. */
public final class DialogPromptSpec implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Ids 0 to 28 each have their own case; any other value, 29
     * included, reaches the default branch.
     */
    public final int caseId;

    /**
     * Public, so callers can create ids beyond the shared instances. Any id outside 0 to 28
     * behaves exactly like 29.
     */
    public DialogPromptSpec(int caseId) { this.caseId = caseId; }

    /**
     * Id 0: label reading "Reason (goes on record)".
     */
    public static final DialogPromptSpec reasonPrompt = new DialogPromptSpec(0);

    /**
     * Id 1: label "Your reply (1-500)". The range is only text, and nothing here enforces it.
     */
    public static final DialogPromptSpec replyPrompt = new DialogPromptSpec(1);

    /**
     * Id 2: the question "Should the application be rejected?", drawn in the palette text colour.
     */
    public static final DialogPromptSpec rejectConfirm = new DialogPromptSpec(2);

    /**
     * Id 3: label "Reason (3-200)", using the word Gerekçe.
     */
    public static final DialogPromptSpec reasonLimits = new DialogPromptSpec(3);

    /**
     * Id 4: the accent-tinted search icon, not text.
     */
    public static final DialogPromptSpec searchUsers = new DialogPromptSpec(4);

    /**
     * Id 5: label "Reason (3-200)", using the word Sebep instead of Gerekçe.
     */
    public static final DialogPromptSpec reasonLabel = new DialogPromptSpec(5);

    /**
     * Id 6: the question "Should the message be removed?", drawn in the palette text colour.
     */
    public static final DialogPromptSpec messageRemoveConfirm = new DialogPromptSpec(6);

    /**
     * Id 7: small-type notice that the message is removed from the family chat for everyone.
     */
    public static final DialogPromptSpec agencyCreate = new DialogPromptSpec(7);

    /**
     * Id 8: the text "Set up agency", drawn in the palette text colour.
     */
    public static final DialogPromptSpec agencyNameLimits = new DialogPromptSpec(8);

    /**
     * Id 9: label "Agency name (2-80)".
     */
    public static final DialogPromptSpec agencyNameLabel = new DialogPromptSpec(9);

    /**
     * Id 10: the single word "Ben" (me).
     */
    public static final DialogPromptSpec selfLabel = new DialogPromptSpec(10);

    /**
     * Id 11: hint "User ID or name".
     */
    public static final DialogPromptSpec userIdOrNameHint = new DialogPromptSpec(11);

    /**
     * Id 12: the same search icon as id 4.
     */
    public static final DialogPromptSpec searchHint = new DialogPromptSpec(12);

    /**
     * Id 13: hint for an agency ID that is optional, digits only, and does not start with 0.
     */
    public static final DialogPromptSpec agencyIdHint = new DialogPromptSpec(13);

    /**
     * Id 14: hint saying the next number is used if the field is left empty.
     */
    public static final DialogPromptSpec queueNumberHint = new DialogPromptSpec(14);

    /**
     * Id 15: hint "Room ID".
     */
    public static final DialogPromptSpec roomIdHint = new DialogPromptSpec(15);

    /**
     * Id 16: speech-balloon emoji followed by "Ara ara yazsın".
     */
    public static final DialogPromptSpec emptySearchHint = new DialogPromptSpec(16);

    /**
     * Id 17: hint for a support number with country code, digits only.
     */
    public static final DialogPromptSpec supportNumberHint = new DialogPromptSpec(17);

    /**
     * Id 18: fixed sample-number text, drawn as is.
     */
    public static final DialogPromptSpec phoneHint = new DialogPromptSpec(18);

    /**
     * Id 19: hint "Hour note (optional)".
     */
    public static final DialogPromptSpec hourNoteHint = new DialogPromptSpec(19);

    /**
     * Id 20: the text "10:00 – 24:00", using an en dash.
     */
    public static final DialogPromptSpec timeRangeHint = new DialogPromptSpec(20);

    /**
     * Id 21: hint for the about-us text, noting that empty means the default text.
     */
    public static final DialogPromptSpec aboutTextHint = new DialogPromptSpec(21);

    /**
     * Id 22: label "Take back the gifts".
     */
    public static final DialogPromptSpec revokeGiftsLabel = new DialogPromptSpec(22);

    /**
     * Id 23: long warning about reclaiming gift gold sent in the last 14 days.
     */
    public static final DialogPromptSpec revokeGiftsNotice = new DialogPromptSpec(23);

    /**
     * Id 24: hint for an order number starting GPA, a person ID, or a name.
     */
    public static final DialogPromptSpec orderNumberHint = new DialogPromptSpec(24);

    /**
     * Id 25: the question "Delete permanently?".
     */
    public static final DialogPromptSpec guardianDeleteConfirm = new DialogPromptSpec(25);

    /**
     * Id 26: woman emoji followed by "Kadın".
     */
    public static final DialogPromptSpec femaleLabel = new DialogPromptSpec(26);

    /**
     * Id 27: man emoji followed by "Erkek".
     */
    public static final DialogPromptSpec maleLabel = new DialogPromptSpec(27);

    /**
     * Id 28: crown emoji followed by "VIP".
     */
    public static final DialogPromptSpec vipLabel = new DialogPromptSpec(28);

    /**
     * Id 29: plain "Kadın" with no emoji, served by the default branch.
     */
    public static final DialogPromptSpec defaultWomanLabel = new DialogPromptSpec(29);

    /**
     * Compose calls this with the current Composer and the changed bit flags. It draws only the
     * content chosen by caseId and has no other side effect.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to androidx.compose.runtime.Composer and obj2 to Number, so any other argument types throw
        // ClassCastException. Every branch returns kotlin.Unit.INSTANCE.
        switch (this.caseId) {
            // When the low two bits of changed equal 2 and the composer reports it is skipping,
            // skipToGroupEnd keeps the earlier output instead of emitting it again. Example:
            // changed 6 gives 6 & 3 = 2, so the branch can skip; changed 0 or 1 gives a value
            // other than 2, so it always draws.
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Plain label: the third argument is 0L and the last is 131070, the same pair
                    // every uncoloured, unstyled text branch passes.
                    TextBridge.text("Gerek\u00e7e (kayda ge\u00e7er)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Yan\u0131t\u0131n (1-500)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Passes PaletteTheme.getText() as the third argument. The last argument is
                    // 131066, which is 4 less than in the plain branches, the same value ids 6 and
                    // 8 use when they pass a colour.
                    TextBridge.text("Ba\u015fvuru reddedilsin mi?", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Gerek\u00e7e (3-200)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Draws the filled Material Search icon with content description "Ara", tinted
                    // with PaletteTheme.getAccent().
                    app.login.ComposeLambdaCallsKt.icon(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Ara", null, PaletteTheme.getAccent(), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Sebep (3-200)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Same colour and final 131066 as id 2, so the two confirm questions look
                    // alike.
                    TextBridge.text("Mesaj kald\u0131r\u0131ls\u0131n m\u0131?", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The colour comes from PaletteTheme.getSecondaryColor(), not the text colour
                    // that ids 2, 6 and 8 use.
                    long dangerColor = PaletteTheme.getSecondaryColor();
                    // consume on the Composer reads the Typography currently provided in the
                    // composition, so the style follows whatever theme encloses this slot.
                    androidx.compose.runtime.CompositionLocal<androidx.compose.material3.Typography> styleLocal = app.login.ComposeCalls.localTypography();
                    // The only branch that passes a style (bodySmall). The last argument, 65530,
                    // is 131066 minus 65536.
                    TextBridge.text("Mesaj aile sohbetinden herkes i\u00e7in kald\u0131r\u0131l\u0131r.", null, dangerColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((androidx.compose.material3.Typography) ((androidx.compose.runtime.Composer) composer).consume(styleLocal)).getBodySmall(), composer, 6, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Coloured like ids 2 and 6, with the same final 131066.
                    TextBridge.text("Ajans kur", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Ajans ad\u0131 (2-80)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Ben", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Kullan\u0131c\u0131 ID ya da ad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // Identical call to id 4, so the two ids render the same icon.
                    app.login.ComposeLambdaCallsKt.icon(androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Ara", null, PaletteTheme.getAccent(), composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The digit rules appear only in the label; nothing in this branch checks what
                    // the user types.
                    TextBridge.text("Ajans ID (iste\u011fe ba\u011fl\u0131, yaln\u0131z rakam, 0 ile ba\u015flamaz)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Bo\u015f b\u0131rak\u0131l\u0131rsa s\u0131radaki numara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Oda ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("\uD83D\uDCAC Ara ara yazs\u0131n", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Destek numaras\u0131 (\u00FClke koduyla, yaln\u0131z rakam)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The string is drawn verbatim; nothing here uses it to validate input.
                    TextBridge.text("905xxxxxxxxx", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Saat notu (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("10:00 \u2013 24:00", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Hakk\u0131m\u0131zda metni (bo\u015f = varsay\u0131lan metin)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Hediyeleri geri al", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The 14-day window, the debt rule and the irreversibility are only words in
                    // this label; this code performs none of them.
                    TextBridge.text("Bu ki\u015finin son 14 g\u00fcnde g\u00f6nderdi\u011fi hediyelerin goldu, hediyeyi alanlardan geri al\u0131nacak. Alan\u0131n bakiyesi yetmezse kalan k\u0131s\u0131m ona bor\u00e7 yaz\u0131l\u0131r. Bu i\u015flem geri al\u0131namaz.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // "GPA..." stays literal in the displayed text.
                    TextBridge.text("Sipari\u015f no (GPA...), ki\u015fi ID ya da ad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Kal\u0131c\u0131 olarak silinsin mi?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The emoji is a surrogate pair, as are the ones in ids 27 and 28.
                    TextBridge.text("\uD83D\uDC69 Kad\u0131n", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("\uD83D\uDC68 Erkek", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("\uD83D\uDC51 VIP", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached by id 29 and by any id outside 0 to 28, so an unexpected caseId still draws
            // plain "Kadın" instead of throwing.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    TextBridge.text("Kad\u0131n", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
