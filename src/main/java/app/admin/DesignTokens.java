/*
 * Builds a fixed set of composable lambdas once, at class initialization, so every reader gets the
 * same instances instead of new ones. The static block reads each source entry into a local and
 * wraps it at once, assigning the fields in the same order they are declared. The 45 slots take 29
 * entries from DialogAction, 15 from AdminPanelSlot and one from DialogPromptSpec, and no entry is
 * wrapped twice.
 */
package app.admin;

/**
 * Holder for 45 prebuilt ComposableLambdaImpl values. It is abstract and has no instance members, so code only
 * reads it through its static fields. Each slot wraps one entry from AdminPanelSlot, DialogAction
 * or DialogPromptSpec, paired with its own literal int, and always passes false as the third
 * argument.
 */
public abstract class DesignTokens {
    /**
     * Each field is final and assigned exactly once in the static block, so a slot cannot be
     * replaced at runtime. Class initialization completes before other threads may use the class,
     * so any reader sees the slot fully assigned.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot01;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot02;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot03;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot04;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot05;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot06;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot07;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot08;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot09;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot10;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot11;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot12;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot13;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot14;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot15;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot16;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot17;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot18;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot19;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot20;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot21;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot22;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot23;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot24;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot25;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot26;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot27;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot28;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot29;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot30;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot31;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot32;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot33;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot34;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot35;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot36;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot37;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot38;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot39;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot40;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot41;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot42;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot43;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot44;
    /**
     * Slot numbers follow assignment order only and carry no grouping by source class. For
     * example, slot 08 from DialogPromptSpec sits between AdminPanelSlot entries in slots 07 and
     * 09.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl styleSlot45;

    static {
        // The first read of AdminPanelSlot here triggers that class's own initialization if it has
        // not run yet. If it throws, DesignTokens fails to initialize too, and later accesses to
        // it throw NoClassDefFoundError.
        AdminPanelSlot refreshButton = AdminPanelSlot.refreshButton;
        // The constructor takes the int key first, then the boolean, then the wrapped entry. Every
        // slot in this class passes false in second position.
        styleSlot01 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-422491877, false, refreshButton);
        // DialogAction supplies most of the slots, 29 of 45. Like AdminPanelSlot, its first read
        // here runs its initialization, so a failure there also stops this block.
        DialogAction promptUserId = DialogAction.PROMPT_USER_ID;
        styleSlot02 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-608020957, false, promptUserId);
        DialogAction searchButtonAlt = DialogAction.SEARCH_BUTTON_ALT;
        styleSlot03 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1906067136, false, searchButtonAlt);
        DialogAction promptUserInfo = DialogAction.PROMPT_USER_INFO;
        styleSlot04 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-407443809, false, promptUserInfo);
        DialogAction searchDefault = DialogAction.SEARCH_DEFAULT;
        styleSlot05 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1485548638, false, searchDefault);
        AdminPanelSlot cancelButtonI = AdminPanelSlot.cancelButtonI;
        styleSlot06 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-730168926, false, cancelButtonI);
        AdminPanelSlot dismissButton = AdminPanelSlot.dismissButton;
        styleSlot07 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-891717601, false, dismissButton);
        // Slot 08 is the only slot in this class drawn from DialogPromptSpec. ThemeTokens wraps
        // three further DialogPromptSpec entries.
        DialogPromptSpec reasonPrompt = DialogPromptSpec.reasonPrompt;
        styleSlot08 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1805371115, false, reasonPrompt);
        AdminPanelSlot removeRestrictionButton = AdminPanelSlot.removeRestrictionButton;
        styleSlot09 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1496430016, false, removeRestrictionButton);
        AdminPanelSlot banButton = AdminPanelSlot.banButton;
        styleSlot10 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1966512913, false, banButton);
        // This class wraps eight separate AdminPanelSlot cancel entries: cancelButton,
        // cancelButtonB to cancelButtonG, and cancelButtonI. Each gets its own slot and its own
        // key rather than sharing one instance.
        AdminPanelSlot cancelButton = AdminPanelSlot.cancelButton;
        styleSlot11 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1576787441, false, cancelButton);
        DialogAction confirmDisableDevice = DialogAction.CONFIRM_DISABLE_DEVICE;
        styleSlot12 = new androidx.compose.runtime.internal.ComposableLambdaImpl(485865718, false, confirmDisableDevice);
        DialogAction promptAmount = DialogAction.PROMPT_AMOUNT;
        styleSlot13 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1839530999, false, promptAmount);
        DialogAction deleteIcon = DialogAction.DELETE_ICON;
        styleSlot14 = new androidx.compose.runtime.internal.ComposableLambdaImpl(162815226, false, deleteIcon);
        DialogAction promptRoomId = DialogAction.PROMPT_ROOM_ID;
        styleSlot15 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1874617609, false, promptRoomId);
        AdminPanelSlot deleteButton = AdminPanelSlot.deleteButton;
        styleSlot16 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1587248758, false, deleteButton);
        AdminPanelSlot cancelButtonB = AdminPanelSlot.cancelButtonB;
        styleSlot17 = new androidx.compose.runtime.internal.ComposableLambdaImpl(633485384, false, cancelButtonB);
        DialogAction confirmDelete = DialogAction.CONFIRM_DELETE;
        styleSlot18 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1930476381, false, confirmDelete);
        DialogAction notePermanentDelete = DialogAction.NOTE_PERMANENT_DELETE;
        styleSlot19 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1327374338, false, notePermanentDelete);
        // Slots 20 to 23 alternate a DialogAction prompt entry with a search button entry, in the
        // order the fields declare them.
        DialogAction promptSectionSearch = DialogAction.PROMPT_SECTION_SEARCH;
        styleSlot20 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1976630434, false, promptSectionSearch);
        DialogAction searchButton = DialogAction.SEARCH_BUTTON;
        styleSlot21 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1903010045, false, searchButton);
        DialogAction promptUserSearch = DialogAction.PROMPT_USER_SEARCH;
        styleSlot22 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1111581371, false, promptUserSearch);
        DialogAction searchButtonUser = DialogAction.SEARCH_BUTTON_USER;
        styleSlot23 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-842631326, false, searchButtonUser);
        AdminPanelSlot noModeratorItem = AdminPanelSlot.noModeratorItem;
        styleSlot24 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-848025666, false, noModeratorItem);
        AdminPanelSlot cancelButtonC = AdminPanelSlot.cancelButtonC;
        styleSlot25 = new androidx.compose.runtime.internal.ComposableLambdaImpl(671032174, false, cancelButtonC);
        // Slots 26 to 32 all come from DialogAction: LABEL_ALL first, then six PROMPT_ entries in
        // a row.
        DialogAction labelAll = DialogAction.LABEL_ALL;
        styleSlot26 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1436061997, false, labelAll);
        DialogAction promptDiamondRate = DialogAction.PROMPT_DIAMOND_RATE;
        styleSlot27 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-980470355, false, promptDiamondRate);
        DialogAction promptGoldValue = DialogAction.PROMPT_GOLD_VALUE;
        styleSlot28 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-584309916, false, promptGoldValue);
        DialogAction promptMinBet = DialogAction.PROMPT_MIN_BET;
        styleSlot29 = new androidx.compose.runtime.internal.ComposableLambdaImpl(138980517, false, promptMinBet);
        DialogAction promptUsdRate = DialogAction.PROMPT_USD_RATE;
        styleSlot30 = new androidx.compose.runtime.internal.ComposableLambdaImpl(862270950, false, promptUsdRate);
        DialogAction promptGoldRate = DialogAction.PROMPT_GOLD_RATE;
        styleSlot31 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-975127449, false, promptGoldRate);
        DialogAction promptGoldRateAlt = DialogAction.PROMPT_GOLD_RATE_ALT;
        styleSlot32 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-366565862, false, promptGoldRateAlt);
        // From slot 33 on, AdminPanelSlot cancel entries are interleaved with DialogAction
        // entries. The order here decides which source class initializes first, and it does not
        // change what any slot holds.
        AdminPanelSlot cancelButtonD = AdminPanelSlot.cancelButtonD;
        styleSlot33 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1028871934, false, cancelButtonD);
        DialogAction promptReason = DialogAction.PROMPT_REASON;
        styleSlot34 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-742983471, false, promptReason);
        AdminPanelSlot cancelButtonE = AdminPanelSlot.cancelButtonE;
        styleSlot35 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1206946765, false, cancelButtonE);
        DialogAction promptLevelPoints = DialogAction.PROMPT_LEVEL_POINTS;
        styleSlot36 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1894798690, false, promptLevelPoints);
        DialogAction promptLevelCount = DialogAction.PROMPT_LEVEL_COUNT;
        styleSlot37 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1613590599, false, promptLevelCount);
        AdminPanelSlot cancelButtonF = AdminPanelSlot.cancelButtonF;
        styleSlot38 = new androidx.compose.runtime.internal.ComposableLambdaImpl(441283904, false, cancelButtonF);
        DialogAction confirmSeasonReset = DialogAction.CONFIRM_SEASON_RESET;
        styleSlot39 = new androidx.compose.runtime.internal.ComposableLambdaImpl(75307269, false, confirmSeasonReset);
        DialogAction labelReset = DialogAction.LABEL_RESET;
        styleSlot40 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-420077098, false, labelReset);
        AdminPanelSlot cancelButtonG = AdminPanelSlot.cancelButtonG;
        styleSlot41 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2104316059, false, cancelButtonG);
        DialogAction confirmDemoteLevel = DialogAction.CONFIRM_DEMOTE_LEVEL;
        styleSlot42 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1737395584, false, confirmDemoteLevel);
        DialogAction promptReasonAlt = DialogAction.PROMPT_REASON_ALT;
        styleSlot43 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1370755848, false, promptReasonAlt);
        DialogAction promptAnnouncement = DialogAction.PROMPT_ANNOUNCEMENT;
        styleSlot44 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-878146680, false, promptAnnouncement);
        // The last slot comes from AdminPanelSlot. Once it is assigned, the static block ends with
        // all 45 fields set.
        AdminPanelSlot noAnnouncementItem = AdminPanelSlot.noAnnouncementItem;
        styleSlot45 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1964481491, false, noAnnouncementItem);
    }
}
