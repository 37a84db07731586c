/*
 * Holds one shared ComposableLambdaImpl for each piece of agency UI content. All of them are built
 * once when the class is first loaded, so every screen that reads a field gets the same instance.
 * Each instance wraps a content object from AgencyScreenItems or AgencyLabelContent, together with
 * a fixed integer key and with tracking turned off. The static block is the only writer. Fields
 * are declared in name order, so their numbers do not follow declaration order. Loading this class
 * first loads AgencyScreenItems and AgencyLabelContent, because the static block reads their
 * static fields.
 */
package app.agency;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable lambda instances shared by the agency screens.
 */
public abstract class AgencyComposableKeys {

    /**
     * Every key is final and is assigned exactly once in the static block below; Java rejects the
     * class if a field is left unassigned or is assigned twice.
     */
    public static final ComposableLambdaImpl composeKey1;
    public static final ComposableLambdaImpl composeKey10;
    public static final ComposableLambdaImpl composeKey11;
    public static final ComposableLambdaImpl composeKey12;
    public static final ComposableLambdaImpl composeKey13;
    public static final ComposableLambdaImpl composeKey14;
    public static final ComposableLambdaImpl composeKey15;
    public static final ComposableLambdaImpl composeKey16;
    public static final ComposableLambdaImpl composeKey17;
    public static final ComposableLambdaImpl composeKey18;
    public static final ComposableLambdaImpl composeKey19;
    public static final ComposableLambdaImpl composeKey2;
    public static final ComposableLambdaImpl composeKey20;
    public static final ComposableLambdaImpl composeKey21;
    public static final ComposableLambdaImpl composeKey22;
    public static final ComposableLambdaImpl composeKey23;
    public static final ComposableLambdaImpl composeKey24;
    public static final ComposableLambdaImpl composeKey25;
    public static final ComposableLambdaImpl composeKey26;
    public static final ComposableLambdaImpl composeKey27;
    public static final ComposableLambdaImpl composeKey28;
    public static final ComposableLambdaImpl composeKey29;
    public static final ComposableLambdaImpl composeKey3;
    public static final ComposableLambdaImpl composeKey30;
    public static final ComposableLambdaImpl composeKey31;
    public static final ComposableLambdaImpl composeKey32;
    public static final ComposableLambdaImpl composeKey4;
    public static final ComposableLambdaImpl composeKey5;
    public static final ComposableLambdaImpl composeKey6;
    public static final ComposableLambdaImpl composeKey7;
    public static final ComposableLambdaImpl composeKey8;
    public static final ComposableLambdaImpl composeKey9;

    static {
        // Each constructor call takes a key, a tracked flag and the wrapped content. Compose uses
        // the key to identify the lambda's group, and every literal key in this block differs from
        // the others. Passing false leaves recomposition tracking off for the wrapped content.
        composeKey1 = new ComposableLambdaImpl(-1937145966, false, AgencyScreenItems.assistantApprovalHint);
        composeKey2 = new ComposableLambdaImpl(-2087991882, false, AgencyScreenItems.noPendingApplicationsEmpty);
        composeKey3 = new ComposableLambdaImpl(493604499, false, AgencyScreenItems.itemSpacer);
        composeKey4 = new ComposableLambdaImpl(400824531, false, AgencyScreenItems.agencyClosedNotice);
        composeKey5 = new ComposableLambdaImpl(-1393152196, false, AgencyScreenItems.agencyPendingReviewWarning);
        composeKey6 = new ComposableLambdaImpl(97106414, false, AgencyScreenItems.removeLabel);
        composeKey7 = new ComposableLambdaImpl(533115343, false, AgencyScreenItems.noMembersEmpty);
        // This wraps AgencyScreenItems.commissionLabel, which is a different object from
        // AgencyLabelContent.commissionLabel, wrapped as composeKey20 below, even though the two
        // fields share a name.
        composeKey8 = new ComposableLambdaImpl(-205241293, false, AgencyScreenItems.commissionLabel);
        composeKey9 = new ComposableLambdaImpl(1953267690, false, AgencyScreenItems.kickLabel);
        composeKey10 = new ComposableLambdaImpl(2064848805, false, AgencyScreenItems.sentInvitesTitle);
        composeKey11 = new ComposableLambdaImpl(652610287, false, AgencyScreenItems.noSettlementEmpty);
        composeKey12 = new ComposableLambdaImpl(-1239266131, false, AgencyScreenItems.agencyClosedWarning);
        composeKey13 = new ComposableLambdaImpl(-1399069476, false, AgencyScreenItems.agencyActionsDisabledWarning);
        composeKey14 = new ComposableLambdaImpl(1164136019, false, AgencyScreenItems.joinAgencyCard);
        composeKey15 = new ComposableLambdaImpl(1730669653, false, AgencyScreenItems.myApplicationsTitle);
        composeKey16 = new ComposableLambdaImpl(-133547178, false, AgencyScreenItems.receivedInvitesTitle);
        composeKey17 = new ComposableLambdaImpl(-83223304, false, AgencyScreenItems.createAgencyLabel);
        composeKey18 = new ComposableLambdaImpl(-1063245796, false, AgencyScreenItems.profileLabel);
        composeKey19 = new ComposableLambdaImpl(170582157, false, AgencyScreenItems.cancelLabel);
        // This is the first key taken from AgencyLabelContent; after it, sources alternate. For
        // example, composeKey25 wraps nameLabel (kind 2), which renders "Ajans adı", while
        // composeKey21, 22 and 24 still come from AgencyScreenItems.
        composeKey20 = new ComposableLambdaImpl(237337015, false, AgencyLabelContent.commissionLabel);
        composeKey21 = new ComposableLambdaImpl(1607001483, false, AgencyScreenItems.saveLabel);
        composeKey22 = new ComposableLambdaImpl(-588227383, false, AgencyScreenItems.dismissLabel);
        composeKey23 = new ComposableLambdaImpl(-387913116, false, AgencyLabelContent.settingsLabel);
        composeKey24 = new ComposableLambdaImpl(517469562, false, AgencyScreenItems.removeLogoLabel);
        composeKey25 = new ComposableLambdaImpl(-859502221, false, AgencyLabelContent.nameLabel);
        composeKey26 = new ComposableLambdaImpl(1760744924, false, AgencyLabelContent.defaultCommissionLabel);
        composeKey27 = new ComposableLambdaImpl(380959611, false, AgencyLabelContent.quotaLabel);
        composeKey28 = new ComposableLambdaImpl(-86962321, false, AgencyLabelContent.searchLabel);
        composeKey29 = new ComposableLambdaImpl(1170765606, false, AgencyLabelContent.inviteNoteLabel);
        composeKey30 = new ComposableLambdaImpl(-208026762, false, AgencyLabelContent.idLabel);
        composeKey31 = new ComposableLambdaImpl(-1923625353, false, AgencyLabelContent.sampleLabel);
        composeKey32 = new ComposableLambdaImpl(631305826, false, AgencyLabelContent.noteLabel);
    }
}
