package admin

import actions.StaticActions
import android.content.SharedPreferences
import com.pelvalin.app.AppController
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MeDtoExtensions
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.ui.room.noka.ProductImages
import moments.MomentCallbackAction
import moments.MomentDetailScreen
import moments.MomentFunctionReference
import moments.MomentNavAction
import moments.MomentStateAction
import moments.MomentViewModel
import moments.MomentViewModelAction
import onboarding.OnboardingComposables
import onboarding.OnboardingNextAction
import onboarding.OnboardingPages
import onboarding.OnboardingPrefsAction
import references.TwoArgFunctionReference
import app.palette.AppTheme

/**
 * Composable content for several screens, chosen by [variant]:
 * 0 product form fields, 1 product action button, 2 VIP reward editor,
 * 3 moment detail, anything else the onboarding pager.
 */
class ScreenContentLambda : f7.e_2 {
    /**
     * Set by whichever constructor ran, to 0, 1, 2, 3 or 4. The dispatch in invoke sends 4, and
     * any other value, to the onboarding branch.
     */
    @JvmField
    val variant: Int

    /**
     * These slots are untyped and their contents depend on variant. Each constructor below lists
     * what it stores where.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val state: Z.d0_2

    /**
     * Variant 4, onboarding: first holds the pager state, second the preferences, third the scope,
     * fourth the app and fifth the navigator. state is the holder given to both the skip and the
     * next action.
     */
    constructor(first: I.e_2, second: SharedPreferences, third: q7.w_2, fourth: AppController, fifth: r6.a, state: Z.d0_2) {
        variant = 4
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
    }

    /**
     * Variant 2, VIP reward editor: state holds the selected frame id and first the selected
     * effect id. second holds the character list, third the selected character ids, fourth the
     * frame list and fifth the effect list.
     */
    constructor(state: Z.d0_2, first: Z.d0_2, second: Z.d0_2, third: Z.d0_2, fourth: Z.d0_2, fifth: Z.d0_2) {
        variant = 2
        this.state = state
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Variant 0, product form: state holds the main text and first and second the text pair. third
     * holds the flag and fourth the extra text. fifth is the product whose type decides whether
     * third and fourth are used. The NokaUrunYonetimDto in fourth position is what keeps this
     * overload apart from the variant 2 one.
     */
    constructor(state: Z.d0_2, first: Z.d0_2, second: Z.d0_2, fifth: NokaUrunYonetimDto, third: Z.d0_2, fourth: Z.d0_2) {
        variant = 0
        this.state = state
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    /**
     * Variant 3, moment detail: second holds the moment, third the view model, fourth the
     * navigator and fifth the callback. state and first are holders captured by MomentStateAction.
     */
    constructor(second: MomentDto, third: MomentViewModel, fourth: r6.a, fifth: f7.c_2, state: Z.d0_2, first: Z.d0_2) {
        variant = 3
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
        this.first = first
    }

    /**
     * Variant 1, product action button: third holds the scope, fourth the app and fifth the
     * product. state, second and first are handed to AdminActions.
     */
    constructor(third: q7.w_2, fourth: AppController, fifth: NokaUrunYonetimDto, state: Z.d0_2, first: Z.d0_2, second: Z.d0_2) {
        variant = 1
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.state = state
        this.first = first
        this.second = second
    }

    /**
     * Dispatches on variant. Each branch casts first to fifth and state back to the types its own
     * constructor stored, so a slot means different things in each variant. Changing a
     * constructor's assignments without changing its branch makes the cast throw
     * ClassCastException. Every path returns R6.D_2.a.
     */
    override fun invoke(composerArg: Any?, changedFlags: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as Z.m_2
                // Only V() runs, and the body is skipped, when the low two bits of changedFlags
                // equal 2 and D() returns true. Flags 6 (binary 110) give 2 and may skip. Flags 7
                // give 3 and always draw. Every branch opens with this same check.
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    val spacing = D.l_2.g(8f)
                    val modifier = l0.p_2.a
                    val columnPolicy = D.A_2.a(spacing, l0.d_2.x, composer, 6)
                    val compositeKey = Z.y_2.t(composer)
                    val impl = composer as Z.r_2
                    val localMap = impl.l()
                    val materialized = l0.a.d(composer, modifier)
                    val factory = K0.j_2.b
                    // f0() opens a node here and the matching p(true) at the end of the branch
                    // closes it. The impl.S test chooses between k(factory) and p0(), and the same
                    // setter calls follow either way.
                    impl.f0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(composer, K0.j_2.f, columnPolicy)
                    Z.y_2.I(composer, K0.j_2.e, localMap)
                    val setKey = K0.j_2.g
                    // The key setter runs when impl.S is true or the read value differs from
                    // compositeKey, so an unchanged key is not written again.
                    if (impl.S || impl.P() != compositeKey) {
                        t0.d_2.k(compositeKey, impl, compositeKey, setKey)
                    }
                    Z.y_2.I(composer, K0.j_2.d, materialized)
                    val mainText = state
                    val mainTextValue = mainText.getValue() as String?
                    impl.b0(31836911)
                    val mainTextChanged = impl.f(mainText)
                    var onMainTextChange = impl.P()
                    val empty = Z.l_2.a
                    // A new FieldUpdaters is built only when mainText changed or the read value is
                    // the empty marker. Otherwise the earlier instance is reused, so the field
                    // gets the same callback object between passes. The other callbacks in this
                    // branch follow the same rule.
                    if (mainTextChanged || onMainTextChange === empty) {
                        onMainTextChange = FieldUpdaters(26, mainText)
                        impl.m0(onMainTextChange)
                    }
                    val onMainTextChangeFn = onMainTextChange as f7.c_2
                    impl.p(false)
                    V.B1.b(mainTextValue, onMainTextChangeFn, null, false, false, null, AdminComposables.textFieldLabel, null, null, null, null, null, null, false,
                            null, null, null, true, 0, 0, null, null, null, composer, 1572864, 12582912, 0, 8257468)
                    val firstText = first as Z.d0_2
                    val firstTextValue = firstText.getValue() as String?
                    impl.b0(31841065)
                    val firstTextChanged = impl.f(firstText)
                    var onFirstTextChange = impl.P()
                    if (firstTextChanged || onFirstTextChange === empty) {
                        onFirstTextChange = FieldUpdaters(27, firstText)
                        impl.m0(onFirstTextChange)
                    }
                    val onFirstTextChangeFn = onFirstTextChange as f7.c_2
                    impl.p(false)
                    val secondText = second as Z.d0_2
                    val secondTextValue = secondText.getValue() as String?
                    impl.b0(31841735)
                    val secondTextChanged = impl.f(secondText)
                    var onSecondTextChange = impl.P()
                    if (secondTextChanged || onSecondTextChange === empty) {
                        onSecondTextChange = FieldUpdaters(28, secondText)
                        impl.m0(onSecondTextChange)
                    }
                    val onSecondTextChangeFn = onSecondTextChange as f7.c_2
                    impl.p(false)
                    ProductFormFields.textFieldPair(firstTextValue, onFirstTextChangeFn, secondTextValue, onSecondTextChangeFn, composer, 0)
                    // This group opens whether or not the product is a character. The p(false)
                    // after the if closes it on both paths.
                    impl.b0(31845367)
                    // Characters get their own extra fields
                    if ((fifth as NokaUrunYonetimDto).type == "karakter") {
                        // The match on "karakter" is exact and case-sensitive. For any other type,
                        // including null, third and fourth are never read.
                        val flag = third as Z.d0_2
                        val flagValue = flag.getValue() as Boolean
                        val extraText = fourth as Z.d0_2
                        val extraTextValue = extraText.getValue() as String?
                        impl.b0(31847047)
                        val flagChanged = impl.f(flag)
                        var onFlagChange = impl.P()
                        if (flagChanged || onFlagChange === empty) {
                            onFlagChange = FieldUpdaters(29, flag)
                            impl.m0(onFlagChange)
                        }
                        val onFlagChangeFn = onFlagChange as f7.c_2
                        impl.p(false)
                        impl.b0(31847784)
                        val extraTextChanged = impl.f(extraText)
                        var onExtraTextChange = impl.P()
                        if (extraTextChanged || onExtraTextChange === empty) {
                            onExtraTextChange = StateUpdaters(0, extraText)
                            impl.m0(onExtraTextChange)
                        }
                        val onExtraTextChangeFn = onExtraTextChange as f7.c_2
                        impl.p(false)
                        ProductFormFields.characterFields(flagValue, extraTextValue, onFlagChangeFn, onExtraTextChangeFn, composer, 0)
                    }
                    // This closes the character group. The following p(true) closes the column
                    // node opened by f0.
                    impl.p(false)
                    impl.p(true)
                }
                return R6.D_2.a
            }
            1 -> {
                val composer = composerArg as Z.m_2
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    val impl = composer as Z.r_2
                    // onClick is rebuilt when the scope, the app or the product changed. The three
                    // state holders are not compared, so AdminActions keeps the holders that were
                    // read on the pass that built it.
                    impl.b0(-529238994)
                    val scopeChanged = impl.h(third as q7.w_2)
                    val app = fourth as AppController
                    val appChanged = scopeChanged or impl.h(app)
                    val product = fifth as NokaUrunYonetimDto
                    val anyChanged = appChanged or impl.f(product)
                    var onClick = impl.P()
                    if (anyChanged || onClick === Z.l_2.a) {
                        val secondState = second as Z.d0_2
                        val mainState = state
                        val scope = third as q7.w_2
                        val firstState = first as Z.d0_2
                        onClick = AdminActions(2, mainState, secondState, app, product, firstState, scope)
                        impl.m0(onClick)
                    }
                    val onClickFn = onClick as f7.a
                    impl.p(false)
                    V.R1_2.i(onClickFn, null, false, null, null, null, null, null, null, AdminComposables.buttonLabel, impl, 805306368, 510)
                }
                return R6.D_2.a
            }
            2 -> {
                val composer = composerArg as Z.m_2
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    val modifier = l0.p_2.a
                    val scrollModifier = g1.e_2.N(modifier, g1.e_2.H(composer))
                    val columnPolicy = D.A_2.a(D.l_2.g(8f), l0.d_2.x, composer, 6)
                    val compositeKey = Z.y_2.t(composer)
                    val impl = composer as Z.r_2
                    val localMap = impl.l()
                    val materialized = l0.a.d(composer, scrollModifier)
                    val factory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy = K0.j_2.f
                    Z.y_2.I(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = K0.j_2.e
                    Z.y_2.I(composer, setLocalMap, localMap)
                    val setKey = K0.j_2.g
                    if (impl.S || impl.P() != compositeKey) {
                        t0.d_2.k(compositeKey, impl, compositeKey, setKey)
                    }
                    val setModifier = K0.j_2.d
                    Z.y_2.I(composer, setModifier, materialized)
                    val titleColor = AppTheme.colors().textPrimary
                    val typography = V.r3_2.a
                    g1.v_2.h("Karakterler (en \u00e7ok 6)", null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (impl.j(typography) as V.q3_2).m, composer, 6, 0, 65530)
                    // A null characters list shows the loading text in place of the row. An empty,
                    // non-null list draws the row with no tiles.
                    val characters = (second as Z.d0_2).getValue() as List<*>?
                    val empty = Z.l_2.a
                    if (characters == null) {
                        impl.b0(-1238984058)
                        g1.v_2.h("Y\u00fckleniyor\u2026", null, AppTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, (impl.j(typography) as V.q3_2).o, composer, 6, 0, 65530)
                        impl.p(false)
                    } else {
                        impl.b0(-1238979148)
                        val rowModifier = g1.e_2.E(androidx.compose.foundation.layout.c_2.f(modifier, 1.0f), g1.e_2.H(composer))
                        val rowPolicy = D.u0_2.a(D.l_2.g(6f), l0.d_2.u, composer, 6)
                        val rowKey = Z.y_2.t(composer)
                        val rowLocalMap = impl.l()
                        val rowMaterialized = l0.a.d(composer, rowModifier)
                        impl.f0()
                        if (impl.S) {
                            impl.k(factory)
                        } else {
                            impl.p0()
                        }
                        Z.y_2.I(composer, setMeasurePolicy, rowPolicy)
                        Z.y_2.I(composer, setLocalMap, rowLocalMap)
                        if (impl.S || impl.P() != rowKey) {
                            t0.d_2.k(rowKey, impl, rowKey, setKey)
                        }
                        Z.y_2.I(composer, setModifier, rowMaterialized)
                        impl.b0(-1342307385)
                        for (item in characters) {
                            val dto = item as NokaUrunYonetimDto
                            val selectedIds: Z.c1_2 = third as Z.d0_2
                            // contains checks dto.id against the current value of third. The
                            // tile's background and border follow it, so a tile draws as selected
                            // as soon as the set holds its id.
                            val contains = (selectedIds.getValue() as Set<*>).contains(dto.id)
                            val shape = L.f_2.b(12f)
                            val tileModifier = g6.w_2.m(androidx.compose.foundation.a.b(g5.s_2.t(androidx.compose.foundation.layout.c_2.r(modifier,
                                    64f), shape), if (contains) s0.s_2.c(AppTheme.accent(), 0.2f) else AppTheme.colors().surface, s0.N_2.a),
                                    1.5f, if (contains) AppTheme.accent() else s0.s_2.g, shape)
                            impl.b0(2123135234)
                            // The toggle action is rebuilt when the set holder, this tile's
                            // membership or the dto changes. This keeps the captured contains
                            // value always equal to what the tile shows.
                            val toggleChanged = impl.f(selectedIds) or impl.g(contains) or impl.f(dto)
                            var onToggle = impl.P()
                            if (toggleChanged || onToggle === empty) {
                                onToggle = CharacterToggleAction(0, dto, selectedIds, contains)
                                impl.m0(onToggle)
                            }
                            val onToggleFn = onToggle as f7.a
                            impl.p(false)
                            val clickModifier = androidx.compose.foundation.layout.a.n(androidx.compose.foundation.a.f(tileModifier,
                                    false, null, onToggleFn, 7), 3f)
                            val centerHorizontally = l0.d_2.y
                            val tilePolicy = D.A_2.a(D.l_2.c, centerHorizontally, composer, 48)
                            val tileKey = Z.y_2.t(composer)
                            val tileLocalMap = impl.l()
                            val tileMaterialized = l0.a.d(composer, clickModifier)
                            val tileFactory = K0.j_2.b
                            impl.f0()
                            if (impl.S) {
                                impl.k(tileFactory)
                            } else {
                                impl.p0()
                            }
                            Z.y_2.I(composer, K0.j_2.f, tilePolicy)
                            Z.y_2.I(composer, K0.j_2.e, tileLocalMap)
                            val tileSetKey = K0.j_2.g
                            if (impl.S || impl.P() != tileKey) {
                                t0.d_2.k(tileKey, impl, tileKey, tileSetKey)
                            }
                            Z.y_2.I(composer, K0.j_2.d, tileMaterialized)
                            val painter = ProductImages.painter(dto.code, dto.imageUrl, false, composer, 0, 4)
                            val crop = I0.i_2.b
                            val imageModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.h(modifier,
                                    66f), 1.0f)
                            L4.b_2.g(painter, dto.code, imageModifier, null, crop, 0.0f, null, composer, 24960, 104)
                            // Fall back to the code when the name is blank
                            var label = dto.name
                            if (n7.o.k0(label)) {
                                label = dto.code
                            }
                            V.l3_2.b(label, null, AppTheme.colors().textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                    1, 0, null, (impl.j(V.r3_2.a) as V.q3_2).o, composer, 0, 3072, 57338)
                            // This closes the tile node opened by f0. Each pass of the loop opens
                            // and closes exactly one tile.
                            impl.p(true)
                        }
                        C0.a.s(impl, false, true, false)
                    }
                    val sectionColor = AppTheme.colors().textPrimary
                    val sectionTypography = V.r3_2.a
                    g1.v_2.h("\u00c7er\u00e7eve", null, sectionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, (impl.j(sectionTypography) as V.q3_2).m, composer, 6, 0, 65530)
                    val frames = (fourth as Z.d0_2).getValue() as List<*>?
                    if (frames == null) {
                        impl.b0(-1238925850)
                        g1.v_2.h("Y\u00fckleniyor\u2026", null, AppTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, (impl.j(sectionTypography) as V.q3_2).o, composer, 6, 0, 65530)
                        impl.p(false)
                    } else {
                        impl.b0(-1238922353)
                        // The options start with a "Yok" entry whose id is null, followed by one
                        // (id, name) pair per frame. Frames A and B give three options: (null,
                        // "Yok"), (A.id, A.name) and (B.id, B.name).
                        val frameNoneOption = S6.o.F(R6.l_2(null, "Yok"))
                        val frameCapacity = S6.p_2.X(frames, 10)
                        val frameOptions = ArrayList<Any?>(frameCapacity)
                        for (item in frames) {
                            val dto = item as CerceveYonetimDto
                            val id = dto.id
                            val name = dto.name
                            frameOptions.add(R6.l_2(id, name))
                        }
                        val allFrameOptions = S6.n_2.C0(frameNoneOption, frameOptions)
                        val selectedFrame = state
                        // A null selection has the same id as the "Yok" entry.
                        val selectedFrameId = selectedFrame.getValue() as String?
                        impl.b0(-1238919129)
                        val frameChanged = impl.f(selectedFrame)
                        var onFrameSelect = impl.P()
                        if (frameChanged || onFrameSelect === empty) {
                            onFrameSelect = StateUpdaters(19, selectedFrame)
                            impl.m0(onFrameSelect)
                        }
                        val onFrameSelectFn = onFrameSelect as f7.c_2
                        impl.p(false)
                        S6.o.c(allFrameOptions, selectedFrameId, onFrameSelectFn, composer, 0)
                        impl.p(false)
                    }
                    g1.v_2.h("Giri\u015f efekti", null, AppTheme.colors().textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, (impl.j(V.r3_2.a) as V.q3_2).m, composer, 6, 0, 65530)
                    val effectNoneOption = S6.o.F(R6.l_2(null, "Yok"))
                    // Unlike characters and frames, a null effects list shows no loading text.
                    // S6.w_2.a_2 is iterated in its place, and the "Yok" entry is still offered.
                    val effects: Iterable<*> = (fifth as Z.d0_2).getValue() as List<*>? ?: S6.w_2.a_2
                    val effectCapacity = S6.p_2.X(effects, 10)
                    val effectOptions = ArrayList<Any?>(effectCapacity)
                    for (item in effects) {
                        val dto = item as CerceveYonetimDto
                        val id = dto.id
                        // The icon and the name are joined by one space, so icon "★" and name
                        // "Gold" give "★ Gold".
                        val label = "${dto.icon} ${dto.name}"
                        effectOptions.add(R6.l_2(id, label))
                    }
                    val allEffectOptions = S6.n_2.C0(effectNoneOption, effectOptions)
                    val selectedEffect = first as Z.d0_2
                    val selectedEffectId = selectedEffect.getValue() as String?
                    impl.b0(-1238910235)
                    val effectChanged = impl.f(selectedEffect)
                    var onEffectSelect = impl.P()
                    if (effectChanged || onEffectSelect === empty) {
                        onEffectSelect = StateUpdaters(20, selectedEffect)
                        impl.m0(onEffectSelect)
                    }
                    val onEffectSelectFn = onEffectSelect as f7.c_2
                    impl.p(false)
                    S6.o.c(allEffectOptions, selectedEffectId, onEffectSelectFn, composer, 0)
                    // This help text is drawn every time, whatever the loading state of the
                    // sections above.
                    g1.v_2.h("VIP alan ya da hediye edilen ki\u015fiye, VIP s\u00fcresi kadar verilir. Daha \u00f6nce alm\u0131\u015f olanlara geriye d\u00f6n\u00fck verilmez.",
                            null, AppTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (impl.j(V.r3_2.a) as V.q3_2).o, composer, 6, 0, 65530)
                    // This closes the scrolling column node opened before the title.
                    impl.p(true)
                }
                return R6.D_2.a
            }
            3 -> {
                val composer = composerArg as Z.m_2
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    val impl = composer as Z.r_2
                    // Each view model method reference is rebuilt only when viewModel changes, so
                    // the screen receives the same callback objects for as long as the view model
                    // stays the same.
                    impl.b0(237661847)
                    val viewModel = third as MomentViewModel
                    val likeChanged = impl.h(viewModel)
                    var toggleLike = impl.P()
                    val empty = Z.l_2.a
                    if (likeChanged || toggleLike === empty) {
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "toggleLike", "toggleLike()V", 0, 17)
                        impl.m0(reference)
                        toggleLike = reference
                    }
                    val toggleLikeFunction = toggleLike as l7.e_2
                    impl.p(false)
                    val toggleLikeAction = toggleLikeFunction as f7.a
                    impl.b0(237662635)
                    var fixed = impl.P()
                    // StaticActions(19) has no inputs. It is built once, when the slot holds the
                    // empty marker, and reused after that.
                    if (fixed === empty) {
                        fixed = StaticActions(19)
                        impl.m0(fixed)
                    }
                    val fixedAction = fixed as f7.a
                    impl.p(false)
                    impl.b0(237663086)
                    val navigator = fourth as r6.a
                    val navigatorChanged = impl.h(navigator)
                    val moment = second as MomentDto
                    val momentChanged = navigatorChanged or impl.f(moment)
                    var momentNav = impl.P()
                    if (momentChanged || momentNav === empty) {
                        // Rebuilt when the navigator or the moment changes, so the action always
                        // carries the moment being rendered.
                        momentNav = MomentNavAction(navigator, 1, moment)
                        impl.m0(momentNav)
                    }
                    val momentNavAction = momentNav as f7.a
                    impl.p(false)
                    impl.b0(237664677)
                    // This action and the one further down take the same viewModel and navigator
                    // and differ only in the selector, 0 here and 1 there.
                    val firstNavChanged = impl.h(viewModel) or impl.h(navigator)
                    var firstNav = impl.P()
                    if (firstNavChanged || firstNav === empty) {
                        firstNav = MomentViewModelAction(viewModel, navigator, 0)
                        impl.m0(firstNav)
                    }
                    val firstNavAction = firstNav as f7.a
                    var firstStateRemembered = C0.a.g(impl, false, 237665981)
                    // Built only when the slot holds the empty marker. The holder captured on that
                    // pass is kept, and a different holder passed in later is not picked up. The
                    // same rule holds for the second state action.
                    if (firstStateRemembered === empty) {
                        val holder = state
                        firstStateRemembered = MomentStateAction(22, holder)
                        impl.m0(firstStateRemembered)
                    }
                    val firstStateAction = firstStateRemembered as f7.a
                    impl.p(false)
                    val app = viewModel.app
                    // A null me, or null powers, leaves canRemoveContent false. The session is
                    // read again for canBan. Each flag is true only when its own read returns
                    // powers with that permission set.
                    val me = app.session.me.getValue() as MeDto?
                    val powers = if (me != null) MeDtoExtensions.moderatorPowers(me) else null
                    val canRemoveContent = powers != null && powers.canRemoveContent
                    val meAgain = app.session.me.getValue() as MeDto?
                    val powersAgain = if (meAgain != null) MeDtoExtensions.moderatorPowers(meAgain) else null
                    val canBan = powersAgain != null && powersAgain.canBan
                    impl.b0(237669683)
                    val unlockChanged = impl.h(viewModel)
                    var unlock = impl.P()
                    if (unlockChanged || unlock === empty) {
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "unlock", "unlock()V", 0, 21)
                        impl.m0(reference)
                        unlock = reference
                    }
                    val unlockFunction = unlock as l7.e_2
                    impl.p(false)
                    val unlockAction = unlockFunction as f7.a
                    impl.b0(237670390)
                    val callback = fifth as f7.c_2
                    // Rebuilt when either the callback or the moment changes, so
                    // MomentCallbackAction never pairs a new moment with an old callback.
                    val callbackChanged = impl.f(callback) or impl.f(moment)
                    var callbackRemembered = impl.P()
                    if (callbackChanged || callbackRemembered === empty) {
                        callbackRemembered = MomentCallbackAction(callback, moment, 10)
                        impl.m0(callbackRemembered)
                    }
                    val callbackAction = callbackRemembered as f7.a
                    impl.p(false)
                    impl.b0(237671402)
                    val secondNavChanged = impl.h(viewModel) or impl.h(navigator)
                    var secondNav = impl.P()
                    if (secondNavChanged || secondNav === empty) {
                        secondNav = MomentViewModelAction(viewModel, navigator, 1)
                        impl.m0(secondNav)
                    }
                    val secondNavAction = secondNav as f7.a
                    impl.p(false)
                    impl.b0(237672752)
                    val banChanged = impl.h(viewModel)
                    var ban = impl.P()
                    if (banChanged || ban === empty) {
                        // ban takes an Integer and a String, so it is bound as a two-argument
                        // reference and cast to f7.e_2, unlike the no-argument references cast to
                        // f7.a.
                        val reference = TwoArgFunctionReference(2, viewModel, MomentViewModel::class.java, "ban",
                                "ban(Ljava/lang/Integer;Ljava/lang/String;)V", 0, 6)
                        impl.m0(reference)
                        ban = reference
                    }
                    val banFunction = ban as l7.e_2
                    impl.p(false)
                    val banAction = banFunction as f7.e_2
                    impl.b0(237676733)
                    val shareChanged = impl.h(viewModel)
                    var share = impl.P()
                    if (shareChanged || share === empty) {
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "shareToFollowers", "shareToFollowers()V", 0,
                                18)
                        impl.m0(reference)
                        share = reference
                    }
                    val shareFunction = share as l7.e_2
                    impl.p(false)
                    val shareAction = shareFunction as f7.a
                    impl.b0(237680475)
                    var secondStateRemembered = impl.P()
                    if (secondStateRemembered === empty) {
                        val holder = first as Z.d0_2
                        secondStateRemembered = MomentStateAction(23, holder)
                        impl.m0(secondStateRemembered)
                    }
                    val secondStateAction = secondStateRemembered as f7.a
                    impl.p(false)
                    impl.b0(237685273)
                    val followChanged = impl.h(viewModel)
                    var toggleFollow = impl.P()
                    if (followChanged || toggleFollow === empty) {
                        val reference = MomentFunctionReference(0, viewModel, MomentViewModel::class.java, "toggleFollow", "toggleFollow()V", 0, 19)
                        impl.m0(reference)
                        toggleFollow = reference
                    }
                    val toggleFollowFunction = toggleFollow as l7.e_2
                    impl.p(false)
                    val toggleFollowAction = toggleFollowFunction as f7.a
                    MomentDetailScreen.render(second as MomentDto, toggleLikeAction, fixedAction, momentNavAction, firstNavAction, firstStateAction, true,
                            canRemoveContent, canBan, unlockAction, callbackAction, secondNavAction, banAction, shareAction, secondStateAction,
                            toggleFollowAction, impl, 1769856, 24576, 0)
                }
                return R6.D_2.a
            }
            else -> {
                val composer = composerArg as Z.m_2
                if (((changedFlags as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    val modifier = l0.p_2.a
                    val cardModifier = g5.s_2.t(androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.c_2.f(modifier,
                            1.0f), 22f, 0.0f, 2), L.f_2.b(26f))
                    val gradientColors = arrayOfNulls<s0.s_2>(3)
                    val topColor = s0.N_2.d(4280945226L)
                    gradientColors[0] = s0.s_2(topColor)
                    val middleColor = s0.N_2.d(4283045004L)
                    gradientColors[1] = s0.s_2(middleColor)
                    val bottomColor = s0.N_2.d(4279896622L)
                    gradientColors[2] = s0.s_2(bottomColor)
                    val cardBackground = androidx.compose.foundation.a.a(cardModifier, d2.z_2.A(S6.o.G(*gradientColors), 0.0f, 0.0f, 14), null, 6)
                    val bottomPadding = 16f
                    // The button corner radius reuses bottomPadding, so changing the card's bottom
                    // padding of 16 also changes the button corners.
                    val buttonCornerRadius = bottomPadding
                    val cardPadded = androidx.compose.foundation.layout.a.r(cardBackground, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    val centerHorizontally = l0.d_2.y
                    val columnPolicy = D.A_2.a(D.l_2.c, centerHorizontally, composer, 48)
                    val compositeKey = Z.y_2.t(composer)
                    val impl = composer as Z.r_2
                    val localMap = impl.l()
                    val materialized = l0.a.d(composer, cardPadded)
                    val factory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy = K0.j_2.f
                    Z.y_2.I(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = K0.j_2.e
                    Z.y_2.I(composer, setLocalMap, localMap)
                    val setKey = K0.j_2.g
                    if (impl.S || impl.P() != compositeKey) {
                        t0.d_2.k(compositeKey, impl, compositeKey, setKey)
                    }
                    val setModifier = K0.j_2.d
                    Z.y_2.I(composer, setModifier, materialized)
                    val pagerModifier = androidx.compose.foundation.layout.c_2.f(modifier, 1.0f)
                    val pageContent = OnboardingComposables.pageContent
                    val pagerState = first as I.e_2
                    android.support.v4.media.session.b_2.k(pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false,
                            null, null, null, pageContent, composer, 48, 3072, 8188)
                    val verticalPadding = 8f
                    val indicatorModifier = androidx.compose.foundation.layout.a.p(modifier, 0.0f, verticalPadding, 1)
                    val indicatorPolicy = D.u0_2.a(D.l_2.g(6f), l0.d_2.u, composer, 6)
                    val indicatorKey = Z.y_2.t(composer)
                    val indicatorLocalMap = impl.l()
                    val indicatorMaterialized = l0.a.d(composer, indicatorModifier)
                    impl.f0()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(composer, setMeasurePolicy, indicatorPolicy)
                    Z.y_2.I(composer, setLocalMap, indicatorLocalMap)
                    if (impl.S || impl.P() != indicatorKey) {
                        t0.d_2.k(indicatorKey, impl, indicatorKey, setKey)
                    }
                    Z.y_2.I(composer, setModifier, indicatorMaterialized)
                    impl.b0(-176501925)
                    // Page indicator: the current page is drawn wider and highlighted
                    val pageCount = OnboardingPages.pages.size
                    // pagerState.j() is read once for every dot. With 4 pages and j() equal to 1,
                    // dot 1 gets width 20 and the other three get width 7. All dots get height 7.
                    for (index in 0 until pageCount) {
                        D.s_2.a(androidx.compose.foundation.a.b(g5.s_2.t(androidx.compose.foundation.layout.c_2.o(modifier,
                                if (index == pagerState.j()) 20f else 7f, 7f), L.f_2.a),
                                if (index == pagerState.j()) s0.N_2.d(4294918273L) else s0.s_2.c(s0.s_2.d, 0.35f), s0.N_2.a), composer, 0)
                    }
                    // This closes the indicator loop group, then the indicator row node.
                    impl.p(false)
                    impl.p(true)
                    // With 3 pages, isLastPage is true only when pagerState.j() is 2. With no
                    // pages, the comparison is against -1.
                    val isLastPage = pagerState.j() == OnboardingPages.pages.size - 1
                    val buttonRowModifier = androidx.compose.foundation.layout.a.p(androidx.compose.foundation.layout.c_2.f(modifier,
                            1.0f), 18f, 0.0f, 2)
                    val centerVertically = l0.d_2.v
                    val buttonRowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                    val buttonRowKey = Z.y_2.t(composer)
                    val buttonRowLocalMap = impl.l()
                    val buttonRowMaterialized = l0.a.d(composer, buttonRowModifier)
                    val buttonRowFactory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(buttonRowFactory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(composer, K0.j_2.f, buttonRowPolicy)
                    Z.y_2.I(composer, K0.j_2.e, buttonRowLocalMap)
                    val buttonRowSetKey = K0.j_2.g
                    if (impl.S || impl.P() != buttonRowKey) {
                        t0.d_2.k(buttonRowKey, impl, buttonRowKey, buttonRowSetKey)
                    }
                    Z.y_2.I(composer, K0.j_2.d, buttonRowMaterialized)
                    val rowScope = D.y0_2.a
                    val white = s0.s_2.d
                    val skipColor = s0.s_2.c(white, 0.7f)
                    val skipFontSize = g5.s_2.C(14)
                    val skipModifier = g5.s_2.t(modifier, L.f_2.b(12f))
                    impl.b0(-176478676)
                    val prefs = second as SharedPreferences
                    val prefsChanged = impl.h(prefs)
                    var onSkip = impl.P()
                    val empty = Z.l_2.a
                    val doneState = state
                    if (prefsChanged || onSkip === empty) {
                        // onSkip is rebuilt only when prefs changes. doneState is captured as it
                        // was read on that pass.
                        onSkip = OnboardingPrefsAction(prefs, doneState, 1)
                        impl.m0(onSkip)
                    }
                    val onSkipFunction = onSkip as l7.e_2
                    impl.p(false)
                    g1.v_2.h("Atla",
                            androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.f(skipModifier, false,
                            null, onSkipFunction as f7.a, 7), 10f, verticalPadding), skipColor, skipFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3462, 0, 131056)
                    D.e_2.b(composer, rowScope.a(1.0f, true))
                    // The last page shows the lobby label and every other page the forward label.
                    // Both choices come from isLastPage.
                    val nextLabel = if (isLastPage) "\ud83c\udfd9\ufe0f Lobiye gir" else "\u0130leri \u203a"
                    val nextFontSize = g5.s_2.C(15)
                    val fontWeight = Z0.k_2.q
                    val nextShapeModifier = g5.s_2.t(modifier, L.f_2.b(buttonCornerRadius))
                    val buttonColors = arrayOfNulls<s0.s_2>(2)
                    val startColor = s0.N_2.d(4294918273L)
                    buttonColors[0] = s0.s_2(startColor)
                    val endColor = s0.N_2.d(4286336511L)
                    buttonColors[1] = s0.s_2(endColor)
                    val nextBackground = androidx.compose.foundation.a.a(nextShapeModifier, d2.z_2.s(S6.o.G(*buttonColors), 0.0f, 0.0f, 14),
                            null, 6)
                    impl.b0(-176462821)
                    // isLastPage is part of the change check, so OnboardingNextAction is rebuilt
                    // when the pager reaches or leaves the last page. It always carries the same
                    // flag that chose the label.
                    val lastPageChanged = impl.g(isLastPage)
                    val scope = third as q7.w_2
                    val pagerChanged = lastPageChanged or impl.h(scope) or impl.f(pagerState) or impl.h(prefs)
                    val app = fourth as AppController
                    val appChanged = pagerChanged or impl.h(app)
                    val navigator = fifth as r6.a
                    val anyChanged = appChanged or impl.h(navigator)
                    var onNext = impl.P()
                    if (anyChanged || onNext === empty) {
                        onNext = OnboardingNextAction(isLastPage, scope, pagerState, prefs, doneState, app, navigator)
                        impl.m0(onNext)
                    }
                    val onNextFn = onNext as f7.a
                    impl.p(false)
                    g1.v_2.h(nextLabel,
                            androidx.compose.foundation.layout.a.o(androidx.compose.foundation.a.f(nextBackground, false,
                            null, onNextFn, 7), 20f, 11f), white, nextFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131024)
                    // The first p(true) closes the button row and the second closes the card
                    // column.
                    impl.p(true)
                    impl.p(true)
                }
                return R6.D_2.a
            }
        }
    }
}
