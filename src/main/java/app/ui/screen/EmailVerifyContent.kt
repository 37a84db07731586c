package app.ui.screen

import V.B1
import V.R1_2
import V.q3_2
import V.r3_2
import androidx.compose.foundation.layout.c_2
import app.feature.ComposeWidgets
import app.telratra.TelraTraStoreScreenKt
import app.telratra.PurchaseTelraTraAction
import app.palette.PaletteTheme
import app.strings.Joiner
import app.text.Concat
import app.ui.common.EmailFormReset
import app.ui.common.StateSetter
import app.util.Outlined
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.ui.store.TelraTraItem
import com.pelvalin.app.ui.store.TelraTraStoreDto

/**
 * The two constructors fill the same fields with different meanings. kind records which one ran,
 * and invoke reads each field only as that constructor stored it.
 */
class EmailVerifyContent : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val flag: Z.d0_2
    @JvmField val text: Z.d0_2
    @JvmField val notice: Z.d0_2
    @JvmField val input: Z.d0_2
    @JvmField val secret: Z.d0_2
    @JvmField val scope: q7.w_2
    @JvmField val viewModel: AppState
    @JvmField val extra: Any
    @JvmField val subject: Any
    @JvmField val detail: Any

    constructor(
        flag: Z.d0_2,
        text: Z.d0_2,
        notice: Z.d0_2,
        input: Z.d0_2,
        secret: Z.d0_2,
        scope: q7.w_2,
        viewModel: AppState,
        extra: Z.b0_2,
        subject: Z.d0_2,
        detail: Z.d0_2
    ) {
        // In the verification form, flag says whether the code was sent, text holds the email and
        // notice holds an optional info line. input holds the code, secret the password, extra the
        // resend countdown, subject the error text and detail the loading flag.
        kind = 0
        this.flag = flag
        this.text = text
        this.notice = notice
        this.input = input
        this.secret = secret
        this.scope = scope
        this.viewModel = viewModel
        this.extra = extra
        this.subject = subject
        this.detail = detail
    }

    constructor(
        subject: TelraTraItem,
        detail: TelraTraStoreDto,
        scope: q7.w_2,
        viewModel: AppState,
        extra: String,
        flag: Z.d0_2,
        text: Z.d0_2,
        notice: Z.d0_2,
        input: Z.d0_2,
        secret: Z.d0_2
    ) {
        // In the purchase panel, subject is the item and detail the store data. extra is a String
        // passed to both purchase actions, and flag is the busy flag that disables both buttons.
        kind = 1
        this.subject = subject
        this.detail = detail
        this.scope = scope
        this.viewModel = viewModel
        this.extra = extra
        this.flag = flag
        this.text = text
        this.notice = notice
        this.input = input
        this.secret = secret
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Z.m_2
                // (p2 and 3) == 2 holds for 2 or 6 but not for 3. Only then may the whole body be
                // replaced by V().
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    val modifier = l0.p_2.a
                    val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
                    val keyHash = Z.y_2.t(composer)
                    val impl = composer as Z.r_2
                    val localMap = impl.l()
                    val materialized = l0.a.d(composer, modifier)
                    val nodeFactory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    val setMeasurePolicy = K0.j_2.f
                    Z.y_2.I(composer, setMeasurePolicy, columnPolicy)
                    val setLocalMap = K0.j_2.e
                    Z.y_2.I(composer, setLocalMap, localMap)
                    val setKeyHash = K0.j_2.g
                    // The key hash is written only when impl.S is set or the stored value differs
                    // from it.
                    if (impl.S || impl.P() != keyHash) {
                        t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
                    }
                    val setModifier = K0.j_2.d
                    Z.y_2.I(composer, setModifier, materialized)
                    val codeSentState = flag
                    val codeSent = codeSentState.value as Boolean
                    val empty = Z.l_2.a
                    val emailState = text
                    val errorState = subject as Z.d0_2
                    // flag alone picks the step. The error line further down is drawn under either
                    // step.
                    if (!codeSent) {
                        // Email entry step
                        impl.b0(-1380422385)
                        g1.v_2.h(
                            "E-postana 6 haneli bir kod göndereceğiz. E-posta hesabına bir kez bağlanır ve sonradan değiştirilemez.",
                            null,
                            PaletteTheme.colors().muted,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (impl.j(r3_2.a) as q3_2).l,
                            composer,
                            6,
                            0,
                            65530
                        )
                        D.e_2.b(composer, c_2.h(modifier, 10f))
                        val email = emailState.value as String
                        val keyboardOptions = M.e0_2(6, 0, 123)
                        val textFieldColors = ComposeWidgets.textFieldColors(composer)
                        val shape = L.f_2.b(14f)
                        impl.b0(1479507936)
                        var rememberedEmailChange = impl.P()
                        // The setter is stored only when the slot is empty. No input is compared,
                        // so every later pass reuses the first one.
                        if (rememberedEmailChange === empty) {
                            rememberedEmailChange = StateSetter(5, emailState)
                            impl.m0(rememberedEmailChange)
                        }
                        val onEmailChange = rememberedEmailChange as (String) -> Unit
                        impl.p(false)
                        B1.b(email, onEmailChange, null, false, false, null, ScreenComposables.emailLabel, null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, shape, textFieldColors, composer, 1572912, 12779520, 0, 1933244)
                        impl.p(false)
                    } else {
                        // Code and password step
                        impl.b0(-1379424309)
                        // The address shown here is trimmed, matching the trimmed value
                        // ConfirmEmailAction sends.
                        val message = Concat.join(
                            (emailState.value as String).trim(),
                            " adresine gönderilen kodu ve hesap şifreni gir. E-posta bağlandıktan sonra değiştirilemez."
                        )
                        val mutedColor = PaletteTheme.colors().muted
                        val typography = r3_2.a
                        g1.v_2.h(
                            message,
                            null,
                            mutedColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            (impl.j(typography) as q3_2).l,
                            composer,
                            0,
                            0,
                            65530
                        )
                        val noticeState = notice
                        val noticeText = noticeState.value as String?
                        impl.b0(1479527763)
                        // The notice and its spacer appear only when notice is non-null. An empty
                        // string still adds the spacer.
                        if (noticeText != null) {
                            D.e_2.b(composer, c_2.h(modifier, 6f))
                            g1.v_2.h(noticeText, null, PaletteTheme.secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(typography) as q3_2).l, composer, 0, 0, 65530)
                        }
                        impl.p(false)
                        D.e_2.b(composer, c_2.h(modifier, 10f))
                        val codeState = input
                        val code = codeState.value as String
                        val codeKeyboardOptions = M.e0_2(8, 0, 123)
                        val codeColors = ComposeWidgets.textFieldColors(composer)
                        val cornerRadius = 14f
                        val codeShape = L.f_2.b(cornerRadius)
                        impl.b0(1479538751)
                        var rememberedCodeChange = impl.P()
                        if (rememberedCodeChange === empty) {
                            rememberedCodeChange = StateSetter(6, codeState)
                            impl.m0(rememberedCodeChange)
                        }
                        val onCodeChange = rememberedCodeChange as (String) -> Unit
                        impl.p(false)
                        B1.b(code, onCodeChange, null, false, false, null, ScreenComposables.codeLabel, null, null, null, null, null, null, false, null, codeKeyboardOptions, null, true, 0, 0, null, codeShape, codeColors, composer, 1572912, 12779520, 0, 1933244)
                        D.e_2.b(composer, c_2.h(modifier, 6f))
                        val passwordState = secret
                        val password = passwordState.value as String
                        val passwordTransformation = a1.q_2()
                        val passwordKeyboardOptions = M.e0_2(7, 0, 123)
                        val passwordColors = ComposeWidgets.textFieldColors(composer)
                        val passwordShape = L.f_2.b(cornerRadius)
                        impl.b0(1479559932)
                        var rememberedPasswordChange = impl.P()
                        if (rememberedPasswordChange === empty) {
                            rememberedPasswordChange = StateSetter(7, passwordState)
                            impl.m0(rememberedPasswordChange)
                        }
                        val onPasswordChange = rememberedPasswordChange as (String) -> Unit
                        impl.p(false)
                        B1.b(password, onPasswordChange, null, false, false, null, ScreenComposables.passwordLabel, null, null, null, null, null, null, false, passwordTransformation, passwordKeyboardOptions, null, true, 0, 0, null, passwordShape, passwordColors, composer, 1572912, 12779520, 0, 1916860)
                        val centerVertically = l0.d_2.v
                        val rowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                        val rowKeyHash = Z.y_2.t(composer)
                        val rowLocalMap = impl.l()
                        val rowModifier = l0.a.d(composer, modifier)
                        impl.f0()
                        if (impl.S) {
                            impl.k(nodeFactory)
                        } else {
                            impl.p0()
                        }
                        Z.y_2.I(composer, setMeasurePolicy, rowPolicy)
                        Z.y_2.I(composer, setLocalMap, rowLocalMap)
                        if (impl.S || impl.P() != rowKeyHash) {
                            t0.d_2.k(rowKeyHash, impl, rowKeyHash, setKeyHash)
                        }
                        Z.y_2.I(composer, setModifier, rowModifier)
                        val rowScope = D.y0_2.a
                        val countdownState = extra as Z.b0_2
                        val countdown = countdownState as Z.i0_2
                        // While the countdown is above 0, the label shows the formatted remaining
                        // wait. At 0 it switches to the fixed prompt.
                        val resendLabel = if (countdown.d() > 0) {
                            Joiner.join("Yeni kod: ", ApiErrors.formatWaitShort(countdown.d()))
                        } else {
                            "Kod gelmedi mi?"
                        }
                        val labelColor = PaletteTheme.colors().muted
                        val bodyStyle = (impl.j(typography) as q3_2).o
                        g1.v_2.h(resendLabel, rowScope.a(1.0f, true), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528)
                        impl.b0(1244860465)
                        val coroutineScope = scope
                        val scopeChanged = impl.h(coroutineScope)
                        val state = viewModel
                        val changed = scopeChanged or impl.h(state)
                        var rememberedResend = impl.P()
                        val loadingState = detail as Z.d0_2
                        // Only scope and viewModel are compared. The eight states are captured
                        // when the action is built and are not rechecked.
                        if (changed || rememberedResend === empty) {
                            rememberedResend = ResendCodeAction(coroutineScope, emailState, errorState, loadingState, state, codeSentState, countdownState, noticeState)
                            impl.m0(rememberedResend)
                        }
                        val onResend = rememberedResend as () -> Unit
                        impl.p(false)
                        // Resend is only possible once the countdown has run out and nothing is loading
                        R1_2.i(
                            onResend,
                            null,
                            countdown.d() == 0 && !android.support.v4.media.session.b_2.i(loadingState),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            h0.i_2.d(980618814, StoreChoiceContent(countdownState, 0), composer),
                            composer,
                            805306368,
                            506
                        )
                        // The back action is created only once. It is given the code, password,
                        // error and notice states but not the email state, so it cannot clear the
                        // typed address.
                        var rememberedBack = Outlined.endGroupThenRemembered(impl, true, 1479599722)
                        if (rememberedBack === empty) {
                            rememberedBack = EmailFormReset(codeSentState, codeState, passwordState, errorState, noticeState)
                            impl.m0(rememberedBack)
                        }
                        val onBack = rememberedBack as () -> Unit
                        impl.p(false)
                        // Back stays enabled while the countdown runs and is disabled only while
                        // loading.
                        R1_2.i(onBack, null, !android.support.v4.media.session.b_2.i(loadingState), null, null, null, null, null, null, ScreenComposables.backButtonContent, composer, 805306374, 506)
                        impl.p(false)
                    }
                    val error = errorState.value as String?
                    impl.b0(1479607046)
                    // The spacer and error text appear only when the error is non-null.
                    if (error != null) {
                        D.e_2.b(composer, c_2.h(modifier, 6f))
                        g1.v_2.h(error, null, PaletteTheme.primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (impl.j(r3_2.a) as q3_2).l, composer, 0, 0, 65530)
                    }
                    impl.p(false)
                    impl.p(true)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Z.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Z.r_2).D()) {
                    (composer as Z.r_2).V()
                } else {
                    // Children of the purchase column are spaced 8 apart.
                    val spacing = D.l_2.g(8f)
                    val modifier = l0.p_2.a
                    val columnPolicy = D.A_2.a(spacing, l0.d_2.x, composer, 6)
                    val keyHash = Z.y_2.t(composer)
                    val impl = composer as Z.r_2
                    val localMap = impl.l()
                    val materialized = l0.a.d(composer, modifier)
                    val nodeFactory = K0.j_2.b
                    impl.f0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.p0()
                    }
                    Z.y_2.I(composer, K0.j_2.f, columnPolicy)
                    Z.y_2.I(composer, K0.j_2.e, localMap)
                    val setKeyHash = K0.j_2.g
                    if (impl.S || impl.P() != keyHash) {
                        t0.d_2.k(keyHash, impl, keyHash, setKeyHash)
                    }
                    Z.y_2.I(composer, K0.j_2.d, materialized)
                    val item = subject as TelraTraItem
                    // Only the exact value "mine" counts as owned. Any other value, including
                    // null, shows the first-purchase text.
                    val owned = item.state == "mine"
                    val store = detail as TelraTraStoreDto
                    // The same daysCount fills both messages: days added when owned, total days
                    // otherwise.
                    val days = store.daysCount
                    g1.v_2.h(
                        if (owned) {
                            Outlined.concatInt(days, "Bu numara zaten senin. Yeniden alırsan süresine ", " gün eklenir.")
                        } else {
                            "${item.number} numaralı özel ID $days gün senin olur."
                        },
                        null,
                        PaletteTheme.colors().subtle,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (impl.j(r3_2.a) as q3_2).k,
                        composer,
                        0,
                        0,
                        65530
                    )
                    val diamondLabel = Outlined.concat3("\uD83D\uDC8E ", ComposeWidgets.formatGroupedNumber(store.diamondPrice), " elmasla al")
                    val busyState = flag
                    // Both buttons disable off the same busy flag. This one reads it through
                    // readFlag, while the token button reads its value directly.
                    val enabled = !TelraTraStoreScreenKt.readFlag(busyState)
                    val fullWidth = c_2.f(modifier, 1.0f)
                    impl.b0(-1060311775)
                    val coroutineScope = scope
                    val scopeChanged = impl.h(coroutineScope)
                    val state = viewModel
                    // The diamond action is rebuilt when scope, viewModel, item or label changes.
                    // The text, notice, input and secret states are captured but not compared.
                    val changed = scopeChanged or impl.h(state) or impl.f(item)
                    val label = extra as String
                    val anyChanged = changed or impl.f(label)
                    var rememberedBuy = impl.P()
                    val empty = Z.l_2.a
                    val textState = text
                    val secretState = secret
                    val noticeState = notice
                    val inputState = input
                    if (anyChanged || rememberedBuy === empty) {
                        rememberedBuy = PurchaseTelraTraAction(coroutineScope, busyState, state, item, label, textState, noticeState, inputState, secretState, 0)
                        impl.m0(rememberedBuy)
                    }
                    val onBuy = rememberedBuy as () -> Unit
                    impl.p(false)
                    ComposeWidgets.wideButton(diamondLabel, onBuy, fullWidth, enabled, false, null, composer, 384, 48)
                    impl.b0(-1060308178)
                    // Paying with tokens is only offered when the store has a token price
                    val tokenPrice: Number? = store.price
                    if (tokenPrice != null) {
                        // toLong drops any fractional part of the price before it is formatted.
                        val tokenLabel = Outlined.concat3("\uD83C\uDFAB ", ComposeWidgets.formatGroupedNumber(tokenPrice.toLong()), " JeToNs'la al")
                        val tokenEnabled = !(busyState.value as Boolean)
                        val tokenWidth = c_2.f(modifier, 1.0f)
                        impl.b0(-234733379)
                        val tokenChanged = impl.h(coroutineScope) or impl.h(state) or impl.f(item) or impl.f(label)
                        var rememberedTokenBuy = impl.P()
                        if (tokenChanged || rememberedTokenBuy === empty) {
                            // This differs from the diamond action only in its last argument, 1
                            // instead of 0.
                            rememberedTokenBuy = PurchaseTelraTraAction(coroutineScope, busyState, state, item, label, textState, noticeState, inputState, secretState, 1)
                            impl.m0(rememberedTokenBuy)
                        }
                        val onTokenBuy = rememberedTokenBuy as () -> Unit
                        impl.p(false)
                        ComposeWidgets.wideButton(tokenLabel, onTokenBuy, tokenWidth, tokenEnabled, false, null, composer, 384, 48)
                    }
                    impl.p(false)
                    impl.p(true)
                }
                return Unit
            }
        }
    }
}
