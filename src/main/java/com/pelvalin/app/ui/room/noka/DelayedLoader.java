package com.pelvalin.app.ui.room.noka;

public final class DelayedLoader implements f7.a {

    public final int kind;

    public final f7.c_2 callback;

    public final String label;

    public DelayedLoader(int i, String str, f7.c_2 callback) {
        this.kind = i;
        this.callback = callback;
        this.label = str;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes label to the user-menu action, and any other kind selects a map with it.
        switch (kind) {
            case 0:
                return UserMenuContent.onAction(callback, label);
            default:
                return MapListContent.selectMap(callback, label);
        }
    }
}
