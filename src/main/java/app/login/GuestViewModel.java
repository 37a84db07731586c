/*
 * Keeps the guest screen's editable values as Compose snapshot state, so composables reading them
 * are redrawn when a value changes. The two setters write straight through to their state objects.
 */
package app.login;

import androidx.compose.runtime.MutableState;

import androidx.lifecycle.ViewModel;

import com.pelvalin.app.AppState;

public final class GuestViewModel extends ViewModel {
    public final AppState appComponent;
    /**
     * Each state uses structural equality, so writing a value equal to the current one, such as
     * false over false, is not treated as a change.
     */
    public final MutableState<String> name = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> email = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> loading = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    /**
     * phone and avatar start as null while the text fields start empty, so readers must handle
     * null for these two.
     */
    public final MutableState<String> phone = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState avatar = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<String> bio = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public GuestViewModel(AppState appComponent) {
        this.appComponent = appComponent;
    }

    public final void setLoading(boolean loading) {
        this.loading.setValue(Boolean.valueOf(loading));
    }

    public final void setPhone(String str) {
        this.phone.setValue(str);
    }
}
