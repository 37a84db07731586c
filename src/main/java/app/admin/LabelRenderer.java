/*
 * Draws one fixed admin-screen label as Compose text, chosen by an integer index set at
 * construction. Each public constant is a singleton bound to one index, and ComposableSlots and
 * ComposableSlotsB wrap some of them in ComposableLambdaImpl slots. invoke unpacks the composer
 * and the change flags, then either skips the group or emits the text through TextBridge.text with
 * fixed arguments. Several indices share the same text, and three of them pass the theme text
 * colour. The renderer keeps no state beyond its index, so one instance can serve any number of
 * call sites.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.palette.PaletteTheme;

public final class LabelRenderer implements Function2 {
    /**
     * A constant's name and the text it draws are linked only by the number passed here.
     * Renumbering a constant changes which case it reaches.
     */
    public static final LabelRenderer Male = new LabelRenderer(0);
    public static final LabelRenderer AddNew = new LabelRenderer(1);
    public static final LabelRenderer Character = new LabelRenderer(2);
    public static final LabelRenderer Pet = new LabelRenderer(3);
    public static final LabelRenderer ProductName = new LabelRenderer(4);
    public static final LabelRenderer PriceGems = new LabelRenderer(5);
    public static final LabelRenderer ZeroIsFree = new LabelRenderer(6);
    public static final LabelRenderer DayCount = new LabelRenderer(7);
    /**
     * Case 8 repeats case 4 exactly, so ProductNameHint and ProductName produce identical calls.
     */
    public static final LabelRenderer ProductNameHint = new LabelRenderer(8);
    public static final LabelRenderer ManualAmountHint = new LabelRenderer(9);
    /**
     * Indices 10 to 12 draw token texts. The "0 = kapalı" rule in case 10 and the ratios in cases
     * 11 and 12 exist only as displayed words; no code here enforces them.
     */
    public static final LabelRenderer DailyFreeTokens = new LabelRenderer(10);
    public static final LabelRenderer GoldToTokens = new LabelRenderer(11);
    public static final LabelRenderer GemsToTokens = new LabelRenderer(12);
    public static final LabelRenderer RoomId = new LabelRenderer(13);
    public static final LabelRenderer TrialRooms = new LabelRenderer(14);
    /**
     * Cases 15, 16 and 23 pass PaletteTheme.getText() in the colour slot and pair it with a
     * different final argument. Every other case leaves that slot at 0L.
     */
    public static final LabelRenderer DeleteConfirmTitle = new LabelRenderer(15);
    public static final LabelRenderer EditFrameTitle = new LabelRenderer(16);
    /**
     * Indices 17 to 22 repeat in pairs: 17 and 20 share a name text, 18 and 21 a price text, 19
     * and 22 a duration text. Indices 25 and 26 repeat the price and duration texts again.
     */
    public static final LabelRenderer EditFrameName = new LabelRenderer(17);
    public static final LabelRenderer EditFramePrice = new LabelRenderer(18);
    public static final LabelRenderer EditFrameDuration = new LabelRenderer(19);
    public static final LabelRenderer NewFrameName = new LabelRenderer(20);
    public static final LabelRenderer NewFramePrice = new LabelRenderer(21);
    public static final LabelRenderer NewFrameDuration = new LabelRenderer(22);
    public static final LabelRenderer EditProductTitle = new LabelRenderer(23);
    public static final LabelRenderer ItemName = new LabelRenderer(24);
    public static final LabelRenderer ItemPrice = new LabelRenderer(25);
    public static final LabelRenderer ItemDuration = new LabelRenderer(26);
    public static final LabelRenderer DayLabel = new LabelRenderer(27);
    public static final LabelRenderer DailyLoginRewards = new LabelRenderer(28);
    /**
     * Its text, "Her yarışta dağıtılan toplam JeToNs", sits in the default branch. Adding a case
     * 29 would change what RacePoolTokens shows.
     */
    public static final LabelRenderer RacePoolTokens = new LabelRenderer(29);
    /** ComposableLambdaStore's label slot: nothing gives its text, so it shows the plain word of its name. */
    public static final LabelRenderer labelContent = new LabelRenderer(30);
    /** ComposableLambdaCache's and ComposeLambdaHolder's label slots: nothing gives their texts either. */
    public static final LabelRenderer subtitleContent = labelContent;
    /**
     * lambda3 to lambda6, like subtitleContent, are the same object as labelContent, not copies.
     * == between any of them is true, and all of them draw case 30.
     */
    public static final LabelRenderer lambda3 = labelContent;
    public static final LabelRenderer lambda4 = labelContent;
    public static final LabelRenderer lambda5 = labelContent;
    public static final LabelRenderer lambda6 = labelContent;
    /**
     * Selects the case in invoke. Values 0 to 28 and 30 each have their own case. 29 and any other value,
     * negative ones included, fall to the default branch.
     */
    public final int index;

    /**
     * Any int is accepted without a check. An index that has no case still draws something,
     * through the default branch, instead of failing.
     */
    public LabelRenderer(int i) {
        this.index = i;
    }

    /**
     * Compose passes the composer first and the change flags second. A wrong type in either
     * position throws ClassCastException. A null second argument throws NullPointerException when
     * intValue unboxes it.
     */
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Holds Compose's change bit flags for this call; only the low two bits are read below.
        int changed = ((Number) obj2).intValue();
        // Every case follows one pattern: the skip check, one TextBridge.text call, then break.
        // Only the string, the colour and the final argument vary.
        switch (this.index) {
            case 0:
                // Skips only when changed & 3 equals 2 and the composer is skipping. For example,
                // changed 6 gives 2 and may skip, while changed 5 gives 1 and always draws.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Erkek", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Yeni ekle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 2:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The leading symbol is written as a UTF-16 surrogate pair, so it is two Java
                    // chars but one code point. Cases 3 and 5 encode their symbols the same way.
                    TextBridge.text("\uD83E\uDDCD Karakter", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 3:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("\uD83D\uDC3E Evcil", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 4:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Ürün adı (isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 5:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Fiyat \uD83D\uDC8E", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 6:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Only a hint. This renderer never turns an entered 0 into a free price.
                    TextBridge.text("0 = ücretsiz", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 7:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Kaç gün", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 8:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Ürün adı (isteğe bağlı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 9:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The 10–90 range here, like the comma-separated lists in cases 14 and 28, is
                    // displayed text only. Nothing in this class reads or checks what the user
                    // types.
                    TextBridge.text("Ya da yaz: 100 gold = kaç elmas (10–90)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 10:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Günlük bedava JeToNs (0 = kapalı)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 11:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("1.000 gold kaç JeToNs eder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 12:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("1.000 elmas kaç JeToNs eder", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 13:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Oda ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 14:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Deneme odaları (Oda ID, virgülle)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 15:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // PaletteTheme.getText() is read each time this branch draws, not once at
                    // construction.
                    TextBridge.text("Silinsin mi?", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                }
            case 16:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Çerçeveyi düzenle", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                }
            case 17:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Çerçeve adı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 18:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Fiyat (elmas)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 19:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Süre (gün)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 20:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Çerçeve adı", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 21:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Fiyat (elmas)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 22:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Süre (gün)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 23:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Ürünü düzenle", null, PaletteTheme.getText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                    break;
                }
            case 24:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Ad", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 25:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Fiyat (elmas)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 26:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Süre (gün)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 27:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Gün", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            case 28:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    TextBridge.text("Günlük giriş (7 gün, virgülle)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            // Case 30 is the only index above 28 with its own branch. labelContent and its five
            // aliases all land here.
            case 30:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // This word is shared by six constants, so changing it changes every slot
                    // built on labelContent.
                    TextBridge.text("Etiket", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
            // Reached by index 29 and by every value without a case. An instance built with -1 or
            // 31, for example, also shows the race-pool token text.
            default:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // Editing this text changes RacePoolTokens and every out-of-range index
                    // together.
                    TextBridge.text("Her yarışta dağıtılan toplam JeToNs", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    break;
                }
        }
        // Every branch, skipped or drawn, ends here and returns Unit, as Function2 requires.
        return Unit.INSTANCE;
    }
}
