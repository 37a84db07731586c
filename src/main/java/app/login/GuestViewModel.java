package app.login;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

import com.pelvalin.app.AppState;

/**
 * Backs the guest form; phone and avatar start null, and name, email and bio start empty.
 */
public final class GuestViewModel extends ViewModel {
    public final AppState appComponent;
    public final l0_2 name = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 email = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 loading = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 phone = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 avatar = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final l0_2 bio = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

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
