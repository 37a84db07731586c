/*
 * Composables for an okey table and for picking media, written directly against the Composer.
 * rememberOkeyController keys an OkeyTableViewModel by table id in the current ViewModelStoreOwner
 * and wraps it in one remembered OkeyStateHolder, which the other okey functions read. OkeyHost
 * collects the view model's uiState, sends its message to a snackbar while the overlay is off,
 * shows the pay dialog, and opens OkeyDialog while visible and joined; it also restarts
 * OkeyStateEffect whenever the joined flag flips. Each picker remembers two activity-result
 * launchers and one launch action over both. Every remembered slot is read and written inside its
 * own replace group, so groups must open and close in the same order on every composition.
 */
@file:JvmName("AppUtilsUncalled")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package app.moments.ui

// Composables R8 merged into the AppUtils class, moved out of AppUtils.kt with the renames made there: the in-room okey
// overlay (its controller is OkeyStateHolder, its view model OkeyTableViewModel with its pay picker CreateTableDialog,
// its dialog content ScreenContent kind 4 over the table's SoundEffectManager; app.okey.OkeyRoomTable shows it in the
// room) and the photo and video pickers that app.media's rememberPhotoPicker/rememberVideoPicker are (their result
// handler is BrightnessEffectAction kinds 0 to 3, their launcher IntentFallbackAction).

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.earn.lockEarnLandscape
import app.feature.BrightnessEffectAction
import app.feature.ComposeWidgets
import app.feature.IntentFallbackAction
import app.feature.ScreenContent
import app.login.ComposeCalls
import app.login.composableValue
import app.login.invokeComposable
import app.notifications.DisplayText
import app.okey.CreateTableDialog
import app.okey.OkeyStateEffect
import app.okey.OkeyStateHolder
import app.okey.OkeyTableViewModel
import app.okey.OkeyUiState
import app.room3.ToggleAction
import app.social.ViewModelInitializer
import app.sound.SoundEffectManager
import com.pelvalin.app.AppState
import effects.SnackbarMessageEffect
import kotlin.coroutines.EmptyCoroutineContext


/**
 * True only while the holder's visible flag is on and the collected state isJoined(), the same
 * test OkeyHost uses for its active flag.
 */
fun isOkeyOverlayVisible(okey: OkeyStateHolder, composer: Composer): Boolean {
    val comp = composer
    comp.startReplaceGroup(1380488316)
    val uiState = ComposeCalls.collectAsState(okey.viewModel.uiState, comp)
    val visible = okey.visible.value && (uiState.value as OkeyUiState).isJoined()
    comp.endReplaceGroup()
    return visible
}

fun rememberMediaPicker(onPicked: (Uri) -> Unit, composer: Composer, changed: Int): () -> Unit {
    val comp = composer
    comp.startReplaceGroup(-1517243523)
    val context = comp.consume(LocalContext)
    val onPickedState = ComposeCalls.rememberUpdatedState(onPicked, comp)
    val firstContract = pickContract(5)
    comp.startReplaceGroup(-1431840349)
    val firstChanged = comp.changedInstance(context) or comp.changed(onPickedState)
    var firstCallback = comp.rememberedValue()
    val empty = Composer.Empty
    if (firstChanged || firstCallback === empty) { firstCallback = BrightnessEffectAction(context, onPickedState as MutableState<*>, 0); comp.updateRememberedValue(firstCallback) }
    comp.endReplaceGroup()
    val firstLauncher = composableValue(comp) { rememberLauncherForActivityResult(firstContract, firstCallback as (Uri?) -> Unit) }
    val secondContract = pickContract(1)
    comp.startReplaceGroup(-1431834845)
    val secondChanged = comp.changedInstance(context) or comp.changed(onPickedState)
    var secondCallback = comp.rememberedValue()
    if (secondChanged || secondCallback === empty) { secondCallback = BrightnessEffectAction(context, onPickedState as MutableState<*>, 1); comp.updateRememberedValue(secondCallback) }
    comp.endReplaceGroup()
    val secondLauncher = composableValue(comp) { rememberLauncherForActivityResult(secondContract, secondCallback as (Uri?) -> Unit) }
    comp.startReplaceGroup(-1431830829)
    val launchChanged = comp.changed(secondLauncher) or comp.changed(firstLauncher)
    var launch = comp.rememberedValue()
    if (launchChanged || launch === empty) { launch = IntentFallbackAction(secondLauncher, firstLauncher, 0); comp.updateRememberedValue(launch) }
    comp.endReplaceGroup()
    comp.endReplaceGroup()
    return launch as () -> Unit
}

fun rememberDocumentPicker(onPicked: (Uri) -> Unit, composer: Composer): () -> Unit {
    val comp = composer
    comp.startReplaceGroup(-15251410)
    val context = comp.consume(LocalContext)
    val onPickedState = ComposeCalls.rememberUpdatedState(onPicked, comp)
    val firstContract = pickContract(5)
    comp.startReplaceGroup(687211194)
    val firstChanged = comp.changedInstance(context) or comp.changed(onPickedState)
    var firstCallback = comp.rememberedValue()
    val empty = Composer.Empty
    if (firstChanged || firstCallback === empty) { firstCallback = BrightnessEffectAction(context, onPickedState as MutableState<*>, 2); comp.updateRememberedValue(firstCallback) }
    comp.endReplaceGroup()
    val firstLauncher = composableValue(comp) { rememberLauncherForActivityResult(firstContract, firstCallback as (Uri?) -> Unit) }
    val secondContract = pickContract(2)
    comp.startReplaceGroup(687216698)
    val secondChanged = comp.changedInstance(context) or comp.changed(onPickedState)
    var secondCallback = comp.rememberedValue()
    if (secondChanged || secondCallback === empty) { secondCallback = BrightnessEffectAction(context, onPickedState as MutableState<*>, 3); comp.updateRememberedValue(secondCallback) }
    comp.endReplaceGroup()
    val secondLauncher = composableValue(comp) { rememberLauncherForActivityResult(secondContract, secondCallback as (Uri?) -> Unit) }
    comp.startReplaceGroup(687220623)
    val launchChanged = comp.changed(secondLauncher) or comp.changed(firstLauncher)
    var launch = comp.rememberedValue()
    if (launchChanged || launch === empty) { launch = IntentFallbackAction(secondLauncher, firstLauncher, 1); comp.updateRememberedValue(launch) }
    comp.endReplaceGroup()
    comp.endReplaceGroup()
    return launch as () -> Unit
}

/**
 * Builds the table's controller in three steps within one group. First it remembers a
 * ViewModelInitializer of kind 5 over session and tableId. Next it gets an OkeyTableViewModel by
 * key from the current ViewModelStoreOwner, using a factory whose only initializer is that slot.
 * Last it wraps the view model in an OkeyStateHolder remembered against it.
 */
fun rememberOkeyController(session: AppState, tableId: Long, composer: Composer, changed: Int): OkeyStateHolder {
    val comp = composer
    comp.startReplaceGroup(1650953875)
    // The key ties one view model to one table, for example "okey-42". A different tableId
    // gets a fresh OkeyTableViewModel in the same owner.
    val key = "okey-$tableId"
    comp.startReplaceGroup(-1308260581)
    val sessionChanged = comp.changedInstance(session)
    // tableId counts as changed when changed's 0x30 bits equal 0x20. It also counts when the 0x70
    // bits are none of 0x10, 0x20 or 0x30 and comp.changed(tableId) reports a change. A new
    // session instance rebuilds the initializer as well.
    val factoryChanged = ((((changed and 0x70) xor 0x30) > 32 && comp.changed(tableId)) || (changed and 0x30) == 32) or sessionChanged
    var factorySlot = comp.rememberedValue()
    val empty = Composer.Empty
    if (factoryChanged || factorySlot === empty) { factorySlot = ViewModelInitializer(session, tableId, 5); comp.updateRememberedValue(factorySlot) }
    comp.endReplaceGroup()
    // Throws when no ViewModelStoreOwner is in scope, before any view model is requested.
    val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Creation extras are the owner's defaults when it has a default factory, otherwise empty.
    val viewModel = ComposeCalls.viewModel(OkeyTableViewModel::class, owner, key,
        InitializerViewModelFactoryBuilder().apply { addInitializer(OkeyTableViewModel::class, factorySlot as CreationExtras.() -> OkeyTableViewModel) }.build(),
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as OkeyTableViewModel
    comp.startReplaceGroup(-1308259047)
    val viewModelChanged = comp.changed(viewModel)
    var controllerSlot = comp.rememberedValue()
    // The controller is rebuilt only when the view model instance changes, so the same
    // OkeyStateHolder is returned for as long as the key resolves to the same view model.
    if (viewModelChanged || controllerSlot === empty) { controllerSlot = OkeyStateHolder(viewModel); comp.updateRememberedValue(controllerSlot) }
    comp.endReplaceGroup()
    comp.endReplaceGroup()
    return controllerSlot as OkeyStateHolder
}

/**
 * Each parameter whose bits in changed leave its state open is compared, and the result is folded
 * into dirty. When all four read as unchanged and the composer may skip, the whole body is
 * skipped. Otherwise uiState is collected once and read by every branch below.
 */
fun OkeyHost(okey: OkeyStateHolder, inRoom: Boolean, room: SoundEffectManager?, snackbarHost: SnackbarHostState, composer: Composer, changed: Int) {
    val comp = composer
    comp.startRestartGroup(-869634026)
    var dirty = if ((changed and 6) == 0) (if (comp.changed(okey)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(inRoom)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(room)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changed(snackbarHost)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val uiState = ComposeCalls.collectAsState(okey.viewModel.uiState, comp)
        var scopeSlot = comp.rememberedValue()
        val empty = Composer.Empty
        // Remembered with no key, so one composition-scoped coroutine scope serves every
        // recomposition of this call and is handed to OkeyStateEffect.
        if (scopeSlot === empty) { scopeSlot = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, comp)); comp.updateRememberedValue(scopeSlot) }
        val scope = (scopeSlot as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val active = okey.visible.value && (uiState.value as OkeyUiState).isJoined()
        comp.startReplaceGroup(-1139197843)
        // While the overlay is off, the state's message goes to SnackbarMessageEffect, whose
        // consume callback is the view model's clearPending, rebuilt only for a new view model.
        if (!active) {
            val message = (uiState.value as OkeyUiState).message
            comp.startReplaceGroup(-1139196356)
            val viewModel = okey.viewModel
            val viewModelChanged = comp.changedInstance(viewModel)
            var consumeSlot = comp.rememberedValue()
            if (viewModelChanged || consumeSlot === empty) { consumeSlot = viewModel::clearPending; comp.updateRememberedValue(consumeSlot) }
            comp.endReplaceGroup()
            invokeComposable(comp) { SnackbarMessageEffect(message, snackbarHost, consumeSlot as () -> Unit) }
        }
        // The run block closes the group opened before the message check and opens the pay group
        // before reading uiState. Groups therefore pair up the same way whether or not the message
        // branch ran.
        if ((comp.run { endReplaceGroup(); startReplaceGroup(-1139193044); uiState.value } as OkeyUiState).paySecimi) {
            // When paySecimi is set, CreateTableDialog shows jeton, with paySecildi as its pay
            // action and paySecimiKapat as its close; each method reference is remembered per view
            // model.
            val payTarget = (uiState.value as OkeyUiState).jeton
            comp.startReplaceGroup(-1139191592)
            val viewModel = okey.viewModel
            val viewModelChanged = comp.changedInstance(viewModel)
            var paySlot = comp.rememberedValue()
            if (viewModelChanged || paySlot === empty) { paySlot = viewModel::paySecildi; comp.updateRememberedValue(paySlot) }
            comp.endReplaceGroup()
            val onPay = paySlot as (String, Long, Boolean) -> Unit
            comp.startReplaceGroup(-1139190596)
            val closeViewModel = okey.viewModel
            val closeChanged = comp.changedInstance(closeViewModel)
            var closeSlot = comp.rememberedValue()
            if (closeChanged || closeSlot === empty) { closeSlot = closeViewModel::paySecimiKapat; comp.updateRememberedValue(closeSlot) }
            comp.endReplaceGroup()
            invokeComposable(comp) { CreateTableDialog(payTarget, onPay, closeSlot as () -> Unit, roomTable = true) }
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(-1139189627)
        // The dialog needs both active and fullScreen. The dirty bits of okey, inRoom and room
        // pass on with the lowest bit cleared.
        if (active && okey.fullScreen.value) {
            OkeyDialog(okey, inRoom, room, comp, dirty and 0x3fe)
        }
        comp.endReplaceGroup()
        val joined = (uiState.value as OkeyUiState).isJoined()
        comp.startReplaceGroup(-1139179316)
        // OkeyStateEffect is rebuilt when uiState, okey, the scope or snackbarHost changes. joined
        // is passed as the effect's key, so joining or leaving a table restarts it.
        val effectChanged = comp.changed(uiState) or ((dirty and 0xe) == 4) or comp.changedInstance(scope) or ((dirty and 0x1c00) == 2048)
        var effectSlot = comp.rememberedValue()
        if (effectChanged || effectSlot === empty) { effectSlot = OkeyStateEffect(okey, scope, uiState, snackbarHost); comp.updateRememberedValue(effectSlot) }
        comp.endReplaceGroup()
        ComposeCalls.launchedEffect(comp, effectSlot as Function2<Any?, Any?, Any?>, joined)
    }
    // A restart calls OkeyHost again with the same arguments and with changed's lowest bit set.
    comp.endRestartGroup()?.updateScope { c, _ -> OkeyHost(okey, inRoom, room, snackbarHost, c, updateChangedFlags(changed or 1)) }
}

/**
 * Shows a clickable chip only while the state has a table and isJoined(); otherwise it draws
 * nothing.
 */
fun OkeyBadge(okey: OkeyStateHolder, modifier: Modifier, composer: Composer, changed: Int) {
    val comp = composer
    comp.startRestartGroup(1259962552)
    var dirty = if ((changed and 6) == 0) (if (comp.changed(okey)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val uiState = ComposeCalls.collectAsState(okey.viewModel.uiState, comp)
        val table = (uiState.value as OkeyUiState).table
        if (table == null) {
            // The early returns still end the restart group and register the restart lambda,
            // because every startRestartGroup needs its matching end.
            comp.endRestartGroup()?.updateScope { c, _ -> OkeyBadge(okey, modifier, c, updateChangedFlags(changed or 1)) }
            return
        }
        if (!(uiState.value as OkeyUiState).isJoined()) {
            comp.endRestartGroup()?.updateScope { c, _ -> OkeyBadge(okey, modifier, c, updateChangedFlags(changed or 1)) }
            return
        }
        // Counts seats 0 to 3 whose userId is set; two seated players give 2 in the count of four.
        val occupied = (0..3).count { table.findSeat(it).userId != null }
        val myTurn = (uiState.value as OkeyUiState).isMyTurn
        // Label order: my turn comes first. Next comes a waiting table with a positive stake,
        // showing the count plus the stake through ComposeWidgets.formatAmount. Then any waiting
        // table shows the count only, and every other status gets the plain label.
        val label = when {
            myTurn -> "\ud83c\udc04 S\u0131ra sende"
            table.status == "waiting" && table.stake > 0L ->
                "\ud83c\udc04 " + occupied + "/4 \u00b7 \ud83c\udfab " + ComposeWidgets.formatAmount(table.stake)
            table.status == "waiting" -> "\ud83c\udc04 Okey " + occupied + "/4"
            else -> "\ud83c\udc04 Okey"
        }
        // myTurn chooses both the text color and the chip's background color.
        val textColor = if (myTurn) Color.Black else Color.White
        val style = comp.consume(LocalTypography).labelSmall
        val weight = FontWeight.Bold
        val corner = 10f
        // Clip, background and a 1 dp white border at 35% alpha all use the same 10 dp corner, so
        // the border follows the clipped shape.
        val chip = modifier.clip(RoundedCornerShape(corner.dp)).background(Color(if (myTurn) 4294951495L else 4280253013L), RectangleShape).border(1.dp, Color.White.copy(alpha = 0.35f), RoundedCornerShape(corner.dp))
        comp.startReplaceGroup(-1848043854)
        val okeyChanged = (dirty and 0xe) == 4
        var clickSlot = comp.rememberedValue()
        // R8's OkeyClick is ToggleAction over the holder: its kind 4 (visible on) left the table shut once closed, so the
        // badge's tap is kind 2, which shows the table full screen again; the dialog's close (5) shuts it.
        if (okeyChanged || clickSlot === Composer.Empty) { clickSlot = ToggleAction(okey, 2); comp.updateRememberedValue(clickSlot) }
        comp.endReplaceGroup()
        // Padding is applied after clickable, so the 8 by 4 dp padding is part of the tap area.
        DisplayText(label,
            chip.clickable(onClick = clickSlot as () -> Unit).padding(8.dp, 4.dp), textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, comp, 196608, 3072, 57304)
    }
    comp.endRestartGroup()?.updateScope { c, _ -> OkeyBadge(okey, modifier, c, updateChangedFlags(changed or 1)) }
}

/**
 * Shows the table in a dialog, with ScreenContent kind 4 as its body. While the dialog is in the
 * composition, a DisposableEffect runs lockEarnLandscape.
 */
fun OkeyDialog(okey: OkeyStateHolder, inRoom: Boolean, room: SoundEffectManager?, composer: Composer, changed: Int) {
    val comp = composer
    comp.startRestartGroup(869550534)
    var dirty = if ((changed and 6) == 0) (if (comp.changed(okey)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(inRoom)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(room)) 256 else 128)
    if ((dirty and 0x93) == 146 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        val context = comp.consume(LocalContext)
        val unit = Unit
        comp.startReplaceGroup(1401301651)
        val contextChanged = comp.changedInstance(context)
        var effectSlot = comp.rememberedValue()
        val empty = Composer.Empty
        // The effect lambda captures context, so it is rebuilt for a new context instance.
        if (contextChanged || effectSlot === empty) { effectSlot = { effectScope: DisposableEffectScope -> effectScope.lockEarnLandscape(context) }; comp.updateRememberedValue(effectSlot) }
        comp.endReplaceGroup()
        // The effect is keyed on the constant Unit, so only a changed context, through
        // the rebuilt callback, gives a new callback.
        invokeComposable(comp) { DisposableEffect(unit, effectSlot as DisposableEffectScope.() -> DisposableEffectResult) }
        comp.startReplaceGroup(1401317274)
        val okeyChanged = (dirty and 0xe) == 4
        var closeSlot = comp.rememberedValue()
        // The dismiss action is rebuilt only when dirty marks okey as changed.
        if (okeyChanged || closeSlot === empty) { closeSlot = ToggleAction(okey, 5); comp.updateRememberedValue(closeSlot) }
        comp.endReplaceGroup()
        // The content lambda is remembered under a fixed key, with ScreenContent receiving okey,
        // room and inRoom.
        val content = ComposeCalls.rememberLambda(349926749, ScreenContent(4, okey, room, inRoom), comp)
        // usePlatformDefaultWidth = false lets the content take the full window width instead of
        // the platform's dialog width, and decorFitsSystemWindows = false lets it draw behind the
        // system bars.
        invokeComposable(comp) { Dialog(closeSlot as () -> Unit, DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
            content as @androidx.compose.runtime.Composable () -> Unit) }
    }
    // A restart calls OkeyDialog again with the same arguments and with changed's lowest bit set.
    comp.endRestartGroup()?.updateScope { c, _ -> OkeyDialog(okey, inRoom, room, c, updateChangedFlags(changed or 1)) }
}

// S1.F_2's kinds as the pickers use them: 5 is the system photo picker (the fallback IntentFallbackAction launches with
// a PickVisualMediaRequest), 1 and 2 a gallery pick of an image or a video, launched with no input.
private fun pickContract(kind: Int): ActivityResultContract<Any?, Uri?> =
    (if (kind == 5) ActivityResultContracts.PickVisualMedia() else GalleryPick(if (kind == 1) "image/*" else "video/*")) as ActivityResultContract<Any?, Uri?>

/**
 * Opens an ACTION_PICK intent limited to the given MIME type and ignores its input. The result is
 * the returned intent's data on RESULT_OK, and null for any other result code or a null intent.
 */
private class GalleryPick(private val type: String) : ActivityResultContract<Any?, Uri?>() {
    override fun createIntent(context: Context, input: Any?): Intent = Intent(Intent.ACTION_PICK).setType(type)
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = intent?.takeIf { resultCode == Activity.RESULT_OK }?.data
}
