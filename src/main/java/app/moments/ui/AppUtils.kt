@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.moments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.text.font.FontWeight
import app.login.invokeComposable
import app.notifications.AppUiComponents
import app.ui.ActionRow
import effects.SnackbarMessageEffect
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.notifications.DisplayText
import kotlinx.coroutines.channels.BufferOverflow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.ComposeUiNode
import app.login.ComposeCalls
import account.ContextAction
import account.MessageEffect
import account.NoticeEffect
import account.ProfileLoadEffect
import account.ProfileNotice
import account.ProfilePalette
import account.ProfileSheetContent
import account.ProfileTile
import account.ProfileUiState
import account.ProfileViewModel
import account.SessionEffect
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.view.Window
import androidx.compose.ui.platform.LocalContext
import chat.CancelButton
import chat.ItemRestarter
import chat.OpenStoreAction
import chat.SendBroadcastButton
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.FamilyMessageDto
import com.pelvalin.app.data.net.MeDto
import common.GuardedDismiss
import composables.CardRestarter
import composables.FamilyListContent
import composables.ScreenRestarter
import composables.ViewModelCreator
import dialogs.DialogRestarter
import dialogs.LeaveFamilyAction
import dialogs.SaveDescriptionButton
import dialogs.TextSlot
import dialogs.TileRestarter
import families.BroadcastForm
import families.DialogDismissButton
import families.FamilyComposables
import families.FamilyCreateForm
import families.FamilyCreateHandler
import families.FamilyDetailContent
import families.FamilyDetailLoadEffect
import app.family.FamilyState
import app.family.FamilyMessageViewModel
import families.FamilyListLoadEffect
import families.FamilyListUiState
import families.FamilyListViewModel
import families.LogoutConfirm
import families.MemberActions
import families.MemberDialogTitle
import families.UserPicker
import app.social.ViewModelInitializer
import games.OkeyClick
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import live.RoomSession
import members.CloseDialog
import app.nav.AppNavigator
import okey.BadgeRestarter
import okey.OkeyController
import okey.OkeyStateEffect
import app.okey.OkeyUiState
import okey.OkeyViewModel
import okey.PayPicker
import profile.ProfileView
import routes.RouteRestarter
import rooms.CreateFamilyButton
import rooms.DismissButton
import rooms.LabelRestarter
import rooms.MessageClick
import rooms.OkeyRestarter
import rooms.RowRestarter
import s0.E_2
import settings.StateToggle
import app.palette.PaletteTheme
import toggles.StateReset
import widgets.OkeyDialogContent
import widgets.PickResultHandler
import widgets.PickerLauncher
import widgets.Widgets

abstract class AppUtils {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    abstract fun createFromFontFamily(context: Context, entry: q1.e_2, resources: Resources, style: Int): Typeface?

    abstract fun createFromFonts(context: Context, fonts: Array<v1.g_2>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // The base version always throws, so only an override can serve this call.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourceFile(context: Context, c: Resources, l: Int, m: String, i: Int): Typeface? {
        // With no scratch file available, the method returns null without attempting a font.
        val file = g5.s_2.D(context) ?: return null
        // The scratch file is deleted on every path, including success. A failed copy or a
        // RuntimeException from the platform returns null instead of throwing.
        return try { if (!g5.s_2.x(file, c, l)) null else Typeface.createFromFile(file.path) } catch (e: RuntimeException) { null } finally { file.delete() }
    }

    open fun findBestFont(fonts: Array<v1.g_2>, style: Int): v1.g_2? {
        d2.z_2(17)
        // Style bit 1 selects weight 700 instead of 400, and bit 2 asks for italic, matching
        // Typeface.BOLD and Typeface.ITALIC.
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var best: v1.g_2? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            // The weight gap counts double and an italic mismatch adds 1, so a single point of
            // weight difference (score 2) outweighs a wrong slant (score 1). For a target of 700
            // upright, a 700 italic font scores 1 and a 600 upright font scores 200.
            val score = Math.abs(font.c - targetWeight) * 2 + if (font.d == targetItalic) 0 else 1
            // The strict comparison keeps the first of equally scored fonts. An empty array
            // returns null.
            if (best == null || bestScore > score) { best = font; bestScore = score }
        }
        return best
    }

    companion object {
        @JvmField
        @Volatile
        var isReady: Boolean = false

        private const val SUPPORT_PARENT: String = "android.support.PARENT_ACTIVITY"

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            val activityInfo = context.packageManager.getActivityInfo(componentName, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
            val parentActivityName = activityInfo.parentActivityName
            // The parent declared on the activity itself wins. The support meta-data key is read
            // only when that is absent, and a missing bundle or key returns null.
            if (parentActivityName != null) return parentActivityName
            val metaData = activityInfo.metaData ?: return null
            val parentActivity = metaData.getString(SUPPORT_PARENT) ?: return null
            // A name starting with '.' is relative to this app's package, so ".Main" becomes
            // packageName + ".Main". Any other value is taken as a full class name.
            return if (parentActivity[0] == '.') context.packageName + parentActivity else parentActivity
        }

        @JvmStatic
        fun isForeignContentUri(context: Context, uri: Uri): Boolean { if (uri.scheme != "content") { return false } else { val authority = uri.authority ?: return false; return !n7.v_2.W(authority, context.packageName, false) } }

        @JvmStatic
        fun isOkeyOverlayVisible(okey: OkeyController, composer: Composer): Boolean {
            // The visibility rule must stay the same as the active test in OkeyHost: the
            // controller's visible flag and isJoined() must both be true.
            val comp = composer
            comp.startReplaceGroup(1380488316)
            val uiState = ComposeCalls.collectAsState(okey.viewModel.uiState, comp)
            val visible = (okey.visible.value as Boolean) && (uiState.value as OkeyUiState).isJoined()
            comp.endReplaceGroup()
            return visible
        }

        @JvmStatic
        fun rememberMediaPicker(onPicked: (Uri) -> Unit, composer: Composer, changed: Int): () -> Unit {
            val comp = composer
            comp.startReplaceGroup(-1517243523)
            val context = comp.consume(LocalContext) as Context
            val onPickedState = ComposeCalls.rememberUpdatedState(onPicked, comp)
            val firstContract = S1.F_2(5)
            comp.startReplaceGroup(-1431840349)
            // The callbacks capture onPickedState, not onPicked, and are rebuilt only when the
            // context or that wrapper changes.
            val firstChanged = comp.changedInstance(context) or comp.changed(onPickedState)
            var firstCallback = comp.rememberedValue()
            val empty = Composer.Empty
            if (firstChanged || firstCallback === empty) { firstCallback = PickResultHandler(context, onPickedState, 0); comp.updateRememberedValue(firstCallback) }
            comp.endReplaceGroup()
            val firstLauncher = L4.b_2.H(firstContract, firstCallback as (Any?) -> Unit, comp)
            val secondContract = S1.F_2(1)
            comp.startReplaceGroup(-1431834845)
            val secondChanged = comp.changedInstance(context) or comp.changed(onPickedState)
            var secondCallback = comp.rememberedValue()
            if (secondChanged || secondCallback === empty) { secondCallback = PickResultHandler(context, onPickedState, 1); comp.updateRememberedValue(secondCallback) }
            comp.endReplaceGroup()
            val secondLauncher = L4.b_2.H(secondContract, secondCallback as (Any?) -> Unit, comp)
            comp.startReplaceGroup(-1431830829)
            val launchChanged = comp.changed(secondLauncher) or comp.changed(firstLauncher)
            var launch = comp.rememberedValue()
            // Both launchers are created on every pass in a fixed order. The launch lambda is
            // rebuilt whenever either launcher instance changes, and the 0 passed here pairs with
            // handler modes 0 and 1.
            if (launchChanged || launch === empty) { launch = PickerLauncher(secondLauncher, firstLauncher, 0); comp.updateRememberedValue(launch) }
            comp.endReplaceGroup()
            comp.endReplaceGroup()
            return launch as () -> Unit
        }

        @JvmStatic
        fun rememberDocumentPicker(onPicked: (Uri) -> Unit, composer: Composer): () -> Unit {
            val comp = composer
            comp.startReplaceGroup(-15251410)
            val context = comp.consume(LocalContext) as Context
            val onPickedState = ComposeCalls.rememberUpdatedState(onPicked, comp)
            val firstContract = S1.F_2(5)
            comp.startReplaceGroup(687211194)
            val firstChanged = comp.changedInstance(context) or comp.changed(onPickedState)
            var firstCallback = comp.rememberedValue()
            val empty = Composer.Empty
            if (firstChanged || firstCallback === empty) { firstCallback = PickResultHandler(context, onPickedState, 2); comp.updateRememberedValue(firstCallback) }
            comp.endReplaceGroup()
            val firstLauncher = L4.b_2.H(firstContract, firstCallback as (Any?) -> Unit, comp)
            val secondContract = S1.F_2(2)
            comp.startReplaceGroup(687216698)
            val secondChanged = comp.changedInstance(context) or comp.changed(onPickedState)
            var secondCallback = comp.rememberedValue()
            if (secondChanged || secondCallback === empty) { secondCallback = PickResultHandler(context, onPickedState, 3); comp.updateRememberedValue(secondCallback) }
            comp.endReplaceGroup()
            val secondLauncher = L4.b_2.H(secondContract, secondCallback as (Any?) -> Unit, comp)
            comp.startReplaceGroup(687220623)
            val launchChanged = comp.changed(secondLauncher) or comp.changed(firstLauncher)
            var launch = comp.rememberedValue()
            // This mirrors the media picker with contract 2, handler modes 2 and 3, and launcher
            // mode 1. Each mode must stay paired with its contract.
            if (launchChanged || launch === empty) { launch = PickerLauncher(secondLauncher, firstLauncher, 1); comp.updateRememberedValue(launch) }
            comp.endReplaceGroup()
            comp.endReplaceGroup()
            return launch as () -> Unit
        }

        @JvmStatic
        fun rememberOkeyController(session: AppState, tableId: Long, composer: Composer, changed: Int): OkeyController {
            val comp = composer
            comp.startReplaceGroup(1650953875)
            // The key ties one view model to one table, for example "okey-42". A different tableId
            // gets a fresh OkeyViewModel in the same owner.
            val key = "okey-$tableId"
            comp.startReplaceGroup(-1308260581)
            val sessionChanged = comp.changedInstance(session)
            // TableId's slot is bits 4-6. With slot bits 0x20 the first test gives 0x20 xor 0x30 =
            // 16, not above 32, and (0x20 and 0x30) == 32 makes it true without asking. With 0x10
            // both tests fail, so tableId counts as unchanged. With 0 the xor gives 48, so
            // e(tableId) decides. The session check is joined with a non-short-circuit or.
            val factoryChanged = ((((changed and 0x70) xor 0x30) > 32 && comp.changed(tableId)) || (changed and 0x30) == 32) or sessionChanged
            var factorySlot = comp.rememberedValue()
            val empty = Composer.Empty
            if (factoryChanged || factorySlot === empty) { factorySlot = ViewModelCreator(session, tableId, 8); comp.updateRememberedValue(factorySlot) }
            comp.endReplaceGroup()
            // This throws when no view model store owner can be found, instead of creating a view
            // model with no owner.
            val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModel = ComposeCalls.viewModel(OkeyViewModel::class, owner, key,
                InitializerViewModelFactoryBuilder().apply { addInitializer(OkeyViewModel::class, factorySlot as CreationExtras.() -> OkeyViewModel) }.build(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as OkeyViewModel
            comp.startReplaceGroup(-1308259047)
            val viewModelChanged = comp.changed(viewModel)
            var controllerSlot = comp.rememberedValue()
            // The controller is rebuilt only when the view model instance changes, so the same
            // OkeyController is returned for as long as the key resolves to the same view model.
            if (viewModelChanged || controllerSlot === empty) { controllerSlot = OkeyController(viewModel); comp.updateRememberedValue(controllerSlot) }
            comp.endReplaceGroup()
            comp.endReplaceGroup()
            return controllerSlot as OkeyController
        }

        @JvmStatic
        fun roleLabel(role: String?): String = when (role) {
            "owner" -> "Reis"
            "elder" -> "Asistan"
            "member" -> "\u00dcye"
            else -> ""
        }

        // Converts both packed int halves to the raw bits of their float values.
        @JvmStatic
        fun toFloatBits(v: Long): Long {
            val high = java.lang.Float.floatToRawIntBits((v shr 32).toInt().toFloat()).toLong()
            // The mask keeps the sign extension of a negative float's bits out of the upper half.
            // 1.0f gives 0x3F800000, so (2, 1) packs to 0x400000003F800000. Ints above 2^24 lose
            // precision when turned into float; 16777217 becomes 16777216.0f.
            val low = java.lang.Float.floatToRawIntBits((v and 0xFFFFFFFFL).toInt().toFloat()).toLong() and 0xFFFFFFFFL
            return low or (high shl 32)
        }

        @JvmStatic
        fun CreateFamilyDialog(busy: Boolean, onDismiss: () -> Unit, onCreate: (String, String, String, String) -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(467483933)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(busy)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(onDismiss)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(onCreate)) 256 else 128)
            // The body is skipped only when each parameter's slot holds its check's false value
            // (2, 16 and 128) and bit 0 is clear. 0x93 keeps bits 0, 1, 4 and 7, and 146 has bits
            // 1, 4 and 7 set. Only then is D() asked, and V() runs instead of the body.
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startReplaceGroup(-149582791)
                var nameSlot = comp.rememberedValue()
                val empty = Composer.Empty
                // The name, tag and description slots are filled only when empty and have no keys,
                // so typed text survives later passes while the dialog stays shown.
                if (nameSlot === empty) { nameSlot = mutableStateOf(""); comp.updateRememberedValue(nameSlot) }
                val name = nameSlot as MutableState<String>
                var tagSlot = comp.run { endReplaceGroup(); startReplaceGroup(-149581287); rememberedValue() }
                if (tagSlot === empty) { tagSlot = mutableStateOf(""); comp.updateRememberedValue(tagSlot) }
                val tag = tagSlot as MutableState<String>
                var descriptionSlot = comp.run { endReplaceGroup(); startReplaceGroup(-149579687); rememberedValue() }
                if (descriptionSlot === empty) { descriptionSlot = mutableStateOf(""); comp.updateRememberedValue(descriptionSlot) }
                val description = descriptionSlot as MutableState<String>
                var codeSlot = comp.run { endReplaceGroup(); startReplaceGroup(-149578225); rememberedValue() }
                // The code is produced once when its slot is empty and is then reused, so it does
                // not change while the dialog stays open.
                if (codeSlot === empty) { codeSlot = g1.e_2.F(); comp.updateRememberedValue(codeSlot) }
                val code = codeSlot as String
                comp.endReplaceGroup()
                val pattern = Pattern.compile("^[A-Za-z0-9]{2,5}$")
                // The tag must be 2 to 5 ASCII letters or digits: "AB1" passes, while "A",
                // "ABCDEF" and any letter outside A-Z fail.
                val tagValid = pattern.matcher(tag.value).matches()
                val containerColor = PaletteTheme.colors().surface
                comp.startReplaceGroup(-149574284)
                // The dismiss handler is rebuilt when busy (0xe == 4) or onDismiss (0x70 == 32)
                // reports a change.
                val dismissChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var dismissSlot = comp.rememberedValue()
                if (dismissChanged || dismissSlot === empty) { dismissSlot = GuardedDismiss(4, onDismiss, busy); comp.updateRememberedValue(dismissSlot) }
                comp.endReplaceGroup()
                V.R1_2.a(dismissSlot as () -> Unit,
                    ComposeCalls.rememberLambda(-518891563, CreateFamilyButton(onCreate, busy, tagValid, code, name, tag, description), comp), null,
                    ComposeCalls.rememberLambda(156268563, DismissButton(3, onDismiss, busy), comp), null, FamilyComposables.createTitle,
                    ComposeCalls.rememberLambda(-978474896, FamilyCreateForm(tagValid, name, tag, description), comp), null, containerColor, 0L, 0L, 0L, 0.0f, null, comp,
                    1772592, 0, 16020)
            }
            // The restarter is given the original changed value, not dirty, so a restart is
            // re-evaluated from the caller's flags.
            comp.endRestartGroup()?.updateScope(DialogRestarter(busy, onDismiss, onCreate, changed, 5))
        }

        @JvmStatic
        fun FamiliesScreen(session: AppState, actions: AppNavigator, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(86950131)
            val dirty = if ((changed and 6) == 0) (if (comp.changedInstance(session)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(actions)) 32 else 16) else dirty) and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startReplaceGroup(1223731360)
                val sessionChanged = comp.changedInstance(session)
                var factorySlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (sessionChanged || factorySlot === empty) { factorySlot = ViewModelInitializer(session, 0); comp.updateRememberedValue(factorySlot) }
                comp.endReplaceGroup()
                val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // A null key means a single FamilyListViewModel per store owner, unlike the detail
                // screen, which keys by family id.
                val viewModel = ComposeCalls.viewModel(FamilyListViewModel::class, owner, null,
                    InitializerViewModelFactoryBuilder().apply { addInitializer(FamilyListViewModel::class, factorySlot as CreationExtras.() -> FamilyListViewModel) }.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as FamilyListViewModel
                val uiState = ComposeCalls.collectAsState(viewModel.uiState, comp)
                comp.startReplaceGroup(1223734688)
                val hostSlot = comp.rememberedValue()
                val snackbarHost = (if (hostSlot === empty) SnackbarHostState().also { comp.updateRememberedValue(it) } else hostSlot) as SnackbarHostState
                var createSlot = comp.run { endReplaceGroup(); startReplaceGroup(1223736450); rememberedValue() }
                if (createSlot === empty) { createSlot = mutableStateOf(false); comp.updateRememberedValue(createSlot) }
                val showCreate = createSlot as MutableState<Boolean>
                var noDiamondsSlot = comp.run { endReplaceGroup(); startReplaceGroup(1223738338); rememberedValue() }
                if (noDiamondsSlot === empty) { noDiamondsSlot = mutableStateOf(false); comp.updateRememberedValue(noDiamondsSlot) }
                val showNoDiamonds = noDiamondsSlot as MutableState<Boolean>
                comp.endReplaceGroup()
                val feature = android.support.v4.media.session.b_2.c0(ComposeCalls.collectAsState(session.config, comp).value as AppConfigDto)
                val unit = Unit
                comp.startReplaceGroup(1223742797)
                val loadChanged = comp.changedInstance(viewModel)
                var loadSlot = comp.rememberedValue()
                if (loadChanged || loadSlot === empty) { loadSlot = FamilyListLoadEffect(viewModel, null); comp.updateRememberedValue(loadSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, loadSlot as Function2<Any?, Any?, Any?>, unit)
                val message = (uiState.value as FamilyListUiState).message
                comp.startReplaceGroup(1223744562)
                val consumeChanged = comp.changedInstance(viewModel)
                var consumeSlot = comp.rememberedValue()
                if (consumeChanged || consumeSlot === empty) { consumeSlot = viewModel::consumeMessage; comp.updateRememberedValue(consumeSlot) }
                comp.endReplaceGroup()
                invokeComposable(comp) { SnackbarMessageEffect(message, snackbarHost, consumeSlot as () -> Unit) }
                val modifierCompanion = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val background = fillMaxSize.background(PaletteTheme.backgroundBrush())
                val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = comp.compositeKeyHashCode.hashCode()
                val boxLocals = comp.currentCompositionLocalMap
                val boxModifier = ComposeCalls.materializeModifier(comp, background)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != boxHash) { comp.updateRememberedValue(boxHash); comp.apply(boxHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(boxModifier, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(comp, fillMaxSize)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnModifier, ComposeUiNode.SetModifier)
                comp.startReplaceGroup(-194753045)
                val actionsChanged = comp.changedInstance(actions)
                var backSlot = comp.rememberedValue()
                if (actionsChanged || backSlot === empty) { backSlot = actions::back; comp.updateRememberedValue(backSlot) }
                comp.endReplaceGroup()
                invokeComposable(comp) { ActionRow("Aileler", backSlot as () -> Unit) }
                val horizontal = 16f
                val contentPadding = PaddingValues(horizontal.dp, 0.0f.dp, horizontal.dp, 24.dp)
                val spacing = Arrangement.spacedBy(8f.dp)
                val listModifier = modifierCompanion.navigationBarsPadding()
                comp.startReplaceGroup(-194742123)
                val contentChanged = comp.changed(uiState) or comp.changedInstance(actions) or comp.changed(feature) or comp.changedInstance(viewModel)
                var contentSlot = comp.rememberedValue()
                if (contentChanged || contentSlot === empty) { contentSlot = FamilyListContent(actions, feature, viewModel, uiState); comp.updateRememberedValue(contentSlot) }
                comp.endReplaceGroup()
                com.google.android.gms.internal.play_billing.p0_2.d(listModifier, null, contentPadding, false, spacing, null, null, false, contentSlot as (Any?) -> Unit, comp, 24960, 234)
                comp.endNode()
                ComposeCalls.snackbarHost(snackbarHost, boxScope.a(modifierCompanion, Alignment.BottomCenter).navigationBarsPadding(), null, comp, 6)
                if (comp.run { endNode(); startReplaceGroup(1223896445); showCreate.value } as Boolean) {
                    val creating = (uiState.value as FamilyListUiState).creating
                    comp.startReplaceGroup(1223899318)
                    var dismissSlot = comp.rememberedValue()
                    if (dismissSlot === empty) { dismissSlot = StateReset(18, showCreate); comp.updateRememberedValue(dismissSlot) }
                    comp.endReplaceGroup()
                    comp.startReplaceGroup(1223901016)
                    val createChanged = comp.changedInstance(viewModel) or comp.changedInstance(actions)
                    var createSlotHandler = comp.rememberedValue()
                    if (createChanged || createSlotHandler === empty) { createSlotHandler = FamilyCreateHandler(viewModel, actions, showCreate, showNoDiamonds, 0); comp.updateRememberedValue(createSlotHandler) }
                    comp.endReplaceGroup()
                    CreateFamilyDialog(creating, dismissSlot as () -> Unit, createSlotHandler as (String, String, String, String) -> Unit, comp, 48)
                }
                comp.endReplaceGroup()
                if (showNoDiamonds.value) {
                    // The required amount in this text is fixed at 500000 here and is not read
                    // from config or state.
                    val text = "Aile kurmak i\u00e7in " + Widgets.formatAmount(500000L) + " elmas gerekir."
                    comp.startReplaceGroup(1223913680)
                    val storeChanged = comp.changedInstance(actions)
                    var storeSlot = comp.rememberedValue()
                    if (storeChanged || storeSlot === empty) { storeSlot = OpenStoreAction(actions, showNoDiamonds, 2); comp.updateRememberedValue(storeSlot) }
                    var closeSlot = comp.run { endReplaceGroup(); startReplaceGroup(1223915640); rememberedValue() }
                    if (closeSlot === empty) { closeSlot = StateReset(19, showNoDiamonds); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { AppUiComponents.ConfirmDialog("Yeterli elmas\u0131n yok", text, "Elmas y\u00fckle", storeSlot as () -> Unit, closeSlot as () -> Unit, false) }
                }
            }
            comp.endRestartGroup()?.updateScope(RouteRestarter(session, actions, changed, 11))
        }

        @JvmStatic
        fun FamilyMessageItem(message: FamilyMessageDto, onOpenUser: (Long) -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(1008402787)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(message)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(onOpenUser)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // The display name falls back from sender.name to senderName and then to the empty
                // string, before the existing owner fallback.
                val senderName = message.sender?.name ?: message.senderName ?: ""
                // Bulk messages without a sender name come from the family owner.
                val displayName = if (senderName.isBlank()) "Reis" else senderName
                val modifierCompanion = Modifier
                val rowModifier = modifierCompanion.fillMaxWidth(1.0f).clip(RoundedCornerShape(14f.dp)).background(PaletteTheme.colors().surface, RectangleShape).padding(12.dp)
                val start = Arrangement.Start
                val rowPolicy = ComposeCalls.rowMeasurePolicy(start, Alignment.Top, comp, 0)
                val rowHash = comp.compositeKeyHashCode.hashCode()
                val rowLocals = comp.currentCompositionLocalMap
                val rowNodeModifier = ComposeCalls.materializeModifier(comp, rowModifier)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != rowHash) { comp.updateRememberedValue(rowHash); comp.apply(rowHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(rowNodeModifier, ComposeUiNode.SetModifier)
                val rowScope = RowScopeInstance
                val sender = message.sender
                // The sender's own id is used when there is a sender, otherwise senderId. Only
                // values above 0 make the avatar clickable.
                val clickable = (if (sender != null) sender.id else message.senderId) > 0L
                comp.startReplaceGroup(-490275548)
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickSlot = comp.rememberedValue()
                // The click handler is rebuilt when message (0xe == 4) or onOpenUser (0x70 == 32)
                // reports a change.
                if (clickChanged || clickSlot === Composer.Empty) { clickSlot = MessageClick(onOpenUser, 24, message); comp.updateRememberedValue(clickSlot) }
                comp.endReplaceGroup()
                val avatarModifier = modifierCompanion.clickable(enabled = clickable, onClick = clickSlot as () -> Unit)
                val avatarPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
                val avatarHash = comp.compositeKeyHashCode.hashCode()
                val avatarLocals = comp.currentCompositionLocalMap
                val avatarNodeModifier = ComposeCalls.materializeModifier(comp, avatarModifier)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(avatarPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(avatarLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != avatarHash) { comp.updateRememberedValue(avatarHash); comp.apply(avatarHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(avatarNodeModifier, ComposeUiNode.SetModifier)
                // The avatar falls back to senderAvatar only when there is no sender object or its
                // avatarUrl is null.
                val avatarUrl = sender?.avatarUrl ?: message.senderAvatar
                Widgets.Avatar(avatarUrl, displayName, 36f, null, false, comp, 384, 24)
                comp.endNode()
                ComposeCalls.spacer(comp, modifierCompanion.width(10f.dp))
                val columnModifier = rowScope.a(1.0f, true)
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnNodeModifier = ComposeCalls.materializeModifier(comp, columnModifier)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnNodeModifier, ComposeUiNode.SetModifier)
                val headerPolicy = ComposeCalls.rowMeasurePolicy(start, Alignment.CenterVertically, comp, 48)
                val headerHash = comp.compositeKeyHashCode.hashCode()
                val headerLocals = comp.currentCompositionLocalMap
                val headerNodeModifier = ComposeCalls.materializeModifier(comp, modifierCompanion)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(headerPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(headerLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != headerHash) { comp.updateRememberedValue(headerHash); comp.apply(headerHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(headerNodeModifier, ComposeUiNode.SetModifier)
                val nameColor = PaletteTheme.colors().text
                val typographyLocal = LocalTypography
                val nameStyle = (comp.consume(typographyLocal) as Typography).labelLarge
                DisplayText(displayName, rowScope.a(1.0f, false), nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, comp,
                    0, 3120, 55288)
                val gap = 6f
                ComposeCalls.spacer(comp, modifierCompanion.width(gap.dp))
                DisplayText("\ud83d\udce8 toplu mesaj", null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 6, 0, 65530)
                comp.startReplaceGroup(-414086246)
                val createdAt = message.createdAt
                if (!createdAt.isBlank()) {
                    ComposeCalls.spacer(comp, modifierCompanion.width(gap.dp))
                    DisplayText(g1.e_2.K(createdAt), null, PaletteTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, (comp.consume(typographyLocal) as Typography).labelSmall, comp, 0, 0, 65530)
                }
                comp.endReplaceGroup()
                comp.endNode()
                val bodyColor = C0.a.d(modifierCompanion, 2f, comp).text
                val bodyStyle = (comp.consume(typographyLocal) as Typography).bodyMedium
                DisplayText(message.text, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 0, 0,
                    65530)
                comp.endNode()
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope(ItemRestarter(changed, 19, message, onOpenUser))
        }

        @JvmStatic
        fun FamilyRow(family: FamilyDto, onClick: () -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(-1576314104)
            val dirty = if ((changed and 6) == 0) (if (comp.changedInstance(family)) 4 else 2) or changed else changed
            if (((if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(onClick)) 32 else 16) else dirty) and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val card = modifierCompanion.fillMaxWidth(1.0f).clip(RoundedCornerShape(16f.dp)).background(PaletteTheme.colors().surface, RectangleShape).clickable(onClick = onClick)
                val padding = 12f
                val padded = card.padding(padding.dp)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
                val rowHash = comp.compositeKeyHashCode.hashCode()
                val rowLocals = comp.currentCompositionLocalMap
                val rowNodeModifier = ComposeCalls.materializeModifier(comp, padded)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != rowHash) { comp.updateRememberedValue(rowHash); comp.apply(rowHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(rowNodeModifier, ComposeUiNode.SetModifier)
                val rowScope = RowScopeInstance
                val rankModifier = modifierCompanion.size(30.dp)
                val center = Alignment.Center
                val rankPolicy = ComposeCalls.boxMeasurePolicy(center, false)
                val rankHash = comp.compositeKeyHashCode.hashCode()
                val rankLocals = comp.currentCompositionLocalMap
                val rankNodeModifier = ComposeCalls.materializeModifier(comp, rankModifier)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(rankPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(rankLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != rankHash) { comp.updateRememberedValue(rankHash); comp.apply(rankHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(rankNodeModifier, ComposeUiNode.SetModifier)
                val rank = family.rank
                // Ranks 1 to 3 show medal emoji. Other ranks show the number, and a null rank
                // shows "-".
                val rankText = when (rank) {
                    1 -> "\ud83e\udd47"
                    2 -> "\ud83e\udd48"
                    3 -> "\ud83e\udd49"
                    else -> (rank ?: "-").toString()
                }
                // A null rank is treated as 9, so it gets the small size. Any rank of 3 or below,
                // including 0 or negative values, gets size 20.
                val rankSize = if ((rank ?: 9) <= 3) 20.sp else 14.sp
                DisplayText(rankText, null, PaletteTheme.colors().textSecondary, rankSize, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
                    196608, 0, 131026)
                comp.endNode()
                ComposeCalls.spacer(comp, modifierCompanion.width(8f.dp))
                val tagShape = modifierCompanion.size(46.dp).clip(RoundedCornerShape(14f.dp))
                val tagColors = Widgets.tagColors(family.tag)
                val tagBackground = tagShape.background(E_2(tagColors, null, 0L, 9187343241974906880L, 0))
                val tagPolicy = ComposeCalls.boxMeasurePolicy(center, false)
                val tagHash = comp.compositeKeyHashCode.hashCode()
                val tagLocals = comp.currentCompositionLocalMap
                val tagNodeModifier = ComposeCalls.materializeModifier(comp, tagBackground)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(tagPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(tagLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != tagHash) { comp.updateRememberedValue(tagHash); comp.apply(tagHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(tagNodeModifier, ComposeUiNode.SetModifier)
                DisplayText(family.tag, null, Color.White, 12.sp, null, Z0.k_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 200064,
                    0, 131026)
                comp.endNode()
                ComposeCalls.spacer(comp, modifierCompanion.width(padding.dp))
                val columnModifier = rowScope.a(1.0f, true)
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnNodeModifier = ComposeCalls.materializeModifier(comp, columnModifier)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnNodeModifier, ComposeUiNode.SetModifier)
                val typographyLocal = LocalTypography
                DisplayText(family.name, null, PaletteTheme.colors().text, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, (comp.consume(typographyLocal) as Typography).titleSmall, comp, 0, 3120,
                    55290)
                val ownerName = family.owner.name
                // For example, 12 members with capacity 30 give "👥 12/30 · Reis " followed by the
                // owner's name.
                val stats = "\ud83d\udc65 " + family.memberCount + "/" + family.capacity + " \u00b7 Reis " + ownerName
                val statsColor = PaletteTheme.colors().textSecondary
                val statsStyle = (comp.consume(typographyLocal) as Typography).labelSmall
                DisplayText(stats, null, statsColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, statsStyle, comp, 0, 3120,
                    55290)
                comp.endNode()
                DisplayText(e.b_2.g("\ud83d\udc8e ", Widgets.formatShort(family.diamonds)), null, PaletteTheme.colors().diamond, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).labelLarge, comp, 0, 0, 65530)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope(ItemRestarter(changed, 18, family, onClick))
        }

        @JvmStatic
        fun FamilyDetailScreen(session: AppState, familyId: Long, actions: AppNavigator, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(-1525316795)
            var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(session)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(familyId)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(actions)) 256 else 128)
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // Each family id gets its own view model key, for example "family-7", so two
                // families do not share state in the same store owner.
                val key = "family-$familyId"
                comp.startReplaceGroup(1332721418)
                // The factory is rebuilt when familyId's slot reports a change (0x70 == 32) or
                // when the session changes.
                val factoryChanged = ((dirty and 0x70) == 32) or comp.changedInstance(session)
                var factorySlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (factoryChanged || factorySlot === empty) { factorySlot = ViewModelInitializer(session, familyId, 2); comp.updateRememberedValue(factorySlot) }
                comp.endReplaceGroup()
                val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel = ComposeCalls.viewModel(FamilyMessageViewModel::class, owner, key,
                    InitializerViewModelFactoryBuilder().apply { addInitializer(FamilyMessageViewModel::class, factorySlot as CreationExtras.() -> FamilyMessageViewModel) }.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as FamilyMessageViewModel
                val uiState = ComposeCalls.collectAsState(viewModel.state, comp)
                val me = ComposeCalls.collectAsState(session.me, comp)
                val wallet = ComposeCalls.collectAsState(session.wallet, comp)
                comp.startReplaceGroup(1332731586)
                val hostSlot = comp.rememberedValue()
                val snackbarHost = (if (hostSlot === empty) SnackbarHostState().also { comp.updateRememberedValue(it) } else hostSlot) as SnackbarHostState
                var selectedSlot = comp.run { endReplaceGroup(); startReplaceGroup(1332733365); rememberedValue() }
                if (selectedSlot === empty) { selectedSlot = mutableStateOf(null); comp.updateRememberedValue(selectedSlot) }
                val selectedMember = selectedSlot as MutableState<FamilyMemberDto?>
                var leaveSlot = comp.run { endReplaceGroup(); startReplaceGroup(1332735780); rememberedValue() }
                if (leaveSlot === empty) { leaveSlot = mutableStateOf(false); comp.updateRememberedValue(leaveSlot) }
                val showLeave = leaveSlot as MutableState<Boolean>
                var descriptionSlot = comp.run { endReplaceGroup(); startReplaceGroup(1332737604); rememberedValue() }
                if (descriptionSlot === empty) { descriptionSlot = mutableStateOf(false); comp.updateRememberedValue(descriptionSlot) }
                val showDescription = descriptionSlot as MutableState<Boolean>
                var broadcastSlot = comp.run { endReplaceGroup(); startReplaceGroup(1332742244); rememberedValue() }
                if (broadcastSlot === empty) { broadcastSlot = mutableStateOf(false); comp.updateRememberedValue(broadcastSlot) }
                val showBroadcast = broadcastSlot as MutableState<Boolean>
                var requestsSlot = comp.run { endReplaceGroup(); startReplaceGroup(1332744100); rememberedValue() }
                if (requestsSlot === empty) { requestsSlot = mutableStateOf(false); comp.updateRememberedValue(requestsSlot) }
                val showRequests = requestsSlot as MutableState<Boolean>
                comp.endReplaceGroup()
                val unit = Unit
                comp.startReplaceGroup(1332745999)
                val loadChanged = comp.changedInstance(viewModel)
                var loadSlot = comp.rememberedValue()
                if (loadChanged || loadSlot === empty) { loadSlot = FamilyDetailLoadEffect(viewModel, null); comp.updateRememberedValue(loadSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, loadSlot as Function2<Any?, Any?, Any?>, unit)
                val message = (uiState.value as FamilyState).message
                comp.startReplaceGroup(1332747764)
                val consumeChanged = comp.changedInstance(viewModel)
                var consumeSlot = comp.rememberedValue()
                if (consumeChanged || consumeSlot === empty) { consumeSlot = viewModel::consumeMessage; comp.updateRememberedValue(consumeSlot) }
                comp.endReplaceGroup()
                invokeComposable(comp) { SnackbarMessageEffect(message, snackbarHost, consumeSlot as () -> Unit) }
                val family = (uiState.value as FamilyState).family
                val modifierCompanion = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val background = fillMaxSize.background(PaletteTheme.backgroundBrush())
                val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = comp.compositeKeyHashCode.hashCode()
                val boxLocals = comp.currentCompositionLocalMap
                val boxModifier = ComposeCalls.materializeModifier(comp, background)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != boxHash) { comp.updateRememberedValue(boxHash); comp.apply(boxHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(boxModifier, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(comp, fillMaxSize)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnModifier, ComposeUiNode.SetModifier)
                val title = family?.name ?: "Aile"
                comp.startReplaceGroup(316771661)
                val actionsChanged = comp.changedInstance(actions)
                var backSlot = comp.rememberedValue()
                if (actionsChanged || backSlot === empty) { backSlot = actions::back; comp.updateRememberedValue(backSlot) }
                comp.endReplaceGroup()
                invokeComposable(comp) { ActionRow(title, backSlot as () -> Unit) }
                // The removed flag is checked before the loading case, so a removed family shows
                // the empty state even while family is null.
                if ((uiState.value as FamilyState).gone) {
                    comp.startReplaceGroup(316773628)
                    Widgets.EmptyState(android.support.v4.media.session.b_2.b0(), "Bu aile art\u0131k yok", null, null, null, null,
                        comp, 432, 56)
                    comp.endReplaceGroup()
                } else if (family == null) {
                    comp.startReplaceGroup(316776482)
                    Widgets.Loading(fillMaxSize, comp, 6)
                    comp.endReplaceGroup()
                } else {
                    comp.startReplaceGroup(1230667661)
                    val horizontal = 16f
                    val contentPadding = PaddingValues(horizontal.dp, 0.0f.dp, horizontal.dp, 24.dp)
                    val spacing = Arrangement.spacedBy(8f.dp)
                    val listModifier = modifierCompanion.navigationBarsPadding()
                    comp.startReplaceGroup(316799263)
                    val contentChanged = comp.changedInstance(family) or comp.changedInstance(actions) or comp.changed(wallet) or comp.changedInstance(viewModel) or comp.changed(uiState) or comp.changed(me)
                    var contentSlot = comp.rememberedValue()
                    if (contentChanged || contentSlot === empty) {
                        contentSlot = FamilyDetailContent(family, actions, viewModel, wallet, showDescription, showBroadcast, showLeave, uiState, showRequests, me, selectedMember)
                        comp.updateRememberedValue(contentSlot)
                    }
                    comp.endReplaceGroup()
                    com.google.android.gms.internal.play_billing.p0_2.d(listModifier, null, contentPadding, false, spacing, null, null, false, contentSlot as (Any?) -> Unit, comp, 24960, 234)
                    comp.endReplaceGroup()
                }
                comp.endNode()
                ComposeCalls.snackbarHost(snackbarHost, boxScope.a(modifierCompanion, Alignment.BottomCenter).navigationBarsPadding(), null, comp, 6)
                comp.endNode()
                val member = selectedMember.value
                comp.startReplaceGroup(1333255846)
                if (member != null) {
                    // With no family loaded, isOwner is false, so the member dialog shows the
                    // non-owner actions.
                    val isOwner = family?.myRole == "owner"
                    val containerColor = PaletteTheme.colors().surface
                    comp.startReplaceGroup(-649505674)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = StateReset(20, selectedMember); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    V.R1_2.a(closeSlot as () -> Unit, ComposeCalls.rememberLambda(-591424815, TextSlot(29, selectedMember), comp), null, null, null,
                        ComposeCalls.rememberLambda(1214416341, MemberDialogTitle(member, 1), comp),
                        ComposeCalls.rememberLambda(-481607018, MemberActions(actions, member, family, isOwner, viewModel, selectedMember), comp), null, containerColor, 0L, 0L, 0L,
                        0.0f, null, comp, 1769526, 0, 16028)
                }
                // The leave, description and broadcast dialogs open only when a family is loaded,
                // even if their flags are set.
                if ((comp.run { endReplaceGroup(); startReplaceGroup(1333306644); showLeave.value } as Boolean) && family != null) {
                    val role = family.myRole
                    // The last remaining owner dissolves the family instead of leaving it.
                    val dissolve = role == "owner" && family.memberCount <= 1
                    val dialogTitle = if (dissolve) "Aile da\u011f\u0131t\u0131ls\u0131n m\u0131?"
                    else "Aileden ayr\u0131l\u0131ns\u0131n m\u0131?"
                    val dialogText = if (dissolve)
                        "Aile kapan\u0131r; ad ve etiket ba\u015fkalar\u0131 taraf\u0131ndan al\u0131nabilir. Kurma \u00fccreti iade edilmez."
                    else if (family.hasOtherMembers() && role == "owner")
                        "Reislik bir asistana, yoksa en eski \u00fcyeye ge\u00e7er. Tekrar kat\u0131lmak i\u00e7in yeni istek g\u00f6ndermen gerekir."
                    else "Tekrar kat\u0131lmak i\u00e7in yeni istek g\u00f6ndermen gerekir."
                    val confirmText = if (dissolve) "Da\u011f\u0131t" else "Ayr\u0131l"
                    comp.startReplaceGroup(1333331315)
                    val leaveChanged = comp.changedInstance(viewModel) or comp.changedInstance(actions)
                    var confirmSlot = comp.rememberedValue()
                    if (leaveChanged || confirmSlot === empty) { confirmSlot = LeaveFamilyAction(viewModel, actions, showLeave, 28); comp.updateRememberedValue(confirmSlot) }
                    var cancelSlot = comp.run { endReplaceGroup(); startReplaceGroup(1333333690); rememberedValue() }
                    if (cancelSlot === empty) { cancelSlot = StateReset(21, showLeave); comp.updateRememberedValue(cancelSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { AppUiComponents.ConfirmDialog(dialogTitle, dialogText, confirmText, confirmSlot as () -> Unit, cancelSlot as () -> Unit, true) }
                }
                if ((comp.run { endReplaceGroup(); startReplaceGroup(1333335834); showDescription.value } as Boolean) && family != null) {
                    comp.startReplaceGroup(1333336817)
                    var draftSlot = comp.rememberedValue()
                    // The draft is seeded from the current description only when its slot is
                    // empty. Later description changes do not overwrite text already being edited.
                    if (draftSlot === empty) { draftSlot = mutableStateOf(family.description ?: ""); comp.updateRememberedValue(draftSlot) }
                    val draft = draftSlot as MutableState<String>
                    comp.endReplaceGroup()
                    val containerColor = PaletteTheme.colors().surface
                    comp.startReplaceGroup(1333339992)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = StateReset(22, showDescription); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    V.R1_2.a(closeSlot as () -> Unit, ComposeCalls.rememberLambda(-972489989, SaveDescriptionButton(viewModel, showDescription, draft, 7), comp), null,
                        ComposeCalls.rememberLambda(-902842115, DialogDismissButton(0, showDescription), comp), null, FamilyComposables.descriptionTitle,
                        ComposeCalls.rememberLambda(-798370304, TextSlot(28, draft), comp), null, containerColor, 0L, 0L, 0L, 0.0f, null, comp, 1772598, 0,
                        16020)
                }
                comp.endReplaceGroup()
                if (showBroadcast.value && family != null) {
                    comp.startReplaceGroup(1333362401)
                    var textSlot = comp.rememberedValue()
                    if (textSlot === empty) { textSlot = mutableStateOf(""); comp.updateRememberedValue(textSlot) }
                    val broadcastText = textSlot as MutableState<String>
                    comp.endReplaceGroup()
                    // The recipient count is one less than memberCount, floored at zero: 5 gives
                    // 4, and 0 gives 0 rather than -1.
                    var recipients = family.memberCount - 1
                    if (recipients < 0) recipients = 0
                    val containerColor = PaletteTheme.colors().surface
                    comp.startReplaceGroup(1333366929)
                    val stateChanged = comp.changed(uiState)
                    var closeSlot = comp.rememberedValue()
                    // The close callback is rebuilt whenever uiState changes, so it always works
                    // on the current state object.
                    if (stateChanged || closeSlot === empty) { closeSlot = CloseDialog(uiState, showBroadcast, 6); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    V.R1_2.a(closeSlot as () -> Unit, ComposeCalls.rememberLambda(-1959072678, SendBroadcastButton(viewModel, broadcastText, showBroadcast, uiState, 5), comp), null,
                        ComposeCalls.rememberLambda(-1889424804, CancelButton(showBroadcast, uiState, 4), comp), null, FamilyComposables.broadcastTitle,
                        ComposeCalls.rememberLambda(-1784952993, BroadcastForm(recipients, broadcastText), comp), null, containerColor, 0L, 0L, 0L, 0.0f, null, comp, 1772592, 0,
                        16020)
                }
            }
            comp.endRestartGroup()?.updateScope(ScreenRestarter(changed, 1, familyId, session, actions))
        }

        @JvmStatic
        fun StatLabel(title: String, value: String, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(-1006659899)
            val dirty0 = if ((changed and 6) == 0) (if (comp.changed(title)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) dirty0 or (if (comp.changed(value)) 32 else 16) else dirty0
            if ((dirty and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val centerHorizontally = Alignment.CenterHorizontally
                val modifierCompanion = Modifier
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, comp, 48)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(comp, modifierCompanion)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnModifier, ComposeUiNode.SetModifier)
                val white = Color.White
                val typographyLocal = LocalTypography
                // (dirty and 0xe) forwards title's own slot as the first-argument slot of this
                // text call. The 0x180 sets the third slot for the fixed white color.
                DisplayText(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (comp.consume(typographyLocal) as Typography).titleMedium,
                    comp, (dirty and 0xe) or 0x180, 0, 65530)
                val faded = white.copy(alpha = 0.75f)
                val valueStyle = (comp.consume(typographyLocal) as Typography).labelSmall
                // (dirty shr 3) and 0xe moves value's slot from bits 4-6 down to bits 1-3, because
                // value is the first argument of this text call. The 0x180 sets the third slot,
                // which here holds a color fixed by this function.
                DisplayText(value, null, faded, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, comp,
                    ((dirty shr 3) and 0xe) or 0x180, 0, 65530)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope(LabelRestarter(title, changed, 2, value))
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

        @JvmStatic
        fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
            var isSelected = selected
            val comp = composer
            comp.startRestartGroup(2023449967)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(text)) 4 else 2) or changed else changed
            val selectedDefault = defaults and 2
            if (selectedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // When bit 2 of defaults is set, selected was not supplied, so it is forced to
                // false. Its slot was marked 0x30 above, so no check was made.
                if (selectedDefault != 0) isSelected = false
                val color = if (isSelected) PaletteTheme.accent else PaletteTheme.colors().text
                val style = (comp.consume(LocalTypography) as Typography).titleSmall
                DisplayText(text,
                    Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(10f.dp)).clickable(onClick = onClick).padding(4.dp, 12.dp), color, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, comp, dirty and 0xe, 0, 65528)
            }
            // The restarter gets the possibly overridden isSelected together with defaults, so a
            // restart repeats the same defaulting.
            comp.endRestartGroup()?.updateScope(RowRestarter(text, isSelected, onClick, changed, defaults, 2))
        }

        @JvmStatic
        fun OkeyHost(okey: OkeyController, inRoom: Boolean, room: RoomSession, snackbarHost: SnackbarHostState, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(-869634026)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(okey)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(inRoom)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(room)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changed(snackbarHost)) 2048 else 1024)
            // This is the four-parameter form of the skip test. 0x493 keeps bits 0, 1, 4, 7 and
            // 10, and 1170 is 2 + 16 + 128 + 1024, so every parameter must have reported its false
            // value and bit 0 must be clear.
            if ((dirty and 0x493) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val uiState = ComposeCalls.collectAsState(okey.viewModel.uiState, comp)
                var scopeSlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (scopeSlot === empty) { scopeSlot = Z.y_2.p(comp); comp.updateRememberedValue(scopeSlot) }
                val scope = scopeSlot as q7.w_2
                val active = (okey.visible.value as Boolean) && (uiState.value as OkeyUiState).isJoined()
                comp.startReplaceGroup(-1139197843)
                // Messages are handed to the snackbar only while the overlay is inactive, so while
                // the table is shown the message stays in the state.
                if (!active) {
                    val message = (uiState.value as OkeyUiState).message
                    comp.startReplaceGroup(-1139196356)
                    val viewModel = okey.viewModel
                    val viewModelChanged = comp.changedInstance(viewModel)
                    var consumeSlot = comp.rememberedValue()
                    if (viewModelChanged || consumeSlot === empty) { consumeSlot = viewModel::mesajTuketildi; comp.updateRememberedValue(consumeSlot) }
                    comp.endReplaceGroup()
                    // (dirty shr 6) and 0x70 moves snackbarHost's slot from bits 10-12 down to
                    // bits 4-6, the second-argument slot, which is where snackbarHost sits in this
                    // call. The message slot is left at 0.
                    invokeComposable(comp) { SnackbarMessageEffect(message, snackbarHost, consumeSlot as () -> Unit) }
                }
                if ((comp.run { endReplaceGroup(); startReplaceGroup(-1139193044); uiState.value } as OkeyUiState).payPickerOpen) {
                    val payTarget = (uiState.value as OkeyUiState).payTarget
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
                    PayPicker.Show(payTarget, onPay, closeSlot as () -> Unit, comp, 0)
                }
                comp.endReplaceGroup()
                comp.startReplaceGroup(-1139189627)
                // The full-screen dialog needs both the active condition and the fullScreen flag.
                if (active && (okey.fullScreen.value as Boolean)) {
                    // dirty and 0x3fe passes the slots of okey, inRoom and room (bits 1-9) through
                    // unchanged, since OkeyDialog takes them in the same first three positions.
                    // Bit 0 and snackbarHost's bits 10-12 are dropped.
                    OkeyDialog(okey, inRoom, room, comp, dirty and 0x3fe)
                }
                comp.endReplaceGroup()
                val joined = (uiState.value as OkeyUiState).isJoined()
                comp.startReplaceGroup(-1139179316)
                // The effect is recreated when uiState, okey (0xe == 4), scope or snackbarHost
                // (0x1c00 == 2048) changes.
                val effectChanged = comp.changed(uiState) or ((dirty and 0xe) == 4) or comp.changedInstance(scope) or ((dirty and 0x1c00) == 2048)
                var effectSlot = comp.rememberedValue()
                if (effectChanged || effectSlot === empty) { effectSlot = OkeyStateEffect(okey, scope, uiState, snackbarHost, null); comp.updateRememberedValue(effectSlot) }
                comp.endReplaceGroup()
                // The effect is keyed on joined, the current join status.
                ComposeCalls.launchedEffect(comp, effectSlot as Function2<Any?, Any?, Any?>, joined)
            }
            comp.endRestartGroup()?.updateScope(OkeyRestarter(okey, inRoom, room, snackbarHost, changed, 10))
        }

        @JvmStatic
        fun OkeyBadge(okey: OkeyController, modifier: Modifier, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(1259962552)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(okey)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val uiState = ComposeCalls.collectAsState(okey.viewModel.uiState, comp)
                val table = (uiState.value as OkeyUiState).table
                // Each early exit sets its own restarter before returning, with modes 0 and 1,
                // separate from the mode 2 used at the end.
                if (table == null) {
                    comp.endRestartGroup()?.updateScope(BadgeRestarter(okey, modifier, changed, 0))
                    return
                }
                if (!(uiState.value as OkeyUiState).isJoined()) {
                    comp.endRestartGroup()?.updateScope(BadgeRestarter(okey, modifier, changed, 1))
                    return
                }
                // All four seats, 0 to 3, are counted, which matches the fixed "/4" in the labels.
                val occupied = (0..3).count { !table.seat(it).isEmpty() }
                val myTurn = (uiState.value as OkeyUiState).isMyTurn()
                // "My turn" wins over the waiting labels. A waiting table with a positive entry
                // fee shows the occupied count and the fee, for example 2 seats and a fee of 1000
                // giving "🀄 2/4 · 🎫 " plus the formatted 1000. A fee of 0 or less falls through to
                // the plain waiting label.
                val label = when {
                    myTurn -> "\ud83c\udc04 S\u0131ra sende"
                    table.status == "waiting" && table.entryFee > 0L ->
                        "\ud83c\udc04 " + occupied + "/4 \u00b7 \ud83c\udfab " + Widgets.formatAmount(table.entryFee)
                    table.status == "waiting" -> C0.a.i(occupied, "\ud83c\udc04 Okey ", "/4")
                    else -> "\ud83c\udc04 Okey"
                }
                val textColor = if (myTurn) Color.Black else Color.White
                val style = (comp.consume(LocalTypography) as Typography).labelSmall
                val weight = FontWeight.Bold
                val corner = 10f
                val chip = modifier.clip(RoundedCornerShape(corner.dp)).background(Color(if (myTurn) 4294951495L else 4280253013L), RectangleShape).border(1.dp, Color.White.copy(alpha = 0.35f), RoundedCornerShape(corner.dp))
                comp.startReplaceGroup(-1848043854)
                val okeyChanged = (dirty and 0xe) == 4
                var clickSlot = comp.rememberedValue()
                if (okeyChanged || clickSlot === Composer.Empty) { clickSlot = OkeyClick(okey, 4); comp.updateRememberedValue(clickSlot) }
                comp.endReplaceGroup()
                DisplayText(label,
                    chip.clickable(onClick = clickSlot as () -> Unit).padding(8.dp, 4.dp), textColor, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, style, comp, 196608, 3072, 57304)
            }
            comp.endRestartGroup()?.updateScope(BadgeRestarter(okey, modifier, changed, 2))
        }

        @JvmStatic
        fun OkeyDialog(okey: OkeyController, inRoom: Boolean, room: RoomSession, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(869550534)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(okey)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(inRoom)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(room)) 256 else 128)
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                val context = comp.consume(LocalContext) as Context
                val unit = Unit
                comp.startReplaceGroup(1401301651)
                val contextChanged = comp.changedInstance(context)
                var effectSlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (contextChanged || effectSlot === empty) { effectSlot = ContextAction(context, 1); comp.updateRememberedValue(effectSlot) }
                comp.endReplaceGroup()
                // The effect is keyed on the constant Unit, so only a changed context, through
                // the rebuilt callback, gives a new callback.
                Z.y_2.c(unit, effectSlot as (Any?) -> Any?, comp)
                comp.startReplaceGroup(1401317274)
                val okeyChanged = (dirty and 0xe) == 4
                var closeSlot = comp.rememberedValue()
                // The close callback is rebuilt only when okey's slot reports a change (0xe == 4).
                if (okeyChanged || closeSlot === empty) { closeSlot = OkeyClick(okey, 5); comp.updateRememberedValue(closeSlot) }
                comp.endReplaceGroup()
                g1.o.a(closeSlot as () -> Unit, l1.u_2(false, false, null, false, false, 39),
                    ComposeCalls.rememberLambda(349926749, OkeyDialogContent(4, okey, room, inRoom), comp), comp, 432, 0)
            }
            comp.endRestartGroup()?.updateScope(DialogRestarter(okey, inRoom, room, changed, 12))
        }

        @JvmStatic
        fun ProfileScreen(session: AppState, actions: AppNavigator, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(1440879446)
            val dirty0 = if ((changed and 6) == 0) (if (comp.changedInstance(session)) 4 else 2) or changed else changed
            val dirty = if ((changed and 0x30) == 0) dirty0 or (if (comp.changedInstance(actions)) 32 else 16) else dirty0
            if ((dirty and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startReplaceGroup(984857186)
                val sessionChanged = comp.changedInstance(session)
                var factorySlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (sessionChanged || factorySlot === empty) { factorySlot = ViewModelInitializer(session, 17); comp.updateRememberedValue(factorySlot) }
                comp.endReplaceGroup()
                val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel = ComposeCalls.viewModel(ProfileViewModel::class, owner, null,
                    InitializerViewModelFactoryBuilder().apply { addInitializer(ProfileViewModel::class, factorySlot as CreationExtras.() -> ProfileViewModel) }.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as ProfileViewModel
                val uiState = ComposeCalls.collectAsState(viewModel.uiState, comp)
                val me = ComposeCalls.collectAsState(session.me, comp)
                val roles = (me.value as MeDto?)?.roles ?: emptyList()
                // A null me gives an empty role list, so isStaff is false. Role names must match
                // "admin" or "moderator" exactly.
                val isStaff = roles.any { it.name == "admin" || it.name == "moderator" }
                val feature = android.support.v4.media.session.b_2.c0(ComposeCalls.collectAsState(session.config, comp).value as AppConfigDto)
                val badges = ComposeCalls.collectAsState(session.badges, comp)
                comp.startReplaceGroup(984874149)
                var logoutSlot = comp.rememberedValue()
                if (logoutSlot === empty) { logoutSlot = mutableStateOf(false); comp.updateRememberedValue(logoutSlot) }
                val showLogout = logoutSlot as MutableState<Boolean>
                var pickerSlot = comp.run { endReplaceGroup(); startReplaceGroup(984877125); rememberedValue() }
                if (pickerSlot === empty) { pickerSlot = mutableStateOf(false); comp.updateRememberedValue(pickerSlot) }
                val showUserPicker = pickerSlot as MutableState<Boolean>
                if (comp.run { endReplaceGroup(); startReplaceGroup(984878479); showUserPicker.value } as Boolean) {
                    comp.startReplaceGroup(984881108)
                    val actionsChanged = comp.changedInstance(actions)
                    var openSlot = comp.rememberedValue()
                    if (actionsChanged || openSlot === empty) { openSlot = actions::openUser; comp.updateRememberedValue(openSlot) }
                    comp.endReplaceGroup()
                    val onOpenUser = openSlot as (Long) -> Unit
                    comp.startReplaceGroup(984882043)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = StateToggle(4, showUserPicker); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    UserPicker.Show((dirty and 0xe) or 0x180, comp, session, closeSlot as () -> Unit, onOpenUser)
                }
                var noticeSlot = comp.run { endReplaceGroup(); startReplaceGroup(984886648); rememberedValue() }
                if (noticeSlot === empty) { noticeSlot = mutableStateOf(null); comp.updateRememberedValue(noticeSlot) }
                val notice = noticeSlot as MutableState<ProfileNotice?>
                var showNoticeSlot = comp.run { endReplaceGroup(); startReplaceGroup(984889189); rememberedValue() }
                if (showNoticeSlot === empty) { showNoticeSlot = mutableStateOf(false); comp.updateRememberedValue(showNoticeSlot) }
                val showNotice = showNoticeSlot as MutableState<Boolean>
                var highlightSlot = comp.run { endReplaceGroup(); startReplaceGroup(984891397); rememberedValue() }
                if (highlightSlot === empty) { highlightSlot = mutableStateOf(false); comp.updateRememberedValue(highlightSlot) }
                val noticeHighlighted = highlightSlot as MutableState<Boolean>
                var contactSlot = comp.run { endReplaceGroup(); startReplaceGroup(984895109); rememberedValue() }
                if (contactSlot === empty) { contactSlot = mutableStateOf(false); comp.updateRememberedValue(contactSlot) }
                val showContact = contactSlot as MutableState<Boolean>
                comp.endReplaceGroup()
                val sessionFlags = dirty and 0xe
                val extraState = g1.o.q(session, comp)
                val contextLocal = LocalContext
                val context = comp.consume(contextLocal) as Context
                var scopeSlot = comp.rememberedValue()
                if (scopeSlot === empty) { scopeSlot = Z.y_2.p(comp); comp.updateRememberedValue(scopeSlot) }
                val scope = scopeSlot as q7.w_2
                val unit = Unit
                comp.startReplaceGroup(984902096)
                val loadChanged = comp.changedInstance(viewModel)
                var loadSlot = comp.rememberedValue()
                if (loadChanged || loadSlot === empty) { loadSlot = ProfileLoadEffect(viewModel, null); comp.updateRememberedValue(loadSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, loadSlot as Function2<Any?, Any?, Any?>, unit)
                comp.startReplaceGroup(984903363)
                val sessionEffectChanged = comp.changedInstance(session)
                var sessionEffectSlot = comp.rememberedValue()
                if (sessionEffectChanged || sessionEffectSlot === empty) { sessionEffectSlot = SessionEffect(session, null); comp.updateRememberedValue(sessionEffectSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, sessionEffectSlot as Function2<Any?, Any?, Any?>, unit)
                comp.startReplaceGroup(984905232)
                val noticeEffectChanged = comp.changedInstance(session)
                var noticeEffectSlot = comp.rememberedValue()
                if (noticeEffectChanged || noticeEffectSlot === empty) { noticeEffectSlot = NoticeEffect(session, notice, null); comp.updateRememberedValue(noticeEffectSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, noticeEffectSlot as Function2<Any?, Any?, Any?>, unit)
                val messageContext = comp.consume(contextLocal) as Context
                val message = (uiState.value as ProfileUiState).message
                comp.startReplaceGroup(984912888)
                val messageChanged = comp.changed(uiState) or comp.changedInstance(messageContext) or comp.changedInstance(viewModel)
                var messageSlot = comp.rememberedValue()
                if (messageChanged || messageSlot === empty) { messageSlot = MessageEffect(uiState, messageContext, viewModel, null); comp.updateRememberedValue(messageSlot) }
                comp.endReplaceGroup()
                // The message effect is keyed on the message value, so each new message restarts
                // it.
                ComposeCalls.launchedEffect(comp, messageSlot as Function2<Any?, Any?, Any?>, message)
                comp.startReplaceGroup(984925605)
                var sheetSlot = comp.rememberedValue()
                if (sheetSlot === empty) { sheetSlot = mutableStateOf(false); comp.updateRememberedValue(sheetSlot) }
                val showSheet = sheetSlot as MutableState<Boolean>
                comp.endReplaceGroup()
                val myId = (me.value as MeDto?)?.id
                // Until me has an id, only the loading view is shown. The sheet and the dialogs
                // below are still handled on every pass.
                if (myId == null) {
                    comp.startReplaceGroup(984928197)
                    Widgets.Loading(androidx.compose.foundation.layout.c_2.c, comp, 6)
                    comp.endReplaceGroup()
                } else {
                    comp.startReplaceGroup(984930315)
                    val id: Long = myId
                    comp.startReplaceGroup(984931958)
                    var openSheetSlot = comp.rememberedValue()
                    if (openSheetSlot === empty) { openSheetSlot = StateToggle(5, showSheet); comp.updateRememberedValue(openSheetSlot) }
                    comp.endReplaceGroup()
                    // ProfileBody's flag argument is built from this function's own flags.
                    // Session's slot stays in bits 1-3. The shift by 3 moves actions' slot from
                    // bits 4-6 up to bits 7-9, because actions is ProfileBody's third argument.
                    // 0x6c00 sets the fourth and fifth slots (bits 10-12 and 13-15) to 3 for the
                    // literal true and the remembered callback. If ProfileBody's parameter order
                    // changes, these bits must move with it.
                    ProfileView.ProfileBody(session, id, actions, true, openSheetSlot as () -> Unit, comp, sessionFlags or 0x6c00 or ((dirty shl 3) and 0x380), 0)
                    comp.endReplaceGroup()
                }
                comp.startReplaceGroup(984939812)
                if (showSheet.value) {
                    comp.startReplaceGroup(984935191)
                    var closeSheetSlot = comp.rememberedValue()
                    if (closeSheetSlot === empty) { closeSheetSlot = StateToggle(6, showSheet); comp.updateRememberedValue(closeSheetSlot) }
                    comp.endReplaceGroup()
                    V.p1_2.a(closeSheetSlot as () -> Unit, null, null, 0.0f, null, PaletteTheme.colors().sheet, 0L, 0.0f, 0L, null, null, null,
                        ComposeCalls.rememberLambda(-407317786,
                            ProfileSheetContent(me, actions, isStaff, feature, context, extraState, scope, session, viewModel, uiState, showContact, showUserPicker, badges, notice, showNotice,
                                noticeHighlighted, showLogout), comp), comp, 6, 384, 4062)
                }
                if (comp.run { endReplaceGroup(); startReplaceGroup(985160387); showNotice.value } as Boolean) {
                    val noticeValue = notice.value
                    val highlighted = noticeHighlighted.value
                    comp.startReplaceGroup(985163325)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = StateToggle(7, showNotice); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    g1.o.b(noticeValue, highlighted, closeSlot as () -> Unit, comp, 384)
                }
                if (comp.run { endReplaceGroup(); startReplaceGroup(985164769); showContact.value } as Boolean) {
                    comp.startReplaceGroup(985167449)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = StateToggle(8, showContact); comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    comp.startReplaceGroup(985169061)
                    val contextChanged = comp.changedInstance(messageContext)
                    var actionSlot = comp.rememberedValue()
                    if (contextChanged || actionSlot === empty) { actionSlot = ContextAction(messageContext, 0); comp.updateRememberedValue(actionSlot) }
                    comp.endReplaceGroup()
                    g1.v_2.d(sessionFlags or 0x30, comp, session, closeSlot as () -> Unit, actionSlot as (Any?) -> Any?)
                }
                comp.endReplaceGroup()
                if (showLogout.value) {
                    comp.startReplaceGroup(985180251)
                    val logoutChanged = comp.changedInstance(viewModel) or comp.changedInstance(actions)
                    var confirmSlot = comp.rememberedValue()
                    if (logoutChanged || confirmSlot === empty) { confirmSlot = LogoutConfirm(viewModel, actions, showLogout, 21); comp.updateRememberedValue(confirmSlot) }
                    var cancelSlot = comp.run { endReplaceGroup(); startReplaceGroup(985182844); rememberedValue() }
                    if (cancelSlot === empty) { cancelSlot = StateToggle(9, showLogout); comp.updateRememberedValue(cancelSlot) }
                    comp.endReplaceGroup()
                    g1.e_2.d("\u00c7\u0131k\u0131\u015f yap\u0131ls\u0131n m\u0131?", "Bu cihazdaki oturumun kapanacak.",
                        "\u00c7\u0131k\u0131\u015f yap", confirmSlot as () -> Unit, cancelSlot as () -> Unit, true, comp, 221622, 0)
                }
            }
            comp.endRestartGroup()?.updateScope(RouteRestarter(session, actions, changed, 26))
        }

        @JvmStatic
        fun CategoryCard(title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(1305108135)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(subtitle)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changedInstance(onClick)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // The card accent is picked from the palette by the subtitle's hash.
                val palette = ProfilePalette.colors
                // Math.abs is applied to the subtitle's hashCode before the palette lookup, so
                // equal subtitles always give the same accent.
                val accent = (c6.a.p(Math.abs(subtitle.hashCode()), palette) as s0.s_2).a_2
                val card = modifier.clip(RoundedCornerShape(18f.dp)).background(PaletteTheme.colors().surface, RectangleShape)
                val gradient = listOf(s0.s_2(accent.copy(alpha = 0.32f)), s0.s_2(accent.copy(alpha = 0.1f)))
                val content = androidx.compose.foundation.layout.a.p(card.background(d2.z_2.A(gradient, 0.0f, 0.0f, 14)).clickable(onClick = onClick), 0.0f, 14f, 1)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, comp, 48)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnModifier = ComposeCalls.materializeModifier(comp, content)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnModifier, ComposeUiNode.SetModifier)
                DisplayText(title, null, 0L, 26.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
                    (dirty and 0xe) or 0xc00, 0, 131062)
                DisplayText(subtitle, null, C0.a.d(Modifier, 4f, comp).text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (comp.consume(LocalTypography) as Typography).labelMedium, comp, (dirty shr 3) and 0xe, 0, 65530)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope(CardRestarter(changed, 1, onClick, title, subtitle, modifier))
        }

        @JvmStatic
        fun ProfileTileView(tile: ProfileTile, modifier: Modifier, tintColor: Long, colors: List<*>?, composer: Composer, changed: Int) {
            var tint = tintColor
            var gradientColors = colors
            val comp = composer
            comp.startRestartGroup(-2039581768)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(tile)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
            // The tintColor slot is always set to 0x80 without a check. Since 0x80 is bit 7 of the
            // 0x493 mask, tint never prevents the skip below.
            if ((changed and 0x180) == 0) dirty = dirty or 0x80
            if (((if ((changed and 0xc00) == 0) dirty or (if (comp.changedInstance(colors)) 2048 else 1024) else dirty) and 0x493) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.X()
                // V() runs here only when bit 0 of changed is set and A() returns false. On every
                // other path tint is replaced by the first palette color, whatever tintColor was
                // passed in.
                if ((changed and 1) != 0 && !comp.A()) {
                    comp.skipToGroupEnd()
                } else {
                    tint = (ProfilePalette.colors[0] as s0.s_2).a_2
                }
                comp.q()
                // A highlighted tile uses PaletteTheme.accent as its base color. Otherwise it uses
                // tint, which the step above has just set.
                val baseColor = if (tile.highlighted) PaletteTheme.accent else tint
                val boxModifier = androidx.compose.foundation.layout.a.f(modifier, 0.8f)
                val boxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = comp.compositeKeyHashCode.hashCode()
                val boxLocals = comp.currentCompositionLocalMap
                val boxNodeModifier = ComposeCalls.materializeModifier(comp, boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != boxHash) { comp.updateRememberedValue(boxHash); comp.apply(boxHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(boxNodeModifier, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                val modifierCompanion = Modifier
                val shaped = androidx.compose.foundation.layout.c_2.c.clip(RoundedCornerShape(16f.dp))
                val surface = PaletteTheme.colors().surface
                val rectangle = RectangleShape
                val surfaced = shaped.background(surface, rectangle)
                val highlighted = tile.highlighted
                if (highlighted) {
                    // The gradient has three sources in priority order. Highlighted tiles use two
                    // fixed colors, even when colors was passed. A null colors list gets a
                    // gradient made from baseColor at alpha 0.34 and 0.1. Any other list is used
                    // as given.
                    gradientColors = listOf(s0.s_2(Color(4294922834L)), s0.s_2(Color(4290190364L)))
                } else if (colors == null) {
                    gradientColors = listOf(s0.s_2(baseColor.copy(alpha = 0.34f)), s0.s_2(baseColor.copy(alpha = 0.1f)))
                }
                val tileModifier = surfaced.background(E_2(gradientColors, null, 0L, 9187343241974906880L, 0)).clickable(onClick = tile.onClick)
                val padding = 4f
                val padded = tileModifier.padding(padding.dp)
                val centerHorizontally = Alignment.CenterHorizontally
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Center, centerHorizontally, comp, 54)
                val columnHash = comp.compositeKeyHashCode.hashCode()
                val columnLocals = comp.currentCompositionLocalMap
                val columnNodeModifier = ComposeCalls.materializeModifier(comp, padded)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) { comp.updateRememberedValue(columnHash); comp.apply(columnHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(columnNodeModifier, ComposeUiNode.SetModifier)
                // A label longer than 10 characters shrinks the icon box from 28 to 24, the icon
                // text size from 18 to 15, and the gap below it from 4 to 2. For example, an
                // 11-character label gets all three smaller values.
                val longLabel = tile.label.length > 10
                val iconModifier = modifierCompanion.size((if (longLabel) 24f else 28f).dp).clip(CircleShape).background(if (colors == null && !highlighted) baseColor.copy(alpha = 0.4f) else Color.White.copy(alpha = 0.22f), rectangle)
                val iconPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
                val iconHash = comp.compositeKeyHashCode.hashCode()
                val iconLocals = comp.currentCompositionLocalMap
                val iconNodeModifier = ComposeCalls.materializeModifier(comp, iconModifier)
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(iconPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(iconLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (comp.inserting || comp.rememberedValue() != iconHash) { comp.updateRememberedValue(iconHash); comp.apply(iconHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(iconNodeModifier, ComposeUiNode.SetModifier)
                DisplayText(tile.icon, null, 0L, (if (longLabel) 15 else 18).sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0,
                    131062)
                comp.endNode()
                D.e_2.b(comp, modifierCompanion.height((if (longLabel) 2f else padding).dp))
                val labelColor = if (colors == null && !highlighted) PaletteTheme.colors().text else Color.White
                DisplayText(tile.label, null, labelColor, 9.sp, null, Z0.k_2.g, null, 0L, null, g1.l_2(3), 11.sp, 2, false, 2, 0, null, null, comp, 199680,
                    3126, 119250)
                comp.endNode()
                val badgeModifier = boxScope.a(modifierCompanion, Alignment.TopEnd).padding(padding.dp)
                g1.e_2.e(tile.badge, badgeModifier, comp, 0, 0)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope(TileRestarter(tile, modifier, tint, colors, changed, 2))
        }

        @JvmStatic
        fun currentMe(state: State<*>): MeDto? = state.value as MeDto?

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(context: Context, activity: ComponentName): Intent? {
            val parent = getParentActivityName(context, activity) ?: return null
            // The parent is always resolved inside the child activity's package.
            val parentComponent = ComponentName(activity.packageName, parent)
            // A parent that has its own parent gets a plain component Intent. A parent with no
            // parent of its own is started with Intent.makeMainActivity, as a task root.
            return if (getParentActivityName(context, parentComponent) == null) Intent.makeMainActivity(parentComponent) else Intent().setComponent(parentComponent)
        }
    }
}
