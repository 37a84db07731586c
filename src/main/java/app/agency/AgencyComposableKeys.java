package app.agency;

/**
 * Composable lambda instances shared by the agency screens.
 */
public abstract class AgencyComposableKeys {

    /**
     * Fields are declared in string order of their suffix (1, 10, 11, …, 2, 20), while the static
     * block assigns them in numeric order.
     */
    public static final h0.d_2 composeKey1;
    public static final h0.d_2 composeKey10;
    public static final h0.d_2 composeKey11;
    public static final h0.d_2 composeKey12;
    public static final h0.d_2 composeKey13;
    public static final h0.d_2 composeKey14;
    public static final h0.d_2 composeKey15;
    public static final h0.d_2 composeKey16;
    public static final h0.d_2 composeKey17;
    public static final h0.d_2 composeKey18;
    public static final h0.d_2 composeKey19;
    public static final h0.d_2 composeKey2;
    public static final h0.d_2 composeKey20;
    public static final h0.d_2 composeKey21;
    public static final h0.d_2 composeKey22;
    public static final h0.d_2 composeKey23;
    public static final h0.d_2 composeKey24;
    public static final h0.d_2 composeKey25;
    public static final h0.d_2 composeKey26;
    public static final h0.d_2 composeKey27;
    public static final h0.d_2 composeKey28;
    public static final h0.d_2 composeKey29;
    public static final h0.d_2 composeKey3;
    public static final h0.d_2 composeKey30;
    public static final h0.d_2 composeKey31;
    public static final h0.d_2 composeKey32;
    public static final h0.d_2 composeKey4;
    public static final h0.d_2 composeKey5;
    public static final h0.d_2 composeKey6;
    public static final h0.d_2 composeKey7;
    public static final h0.d_2 composeKey8;
    public static final h0.d_2 composeKey9;

    static {
        // Each instance pairs a fixed int with its content object and false. Suffix numbers do not
        // follow ITEM numbers: composeKey2 holds ITEM_11 and composeKey10 holds ITEM_1. Look the
        // pairing up here rather than inferring it. ITEM_0 to ITEM_21 each appear exactly once.
        composeKey1 = new h0.d_2(-1937145966, AgencyScreenItems.ITEM_0, false);
        composeKey2 = new h0.d_2(-2087991882, AgencyScreenItems.ITEM_11, false);
        composeKey3 = new h0.d_2(493604499, AgencyScreenItems.ITEM_15, false);
        composeKey4 = new h0.d_2(400824531, AgencyScreenItems.ITEM_16, false);
        composeKey5 = new h0.d_2(-1393152196, AgencyScreenItems.ITEM_17, false);
        composeKey6 = new h0.d_2(97106414, AgencyScreenItems.ITEM_18, false);
        composeKey7 = new h0.d_2(533115343, AgencyScreenItems.ITEM_19, false);
        composeKey8 = new h0.d_2(-205241293, AgencyScreenItems.ITEM_20, false);
        composeKey9 = new h0.d_2(1953267690, AgencyScreenItems.ITEM_21, false);
        composeKey10 = new h0.d_2(2064848805, AgencyScreenItems.ITEM_1, false);
        composeKey11 = new h0.d_2(652610287, AgencyScreenItems.ITEM_2, false);
        composeKey12 = new h0.d_2(-1239266131, AgencyScreenItems.ITEM_3, false);
        composeKey13 = new h0.d_2(-1399069476, AgencyScreenItems.ITEM_4, false);
        composeKey14 = new h0.d_2(1164136019, AgencyScreenItems.ITEM_5, false);
        composeKey15 = new h0.d_2(1730669653, AgencyScreenItems.ITEM_6, false);
        composeKey16 = new h0.d_2(-133547178, AgencyScreenItems.ITEM_7, false);
        composeKey17 = new h0.d_2(-83223304, AgencyScreenItems.ITEM_8, false);
        composeKey18 = new h0.d_2(-1063245796, AgencyScreenItems.ITEM_9, false);
        composeKey19 = new h0.d_2(170582157, AgencyScreenItems.ITEM_10, false);
        // Reading AgencyLabelContent fields here initializes that class first, so these entries
        // get its shared instances. Each of the ten is used by exactly one key.
        composeKey20 = new h0.d_2(237337015, AgencyLabelContent.commissionLabel, false);
        composeKey21 = new h0.d_2(1607001483, AgencyScreenItems.ITEM_12, false);
        composeKey22 = new h0.d_2(-588227383, AgencyScreenItems.ITEM_13, false);
        composeKey23 = new h0.d_2(-387913116, AgencyLabelContent.settingsLabel, false);
        composeKey24 = new h0.d_2(517469562, AgencyScreenItems.ITEM_14, false);
        composeKey25 = new h0.d_2(-859502221, AgencyLabelContent.nameLabel, false);
        composeKey26 = new h0.d_2(1760744924, AgencyLabelContent.defaultCommissionLabel, false);
        composeKey27 = new h0.d_2(380959611, AgencyLabelContent.quotaLabel, false);
        composeKey28 = new h0.d_2(-86962321, AgencyLabelContent.searchLabel, false);
        composeKey29 = new h0.d_2(1170765606, AgencyLabelContent.inviteNoteLabel, false);
        composeKey30 = new h0.d_2(-208026762, AgencyLabelContent.idLabel, false);
        composeKey31 = new h0.d_2(-1923625353, AgencyLabelContent.sampleLabel, false);
        composeKey32 = new h0.d_2(631305826, AgencyLabelContent.noteLabel, false);
    }
}
