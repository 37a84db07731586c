package app.admin;

/**
 * Holder for 45 prebuilt h0.d_2 values. It is abstract and has no instance members, so code only
 * reads it through its static fields. Each slot wraps one entry from AdminPanelSlot, DialogAction
 * or DialogPromptSpec, paired with its own literal int, and always passes false as the third
 * argument.
 */
public abstract class DesignTokens {
    /**
     * Every styleSlotNN is static final with no initializer, so the static block below must assign
     * each one exactly once. Declaring a slot without an assignment, or assigning one twice, fails
     * to compile.
     */
    public static final h0.d_2 styleSlot01;
    public static final h0.d_2 styleSlot02;
    public static final h0.d_2 styleSlot03;
    public static final h0.d_2 styleSlot04;
    public static final h0.d_2 styleSlot05;
    public static final h0.d_2 styleSlot06;
    public static final h0.d_2 styleSlot07;
    public static final h0.d_2 styleSlot08;
    public static final h0.d_2 styleSlot09;
    public static final h0.d_2 styleSlot10;
    public static final h0.d_2 styleSlot11;
    public static final h0.d_2 styleSlot12;
    public static final h0.d_2 styleSlot13;
    public static final h0.d_2 styleSlot14;
    public static final h0.d_2 styleSlot15;
    public static final h0.d_2 styleSlot16;
    public static final h0.d_2 styleSlot17;
    public static final h0.d_2 styleSlot18;
    public static final h0.d_2 styleSlot19;
    public static final h0.d_2 styleSlot20;
    public static final h0.d_2 styleSlot21;
    public static final h0.d_2 styleSlot22;
    public static final h0.d_2 styleSlot23;
    public static final h0.d_2 styleSlot24;
    public static final h0.d_2 styleSlot25;
    public static final h0.d_2 styleSlot26;
    public static final h0.d_2 styleSlot27;
    public static final h0.d_2 styleSlot28;
    public static final h0.d_2 styleSlot29;
    public static final h0.d_2 styleSlot30;
    public static final h0.d_2 styleSlot31;
    public static final h0.d_2 styleSlot32;
    public static final h0.d_2 styleSlot33;
    public static final h0.d_2 styleSlot34;
    public static final h0.d_2 styleSlot35;
    public static final h0.d_2 styleSlot36;
    public static final h0.d_2 styleSlot37;
    public static final h0.d_2 styleSlot38;
    public static final h0.d_2 styleSlot39;
    public static final h0.d_2 styleSlot40;
    public static final h0.d_2 styleSlot41;
    public static final h0.d_2 styleSlot42;
    public static final h0.d_2 styleSlot43;
    public static final h0.d_2 styleSlot44;
    public static final h0.d_2 styleSlot45;

    static {
        // Runs once, when DesignTokens is first used. Reading AdminPanelSlot, DialogAction and
        // DialogPromptSpec here initializes those classes first. If any of them read DesignTokens
        // while initializing, they would see these slots still null.
        AdminPanelSlot refreshButton = AdminPanelSlot.refreshButton;
        // Slot numbers follow assignment order, not the source class. AdminPanelSlot and
        // DialogAction entries are interleaved, so a slot's number says nothing about where its
        // entry comes from. The int literals are all distinct within this class. Moving an
        // assignment to another field moves its literal with it.
        styleSlot01 = new h0.d_2(-422491877, refreshButton, false);
        DialogAction promptUserId = DialogAction.PROMPT_USER_ID;
        styleSlot02 = new h0.d_2(-608020957, promptUserId, false);
        DialogAction searchButtonAlt = DialogAction.SEARCH_BUTTON_ALT;
        styleSlot03 = new h0.d_2(-1906067136, searchButtonAlt, false);
        DialogAction promptUserInfo = DialogAction.PROMPT_USER_INFO;
        styleSlot04 = new h0.d_2(-407443809, promptUserInfo, false);
        DialogAction searchDefault = DialogAction.SEARCH_DEFAULT;
        styleSlot05 = new h0.d_2(-1485548638, searchDefault, false);
        // Each cancel variant (cancelButton, cancelButtonB to G, cancelButtonI) gets its own slot
        // and its own literal. No two slots share an entry.
        AdminPanelSlot cancelButtonI = AdminPanelSlot.cancelButtonI;
        styleSlot06 = new h0.d_2(-730168926, cancelButtonI, false);
        AdminPanelSlot dismissButton = AdminPanelSlot.dismissButton;
        styleSlot07 = new h0.d_2(-891717601, dismissButton, false);
        DialogPromptSpec reasonPrompt = DialogPromptSpec.reasonPrompt;
        // styleSlot08 is the only slot in this class built from DialogPromptSpec.
        styleSlot08 = new h0.d_2(-1805371115, reasonPrompt, false);
        AdminPanelSlot removeRestrictionButton = AdminPanelSlot.removeRestrictionButton;
        styleSlot09 = new h0.d_2(1496430016, removeRestrictionButton, false);
        AdminPanelSlot banButton = AdminPanelSlot.banButton;
        styleSlot10 = new h0.d_2(-1966512913, banButton, false);
        AdminPanelSlot cancelButton = AdminPanelSlot.cancelButton;
        styleSlot11 = new h0.d_2(1576787441, cancelButton, false);
        DialogAction confirmDisableDevice = DialogAction.CONFIRM_DISABLE_DEVICE;
        styleSlot12 = new h0.d_2(485865718, confirmDisableDevice, false);
        DialogAction promptAmount = DialogAction.PROMPT_AMOUNT;
        styleSlot13 = new h0.d_2(1839530999, promptAmount, false);
        DialogAction deleteIcon = DialogAction.DELETE_ICON;
        styleSlot14 = new h0.d_2(162815226, deleteIcon, false);
        DialogAction promptRoomId = DialogAction.PROMPT_ROOM_ID;
        styleSlot15 = new h0.d_2(1874617609, promptRoomId, false);
        AdminPanelSlot deleteButton = AdminPanelSlot.deleteButton;
        styleSlot16 = new h0.d_2(-1587248758, deleteButton, false);
        AdminPanelSlot cancelButtonB = AdminPanelSlot.cancelButtonB;
        styleSlot17 = new h0.d_2(633485384, cancelButtonB, false);
        DialogAction confirmDelete = DialogAction.CONFIRM_DELETE;
        styleSlot18 = new h0.d_2(-1930476381, confirmDelete, false);
        DialogAction notePermanentDelete = DialogAction.NOTE_PERMANENT_DELETE;
        styleSlot19 = new h0.d_2(1327374338, notePermanentDelete, false);
        DialogAction promptSectionSearch = DialogAction.PROMPT_SECTION_SEARCH;
        styleSlot20 = new h0.d_2(-1976630434, promptSectionSearch, false);
        DialogAction searchButton = DialogAction.SEARCH_BUTTON;
        styleSlot21 = new h0.d_2(1903010045, searchButton, false);
        DialogAction promptUserSearch = DialogAction.PROMPT_USER_SEARCH;
        styleSlot22 = new h0.d_2(-1111581371, promptUserSearch, false);
        DialogAction searchButtonUser = DialogAction.SEARCH_BUTTON_USER;
        styleSlot23 = new h0.d_2(-842631326, searchButtonUser, false);
        AdminPanelSlot noModeratorItem = AdminPanelSlot.noModeratorItem;
        styleSlot24 = new h0.d_2(-848025666, noModeratorItem, false);
        AdminPanelSlot cancelButtonC = AdminPanelSlot.cancelButtonC;
        styleSlot25 = new h0.d_2(671032174, cancelButtonC, false);
        DialogAction labelAll = DialogAction.LABEL_ALL;
        styleSlot26 = new h0.d_2(1436061997, labelAll, false);
        DialogAction promptDiamondRate = DialogAction.PROMPT_DIAMOND_RATE;
        styleSlot27 = new h0.d_2(-980470355, promptDiamondRate, false);
        DialogAction promptGoldValue = DialogAction.PROMPT_GOLD_VALUE;
        styleSlot28 = new h0.d_2(-584309916, promptGoldValue, false);
        DialogAction promptMinBet = DialogAction.PROMPT_MIN_BET;
        styleSlot29 = new h0.d_2(138980517, promptMinBet, false);
        DialogAction promptUsdRate = DialogAction.PROMPT_USD_RATE;
        styleSlot30 = new h0.d_2(862270950, promptUsdRate, false);
        DialogAction promptGoldRate = DialogAction.PROMPT_GOLD_RATE;
        styleSlot31 = new h0.d_2(-975127449, promptGoldRate, false);
        DialogAction promptGoldRateAlt = DialogAction.PROMPT_GOLD_RATE_ALT;
        styleSlot32 = new h0.d_2(-366565862, promptGoldRateAlt, false);
        AdminPanelSlot cancelButtonD = AdminPanelSlot.cancelButtonD;
        styleSlot33 = new h0.d_2(1028871934, cancelButtonD, false);
        DialogAction promptReason = DialogAction.PROMPT_REASON;
        styleSlot34 = new h0.d_2(-742983471, promptReason, false);
        AdminPanelSlot cancelButtonE = AdminPanelSlot.cancelButtonE;
        styleSlot35 = new h0.d_2(-1206946765, cancelButtonE, false);
        DialogAction promptLevelPoints = DialogAction.PROMPT_LEVEL_POINTS;
        styleSlot36 = new h0.d_2(-1894798690, promptLevelPoints, false);
        DialogAction promptLevelCount = DialogAction.PROMPT_LEVEL_COUNT;
        styleSlot37 = new h0.d_2(1613590599, promptLevelCount, false);
        AdminPanelSlot cancelButtonF = AdminPanelSlot.cancelButtonF;
        styleSlot38 = new h0.d_2(441283904, cancelButtonF, false);
        DialogAction confirmSeasonReset = DialogAction.CONFIRM_SEASON_RESET;
        styleSlot39 = new h0.d_2(75307269, confirmSeasonReset, false);
        DialogAction labelReset = DialogAction.LABEL_RESET;
        styleSlot40 = new h0.d_2(-420077098, labelReset, false);
        AdminPanelSlot cancelButtonG = AdminPanelSlot.cancelButtonG;
        styleSlot41 = new h0.d_2(-2104316059, cancelButtonG, false);
        DialogAction confirmDemoteLevel = DialogAction.CONFIRM_DEMOTE_LEVEL;
        styleSlot42 = new h0.d_2(1737395584, confirmDemoteLevel, false);
        DialogAction promptReasonAlt = DialogAction.PROMPT_REASON_ALT;
        styleSlot43 = new h0.d_2(-1370755848, promptReasonAlt, false);
        DialogAction promptAnnouncement = DialogAction.PROMPT_ANNOUNCEMENT;
        styleSlot44 = new h0.d_2(-878146680, promptAnnouncement, false);
        AdminPanelSlot noAnnouncementItem = AdminPanelSlot.noAnnouncementItem;
        styleSlot45 = new h0.d_2(1964481491, noAnnouncementItem, false);
    }
}
