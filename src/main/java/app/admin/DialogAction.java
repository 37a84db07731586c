/*
 * Supplies small composable bodies for admin dialogs and search fields, and each instance picks
 * its content by actionId. invoke takes the Composer and the changed bits and skips the group when
 * the composer allows it. Otherwise it emits a fixed Turkish label through
 * NotificationUiKt.DisplayText, or an icon through ComposeLambdaCallsKt.icon, with colors taken
 * from PaletteTheme. The public constants are shared instances for ids 0 to 29. Case 3 builds a
 * delete vector once and keeps it in a static field that every instance shares.
 */
package app.admin;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.login.ComposeLambdaCallsKt;
import app.notifications.NotificationUiKt;
import app.palette.PaletteTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogAction implements Function2 {
    public static final DialogAction PROMPT_NEW_NAME = new DialogAction(0);
    public static final DialogAction CONFIRM_DISABLE_DEVICE = new DialogAction(1);
    public static final DialogAction PROMPT_AMOUNT = new DialogAction(2);
    public static final DialogAction DELETE_ICON = new DialogAction(3);
    public static final DialogAction PROMPT_ROOM_ID = new DialogAction(4);
    public static final DialogAction CONFIRM_DELETE = new DialogAction(5);
    public static final DialogAction NOTE_PERMANENT_DELETE = new DialogAction(6);
    public static final DialogAction PROMPT_USER_ID = new DialogAction(7);
    public static final DialogAction PROMPT_SECTION_SEARCH = new DialogAction(8);
    public static final DialogAction SEARCH_BUTTON = new DialogAction(9);
    public static final DialogAction PROMPT_USER_SEARCH = new DialogAction(10);
    public static final DialogAction SEARCH_BUTTON_USER = new DialogAction(11);
    public static final DialogAction LABEL_ALL = new DialogAction(12);
    public static final DialogAction PROMPT_DIAMOND_RATE = new DialogAction(13);
    public static final DialogAction PROMPT_GOLD_VALUE = new DialogAction(14);
    public static final DialogAction PROMPT_MIN_BET = new DialogAction(15);
    public static final DialogAction SEARCH_BUTTON_ALT = new DialogAction(16);
    public static final DialogAction PROMPT_USD_RATE = new DialogAction(17);
    public static final DialogAction PROMPT_GOLD_RATE = new DialogAction(18);
    public static final DialogAction PROMPT_GOLD_RATE_ALT = new DialogAction(19);
    public static final DialogAction PROMPT_REASON = new DialogAction(20);
    public static final DialogAction PROMPT_LEVEL_POINTS = new DialogAction(21);
    public static final DialogAction PROMPT_LEVEL_COUNT = new DialogAction(22);
    public static final DialogAction CONFIRM_SEASON_RESET = new DialogAction(23);
    public static final DialogAction PROMPT_USER_INFO = new DialogAction(24);
    public static final DialogAction LABEL_RESET = new DialogAction(25);
    public static final DialogAction CONFIRM_DEMOTE_LEVEL = new DialogAction(26);
    public static final DialogAction PROMPT_REASON_ALT = new DialogAction(27);
    public static final DialogAction PROMPT_ANNOUNCEMENT = new DialogAction(28);
    public static final DialogAction SEARCH_DEFAULT = new DialogAction(29);
    /**
     * Selects the switch branch. Ids 0 to 28 each have their own case, and every other value,
     * including 29 for SEARCH_DEFAULT, runs the default branch.
     */
    public final int actionId;
    /** Case 3's delete icon, built on first use. */
    private static ImageVector deleteIcon;

    /**
     * Any int is accepted with no range check, so an id above 28 or below 0 draws the accent
     * search icon from the default branch.
     */
    public DialogAction(int i) {
        this.actionId = i;
    }

    /**
     * obj must be a Composer and obj2 a Number holding the changed bits; a different type fails at
     * the cast. Every path returns Unit.INSTANCE, either early from the skip test or at the end.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.actionId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip test repeated in every case: the group may be skipped only when the two
                // lowest changed bits equal 2 and the composer reports getSkipping. For example,
                // changed 6 gives 6 & 3 = 2, so the content is skipped if the composer is
                // skipping; changed 7 gives 3, so the content is always emitted.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        // Moves the composer past this group, so the content emitted on the
                        // earlier pass stays in place while nothing new is emitted.
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label-only prompt with no explicit color. The trailing mask is 131070, while the
                // cases that pass a color in the third argument use 131066, which is 4 less; that
                // is the bit of the third argument, so here the color falls back to the default.
                NotificationUiKt.DisplayText("Yeni ad (2-25 harf)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Confirmation text in the secondary color, like cases 5, 23 and 26. It uses the
                // 131066 mask, so the color given is the one drawn.
                NotificationUiKt.DisplayText("Cihazı yasakla?", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131066);
                unit = Unit.INSTANCE;
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl3 = (Composer) composer3;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Plain label for an amount field, built like case 0 with only the text changed.
                NotificationUiKt.DisplayText("Miktar", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl4 = (Composer) composer4;
                    if (composerImpl4.getSkipping()) {
                        composerImpl4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Built once and cached on first use
                ImageVector icon = deleteIcon;
                // Only the first composition that reaches case 3 builds the path. Later calls,
                // from any instance, reuse the same ImageVector held in the static field.
                if (icon == null) {
                    // The viewport is 24 by 24 units, matching the default size, so path
                    // coordinates map one to one onto the icon's units (vectorIcon's builder).
                    // First subpath, the can body. It starts at (6,19), curves to (8,21), runs 8
                    // across to (16,21), curves to (18,19), rises to y=7 and returns to x=6. The
                    // body spans x 6 to 18 and y 7 to 21.
                    PathBuilder path = new PathBuilder().moveTo(6.0f, 19.0f);
                    // The control points (6,20.1) and (6.9,21) round the lower-left corner of the
                    // body between (6,19) and (8,21).
                    path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.verticalLineTo(7.0f);
                    path.horizontalLineTo(6.0f);
                    // From (6,7), a rise of 12 units returns to (6,19), the start point, so close
                    // adds no extra edge.
                    path.verticalLineToRelative(12.0f);
                    path.close();
                    // Second subpath, the lid. It starts at (19,4), moves left 3.5 to 15.5, steps
                    // diagonally to (14.5,3), runs left 5 to 9.5, steps down to (8.5,4), continues
                    // left to x=5, drops 2 to y=6, runs right 14 to x=19 and rises back to y=4.
                    // The lid spans x 5 to 19 and y 3 to 6, with a raised handle from x 9.5 to
                    // 14.5.
                    path.moveTo(19.0f, 4.0f);
                    path.horizontalLineToRelative(-3.5f);
                    path.lineToRelative(-1.0f, -1.0f);
                    path.horizontalLineToRelative(-5.0f);
                    path.lineToRelative(-1.0f, 1.0f);
                    path.horizontalLineTo(5.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(14.0f);
                    path.verticalLineTo(4.0f);
                    path.close();
                    // Both subpaths go into a single vectorIcon call under the name
                    // "Filled.Delete". The result is stored so that later calls skip building the
                    // path.
                    icon = ComposeLambdaCallsKt.vectorIcon("Filled.Delete", path);
                    deleteIcon = icon;
                }
                // Draws the cached icon with a content description and the accent color from
                // getAccentColor. The trailing 48 and 4 match the other icon calls in this switch.
                ComposeLambdaCallsKt.icon(icon, "Afişi sil", null, PaletteTheme.getAccentColor(), composer4, 48, 4);
                unit = Unit.INSTANCE;
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl5 = (Composer) composer5;
                    if (composerImpl5.getSkipping()) {
                        composerImpl5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label-only prompt for a room ID, drawn with default styling.
                NotificationUiKt.DisplayText("Gideceği oda ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl6 = (Composer) composer6;
                    if (composerImpl6.getSkipping()) {
                        composerImpl6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Delete confirmation in the secondary color, with the same mask as the other
                // colored confirmations.
                NotificationUiKt.DisplayText("Afiş silinsin mi?", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131066);
                unit = Unit.INSTANCE;
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl7 = (Composer) composer7;
                    if (composerImpl7.getSkipping()) {
                        composerImpl7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Longer notice in the palette's muted color, read straight from
                // getPalette().muted rather than through a getter. The text sets permanent
                // deletion against turning the switch off to take the banner down.
                NotificationUiKt.DisplayText("Bu afiş kalıcı olarak silinir. Yalnızca yayından kaldırmak için anahtarı kapatman yeterli.", null, PaletteTheme.getPalette().muted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131066);
                unit = Unit.INSTANCE;
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl8 = (Composer) composer8;
                    if (composerImpl8.getSkipping()) {
                        composerImpl8.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Prompt that accepts either a user ID or a name. The text only states this; no
                // input is read here.
                NotificationUiKt.DisplayText("Kullanıcı ID (ya da ad)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl9 = (Composer) composer9;
                    if (composerImpl9.getSkipping()) {
                        composerImpl9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Section search prompt. The magnifier emoji is part of the label string, not a
                // separate icon.
                NotificationUiKt.DisplayText("🔍 Bölüm ara (ör. Botlar, Afiş)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl10 = (Composer) composer10;
                    if (composerImpl10.getSkipping()) {
                        composerImpl10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Search icon tinted with the muted palette color. Cases 11 and 16 and the default
                // branch draw the same icon with getAccent instead.
                ComposeLambdaCallsKt.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), "Ara", null, PaletteTheme.getPalette().muted, composer10, 48, 4);
                unit = Unit.INSTANCE;
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl11 = (Composer) composer11;
                    if (composerImpl11.getSkipping()) {
                        composerImpl11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label-only prompt for user search.
                NotificationUiKt.DisplayText("Kullanıcı ara", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl12 = (Composer) composer12;
                    if (composerImpl12.getSkipping()) {
                        composerImpl12.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Accent-tinted search icon, identical to case 16 and the default branch.
                ComposeLambdaCallsKt.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), "Ara", null, PaletteTheme.getAccent(), composer12, 48, 4);
                unit = Unit.INSTANCE;
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl13 = (Composer) composer13;
                    if (composerImpl13.getSkipping()) {
                        composerImpl13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for an "all" choice, plain text with default styling.
                NotificationUiKt.DisplayText("Tümü", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl14 = (Composer) composer14;
                    if (composerImpl14.getSkipping()) {
                        composerImpl14.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The range shown, with dots as thousand separators, is only text. No bound is
                // checked in this class.
                NotificationUiKt.DisplayText("1 $ = kaç elmas (100 – 1.000.000)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl15 = (Composer) composer15;
                    if (composerImpl15.getSkipping()) {
                        composerImpl15.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label states a percentage range of 5 to 90. As elsewhere, the range is not
                // enforced here.
                NotificationUiKt.DisplayText("Gold değeri: elmasın %'si (5 – 90)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl16 = (Composer) composer16;
                    if (composerImpl16.getSkipping()) {
                        composerImpl16.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for the minimum withdrawal in dollars, stating 1 to 10.000.
                NotificationUiKt.DisplayText("En az çekim ($, 1 – 10.000)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl17 = (Composer) composer17;
                    if (composerImpl17.getSkipping()) {
                        composerImpl17.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Same accent search icon as cases 11 and the default branch.
                ComposeLambdaCallsKt.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), "Ara", null, PaletteTheme.getAccent(), composer17, 48, 4);
                unit = Unit.INSTANCE;
                break;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl18 = (Composer) composer18;
                    if (composerImpl18.getSkipping()) {
                        composerImpl18.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for an optional exchange rate. Its example uses a comma as the decimal
                // separator.
                NotificationUiKt.DisplayText("USD → TL kuru (isteğe bağlı, ör. 41,25)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl19 = (Composer) composer19;
                    if (composerImpl19.getSkipping()) {
                        composerImpl19.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Cases 18 and 19 emit the same string with the same arguments, so both ids render
                // identically.
                NotificationUiKt.DisplayText("100 gold = kaç elmas (10–90)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl20 = (Composer) composer20;
                    if (composerImpl20.getSkipping()) {
                        composerImpl20.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Identical to case 18, text and mask alike.
                NotificationUiKt.DisplayText("100 gold = kaç elmas (10–90)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl21 = (Composer) composer21;
                    if (composerImpl21.getSkipping()) {
                        composerImpl21.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Reason prompt stating a minimum of three letters. Case 27 uses the same wording
                // with a different first word.
                NotificationUiKt.DisplayText("Gerekçe (en az 3 harf, kayda geçer)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl22 = (Composer) composer22;
                    if (composerImpl22.getSkipping()) {
                        composerImpl22.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for first-level points with a range of 1.000 to 1.000.000. Only the text
                // carries the range.
                NotificationUiKt.DisplayText("Lv1 puanı (1.000 – 1.000.000)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl23 = (Composer) composer23;
                    if (composerImpl23.getSkipping()) {
                        composerImpl23.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label for the level count, stating 10 to 50.
                NotificationUiKt.DisplayText("Seviye sayısı (10 – 50)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl24 = (Composer) composer24;
                    if (composerImpl24.getSkipping()) {
                        composerImpl24.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Season reset confirmation drawn in the secondary color.
                NotificationUiKt.DisplayText("Sezon sıfırlansın mı?", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131066);
                unit = Unit.INSTANCE;
                break;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl25 = (Composer) composer25;
                    if (composerImpl25.getSkipping()) {
                        composerImpl25.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Prompt listing the lookup keys accepted: name, e-mail, phone or ID.
                NotificationUiKt.DisplayText("Ad, e-posta, telefon ya da ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl26 = (Composer) composer26;
                    if (composerImpl26.getSkipping()) {
                        composerImpl26.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Upper-case reset label, drawn without a color override.
                NotificationUiKt.DisplayText("SIFIRLA", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl27 = (Composer) composer27;
                    if (composerImpl27.getSkipping()) {
                        composerImpl27.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Level demotion text in the secondary color, using the 131066 mask.
                NotificationUiKt.DisplayText("Seviyeyi düşür", null, PaletteTheme.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131066);
                unit = Unit.INSTANCE;
                break;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl28 = (Composer) composer28;
                    if (composerImpl28.getSkipping()) {
                        composerImpl28.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Second reason prompt, same length rule in the text as case 20.
                NotificationUiKt.DisplayText("Sebep (en az 3 harf, kayda geçer)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl29 = (Composer) composer29;
                    if (composerImpl29.getSkipping()) {
                        composerImpl29.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Label-only prompt for the announcement body.
                NotificationUiKt.DisplayText("Duyuru metni", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, (Composer) obj, 6, 0, 131070);
                unit = Unit.INSTANCE;
                break;
            // Reached for id 29 and any id outside 0 to 28.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl30 = (Composer) composer30;
                    if (composerImpl30.getSkipping()) {
                        composerImpl30.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Accent search icon, the same call as cases 11 and 16.
                ComposeLambdaCallsKt.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), "Ara", null, PaletteTheme.getAccent(), composer30, 48, 4);
                unit = Unit.INSTANCE;
                break;
        }
        // Every branch that does not return early ends here with Unit.INSTANCE.
        return unit;
    }
}
