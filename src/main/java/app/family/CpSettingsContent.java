package app.family;

import java.util.List;

/**
 * Lays out the item list with its callbacks. The content lambda is remembered and rebuilt only
 * when a compared input changes.
 */
public final class CpSettingsContent implements f7.e_2 {
    public final l0.s_2 modifier;
    public final List items;
    public final f7.c_2 onLike;
    public final f7.c_2 onComment;
    public final f7.c_2 onShare;
    public final f7.c_2 onDelete;
    public final f7.c_2 onReport;
    public final boolean canDelete;
    public final boolean canReport;
    public final f7.c_2 onBan;
    public final f7.c_2 onMenu;
    public final f7.c_2 onImageClick;
    public final f7.f_2 onGift;
    public final f7.c_2 onAuthorClick;
    public final f7.c_2 onMentionClick;
    public final boolean loadingMore;
    public final f7.a onLoadMore;
    public final Z.d0_2 selectedItem;

    public CpSettingsContent(l0.s_2 modifier, List list, f7.c_2 function1, f7.c_2 function12, f7.c_2 function13, f7.c_2 function14, f7.c_2 function15, boolean z, boolean z2, f7.c_2 function16, f7.c_2 function17, f7.c_2 function18, f7.f_2 function3, f7.c_2 function19, f7.c_2 function110, boolean z3, f7.a function0, Z.d0_2 mutableState) {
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
        Z.m_2 composer = (Z.m_2) obj;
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
            f7.c_2 content = (f7.c_2) rememberedValue;
            composerImpl.p(false);
            com.google.android.gms.internal.play_billing.p0_2.d(this.modifier, null, from, false, spacedBy, null, null, false, content, composerImpl, 24576, 234);
        }
        return R6.D_2.a;
    }
}
