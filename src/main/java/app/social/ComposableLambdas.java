package app.social;

/**
 * Wrappers around the shared menu item bodies, each with its own fixed integer and no repeats.
 */
public abstract class ComposableLambdas {
    public static final h0.d_2 backLambda;
    public static final h0.d_2 agencyLambda;
    public static final h0.d_2 familyLambda;
    public static final h0.d_2 settingsLambda;
    public static final h0.d_2 complaintLambda;
    public static final h0.d_2 safetyLambda;
    public static final h0.d_2 categoryLambda;
    public static final h0.d_2 profileLambda;
    public static final h0.d_2 otherLambda;
    public static final h0.d_2 chatLambda;

    static {
        // Field names do not follow the wrapped item. agencyLambda draws SETTINGS_ITEM,
        // familyLambda draws OTHER_ITEM, settingsLambda draws CP_OFFER_ITEM, otherLambda draws
        // CATEGORY_ITEM and chatLambda draws COMPLAINT_ITEM. Check what is assigned, not the field
        // name.
        MenuItemContent menuItemContent = MenuItemContent.BACK_ITEM;
        backLambda = new h0.d_2(-873577973, menuItemContent, false);
        menuItemContent = MenuItemContent.SETTINGS_ITEM;
        agencyLambda = new h0.d_2(481996852, menuItemContent, false);
        menuItemContent = MenuItemContent.OTHER_ITEM;
        familyLambda = new h0.d_2(1104232741, menuItemContent, false);
        menuItemContent = MenuItemContent.CP_OFFER_ITEM;
        settingsLambda = new h0.d_2(-1470959642, menuItemContent, false);
        menuItemContent = MenuItemContent.REPORT_ITEM;
        complaintLambda = new h0.d_2(-1215862590, menuItemContent, false);
        menuItemContent = MenuItemContent.SAFETY_ITEM;
        safetyLambda = new h0.d_2(-112889443, menuItemContent, false);
        MenuContent menuContent = MenuContent.HEADER_ITEM;
        categoryLambda = new h0.d_2(218928370, menuContent, false);
        menuContent = MenuContent.ICON_ITEM;
        profileLambda = new h0.d_2(-1976300496, menuContent, false);
        menuItemContent = MenuItemContent.CATEGORY_ITEM;
        otherLambda = new h0.d_2(419242637, menuItemContent, false);
        menuItemContent = MenuItemContent.COMPLAINT_ITEM;
        chatLambda = new h0.d_2(-1775986229, menuItemContent, false);
    }
}
