/*
 * A plain static boolean and a separate Compose state flag starting at false; Compose observes
 * reads of flagState only.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class LoginDefaults {
    public static boolean flag;
    public static final MutableState flagState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
