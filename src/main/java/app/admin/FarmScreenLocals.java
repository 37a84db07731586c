/*
 * Single global observable state, initially null; writing an equal value, by structural equality,
 * is not treated as a change.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class FarmScreenLocals {
    public static final MutableState LocalFarmConfig = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
