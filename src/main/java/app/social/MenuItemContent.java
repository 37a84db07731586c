package app.social;

import app.image.painter.LoginCallback;

import java.util.ArrayList;

/**
 * Content bodies for the menu entries. Kind 0 to 7 picks one branch, and any value of 7 or more
 * takes the default branch.
 */
public final class MenuItemContent implements kotlin.jvm.functions.Function2 {
    public static final MenuItemContent BACK_ITEM = new MenuItemContent(0);
    public static final MenuItemContent COMPLAINT_ITEM = new MenuItemContent(1);
    public static final MenuItemContent SETTINGS_ITEM = new MenuItemContent(2);
    public static final MenuItemContent OTHER_ITEM = new MenuItemContent(3);
    public static final MenuItemContent CP_OFFER_ITEM = new MenuItemContent(4);
    public static final MenuItemContent REPORT_ITEM = new MenuItemContent(5);
    public static final MenuItemContent SAFETY_ITEM = new MenuItemContent(6);
    public static final MenuItemContent CATEGORY_ITEM = new MenuItemContent(7);
    public final int kind;

    /**
     * The shared constants cover kinds 0 to 7. Instances need no per-use state.
     */
    public MenuItemContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // each case skips recomposition when nothing changed and the composer allows it
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    // Only a low-bit pattern of exactly 2 can skip drawing. For example, changed =
                    // 6 gives 6 & 3 = 2 and may skip; changed = 7 gives 3 and always draws.
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Drawn with the same s0.s_2.d tint as the other icon entries.
                    V.B0_2.a(Q7.d_2.x(), "Geri", null, s0.s_2.d, composer3, 3120, 4);
                    return unit;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Kinds 1 and 5 emit the same label, so a change to one usually belongs in the
                    // other.
                    g1.v_2.h("Şikayet et", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            case 2:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // The icon is built once and cached in h7.a.q. Every later call reuses the
                    // cached object instead of rebuilding the path.
                    y0.f_2 icon = h7.a.q;
                    if (icon == null) {
                        // The path coordinates are laid out on the 24 by 24 grid given here.
                        // Changing these sizes changes how every point maps.
                        y0.e_2 builder = new y0.e_2("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = y0.G_2.a;
                        s0.U_2 fill = new s0.U_2(s0.s_2.b);
                        // The first subpath traces the outer gear outline and ends back at its
                        // start point (19.14, 12.94) before closing.
                        h5.h_2 path = C0.a.f(19.14f, 12.94f);
                        path.o(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        path.o(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        path.F(2.03f, -1.58f);
                        path.o(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        path.F(-1.92f, -3.32f);
                        path.o(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        path.F(-2.39f, 0.96f);
                        path.o(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        path.E(14.4f, 2.81f);
                        path.o(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        path.B(-3.84f);
                        path.o(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        path.E(9.25f, 5.35f);
                        path.n(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        path.E(5.24f, 5.33f);
                        path.o(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        path.E(2.74f, 8.87f);
                        path.n(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        path.F(2.03f, 1.58f);
                        path.n(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        path.L(0.02f, 0.64f, 0.07f, 0.94f);
                        path.F(-2.03f, 1.58f);
                        path.o(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        path.F(1.92f, 3.32f);
                        path.o(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        path.F(2.39f, -0.96f);
                        path.o(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        path.F(0.36f, 2.54f);
                        path.o(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        path.B(3.84f);
                        path.o(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        path.F(0.36f, -2.54f);
                        path.o(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        path.F(2.39f, 0.96f);
                        path.o(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        path.F(1.92f, -3.32f);
                        path.o(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        path.E(19.14f, 12.94f);
                        path.m();
                        // The second subpath is a circle of radius 3.6 around (12, 12). It starts
                        // at (12, 15.6), which is 12 + 3.6, and draws four quarter arcs of 3.6
                        // each.
                        path.G(12.0f, 15.6f);
                        path.o(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        path.L(1.62f, -3.6f, 3.6f, -3.6f);
                        path.L(3.6f, 1.62f, 3.6f, 3.6f);
                        path.K(13.98f, 15.6f, 12.0f, 15.6f);
                        path.m();
                        y0.e_2.a(builder, (ArrayList) path.a, fill);
                        icon = builder.b();
                        h7.a.q = icon;
                    }
                    long j = s0.s_2.d;
                    // The size argument 28 differs from the 24 grid the path was drawn on.
                    V.B0_2.a(icon, "Ayarlar", androidx.compose.foundation.layout.c_2.n(l0.p_2.a, 28), j, composer3, 3504, 0);
                    return unit;
                }
            case 3:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    V.B0_2.a(Q7.d_2.A(), "Diğer", null, s0.s_2.d, composer3, 3120, 4);
                    return unit;
                }
            case 4:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    // Labels are written as literal strings, with no lookup in Translations.
                    g1.v_2.h("\ud83d\udc8d CP teklif et", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    g1.v_2.h("Şikayet et", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            case 6:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    g1.v_2.h("\ud83d\udee1\ufe0f \u0130\u015flem", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                    return unit;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        Z.r_2 composerImpl = (Z.r_2) composer3;
                        if (composerImpl.D()) {
                            composerImpl.V();
                            return unit;
                        }
                    }
                    Z.r_2 composerImpl8 = (Z.r_2) composer3;
                    composerImpl8.b0(-694030137);
                    // remembered click handler
                    Object remembered = composerImpl8.P();
                    // A new LoginCallback(7) is built and handed to m0 only when P() returns the
                    // Z.l_2.a marker. Otherwise the object stored on an earlier pass is reused, so
                    // the click handler keeps its identity.
                    if (remembered == Z.l_2.a) {
                        remembered = new LoginCallback(7);
                        composerImpl8.m0(remembered);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) remembered;
                    composerImpl8.p(false);
                    // profileLambda is read here at call time, not during class setup. This keeps
                    // ComposableLambdas, which itself refers to these items, from needing to be
                    // ready when this class loads.
                    V.R1_2.i(function0, null, false, null, null, null, null, null, null, ComposableLambdas.profileLambda, composerImpl8, 805306374, 510);
                    return unit;
                }
        }
    }
}
