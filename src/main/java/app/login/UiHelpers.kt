/*
 * Holds three groups of top-level helpers: field readers for a length-prefixed Parcel format, bit
 * readers that step through a packed header in a ParsableBitArray, and Compose screens written as
 * direct Composer calls. The Parcel readers share one layout in which every field starts with an
 * int header carrying an id in its low 16 bits and a size in its high 16 bits. An object is read
 * by calling readObjectHeader first, then a per-field reader or skipUnknownField for each header,
 * and finally enforceFullyRead with the returned end. Each composable opens a restart group, works
 * out from its changed flags whether it may skip, stores lambdas and state in remembered slots,
 * emits layout nodes, and registers itself to be called again on recomposition. The rest are small
 * navigation, border, handler and argument-check helpers.
 */
@file:JvmName("UiHelpers")
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.login

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ParsableBitArray
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.common.math.IntMath
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AuthOptionsDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MeydanDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.VitrinGorunumDto
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.nav.LoadMeydanCoroutine
import app.live.PkInviteDialog
import app.nav.AppNavigator
import app.nav.ObserveAppStateJob
import app.nav.ObserveCallSessionJob
import app.nav.ObserveRoomStateJob
import app.navigation.NavDispatchLambda
import app.room2.MiniRoom
import com.pelvalin.app.data.net.PkBattleDto
import kotlinx.coroutines.CoroutineScope
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.admin.text
import app.components.MessageSnackbar
import app.components.TopBar
import app.family.MomentFeedViewModel
import app.family.FeedState
import app.family.PendingTimeCoroutine
import app.family.MomentClickHandler
import app.family.MomentReportHandler
import app.family.ReportDialog
import app.family.buildGradientBrush
import app.family.momentList
import app.family.MomentLambda
import app.feature.CropInfo
import app.feature.ImageStateLoader
import app.feature.ViewBindingEffect2
import app.links.ScreenLambdas
import app.notifications.rememberOpenAction
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.ApiErrors
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KFunction
import kotlin.text.BYTE_TO_LOWER_CASE_HEX_DIGITS

/**
 * Returns true for exact equality at once; with ignoreCase it compares the uppercased chars, then
 * their lowercased forms. For example 'a' and 'A' match at the uppercase step, while 'a' and 'B'
 * fail both steps and return false.
 */
fun charsEqual(a: Char, b: Char, ignoreCase: Boolean): Boolean {
        if (a == b) return true
        if (!ignoreCase) return false
        // Hem büyük hem küçük harf karşılaştırması — farklı Unicode
        // büyük/küçük harf çokgenleri olan harfler için gerekli.
        val aUpper = a.uppercaseChar()
        val bUpper = b.uppercaseChar()
        if (aUpper == bUpper) return true
        return aUpper.lowercaseChar() == bUpper.lowercaseChar()
    }

/**
 * Image-and-video and unknown types yield null, so no MIME filter is applied for them.
 */
fun PickVisualMedia.VisualMediaType.getMimeType(): String? =
    when (this) {
        is PickVisualMedia.ImageOnly -> "image/*"
        is PickVisualMedia.VideoOnly -> "video/*"
        is PickVisualMedia.SingleMimeType -> mimeType
        is PickVisualMedia.ImageAndVideo -> null
        else -> null
    }

/**
 * Combines two standard checks so that both kinds are caught: a tab is whitespace but not a space
 * char, and a no-break space (U+00A0) is a space char but not whitespace. The function returns
 * true for either.
 */
fun Char.isSpaceOrWhitespace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

fun Parcel.readBooleanField(header: Int): Boolean {
    // The field must declare exactly 4 bytes, or a ParseException is thrown before anything is
    // read; any nonzero int then reads as true.
    checkFieldSize(header, 4)
    return readInt() != 0
}

/**
 * Reads a value that can grow into up to three bit fields: when one field holds its all-ones
 * value, the next field is read and added on. The call returns -1 as soon as too few bits remain
 * for the field about to be read.
 */
fun ParsableBitArray.readExtendedBits(
    numBits0: Int,
    numBits1: Int,
    numBits2: Int,
): Int {
    // Each width must be at most 31, so that 1 shl width stays a positive Int.
    Assertions.checkArgument(maxOf(numBits0, numBits1, numBits2) <= Integer.SIZE - 1)
    val maxValue0 = (1 shl numBits0) - 1
    val maxValue1 = (1 shl numBits1) - 1
    // The result is discarded. The call serves only to throw ArithmeticException when the largest
    // possible total, maxValue0 + maxValue1 + 2^numBits2, would overflow an Int.
    IntMath.checkedAdd(IntMath.checkedAdd(maxValue0, maxValue1), 1 shl numBits2)
    // This first check returns before any bits are consumed, but the later -1 returns come after
    // earlier fields have already been read, so the bit position has moved forward.
    if (bitsLeft() < numBits0) return -1

    var extendedBits = readBits(numBits0)
    // Example with widths (5, 8, 16): the first 5 bits read 31, which is all ones, so 8 more are
    // read; if they read 255, 16 more are read as well. With a final 7 the result is 31 + 255 + 7
    // = 293.
    if (extendedBits == maxValue0) {
        if (bitsLeft() < numBits1) return -1
        val bits1 = readBits(numBits1)
        extendedBits += bits1
        if (bits1 == maxValue1) {
            if (bitsLeft() < numBits2) return -1
            extendedBits += readBits(numBits2)
        }
    }
    return extendedBits
}

fun Parcel.readIntField(header: Int): Int {
    // The field must declare exactly 4 bytes, or checkFieldSize throws ParseException before the
    // int is read.
    checkFieldSize(header, 4)
    val value = readInt()
    return value
}

fun Parcel.readLongField(header: Int): Long {
    // The field must declare exactly 8 bytes; any other declared size throws before the long is
    // read.
    checkFieldSize(header, 8)
    val value = readLong()
    return value
}

// The field size sits in the header's upper half; 0xffff there means the size follows as an int.
fun Parcel.readFieldSize(header: Int): Int {
    // Example: header 0x00080003 has high half 0x0008, so the size is 8 and nothing more is read.
    // For header 0xFFFF0003 the masked value equals -65536, so the next int is read as the size
    // and the position moves 4 bytes. toChar().code turns the arithmetic shift into an unsigned
    // 0..65535 value.
    return if ((header and 0xffff.inv()) != -65536) {
        (header shr 16).toChar().code
    } else {
        readInt()
    }
}

fun Long.shrinkOffset(amount: Float): Long {
    // The high 32 bits hold the first float and the low 32 bits the second. Each one is reduced by
    // amount and clamped at 0; for example (10f, 3f) with amount 4 becomes (6f, 0f), which is
    // packed again as a CornerRadius.
    val newTop = maxOf(0f, Float.fromBits((this shr 32).toInt()) - amount)
    val newBottom = maxOf(0f, Float.fromBits((this and 0xffffffffL).toInt()) - amount)
    return CornerRadius(newTop, newBottom).packedValue
}

fun ParsableBitArray.skipOptionalFlags() {
    // Skips a fixed 11 bits, then reads two flags that may add 5 and 6 more bits. The total is 13
    // bits with no flags set, 18 or 19 bits with one set, and 24 bits with both.
    skipBits(3)
    skipBits(8)
    val hasSubsampleInfo = readBit()
    val hasExtendedHeader = readBit()
    if (hasSubsampleInfo) skipBits(5)
    if (hasExtendedHeader) skipBits(6)
}

fun ParsableBitArray.skipHeaderParams() {
    // The two mode bits give 0 to 3. Mode 0 has a fixed 6-bit body, and the other modes are
    // followed by a band count.
    val mode = readBits(2)
    if (mode == 0) {
        skipBits(6)
        return
    }
    // Example: readExtendedBits returns 2, so there are 3 bands, and mode 1 then skips 21 bits. If
    // too few bits remain, -1 + 1 gives 0 bands and the loops below skip nothing.
    val numBands = readExtendedBits(5, 8, 16) + 1
    // Mode 3 matches no branch, so only the mode bits and the band count are consumed.
    when (mode) {
        1 -> skipBits(numBands * 7)
        2 -> {
            val fineSteps = readBit()
            // Fine steps use scale 1 with a 7-bit and an 8-bit field; coarse steps use scale 5
            // with 5-bit and 6-bit fields.
            val bandScale = if (fineSteps) 1 else 5
            val bandBits = if (fineSteps) 7 else 5
            val bandMask = if (fineSteps) 8 else 6
            var band = 0
            while (band < numBands) {
                val reflectionIndex =
                    if (readBit()) {
                        skipBits(7)
                        0
                    } else {
                        // Short-circuit evaluation matters here: the bandBits field is read only
                        // when the 2-bit value is 3, and the extra bit is skipped only when that
                        // field times the scale is nonzero.
                        if (readBits(2) == 3 && readBits(bandBits) * bandScale != 0) {
                            skipBit()
                        }
                        // Coarse example: a 6-bit read of 36 gives 36 * 5 = 180, so only the bit
                        // on the following line is skipped. A read of 10 gives 50, so both single
                        // bits are skipped.
                        val index = readBits(bandMask) * bandScale
                        if (index != 0 && index != 180) skipBit()
                        skipBit()
                        index
                    }
                // A set flag here makes the next band share this one's values.
                if (reflectionIndex != 0 && reflectionIndex != 180 && readBit()) {
                    // A band that shares the next band's values moves the counter by two in total,
                    // so the loop can end with band equal to numBands + 1.
                    band++
                }
                band++
            }
        }
    }
}

fun Parcel.skipUnknownField(header: Int) {
    // Expects the header int to have been read already. An escaped size consumes its own int here,
    // so the jump below is measured from just after it.
    val size = readFieldSize(header)
    setDataPosition(dataPosition() + size)
}

fun EnterTransition.createDefaultState(exit: ExitTransition): ContentTransform {
    // Pairs this enter transition with the given exit, with target z-index 0 and a size transform
    // that clips the content during the change.
    val sizeTransform = SizeTransform(true)
    return ContentTransform(this, exit, 0.0f, sizeTransform)
}

/**
 * Returns the absolute position where the object's body ends, which the caller later passes to
 * enforceFullyRead once every field has been read.
 */
fun Parcel.readObjectHeader(): Int {
    val header = readInt()
    val size = readFieldSize(header)
    val start = dataPosition()
    // toChar() keeps only the low 16 bits of the header, so only the field id is compared against
    // the expected marker; the size half is ignored here.
    if (header.toChar() != '\u4f45') {
        throw SafeParcelReader.ParseException("Expected object header. Got 0x" + Integer.toHexString(header), this)
    }

    val end = start + size
    // end < start catches a negative or overflowing size; for example, a size read as -4 gives an
    // end before the start. end > dataSize() rejects bodies that run past the parcel's data.
    if (end < start || end > dataSize()) {
        throw SafeParcelReader.ParseException("Size read is invalid start=$start end=$end", this)
    }
    return end
}

fun Parcel.checkExactSize(size: Int, expected: Int) {
    // Reads nothing; it compares a size the caller already obtained and throws ParseException with
    // both decimal and hex forms when they differ.
    if (size != expected) {
        throw SafeParcelReader.ParseException(
            "Expected size $expected got $size" + " (0x${Integer.toHexString(size)})",
            this,
        )
    }
}

fun Parcel.checkFieldSize(header: Int, expected: Int) {
    // Unlike checkExactSize, this reads the size from the header first, which consumes an extra
    // int when the size is escaped.
    val size = readFieldSize(header)
    if (size != expected) {
        throw SafeParcelReader.ParseException(
            "Expected size $expected got $size" + " (0x${Integer.toHexString(size)})",
            this,
        )
    }
}

/** A LaunchedEffect block, typed for the remembered slot. */
private fun effect(block: suspend CoroutineScope.() -> Unit) = block

/**
 * Draws the app's root: a saveable NavHostController and an AppNavigator built on it, three
 * long-running observer effects, the NavHost, an optional invite dialog, the sign-up overlay and,
 * while a room is current, a draggable mini-room bubble. Recomposition is driven by the app
 * instance and the flows read from it.
 */
@JvmName("renderRoomOverlay") // the name the Java callers use
fun appRoot(app: AppState, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(-1594454352)
    // Param 0 is marked 4 when app is a different instance and 2 when it is the same, unless the
    // caller already supplied its state in changed.
    val dirty = if ((changed and 6) == 0) (if (impl.changedInstance(app)) 4 else 2) or changed else changed
    // Skips only when app is known to be unchanged, no forced recomposition bit is set and the
    // composer allows skipping.
    if ((dirty and 3) == 2 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val navigators = arrayOf<Navigator<out NavDestination>>()
        val localContext = LocalContext
        val context = impl.consume(localContext)
        // A zero-length copy of the empty navigator array, used as the inputs for the saved
        // controller, so nothing in it triggers re-creation.
        val saveInputs = navigators.copyOf(0)
        val saveNavState: SaverScope.(NavHostController) -> Bundle? = { it.saveState() }
        // Restoring builds a fresh controller from the current context and then loads the saved
        // bundle into it; saving stores the controller's own state bundle.
        val restoreNavState: (Bundle) -> NavHostController? = { createNavController(context).apply { restoreState(it) } }
        val saver = Saver(saveNavState, restoreNavState)
        val contextChanged = impl.changedInstance(context)
        var initValue = impl.rememberedValue()
        val empty = Composer.Empty
        // The initializer lambda is rebuilt only when the context instance changes or the slot is
        // still empty.
        if (contextChanged || initValue === empty) {
            initValue = { createNavController(context) }
            impl.updateRememberedValue(initValue)
        }
        val navController = ComposeCalls.rememberSaveable(saveInputs, saver, initValue as Function0<NavHostController>, impl, 0, 4) as NavHostController
        // Remembered values are read by position inside these replace groups, so every
        // startReplaceGroup needs its endReplaceGroup, and reads must stay in the same order
        // across compositions or later slots return the wrong objects.
        impl.startReplaceGroup(-1097084989)
        val navChanged = impl.changed(navController)
        var actionsValue = impl.rememberedValue()
        // A new AppNavigator is created only when the controller itself changes, so navigation
        // callbacks held elsewhere keep pointing at the live controller.
        if (navChanged || actionsValue === empty) {
            actionsValue = AppNavigator(navController)
            impl.updateRememberedValue(actionsValue)
        }
        val actions = actionsValue as AppNavigator
        impl.endReplaceGroup()
        impl.startReplaceGroup(-1097080373)
        // Each observer lambda is rebuilt when app or actions change; the effect itself is started
        // with Unit as its key.
        val firstEffectChanged = impl.changedInstance(app) or impl.changedInstance(actions)
        var firstEffectValue = impl.rememberedValue()
        if (firstEffectChanged || firstEffectValue === empty) {
            firstEffectValue = effect { ObserveRoomStateJob(app, actions) }
            impl.updateRememberedValue(firstEffectValue)
        }
        val firstEffect = firstEffectValue as Function2<Any?, Any?, Any?>
        impl.endReplaceGroup()
        ComposeCalls.launchedEffect(impl, firstEffect, Unit)
        impl.startReplaceGroup(-1097071259)
        val secondEffectChanged = impl.changedInstance(app) or impl.changedInstance(actions)
        var secondEffectValue = impl.rememberedValue()
        if (secondEffectChanged || secondEffectValue === empty) {
            secondEffectValue = effect { ObserveCallSessionJob(app, actions) }
            impl.updateRememberedValue(secondEffectValue)
        }
        val secondEffect = secondEffectValue as Function2<Any?, Any?, Any?>
        impl.endReplaceGroup()
        ComposeCalls.launchedEffect(impl, secondEffect, Unit)
        // Read a second time so the third observer can depend on the context as well as on app and
        // actions.
        val effectContext = impl.consume(localContext)
        impl.startReplaceGroup(-1097045218)
        val thirdEffectChanged = impl.changedInstance(app) or impl.changedInstance(actions) or impl.changedInstance(effectContext)
        var thirdEffectValue = impl.rememberedValue()
        if (thirdEffectChanged || thirdEffectValue === empty) {
            thirdEffectValue = effect { ObserveAppStateJob(app, actions, effectContext) }
            impl.updateRememberedValue(thirdEffectValue)
        }
        val thirdEffect = thirdEffectValue as Function2<Any?, Any?, Any?>
        impl.endReplaceGroup()
        ComposeCalls.launchedEffect(impl, thirdEffect, Unit)
        // The app.lastError flow is collected here and its value is later treated as an optional
        // PkInviteEvent.
        val pkInvite = ComposeCalls.collectAsStateWithLifecycle(app.lastError, impl, 0)
        val modifierCompanion = Modifier
        val fillMaxSize = Modifier.fillMaxSize()
        val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = impl.compositeKeyHashCode.hashCode()
        val locals = impl.currentCompositionLocalMap
        val boxModifier = ComposeCalls.materializeModifier(impl, fillMaxSize)
        val nodeFactory = ComposeUiNode.Constructor
        // Node emission follows a fixed order: start a reusable node, create it on first insert or
        // reuse it otherwise, set the measure policy, locals, key hash and modifier, and close it
        // with the endNode at the end of this branch.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied on insert or when it differs from the remembered one, which
        // avoids a redundant write on every recomposition.
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setCompositeKeyHash) }
        }
        Updater<ComposeUiNode>(impl).set(boxModifier, ComposeUiNode.SetModifier)
        val boxScope = BoxScopeInstance
        impl.startReplaceGroup(-255362057)
        var enterValue = impl.rememberedValue()
        // Enter and exit transitions have no inputs, so they are stored once and always return
        // None.
        if (enterValue === empty) {
            enterValue = { _: AnimatedContentTransitionScope<NavBackStackEntry> -> EnterTransition.None }
            impl.updateRememberedValue(enterValue)
        }
        val enterTransition = enterValue as Function1<Any?, Any?>
        // Closes the enter group and opens the exit group before the read, which keeps each
        // transition in its own slot.
        var exitValue = impl.run { endReplaceGroup(); startReplaceGroup(-255360360); rememberedValue() }
        if (exitValue === empty) {
            exitValue = { _: AnimatedContentTransitionScope<NavBackStackEntry> -> ExitTransition.None }
            impl.updateRememberedValue(exitValue)
        }
        val exitTransition = exitValue as Function1<Any?, Any?>
        impl.endReplaceGroup()
        impl.startReplaceGroup(-255350504)
        // The graph builder is rebuilt when app, controller or actions change, so destinations
        // capture current instances.
        val graphChanged = impl.changedInstance(app) or impl.changedInstance(navController) or impl.changedInstance(actions)
        var graphValue = impl.rememberedValue()
        if (graphChanged || graphValue === empty) {
            graphValue = NavDispatchLambda(app, navController, actions, 4)
            impl.updateRememberedValue(graphValue)
        }
        val buildGraph = graphValue as Function1<Any?, Any?>
        impl.endReplaceGroup()
        ComposeCalls.navHost(
            navController, null, null, null, enterTransition, exitTransition, null, null, null, buildGraph,
            impl, 1769520, 0,
        )
        // This group is opened even when no invite is present, so the following groups keep stable
        // positions whether or not the dialog shows.
        val invite = pkInvite.value as PkInviteEvent?
        impl.startReplaceGroup(-255078238)
        if (invite != null) {
            impl.startReplaceGroup(-1501761345)
            val inviteActionChanged = impl.changedInstance(actions)
            var inviteActionValue = impl.rememberedValue()
            if (inviteActionChanged || inviteActionValue === empty) {
                // Accepting an invite opens the room whose id is carried on the battle's invitee.
                inviteActionValue = { battle: PkBattleDto -> actions.openRoom(battle.invitee.roomId) }
                impl.updateRememberedValue(inviteActionValue)
            }
            val onInviteAction = inviteActionValue as (PkBattleDto) -> Unit
            impl.endReplaceGroup()
            invokeComposable(impl) { PkInviteDialog(app, invite, onInviteAction) }
        }
        impl.endReplaceGroup()
        impl.startReplaceGroup(-255067857)
        val overlayActionChanged = impl.changedInstance(actions)
        var overlayActionValue = impl.rememberedValue()
        if (overlayActionChanged || overlayActionValue === empty) {
            overlayActionValue = { actions.openRegister() }
            impl.updateRememberedValue(overlayActionValue)
        }
        val overlayAction = overlayActionValue as Function0<Unit>
        impl.endReplaceGroup()
        // The sign-up overlay is drawn on every composition, whatever the state, and is given the
        // register action.
        invokeComposable(impl) { signUpButton(app, overlayAction) }
        val miniRoom = ComposeCalls.collectAsStateWithLifecycle(app.currentRoom, impl, 0).value
        impl.startReplaceGroup(-255059637)
        // The bubble appears only while app.currentRoom holds a room; its position comes from the
        // app.roomTimer flow as an Offset.
        if (miniRoom != null) {
            val miniRoomOffset = ComposeCalls.collectAsStateWithLifecycle(app.roomTimer, impl, 0)
            impl.startReplaceGroup(-1501738047)
            val openChanged = impl.changedInstance(app) or impl.changedInstance(actions) or impl.changed(miniRoom)
            var openValue = impl.rememberedValue()
            if (openChanged || openValue === empty) {
                openValue = { actions.openRoom(miniRoom.roomId) }
                impl.updateRememberedValue(openValue)
            }
            val onOpenRoom = openValue as Function0<Unit>
            impl.endReplaceGroup()
            impl.startReplaceGroup(-1501732064)
            val closeChanged = impl.changedInstance(app) or impl.changedInstance(actions)
            var closeValue = impl.rememberedValue()
            if (closeChanged || closeValue === empty) {
                // Closing writes null to app.currentRoom; the collected value then becomes null on
                // the next composition and the bubble leaves the tree.
                closeValue = { app.currentRoom.value = null }
                impl.updateRememberedValue(closeValue)
            }
            val onCloseRoom = closeValue as Function0<Unit>
            impl.endReplaceGroup()
            val offset = (miniRoomOffset.value as Offset).packedValue
            impl.startReplaceGroup(-1501728073)
            val moveChanged = impl.changedInstance(app)
            var moveValue = impl.rememberedValue()
            if (moveChanged || moveValue === empty) {
                // A bound reference to app.moveMiniRoom, rebuilt only when the app instance
                // changes, so drag deltas reach the current state.
                val moveMiniRoom =
                    app::moveMiniRoom
                impl.updateRememberedValue(moveMiniRoom)
                moveValue = moveMiniRoom
            }
            val moveRef = moveValue as KFunction<*>
            impl.endReplaceGroup()
            val onMoveRoom = moveRef as Function1<Any?, Any?>
            // Places the bubble at the bottom end of the root Box, above the navigation bar, with
            // 12dp end and 96dp bottom padding before the drag offset is applied.
            val bubbleModifier =
                with(boxScope) { modifierCompanion.align(Alignment.BottomEnd) }.navigationBarsPadding().padding(
                    0.0f.dp,
                    0.0f.dp,
                    12f.dp,
                    96f.dp,
                )
            miniRoomBubble(miniRoom.title, miniRoom.coverUrl, onOpenRoom, onCloseRoom, offset, onMoveRoom, bubbleModifier, impl, 0)
        }
        impl.endReplaceGroup()
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The restart call ORs in bit 1, which forces the re-invoked function past its skip check.
        scope.updateScope { c, _ -> appRoot(app, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows an animated asset by file type: names ending in .svga go to svgaImage, and every other
 * name goes to animatedImage.
 */
@JvmName("renderAnimatedAsset") // the name the Java callers use
fun animatedAsset(
    asset: String,
    size: Float,
    modifier: Modifier,
    autoplay: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer
    impl.startRestartGroup(-1003997403)
    var dirty = if ((changed and 6) == 0) (if (impl.changed(asset)) 4 else 2) or changed else changed
    // Size is tracked as param 1. Param 2 is marked static without being compared, and autoplay is
    // compared only when it was passed explicitly.
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changed(size)) 32 else 16)
    var fullDirty = dirty or 0x180
    val autoplayDefaulted = defaults and 8
    // Bit 8 of defaults means autoplay was not supplied; in that case its flag is treated as
    // settled and play becomes true below.
    if (autoplayDefaulted != 0) {
        fullDirty = dirty or 0xd80
    } else if ((changed and 0xc00) == 0) {
        fullDirty = fullDirty or (if (impl.changed(autoplay)) 2048 else 1024)
    }
    var play = autoplay
    val usedModifier: Modifier
    if ((fullDirty and 0x493) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
        usedModifier = modifier
    } else {
        val defaultModifier = Modifier
        if (autoplayDefaulted != 0) {
            play = true
        }
        // The suffix check ignores case, so "intro.SVGA" takes the svga branch, while a name with
        // a query after the extension takes the other one.
        if (asset.endsWith(".svga", ignoreCase = true)) {
            impl.startReplaceGroup(278619292)
            // The mask passes the first four parameters' flags through unchanged to the chosen
            // renderer.
            svgaImage(asset, size, defaultModifier, play, impl, fullDirty and 0x1ffe)
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(278621021)
            animatedImage(asset, size, defaultModifier, play, impl, fullDirty and 0x1ffe)
            impl.endReplaceGroup()
        }
        usedModifier = defaultModifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> animatedAsset(asset, size, usedModifier, play, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Shows a multi-step flow driven by viewModel.events: step 1 is the entry form, step 2 the
 * code-and-new-value form, and any other value a closing message with a content block that
 * receives onBack.
 */
@JvmName("renderPasswordScreen") // the name the Java callers use
fun forgotPasswordScreen(app: AppState, onBack: Function0<Unit>, composer: Composer, changed: Int) {
    val impl = composer
    impl.startRestartGroup(2072073207)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(app)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changedInstance(onBack)) 32 else 16)
    if ((dirty and 0x13) == 18 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(-1163425463)
        val appChanged = impl.changedInstance(app)
        var initializerValue = impl.rememberedValue()
        if (appChanged || initializerValue === Composer.Empty) {
            // The initializer builds RoomViewModel(app) only when the store has no instance of
            // that class yet; when app changes, a new initializer is stored.
            initializerValue = { _: CreationExtras -> RoomViewModel(app) }
            impl.updateRememberedValue(initializerValue)
        }
        val initializer = initializerValue as Function1<Any?, Any?>
        impl.endReplaceGroup()
        // Throws when there is no ViewModelStoreOwner in scope, so this screen must sit under an
        // activity, fragment or navigation entry.
        val owner =
            ComposeCalls.currentViewModelStoreOwner(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // With a null key there is one RoomViewModel per owner, so leaving and re-entering inside
        // the same owner keeps the current step.
        val viewModel =
            ComposeCalls.viewModel(
                RoomViewModel::class,
                owner,
                null,
                InitializerViewModelFactoryBuilder().apply { addInitializer(RoomViewModel::class, initializer as CreationExtras.() -> RoomViewModel) }.build(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                impl,
            ) as RoomViewModel
        // app.pendingAction is collected here without lifecycle awareness, and its auth options
        // decide the input mode.
        val config = ComposeCalls.collectAsState(app.pendingAction, impl).value
        val authOptions: AuthOptionsDto? = config?.auth
        // The flow is email-only when options exist and phoneSignup is false. When options are
        // missing, phone entry stays allowed.
        val emailOnly = authOptions != null && !authOptions.phoneSignup
        // Examples: auth is null, so phone is allowed; phoneSignup is true, so phone is allowed;
        // phoneSignup is false, so only email is allowed.
        val phoneAllowed = !emailOnly
        // Any step value other than 1 or 2, including 0, shows the closing message.
        val step = viewModel.events.intValue
        if (step != 1) {
            if (step != 2) {
                impl.startReplaceGroup(-1163367661)
                // The closing message uses onBack both as the scaffold's back action and inside
                // its content block.
                authScaffold(
                    "\u015eifren de\u011fi\u015fti",
                    "Yeni \u015fifrenle giri\u015f yapabilirsin. G\u00fcvenli\u011fin i\u00e7in di\u011fer cihazlardaki oturumlar kapat\u0131ld\u0131.",
                    onBack,
                    ComposeCalls.rememberLambda(-1406411976, ScreenLambdas(8, onBack), impl),
                    impl,
                    ((dirty shl 3) and 0x380) or 0xc36,
                )
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-1163393094)
                // The SMS wording is used only when the request carries a phone number.
                val request = viewModel.selectedItem.value
                // The code step's content gets the view model to submit the code and new value,
                // and onBack to leave the flow.
                authScaffold(
                    "Yeni \u015fifre belirle",
                    if (request?.phone != null) {
                        "Hesap varsa kodu SMS ile g\u00f6nderdik. Kodu ve yeni \u015fifreni gir."
                    } else {
                        "Hesap varsa kodu g\u00f6nderdik. Gelen kutunu ve spam klas\u00f6r\u00fcn\u00fc kontrol et. Yeni kodu yar\u0131n isteyebilirsin."
                    },
                    onBack,
                    ComposeCalls.rememberLambda(1688250712, ResetCodeContent(viewModel, onBack), impl),
                    impl,
                    ((dirty shl 3) and 0x380) or 0xc06,
                )
                impl.endReplaceGroup()
            }
        } else {
            impl.startReplaceGroup(-1163415440)
            // The entry step's subtitle depends on emailOnly, and its content receives
            // phoneAllowed, so the input accepts a phone number only when allowed.
            authScaffold(
                "\u015eifremi unuttum",
                if (!emailOnly) {
                    "Hesab\u0131na ba\u011fl\u0131 e-posta ya da telefonu gir; s\u0131f\u0131rlama kodu g\u00f6nderelim."
                } else {
                    "Hesab\u0131na ba\u011fl\u0131 e-postay\u0131 gir; s\u0131f\u0131rlama kodu g\u00f6nderelim."
                },
                onBack,
                ComposeCalls.rememberLambda(1108973729, AuthScreenContent(0, viewModel, phoneAllowed), impl),
                impl,
                ((dirty shl 3) and 0x380) or 0xc06,
            )
            impl.endReplaceGroup()
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> forgotPasswordScreen(app, onBack, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Draws a draggable, clickable pill: a round avatar that shows an image or a fallback glyph, two
 * lines of text and a close icon. Tapping opens the room, the icon calls onClose, and drags are
 * reported to onMove while the offset positions the pill.
 */
fun miniRoomBubble(
    title: String,
    imageUrl: String?,
    onOpen: Function0<Unit>,
    onClose: Function0<Unit>,
    offset: Long,
    onMove: Function1<Any?, Any?>,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(-633340065)
    // Each of the seven parameters gets a 3-bit slot marking it the same or different, unless the
    // caller already set that slot in changed.
    var partialDirty = if ((changed and 6) == 0) (if (impl.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) partialDirty = partialDirty or (if (impl.changed(imageUrl)) 32 else 16)
    if ((changed and 0x180) == 0) partialDirty = partialDirty or (if (impl.changedInstance(onOpen)) 256 else 128)
    if ((changed and 0xc00) == 0) partialDirty = partialDirty or (if (impl.changedInstance(onClose)) 2048 else 1024)
    if ((changed and 0x6000) == 0) partialDirty = partialDirty or (if (impl.changed(offset)) 16384 else 8192)
    if ((0x30000 and changed) == 0) partialDirty = partialDirty or (if (impl.changedInstance(onMove)) 131072 else 65536)
    val dirty =
        if ((0x180000 and changed) == 0) partialDirty or (if (impl.changed(modifier)) 1048576 else 524288) else partialDirty
    // Skips only when every parameter is known to be unchanged and no forced recomposition is
    // pending.
    if ((dirty and 0x92493) == 599186 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        impl.startReplaceGroup(1706505831)
        // True only when the offset parameter is marked different, so a moved bubble gets a fresh
        // offset lambda.
        val offsetChanged = (dirty and 0xe000) == 16384
        var offsetValue = impl.rememberedValue()
        val empty = Composer.Empty
        if (offsetChanged || offsetValue === empty) {
            // The offset is read in the layout phase through a Density block and rounded per axis;
            // for example, (10.6, -3.2) becomes IntOffset(11, -3).
            offsetValue = { _: Density -> Offset(offset).round() }
            impl.updateRememberedValue(offsetValue)
        }
        val offsetProvider = offsetValue as Function1<Any?, Any?>
        impl.endReplaceGroup()
        val offsetModifier = modifier.offset(offsetProvider as Density.() -> IntOffset)
        impl.startReplaceGroup(1706508576)
        val moveChanged = (dirty and 0x70000) == 131072
        var dragValue = impl.rememberedValue()
        if (moveChanged || dragValue === empty) {
            // Each change is consumed so that parents do not also react to the drag, and each drag
            // delta is passed to onMove as an Offset.
            dragValue = PointerInputEventHandler { detectDragGestures { change, dragAmount -> change.consume(); onMove(dragAmount) } }
            impl.updateRememberedValue(dragValue)
        }
        val dragHandler = dragValue as PointerInputEventHandler
        impl.endReplaceGroup()
        // Clipping comes before the background and the click, so the brush and the touch target
        // follow the 26dp rounded shape.
        val bubbleModifier =
            (
                (
                    offsetModifier.pointerInput(Unit, dragHandler).clip(RoundedCornerShape(26f.dp))
                ).background(
                    PaletteTheme.getDiagonalBrush(),
                )
            ).clickable(
                onClick = onOpen,
            )
        val edge = 6f
        // Padding of 6dp on the start, top and bottom and 12dp on the end.
        val paddedModifier = bubbleModifier.padding(edge.dp, edge.dp, 12f.dp, edge.dp)
        val centerVertically = Alignment.CenterVertically
        // A row laid out from the start, with children centred vertically.
        val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, impl, 48)
        val rowKeyHash = impl.compositeKeyHashCode.hashCode()
        val rowLocals = impl.currentCompositionLocalMap
        val rowModifier = ComposeCalls.materializeModifier(impl, paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(impl).set(rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
            run { impl.updateRememberedValue(rowKeyHash); impl.apply(rowKeyHash, setCompositeKeyHash) }
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(impl).set(rowModifier, setModifier)
        val modifierCompanion = Modifier
        // A 38dp circle with a translucent black fill that shows behind the image or the fallback
        // glyph.
        val avatarModifier =
            (
                modifierCompanion.size(38f.dp).clip(CircleShape)
            ).background(
                Color.Black.copy(alpha = 0.25f),
                RectangleShape,
            )
        val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
        val boxKeyHash = impl.compositeKeyHashCode.hashCode()
        val boxLocals = impl.currentCompositionLocalMap
        val boxModifier = ComposeCalls.materializeModifier(impl, avatarModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            run { impl.updateRememberedValue(boxKeyHash); impl.apply(boxKeyHash, setCompositeKeyHash) }
        }
        Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)
        // A null or blank URL shows the fallback glyph in place of a network image.
        if (imageUrl != null && !imageUrl.isBlank()) {
            impl.startReplaceGroup(1469906162)
            val crop = ContentScale.Crop
            // The image fills the avatar circle and is cropped to it.
            asyncImage(
                imageUrl,
                null,
                Modifier.fillMaxSize(),
                crop,
                0.0f,
                impl,
                0x1801b0 or ((dirty shr 3) and 0xe),
                4024,
            )
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(1470063921)
            text(
                "\ud83c\udf99\ufe0f", null, 0L, 18.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 3078, 0, 131062,
            )
            impl.endReplaceGroup()
        }
        // Closes the avatar box; the row and column nodes are closed by the two later endNode
        // calls.
        impl.endNode()
        val gap = 8f
        ComposeCalls.spacer(impl, modifierCompanion.width(gap.dp))
        val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
        val columnKeyHash = impl.compositeKeyHashCode.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = ComposeCalls.materializeModifier(impl, modifierCompanion)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            run { impl.updateRememberedValue(columnKeyHash); impl.apply(columnKeyHash, setCompositeKeyHash) }
        }
        Updater<ComposeUiNode>(impl).set(columnModifier, setModifier)
        // White is kept as a packed long for both lines; the title line uses the same colour at
        // 85% alpha.
        val white = Color.White.value.toLong()
        val localTypography = ComposeCalls.localTypography()
        text(
            "Odaya d\u00f6n", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (impl.consume(localTypography) as Typography).labelLarge, impl, 390, 0, 65530,
        )
        text(
            title, null, Color(white.toULong()).copy(alpha = 0.85f).value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            (impl.consume(localTypography) as Typography).labelSmall, impl, (dirty and 0xe) or 0x180, 3072, 57338,
        )
        impl.endNode()
        ComposeCalls.spacer(impl, modifierCompanion.width(gap.dp))
        // An 18dp close icon with a content description; its click goes to onClose, not to the
        // bubble's onOpen.
        icon(
            Icons.Filled.Close,
            "Balonu kapat",
            (
                modifierCompanion.size(18f.dp)
            ).clickable(
                onClick = onClose,
            ),
            white,
            impl,
            3120,
            0,
        )
        // Closes the row opened at the start of this branch.
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> miniRoomBubble(title, imageUrl, onOpen, onClose, offset, onMove, modifier, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Loads a local image for url in the background, then decodes it once into a Drawable and hosts it
 * in an ImageView whose size scales with the loaded ratio. Until loading finishes, or if decoding
 * fails, only the empty sized box is shown.
 */
@JvmName("renderRemoteImage") // the name the Java callers use
fun animatedImage(
    url: String,
    size: Float,
    modifier: Modifier,
    autoplay: Boolean,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(277829789)
    var partialDirty = if ((changed and 6) == 0) (if (impl.changed(url)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) partialDirty = partialDirty or (if (impl.changed(size)) 32 else 16)
    if ((changed and 0x180) == 0) partialDirty = partialDirty or (if (impl.changed(modifier)) 256 else 128)
    val dirty =
        if ((changed and 0xc00) == 0) partialDirty or (if (impl.changed(autoplay)) 2048 else 1024) else partialDirty
    if ((dirty and 0x493) == 1170 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        val context = impl.consume(LocalContext)
        impl.startReplaceGroup(-763219113)
        // The loader is rebuilt when url is marked changed or the context instance changes.
        val loaderChanged = ((dirty and 0xe) == 4) or impl.changedInstance(context)
        var loaderValue = impl.rememberedValue()
        val empty = Composer.Empty
        if (loaderChanged || loaderValue === empty) {
            val load: suspend ProduceStateScope<CropInfo?>.() -> Unit = { ImageStateLoader(context, url).load(this) }
            loaderValue = load
            impl.updateRememberedValue(loaderValue)
        }
        val loader = loaderValue as Function2<Any?, Any?, Any?>
        impl.endReplaceGroup()
        // Starts as null and reloads whenever url changes, publishing the loaded file info when
        // ready.
        val loaded = ComposeCalls.produceState(null, url, loader, impl, ((dirty shl 3) and 0x70) or 6)
        // The outer box is size dp square; the image view inside sets its own size from the ratio.
        val sizedModifier = modifier.size(size.dp)
        val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
        val keyHash = impl.compositeKeyHashCode.hashCode()
        val locals = impl.currentCompositionLocalMap
        val boxModifier = ComposeCalls.materializeModifier(impl, sizedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != keyHash) {
            run { impl.updateRememberedValue(keyHash); impl.apply(keyHash, setCompositeKeyHash) }
        }
        Updater<ComposeUiNode>(impl).set(boxModifier, ComposeUiNode.SetModifier)
        impl.startReplaceGroup(-845183524)
        // The outer replace group is closed exactly once on each path: for a null image, for a
        // null drawable, or after the view is added.
        val image = loaded.value as CropInfo?
        if (image == null) {
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-304357713)
            val imageChanged = impl.changed(image)
            var drawableValue = impl.rememberedValue()
            // Decoding runs only when the loaded info changes, not on every recomposition.
            if (imageChanged || drawableValue === empty) {
                drawableValue =
                    runCatching {
                        // A file flagged valid is opened as an APNG. On API 28 and above, a file
                        // with the lowercase webp extension goes through ImageDecoder, which can
                        // return an animated drawable. Any other file is decoded as a static
                        // bitmap, giving null when decoding fails.
                        val animated = image.valid
                        val file = image.file
                        if (animated) {
                            APNGDrawable.fromFile(file.path)
                        } else if (Build.VERSION.SDK_INT >= 28 && file.extension == "webp") {
                            ImageDecoder.decodeDrawable(ImageDecoder.createSource(file))
                        } else {
                            val bitmap = BitmapFactory.decodeFile(file.path)
                            if (bitmap != null) BitmapDrawable(context.resources, bitmap) else null
                        }
                    }.getOrNull()
                impl.updateRememberedValue(drawableValue)
            }
            val drawable = drawableValue as Drawable?
            impl.endReplaceGroup()
            if (drawable == null) {
                impl.endReplaceGroup()
            } else {
                // The view is sized image.ratio times size. Example: a ratio of 1.5 at size 40 gives 60.
                val viewModifier = Modifier.requiredSize((image.ratio * size).dp)
                impl.startReplaceGroup(-304354543)
                var factoryValue = impl.rememberedValue()
                if (factoryValue === empty) {
                    // The factory and release lambdas take no inputs and are stored once each, in
                    // their own groups.
                    factoryValue = MomentLambda(11)
                    impl.updateRememberedValue(factoryValue)
                }
                val factory = factoryValue as Function1<Any?, Any?>
                var releaseValue = impl.run { endReplaceGroup(); startReplaceGroup(-304343347); rememberedValue() }
                if (releaseValue === empty) {
                    releaseValue = MomentLambda(12)
                    impl.updateRememberedValue(releaseValue)
                }
                val onRelease = releaseValue as Function1<Any?, Any?>
                impl.endReplaceGroup()
                impl.startReplaceGroup(-304351286)
                // The update lambda is rebuilt when the autoplay flag is marked changed or a new
                // drawable instance arrives.
                val updateChanged = ((dirty and 0x1c00) == 2048) or impl.changedInstance(drawable)
                var updateValue = impl.rememberedValue()
                if (updateChanged || updateValue === empty) {
                    updateValue = { view: ImageView -> view.ViewBindingEffect2(drawable, autoplay) }
                    impl.updateRememberedValue(updateValue)
                }
                val update = updateValue as Function1<Any?, Any?>
                impl.endReplaceGroup()
                ComposeCalls.androidView(factory, viewModifier, null, onRelease, update, impl, 3078, 4)
                impl.endReplaceGroup()
            }
        }
        impl.endNode()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> animatedImage(url, size, modifier, autoplay, c, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Shows one user's moment feed: a top bar, a paged list with many per-item actions, a snackbar for
 * view-model messages and a report dialog for the moment picked from the list. Feed data and
 * actions come from a MomentFeedViewModel kept per user id.
 */
@JvmName("renderMomentsScreen") // the name the Java callers use
fun userMomentsScreen(
    app: AppState,
    userId: Long,
    actions: AppNavigator,
    composer: Composer,
    changed: Int,
) {
    val impl = composer
    impl.startRestartGroup(1818908)
    var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(app)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (impl.changed(userId)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (impl.changedInstance(actions)) 256 else 128)
    if ((dirty and 0x93) == 146 && impl.skipping) {
        impl.skipToGroupEnd()
    } else {
        // Example: userId 42 gives "moments-user-42", so each profile gets its own view model in
        // the same store.
        val viewModelKey = "moments-user-$userId"
        impl.startReplaceGroup(-1765510007)
        // The initializer is rebuilt when userId is marked changed or app changes; it runs only if
        // no view model exists for the key yet.
        val initializerChanged = ((dirty and 0x70) == 32) or impl.changedInstance(app)
        var initializerValue = impl.rememberedValue()
        val empty = Composer.Empty
        if (initializerChanged || initializerValue === empty) {
            initializerValue = { _: CreationExtras -> MomentFeedViewModel(app, userId) }
            impl.updateRememberedValue(initializerValue)
        }
        val initializer = initializerValue as Function1<Any?, Any?>
        impl.endReplaceGroup()
        val owner =
            ComposeCalls.currentViewModelStoreOwner(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val viewModel =
            ComposeCalls.viewModel(
                MomentFeedViewModel::class,
                owner,
                viewModelKey,
                InitializerViewModelFactoryBuilder().apply { addInitializer(MomentFeedViewModel::class, initializer as CreationExtras.() -> MomentFeedViewModel) }.build(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
                impl,
            ) as MomentFeedViewModel
        val uiState = ComposeCalls.collectAsStateWithLifecycle(viewModel.feedState, impl, 0)
        val me = ComposeCalls.collectAsStateWithLifecycle(app.profileState, impl, 0)
        impl.startReplaceGroup(-1765504638)
        val snackbarValue = impl.rememberedValue()
        // The snackbar host is created once and then kept across recompositions.
        val snackbarHost = (if (snackbarValue === empty) SnackbarHostState().also { impl.updateRememberedValue(it) } else snackbarValue) as SnackbarHostState
        var selectedValue = impl.run { endReplaceGroup(); startReplaceGroup(-1765502897); rememberedValue() }
        if (selectedValue === empty) {
            // Null means no moment is selected, so no report dialog shows.
            selectedValue = mutableStateOf<MomentDto?>(null)
            impl.updateRememberedValue(selectedValue)
        }
        val selectedMoment = selectedValue as MutableState<MomentDto?>
        impl.endReplaceGroup()
        val momentCallback = composableValue(impl) { rememberOpenAction(app) }
        val message = (uiState.value as FeedState).message
        impl.startReplaceGroup(-1765496684)
        val consumeChanged = impl.changedInstance(viewModel)
        var consumeValue = impl.rememberedValue()
        if (consumeChanged || consumeValue === empty) {
            consumeValue = viewModel::consumeMessage
            impl.updateRememberedValue(consumeValue)
        }
        val consumeMessage = consumeValue as KFunction<*>
        impl.endReplaceGroup()
        // Shows the current feed message and, through the bound consumeMessage reference, lets the
        // view model clear it once shown.
        invokeComposable(impl) { MessageSnackbar(message, snackbarHost, consumeMessage as () -> Unit) }
        impl.startReplaceGroup(-1765495240)
        val launchChanged = impl.changedInstance(viewModel)
        var launchValue = impl.rememberedValue()
        if (launchChanged || launchValue === empty) {
            // A new coroutine lambda is stored only when the view model instance changes; it is
            // launched with Unit as its key.
            launchValue = PendingTimeCoroutine(viewModel, null)
            impl.updateRememberedValue(launchValue)
        }
        val launchEffect = launchValue as Function2<Any?, Any?, Any?>
        impl.endReplaceGroup()
        ComposeCalls.launchedEffect(impl, launchEffect, Unit)
        val modifierCompanion = Modifier
        val fillMaxSize = Modifier.fillMaxSize()
        // The transition brush is painted first and the gradient is drawn over it.
        val background =
            (
                fillMaxSize.background(PaletteTheme.transitionBrush)
            ).background(
                buildGradientBrush(),
            )
        val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
        val boxKeyHash = impl.compositeKeyHashCode.hashCode()
        val boxLocals = impl.currentCompositionLocalMap
        val boxModifier = ComposeCalls.materializeModifier(impl, background)
        val nodeFactory = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(impl).set(boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(impl).set(boxLocals, setLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
            run { impl.updateRememberedValue(boxKeyHash); impl.apply(boxKeyHash, setCompositeKeyHash) }
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(impl).set(boxModifier, setModifier)
        val boxScope = BoxScopeInstance
        val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, impl, 0)
        val columnKeyHash = impl.compositeKeyHashCode.hashCode()
        val columnLocals = impl.currentCompositionLocalMap
        val columnModifier = ComposeCalls.materializeModifier(impl, fillMaxSize)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(columnLocals, setLocals)
        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
            run { impl.updateRememberedValue(columnKeyHash); impl.apply(columnKeyHash, setCompositeKeyHash) }
        }
        Updater<ComposeUiNode>(impl).set(columnModifier, setModifier)
        val meDto = me.value
        // The first title is used when the signed-in profile's id equals userId, the second
        // otherwise, including while the profile is still null.
        val title = if (meDto != null && meDto.id == userId) "Anlar\u0131m" else "Anlar"
        impl.startReplaceGroup(1087505005)
        val backChanged = impl.changedInstance(actions)
        var backValue = impl.rememberedValue()
        if (backChanged || backValue === empty) {
            val back = actions::goBack
            impl.updateRememberedValue(back)
            backValue = back
        }
        val backRef = backValue as KFunction<*>
        impl.endReplaceGroup()
        invokeComposable(impl) { TopBar(title, backRef as () -> Unit) }
        val moments = (uiState.value as FeedState).items
        // More pages exist while nextBeforeId is non-null.
        val hasMore = (uiState.value as FeedState).nextBeforeId != null
        impl.startReplaceGroup(1087512360)
        val moreChanged = impl.changedInstance(viewModel)
        var moreValue = impl.rememberedValue()
        if (moreChanged || moreValue === empty) {
            moreValue = viewModel::loadMore
            impl.updateRememberedValue(moreValue)
        }
        val moreRef = moreValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087513486)
        val likeChanged = impl.changedInstance(viewModel)
        var likeValue = impl.rememberedValue()
        if (likeChanged || likeValue === empty) {
            likeValue =
                viewModel::toggleLike
            impl.updateRememberedValue(likeValue)
        }
        val likeRef = likeValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087517297)
        val openUserChanged = impl.changedInstance(actions)
        var openUserValue = impl.rememberedValue()
        if (openUserChanged || openUserValue === empty) {
            val openUser = actions::openUser
            impl.updateRememberedValue(openUser)
            openUserValue = openUser
        }
        val openUserRef = openUserValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087518762)
        val deleteChanged = impl.changedInstance(viewModel)
        var deleteValue = impl.rememberedValue()
        if (deleteChanged || deleteValue === empty) {
            deleteValue =
                viewModel::delete
            impl.updateRememberedValue(deleteValue)
        }
        val deleteRef = deleteValue as KFunction<*>
        impl.endReplaceGroup()
        val listModifier = modifierCompanion.navigationBarsPadding()
        // Both permission flags are re-read from the view model on every recomposition.
        val primaryFlag = viewModel.canModerate()
        val secondaryFlag = viewModel.canManage()
        impl.startReplaceGroup(1087528330)
        val unlockChanged = impl.changedInstance(viewModel)
        var unlockValue = impl.rememberedValue()
        if (unlockChanged || unlockValue === empty) {
            unlockValue =
                viewModel::unlock
            impl.updateRememberedValue(unlockValue)
        }
        val unlockRef = unlockValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087533556)
        val shareChanged = impl.changedInstance(viewModel)
        var shareValue = impl.rememberedValue()
        if (shareChanged || shareValue === empty) {
            shareValue =
                viewModel::shareToFollowers
            impl.updateRememberedValue(shareValue)
        }
        val shareRef = shareValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087535279)
        val staffRemoveChanged = impl.changedInstance(viewModel)
        var staffRemoveValue = impl.rememberedValue()
        if (staffRemoveChanged || staffRemoveValue === empty) {
            staffRemoveValue =
                viewModel::staffRemove
            impl.updateRememberedValue(staffRemoveValue)
        }
        val staffRemoveRef = staffRemoveValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087536583)
        val banChanged = impl.changedInstance(viewModel)
        var banValue = impl.rememberedValue()
        if (banChanged || banValue === empty) {
            banValue =
                viewModel::ban
            impl.updateRememberedValue(banValue)
        }
        val banRef = banValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087540757)
        val rechargeChanged = impl.changedInstance(actions)
        var rechargeValue = impl.rememberedValue()
        if (rechargeChanged || rechargeValue === empty) {
            val openRecharge = actions::openRecharge
            impl.updateRememberedValue(openRecharge)
            rechargeValue = openRecharge
        }
        val rechargeRef = rechargeValue as KFunction<*>
        impl.endReplaceGroup()
        impl.startReplaceGroup(1087544880)
        val followChanged = impl.changedInstance(viewModel)
        var followValue = impl.rememberedValue()
        if (followChanged || followValue === empty) {
            followValue =
                viewModel::toggleFollow
            impl.updateRememberedValue(followValue)
        }
        val followRef = followValue as KFunction<*>
        impl.endReplaceGroup()
        // Each bound method reference is stored in its own group, rebuilt only when its receiver
        // changes, and then cast to the function type momentList expects.
        val onMore = moreRef as Function0<Unit>
        val onToggleLike = likeRef as (MomentDto) -> Unit
        impl.startReplaceGroup(1087514835)
        val momentActionChanged = impl.changedInstance(viewModel) or impl.changedInstance(actions)
        var momentActionValue = impl.rememberedValue()
        if (momentActionChanged || momentActionValue === empty) {
            // Binds a click handler made from the view model and the navigator; it is rebuilt when
            // either instance changes.
            momentActionValue = MomentClickHandler(viewModel, actions)::invoke
            impl.updateRememberedValue(momentActionValue)
        }
        val onMomentAction = momentActionValue as (MomentDto) -> Unit
        impl.endReplaceGroup()
        val onOpenUser = openUserRef as (Long) -> Unit
        val onDelete = deleteRef as (MomentDto) -> Unit
        impl.startReplaceGroup(1087520018)
        var selectValue = impl.rememberedValue()
        if (selectValue === empty) {
            // Picking a moment stores it in the selection state, which opens the report dialog
            // below on the next composition.
            selectValue = { moment: MomentDto -> selectedMoment.value = moment }
            impl.updateRememberedValue(selectValue)
        }
        val onSelectMoment = selectValue as (MomentDto) -> Unit
        impl.endReplaceGroup()
        // The empty-state text is passed as the third argument for when there are no moments;
        // hasMore controls whether onMore is offered.
        invokeComposable(impl) { momentList(
            moments, hasMore, "Hen\u00fcz an yok", null, onMore, onToggleLike, onMomentAction, onOpenUser, onDelete,
            onSelectMoment, listModifier, primaryFlag, secondaryFlag, unlockRef as (MomentDto) -> Unit, momentCallback,
            staffRemoveRef as (MomentDto) -> Unit, banRef as (MomentDto, Int?, String?) -> Unit, shareRef as (MomentDto) -> Unit, rechargeRef as () -> Unit,
            followRef as (MomentDto) -> Unit,
        ) }
        impl.endNode()
        // The snackbar host sits at the bottom centre of the outer box, above the navigation bar.
        ComposeCalls.snackbarHost(snackbarHost, with(boxScope) { modifierCompanion.align(Alignment.BottomCenter) }.navigationBarsPadding(), null, impl, 6)
        // Closes the outer box; the dialog below is emitted after it.
        impl.endNode()
        val selected = selectedMoment.value
        if (selected != null) {
            impl.startReplaceGroup(-442966347)
            var dismissValue = impl.rememberedValue()
            if (dismissValue === empty) {
                // Dismissing clears the selection, which removes the dialog.
                dismissValue = { selectedMoment.value = null }
                impl.updateRememberedValue(dismissValue)
            }
            val onDismiss = dismissValue as Function0<Unit>
            impl.endReplaceGroup()
            impl.startReplaceGroup(-442965259)
            val sheetChanged = impl.changedInstance(viewModel) or impl.changed(selected)
            var sheetActionValue = impl.rememberedValue()
            if (sheetChanged || sheetActionValue === empty) {
                // The report handler gets the view model, the chosen moment and the selection
                // state; it is rebuilt when the view model or the moment changes.
                sheetActionValue = MomentReportHandler(viewModel, selected, selectedMoment)::invoke
                impl.updateRememberedValue(sheetActionValue)
            }
            val onSheetAction = sheetActionValue as Function1<Any?, Any?>
            impl.endReplaceGroup()
            invokeComposable(impl) { ReportDialog(onDismiss, onSheetAction as (String) -> Unit) }
        }
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> userMomentsScreen(app, userId, actions, c, updateChangedFlags(changed or 1)) }
    }
}

fun checkHyphenAt(index: Int, value: String) {
    // An index outside the string throws StringIndexOutOfBoundsException from the indexing before
    // this check is reached.
    if (value[index] != '-') {
        throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
    }
}

// Writes [count] bytes of [value] as hex digit pairs ending at offset + count * 2, lowest byte last.
fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, count: Int) {
    var remaining = value
    // dest needs at least offset + count * 2 bytes. Example: value 0x1A2B with count 2 and offset
    // 0 writes '1', 'a', '2', 'b' into dest[0..3].
    var position = count * 2 + offset
    for (index in 0 until count) {
        // Each table entry holds two hex chars in one int: the low byte is the second digit and
        // the next byte is the first.
        val digits = BYTE_TO_LOWER_CASE_HEX_DIGITS[(0xffL and remaining).toInt()]
        dest[position - 1] = digits.toByte()
        position -= 2
        dest[position] = (digits shr 8).toByte()
        remaining = remaining shr 8
    }
}

// Opens the tab or room a showcase card points to, falling back to [defaultTarget].
suspend fun openVitrinSection(
    app: AppState,
    actions: AppNavigator,
    cardKey: String,
    defaultTarget: String?,
) {
    // A failed request gives a null showcase, so the card lookup yields null and defaultTarget is
    // used.
    val vitrin = ApiErrors.executeRequest { app.api.vitrin() }.getOrNull()
    // An unknown card key also yields null here.
    val appearance: VitrinGorunumDto? =
        when (cardKey) {
            "kart1" -> vitrin?.card1
            "kart2" -> vitrin?.card2
            "kart3" -> vitrin?.card3
            "kart4" -> vitrin?.card4
            "devam" -> vitrin?.continueCard
            else -> null
        }
    var target = defaultTarget
    if (appearance != null) {
        var customTarget: String? = appearance.mode
        if (customTarget != null) {
            // A blank mode or "varsayilan" does not override the default target.
            if (customTarget.isBlank() || customTarget == "varsayilan") {
                customTarget = null
            }
            if (customTarget != null) {
                target = customTarget
            }
        }
    }
    // Stores the tab index on app.retryCount and then opens the main screen, so the main screen
    // can read the tab to show.
    val selectTab = { tab: Int -> app.retryCount = tab; actions.openMain() }
    // With no target at all, the call ends in actions.openMain().
    if (target == null) {
        actions.openMain()
        return
    }
    when (target) {
        "durumlar" -> {
            selectTab.invoke(2)
            return
        }
        "mesajlar" -> {
            selectTab.invoke(3)
            return
        }
        "ben" -> {
            selectTab.invoke(4)
            return
        }
        "oda" -> {
            val room = appearance?.room
            // A nested room's id wins over the bare roomId field; with neither present, only tab 1
            // is selected.
            val roomId: Long? = if (room != null) room.id else appearance?.roomId
            selectTab.invoke(1)
            if (roomId != null) {
                actions.openRoom(roomId)
            }
            return
        }
        "land", "lobi" -> Unit
        "canli" -> {
            selectTab.invoke(1)
            return
        }
        "dunya" -> {
            selectTab.invoke(0)
            return
        }
        else -> {
            actions.openMain()
            return
        }
    }
    // Only "land" and "lobi" reach this point. Each uses a cached room id, loading it from the
    // network only when its cache is empty.
    var meydan: MeydanDto? = null
    if ((target == "land" && app.lastRoomId == null) || (target == "lobi" && app.lastSyncTime == null)) {
        // A failed load leaves meydan null, so the caches stay as they are and only tab 1 opens.
        meydan = ApiErrors.executeRequest { LoadMeydanCoroutine(app) }.getOrNull() as MeydanDto?
    }
    if (meydan != null) {
        val landRoomId = meydan.landRoomId
        if (landRoomId != null) {
            app.lastRoomId = landRoomId
        }
    }
    if (meydan != null) {
        val lobbyRoomId = meydan.roomId
        if (lobbyRoomId != null) {
            app.lastSyncTime = lobbyRoomId
        }
    }
    // Example: target "lobi" with nothing cached loads meydan, stores its roomId in
    // app.lastSyncTime, selects tab 1 and opens that room.
    val roomId = if (target == "land") app.lastRoomId else app.lastSyncTime
    selectTab.invoke(1)
    if (roomId != null) {
        actions.openRoom(roomId)
    }
}

/**
 * With start < end and not reversed, a value at or after start gives value - start, a smaller
 * value below the span length is returned as is, and anything else gives 0. Example with start 10,
 * end 20: 15 gives 5, 3 gives 3. Reversed mode tries the same two tests in the opposite order and
 * falls back to end - start. When start >= end, reversed gives 0 and otherwise end - start.
 */
fun resolveOffset(value: Int, start: Int, end: Int, reversed: Boolean): Int {
    if (start < end) {
        if (if (!reversed) start <= value else end - start > value) {
            return if (reversed) value else value - start
        }
        if (if (reversed) start <= value else end - start > value) {
            return if (!reversed) value else value - start
        }
        if (!reversed) {
            return 0
        }
    } else if (reversed) {
        return 0
    }
    return end - start
}

fun borderWithColor(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier {
    // The long is treated as a packed Compose color and wrapped in a SolidColor brush.
    return borderWithBrush(modifier, width, SolidColor(Color(color.toULong())), shape)
}

fun borderWithBrush(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier {
    // width is in dp units.
    return modifier.border(width.dp, brush, shape)
}

@JvmName("isAnimatedImageUrl") // the name the Java callers use
fun isRemoteAssetUrl(url: String?): Boolean {
    return url != null && url.startsWith("http") &&
        (
            url.endsWith(".svga", ignoreCase = true) ||
                url.endsWith(".png", ignoreCase = true) ||
                url.endsWith(".webp", ignoreCase = true)
        )
}

fun checkRadix(radix: Int) {
    // Accepts radixes 2 to 36 inclusive; 1 and 37 throw.
    if (2 > radix || radix >= 37) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
}

/**
 * Adds a composable destination for route to builder, with arguments unless bit 2 of defaults
 * marks them as defaulted. All transition hooks are set to null.
 */
fun addComposableDestination(
    builder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    content: ComposableLambda,
    defaults: Int,
) {
    // When bit 2 is clear, arguments must be non-null, because the cast in the loop below does not
    // accept null.
    val usedArguments = if ((defaults and 2) != 0) emptyList() else arguments
    val navigatorProvider = builder.provider
    // Looks up the ComposeNavigator already registered with the graph's provider, so the
    // destination is drawn by the compose host.
    val navigator = navigatorProvider.getNavigator(ComposeNavigator::class.java)
    @Suppress("UNCHECKED_CAST")
    val destination = ComposeNavigatorDestinationBuilder(navigator, route, composableAs<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>(content))
    for (argument in usedArguments as List<NamedNavArgument>) {
        destination.argument(argument.name, argument.argument)
    }
    // With null transitions the destination adds no animations of its own; the host's transitions
    // apply.
    destination.enterTransition = null
    destination.exitTransition = null
    destination.popEnterTransition = null
    destination.popExitTransition = null
    destination.sizeTransform = null
    builder.destination(destination)
}

/**
 * On API 28 and above the platform creates an async handler directly. Below that, the
 * three-argument constructor is called by reflection with async set to true, and a plain handler
 * is the fallback.
 */
fun createAsyncHandler(looper: Looper): Handler {
    if (Build.VERSION.SDK_INT >= 28) {
        return Handler.createAsync(looper)
    }
    try {
        return Handler::class.java
            .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
            .newInstance(looper, null, true)
    } catch (exception: InvocationTargetException) {
        // An exception thrown inside the constructor is rethrown unwrapped when it is unchecked,
        // and wrapped in RuntimeException otherwise.
        val cause = exception.cause
        if (cause is RuntimeException) {
            throw cause
        }
        if (cause is Error) {
            throw cause
        }
        throw RuntimeException(cause)
    } catch (exception: ReflectiveOperationException) {
        // Any other reflection failure is logged and falls back to a plain handler for the looper,
        // which posts without the async flag.
        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", exception)
        return Handler(looper)
    }
}

/**
 * A size of 0 means the field is null and the position is left where it is. Otherwise the position
 * is set to start + size after reading, however many bytes the read consumed.
 */
fun Parcel.readBundleField(header: Int): Bundle? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val bundle = readBundle()
    setDataPosition(start + size)
    return bundle
}

/**
 * Same skip rule as the Bundle reader: a size of 0 gives null, and otherwise the position moves to
 * the declared end of the field.
 */
fun Parcel.readByteArrayField(header: Int): ByteArray? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val bytes = createByteArray()
    setDataPosition(start + size)
    return bytes
}

/**
 * The creator reads from the current position; afterwards the declared size, not the creator's own
 * read, decides where reading resumes.
 */
fun Parcel.readParcelableField(header: Int, creator: Parcelable.Creator<*>): Parcelable? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(this) as Parcelable
    setDataPosition(start + size)
    return parcelable
}

/**
 * A size of 0 gives null. A non-empty field is read as a string, and the position then moves to
 * the field's declared end.
 */
fun Parcel.readStringField(header: Int): String? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val value = readString()
    setDataPosition(start + size)
    return value
}

/**
 * The array is built with the given creator, and the position then jumps to the declared end of
 * the field.
 */
fun <T> Parcel.readTypedArrayField(header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val values = createTypedArray(creator)
    setDataPosition(start + size)
    return values
}

/**
 * Follows the same pattern, building an ArrayList with the given creator and resuming at the
 * declared end.
 */
fun <T> Parcel.readTypedListField(header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size = readFieldSize(header)
    val start = dataPosition()
    if (size == 0) {
        return null
    }
    val list = createTypedArrayList(creator)
    setDataPosition(start + size)
    return list
}

/**
 * Pass the end returned by readObjectHeader. Any difference, short or long, throws ParseException.
 */
fun Parcel.enforceFullyRead(end: Int) {
    if (dataPosition() != end) {
        throw SafeParcelReader.ParseException("Overread allowed size end=$end", this)
    }
}
