package app.agency;

import app.ui.main.MainNavScreens;
import app.ui.main.TabColor;

/**
 * Composable lambda for agency screens.
 */
public final class AgencyScreenLambda implements f7.e_2 {
    public final int kind;
    public final String name;
    public final Object first;
    public final Object second;
    public final int number;
    public final int otherNumber;
    public final boolean flag;
    public final f7.a action;
    public final Object payload;
    public final int bits;

    /**
     * kind 0 carries the arguments for CommissionDialog. first and second must be Strings and
     * payload an f7.c_2, or invoke throws ClassCastException.
     */
    public AgencyScreenLambda(String name, String text1, String text2, int number, int otherNumber, boolean flag, f7.a action, f7.c_2 content, int bits)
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
     * kind 1 carries the arguments for MainNavScreens.TabItem. Here otherNumber, not bits, is
     * OR-ed with 1, and bits is passed through unchanged as the last argument.
     */
    public AgencyScreenLambda(String title, y0.f_2 firstIcon, y0.f_2 secondIcon, boolean flag, TabColor tabColor, int number, f7.a onClick, int otherNumber, int bits)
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
        Z.m_2 composer = (Z.m_2)composerArg;
        // Any kind other than 0 takes the TabItem path.
        switch (kind) {
            case 0: {
                int changed = Z.y_2.L(bits | 1);
                AgencyScreens.CommissionDialog(name, (String)first, (String)second, number, otherNumber, flag, action, (f7.c_2)payload, composer, changed);
                return R6.D_2.a;
            }
            default: {
                int changed = Z.y_2.L(otherNumber | 1);
                MainNavScreens.TabItem(name, (y0.f_2)first, (y0.f_2)second, flag, (TabColor)payload, number, action, composer, changed, bits);
                return R6.D_2.a;
            }
        }
    }
}
