/*
 * Composable body that draws a list of items in a LazyColumn and passes twelve callbacks and three
 * boolean flags to a FamilyScreenContent2 item builder. The builder is kept in the composer's slot
 * table and rebuilt only when the list or a compared input changes, so LazyColumn does not get a
 * new content lambda on every recomposition. When Compose reports the inputs unchanged and allows
 * skipping, the whole body is skipped.
 */
package app.family;

import java.util.List;

public final class CpSettingsContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List items;
    public final kotlin.jvm.functions.Function1 onLike;
    public final kotlin.jvm.functions.Function1 onComment;
    public final kotlin.jvm.functions.Function1 onShare;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onReport;
    public final boolean canDelete;
    public final boolean canReport;
    public final kotlin.jvm.functions.Function1 onBan;
    public final kotlin.jvm.functions.Function1 onMenu;
    public final kotlin.jvm.functions.Function1 onImageClick;
    public final kotlin.jvm.functions.Function3 onGift;
    public final kotlin.jvm.functions.Function1 onAuthorClick;
    public final kotlin.jvm.functions.Function1 onMentionClick;
    public final boolean loadingMore;
    public final kotlin.jvm.functions.Function0 onLoadMore;
    /**
     * selectedItem is handed to the builder but is left out of the change check below, so swapping
     * in a different state object alone does not rebuild the content.
     */
    public final androidx.compose.runtime.MutableState selectedItem;

    public CpSettingsContent(androidx.compose.ui.Modifier modifier, List list, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function1 function15, boolean z, boolean z2, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function1 function17, kotlin.jvm.functions.Function1 function18, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function1 function19, kotlin.jvm.functions.Function1 function110, boolean z3, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState) {
        this.modifier = modifier;
        this.items = list;
        this.onLike = function1;
        this.onComment = function12;
        this.onShare = function13;
        this.onDelete = function14;
        this.onReport = function15;
        this.canDelete = z;
        this.canReport = z2;
        this.onBan = function16;
        this.onMenu = function17;
        this.onImageClick = function18;
        this.onGift = function3;
        this.onAuthorClick = function19;
        this.onMentionClick = function110;
        this.loadingMore = z3;
        this.onLoadMore = function0;
        this.selectedItem = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.Composer composer2;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composer2 = composer).getSkipping()) {
            // skipToGroupEnd leaves the previously emitted list in place.
            composer2.skipToGroupEnd();
        } else {
            float f1 = 16;
            androidx.compose.foundation.layout.PaddingValues from = app.admin.LayoutBridge.paddingValues(f1, 6, f1, 96);
            // By their positions in the LazyColumn call, this spacing becomes verticalArrangement
            // and the padding above becomes contentPadding.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = app.admin.LayoutBridge.spacedBy(10);
            androidx.compose.runtime.Composer composerImpl = composer;
            // The replace group's fixed key gives the remembered builder a stable slot; this
            // startReplaceGroup must be matched by the endReplaceGroup further down.
            composerImpl.startReplaceGroup(-1539144756);
            // The list is compared with changedInstance, which checks identity, so a list changed
            // in place inside the same object does not count as changed. The callbacks and
            // booleans use changed, which compares by equality.
            boolean changed = composerImpl.changedInstance(this.items) | composerImpl.changed(this.onLike) | composerImpl.changed(this.onComment)
                    | composerImpl.changed(this.onShare) | composerImpl.changed(this.onDelete) | composerImpl.changed(this.onReport)
                    | composerImpl.changed(this.canDelete) | composerImpl.changed(this.canReport) | composerImpl.changed(this.onBan)
                    | composerImpl.changed(this.onMenu) | composerImpl.changed(this.onImageClick) | composerImpl.changed(this.onGift)
                    | composerImpl.changed(this.onAuthorClick) | composerImpl.changed(this.onMentionClick)
                    | composerImpl.changed(this.loadingMore) | composerImpl.changed(this.onLoadMore);
            Object rememberedValue = composerImpl.rememberedValue();
            // Builds the content when any compared input changed or rememberedValue returned Empty. Otherwise
            // the stored lambda, with its older captures, is reused.
            if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // The builder's parameter order differs from this class's field order: loadingMore
                // comes second and selectedItem sits just before onLoadMore, so keep the two in
                // step when editing.
                rememberedValue = new FamilyScreenContent2(this.items, this.loadingMore, this.onLike, this.onComment, this.onShare, this.onDelete, this.onReport, this.canDelete, this.canReport, this.onBan, this.onMenu, this.onImageClick, this.onGift, this.onAuthorClick, this.onMentionClick, this.selectedItem, this.onLoadMore);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) rememberedValue;
            // The group ends before LazyColumn is emitted, so only the remember step lives inside
            // it. In that call, the default mask 490 sets bits 1, 3, 5, 6 and 7, which leaves
            // state, reverseLayout, horizontalAlignment, flingBehavior and userScrollEnabled at
            // their defaults, while modifier, padding, spacing and content are passed.
            composerImpl.endReplaceGroup();
            // LazyColumn's overscroll parameter (after userScrollEnabled) is left at its default too (mask bit 8).
            androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(this.modifier, null, from, false, spacedBy, null, null, false, null, content, composerImpl, 24576, 490);
        }
        return kotlin.Unit.INSTANCE;
    }
}
