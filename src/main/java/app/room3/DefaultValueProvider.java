package app.room3;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.Brush;
import app.okey.OkeyTableScreen;
import app.okey.OkeyTableViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class DefaultValueProvider implements Function0 {

    public final int variant;

    public DefaultValueProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 1 to 4 build the same initial value. Variant 8 and any unknown value fall to
        // default, which returns a new OkHttpClient on every call (R8's I7 is okhttp3, its G_2 the
        // Response; y_2, built without arguments as a held value, is taken as the client).
        switch (variant) {
            case 0: {
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 3: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 4: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 5: {
                // A new int state is created on every call, so callers never share one instance.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 6: {
                // Only touches OkeyTableScreen so that it gets initialized.
                Brush feltBrush = OkeyTableScreen.feltBrush;
                return Unit.INSTANCE;
            }
            case 7: {
                // Only touches OkeyTableViewModel so that it gets initialized.
                OkeyTableViewModel.Companion companion = OkeyTableViewModel.Companion;
                return Unit.INSTANCE;
            }
            default: {
                return new OkHttpClient();
            }
        }
    }
}
