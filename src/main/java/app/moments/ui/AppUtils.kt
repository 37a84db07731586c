/*
 * Provides Android font and parent-activity helpers plus Compose UI for family and profile screens
 * and small dialogs, all as static members of one abstract class. Subclasses supply the font
 * builders, while findBestFont and createFromResourceFile hold shared logic. The screen functions
 * take an explicit Composer and a changed bitmask. Each opens a restart group, skips its body when
 * every input compares equal, keeps its dialog flags and helpers in remembered slots, and
 * registers itself through updateScope so the runtime can recompose it alone. Data comes from
 * view-model and session flows via collectAsState, and user actions go back through remembered
 * lambdas to view-model methods or navigator actions.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.moments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import app.earn.LoadStateCoroutine
import app.earn.ProfileMenuSheet
import app.earn.ProfileState
import app.earn.ProfileViewModel
import app.earn.ShutdownAfterCheck
import app.earn.UpdateInfo2
import app.earn.UserStateLoader
import app.earn.pastelColors
import app.family.ComposableContent
import app.family.FamiliesState
import app.family.SettingsComposableCache
import app.family.GestureStateUpdater
import app.family.FamilyDialogLambda
import app.family.FamilyMemberTextLambda
import app.family.FamilyScreenContent
import app.family.LiveViewInitAction
import app.family.LiveViewModel
import app.family.consumeMessage
import app.family.uiState
import app.family.leave
import app.family.saveNotice
import app.family.sendBroadcast
import app.feature.ComposeWidgets
import app.feature.LoadingView
import app.login.composableValue
import app.login.composableAs
import app.nav.NavCallback
import app.notifications.SelectionSheet
import app.notifications.rememberSupportInfo
import app.notifications.showUpdateDialog
import app.ui.main.UnreadBadge
import com.pelvalin.app.data.net.EarningFeatureDto
import java.util.UUID
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import screens.UserProfileContent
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import app.palette.appColors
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
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat
import androidx.compose.ui.platform.LocalContext
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.FamilyDto
import com.pelvalin.app.data.net.FamilyMemberDto
import com.pelvalin.app.data.net.FamilyMessageDto
import com.pelvalin.app.data.net.MeDto
import app.family.FamilyState
import app.family.FamilyMessageViewModel
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import app.nav.AppNavigator
import app.palette.PaletteTheme
import app.ui.screen.DialogActionLambda
import app.ui.screen.ReloadSuspendLambda

/**
 * Abstract base: subclasses must implement the two font builders and may override the other open
 * members; the companion's static members need no instance.
 */
abstract class AppUtils {

    init {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Builds a Typeface from a parsed font-family resource entry for the requested style; each
     * subclass supplies its own strategy, and returning null means no typeface could be made.
     */
    abstract fun createFromFontFamily(context: Context, entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFonts(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface?

    open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
        // The base version always throws, so only a subclass for API 29 and newer may route calls
        // here; callers on older levels must take another path.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Copies resource l into a temporary file and loads a Typeface from that path. The result is
     * null when no temp file can be obtained, when the copy reports failure, or when
     * Typeface.createFromFile throws a RuntimeException.
     */
    open fun createFromResourceFile(context: Context, c: Resources, l: Int, m: String, i: Int): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        // The finally block deletes the temp file on success, on a failed copy and on an exception
        // alike, so repeated calls leave no files behind.
        return try { if (!TypefaceCompatUtil.copyToFile(file, c, l)) null else Typeface.createFromFile(file.path) } catch (e: RuntimeException) { null } finally { file.delete() }
    }

    /**
     * Picks the font closest to style, read as the platform's Typeface bits: bit 1 (BOLD) sets the
     * target weight to 700 instead of 400, and bit 2 (ITALIC) requests italic. Score is twice the
     * weight distance plus 1 for an italic mismatch, so weight counts far more than slant. For
     * style 3 (bold italic), a 400 italic font scores 600, a 600 italic scores 200 and a 700
     * upright scores 1, so the 700 upright wins. An empty array returns null.
     */
    open fun findBestFont(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val targetItalic = (style and 2) != 0
        var best: FontsContractCompat.FontInfo? = null
        // Starting at Integer.MAX_VALUE lets the first font win; the strict comparison below keeps
        // the earlier font on a tied score.
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            val score = Math.abs(font.weight - targetWeight) * 2 + if (font.isItalic == targetItalic) 0 else 1
            if (best == null || bestScore > score) { best = font; bestScore = score }
        }
        return best
    }

    companion object {
        @JvmField
        @Volatile
        var isReady: Boolean = false

        /**
         * Manifest meta-data key read only when the activity has no framework parentActivityName
         * attribute.
         */
        private const val SUPPORT_PARENT: String = "android.support.PARENT_ACTIVITY"

        /**
         * Returns the declared parent activity class name for componentName, or null when none is
         * declared. Throws NameNotFoundException when the package manager does not know the
         * component.
         */
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityName(context: Context, componentName: ComponentName): String? {
            // The metadata flags passed to getActivityInfo depend on the SDK level, one value for
            // API 29 and newer and another below it; the meta-data bundle is read from this
            // result.
            val activityInfo = context.packageManager.getActivityInfo(componentName, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072)
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) return parentActivityName
            val metaData = activityInfo.metaData ?: return null
            val parentActivity = metaData.getString(SUPPORT_PARENT) ?: return null
            // A leading dot marks a name relative to the app package: ".MainActivity" in package
            // "a.b" becomes "a.b.MainActivity"; any other value is returned as written.
            return if (parentActivity[0] == '.') context.packageName + parentActivity else parentActivity
        }

        /** Two texts side by side, the second dimmed (MultiStringActionLambda kind 2). */
        @JvmStatic
        @Composable
        fun TextPair(first: String, second: String) {
            androidx.compose.foundation.layout.Row(horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
                androidx.compose.material3.Text(first, color = PaletteTheme.palette.text)
                androidx.compose.material3.Text(second, color = PaletteTheme.palette.mutedText)
            }
        }

        /** [tile]'s banner: its icon and title, [amount], then [lines] (app.room.LuckyRoomActionInvoker kind 2 restarts it). */
        @JvmStatic
        @Composable
        fun FamilyBanner(tile: app.earn.Tile, modifier: Modifier, amount: Long, lines: List<*>) {
            // Each entry of lines is shown through toString, so any element type works, and a null
            // entry shows as the text "null".
            androidx.compose.foundation.layout.Column(modifier) {
                TextPair("${tile.icon} ${tile.title}", amount.toString())
                lines.forEach { androidx.compose.material3.Text(it.toString(), color = PaletteTheme.palette.mutedText) }
            }
        }

        /**
         * While [shown], a four-digit code in four boxes; "Tamam" hands the digits to [onSubmit], [onDismiss] closes it
         * (app.room.ComposeActionDispatcher kind 5 restarts it).
         */
        @JvmStatic
        @Composable
        fun CodeEntryDialog(shown: Boolean, onDismiss: () -> Unit, onSubmit: (String, String, String, String) -> Unit) {
            // Returning before remember means the digit states exist only while shown; closing the
            // dialog drops them, and reopening starts with four empty boxes.
            if (!shown) return
            val digits = androidx.compose.runtime.remember { List(4) { mutableStateOf("") } }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = { onSubmit(digits[0].value, digits[1].value, digits[2].value, digits[3].value) }, enabled = digits.all { it.value.isNotEmpty() }) { Text("Tamam") }
                },
                dismissButton = { TextButton(onClick = onDismiss) { Text("Vazgeç") } },
                text = {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Input keeps only digits and then only the first one. Pasting "a7b9"
                        // leaves "7"; typing 8 after an existing 3 gives "38", which is cut back
                        // to "3", so the earlier digit stays.
                        digits.forEach { d -> OutlinedTextField(d.value, { d.value = it.filter(Char::isDigit).take(1) }, Modifier.size(56.dp), singleLine = true) }
                    }
                },
            )
        }

        /**
         * While [holder]'s confirmation is open, the okey table's leave question: "Ayrıl" leaves the table
         * ([app.okey.OkeyTableViewModel.leave]) with the losing sound unless [muted] (app.room.ComposeActionDispatcher kind 12).
         */
        @JvmStatic
        @Composable
        fun OkeyPayDialog(holder: app.okey.OkeyStateHolder, muted: Boolean, sounds: app.sound.SoundEffectManager) {
            // Nothing is shown while confirmOpen is false. Every path out, whether dismiss, Kal or
            // Ayrıl, clears confirmOpen first so the dialog is gone on the next recomposition.
            if (!holder.confirmOpen) return
            AlertDialog(
                onDismissRequest = { holder.confirmOpen = false },
                confirmButton = {
                    TextButton(onClick = {
                        holder.confirmOpen = false
                        if (!muted) sounds.playNow(app.sound.PkSound.KAYIP)
                        holder.vm.leave()
                    }) { Text("Ayrıl") }
                },
                dismissButton = { TextButton(onClick = { holder.confirmOpen = false }) { Text("Kal") } },
                text = { Text("Masadan ayrılmak istiyor musun?") },
            )
        }

        /** A text that runs [onClick] while [enabled] (ComposableBridgeB kind 2 is its restart lambda). */
        @JvmStatic
        @Composable
        fun ClickableText(text: String, enabled: Boolean = true, onClick: () -> Unit) {
            // When enabled is false, clickable ignores taps and the text switches to the muted
            // palette color.
            androidx.compose.material3.Text(
                text, Modifier.clickable(enabled = enabled, onClick = onClick).padding(8.dp),
                color = if (enabled) PaletteTheme.palette.accent else PaletteTheme.palette.mutedText,
            )
        }

        /**
         * True only for a content URI whose authority does not resolve to a provider of this
         * package. An authority that resolves to no provider gives a null package name, which
         * differs from ours, so it also counts as foreign. Other schemes and a missing authority
         * give false.
         */
        @JvmStatic
        fun isForeignContentUri(context: Context, uri: Uri): Boolean { if (uri.scheme != "content") { return false } else { val authority = uri.authority ?: return false; return context.packageManager.resolveContentProvider(authority, 0)?.packageName != context.packageName } }

        /** A rounded badge of [label] and [value] that runs [onClick] (MicActionTask's other kind is its restart lambda). */
        @JvmStatic
        @Composable
        fun platformBadge(label: String, value: String, modifier: Modifier, onClick: () -> Unit) {
            // RoundedCornerShape(50) is 50 percent of the height, which gives a pill. The clip
            // comes before background and clickable so both the fill and the ripple are rounded,
            // and the padding sits inside the tap area.
            Row(
                modifier.clip(RoundedCornerShape(50)).background(appColors().surface).clickable(onClick = onClick)
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(label, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
                Text(value, color = appColors().textMuted)
            }
        }

        /**
         * Maps the server role string to a display label. Null or any unknown role gives an empty
         * string instead of failing, for example "elder" gives "Asistan" and "admin" gives "".
         */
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
            // Arithmetic shift right by 32 and toInt recover the high int with its sign; that int
            // is converted to a float and its IEEE 754 bits are taken.
            val high = java.lang.Float.floatToRawIntBits((v shr 32).toInt().toFloat()).toLong()
            // The mask is needed because toLong sign-extends negative bits: -1 becomes -1.0f,
            // whose bits 0xBF800000 would otherwise widen to 0xFFFFFFFFBF800000 and overwrite the
            // high half. For packInts(1, 2) the result is 0x3F800000_40000000.
            val low = java.lang.Float.floatToRawIntBits((v and 0xFFFFFFFFL).toInt().toFloat()).toLong() and 0xFFFFFFFFL
            return low or (high shl 32)
        }

        /**
         * Composes the create-family dialog. In changed, busy uses bits 1–3, onDismiss bits 4–6
         * and onCreate bits 7–9, and bit 0 forces the body to run.
         */
        @JvmStatic
        fun CreateFamilyDialog(busy: Boolean, onDismiss: () -> Unit, onCreate: (String, String, String, String) -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(467483933)
            // When the caller leaves a parameter's slot at 0 (unknown), the composer compares it:
            // slot value 4 means different and 2 means same, shifted to 32/16 and 256/128 for the
            // second and third parameters.
            var dirty = if ((changed and 6) == 0) (if (comp.changed(busy)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(onDismiss)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(onCreate)) 256 else 128)
            // 0x93 keeps the force bit and the low bit of each slot; 146 = 2 + 16 + 128 means all
            // three inputs are the same and nothing is forced, so the whole body is skipped while
            // the composer is skipping.
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startReplaceGroup(-149582791)
                // Each field's remembered value sits in its own replace group with a fixed key and
                // is read by position. Adding, removing or reordering these groups shifts which
                // slot each field reads.
                var nameSlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (nameSlot === empty) { nameSlot = mutableStateOf(""); comp.updateRememberedValue(nameSlot) }
                val name = nameSlot as MutableState<String>
                var tagSlot = comp.run { endReplaceGroup(); startReplaceGroup(-149581287); rememberedValue() }
                if (tagSlot === empty) { tagSlot = mutableStateOf(""); comp.updateRememberedValue(tagSlot) }
                val tag = tagSlot as MutableState<String>
                var descriptionSlot = comp.run { endReplaceGroup(); startReplaceGroup(-149579687); rememberedValue() }
                if (descriptionSlot === empty) { descriptionSlot = mutableStateOf(""); comp.updateRememberedValue(descriptionSlot) }
                val description = descriptionSlot as MutableState<String>
                var codeSlot = comp.run { endReplaceGroup(); startReplaceGroup(-149578225); rememberedValue() }
                // The UUID is remembered once, so every tap on Kur during this dialog's life
                // passes the same code to onCreate.
                if (codeSlot === empty) { codeSlot = UUID.randomUUID().toString(); comp.updateRememberedValue(codeSlot) }
                val code = codeSlot as String
                comp.endReplaceGroup()
                // Tag rule is 2 to 5 ASCII letters or digits: "AB1" and "X9Z12" pass, while "A",
                // "ABCDEF" and "Ab-1" fail. The check runs on the untrimmed text, so a tag with
                // leading or trailing spaces fails.
                val pattern = Pattern.compile("^[A-Za-z0-9]{2,5}$")
                val tagValid = pattern.matcher(tag.value).matches()
                val containerColor = PaletteTheme.colors().surface
                comp.startReplaceGroup(-149574284)
                // The dismiss lambda is rebuilt only when busy (slot value 4) or onDismiss (32)
                // differs, so AlertDialog otherwise gets the same lambda instance.
                val dismissChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var dismissSlot = comp.rememberedValue()
                // While busy is true, back presses and outside taps call this lambda without
                // closing the dialog.
                if (dismissChanged || dismissSlot === empty) { dismissSlot = { if (!busy) onDismiss() }; comp.updateRememberedValue(dismissSlot) }
                comp.endReplaceGroup()
                // Kur is enabled only when not busy, the tag is valid and the name is not blank.
                // Name, tag and description are trimmed before onCreate, and the text fields come
                // from FamilyDialogLambda bound to the same three states.
                invokeComposable(comp) { AlertDialog(dismissSlot as () -> Unit,
                    { TextButton({ onCreate(name.value.trim(), tag.value.trim(), description.value.trim(), code) }, enabled = !busy && tagValid && name.value.isNotBlank()) { Text("Kur") } }, Modifier,
                    { TextButton({ if (!busy) onDismiss() }, enabled = !busy) { Text("Vazge\u00e7") } }, null, { Text("Aile kur") },
                    { FamilyDialogLambda(tagValid, name, tag, description).Content() }, containerColor = containerColor) }
            }
            // endRestartGroup returns a scope only if the body read observable state. The scope
            // re-invokes this function with the same arguments and changed or 1, and the set bit 0
            // makes the body run instead of skipping.
            comp.endRestartGroup()?.updateScope { c, _ -> CreateFamilyDialog(busy, onDismiss, onCreate, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * Shows the family list screen. It gets one list view model, starts its load, relays
         * messages to a snackbar, and lays out a full-size Box holding a Column (back row and lazy
         * list) with the snackbar host on top. The create-family and not-enough-diamonds dialogs
         * are driven by two remembered booleans.
         */
        @JvmStatic
        fun FamiliesScreen(session: AppState, actions: AppNavigator, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(86950131)
            val dirty = if ((changed and 6) == 0) (if (comp.changedInstance(session)) 4 else 2) or changed else changed
            // Two-parameter skip test: 0x13 keeps bit 0 and the low bit of each slot, and 18 = 2 +
            // 16 means session and actions are both unchanged.
            if (((if ((changed and 0x30) == 0) dirty or (if (comp.changedInstance(actions)) 32 else 16) else dirty) and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startReplaceGroup(1223731360)
                val sessionChanged = comp.changedInstance(session)
                var factorySlot = comp.rememberedValue()
                val empty = Composer.Empty
                // The factory lambda is rebuilt only when the session instance changes, and it is
                // wrapped in an InitializerViewModelFactoryBuilder below.
                if (sessionChanged || factorySlot === empty) { factorySlot = { _: CreationExtras -> LiveViewModel(session) }; comp.updateRememberedValue(factorySlot) }
                comp.endReplaceGroup()
                // With no ViewModelStoreOwner in the composition locals this throws
                // IllegalStateException before any layout node is emitted.
                val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // A null key means a single LiveViewModel per store owner, unlike the detail
                // screen, which keys by family id.
                val viewModel = ComposeCalls.viewModel(LiveViewModel::class, owner, null,
                    InitializerViewModelFactoryBuilder().apply { addInitializer(LiveViewModel::class, factorySlot as CreationExtras.() -> LiveViewModel) }.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as LiveViewModel
                // Reading uiState.value later in this body subscribes this restart scope, so each
                // new FamiliesState recomposes the screen.
                val uiState = ComposeCalls.collectAsState(viewModel.uiState, comp)
                comp.startReplaceGroup(1223734688)
                val hostSlot = comp.rememberedValue()
                // The SnackbarHostState is remembered so snackbars already queued survive
                // recomposition.
                val snackbarHost = (if (hostSlot === empty) SnackbarHostState().also { comp.updateRememberedValue(it) } else hostSlot) as SnackbarHostState
                var createSlot = comp.run { endReplaceGroup(); startReplaceGroup(1223736450); rememberedValue() }
                if (createSlot === empty) { createSlot = mutableStateOf(false); comp.updateRememberedValue(createSlot) }
                val showCreate = createSlot as MutableState<Boolean>
                var noDiamondsSlot = comp.run { endReplaceGroup(); startReplaceGroup(1223738338); rememberedValue() }
                if (noDiamondsSlot === empty) { noDiamondsSlot = mutableStateOf(false); comp.updateRememberedValue(noDiamondsSlot) }
                val showNoDiamonds = noDiamondsSlot as MutableState<Boolean>
                comp.endReplaceGroup()
                // If the config is not loaded or has no earning feature, a default
                // EarningFeatureDto is used, so the list content never gets null.
                val feature = ComposeCalls.collectAsState(session.configState, comp).value?.features?.earning ?: EarningFeatureDto()
                val unit = Unit
                comp.startReplaceGroup(1223742797)
                val loadChanged = comp.changedInstance(viewModel)
                var loadSlot = comp.rememberedValue()
                if (loadChanged || loadSlot === empty) { loadSlot = LiveViewInitAction(viewModel, null); comp.updateRememberedValue(loadSlot) }
                comp.endReplaceGroup()
                // The effect is keyed on Unit, so the initial load starts once when the screen
                // enters composition. A rebuilt loadSlot for a new view-model instance does not
                // restart it.
                ComposeCalls.launchedEffect(comp, loadSlot as Function2<Any?, Any?, Any?>, unit)
                // SnackbarMessageEffect gets the current message and consumeMessage as its
                // callback for that message.
                val message = (uiState.value as FamiliesState).message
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
                // startReusableNode, createNode or useNode, and endNode bracket one layout node.
                // On first insertion the Box node is created; on later passes the existing node is
                // reused, and only its measure policy, composition locals, key hash and modifier
                // are set again.
                comp.startReusableNode()
                if (comp.inserting) comp.createNode(nodeFactory) else comp.useNode()
                Updater<ComposeUiNode>(comp).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The composite key hash is applied only when inserting or when it differs from
                // the remembered one, so an unchanged hash is not written again.
                if (comp.inserting || comp.rememberedValue() != boxHash) { comp.updateRememberedValue(boxHash); comp.apply(boxHash, ComposeUiNode.SetCompositeKeyHash) }
                Updater<ComposeUiNode>(comp).set(boxModifier, ComposeUiNode.SetModifier)
                val boxScope = BoxScopeInstance
                // The Column is the Box's first child and fills it, but without the background
                // brush, which is already drawn by the Box.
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
                // The back handler is a bound reference to actions.back, rebuilt only when a
                // different navigator instance arrives.
                if (actionsChanged || backSlot === empty) { backSlot = actions::back; comp.updateRememberedValue(backSlot) }
                comp.endReplaceGroup()
                invokeComposable(comp) { ActionRow("Aileler", backSlot as () -> Unit) }
                val horizontal = 16f
                // List padding is 16dp on each side, 0 at the top and 24dp at the bottom, and
                // items are spaced 8dp apart.
                val contentPadding = PaddingValues(horizontal.dp, 0.0f.dp, horizontal.dp, 24.dp)
                val spacing = Arrangement.spacedBy(8f.dp)
                val listModifier = modifierCompanion.navigationBarsPadding()
                comp.startReplaceGroup(-194742123)
                // The list content lambda is rebuilt when uiState, actions, feature or the view
                // model changes. showCreate is the same remembered MutableState on every pass, so
                // it is not part of this check.
                val contentChanged = comp.changed(uiState) or comp.changedInstance(actions) or comp.changed(feature) or comp.changedInstance(viewModel)
                var contentSlot = comp.rememberedValue()
                if (contentChanged || contentSlot === empty) { contentSlot = FamilyListContent(actions, feature, viewModel, uiState, showCreate); comp.updateRememberedValue(contentSlot) }
                comp.endReplaceGroup()
                invokeComposable(comp) { LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = spacing, content = contentSlot as LazyListScope.() -> Unit) }
                // This endNode closes the Column, so the snackbar host below becomes the Box's
                // second child, aligned bottom-center above the navigation-bar inset.
                comp.endNode()
                ComposeCalls.snackbarHost(snackbarHost, with(boxScope) { modifierCompanion.align(Alignment.BottomCenter) }.navigationBarsPadding(), null, comp, 6)
                // The endNode inside run closes the Box before the dialog group opens, so the
                // dialogs are not children of the Box layout.
                if (comp.run { endNode(); startReplaceGroup(1223896445); showCreate.value }) {
                    // The view model's creating flag becomes busy, which locks dismissal and the
                    // Kur button while creation runs.
                    val creating = (uiState.value as FamiliesState).creating
                    comp.startReplaceGroup(1223899318)
                    var dismissSlot = comp.rememberedValue()
                    if (dismissSlot === empty) { dismissSlot = { showCreate.value = false }; comp.updateRememberedValue(dismissSlot) }
                    comp.endReplaceGroup()
                    comp.startReplaceGroup(1223901016)
                    val createChanged = comp.changedInstance(viewModel) or comp.changedInstance(actions)
                    var createSlotHandler = comp.rememberedValue()
                    // The submit handler gets the view model, the navigator and both dialog flags,
                    // so it can change showCreate as well as showNoDiamonds.
                    if (createChanged || createSlotHandler === empty) { createSlotHandler = GestureStateUpdater(viewModel, actions, showCreate as MutableState<Any>, showNoDiamonds as MutableState<Any>, 0); comp.updateRememberedValue(createSlotHandler) }
                    comp.endReplaceGroup()
                    // 48 sets both bits of onDismiss's slot, marking it static, so
                    // CreateFamilyDialog does not compare it; busy and onCreate are still compared
                    // there.
                    CreateFamilyDialog(creating, dismissSlot as () -> Unit, createSlotHandler as (String, String, String, String) -> Unit, comp, 48)
                }
                comp.endReplaceGroup()
                if (showNoDiamonds.value) {
                    // The notice embeds the amount 500000 in ComposeWidgets.formatAmount's display
                    // form.
                    val text = "Aile kurmak i\u00e7in " + ComposeWidgets.formatAmount(500000L) + " elmas gerekir."
                    comp.startReplaceGroup(1223913680)
                    val storeChanged = comp.changedInstance(actions)
                    var storeSlot = comp.rememberedValue()
                    // The first commit's OpenStoreAction is DialogActionLambda (kind 2: the notice closes, the recharge opens).
                    if (storeChanged || storeSlot === empty) { storeSlot = DialogActionLambda(actions, showNoDiamonds, 2); comp.updateRememberedValue(storeSlot) }
                    var closeSlot = comp.run { endReplaceGroup(); startReplaceGroup(1223915640); rememberedValue() }
                    // Closing the notice only clears its flag; the store action is the separate
                    // remembered storeSlot.
                    if (closeSlot === empty) { closeSlot = { showNoDiamonds.value = false }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { AppUiComponents.ConfirmDialog("Yeterli elmas\u0131n yok", text, "Elmas y\u00fckle", storeSlot as () -> Unit, closeSlot as () -> Unit, false) }
                }
            }
            // The restart lambda rebuilds the screen with the same session and navigator, with bit
            // 0 forced.
            comp.endRestartGroup()?.updateScope { c, _ -> FamiliesScreen(session, actions, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * One message card: a clickable avatar, then a weighted column with a header row (name,
         * bulk label and optional time) above the body text.
         */
        @JvmStatic
        fun FamilyMessageItem(message: FamilyMessageDto, onOpenUser: (Long) -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(1008402787)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(message)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changedInstance(onOpenUser)) 32 else 16)
            if ((dirty and 0x13) == 18 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // A nested sender object takes precedence over the message's flat sender fields;
                // the same order is used for the id and the avatar below.
                val senderName = message.sender?.displayName ?: message.senderName ?: ""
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
                // The avatar is tappable only when the resolved user id is positive. With no
                // sender and senderId 0, taps are ignored.
                val clickable = (if (sender != null) sender.userId else message.senderId) > 0L
                comp.startReplaceGroup(-490275548)
                // The click lambda is rebuilt when message (slot value 4) or onOpenUser (32)
                // differs, because it captures both.
                val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var clickSlot = comp.rememberedValue()
                if (clickChanged || clickSlot === Composer.Empty) { clickSlot = { onOpenUser(if (sender != null) sender.userId else message.senderId) }; comp.updateRememberedValue(clickSlot) }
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
                val avatarUrl = sender?.avatarUrl ?: message.senderAvatar
                invokeComposable(comp) { ComposeWidgets.Avatar(avatarUrl, displayName, 36f) }
                // Closes the avatar Box; the 10dp spacer and the text column that follow are
                // children of the outer Row.
                comp.endNode()
                ComposeCalls.spacer(comp, modifierCompanion.width(10f.dp))
                // weight(1, fill = true) gives the column all width left after the 36-size avatar
                // and the 10dp spacer.
                val columnModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }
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
                val nameStyle = comp.consume(typographyLocal).labelLarge
                // The name gets weight with fill false: it may shrink to the width left, but it
                // does not claim the whole remainder, so the labels after it keep their natural
                // width.
                DisplayText(displayName, with(rowScope) { modifierCompanion.weight(1.0f, false) }, nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, comp,
                    0, 3120, 55288)
                val gap = 6f
                ComposeCalls.spacer(comp, modifierCompanion.width(gap.dp))
                // Every message item shows this same bulk-message label, with muted color and
                // labelSmall style.
                DisplayText("\ud83d\udce8 toplu mesaj", null, PaletteTheme.colors().textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, comp.consume(typographyLocal).labelSmall, comp, 6, 0, 65530)
                comp.startReplaceGroup(-414086246)
                val createdAt = message.createdAt
                // The time is shown only for a non-blank createdAt. It has its own replace group
                // so it can appear or disappear without shifting the slots after it.
                if (!createdAt.isBlank()) {
                    ComposeCalls.spacer(comp, modifierCompanion.width(gap.dp))
                    DisplayText(ComposeWidgets.formatDateTime(createdAt), null, PaletteTheme.colors().textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, comp.consume(typographyLocal).labelSmall, comp, 0, 0, 65530)
                }
                comp.endReplaceGroup()
                comp.endNode()
                // The 2dp spacer is emitted while the body color is being read, which places it
                // between the header row and the body text.
                val bodyColor = comp.let { ComposeCalls.spacer(it, modifierCompanion.height(2f.dp)); PaletteTheme.colors() }.text
                val bodyStyle = comp.consume(typographyLocal).bodyMedium
                DisplayText(message.body, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, comp, 0, 0,
                    65530)
                // These two endNode calls close the text column and then the outer Row; the header
                // row was closed above.
                comp.endNode()
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope { c, _ -> FamilyMessageItem(message, onOpenUser, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * A clickable family card: a 30dp rank cell, a 46dp tag tile with a gradient, a weighted
         * column with the name and member stats, and weekly activity on the right.
         */
        @JvmStatic
        fun FamilyRow(family: FamilyDto, onClick: () -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(-1576314104)
            // changedInstance compares by reference, so a new FamilyDto with equal content still
            // counts as changed and recomposes the row.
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
                // Ranks 1 to 3 get their fixed symbols. Any other rank shows as its number, and a
                // missing rank shows "-", so rank 7 shows "7".
                val rankText = when (rank) {
                    1 -> "\ud83e\udd47"
                    2 -> "\ud83e\udd48"
                    3 -> "\ud83e\udd49"
                    else -> (rank ?: "-").toString()
                }
                // A null rank counts as 9 and gets 14sp. Ranks up to 3 get 20sp, which also
                // applies to 0 or negative ranks shown as plain numbers.
                val rankSize = if ((rank ?: 9) <= 3) 20.sp.packedValue else 14.sp.packedValue
                DisplayText(rankText, null, PaletteTheme.colors().textSecondary, rankSize, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
                    196608, 0, 131026)
                comp.endNode()
                ComposeCalls.spacer(comp, modifierCompanion.width(8f.dp))
                val tagShape = modifierCompanion.size(46.dp).clip(RoundedCornerShape(14f.dp))
                val tagColors = tagColors(family.tag)
                // tagColors derives the gradient from the tag text, and the same Box is clipped to
                // 14dp corners before the gradient is drawn.
                val tagBackground = tagShape.background(Brush.linearGradient(tagColors))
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
                DisplayText(family.tag, null, Color.White, 12.sp.packedValue, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 200064,
                    0, 131026)
                comp.endNode()
                // The spacer reuses the 12f card padding value, so the gap before the text column
                // is 12dp.
                ComposeCalls.spacer(comp, modifierCompanion.width(padding.dp))
                val columnModifier = with(rowScope) { modifierCompanion.weight(1.0f, true) }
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
                DisplayText(family.name, null, PaletteTheme.colors().text, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, comp.consume(typographyLocal).titleSmall, comp, 0, 3120,
                    55290)
                val ownerName = family.owner.displayName
                // For 12 members of 30 with owner display name X, the stats line reads the member
                // icon, "12/30 · Reis X".
                val stats = "\ud83d\udc65 " + family.memberCount + "/" + family.maxMembers + " \u00b7 Reis " + ownerName
                val statsColor = PaletteTheme.colors().textSecondary
                val statsStyle = comp.consume(typographyLocal).labelSmall
                DisplayText(stats, null, statsColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, statsStyle, comp, 0, 3120,
                    55290)
                comp.endNode()
                // Weekly activity is shown in ComposeWidgets.formatCompactCount form, in the
                // palette's diamond color, at the row's end.
                DisplayText("\ud83d\udc8e " + ComposeWidgets.formatCompactCount(family.weeklyActivity), null, PaletteTheme.colors().diamond, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, comp.consume(typographyLocal).labelLarge, comp, 0, 0, 65530)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope { c, _ -> FamilyRow(family, onClick, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * Family detail screen. It gets a per-family view model, refreshes it once, and shows a
         * gone notice, a loader or the detail list. Four remembered flags and a selected member
         * then drive the member, leave, notice and broadcast dialogs, emitted outside the layout
         * Box.
         */
        @JvmStatic
        fun FamilyDetailScreen(session: AppState, familyId: Long, actions: AppNavigator, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(-1525316795)
            var dirty = if ((changed and 6) == 0) (if (comp.changedInstance(session)) 4 else 2) or changed else changed
            // familyId is compared by value with changed, so the same id in a new Long does not
            // count as a change.
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(familyId)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(actions)) 256 else 128)
            // Three-parameter skip test: 146 = 2 + 16 + 128 means session, familyId and actions
            // all compare the same.
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // The key puts each family in its own store slot: id 42 gives "family-42".
                // Switching to another family therefore gets a separate FamilyMessageViewModel
                // instead of the previous family's state.
                val key = "family-$familyId"
                comp.startReplaceGroup(1332721418)
                // The factory is rebuilt when familyId differs (slot value 32) or a different
                // session instance arrives.
                val factoryChanged = ((dirty and 0x70) == 32) or comp.changedInstance(session)
                var factorySlot = comp.rememberedValue()
                val empty = Composer.Empty
                if (factoryChanged || factorySlot === empty) { factorySlot = { _: CreationExtras -> FamilyMessageViewModel(session, familyId) }; comp.updateRememberedValue(factorySlot) }
                comp.endReplaceGroup()
                val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel = ComposeCalls.viewModel(FamilyMessageViewModel::class, owner, key,
                    InitializerViewModelFactoryBuilder().apply { addInitializer(FamilyMessageViewModel::class, factorySlot as CreationExtras.() -> FamilyMessageViewModel) }.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as FamilyMessageViewModel
                val uiState = ComposeCalls.collectAsState(viewModel.state, comp)
                val me = ComposeCalls.collectAsState(session.me, comp)
                // The signed-in user and the wallet balance are collected here only to pass them
                // into the list content below.
                val wallet = ComposeCalls.collectAsState(session.walletBalance, comp)
                comp.startReplaceGroup(1332731586)
                val hostSlot = comp.rememberedValue()
                val snackbarHost = (if (hostSlot === empty) SnackbarHostState().also { comp.updateRememberedValue(it) } else hostSlot) as SnackbarHostState
                var selectedSlot = comp.run { endReplaceGroup(); startReplaceGroup(1332733365); rememberedValue() }
                // A null selection means no member dialog. Setting a member opens the dialog, and
                // clearing it closes the dialog.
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
                if (loadChanged || loadSlot === empty) { loadSlot = suspendBlock { viewModel.refreshFamily() }; comp.updateRememberedValue(loadSlot) }
                comp.endReplaceGroup()
                // Keyed on Unit, so refreshFamily runs once when the screen enters composition and
                // is not repeated on recomposition.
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
                // Three mutually exclusive states, each in its own replace group: gone shows an
                // empty state, no family yet shows a loader, and otherwise the list is shown.
                if ((uiState.value as FamilyState).gone) {
                    comp.startReplaceGroup(316773628)
                    ComposeWidgets.emptyState(Icons.Filled.Groups, "Bu aile art\u0131k yok", null, null, null, null,
                        comp, 432, 56)
                    comp.endReplaceGroup()
                } else if (family == null) {
                    comp.startReplaceGroup(316776482)
                    invokeComposable(comp) { LoadingView(fillMaxSize) }
                    comp.endReplaceGroup()
                } else {
                    comp.startReplaceGroup(1230667661)
                    val horizontal = 16f
                    val contentPadding = PaddingValues(horizontal.dp, 0.0f.dp, horizontal.dp, 24.dp)
                    val spacing = Arrangement.spacedBy(8f.dp)
                    val listModifier = modifierCompanion.navigationBarsPadding()
                    comp.startReplaceGroup(316799263)
                    // The list content lambda captures all of these values and every dialog flag,
                    // so it is rebuilt when family, actions, wallet, viewModel, uiState or me
                    // changes.
                    val contentChanged = comp.changedInstance(family) or comp.changedInstance(actions) or comp.changed(wallet) or comp.changedInstance(viewModel) or comp.changed(uiState) or comp.changed(me)
                    var contentSlot = comp.rememberedValue()
                    if (contentChanged || contentSlot === empty) {
                        contentSlot = FamilyScreenContent(family, actions, viewModel, wallet, showDescription, showBroadcast, showLeave, uiState, showRequests, me, selectedMember)
                        comp.updateRememberedValue(contentSlot)
                    }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { LazyColumn(listModifier, contentPadding = contentPadding, verticalArrangement = spacing, content = contentSlot as LazyListScope.() -> Unit) }
                    comp.endReplaceGroup()
                }
                // The first endNode closes the Column and the second closes the Box, with the
                // snackbar host placed between them at the bottom-center.
                comp.endNode()
                ComposeCalls.snackbarHost(snackbarHost, with(boxScope) { modifierCompanion.align(Alignment.BottomCenter) }.navigationBarsPadding(), null, comp, 6)
                comp.endNode()
                val member = selectedMember.value
                comp.startReplaceGroup(1333255846)
                if (member != null) {
                    // With no family loaded, isOwner is false, so the member actions never get
                    // owner rights from a null family.
                    val isOwner = family?.myRole == "owner"
                    val containerColor = PaletteTheme.colors().surface
                    comp.startReplaceGroup(-649505674)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = { selectedMember.value = null }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    // Its close is the first commit's family page label (SettingsComposableCache 11, "Kapat").
                    invokeComposable(comp) { AlertDialog(closeSlot as () -> Unit, { TextButton({ selectedMember.value = null }, content = composableAs<@Composable RowScope.() -> Unit>(SettingsComposableCache.settingsLambda11)) }, Modifier, null, null,
                        { FamilyMemberTextLambda(member, 1).invoke(currentComposer, 0) },
                        { MemberActions(actions, member, family, isOwner, viewModel, selectedMember) }, containerColor = containerColor) }
                }
                // The leave dialog needs a loaded family, because its texts depend on the role and
                // the member count.
                if (comp.run { endReplaceGroup(); startReplaceGroup(1333306644); showLeave.value } && family != null) {
                    val role = family.myRole
                    // The last remaining owner dissolves the family instead of leaving it.
                    val dissolve = role == "owner" && family.memberCount <= 1
                    val dialogTitle = if (dissolve) "Aile da\u011f\u0131t\u0131ls\u0131n m\u0131?"
                    else "Aileden ayr\u0131l\u0131ns\u0131n m\u0131?"
                    // Three texts: an owner with 1 or fewer members gets the dissolve text; an
                    // owner with more members, for example 5, gets the text on passing leadership;
                    // anyone else gets the short re-join text.
                    val dialogText = if (dissolve)
                        "Aile kapan\u0131r; ad ve etiket ba\u015fkalar\u0131 taraf\u0131ndan al\u0131nabilir. Kurma \u00fccreti iade edilmez."
                    else if (family.memberCount > 1 && role == "owner")
                        "Reislik bir asistana, yoksa en eski \u00fcyeye ge\u00e7er. Tekrar kat\u0131lmak i\u00e7in yeni istek g\u00f6ndermen gerekir."
                    else "Tekrar kat\u0131lmak i\u00e7in yeni istek g\u00f6ndermen gerekir."
                    val confirmText = if (dissolve) "Da\u011f\u0131t" else "Ayr\u0131l"
                    comp.startReplaceGroup(1333331315)
                    val leaveChanged = comp.changedInstance(viewModel) or comp.changedInstance(actions)
                    var confirmSlot = comp.rememberedValue()
                    // Confirm closes the dialog first, then calls leave with actions.back as its
                    // callback. It is rebuilt when the view model or navigator changes.
                    if (leaveChanged || confirmSlot === empty) { confirmSlot = { showLeave.value = false; viewModel.leave { actions.back() } }; comp.updateRememberedValue(confirmSlot) }
                    var cancelSlot = comp.run { endReplaceGroup(); startReplaceGroup(1333333690); rememberedValue() }
                    if (cancelSlot === empty) { cancelSlot = { showLeave.value = false }; comp.updateRememberedValue(cancelSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { AppUiComponents.ConfirmDialog(dialogTitle, dialogText, confirmText, confirmSlot as () -> Unit, cancelSlot as () -> Unit, true) }
                }
                if (comp.run { endReplaceGroup(); startReplaceGroup(1333335834); showDescription.value } && family != null) {
                    comp.startReplaceGroup(1333336817)
                    var draftSlot = comp.rememberedValue()
                    // The draft is remembered inside the showDescription branch. It starts from
                    // the current notice each time the dialog opens, and closing drops the edits.
                    if (draftSlot === empty) { draftSlot = mutableStateOf(family.notice ?: ""); comp.updateRememberedValue(draftSlot) }
                    val draft = draftSlot as MutableState<String>
                    comp.endReplaceGroup()
                    val containerColor = PaletteTheme.colors().surface
                    comp.startReplaceGroup(1333339992)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = { showDescription.value = false }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    // Its labels are the first commit's (SettingsComposableCache 12 "Kaydet", 13 "Vazgeç", 14 "Aile duyurusu": FamilyComposables.descriptionTitle).
                    invokeComposable(comp) { AlertDialog(closeSlot as () -> Unit, { TextButton({ showDescription.value = false; viewModel.saveNotice(draft.value) }, content = composableAs<@Composable RowScope.() -> Unit>(SettingsComposableCache.settingsLambda12)) }, Modifier,
                        { TextButton({ showDescription.value = false }, content = composableAs<@Composable RowScope.() -> Unit>(SettingsComposableCache.settingsLambda13)) }, null, composableAs<@Composable () -> Unit>(SettingsComposableCache.settingsLambda14),
                        { OutlinedTextField(draft.value, { draft.value = it }, Modifier.fillMaxWidth(), minLines = 3) }, containerColor = containerColor) }
                }
                comp.endReplaceGroup()
                if (showBroadcast.value && family != null) {
                    comp.startReplaceGroup(1333362401)
                    var textSlot = comp.rememberedValue()
                    if (textSlot === empty) { textSlot = mutableStateOf(""); comp.updateRememberedValue(textSlot) }
                    val broadcastText = textSlot as MutableState<String>
                    comp.endReplaceGroup()
                    // Recipients are the members other than the sender, clamped at zero, so a
                    // member count of 1 or 0 gives 0, never -1.
                    var recipients = family.memberCount - 1
                    if (recipients < 0) recipients = 0
                    val containerColor = PaletteTheme.colors().surface
                    comp.startReplaceGroup(1333366929)
                    val stateChanged = comp.changed(uiState)
                    var closeSlot = comp.rememberedValue()
                    // The close lambda reads sendingMessage when it is called, so outside taps and
                    // back presses do nothing while a broadcast is being sent.
                    if (stateChanged || closeSlot === empty) { closeSlot = { if (!(uiState.value as FamilyState).sendingMessage) showBroadcast.value = false }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    val sending = (uiState.value as FamilyState).sendingMessage
                    // Send is enabled only when nothing is being sent and the trimmed text is not
                    // blank. The dialog closes through sendBroadcast's callback, not immediately
                    // on tap.
                    invokeComposable(comp) { AlertDialog(closeSlot as () -> Unit, { TextButton({ viewModel.sendBroadcast(broadcastText.value.trim()) { showBroadcast.value = false } }, enabled = !sending && broadcastText.value.isNotBlank()) { Text("G\u00f6nder") } }, Modifier,
                        // Its cancel and title are the first commit's (SettingsComposableCache 15 "Vazgeç", 16 "📨 Toplu mesaj": FamilyComposables.broadcastTitle).
                        { TextButton({ showBroadcast.value = false }, enabled = !sending, content = composableAs<@Composable RowScope.() -> Unit>(SettingsComposableCache.settingsLambda15)) }, null, composableAs<@Composable () -> Unit>(SettingsComposableCache.settingsLambda16),
                        { ComposableContent(recipients, broadcastText)(currentComposer, 0) }, containerColor = containerColor) }
                }
            }
            // The restart lambda passes the same session, family id and navigator again with bit 0
            // forced.
            comp.endRestartGroup()?.updateScope { c, _ -> FamilyDetailScreen(session, familyId, actions, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * A centered two-line label: title in white titleMedium over value in white at 75% alpha
         * labelSmall.
         */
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
                DisplayText(title, null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, comp.consume(typographyLocal).titleMedium,
                    comp, (dirty and 0xe) or 0x180, 0, 65530)
                val faded = white.copy(alpha = 0.75f)
                val valueStyle = comp.consume(typographyLocal).labelSmall
                DisplayText(value, null, faded, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, comp,
                    ((dirty shr 3) and 0xe) or 0x180, 0, 65530)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope { c, _ -> StatLabel(title, value, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * Puts high in the upper 32 bits and low in the lower 32; the mask stops sign extension,
         * so packInts(1, -1) is 0x00000001FFFFFFFF rather than -1L.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

        /**
         * A full-width tappable option line, tinted with the accent when selected. In defaults,
         * bit value 2 means selected was omitted.
         */
        @JvmStatic
        fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
            var isSelected = selected
            val comp = composer
            comp.startRestartGroup(2023449967)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(text)) 4 else 2) or changed else changed
            val selectedDefault = defaults and 2
            // An omitted selected has its slot marked static (0x30) and is not compared, since it
            // always resolves to false below.
            if (selectedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (comp.changed(isSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // Default resolution: an omitted selected becomes false. The restart lambda passes
                // this resolved value together with the same defaults mask.
                if (selectedDefault != 0) isSelected = false
                val color = if (isSelected) PaletteTheme.accent else PaletteTheme.colors().text
                val style = comp.consume(LocalTypography).titleSmall
                // The clip comes before clickable so the ripple follows the 10dp corners, and the
                // padding of 4dp horizontal and 12dp vertical is inside the tap area.
                DisplayText(text,
                    Modifier.fillMaxWidth(1.0f).clip(RoundedCornerShape(10f.dp)).clickable(onClick = onClick).padding(4.dp, 12.dp), color, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, style, comp, dirty and 0xe, 0, 65528)
            }
            comp.endRestartGroup()?.updateScope { c, _ -> OptionRow(text, isSelected, onClick, c, updateChangedFlags(changed or 1), defaults) }
        }

        /**
         * Profile screen. It gets the profile view model, starts three Unit-keyed load effects,
         * turns messages into toasts, and shows a loader until the signed-in user has an id. A
         * remembered set of flags controls the menu sheet and the user picker, notice, contact and
         * logout dialogs, and the sheet content receives those flags.
         */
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
                if (sessionChanged || factorySlot === empty) { factorySlot = { _: CreationExtras -> ProfileViewModel(session) }; comp.updateRememberedValue(factorySlot) }
                comp.endReplaceGroup()
                val owner = ComposeCalls.currentViewModelStoreOwner(comp) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModel = ComposeCalls.viewModel(ProfileViewModel::class, owner, null,
                    InitializerViewModelFactoryBuilder().apply { addInitializer(ProfileViewModel::class, factorySlot as CreationExtras.() -> ProfileViewModel) }.build(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty, comp) as ProfileViewModel
                val uiState = ComposeCalls.collectAsState(viewModel.stateFlow, comp)
                val me = ComposeCalls.collectAsState(session.me, comp)
                val roles = me.value?.roles ?: emptyList()
                // Staff means any role entry is "admin" or "moderator"; with no user loaded, the
                // empty list gives false.
                val isStaff = roles.any { it.role == "admin" || it.role == "moderator" }
                val feature = ComposeCalls.collectAsState(session.configState, comp).value?.features?.earning ?: EarningFeatureDto()
                val badges = ComposeCalls.collectAsState(session.unreadCount, comp)
                comp.startReplaceGroup(984874149)
                var logoutSlot = comp.rememberedValue()
                if (logoutSlot === empty) { logoutSlot = mutableStateOf(false); comp.updateRememberedValue(logoutSlot) }
                val showLogout = logoutSlot as MutableState<Boolean>
                var pickerSlot = comp.run { endReplaceGroup(); startReplaceGroup(984877125); rememberedValue() }
                if (pickerSlot === empty) { pickerSlot = mutableStateOf(false); comp.updateRememberedValue(pickerSlot) }
                val showUserPicker = pickerSlot as MutableState<Boolean>
                // The user picker dialog exists only while its flag is set. Choosing a user goes
                // to actions.openUser, and closing clears the flag.
                if (comp.run { endReplaceGroup(); startReplaceGroup(984878479); showUserPicker.value }) {
                    comp.startReplaceGroup(984881108)
                    val actionsChanged = comp.changedInstance(actions)
                    var openSlot = comp.rememberedValue()
                    if (actionsChanged || openSlot === empty) { openSlot = actions::openUser; comp.updateRememberedValue(openSlot) }
                    comp.endReplaceGroup()
                    val onOpenUser = openSlot as (Long) -> Unit
                    comp.startReplaceGroup(984882043)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = { showUserPicker.value = false }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { MyBondsDialog(session, closeSlot as () -> Unit, onOpenUser) }
                }
                // The notice, its visibility and its highlight are three separate remembered
                // states, written by the menu sheet and by the notice-loading effect.
                var noticeSlot = comp.run { endReplaceGroup(); startReplaceGroup(984886648); rememberedValue() }
                if (noticeSlot === empty) { noticeSlot = mutableStateOf(null); comp.updateRememberedValue(noticeSlot) }
                val notice = noticeSlot as MutableState<UpdateInfo2?>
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
                val extraState = composableValue(comp) { rememberSupportInfo(session) }
                val contextLocal = LocalContext
                val context = comp.consume(contextLocal)
                var scopeSlot = comp.rememberedValue()
                // The canceller holds a coroutine scope tied to this composition; it is remembered
                // so the same scope is kept across recompositions and cancelled when the screen
                // leaves.
                if (scopeSlot === empty) { scopeSlot = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, comp)); comp.updateRememberedValue(scopeSlot) }
                val scope = (scopeSlot as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val unit = Unit
                comp.startReplaceGroup(984902096)
                val loadChanged = comp.changedInstance(viewModel)
                var loadSlot = comp.rememberedValue()
                // Keyed on Unit: the user-state load starts once when the screen enters
                // composition.
                if (loadChanged || loadSlot === empty) { loadSlot = suspendBlock { UserStateLoader(viewModel).load(this) }; comp.updateRememberedValue(loadSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, loadSlot as Function2<Any?, Any?, Any?>, unit)
                comp.startReplaceGroup(984903363)
                val sessionEffectChanged = comp.changedInstance(session)
                var sessionEffectSlot = comp.rememberedValue()
                // The first commit's SessionEffect is ReloadSuspendLambda: the signed-in user's profile is read again (syncRoomState).
                if (sessionEffectChanged || sessionEffectSlot === empty) { sessionEffectSlot = ReloadSuspendLambda(session, null); comp.updateRememberedValue(sessionEffectSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, sessionEffectSlot as Function2<Any?, Any?, Any?>, unit)
                comp.startReplaceGroup(984905232)
                val noticeEffectChanged = comp.changedInstance(session)
                var noticeEffectSlot = comp.rememberedValue()
                // The notice loader gets the notice state to write into; it is rebuilt only for a
                // different session and is launched once.
                if (noticeEffectChanged || noticeEffectSlot === empty) { noticeEffectSlot = suspendBlock { LoadStateCoroutine(session, notice).run() }; comp.updateRememberedValue(noticeEffectSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, noticeEffectSlot as Function2<Any?, Any?, Any?>, unit)
                val messageContext = comp.consume(contextLocal)
                val message = (uiState.value as ProfileState).message
                comp.startReplaceGroup(984912888)
                val messageChanged = comp.changed(uiState) or comp.changedInstance(messageContext) or comp.changedInstance(viewModel)
                var messageSlot = comp.rememberedValue()
                // Keyed on the message, so each new message relaunches this effect. It shows a
                // toast and then sets the message to null, which relaunches with a null message
                // and does nothing. The same text sent twice in a row shows twice, because it
                // differs from the null in between.
                if (messageChanged || messageSlot === empty) { messageSlot = suspendBlock { (uiState.value as ProfileState).message?.let { Toast.makeText(messageContext, it, Toast.LENGTH_SHORT).show(); viewModel.stateFlow.update { s -> s.copy(message = null) } } }; comp.updateRememberedValue(messageSlot) }
                comp.endReplaceGroup()
                ComposeCalls.launchedEffect(comp, messageSlot as Function2<Any?, Any?, Any?>, message)
                comp.startReplaceGroup(984925605)
                var sheetSlot = comp.rememberedValue()
                if (sheetSlot === empty) { sheetSlot = mutableStateOf(false); comp.updateRememberedValue(sheetSlot) }
                val showSheet = sheetSlot as MutableState<Boolean>
                comp.endReplaceGroup()
                val myId = me.value?.id
                // Until session.me has an id, only a full-size loader is shown; the sheet and
                // dialogs below are still emitted.
                if (myId == null) {
                    comp.startReplaceGroup(984928197)
                    invokeComposable(comp) { LoadingView(Modifier.fillMaxSize()) }
                    comp.endReplaceGroup()
                } else {
                    comp.startReplaceGroup(984930315)
                    val id: Long = myId
                    comp.startReplaceGroup(984931958)
                    var openSheetSlot = comp.rememberedValue()
                    if (openSheetSlot === empty) { openSheetSlot = { showSheet.value = true }; comp.updateRememberedValue(openSheetSlot) }
                    comp.endReplaceGroup()
                    // The profile content gets the signed-in id and a lambda that opens the menu
                    // sheet.
                    invokeComposable(comp) { UserProfileContent(session, id, actions, true, openSheetSlot as () -> Unit) }
                    comp.endReplaceGroup()
                }
                comp.startReplaceGroup(984939812)
                if (showSheet.value) {
                    comp.startReplaceGroup(984935191)
                    var closeSheetSlot = comp.rememberedValue()
                    if (closeSheetSlot === empty) { closeSheetSlot = { showSheet.value = false }; comp.updateRememberedValue(closeSheetSlot) }
                    comp.endReplaceGroup()
                    // The menu sheet content receives the user, navigator, scope, view model and
                    // every dialog flag, so a sheet item can open the picker, notice, contact or
                    // logout dialog. Dismissing only clears showSheet.
                    invokeComposable(comp) { ModalBottomSheet(closeSheetSlot as () -> Unit, containerColor = PaletteTheme.colors().sheet, content =
                        composableAs<@Composable ColumnScope.() -> Unit>(ComposeCalls.rememberLambda(-407317786,
                            ProfileMenuSheet(me, actions, isStaff, feature, context, extraState, scope, session, viewModel, uiState, showContact, showUserPicker, badges, notice, showNotice,
                                noticeHighlighted, showLogout), currentComposer))) }
                }
                // The notice dialog shows the values read on this pass; closing clears only
                // showNotice, so notice and highlight keep their values.
                if (comp.run { endReplaceGroup(); startReplaceGroup(985160387); showNotice.value }) {
                    val noticeValue = notice.value
                    val highlighted = noticeHighlighted.value
                    comp.startReplaceGroup(985163325)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = { showNotice.value = false }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { showUpdateDialog(noticeValue, highlighted, closeSlot as () -> Unit) }
                }
                if (comp.run { endReplaceGroup(); startReplaceGroup(985164769); showContact.value }) {
                    comp.startReplaceGroup(985167449)
                    var closeSlot = comp.rememberedValue()
                    if (closeSlot === empty) { closeSlot = { showContact.value = false }; comp.updateRememberedValue(closeSlot) }
                    comp.endReplaceGroup()
                    comp.startReplaceGroup(985169061)
                    val contextChanged = comp.changedInstance(messageContext)
                    var actionSlot = comp.rememberedValue()
                    // The contact sheet's callback shows any text it reports as a short toast; it
                    // is rebuilt when the context changes.
                    if (contextChanged || actionSlot === empty) { actionSlot = { text: String -> Toast.makeText(messageContext, text, Toast.LENGTH_SHORT).show() }; comp.updateRememberedValue(actionSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { SelectionSheet(session, closeSlot as () -> Unit, actionSlot as (String) -> Unit) }
                }
                comp.endReplaceGroup()
                if (showLogout.value) {
                    comp.startReplaceGroup(985180251)
                    val logoutChanged = comp.changedInstance(viewModel) or comp.changedInstance(actions)
                    var confirmSlot = comp.rememberedValue()
                    // Logout closes the dialog, marks loggingOut in the state, then runs the
                    // shutdown in viewModelScope instead of the composition scope, so leaving this
                    // screen does not cancel it.
                    if (logoutChanged || confirmSlot === empty) { confirmSlot = { showLogout.value = false; viewModel.stateFlow.update { it.copy(loggingOut = true) }; viewModel.viewModelScope.launch { ShutdownAfterCheck(viewModel, NavCallback(actions, 17)).run(this) } }; comp.updateRememberedValue(confirmSlot) }
                    var cancelSlot = comp.run { endReplaceGroup(); startReplaceGroup(985182844); rememberedValue() }
                    if (cancelSlot === empty) { cancelSlot = { showLogout.value = false }; comp.updateRememberedValue(cancelSlot) }
                    comp.endReplaceGroup()
                    invokeComposable(comp) { AppUiComponents.ConfirmDialog("\u00c7\u0131k\u0131\u015f yap\u0131ls\u0131n m\u0131?", "Bu cihazdaki oturumun kapanacak.",
                        "\u00c7\u0131k\u0131\u015f yap", confirmSlot as () -> Unit, cancelSlot as () -> Unit, true) }
                }
            }
            comp.endRestartGroup()?.updateScope { c, _ -> ProfileScreen(session, actions, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * A centered two-line card with a pastel gradient chosen from the subtitle, tappable
         * across its full area.
         */
        @JvmStatic
        fun CategoryCard(title: String, subtitle: String, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
            val comp = composer
            comp.startRestartGroup(1305108135)
            var dirty = if ((changed and 6) == 0) (if (comp.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(subtitle)) 32 else 16)
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changed(modifier)) 256 else 128)
            if ((changed and 0xc00) == 0) dirty = dirty or (if (comp.changedInstance(onClick)) 2048 else 1024)
            // Four-parameter skip test: 1170 = 2 + 16 + 128 + 1024 means title, subtitle, modifier
            // and onClick all compare the same.
            if ((dirty and 0x493) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                // The card accent is picked from the palette by the subtitle's hash.
                val palette = pastelColors
                // The same subtitle always gets the same color. A subtitle hash of -37 with 8
                // palette colors gives index 37 % 8 = 5.
                val accent = palette[Math.abs(subtitle.hashCode()) % palette.size]
                val card = modifier.clip(RoundedCornerShape(18f.dp)).background(PaletteTheme.colors().surface, RectangleShape)
                // The accent fades from 32% to 10% alpha from top to bottom and is drawn over the
                // opaque surface color.
                val gradient = listOf(accent.copy(alpha = 0.32f), accent.copy(alpha = 0.1f))
                // Padding comes after clickable, so the 14dp vertical padding is part of the tap
                // area.
                val content = card.background(Brush.verticalGradient(gradient)).clickable(onClick = onClick).padding(vertical = 14.dp)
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
                DisplayText(title, null, 0L, 26.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp,
                    (dirty and 0xe) or 0xc00, 0, 131062)
                // The 4dp spacer is emitted while the color argument is evaluated, which places it
                // between the title and the subtitle.
                DisplayText(subtitle, null, comp.let { ComposeCalls.spacer(it, Modifier.height(4f.dp)); PaletteTheme.colors() }.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (comp.consume(LocalTypography) as Typography).labelMedium, comp, (dirty shr 3) and 0xe, 0, 65530)
                comp.endNode()
            }
            comp.endRestartGroup()?.updateScope { c, _ -> CategoryCard(title, subtitle, modifier, onClick, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * A tile with a 4:5 aspect ratio: an icon in a circle, a label under it and an unread
         * badge in the top-right corner, with a highlighted, caller-given or tint-derived
         * gradient.
         */
        @JvmStatic
        fun ProfileTileView(tile: ProfileTile, modifier: Modifier, tintColor: Long, colors: List<*>?, composer: Composer, changed: Int) {
            var tint = tintColor
            var gradientColors = colors
            val comp = composer
            comp.startRestartGroup(-2039581768)
            // Tile and modifier are compared by value with changed, and colors by reference with
            // changedInstance below.
            var dirty = if ((changed and 6) == 0) (if (comp.changed(tile)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) dirty = dirty or (if (comp.changed(modifier)) 32 else 16)
            // A changed tintColor (0x100) prevents the skip below, as a changed tile or modifier does.
            if ((changed and 0x180) == 0) dirty = dirty or (if (comp.changed(tint)) 256 else 128)
            if (((if ((changed and 0xc00) == 0) dirty or (if (comp.changedInstance(colors)) 2048 else 1024) else dirty) and 0x493) == 1170 && comp.skipping) {
                comp.skipToGroupEnd()
            } else {
                comp.startDefaults()
                // V() runs here only when bit 0 of changed is set and A() returns false. On every
                // other path an unspecified tint is replaced by the first palette color; a given
                // tintColor is kept.
                if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                    comp.skipToGroupEnd()
                } else if (Color(tint.toULong()) == Color.Unspecified) {
                    // Color.value is the packed ULong, so taking its Long and converting back with
                    // toULong keeps the same color bits.
                    tint = pastelColors[0].value.toLong()
                }
                comp.endDefaults()
                // A highlighted tile uses PaletteTheme.accent as its base color. Otherwise it uses
                // tint, as given or as the step above has set it.
                val baseColor = if (tile.highlighted) PaletteTheme.accent else Color(tint.toULong())
                // aspectRatio 0.8 makes height width / 0.8, so an 80dp wide tile is 100dp tall.
                val boxModifier = modifier.aspectRatio(0.8f)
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
                val shaped = Modifier.fillMaxSize().clip(RoundedCornerShape(16f.dp))
                val surface = PaletteTheme.colors().surface
                val rectangle = RectangleShape
                val surfaced = shaped.background(surface, rectangle)
                val highlighted = tile.highlighted
                // Gradient choice: highlighted tiles get a fixed pair of colors; with no caller
                // colors the base color runs from 34% to 10% alpha; otherwise the caller's list is
                // used as it is.
                if (highlighted) {
                    gradientColors = listOf(Color(4294922834L), Color(4290190364L))
                } else if (colors == null) {
                    gradientColors = listOf(baseColor.copy(alpha = 0.34f), baseColor.copy(alpha = 0.1f))
                }
                // The caller's colors must be a list of Color, since it is cast before use.
                // clickable comes after the backgrounds, so the whole tile is tappable and the 4dp
                // padding sits inside it.
                val tileModifier = surfaced.background(Brush.linearGradient(gradientColors as List<Color>)).clickable(onClick = tile.onClick)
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
                // A label longer than 10 characters switches to a compact layout: the icon circle
                // goes from 28dp to 24dp, the icon from 18sp to 15sp, and the spacer from 4dp to
                // 2dp.
                val longLabel = tile.label.length > 10
                // The icon circle uses the base color at 40% on the default gradient, and
                // translucent white when the tile is highlighted or has its own colors.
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
                DisplayText(tile.icon, null, 0L, (if (longLabel) 15 else 18).sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0,
                    131062)
                comp.endNode()
                ComposeCalls.spacer(comp, modifierCompanion.height((if (longLabel) 2f else padding).dp))
                // Label color follows the same rule: the theme text color on the default gradient,
                // and white on a highlighted or caller-colored tile.
                val labelColor = if (colors == null && !highlighted) PaletteTheme.colors().text else Color.White
                DisplayText(tile.label, null, labelColor, 9.sp.packedValue, null, FontWeight.Medium, null, 0L, null, TextAlign.Center, 11.sp.packedValue, 2, false, 2, 0, null, null, comp, 199680,
                    3126, 119250)
                comp.endNode()
                // The badge is aligned to the top end of the outer Box and emitted after the
                // column, so it draws over the tile.
                val badgeModifier = with(boxScope) { modifierCompanion.align(Alignment.TopEnd) }.padding(padding.dp)
                invokeComposable(comp) { UnreadBadge(tile.badge, badgeModifier) }
                comp.endNode()
            }
            // The restart lambda passes the resolved tint, so a replaced unspecified tint stays
            // the first palette color.
            comp.endRestartGroup()?.updateScope { c, _ -> ProfileTileView(tile, modifier, tint, colors, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * Casts the state's value unchecked: null gives null, and any other non-MeDto value throws
         * ClassCastException.
         */
        @JvmStatic
        fun currentMe(state: State<*>): MeDto? = state.value as MeDto?

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getParentActivityIntent(context: Context, activity: ComponentName): Intent? {
            // With no declared parent there is no intent; otherwise the parent is looked up in the
            // child's own package.
            val parent = getParentActivityName(context, activity) ?: return null
            val parentComponent = ComponentName(activity.packageName, parent)
            // If the parent has no parent of its own, Intent.makeMainActivity builds a main
            // launcher intent for it; otherwise a plain explicit intent is returned. Either lookup
            // throws NameNotFoundException for an unknown component.
            return if (getParentActivityName(context, parentComponent) == null) Intent.makeMainActivity(parentComponent) else Intent().setComponent(parentComponent)
        }
    }
}
