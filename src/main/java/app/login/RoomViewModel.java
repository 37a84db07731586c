package app.login;

import Z.i0_2;
import Z.l0_2;

import androidx.lifecycle.ViewModel;

import com.pelvalin.app.AppState;

/**
 * Backs the room screen; visible starts false, while error and selectedItem start null until first
 * set.
 */
public final class RoomViewModel extends ViewModel {
    public final AppState appComponent;
    public final i0_2 events = new i0_2(1);
    public final l0_2 title = Z.y_2.A("");
    public final l0_2 subtitle = Z.y_2.A("");
    public final l0_2 query = Z.y_2.A("");
    public final l0_2 visible = Z.y_2.A(false);
    public final l0_2 error = Z.y_2.A(null);
    public final l0_2 selectedItem = Z.y_2.A(null);

    public RoomViewModel(AppState appComponent) {
        this.appComponent = appComponent;
    }

    public final void setError(String str) {
        // str is stored unchanged, and null is allowed, which matches error's initial value.
        this.error.setValue(str);
    }

    public final void setVisible(boolean visible) {
        this.visible.setValue(Boolean.valueOf(visible));
    }
}
