package app.agency;

import app.ui.main.MainNavScreens;
import app.ui.main.TabColor;

/**
 * Composable lambda for agency screens.
 */
public final class AgencyScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String name;
    public final Object first;
    public final Object second;
    public final int number;
    public final int otherNumber;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;
    public final Object payload;
    public final int bits;

    /**
     * kind 0 carries the arguments for CommissionDialog. first and second must be Strings and
     * payload an kotlin.jvm.functions.Function1, or invoke throws ClassCastException.
     */
    public AgencyScreenLambda(String name, String text1, String text2, int number, int otherNumber, boolean flag, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 content, int bits)
    {
        kind = 0;
        this.name = name;
        first = text1;
        second = text2;
        this.number = number;
        this.otherNumber = otherNumber;
        this.flag = flag;
        this.action = action;
        payload = content;
        this.bits = bits;
    }
    /**
     * kind 1 carries the arguments for MainNavScreens.BottomNavTabItem. Here otherNumber, not bits, is
     * OR-ed with 1, and bits is passed through unchanged as the last argument.
     */
    public AgencyScreenLambda(String title, androidx.compose.ui.graphics.vector.ImageVector firstIcon, androidx.compose.ui.graphics.vector.ImageVector secondIcon, boolean flag, TabColor tabColor, int number, kotlin.jvm.functions.Function0 onClick, int otherNumber, int bits)
    {
        kind = 1;
        name = title;
        first = firstIcon;
        second = secondIcon;
        this.flag = flag;
        payload = tabColor;
        this.number = number;
        this.action = onClick;
        this.otherNumber = otherNumber;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        // Any kind other than 0 takes the BottomNavTabItem path.
        switch (kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                AgencyScreens.CommissionDialog(name, (String)first, (String)second, number, otherNumber, flag, action, (kotlin.jvm.functions.Function1)payload, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(otherNumber | 1);
                MainNavScreens.BottomNavTabItem(name, (androidx.compose.ui.graphics.vector.ImageVector)first, (androidx.compose.ui.graphics.vector.ImageVector)second, flag, (TabColor)payload, number, action, composer, changed, bits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
