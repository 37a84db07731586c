package app.ui.screen;

import app.agency.AgencyScreens;
import app.family.SharedLinkUi;
import app.notifications.AppUiComponents;

/* Re-invokes one of several text composables with the captured arguments, selected by kind. */
public final class ComposeTextWrapper implements f7.e_2 {
    public final int kind;
    public final String text;
    public final f7.c_2 callback;
    public final boolean flag;
    public final int context;

    /**
     * This constructor always yields kind 2, linkInput. The callback comes before the flag, the
     * reverse of the other constructor.
     */
    public ComposeTextWrapper(String str, f7.c_2 function1, boolean z5, int i) {
        this.kind = 2;
        this.text = str;
        this.callback = function1;
        this.flag = z5;
        this.context = i;
    }

    /**
     * Here the flag precedes the callback and kind is the last argument.
     */
    public ComposeTextWrapper(String str, boolean z5, f7.c_2 function1, int i, int i5) {
        this.kind = i5;
        this.text = str;
        this.flag = z5;
        this.callback = function1;
        this.context = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                {
                    // Each callee takes the arguments in this order: changed with its low bit set,
                    // composer, callback, text, flag.
                    int b2 = Z.y_2.L(this.context | 1);
                    SettingsScreens.SettingsSwitchRow(b2, composer, this.callback, this.text, this.flag);
                    return R6.D_2.a;
                }
            case 1:
                {
                    int b3 = Z.y_2.L(this.context | 1);
                    AgencyScreens.PeriodSelector(b3, composer, this.callback, this.text, this.flag);
                    return R6.D_2.a;
                }
            case 2:
                {
                    int b4 = Z.y_2.L(this.context | 1);
                    SharedLinkUi.linkInput(b4, composer, this.callback, this.text, this.flag);
                    return R6.D_2.a;
                }
            default:
                {
                    int b5 = Z.y_2.L(this.context | 1);
                    AppUiComponents.SearchField(b5, composer, this.callback, this.text, this.flag);
                    return R6.D_2.a;
                }
        }
    }
}
