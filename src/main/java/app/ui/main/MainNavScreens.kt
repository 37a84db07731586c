package app.ui.main

import D.K_2
import D.u0_2
import D.y0_2
import S1.F_2
import V.B0_2
import V.Y1_2
import V.c3_2
import V.q3_2
import Z.b0_2
import Z.d0_2
import Z.i0_2
import app.events.TabRequests
import app.handlers.BackPressHandler
import app.handlers.LaunchResultHandler
import app.handlers.StateFactory
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.palette.PressScaleElement
import app.routing.RouteHandler
import app.state.InitialTabFactory
import app.ui.content.MainContent
import app.ui.slots.ComposableSlot
import com.google.android.gms.internal.play_billing.p0_2
import com.pelvalin.app.AppState
import s0.N_2
import s0.U_2
import y0.G_2

/**
 * tabColors is indexed by tab index: entry i colours the tab that BottomNavBar treats as
 * selectedTab == i. Keep the order and keep at least five entries, or the tabColorList[n] lookups
 * in BottomNavBar throw IndexOutOfBoundsException.
 */
object MainNavScreens {

    // Gradient colour pairs for the five bottom navigation tabs.
    @JvmField
    val tabColors: List<*> = S6.o.G(arrayOf(TabColor(N_2.d(4278227434L), N_2.d(4278248959L)),
            TabColor(N_2.d(4294907716L), N_2.d(4294929984L)), TabColor(N_2.d(4289331455L), N_2.d(4292886779L)),
            TabColor(N_2.d(4278235720L), N_2.d(4280150454L)), TabColor(N_2.d(4294929664L), N_2.d(4294947584L))))

    @JvmStatic
    fun BottomNavSurface(
        selectedTab: Int,
        unreadCount: Int,
        onTabSelected: (Int) -> Unit,
        onHomeClick: () -> Unit,
        composer: Z.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as Z.r_2
        composerImpl.d0(1132785258)
        var dirty: Int
        // Each parameter owns a 3-bit slot of changed: 0x6, 0x30, 0x180 and 0xc00 here, and bit 0
        // is separate. A slot the caller left at zero is filled here with the 4-or-2 result of d()
        // or h(), shifted into place. Example: if d(unreadCount) is true, 32 is set; if false, 16.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.d(selectedTab)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(unreadCount)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(onTabSelected)) 256 else 128)
        }
        // 0x493 covers the four slots plus bit 0, and 1170 is 0x492, meaning every slot holds 2
        // and bit 0 is clear. Only then, and only if D() holds, is V() called instead of emitting
        // content.
        if (((if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onHomeClick)) 2048 else 1024) else dirty) and 0x493) == 1170 && composerImpl.D()) {
            composerImpl.V()
        } else {
            // The inner lambda passes 0 as changed, so BottomNavBar fills in all four slots itself
            // rather than inheriting bits from this call.
            c3_2.a(null, null, PaletteTheme.colors().surface, 0L, 0.0F, 0.0F, null,
                    h0.i_2.d(183868975, { content: Z.m_2, flags: Int ->
                        val contentComposer = content as Z.r_2
                        // 3 covers bit 0 and the single slot of the content lambda. A value of 2
                        // means no bit-0 flag and that slot reports 2.
                        if ((flags and 3) == 2 && contentComposer.D()) {
                            contentComposer.V()
                        } else {
                            BottomNavBar(selectedTab, unreadCount, onTabSelected, onHomeClick, contentComposer, 0)
                        }
                    }, composerImpl), composerImpl,
                    12582912, 123)
        }
        val recomposeScope = composerImpl.t()
        if (recomposeScope != null) {
            // changed or 1 sets bit 0, so the masked value is odd and can never equal the even
            // 1170. A restarted call therefore always emits content.
            recomposeScope.d = { restartComposer: Z.m_2, _: Int ->
                BottomNavSurface(selectedTab, unreadCount, onTabSelected, onHomeClick, restartComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun BottomNavBar(
        selectedTab: Int,
        unreadCount: Int,
        onTabSelected: (Int) -> Unit,
        onHomeClick: () -> Unit,
        composer: Z.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as Z.r_2
        composerImpl.d0(590502308)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.d(selectedTab)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(unreadCount)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(onTabSelected)) 256 else 128)
        }
        // flags is the only record of the caller's slots used below. The 0x380 check and the
        // unreadCount forwarding both read from it.
        val flags = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(onHomeClick)) 2048 else 1024) else dirty
        if ((flags and 0x493) == 1170 && composerImpl.D()) {
            composerImpl.V()
        } else {
            val modifier = l0.p_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.h(D.e_2.j(androidx.compose.foundation.layout.c_2.f(modifier,
                    1.0F)), 66f)
            val centerVertically = l0.d_2.v
            val rowMeasurePolicy = u0_2.a(D.l_2.a, centerVertically, composerImpl, 48)
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val localMap = composerImpl.l()
            val materialized = l0.a.d(composerImpl, rowModifier)
            val nodeFactory = K0.j_2.b
            // Every f0() in this function is matched by one p(true), innermost first. The four
            // nested here are row, centre slot, button and column. Adding or removing a node means
            // changing both ends.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = K0.j_2.f
            Z.y_2.I(composerImpl, setMeasurePolicy, rowMeasurePolicy)
            val setLocalMap = K0.j_2.e
            Z.y_2.I(composerImpl, setLocalMap, localMap)
            val setCompositeKeyHash = K0.j_2.g
            // The key hash is written when S is set or when P() returns something other than
            // compositeKeyHash. Otherwise the write is skipped.
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                t0.d_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = K0.j_2.d
            Z.y_2.I(composerImpl, setModifier, materialized)
            val rowScope = y0_2.a
            // Each icon is built once and cached in its static field.
            var filledPublic = S6.o.g
            if (filledPublic == null) {
                val builder = y0.e_2("Filled.Public", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = C0.a.f(12.0F, 2.0F)
                path.n(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                path.L(4.48F, 10.0F, 10.0F, 10.0F)
                path.L(10.0F, -4.48F, 10.0F, -10.0F)
                path.K(17.52F, 2.0F, 12.0F, 2.0F)
                path.m()
                path.G(11.0F, 19.93F)
                path.o(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F)
                path.o(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F)
                path.E(9.0F, 15.0F)
                path.P(1.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.P(1.93F)
                path.m()
                path.G(17.9F, 17.39F)
                path.o(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F)
                path.B(-1.0F)
                path.P(-3.0F)
                path.o(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                path.E(8.0F, 12.0F)
                path.P(-2.0F)
                path.B(2.0F)
                path.o(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                path.E(11.0F, 7.0F)
                path.B(2.0F)
                path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.P(-0.41F)
                path.o(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F)
                path.o(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                filledPublic = builder.b()
                S6.o.g = filledPublic
            }
            var outlinedPublic = p0_2.j
            if (outlinedPublic == null) {
                val builder = y0.e_2("Outlined.Public", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = C0.a.f(12.0F, 2.0F)
                path.n(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                path.L(4.48F, 10.0F, 10.0F, 10.0F)
                path.L(10.0F, -4.48F, 10.0F, -10.0F)
                path.K(17.52F, 2.0F, 12.0F, 2.0F)
                path.m()
                path.G(4.0F, 12.0F)
                path.o(0.0F, -0.61F, 0.08F, -1.21F, 0.21F, -1.78F)
                path.E(8.99F, 15.0F)
                path.P(1.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.P(1.93F)
                path.n(7.06F, 19.43F, 4.0F, 16.07F, 4.0F, 12.0F)
                path.m()
                path.G(17.89F, 17.4F)
                path.o(-0.26F, -0.81F, -1.0F, -1.4F, -1.9F, -1.4F)
                path.B(-1.0F)
                path.P(-3.0F)
                path.o(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                path.B(-6.0F)
                path.P(-2.0F)
                path.B(2.0F)
                path.o(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                path.E(10.99F, 7.0F)
                path.B(2.0F)
                path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.P(-0.41F)
                path.n(17.92F, 5.77F, 20.0F, 8.65F, 20.0F, 12.0F)
                path.o(0.0F, 2.08F, -0.81F, 3.98F, -2.11F, 5.4F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                outlinedPublic = builder.b()
                p0_2.j = outlinedPublic
            }
            // Tab indices are 0 "Dünya", 1 "Canlı", 2 "ANLaR", 3 "Mesajlar" and 4 "Ben". The round
            // button between 2 and 3 has no index and calls onHomeClick instead, so it never
            // changes which tab shows as selected.
            val dunyaSelected = selectedTab == 0
            val tabColorList = tabColors
            val dunyaColor = tabColorList[0] as TabColor
            // Each b0 key here is closed by the p(false) after the lambda is stored. The keys
            // differ per tab, so moving a tab means moving its whole block.
            composerImpl.b0(1744503400)
            // 0x380 is the onTabSelected slot. Only the value 256 (4 shifted by 6) or an empty
            // slot rebuilds a tab's lambda. With 128, or with the caller's own bits, the stored
            // lambda is reused, so the same instance reaches BottomNavTabItem across passes.
            val onTabSelectedChanged = flags and 0x380
            val dunyaChanged = if (onTabSelectedChanged == 256) 1 else 0
            var dunyaCached = composerImpl.P()
            val empty = Z.l_2.a
            if (dunyaChanged != 0 || dunyaCached === empty) {
                dunyaCached = { onTabSelected(0) }
                composerImpl.m0(dunyaCached)
            }
            val onDunyaClick = dunyaCached as () -> Unit
            composerImpl.p(false)
            // 54 is 0x36, which fills the first two slots of BottomNavTabItem. defaults 32 forces
            // its badge to 0, so the badgeCount argument of 0 is not what decides it.
            BottomNavTabItem("D\u00fcnya", filledPublic, outlinedPublic, dunyaSelected, dunyaColor, 0, onDunyaClick, composerImpl, 54, 32)
            var filledLiveTv = p0_2.e_3
            if (filledLiveTv == null) {
                val builder = y0.e_2("Filled.LiveTv", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = h5.h_2(18)
                path.G(21.0F, 6.0F)
                path.B(-7.59F)
                path.F(3.29F, -3.29F)
                path.E(16.0F, 2.0F)
                path.F(-4.0F, 4.0F)
                path.F(-4.0F, -4.0F)
                path.F(-0.71F, 0.71F)
                path.E(10.59F, 6.0F)
                path.E(3.0F, 6.0F)
                path.o(-1.1F, 0.0F, -2.0F, 0.89F, -2.0F, 2.0F)
                path.P(12.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.B(18.0F)
                path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.E(23.0F, 8.0F)
                path.o(0.0F, -1.11F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.m()
                path.G(21.0F, 20.0F)
                path.E(3.0F, 20.0F)
                path.E(3.0F, 8.0F)
                path.B(18.0F)
                path.P(12.0F)
                path.m()
                path.G(9.0F, 10.0F)
                path.P(8.0F)
                path.F(7.0F, -4.0F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                filledLiveTv = builder.b()
                p0_2.e_3 = filledLiveTv
            }
            val outlinedLiveTv = h7.a.D()
            val liveSelected = selectedTab == 1
            val liveColor = tabColorList[1] as TabColor
            composerImpl.b0(1744507048)
            val liveChanged = if (onTabSelectedChanged == 256) 1 else 0
            var liveCached = composerImpl.P()
            if (liveChanged != 0 || liveCached === empty) {
                liveCached = { onTabSelected(1) }
                composerImpl.m0(liveCached)
            }
            val onLiveClick = liveCached as () -> Unit
            composerImpl.p(false)
            BottomNavTabItem("Canl\u0131", filledLiveTv, outlinedLiveTv, liveSelected, liveColor, 0, onLiveClick, composerImpl, 54, 32)
            var filledPhotoLibrary = C0.d_2.e_3
            if (filledPhotoLibrary == null) {
                val builder = y0.e_2("Filled.PhotoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = h5.h_2(18)
                path.G(22.0F, 16.0F)
                path.E(22.0F, 4.0F)
                path.o(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.E(8.0F, 2.0F)
                path.o(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                path.P(12.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.B(12.0F)
                path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.m()
                path.G(11.0F, 12.0F)
                path.F(2.03F, 2.71F)
                path.E(16.0F, 11.0F)
                path.F(4.0F, 5.0F)
                path.E(8.0F, 16.0F)
                path.F(3.0F, -4.0F)
                path.m()
                path.G(2.0F, 6.0F)
                path.P(14.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.B(14.0F)
                path.P(-2.0F)
                path.E(4.0F, 20.0F)
                path.E(4.0F, 6.0F)
                path.E(2.0F, 6.0F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                filledPhotoLibrary = builder.b()
                C0.d_2.e_3 = filledPhotoLibrary
            }
            var outlinedPhotoLibrary = c.a.j
            if (outlinedPhotoLibrary == null) {
                val builder = y0.e_2("Outlined.PhotoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = h5.h_2(18)
                path.G(20.0F, 4.0F)
                path.P(12.0F)
                path.E(8.0F, 16.0F)
                path.E(8.0F, 4.0F)
                path.B(12.0F)
                path.H(0.0F, -2.0F)
                path.E(8.0F, 2.0F)
                path.o(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                path.P(12.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.B(12.0F)
                path.o(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.E(22.0F, 4.0F)
                path.o(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.m()
                path.G(11.5F, 11.67F)
                path.F(1.69F, 2.26F)
                path.F(2.48F, -3.1F)
                path.E(19.0F, 15.0F)
                path.E(9.0F, 15.0F)
                path.m()
                path.G(2.0F, 6.0F)
                path.P(14.0F)
                path.o(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.B(14.0F)
                path.P(-2.0F)
                path.E(4.0F, 20.0F)
                path.E(4.0F, 6.0F)
                path.E(2.0F, 6.0F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                outlinedPhotoLibrary = builder.b()
                c.a.j = outlinedPhotoLibrary
            }
            val photosSelected = selectedTab == 2
            val photosColor = tabColorList[2] as TabColor
            composerImpl.b0(1744512968)
            val photosChanged = if (onTabSelectedChanged == 256) 1 else 0
            var photosCached = composerImpl.P()
            if (photosChanged != 0 || photosCached === empty) {
                photosCached = { onTabSelected(2) }
                composerImpl.m0(photosCached)
            }
            val onPhotosClick = photosCached as () -> Unit
            composerImpl.p(false)
            BottomNavTabItem("ANLaR", filledPhotoLibrary, outlinedPhotoLibrary, photosSelected, photosColor, 0, onPhotosClick, composerImpl, 54, 32)
            // Centre slot with the round home button.
            val homeSlotModifier = rowScope.a(1.0F, true)
            val center = l0.d_2.g
            val homeSlotPolicy = D.s_2.e(center, false)
            val homeSlotKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val homeSlotLocalMap = composerImpl.l()
            val homeSlotMaterialized = l0.a.d(composerImpl, homeSlotModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            Z.y_2.I(composerImpl, setMeasurePolicy, homeSlotPolicy)
            Z.y_2.I(composerImpl, setLocalMap, homeSlotLocalMap)
            if (composerImpl.S || composerImpl.P() != homeSlotKeyHash) {
                t0.d_2.k(homeSlotKeyHash, composerImpl, homeSlotKeyHash, setCompositeKeyHash)
            }
            Z.y_2.I(composerImpl, setModifier, homeSlotMaterialized)
            val buttonSize = androidx.compose.foundation.layout.c_2.n(modifier, 54f)
            val circle = L.f_2.a
            // The button's click handler is onHomeClick alone. Any tab change it causes has to
            // come from the caller.
            val buttonModifier = androidx.compose.foundation.a.f(androidx.compose.foundation.a.a(g5.s_2.t(g6.p_2.S(buttonSize, 10f, circle,
                    PaletteTheme.shadowColor(), PaletteTheme.shadowColor(), 4), circle), PaletteTheme.accentBrush(), null, 6), false, null, onHomeClick, 7)
            val buttonPolicy = D.s_2.e(center, false)
            val buttonKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val buttonLocalMap = composerImpl.l()
            val buttonMaterialized = l0.a.d(composerImpl, buttonModifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            Z.y_2.I(composerImpl, setMeasurePolicy, buttonPolicy)
            Z.y_2.I(composerImpl, setLocalMap, buttonLocalMap)
            if (composerImpl.S || composerImpl.P() != buttonKeyHash) {
                t0.d_2.k(buttonKeyHash, composerImpl, buttonKeyHash, setCompositeKeyHash)
            }
            Z.y_2.I(composerImpl, setModifier, buttonMaterialized)
            val centerHorizontally = l0.d_2.y
            val columnMeasurePolicy = D.A_2.a(D.l_2.c, centerHorizontally, composerImpl, 48)
            val columnKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val columnLocalMap = composerImpl.l()
            val columnMaterialized = l0.a.d(composerImpl, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            Z.y_2.I(composerImpl, setMeasurePolicy, columnMeasurePolicy)
            Z.y_2.I(composerImpl, setLocalMap, columnLocalMap)
            if (composerImpl.S || composerImpl.P() != columnKeyHash) {
                t0.d_2.k(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            Z.y_2.I(composerImpl, setModifier, columnMaterialized)
            var filledHome = Q7.d_2.k
            if (filledHome == null) {
                val builder = y0.e_2("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = h5.h_2(18)
                path.G(10.0F, 20.0F)
                path.P(-6.0F)
                path.B(4.0F)
                path.P(6.0F)
                path.B(5.0F)
                path.P(-8.0F)
                path.B(3.0F)
                path.E(12.0F, 3.0F)
                path.E(2.0F, 12.0F)
                path.B(3.0F)
                path.P(8.0F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                filledHome = builder.b()
                Q7.d_2.k = filledHome
            }
            val white = s0.s_2.d
            B0_2.a(filledHome, null, androidx.compose.foundation.layout.c_2.n(modifier, 22f), white, composerImpl, 3504, 0)
            g1.v_2.h("Odam", null, white, g5.s_2.C(11), null, Z0.k_2.q, null, 0L, null, null, g5.s_2.C(12), 0, false, 0, 0,
                    null, null, composerImpl, 200070, 6, 130002)
            // These three close the column, the button box and the centre slot, in that order. The
            // row stays open until the final p(true).
            composerImpl.p(true)
            composerImpl.p(true)
            composerImpl.p(true)
            val filledMessages = android.support.v4.media.session.b_2.Z()
            val outlinedMessages = O3.a.A()
            val messagesSelected = selectedTab == 3
            val messagesColor = tabColorList[3] as TabColor
            composerImpl.b0(1744546888)
            val messagesChanged = if (onTabSelectedChanged == 256) 1 else 0
            var messagesCached = composerImpl.P()
            if (messagesChanged != 0 || messagesCached === empty) {
                messagesCached = { onTabSelected(3) }
                composerImpl.m0(messagesCached)
            }
            val onMessagesClick = messagesCached as () -> Unit
            composerImpl.p(false)
            // unreadCount's slot (0x30 within flags) is shifted by 15 into the badge slot, so the
            // item learns whether the count changed without checking it again. Example: 0x20 shl
            // 15 = 0x100000, the "4" state of the 0x380000 slot. defaults is 0 only here, so this
            // is the one tab whose badgeCount is used.
            BottomNavTabItem("Mesajlar", filledMessages, outlinedMessages, messagesSelected, messagesColor, unreadCount, onMessagesClick, composerImpl,
                    0x36 or ((flags shl 15) and 0x380000), 0)
            val filledPerson = d5.b_2.R()
            var outlinedPerson = Q7.l_2.k
            if (outlinedPerson == null) {
                val builder = y0.e_2("Outlined.PersonOutline", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                val fillType = G_2.a
                val fill = U_2(s0.s_2.b)
                val path = C0.a.f(12.0F, 5.9F)
                path.o(1.16F, 0.0F, 2.1F, 0.94F, 2.1F, 2.1F)
                path.L(-0.94F, 2.1F, -2.1F, 2.1F)
                path.K(9.9F, 9.16F, 9.9F, 8.0F)
                path.L(0.94F, -2.1F, 2.1F, -2.1F)
                path.H(0.0F, 9.0F)
                path.o(2.97F, 0.0F, 6.1F, 1.46F, 6.1F, 2.1F)
                path.P(1.1F)
                path.E(5.9F, 18.1F)
                path.E(5.9F, 17.0F)
                path.o(0.0F, -0.64F, 3.13F, -2.1F, 6.1F, -2.1F)
                path.G(12.0F, 4.0F)
                path.n(9.79F, 4.0F, 8.0F, 5.79F, 8.0F, 8.0F)
                path.L(1.79F, 4.0F, 4.0F, 4.0F)
                path.L(4.0F, -1.79F, 4.0F, -4.0F)
                path.L(-1.79F, -4.0F, -4.0F, -4.0F)
                path.m()
                path.G(12.0F, 13.0F)
                path.o(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F)
                path.P(3.0F)
                path.B(16.0F)
                path.P(-3.0F)
                path.o(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F)
                path.m()
                y0.e_2.a(builder, path.a as ArrayList<*>, fill)
                outlinedPerson = builder.b()
                Q7.l_2.k = outlinedPerson
            }
            val profileSelected = selectedTab == 4
            val profileColor = tabColorList[4] as TabColor
            composerImpl.b0(1744550696)
            val profileChanged = if (onTabSelectedChanged == 256) 1 else 0
            var profileCached = composerImpl.P()
            if (profileChanged != 0 || profileCached === empty) {
                profileCached = { onTabSelected(4) }
                composerImpl.m0(profileCached)
            }
            val onProfileClick = profileCached as () -> Unit
            composerImpl.p(false)
            BottomNavTabItem("Ben", filledPerson, outlinedPerson, profileSelected, profileColor, 0, onProfileClick, composerImpl, 54, 32)
            // This closes the row node opened at the top of the else branch.
            composerImpl.p(true)
        }
        val recomposeScope = composerImpl.t()
        if (recomposeScope != null) {
            recomposeScope.d = { restartComposer: Z.m_2, _: Int ->
                BottomNavBar(selectedTab, unreadCount, onTabSelected, onHomeClick, restartComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun MainScreen(appState: AppState, actions: AppNavigator, composer: Z.m_2, changed: Int) {
        val composerImpl = composer as Z.r_2
        composerImpl.d0(-1061670060)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.h(appState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.h(actions)) 32 else 16)
        }
        // 0x13 covers both slots and bit 0. 18 (0x12) means both slots hold 2 and bit 0 is clear,
        // which is the only case where V() replaces the body.
        if ((dirty and 0x13) == 18 && composerImpl.D()) {
            composerImpl.V()
        } else {
            // dirty and 0xe forwards only appState's slot, while 0x7e below forwards the slots of
            // both appState and actions.
            O3.a.b(appState, composerImpl, dirty and 0xe)
            MainOverlays.Content(appState, actions, composerImpl, dirty and 0x7e)
            g5.s_2.f(composerImpl, 0)
            val tabInputs = arrayOf<Any>()
            composerImpl.b0(-532900106)
            val appStateChanged = composerImpl.h(appState)
            var tabFactoryCached = composerImpl.P()
            val empty = Z.l_2.a
            if (appStateChanged || tabFactoryCached === empty) {
                // The factory is rebuilt whenever h(appState) is true, so the initial tab is taken
                // from the current appState. The inputs array passed beside it is always empty.
                tabFactoryCached = InitialTabFactory(appState, 3)
                composerImpl.m0(tabFactoryCached)
            }
            val tabFactory = tabFactoryCached as Function0<*>
            composerImpl.p(false)
            val tabState = i0.k_2.c(tabInputs, tabFactory, composerImpl, 0) as b0_2
            composerImpl.b0(-532890580)
            var historyCached = composerImpl.P()
            // This is built only when the slot is empty and never rebuilt. A new appState keeps
            // the same tabHistory instance.
            if (historyCached === empty) {
                historyCached = j0.p_2<Any?>()
                composerImpl.m0(historyCached)
            }
            val tabHistory = historyCached as j0.p_2<*>
            val previousTabCached = C0.a.g(composerImpl, false, -532887824)
            // previousTab falls back to a value built from the current tab only when the slot
            // holds the Z.l_2.a marker.
            val previousTab = (if (previousTabCached === empty) c6.a.n((tabState as i0_2).d(), composerImpl) else previousTabCached) as b0_2
            var backNavigationCached = C0.a.g(composerImpl, false, -532885873)
            if (backNavigationCached === empty) {
                // It starts as FALSE and, like tabHistory, is created only once. TabSelectionCoroutine
                // and BackPressHandler receive this same object.
                backNavigationCached = Z.y_2.A(java.lang.Boolean.FALSE)
                composerImpl.m0(backNavigationCached)
            }
            val backNavigation = backNavigationCached as d0_2
            composerImpl.p(false)
            val currentTab = (tabState as i0_2).d()
            composerImpl.b0(-532883726)
            // The tab effect lambda is rebuilt when h(appState) or f(tabState) is true. It is then
            // handed over with currentTab as the third argument of Z.y_2.g.
            val tabEffectChanged = composerImpl.h(appState) or composerImpl.f(tabState)
            var tabEffectCached = composerImpl.P()
            if (tabEffectChanged || tabEffectCached === empty) {
                val tabChangedEffect = TabSelectionCoroutine(appState, tabHistory, tabState, previousTab, backNavigation, null)
                composerImpl.m0(tabChangedEffect)
                tabEffectCached = tabChangedEffect
            }
            val tabEffect = tabEffectCached as Function2<*, *, *>
            composerImpl.p(false)
            Z.y_2.g(composerImpl, tabEffect, currentTab)
            // canGoBack is false whenever tabHistory is empty, and it is recomputed on every pass
            // through this body.
            val canGoBack = !tabHistory.isEmpty()
            composerImpl.b0(-532871987)
            val tabStateChanged = composerImpl.f(tabState)
            var backCached = composerImpl.P()
            if (tabStateChanged || backCached === empty) {
                // The handler captures tabHistory, backNavigation and tabState, so it shares the
                // history that TabSelectionCoroutine writes into. It is rebuilt only when f(tabState)
                // is true.
                backCached = BackPressHandler(tabHistory, backNavigation, tabState, 11)
                composerImpl.m0(backCached)
            }
            val onBack = backCached as Function0<*>
            composerImpl.p(false)
            g1.e_2.a(canGoBack, onBack, composerImpl, 0, 0)
            // requestedTab may be null. It is passed to Z.y_2.g as read, with no default
            // substituted.
            val requestedTab = TabRequests.requestedTab.getValue() as Int?
            composerImpl.b0(-532863632)
            val requestTabStateChanged = composerImpl.f(tabState)
            var requestEffectCached = composerImpl.P()
            if (requestTabStateChanged || requestEffectCached === empty) {
                requestEffectCached = TabRequestEffect(tabState, null)
                composerImpl.m0(requestEffectCached)
            }
            val requestEffect = requestEffectCached as Function2<*, *, *>
            composerImpl.p(false)
            // requestedTab is the third argument here, where currentTab was used for the tab
            // effect above.
            Z.y_2.g(composerImpl, requestEffect, requestedTab)
            val savedStateInputs = arrayOf<Any>()
            composerImpl.b0(-532855122)
            var savedStateFactoryCached = composerImpl.P()
            if (savedStateFactoryCached === empty) {
                savedStateFactoryCached = StateFactory(8)
                composerImpl.m0(savedStateFactoryCached)
            }
            val savedStateFactory = savedStateFactoryCached as Function0<*>
            composerImpl.p(false)
            // Both state holders below use empty input arrays and factories stored once. A new
            // appState does not replace them.
            val savedState = i0.k_2.c(savedStateInputs, savedStateFactory, composerImpl, 48) as d0_2
            val savedIntStateInputs = arrayOf<Any>()
            composerImpl.b0(-532852731)
            var savedIntStateFactoryCached = composerImpl.P()
            if (savedIntStateFactoryCached === empty) {
                savedIntStateFactoryCached = StateFactory(9)
                composerImpl.m0(savedIntStateFactoryCached)
            }
            val savedIntStateFactory = savedIntStateFactoryCached as Function0<*>
            composerImpl.p(false)
            val savedIntState = i0.k_2.c(savedIntStateInputs, savedIntStateFactory, composerImpl, 48) as b0_2
            val unreadState = c.a.R(appState.unreadCount, composerImpl, 0)
            var coroutineScopeCached = composerImpl.P()
            if (coroutineScopeCached === empty) {
                // The scope is created once and stored. HomeClickAction and RouteHandler both
                // capture this same instance.
                coroutineScopeCached = Z.y_2.p(composerImpl)
                composerImpl.m0(coroutineScopeCached)
            }
            val coroutineScope = coroutineScopeCached as q7.w_2
            val unitKey = R6.D_2.a
            composerImpl.b0(-532847449)
            val startupChanged = composerImpl.h(appState)
            var startupCached = composerImpl.P()
            if (startupChanged || startupCached === empty) {
                startupCached = StartupEffect(appState, null)
                composerImpl.m0(startupCached)
            }
            val startupEffect = startupCached as Function2<*, *, *>
            composerImpl.p(false)
            // unitKey is the constant R6.D_2.a, so unlike the two calls above, this one gets the
            // same third argument on every pass.
            Z.y_2.g(composerImpl, startupEffect, unitKey)
            val contract = F_2(7, false)
            composerImpl.b0(-532839294)
            val resultHandlerChanged = composerImpl.h(appState)
            var resultHandlerCached = composerImpl.P()
            if (resultHandlerChanged || resultHandlerCached === empty) {
                resultHandlerCached = LaunchResultHandler(appState, 13)
                composerImpl.m0(resultHandlerCached)
            }
            val onLaunchResult = resultHandlerCached as Function1<*, *>
            composerImpl.p(false)
            // The launcher must exist before the effect below, which captures it. The effect's
            // lambda is rebuilt when h(launcher) is true.
            val launcher = L4.b_2.H(contract, onLaunchResult, composerImpl)
            composerImpl.b0(-532836465)
            val launcherEffectChanged = composerImpl.h(appState) or composerImpl.h(launcher)
            var launcherEffectCached = composerImpl.P()
            if (launcherEffectChanged || launcherEffectCached === empty) {
                launcherEffectCached = LauncherEffect(appState, launcher, null)
                composerImpl.m0(launcherEffectCached)
            }
            val launcherEffect = launcherEffectCached as Function2<*, *, *>
            composerImpl.p(false)
            Z.y_2.g(composerImpl, launcherEffect, unitKey)
            composerImpl.b0(-532820182)
            // The lambda is rebuilt whenever appState, actions or coroutineScope changes per h().
            val homeChanged = composerImpl.h(appState) or composerImpl.h(actions) or composerImpl.h(coroutineScope)
            var homeCached = composerImpl.P()
            if (homeChanged || homeCached === empty) {
                homeCached = HomeClickAction(appState, actions, coroutineScope)
                composerImpl.m0(homeCached)
            }
            val openHome = homeCached as Function0<*>
            composerImpl.p(false)
            composerImpl.b0(-532799982)
            // f(openHome) is part of the check because RouteHandler captures openHome. Rebuilding
            // HomeClickAction therefore also rebuilds the navigate lambda.
            val navigateChanged = composerImpl.f(tabState) or composerImpl.f(openHome) or composerImpl.h(coroutineScope) or
                    composerImpl.h(appState) or composerImpl.h(actions)
            var navigateCached = composerImpl.P()
            if (navigateChanged || navigateCached === empty) {
                val routeHandler = RouteHandler(openHome, coroutineScope, tabState, actions, appState)
                composerImpl.m0(routeHandler)
                navigateCached = routeHandler
            }
            val navigate = navigateCached as Function1<*, *>
            composerImpl.p(false)
            val background = PaletteTheme.colors().background
            val insets = K_2()
            // Scaffold with the bottom navigation bar and the main content.
            Y1_2.a(null, null, h0.i_2.d(-1438817831, ComposableSlot(tabState, openHome, unreadState, 12), composerImpl), null, null, 0, background, 0L, insets,
                    h0.i_2.d(438958627, MainContent(tabState, appState, openHome, actions, savedState, savedIntState, navigate), composerImpl), composerImpl, 805306752)
        }
        val recomposeScope = composerImpl.t()
        if (recomposeScope != null) {
            recomposeScope.d = { restartComposer: Z.m_2, _: Int ->
                MainScreen(appState, actions, restartComposer, changed or 1)
            }
        }
    }

    @JvmStatic
    fun setSelectedTab(tabState: androidx.compose.runtime.MutableIntState, tab: Int) {
        tabState.intValue = tab
    }

    @JvmStatic
    fun BottomNavTabItem(
        title: String,
        selectedIcon: y0.f_2,
        unselectedIcon: y0.f_2,
        selected: Boolean,
        tabColor: TabColor,
        badgeCount: Int,
        onClick: () -> Unit,
        composer: Z.m_2,
        changed: Int,
        defaults: Int,
    ) {
        val rowScope = y0_2.a
        var badge = badgeCount
        val composerImpl = composer as Z.r_2
        composerImpl.d0(-2112750182)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.f(rowScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(selectedIcon)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.f(unselectedIcon)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.g(selected)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.f(tabColor)) 131072 else 65536)
        }
        // Bit 0x20 of defaults means badgeCount is not taken from the caller. The slot is marked
        // 0x180000 without calling d(badge), and badge is set to 0 before use.
        val badgeDefault = defaults and 0x20
        if (badgeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.d(badge)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(onClick)) 8388608 else 4194304)
        }
        // 0x492493 masks all seven slots plus bit 0. 4793490 is 0x492492, meaning every slot holds
        // 2.
        if ((0x492493 and dirty) == 4793490 && composerImpl.D()) {
            composerImpl.V()
        } else {
            if (badgeDefault != 0) {
                badge = 0
            }
            composerImpl.b0(25365877)
            val interactionSourceCached = composerImpl.P()
            // The same interaction source is given to the clickable and to PressScaleElement, so
            // presses on the item drive the scale.
            val interactionSource = (if (interactionSourceCached === Z.l_2.a) t0.d_2.e(composerImpl) else interactionSourceCached) as C.k_2
            composerImpl.p(false)
            val modifier = l0.p_2.a
            val clickable = androidx.compose.foundation.a.e(androidx.compose.foundation.layout.c_2.c(rowScope.a(1.0F, true), 1.0F),
                    interactionSource, null, false, null, onClick, 28)
            // Shrinks the item slightly while it is pressed.
            val pressScaled = l0.a.b(clickable, PressScaleElement(interactionSource, 0.88F, 0))
            val centerHorizontally = l0.d_2.y
            val columnMeasurePolicy = D.A_2.a(D.l_2.e, centerHorizontally, composerImpl, 54)
            val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val localMap = composerImpl.l()
            val materialized = l0.a.d(composerImpl, pressScaled)
            val nodeFactory = K0.j_2.b
            // Three nodes nest here: column, outer box and pill. Each is closed by a p(true)
            // further down.
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            val setMeasurePolicy = K0.j_2.f
            Z.y_2.I(composerImpl, setMeasurePolicy, columnMeasurePolicy)
            val setLocalMap = K0.j_2.e
            Z.y_2.I(composerImpl, setLocalMap, localMap)
            val setCompositeKeyHash = K0.j_2.g
            if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                t0.d_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = K0.j_2.d
            Z.y_2.I(composerImpl, setModifier, materialized)
            val outerBoxPolicy = D.s_2.e(l0.d_2.a, false)
            val outerBoxKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val outerBoxLocalMap = composerImpl.l()
            val outerBoxMaterialized = l0.a.d(composerImpl, modifier)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            Z.y_2.I(composerImpl, setMeasurePolicy, outerBoxPolicy)
            Z.y_2.I(composerImpl, setLocalMap, outerBoxLocalMap)
            if (composerImpl.S || composerImpl.P() != outerBoxKeyHash) {
                t0.d_2.k(outerBoxKeyHash, composerImpl, outerBoxKeyHash, setCompositeKeyHash)
            }
            Z.y_2.I(composerImpl, setModifier, outerBoxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val pill = g5.s_2.t(androidx.compose.foundation.layout.c_2.o(modifier, 48f, 30f), L.f_2.b(15))
            // Full gradient for the selected tab, faded gradient otherwise.
            val gradientColors: List<*>
            if (selected) {
                val colors = arrayOfNulls<s0.s_2>(2)
                val start = tabColor.start
                colors[0] = s0.s_2(start)
                colors[1] = s0.s_2(tabColor.end)
                gradientColors = S6.o.G(colors)
            } else {
                val colors = arrayOfNulls<s0.s_2>(2)
                // Both ends use the same 0.13 factor, so the faded pill keeps the gradient
                // direction of the selected one.
                val fadedStart = s0.s_2.c(tabColor.start, 0.13F)
                colors[0] = s0.s_2(fadedStart)
                val fadedEnd = s0.s_2.c(tabColor.end, 0.13F)
                colors[1] = s0.s_2(fadedEnd)
                gradientColors = S6.o.G(colors)
            }
            val pillBackground = androidx.compose.foundation.a.a(pill, d2.z_2.s(gradientColors, 0.0F, 0.0F, 14), null, 6)
            val pillPolicy = D.s_2.e(l0.d_2.g, false)
            val pillKeyHash = java.lang.Long.hashCode(composerImpl.T_2)
            val pillLocalMap = composerImpl.l()
            val pillMaterialized = l0.a.d(composerImpl, pillBackground)
            composerImpl.f0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.p0()
            }
            Z.y_2.I(composerImpl, setMeasurePolicy, pillPolicy)
            Z.y_2.I(composerImpl, setLocalMap, pillLocalMap)
            if (composerImpl.S || composerImpl.P() != pillKeyHash) {
                t0.d_2.k(pillKeyHash, composerImpl, pillKeyHash, setCompositeKeyHash)
            }
            Z.y_2.I(composerImpl, setModifier, pillMaterialized)
            val icon = if (selected) selectedIcon else unselectedIcon
            val iconTint = if (selected) s0.s_2.d else tabColor.start
            // (dirty and 0x70) keeps title's slot in place because title is also the second
            // argument of B0_2.a.
            B0_2.a(icon, title, androidx.compose.foundation.layout.c_2.n(modifier, 23f), iconTint, composerImpl, (dirty and 0x70) or 0x180, 0)
            // This closes the pill. The badge below is then a child of the outer box beside the
            // pill, not inside it.
            composerImpl.p(true)
            // (dirty shr 18) and 0xe moves the badge slot (0x380000) into the first-argument slot.
            // Example: 0x100000 shr 18 = 4.
            g1.e_2.e(badge, androidx.compose.foundation.layout.a.k(boxScope.a(modifier, l0.d_2.c), 8f, -6f), composerImpl, (dirty shr 18) and 0xe, 0)
            // This closes the outer box. The spacer and label that follow sit in the column under
            // it.
            composerImpl.p(true)
            D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.h(modifier, 3f))
            // The label keeps the tab's start colour in both states and is only scaled by 0.78
            // when unselected.
            val textColor = if (selected) tabColor.start else s0.s_2.c(tabColor.start, 0.78F)
            val labelStyle = (composerImpl.j(V.r3_2.a) as q3_2).o
            // (dirty shr 3) and 0xe moves title's slot (0x30 within 0x70) into the first-argument
            // slot. Example: 0x20 shr 3 = 4.
            g1.v_2.h(title, null, textColor, 0L, null, if (selected) Z0.k_2.r else Z0.k_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composerImpl, (dirty shr 3) and 0xe, 0, 65498)
            composerImpl.p(true)
        }
        val recomposeScope = composerImpl.t()
        if (recomposeScope != null) {
            recomposeScope.d = { restartComposer: Z.m_2, _: Int ->
                BottomNavTabItem(title, selectedIcon, unselectedIcon, selected, tabColor, badge, onClick, restartComposer, changed or 1, defaults)
            }
        }
    }
}
