/*
 * Renders one of two column layouts by calling the Compose composer directly, and the constructor
 * used decides which one through kind. With kind 0 it draws an email verification form. The form
 * shows an email field first; once the flag state is true it shows code and password fields, a
 * resend row driven by an integer countdown and a back button, and in both cases any error text
 * from subject appears below. With kind 1 it draws a purchase panel for a TelraTraItem priced by a
 * TelraTraStoreDto, with a diamond buy button and, when a token price exists, a token buy button,
 * both running PurchaseTelraTraAction. The MutableState objects belong to the caller and are
 * shared between the rendered fields, the remembered setters and the actions, and every node or
 * replace group opened here is closed in reverse order.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.admin.text
import app.feature.ComposeWidgets
import app.login.ComposeCalls
import app.login.composableAs
import app.login.invokeComposable
import app.telratra.PurchaseTelraTraAction
import app.palette.PaletteTheme
import app.ui.common.EmailFormReset
import app.ui.common.StateSetter
import app.ui.rows.readFlag
import app.ui.rows.textField
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.ui.store.TelraTraItem
import com.pelvalin.app.ui.store.TelraTraStoreDto
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a composable body: invoke receives the Composer and the changed bit flags and always
 * returns Unit. Both constructors take the same kinds of state in a different order and fix kind,
 * which selects the layout invoke emits.
 */
class EmailVerifyContent : Function2<Any?, Any?, Any?> {
    /**
     * The constructors set only 0 (verification form) or 1 (purchase panel); invoke sends every
     * value other than 0 to the purchase panel.
     */
    @JvmField val kind: Int
    @JvmField val flag: MutableState<*>
    @JvmField val text: MutableState<*>
    @JvmField val notice: MutableState<*>
    @JvmField val input: MutableState<*>
    @JvmField val secret: MutableState<*>
    @JvmField val scope: CoroutineScope
    @JvmField val viewModel: AppState
    /**
     * Typed Any because its content depends on kind, as with subject and detail. For kind 0 it
     * holds the countdown MutableIntState, subject the nullable error text and detail the loading
     * flag. For kind 1 it holds a String, subject the TelraTraItem and detail the
     * TelraTraStoreDto. invoke casts them back, so a value of the wrong type for the chosen kind
     * fails with ClassCastException.
     */
    @JvmField val extra: Any
    @JvmField val subject: Any
    @JvmField val detail: Any

    /**
     * Verification-form constructor: kind 0, with the countdown stored in extra, the error state
     * in subject and the loading flag in detail.
     */
    constructor(
        flag: MutableState<*>,
        text: MutableState<*>,
        notice: MutableState<*>,
        input: MutableState<*>,
        secret: MutableState<*>,
        scope: CoroutineScope,
        viewModel: AppState,
        extra: MutableIntState,
        subject: MutableState<*>,
        detail: MutableState<*>
    ) {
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

    /**
     * Purchase-panel constructor: kind 1. Here flag is the busy state that disables both buy
     * buttons. The extra String goes unchanged to PurchaseTelraTraAction and, together with the
     * item, decides when the remembered buy actions are rebuilt.
     */
    internal constructor(
        subject: TelraTraItem,
        detail: TelraTraStoreDto,
        scope: CoroutineScope,
        viewModel: AppState,
        extra: String,
        flag: MutableState<*>,
        text: MutableState<*>,
        notice: MutableState<*>,
        input: MutableState<*>,
        secret: MutableState<*>
    ) {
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
                val composer = p1 as Composer
                // Skips the whole body, keeping what was emitted before, only when the low two
                // bits of the flags equal 2 and the composer reports skipping. For example, flags
                // 6 give 6 and 3 = 2 and may skip, while flags 3 or 0 always run the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Emits the outer column by hand with a measure policy built from
                    // Arrangement.Top and Alignment.Start. The node is created on first
                    // composition (inserting) and reused afterwards, then its measure policy,
                    // composition locals, key hash and modifier are written. Everything emitted
                    // before the matching endNode at the end of this branch becomes a child of
                    // this column.
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val impl = composer
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    // createNode only while inserting and useNode otherwise keeps the node tree in
                    // step with the composer's slots, so a recomposition updates the existing
                    // column instead of adding a second one.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when impl.inserting is set or the stored value differs
                    // from it.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    val codeSentState = flag
                    // codeSent chooses the step. false shows only the hint and the email field;
                    // true shows the code, password, resend and back controls. The resend and back
                    // actions are both handed this same state object.
                    val codeSent = codeSentState.value as Boolean
                    val empty = Composer.Empty
                    val emailState = text
                    val errorState = subject as MutableState<*>
                    if (!codeSent) {
                        // Email entry step
                        impl.startReplaceGroup(-1380422385)
                        text(
                            "E-postana 6 haneli bir kod göndereceğiz. E-posta hesabına bir kez bağlanır ve sonradan değiştirilemez.",
                            null,
                            PaletteTheme.colors().muted.value.toLong(),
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
                            impl.consume(LocalTypography).bodySmall,
                            composer,
                            6,
                            0,
                            65530
                        )
                        ComposeCalls.spacer(composer, modifier.height(10.dp))
                        val email = emailState.value as String
                        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                        val textFieldColors = ComposeWidgets.textFieldColors(composer)
                        val shape = RoundedCornerShape(14f.dp)
                        impl.startReplaceGroup(1479507936)
                        // The setter is created only when the slot still holds Composer.Empty,
                        // meaning first composition of this group. After that the stored instance
                        // is reused, so textField gets the same callback object on every
                        // recomposition.
                        var rememberedEmailChange = impl.rememberedValue()
                        if (rememberedEmailChange === empty) {
                            rememberedEmailChange = StateSetter(5, emailState)
                            impl.updateRememberedValue(rememberedEmailChange)
                        }
                        val onEmailChange = rememberedEmailChange as (String) -> Unit
                        impl.endReplaceGroup()
                        // The field always shows the raw emailState value; no trimming happens
                        // while typing, only where the email is read later, as in the step-two
                        // message.
                        textField(email, onEmailChange, null, false, false, null, ScreenComposables.emailLabel, null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, shape, textFieldColors, composer, 1572912, 12779520, 0, 1933244)
                        impl.endReplaceGroup()
                    } else {
                        // Code and password step
                        impl.startReplaceGroup(-1379424309)
                        // Only the displayed copy is trimmed: a stored value of " name " appears
                        // as "name" followed by the fixed text, while emailState keeps its spaces.
                        val message = (emailState.value as String).trim() + " adresine gönderilen kodu ve hesap şifreni gir. E-posta bağlandıktan sonra değiştirilemez."
                        val mutedColor = PaletteTheme.colors().muted
                        val typography = LocalTypography
                        text(
                            message,
                            null,
                            mutedColor.value.toLong(),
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
                            impl.consume(typography).bodySmall,
                            composer,
                            0,
                            0,
                            65530
                        )
                        val noticeState = notice
                        val noticeText = noticeState.value as String?
                        impl.startReplaceGroup(1479527763)
                        // The notice line appears only for a non-null value, in the secondary
                        // color after a 6dp spacer. An empty string still produces the spacer and
                        // an empty text.
                        if (noticeText != null) {
                            ComposeCalls.spacer(composer, modifier.height(6.dp))
                            text(noticeText, null, PaletteTheme.secondaryColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl.consume(typography).bodySmall, composer, 0, 0, 65530)
                        }
                        impl.endReplaceGroup()
                        ComposeCalls.spacer(composer, modifier.height(10.dp))
                        val codeState = input
                        val code = codeState.value as String
                        // The number-password keyboard only hints the input method; nothing here
                        // limits the length or characters of the code held in input.
                        val codeKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                        val codeColors = ComposeWidgets.textFieldColors(composer)
                        // One radius shared by the code and password shapes keeps both fields'
                        // corners identical.
                        val cornerRadius = 14f
                        val codeShape = RoundedCornerShape(cornerRadius.dp)
                        impl.startReplaceGroup(1479538751)
                        var rememberedCodeChange = impl.rememberedValue()
                        if (rememberedCodeChange === empty) {
                            rememberedCodeChange = StateSetter(6, codeState)
                            impl.updateRememberedValue(rememberedCodeChange)
                        }
                        val onCodeChange = rememberedCodeChange as (String) -> Unit
                        impl.endReplaceGroup()
                        textField(code, onCodeChange, null, false, false, null, ScreenComposables.codeLabel, null, null, null, null, null, null, false, null, codeKeyboardOptions, null, true, 0, 0, null, codeShape, codeColors, composer, 1572912, 12779520, 0, 1933244)
                        ComposeCalls.spacer(composer, modifier.height(6.dp))
                        val passwordState = secret
                        val password = passwordState.value as String
                        // The transformation only masks what is drawn; passwordState still holds
                        // the plain text that the setter writes and later readers receive.
                        val passwordTransformation = PasswordVisualTransformation()
                        val passwordKeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                        val passwordColors = ComposeWidgets.textFieldColors(composer)
                        val passwordShape = RoundedCornerShape(cornerRadius.dp)
                        impl.startReplaceGroup(1479559932)
                        var rememberedPasswordChange = impl.rememberedValue()
                        if (rememberedPasswordChange === empty) {
                            rememberedPasswordChange = StateSetter(7, passwordState)
                            impl.updateRememberedValue(rememberedPasswordChange)
                        }
                        val onPasswordChange = rememberedPasswordChange as (String) -> Unit
                        impl.endReplaceGroup()
                        textField(password, onPasswordChange, null, false, false, null, ScreenComposables.passwordLabel, null, null, null, null, null, null, false, passwordTransformation, passwordKeyboardOptions, null, true, 0, 0, null, passwordShape, passwordColors, composer, 1572912, 12779520, 0, 1916860)
                        val centerVertically = Alignment.CenterVertically
                        // Opens a row nested inside the column, built like the column but aligned
                        // to the vertical center. The resend label and button are its children
                        // until the endNode after the button, and the back button after that
                        // belongs to the column again.
                        val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = impl.currentCompositionLocalMap
                        val rowModifier = ComposeCalls.materializeModifier(composer, modifier)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(nodeFactory)
                        } else {
                            impl.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
                        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                            run { impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setKeyHash) }
                        }
                        Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                        val rowScope = RowScopeInstance
                        val countdownState = extra as MutableIntState
                        val countdown = countdownState
                        // Example: countdown 0 gives the fixed prompt, while countdown 45 gives
                        // the prefix plus ApiErrors.formatWaitShort(45). The same countdown value
                        // later decides whether resend is enabled.
                        val resendLabel = if (countdown.intValue > 0) {
                            "Yeni kod: " + ApiErrors.formatWaitShort(countdown.intValue)
                        } else {
                            "Kod gelmedi mi?"
                        }
                        val labelColor = PaletteTheme.colors().muted
                        val bodyStyle = impl.consume(typography).labelSmall
                        // weight(1f, fill = true) lets the label take all width the button does
                        // not need, which pushes the resend button to the row's end.
                        text(resendLabel, with(rowScope) { Modifier.weight(1.0f, true) }, labelColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528)
                        impl.startReplaceGroup(1244860465)
                        val coroutineScope = scope
                        // changedInstance compares by identity. ResendCodeAction is therefore
                        // rebuilt only on first composition or when a different scope or viewModel
                        // object arrives, and equal-but-new state values do not rebuild it.
                        val scopeChanged = impl.changedInstance(coroutineScope)
                        val state = viewModel
                        val changed = scopeChanged or impl.changedInstance(state)
                        var rememberedResend = impl.rememberedValue()
                        val loadingState = detail as MutableState<*>
                        if (changed || rememberedResend === empty) {
                            // The action is handed the email, error, loading, codeSent, countdown
                            // and notice states: the same objects this form reads, so whatever it
                            // writes to them shows up here on the next recomposition.
                            rememberedResend = ResendCodeAction(coroutineScope, emailState, errorState, loadingState, state, codeSentState, countdownState, noticeState)
                            impl.updateRememberedValue(rememberedResend)
                        }
                        val onResend = rememberedResend as () -> Unit
                        impl.endReplaceGroup()
                        // Resend is only possible once the countdown has run out and nothing is loading
                        val resendContent = ComposeCalls.rememberLambda(980618814, StoreChoiceContent(countdownState, 0), composer)
                        // Example: countdown 0 with loading false enables resend; countdown 3, or
                        // any true loading flag, disables it.
                        val resendEnabled = countdown.intValue == 0 && !readFlag(loadingState)
                        invokeComposable(composer) { TextButton(onResend, enabled = resendEnabled, content = composableAs<@Composable RowScope.() -> Unit>(resendContent)) }
                        // Closes the row; the back button emitted next is a sibling of the row
                        // inside the column.
                        impl.endNode()
                        impl.startReplaceGroup(1479599722)
                        var rememberedBack = impl.rememberedValue()
                        if (rememberedBack === empty) {
                            // Remembered once, like the field setters, and handed the codeSent,
                            // code, password, error and notice states; the email state is not
                            // among them.
                            rememberedBack = EmailFormReset(codeSentState, codeState, passwordState, errorState, noticeState)
                            impl.updateRememberedValue(rememberedBack)
                        }
                        val onBack = rememberedBack as () -> Unit
                        impl.endReplaceGroup()
                        // Back is blocked only by loading, not by the countdown, so the user can
                        // leave step two while a resend wait is running.
                        val backEnabled = !readFlag(loadingState)
                        invokeComposable(composer) { TextButton(onBack, enabled = backEnabled, content = ScreenComposables.backButtonContent) }
                        impl.endReplaceGroup()
                    }
                    // Shown after either step's content, so an error set while entering the email
                    // and one set during code entry use the same spot and color.
                    val error = errorState.value as String?
                    impl.startReplaceGroup(1479607046)
                    if (error != null) {
                        ComposeCalls.spacer(composer, modifier.height(6.dp))
                        text(error, null, PaletteTheme.primaryColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl.consume(LocalTypography).bodySmall, composer, 0, 0, 65530)
                    }
                    impl.endReplaceGroup()
                    // Closes the outer column opened at the start of this branch.
                    impl.endNode()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                // Same skip rule as the verification form: low two bits equal to 2 plus a skipping
                // composer.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(8.dp)
                    val modifier = Modifier
                    // spacedBy(8.dp) puts an 8dp gap between each pair of children, so this panel
                    // needs no explicit spacers.
                    val columnPolicy = ComposeCalls.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val impl = composer
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val item = subject as TelraTraItem
                    // Ownership is an exact match on "mine"; every other state value counts as not
                    // owned.
                    val owned = item.state == "mine"
                    val store = detail as TelraTraStoreDto
                    val days = store.rentalDays
                    // Both sentences include store.rentalDays; only the not-owned one includes
                    // item.number.
                    text(
                        if (owned) {
                            "Bu numara zaten senin. Yeniden alırsan süresine " + days + " gün eklenir."
                        } else {
                            "${item.number} numaralı özel ID $days gün senin olur."
                        },
                        null,
                        PaletteTheme.colors().subtleColor.value.toLong(),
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
                        impl.consume(LocalTypography).bodyMedium,
                        composer,
                        0,
                        0,
                        65530
                    )
                    val diamondLabel = "\uD83D\uDC8E " + ComposeWidgets.formatGroupedNumber(store.priceDiamonds) + " elmasla al"
                    val busyState = flag
                    // Both buy buttons are disabled while the busy flag is true, which also blocks
                    // a second purchase during one that is running.
                    val enabled = !readFlag(busyState)
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    impl.startReplaceGroup(-1060311775)
                    val coroutineScope = scope
                    val scopeChanged = impl.changedInstance(coroutineScope)
                    val state = viewModel
                    // changed compares by equals, so item and label rebuild the action when their
                    // value differs, while scope and viewModel rebuild it only for a different
                    // instance. The final argument 0 is used for the diamond button and 1 for the
                    // token button.
                    val changed = scopeChanged or impl.changedInstance(state) or impl.changed(item)
                    val label = extra as String
                    val anyChanged = changed or impl.changed(label)
                    var rememberedBuy = impl.rememberedValue()
                    val empty = Composer.Empty
                    val textState = text
                    val secretState = secret
                    val noticeState = notice
                    val inputState = input
                    if (anyChanged || rememberedBuy === empty) {
                        rememberedBuy = PurchaseTelraTraAction(coroutineScope, busyState, state, item, label, textState, noticeState, inputState, secretState, 0)
                        impl.updateRememberedValue(rememberedBuy)
                    }
                    val onBuy = rememberedBuy as () -> Unit
                    impl.endReplaceGroup()
                    ComposeWidgets.wideButton(diamondLabel, onBuy, fullWidth, enabled, false, null, composer, 384, 48)
                    // The token button sits in its own replace group, so the slots of whatever
                    // follows stay in place whether or not priceJetons is null.
                    impl.startReplaceGroup(-1060308178)
                    // Paying with tokens is only offered when the store has a token price
                    val tokenPrice: Number? = store.priceJetons
                    if (tokenPrice != null) {
                        // toLong truncates a fractional price: a price of 2500.9 is formatted as
                        // 2500.
                        val tokenLabel = "\uD83C\uDFAB " + ComposeWidgets.formatGroupedNumber(tokenPrice.toLong()) + " JeToNs'la al"
                        // Reads the busy state with a direct Boolean cast instead of readFlag, so
                        // here it must hold a non-null Boolean.
                        val tokenEnabled = !(busyState.value as Boolean)
                        val tokenWidth = modifier.fillMaxWidth(1.0f)
                        impl.startReplaceGroup(-234733379)
                        val tokenChanged = impl.changedInstance(coroutineScope) or impl.changedInstance(state) or impl.changed(item) or impl.changed(label)
                        var rememberedTokenBuy = impl.rememberedValue()
                        if (tokenChanged || rememberedTokenBuy === empty) {
                            rememberedTokenBuy = PurchaseTelraTraAction(coroutineScope, busyState, state, item, label, textState, noticeState, inputState, secretState, 1)
                            impl.updateRememberedValue(rememberedTokenBuy)
                        }
                        val onTokenBuy = rememberedTokenBuy as () -> Unit
                        impl.endReplaceGroup()
                        ComposeWidgets.wideButton(tokenLabel, onTokenBuy, tokenWidth, tokenEnabled, false, null, composer, 384, 48)
                    }
                    impl.endReplaceGroup()
                    // Closes the purchase column opened at the start of this branch.
                    impl.endNode()
                }
                return Unit
            }
        }
    }
}
