/*
 * Zero-argument callback that passes a captured callback and label to UserMenuContent.onAction
 * when kind is 0, and to MapListContent.selectMap otherwise.
 */
package com.pelvalin.app.ui.room.noka;

public final class DelayedLoader implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final kotlin.jvm.functions.Function1 callback;

    public final String label;

    /**
     * The parameter order is kind, label, callback, while the fields are stored in a different
     * order.
     */
    public DelayedLoader(int i, String str, kotlin.jvm.functions.Function1 callback) {
        this.kind = i;
        this.callback = callback;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UserMenuContent.onAction(callback, label);
            default:
                return MapListContent.selectMap(callback, label);
        }
    }
}
