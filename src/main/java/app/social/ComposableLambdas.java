/*
 * Creates ten composable lambdas once, when the class loads, and keeps them in static fields so
 * that every caller shares the same instances. Each one wraps a singleton content object from
 * MenuItemContent or MenuContent. The static block below, not the field name, decides what each
 * field draws: agencyLambda draws the kind 2 gear icon, familyLambda the kind 3 dots icon, and
 * otherLambda the kind 7 text button.
 */
package app.social;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda backLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda agencyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda familyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda settingsLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda complaintLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda safetyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda categoryLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda profileLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda otherLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda chatLambda;

    static {
        MenuItemContent menuItemContent = MenuItemContent.BACK_ITEM;
        // Compose uses the integer as the group key that matches this lambda across
        // recompositions, so each key must stay distinct and unchanged. The false argument is
        // passed as tracked.
        backLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-873577973, false, menuItemContent);
        menuItemContent = MenuItemContent.SETTINGS_ITEM;
        agencyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(481996852, false, menuItemContent);
        menuItemContent = MenuItemContent.OTHER_ITEM;
        familyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1104232741, false, menuItemContent);
        menuItemContent = MenuItemContent.CP_OFFER_ITEM;
        // settingsLambda renders the kind 4 text label from CP_OFFER_ITEM. The gear icon is
        // carried by agencyLambda.
        settingsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1470959642, false, menuItemContent);
        menuItemContent = MenuItemContent.REPORT_ITEM;
        complaintLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1215862590, false, menuItemContent);
        menuItemContent = MenuItemContent.SAFETY_ITEM;
        safetyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-112889443, false, menuItemContent);
        MenuContent menuContent = MenuContent.HEADER_ITEM;
        categoryLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(218928370, false, menuContent);
        menuContent = MenuContent.ICON_ITEM;
        // profileLambda has to be assigned before otherLambda is invoked, because the kind 7
        // content reads ComposableLambdas.profileLambda as the body of its TextButton. The static
        // block finishing before any outside access ensures this.
        profileLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1976300496, false, menuContent);
        menuItemContent = MenuItemContent.CATEGORY_ITEM;
        otherLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(419242637, false, menuItemContent);
        menuItemContent = MenuItemContent.COMPLAINT_ITEM;
        // chatLambda draws kind 1, which shows the same label text that complaintLambda gets from
        // kind 5.
        chatLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1775986229, false, menuItemContent);
    }
}
