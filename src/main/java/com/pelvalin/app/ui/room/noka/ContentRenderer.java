/*
 * Compose content lambda that captures fourteen scene arguments when it is built. Each time
 * Compose invokes it, it passes them unchanged, together with the composer and change mask, to
 * TarzNokaSahnesiKt.renderSahne. All fields are final, so rendering with different values needs a
 * new instance, and the argument order must keep matching renderSahne's parameter list.
 */
package com.pelvalin.app.ui.room.noka;

import java.util.List;
import java.util.Map;

public final class ContentRenderer implements kotlin.jvm.functions.Function2 {

    public final List items;

    public final SpriteTransform transform;

    /**
     * Nullable boxed Long that is forwarded as is, with null passed through without a check.
     */
    public final Long header;

    public final float scale;

    public final kotlin.jvm.functions.Function1 onItemClick;

    public final kotlin.jvm.functions.Function1 onHeaderClick;

    public final kotlin.jvm.functions.Function1 onFooterClick;

    public final kotlin.jvm.functions.Function1 onExpand;

    public final float padding;

    public final Map labels;

    public final LadderArea ladder;

    public final int columns;

    public final int rows;

    public final int spacing;

    public ContentRenderer(List items, SpriteTransform transform, Long header, float scale, kotlin.jvm.functions.Function1 onItemClick, kotlin.jvm.functions.Function1 onHeaderClick, kotlin.jvm.functions.Function1 onFooterClick, kotlin.jvm.functions.Function1 onExpand, float padding, Map labels, LadderArea ladder, int columns, int rows, int spacing) {
        this.items = items;
        this.transform = transform;
        this.header = header;
        this.scale = scale;
        this.onItemClick = onItemClick;
        this.onHeaderClick = onHeaderClick;
        this.onFooterClick = onFooterClick;
        this.onExpand = onExpand;
        this.padding = padding;
        this.labels = labels;
        this.ladder = ladder;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, otherwise the cast throws before anything
        // renders.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The change mask arrives as a boxed Integer, and null or any other type throws here
        // before renderSahne is called.
        int changed = ((Integer) obj2).intValue();
        return TarzNokaSahnesiKt.renderSahne(this.items, this.transform, this.header, this.scale, this.onItemClick, this.onHeaderClick, this.onFooterClick, this.onExpand, this.padding, this.labels, this.ladder, this.columns, this.rows, this.spacing, composer, changed);
    }
}
