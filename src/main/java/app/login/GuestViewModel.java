package app.login;

import Z.l0_2;

import androidx.lifecycle.ViewModel;

import com.pelvalin.app.AppState;

/**
 * Backs the guest form; phone and avatar start null, and name, email and bio start empty.
 */
public final class GuestViewModel extends ViewModel {
    public final AppState appComponent;
    public final l0_2 name = Z.y_2.A("");
    public final l0_2 email = Z.y_2.A("");
    public final l0_2 loading = Z.y_2.A(false);
    public final l0_2 phone = Z.y_2.A(null);
    public final l0_2 avatar = Z.y_2.A(null);
    public final l0_2 bio = Z.y_2.A("");

    public GuestViewModel(AppState appComponent) {
        this.appComponent = appComponent;
    }

    public final void setLoading(boolean loading) {
        // The primitive is boxed before it is stored in loading.
        this.loading.setValue(Boolean.valueOf(loading));
    }

    public final void setPhone(String str) {
        this.phone.setValue(str);
    }
}
