package app.login

import D.u0_2
import D.y0_2
import V.q3_2
import V.r3_2
import com.pelvalin.app.data.net.MomentDto
import drawing.DrawLambdas
import effects.BoundsHolder
import effects.EffectAnimationJob
import effects.EffectCallbacks
import effects.EffectController
import effects.EffectLocals
import kyc.KycViewModel
import moments.MomentMedia
import app.palette.AppColors
import widgets.Buttons

// Composable bodies grouped by kind: 0 auth form, 1 moment media, 2 KYC banner,
// 3 composed effect modifier, other values the room moderation sheet.
class KycComposables : f7.f_2 {
    /**
     * Selects the branch in invoke. Values 0 to 3 are the kinds listed above, and any other value
     * renders the moderation sheet.
     */
    val kind: Int
    /**
     * Holds, by kind: the AuthViewModel, the MomentMedia, the KycViewModel, the effect duration as
     * Long?, or the moderators click handler for the sheet.
     */
    val state: Any?
    val flag: Boolean
    /**
     * Holds, by kind: the hint text, the MomentDto, the KYC status string, the effect shape, or
     * the banned-users click handler for the sheet. The sheet reads it only when flag is set.
     */
    val arg: Any?

    constructor(kind: Int, state: Any?, arg: Any?, flag: Boolean) {
        this.kind = kind
        this.state = state
        this.flag = flag
        this.arg = arg
    }

    /**
     * Kind 0. Here flag only picks the keyboard type of the identifier field.
     */
    constructor(viewModel: AuthViewModel, hint: String, flag: Boolean) {
        kind = 0
        state = viewModel
        arg = hint
        this.flag = flag
    }

    /**
     * Kind 2. Here flag alone decides whether the banner is clickable and shows the verify label.
     * The status string only picks the text and colour.
     */
    constructor(status: String, flag: Boolean, kycViewModel: KycViewModel) {
        kind = 2
        arg = status
        this.flag = flag
        state = kycViewModel
    }

    /**
     * Kind 1. With flag set the moment's media is played, and without it only the thumbnail is
     * drawn.
     */
    constructor(flag: Boolean, media: MomentMedia, moment: MomentDto) {
        kind = 1
        this.flag = flag
        state = media
        arg = moment
    }

    /**
     * p2 is always the composer and p3 its change flags. Only kind 1 reads p1, as layout
     * constraints. Kind 3 returns a modifier, and every other kind returns R6.D_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Z.m_2
                val changedFlags = (p3 as Number).toInt()
                // V() replaces the whole body only when the flags masked with 0x11 equal 16 and
                // D() also holds.
                if ((changedFlags and 0x11) == 16 && (composer as Z.r_2).D()) {
                    composer.V()
                } else {
                    val viewModel = state as AuthViewModel
                    val value = viewModel.identifier.value as String
                    val composerImpl = composer as Z.r_2
                    // Every b0(key) opened in these bodies is closed by a matching p(false), and
                    // the pairs must stay balanced.
                    composerImpl.b0(-969499811)
                    val changed = composerImpl.h(viewModel)
                    var onValueChange = composerImpl.P()
                    val empty = Z.l_2.a
                    // The handler is rebuilt only when the view model changed or the slot still
                    // holds the empty marker. m0 stores it so later passes reuse the same
                    // instance.
                    if (changed || onValueChange === empty) {
                        onValueChange = AuthInputHandler(viewModel, 0)
                        composerImpl.m0(onValueChange)
                    }
                    composerImpl.p(false)
                    val icon = android.support.v4.media.session.b_2.Y()
                    // Keyboard type passed to the input field, chosen by the flag.
                    val keyboardType = if (flag) 6 else 4
                    AuthFields.InputField(value, onValueChange as f7.c_2, arg as String, icon, keyboardType, false, false, composerImpl, 0, 96)
                    AuthFields.ErrorLabel(viewModel.errorMessage.value as String, composerImpl, 0)
                    composerImpl.b0(-969491370)
                    val changed2 = composerImpl.h(viewModel)
                    var onContinue = composerImpl.P()
                    if (changed2 || onContinue === empty) {
                        val reference = viewModel::requestCode
                        composerImpl.m0(reference)
                        onContinue = reference
                    }
                    composerImpl.p(false)
                    val busy = viewModel.loading.value as Boolean
                    val modifier = androidx.compose.foundation.layout.c_2.f(l0.p_2.a, 1.0f)
                    Buttons.PrimaryButton("Devam et", onContinue as f7.a, modifier, false, busy, null, composerImpl, 390, 40)
                }
                return R6.D_2.a
            }
            1 -> {
                val constraints = p1 as D.y_2
                val composer = p2 as Z.m_2
                val changedFlags = (p3 as Number).toInt()
                // When the bits under mask 6 are unset they are derived here: 4 if f(constraints)
                // reports a change, 2 otherwise. The skip test below then compares mask 0x13 with
                // 18.
                val flags = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as Z.r_2).f(constraints)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((flags and 0x13) == 18 && (composer as Z.r_2).D()) {
                    composer.V()
                } else {
                    val box = constraints as D.z_2
                    // Largest 9:16 frame unit that covers the available space.
                    val widthUnit = h1.f_2(box.c() / 9.0f)
                    val heightUnit = h1.f_2(box.b() / 16.0f)
                    // Taking the larger unit makes the frame cover the box and overflow on the
                    // other axis. For example, 900 by 1920 gives units 100 and 120, so the frame
                    // is 1080 by 1920.
                    val unit = if (widthUnit.compareTo(heightUnit) < 0) heightUnit else widthUnit
                    val companion = l0.p_2.a
                    val size = unit.a
                    val modifier = androidx.compose.foundation.layout.c_2.l(companion, 9.0f * size, size * 16.0f)
                    val moment = arg as MomentDto
                    val media = state as MomentMedia
                    val link = moment.link
                    val key = media.key
                    val composerImpl = composer as Z.r_2
                    // link!! throws when moment.link is null, so flag may only be set for moments
                    // that have a link. The thumbnail path accepts a null link.
                    if (flag) {
                        composerImpl.b0(-1385970012)
                        g1.v_2.a(key, media.source, link!!.mediaUrl, modifier, true, composerImpl, 199680, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.b0(-1385798334)
                        g5.s_2.n(key, link?.thumbnailUrl, modifier, composerImpl, 0)
                        composerImpl.p(false)
                    }
                }
                return R6.D_2.a
            }
            2 -> {
                val composer = p2 as Z.m_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Z.r_2).D()) {
                    composer.V()
                } else {
                    val status = arg as String
                    // Any status other than the three known values shows the verification-required
                    // prompt in the danger colour.
                    val banner = when (status) {
                        "rejected" -> R6.l_2(
                            "Kimlik do\u011frulaman reddedildi \u2014 yeniden g\u00f6nder",
                            s0.s_2(AppColors.danger),
                        )
                        "pending" -> R6.l_2(
                            "Kimli\u011fin incelemede \u2014 onaylan\u0131nca ba\u015fvurabilirsin",
                            s0.s_2(AppColors.palette().warning),
                        )
                        "verified" -> R6.l_2("Kimli\u011fin do\u011fruland\u0131 \u2713", s0.s_2(AppColors.success))
                        else -> R6.l_2("Ba\u015fvuru i\u00e7in kimlik do\u011frulamas\u0131 zorunlu", s0.s_2(AppColors.danger))
                    }
                    val text = banner.a as String
                    val color = (banner.b as s0.s_2).a_2
                    val companion = l0.p_2.a
                    val background = androidx.compose.foundation.a.b(
                        g5.s_2.t(androidx.compose.foundation.layout.c_2.f(companion, 1.0f), L.f_2.b(16f)),
                        s0.s_2.c(color, 0.12f),
                        s0.N_2.a,
                    )
                    val verified = flag
                    // This is derived from flag only. A set flag disables openKyc even while the
                    // status string reads rejected.
                    val clickable = !verified
                    val composerImpl = composer as Z.r_2
                    composerImpl.b0(674646771)
                    val kycViewModel = state as KycViewModel
                    val changed = composerImpl.h(kycViewModel)
                    var onClick = composerImpl.P()
                    if (changed || onClick === Z.l_2.a) {
                        val reference = kycViewModel::openKyc
                        composerImpl.m0(reference)
                        onClick = reference
                    }
                    composerImpl.p(false)
                    val rowModifier = androidx.compose.foundation.layout.a.n(
                        androidx.compose.foundation.a.f(background, clickable, null, onClick as f7.a, 6),
                        14f,
                    )
                    val verticalAlignment = l0.d_2.v
                    val measurePolicy = u0_2.a(D.l_2.a, verticalAlignment, composerImpl, 48)
                    val compositeKeyHash = composerImpl.T_2.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = l0.a.d(composerImpl, rowModifier)
                    val constructor = K0.j_2.b
                    // Emit the row node and apply its measure policy, locals and modifier.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    Z.y_2.I(composerImpl, K0.j_2.f, measurePolicy)
                    Z.y_2.I(composerImpl, K0.j_2.e, localMap)
                    val setHash = K0.j_2.g
                    // The key hash is written only while S holds or when the stored value differs
                    // from compositeKeyHash.
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        t0.d_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    Z.y_2.I(composerImpl, K0.j_2.d, materialized)
                    val rowScope = y0_2.a
                    val typography = r3_2.a
                    g1.v_2.h(
                        "\ud83e\udeaa", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (composerImpl.j(typography) as q3_2).h, composerImpl, 6, 0, 65534,
                    )
                    D.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.r(companion, 10f))
                    val bodyStyle = (composerImpl.j(typography) as q3_2).m
                    g1.v_2.h(
                        text, rowScope.a(1.0f, true), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composerImpl, 0, 0, 65528,
                    )
                    // This group wraps the optional verify label. It is closed even when the label
                    // is skipped.
                    composerImpl.b0(1384625344)
                    if (!verified) {
                        g1.v_2.h(
                            "Do\u011frula \u203a", null, AppColors.palette().textPrimary, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, (composerImpl.j(typography) as q3_2).m, composerImpl, 6, 0, 65530,
                        )
                    }
                    composerImpl.p(false)
                    // p(true) pairs with the f0() above and must come after the inner group is
                    // closed.
                    composerImpl.p(true)
                }
                return R6.D_2.a
            }
            3 -> {
                val composer = p2 as Z.m_2
                val composerImpl = composer as Z.r_2
                // This group is closed on both return paths. With no controller, or with a null or
                // non-positive duration, the plain companion modifier is returned and no effect is
                // attached.
                composerImpl.b0(407783483)
                val controller = composerImpl.j(EffectLocals.LocalController) as EffectController?
                val companion = l0.p_2.a
                var result: l0.s_2 = companion
                if (controller != null) {
                    val duration = state as Long?
                    if (duration != null && duration > 0L) {
                        composerImpl.b0(-225545929)
                        // Keyed on duration, so a new duration restarts progress at 0.0. The
                        // bounds holder below is also replaced.
                        val durationChanged = composerImpl.f(duration)
                        var animatable = composerImpl.P()
                        val empty = Z.l_2.a
                        if (durationChanged || animatable === empty) {
                            animatable = x.d_2.a(0.0f)
                            composerImpl.m0(animatable)
                        }
                        val progress = animatable as x.c_2
                        composerImpl.p(false)
                        composerImpl.b0(-225544333)
                        val durationChanged2 = composerImpl.f(duration)
                        var holder = composerImpl.P()
                        if (durationChanged2 || holder === empty) {
                            holder = BoundsHolder()
                            composerImpl.m0(holder)
                        }
                        val bounds = holder as BoundsHolder
                        composerImpl.p(false)
                        composerImpl.b0(-225541953)
                        // The checks are joined with `or`, not `||`, so every change check runs on
                        // each pass whatever the earlier ones returned. The key sets below follow
                        // the same rule.
                        val effectChanged = composerImpl.f(controller) or composerImpl.f(duration) or composerImpl.h(progress)
                        var effect = composerImpl.P()
                        if (effectChanged || effect === empty) {
                            effect = EffectAnimationJob(controller, duration, progress, null)
                            composerImpl.m0(effect)
                        }
                        composerImpl.p(false)
                        Z.y_2.h(controller, duration, effect as f7.e_2, composerImpl)
                        val enabled = flag
                        composerImpl.b0(-225529193)
                        val disposeChanged = composerImpl.g(enabled) or composerImpl.f(controller) or
                            composerImpl.f(duration) or composerImpl.h(bounds)
                        var disposable = composerImpl.P()
                        if (disposeChanged || disposable === empty) {
                            // Built as (enabled, controller, duration, bounds). The positioning
                            // callback below passes the same values in another order, which
                            // selects a different constructor.
                            disposable = EffectCallbacks(enabled, controller, duration, bounds)
                            composerImpl.m0(disposable)
                        }
                        composerImpl.p(false)
                        Z.y_2.e(controller, duration, enabled, disposable as f7.c_2, composerImpl)
                        composerImpl.b0(-225522631)
                        val positionChanged = composerImpl.h(bounds) or composerImpl.g(enabled) or
                            composerImpl.f(controller) or composerImpl.f(duration)
                        var onPositioned = composerImpl.P()
                        if (positionChanged || onPositioned === empty) {
                            onPositioned = EffectCallbacks(bounds, enabled, controller, duration)
                            composerImpl.m0(onPositioned)
                        }
                        composerImpl.p(false)
                        val positioned = androidx.compose.ui.layout.a.d(companion, onPositioned as f7.c_2)
                        composerImpl.b0(-225518326)
                        val progressChanged = composerImpl.h(progress)
                        val shape = arg as s0.S
                        val drawChanged = progressChanged or composerImpl.f(shape)
                        var onDraw = composerImpl.P()
                        if (drawChanged || onDraw === empty) {
                            onDraw = DrawLambdas(progress, 4, shape)
                            composerImpl.m0(onDraw)
                        }
                        composerImpl.p(false)
                        // The draw modifier is chained after the positioning modifier. The caller
                        // receives this chain in place of R6.D_2.a.
                        result = androidx.compose.ui.draw.a.c(positioned, onDraw as f7.c_2)
                        composerImpl.p(false)
                        return result
                    }
                }
                composerImpl.p(false)
                return result
            }
            else -> {
                val composer = p2 as Z.m_2
                val changedFlags = (p3 as Number).toInt()
                if ((changedFlags and 0x11) == 16 && (composer as Z.r_2).D()) {
                    composer.V()
                } else {
                    val companion = l0.p_2.a
                    val sheetModifier = androidx.compose.foundation.layout.a.r(
                        androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.c_2.f(companion, 1.0f), 16f, 0.0f, 2),
                        0.0f,
                        0.0f,
                        0.0f,
                        28f,
                        7,
                    )
                    // Entries in the column are spaced 10 apart.
                    val columnPolicy = D.A_2.a(D.l_2.g(10f), l0.d_2.x, composer, 6)
                    val compositeKeyHash = Z.y_2.t(composer)
                    val composerImpl = composer as Z.r_2
                    val localMap = composerImpl.l()
                    val materialized = l0.a.d(composer, sheetModifier)
                    val constructor = K0.j_2.b
                    // Emit the column node and apply its measure policy, locals and modifier.
                    composerImpl.f0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.p0()
                    }
                    Z.y_2.I(composer, K0.j_2.f, columnPolicy)
                    Z.y_2.I(composer, K0.j_2.e, localMap)
                    val setHash = K0.j_2.g
                    if (composerImpl.S || composerImpl.P() != compositeKeyHash) {
                        t0.d_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    Z.y_2.I(composer, K0.j_2.d, materialized)
                    val titleColor = AppColors.palette().textPrimary
                    val titleStyle = (composerImpl.j(r3_2.a) as q3_2).h
                    g1.v_2.h(
                        "\ud83d\udee1\ufe0f Yetkili / Yasakl\u0131", null, titleColor, 0L, null, Z0.k_2.q, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498,
                    )
                    composerImpl.b0(-1566479870)
                    // The banned-users entry is only shown when the flag is set.
                    val entries = S6.l_2.e0(
                        arrayOf<R6.r_2?>(
                            R6.r_2("\ud83d\udee1\ufe0f", "Oda yetkilileri", state as f7.a),
                            if (flag) {
                                // arg is read only here, so its value does not matter when flag is
                                // false.
                                R6.r_2("\ud83d\udeab", "Yasakl\u0131lar (yasa\u011f\u0131 kald\u0131r)", arg as f7.a)
                            } else {
                                null
                            },
                        ),
                    ) as ArrayList<R6.r_2>
                    // Each entry emits its own row node, and p(true) closes it at the end of the
                    // iteration.
                    for (entry in entries) {
                        val icon = entry.a as String
                        val label = entry.b as String
                        val onClick = entry.c as f7.a
                        val fullWidth = androidx.compose.foundation.layout.c_2.f(companion, 1.0f)
                        // The same value serves as both the corner size and the row's inner
                        // padding.
                        val corner = 14f
                        val rowModifier = androidx.compose.foundation.layout.a.n(
                            androidx.compose.foundation.a.f(
                                androidx.compose.foundation.a.b(
                                    g5.s_2.t(fullWidth, L.f_2.b(corner)),
                                    AppColors.palette().surface,
                                    s0.N_2.a,
                                ),
                                false,
                                null,
                                onClick,
                                7,
                            ),
                            corner,
                        )
                        val verticalAlignment = l0.d_2.v
                        val rowPolicy = u0_2.a(D.l_2.a, verticalAlignment, composer, 48)
                        val rowHash = Z.y_2.t(composer)
                        val rowLocals = composerImpl.l()
                        val rowMaterialized = l0.a.d(composer, rowModifier)
                        val rowConstructor = K0.j_2.b
                        composerImpl.f0()
                        if (composerImpl.S) {
                            composerImpl.k(rowConstructor)
                        } else {
                            composerImpl.p0()
                        }
                        Z.y_2.I(composer, K0.j_2.f, rowPolicy)
                        Z.y_2.I(composer, K0.j_2.e, rowLocals)
                        val rowSetHash = K0.j_2.g
                        if (composerImpl.S || composerImpl.P() != rowHash) {
                            t0.d_2.k(rowHash, composerImpl, rowHash, rowSetHash)
                        }
                        Z.y_2.I(composer, K0.j_2.d, rowMaterialized)
                        val rowScope = y0_2.a
                        g1.v_2.h(
                            icon, null, 0L, g5.s_2.C(22), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131062,
                        )
                        D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(companion, 12f))
                        val labelColor = AppColors.palette().textPrimary
                        val labelStyle = (composerImpl.j(r3_2.a) as q3_2).i
                        g1.v_2.h(
                            label, rowScope.a(1.0f, true), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, labelStyle, composer, 0, 0, 65528,
                        )
                        g1.v_2.h(
                            "\u203a", null, AppColors.palette().textSecondary, g5.s_2.C(20), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3078, 0, 131058,
                        )
                        composerImpl.p(true)
                    }
                    // Closes the entry-list group first, then the column node.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return R6.D_2.a
            }
        }
    }
}
