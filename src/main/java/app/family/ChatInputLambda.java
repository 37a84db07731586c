package app.family;

import app.screen.ScreenHost;
import app.chat.MessengerScreens;

/**
 * Re-runs a composable with the stored string, callbacks and int. obj must be a Z.m_2 and obj2 an
 * Integer, or the casts throw.
 */
public final class ChatInputLambda implements f7.e_2 {
    // Selects which composable this wrapper re-invokes.
    public final int variant;
    public final String str;
    public final f7.a function0;
    public final f7.c_2 function1;
    public final int i;

    public ChatInputLambda(String str, f7.a function0, f7.c_2 function1, int i, int variant) {
        this.variant = variant;
        this.str = str;
        this.function0 = function0;
        this.function1 = function1;
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).intValue();
        // Any variant other than 0 goes to ModalPanel.
        switch (variant) {
            case 0: {
                // The incoming int is ignored. The stored i is sent with its lowest bit set, so 4
                // becomes 5.
                int i10 = Z.y_2.L(this.i | 1);
                ScreenHost.ChatInput(this.str, this.function0, this.function1, composer, i10);
                return R6.D_2.a;
            }
            default: {
                int i11 = Z.y_2.L(this.i | 1);
                MessengerScreens.ModalPanel(this.str, this.function0, this.function1, composer, i11);
                return R6.D_2.a;
            }
        }
    }
}
