package app.family;

import java.util.List;

/**
 * Lays out the item list with its callbacks. The content lambda is remembered and rebuilt only
 * when a compared input changes.
 */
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
        Z.r_2 composer2;
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composer2 = (Z.r_2) composer).D()) {
            composer2.V();
        } else {
            // The value 16 is shared by the first and third arguments, so those two stay equal.
            float f1 = 16;
            D.q0_2 from = new D.q0_2(f1, 6, f1, 96);
            D.i_2 spacedBy = D.l_2.g(10);
            Z.r_2 composerImpl = (Z.r_2) composer;
            composerImpl.b0(-1539144756);
            // Uses | rather than ||, so every comparison call runs on each pass, not just up to
            // the first change. selectedItem and modifier are not compared.
            boolean changed = composerImpl.h(this.items) | composerImpl.f(this.onLike) | composerImpl.f(this.onComment)
                    | composerImpl.f(this.onShare) | composerImpl.f(this.onDelete) | composerImpl.f(this.onReport)
                    | composerImpl.g(this.canDelete) | composerImpl.g(this.canReport) | composerImpl.f(this.onBan)
                    | composerImpl.f(this.onMenu) | composerImpl.f(this.onImageClick) | composerImpl.f(this.onGift)
                    | composerImpl.f(this.onAuthorClick) | composerImpl.f(this.onMentionClick)
                    | composerImpl.g(this.loadingMore) | composerImpl.f(this.onLoadMore);
            Object rememberedValue = composerImpl.P();
            // Builds the content when any compared input changed or P returned Z.l_2.a. Otherwise
            // the stored lambda, with its older captures, is reused.
            if (changed || rememberedValue == Z.l_2.a) {
                rememberedValue = new FamilyScreenContent2(this.items, this.loadingMore, this.onLike, this.onComment, this.onShare, this.onDelete, this.onReport, this.canDelete, this.canReport, this.onBan, this.onMenu, this.onImageClick, this.onGift, this.onAuthorClick, this.onMentionClick, this.selectedItem, this.onLoadMore);
                composerImpl.m0(rememberedValue);
            }
            kotlin.jvm.functions.Function1 content = (kotlin.jvm.functions.Function1) rememberedValue;
            composerImpl.p(false);
            com.google.android.gms.internal.play_billing.p0_2.d(this.modifier, null, from, false, spacedBy, null, null, false, content, composerImpl, 24576, 234);
        }
        return kotlin.Unit.INSTANCE;
    }
}
