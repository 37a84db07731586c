/*
 * Builds the app's main screen: a five-tab bottom navigation bar with a round home button in the
 * centre, and MainScreen, which owns the selected-tab state and feeds it to a Scaffold. The
 * composables call the Compose runtime directly: they open and close restart groups, replace
 * groups and layout nodes in a strict nested order, store remembered values in slots, and skip
 * their bodies when the changed bitmask shows that nothing changed. MainScreen creates the tab
 * index, the tab history, the back-navigation flag and a coroutine scope once. It hands these same
 * objects to effects, the back handler and the bottom-bar and content slots. BottomNavSurface
 * wraps BottomNavBar, which lays out one BottomNavTabItem per tab. Tab icon vectors that are not
 * taken from Icons are built once and cached on the singleton.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.main

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.text
import app.events.TabRequests
import app.handlers.BackPressHandler
import app.handlers.LaunchResultHandler
import app.handlers.StateFactory
import app.login.ComposeCalls
import app.login.composableAs
import app.login.composableValue
import app.login.icon
import app.login.invokeComposable
import app.moments.ui.EyeProtectionPrompt
import app.nav.AppNavigator
import app.notifications.UpdateBanner
import app.palette.PaletteTheme
import app.palette.PressScaleElement
import app.routing.RouteHandler
import app.state.InitialTabFactory
import app.ui.rows.SheetContent
import app.ui.slots.ComposableSlot
import com.pelvalin.app.AppState
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Because this is an object, the colour table and the cached icon vectors live for the whole
 * process and are shared by every composition that draws the bar.
 */
object MainNavScreens {

    // Gradient colour pairs for the five bottom navigation tabs.
    @JvmField
    val tabColors: List<*> = listOf(*arrayOf(TabColor(Color(4278227434L).value.toLong(), Color(4278248959L).value.toLong()),
            TabColor(Color(4294907716L).value.toLong(), Color(4294929984L).value.toLong()), TabColor(Color(4289331455L).value.toLong(), Color(4292886779L).value.toLong()),
            TabColor(Color(4278235720L).value.toLong(), Color(4280150454L).value.toLong()), TabColor(Color(4294929664L).value.toLong(), Color(4294947584L).value.toLong())))

    // The tab icons, each built on first use (see BottomNavBar).
    private var filledPublicIcon: ImageVector? = null
    /**
     * Only BottomNavBar reads and writes these fields. The outlined live TV icon, both chat icons
     * and the filled person icon come straight from Icons and have no cache field here.
     */
    private var outlinedPublicIcon: ImageVector? = null
    private var filledLiveTvIcon: ImageVector? = null
    private var filledPhotoLibraryIcon: ImageVector? = null
    private var outlinedPhotoLibraryIcon: ImageVector? = null
    private var filledHomeIcon: ImageVector? = null
    private var outlinedPersonIcon: ImageVector? = null

    /**
     * Puts BottomNavBar inside a Material3 Surface coloured with PaletteTheme.colors().surface. It
     * takes the bar's four arguments plus the composer and a changed bitmask, and skips its body
     * when every argument is reported unchanged.
     */
    @JvmStatic
    fun BottomNavSurface(
        selectedTab: Int,
        unreadCount: Int,
        onTabSelected: (Int) -> Unit,
        onHomeClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer
        // This restart group has to be closed by the endRestartGroup call below on both the skip
        // path and the compose path, or the slot table gets out of step.
        composerImpl.startRestartGroup(1132785258)
        var dirty: Int
        // Each parameter owns a bit slot in changed: 6 for selectedTab, 0x30 for unreadCount,
        // 0x180 for onTabSelected and 0xc00 for onHomeClick. If the caller left a slot at zero,
        // the composer compares the argument itself and writes the slot's "changed" value (4, 32,
        // 256, 2048) or its "same" value (2, 16, 128, 1024). A nonzero slot from the caller is
        // kept as it is.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(selectedTab)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(unreadCount)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onTabSelected)) 256 else 128)
        }
        // With changed 0 and all four arguments unchanged, dirty becomes 2+16+128+1024 = 1170, and
        // 1170 and 0x493 = 1170, so a skipping composer jumps to the group end. If selectedTab
        // changed, its slot holds 4 instead of 2, dirty becomes 1172, the masked value is 1168 and
        // the body runs. The mask also requires bit 0 to be clear.
        if (((if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changedInstance(onHomeClick)) 2048 else 1024) else dirty) and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The content lambda is remembered under its own key so Surface receives a stable
            // instance. It reads the four captured parameters and calls BottomNavBar with changed
            // 0, so BottomNavBar compares all four arguments itself.
            val surfaceContent = ComposeCalls.rememberLambda(183868975, { content: Composer, flags: Int ->
                        val contentComposer = content
                        // The content lambda skips only when its own flags show no forced run (bit
                        // 0 clear) and the composer is skipping.
                        if ((flags and 3) == 2 && contentComposer.skipping) {
                            contentComposer.skipToGroupEnd()
                        } else {
                            BottomNavBar(selectedTab, unreadCount, onTabSelected, onHomeClick, contentComposer, 0)
                        }
                    }, composerImpl)
            invokeComposable(composerImpl) { Surface(color = PaletteTheme.colors().surface, content = surfaceContent as @Composable () -> Unit) }
        }
        val recomposeScope = composerImpl.endRestartGroup()
        // endRestartGroup returns null when nothing read in this group can trigger recomposition.
        // Otherwise the scope is given a lambda that reruns this function with the same arguments
        // and the original changed value, not dirty. The trailing 1 differs from the 0 that
        // BottomNavBar passes.
        if (recomposeScope != null) {
            recomposeScope.updateScope(ComposeRenderLambda(selectedTab, unreadCount, onTabSelected, onHomeClick, changed, 1) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Lays out a full-width row: three tab items, a weighted centre slot holding the round home
     * button, then two more tab items. Each item at index 0 to 4 is highlighted when selectedTab
     * equals its index, and its click calls onTabSelected with that index. The centre button is
     * not a tab and calls onHomeClick directly. unreadCount reaches only the Mesajlar item.
     */
    @JvmStatic
    fun BottomNavBar(
        selectedTab: Int,
        unreadCount: Int,
        onTabSelected: (Int) -> Unit,
        onHomeClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(590502308)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = changed or (if (composerImpl.changed(selectedTab)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(unreadCount)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onTabSelected)) 256 else 128)
        }
        // flags is the completed dirty mask. Both the skip test and the per-tab lambda checks
        // below read it.
        val flags = if ((changed and 0xc00) == 0) dirty or (if (composerImpl.changedInstance(onHomeClick)) 2048 else 1024) else dirty
        if ((flags and 0x493) == 1170 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The padding comes before the height, so the row's content area is 66dp high and the
            // navigation-bar inset is added outside it.
            val rowModifier = (modifier.fillMaxWidth(
                    1.0F)).navigationBarsPadding().height(66f.dp)
            val centerVertically = Alignment.CenterVertically
            // Children are placed left to right and centred vertically. The five tab items and the
            // centre slot each take weight 1, so each gets a sixth of the width; on a 360dp-wide
            // screen that is 60dp apiece.
            val rowMeasurePolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl, 48)
            // Every layout node here is emitted the same way. The key hash and the composition
            // locals are read, then startReusableNode is called, followed by createNode when
            // inserting or useNode to reuse the existing node. The measure policy, the locals, the
            // key hash and the modifier are set after that. Every startReusableNode must be closed
            // by a matching endNode in reverse order.
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composerImpl, rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // value remembered in the slot, which avoids redundant updates on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                run { composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val rowScope = RowScopeInstance
            // Each icon is built once and cached in its static field.
            var filledPublic = filledPublicIcon
            if (filledPublic == null) {
                val builder = ImageVector.Builder("Filled.Public", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder().apply { moveTo(12.0F, 2.0F) }
                path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F)
                path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F)
                path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F)
                path.close()
                path.moveTo(11.0F, 19.93F)
                path.curveToRelative(-3.95F, -0.49F, -7.0F, -3.85F, -7.0F, -7.93F)
                path.curveToRelative(0.0F, -0.62F, 0.08F, -1.21F, 0.21F, -1.79F)
                path.lineTo(9.0F, 15.0F)
                path.verticalLineToRelative(1.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.verticalLineToRelative(1.93F)
                path.close()
                path.moveTo(17.9F, 17.39F)
                path.curveToRelative(-0.26F, -0.81F, -1.0F, -1.39F, -1.9F, -1.39F)
                path.horizontalLineToRelative(-1.0F)
                path.verticalLineToRelative(-3.0F)
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                path.lineTo(8.0F, 12.0F)
                path.verticalLineToRelative(-2.0F)
                path.horizontalLineToRelative(2.0F)
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                path.lineTo(11.0F, 7.0F)
                path.horizontalLineToRelative(2.0F)
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.verticalLineToRelative(-0.41F)
                path.curveToRelative(2.93F, 1.19F, 5.0F, 4.06F, 5.0F, 7.41F)
                path.curveToRelative(0.0F, 2.08F, -0.8F, 3.97F, -2.1F, 5.39F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                filledPublic = builder.build()
                filledPublicIcon = filledPublic
            }
            var outlinedPublic = outlinedPublicIcon
            if (outlinedPublic == null) {
                val builder = ImageVector.Builder("Outlined.Public", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder().apply { moveTo(12.0F, 2.0F) }
                path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F)
                path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F)
                path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F)
                path.close()
                path.moveTo(4.0F, 12.0F)
                path.curveToRelative(0.0F, -0.61F, 0.08F, -1.21F, 0.21F, -1.78F)
                path.lineTo(8.99F, 15.0F)
                path.verticalLineToRelative(1.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.verticalLineToRelative(1.93F)
                path.curveTo(7.06F, 19.43F, 4.0F, 16.07F, 4.0F, 12.0F)
                path.close()
                path.moveTo(17.89F, 17.4F)
                path.curveToRelative(-0.26F, -0.81F, -1.0F, -1.4F, -1.9F, -1.4F)
                path.horizontalLineToRelative(-1.0F)
                path.verticalLineToRelative(-3.0F)
                path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                path.horizontalLineToRelative(-6.0F)
                path.verticalLineToRelative(-2.0F)
                path.horizontalLineToRelative(2.0F)
                path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                path.lineTo(10.99F, 7.0F)
                path.horizontalLineToRelative(2.0F)
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.verticalLineToRelative(-0.41F)
                path.curveTo(17.92F, 5.77F, 20.0F, 8.65F, 20.0F, 12.0F)
                path.curveToRelative(0.0F, 2.08F, -0.81F, 3.98F, -2.11F, 5.4F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                outlinedPublic = builder.build()
                outlinedPublicIcon = outlinedPublic
            }
            // selectedTab is compared by equality only. A value outside 0 to 4 leaves every item
            // unselected while the bar still draws.
            val dunyaSelected = selectedTab == 0
            val tabColorList = tabColors
            val dunyaColor = tabColorList[0] as TabColor
            // Each tab's click lambda lives in its own replace group so its remembered slot is
            // separate. It is rebuilt only when onTabSelected's slot in flags reads 256 (changed)
            // or the slot still holds Composer.Empty on the first pass. For example, if
            // onTabSelected is unchanged the slot reads 128, flags and 0x380 = 128, and the
            // earlier lambda is reused.
            composerImpl.startReplaceGroup(1744503400)
            val onTabSelectedChanged = flags and 0x380
            val dunyaChanged = if (onTabSelectedChanged == 256) 1 else 0
            var dunyaCached = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (dunyaChanged != 0 || dunyaCached === empty) {
                dunyaCached = { onTabSelected(0) }
                composerImpl.updateRememberedValue(dunyaCached)
            }
            val onDunyaClick = dunyaCached as () -> Unit
            composerImpl.endReplaceGroup()
            // The value 54 (0x36) fills both bits of the rowScope and title slots, so
            // BottomNavTabItem does not compare those two arguments itself. defaults 32 sets bit
            // 0x20, which makes BottomNavTabItem replace the passed badge count with 0 and mark
            // that slot as settled.
            BottomNavTabItem("D\u00fcnya", filledPublic, outlinedPublic, dunyaSelected, dunyaColor, 0, onDunyaClick, composerImpl, 54, 32)
            var filledLiveTv = filledLiveTvIcon
            if (filledLiveTv == null) {
                val builder = ImageVector.Builder("Filled.LiveTv", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(21.0F, 6.0F)
                path.horizontalLineToRelative(-7.59F)
                path.lineToRelative(3.29F, -3.29F)
                path.lineTo(16.0F, 2.0F)
                path.lineToRelative(-4.0F, 4.0F)
                path.lineToRelative(-4.0F, -4.0F)
                path.lineToRelative(-0.71F, 0.71F)
                path.lineTo(10.59F, 6.0F)
                path.lineTo(3.0F, 6.0F)
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.89F, -2.0F, 2.0F)
                path.verticalLineToRelative(12.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.horizontalLineToRelative(18.0F)
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.lineTo(23.0F, 8.0F)
                path.curveToRelative(0.0F, -1.11F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.close()
                path.moveTo(21.0F, 20.0F)
                path.lineTo(3.0F, 20.0F)
                path.lineTo(3.0F, 8.0F)
                path.horizontalLineToRelative(18.0F)
                path.verticalLineToRelative(12.0F)
                path.close()
                path.moveTo(9.0F, 10.0F)
                path.verticalLineToRelative(8.0F)
                path.lineToRelative(7.0F, -4.0F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                filledLiveTv = builder.build()
                filledLiveTvIcon = filledLiveTv
            }
            // Only the filled live TV vector is built locally; the outlined one comes from
            // Icons.Outlined with no cache.
            val outlinedLiveTv = Icons.Outlined.LiveTv
            val liveSelected = selectedTab == 1
            val liveColor = tabColorList[1] as TabColor
            composerImpl.startReplaceGroup(1744507048)
            val liveChanged = if (onTabSelectedChanged == 256) 1 else 0
            var liveCached = composerImpl.rememberedValue()
            if (liveChanged != 0 || liveCached === empty) {
                liveCached = { onTabSelected(1) }
                composerImpl.updateRememberedValue(liveCached)
            }
            val onLiveClick = liveCached as () -> Unit
            composerImpl.endReplaceGroup()
            // Item for index 1, rebuilt under the same rule as the first item's click lambda.
            BottomNavTabItem("Canl\u0131", filledLiveTv, outlinedLiveTv, liveSelected, liveColor, 0, onLiveClick, composerImpl, 54, 32)
            var filledPhotoLibrary = filledPhotoLibraryIcon
            if (filledPhotoLibrary == null) {
                val builder = ImageVector.Builder("Filled.PhotoLibrary", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(22.0F, 16.0F)
                path.lineTo(22.0F, 4.0F)
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.lineTo(8.0F, 2.0F)
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                path.verticalLineToRelative(12.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.horizontalLineToRelative(12.0F)
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.close()
                path.moveTo(11.0F, 12.0F)
                path.lineToRelative(2.03F, 2.71F)
                path.lineTo(16.0F, 11.0F)
                path.lineToRelative(4.0F, 5.0F)
                path.lineTo(8.0F, 16.0F)
                path.lineToRelative(3.0F, -4.0F)
                path.close()
                path.moveTo(2.0F, 6.0F)
                path.verticalLineToRelative(14.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.horizontalLineToRelative(14.0F)
                path.verticalLineToRelative(-2.0F)
                path.lineTo(4.0F, 20.0F)
                path.lineTo(4.0F, 6.0F)
                path.lineTo(2.0F, 6.0F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                filledPhotoLibrary = builder.build()
                filledPhotoLibraryIcon = filledPhotoLibrary
            }
            var outlinedPhotoLibrary = outlinedPhotoLibraryIcon
            if (outlinedPhotoLibrary == null) {
                val builder = ImageVector.Builder("Outlined.PhotoLibrary", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(20.0F, 4.0F)
                path.verticalLineToRelative(12.0F)
                path.lineTo(8.0F, 16.0F)
                path.lineTo(8.0F, 4.0F)
                path.horizontalLineToRelative(12.0F)
                path.moveToRelative(0.0F, -2.0F)
                path.lineTo(8.0F, 2.0F)
                path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                path.verticalLineToRelative(12.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.horizontalLineToRelative(12.0F)
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                path.lineTo(22.0F, 4.0F)
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                path.close()
                path.moveTo(11.5F, 11.67F)
                path.lineToRelative(1.69F, 2.26F)
                path.lineToRelative(2.48F, -3.1F)
                path.lineTo(19.0F, 15.0F)
                path.lineTo(9.0F, 15.0F)
                path.close()
                path.moveTo(2.0F, 6.0F)
                path.verticalLineToRelative(14.0F)
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                path.horizontalLineToRelative(14.0F)
                path.verticalLineToRelative(-2.0F)
                path.lineTo(4.0F, 20.0F)
                path.lineTo(4.0F, 6.0F)
                path.lineTo(2.0F, 6.0F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                outlinedPhotoLibrary = builder.build()
                outlinedPhotoLibraryIcon = outlinedPhotoLibrary
            }
            val photosSelected = selectedTab == 2
            val photosColor = tabColorList[2] as TabColor
            composerImpl.startReplaceGroup(1744512968)
            val photosChanged = if (onTabSelectedChanged == 256) 1 else 0
            var photosCached = composerImpl.rememberedValue()
            if (photosChanged != 0 || photosCached === empty) {
                photosCached = { onTabSelected(2) }
                composerImpl.updateRememberedValue(photosCached)
            }
            val onPhotosClick = photosCached as () -> Unit
            composerImpl.endReplaceGroup()
            // Item for index 2. The label string is passed exactly as written.
            BottomNavTabItem("ANLaR", filledPhotoLibrary, outlinedPhotoLibrary, photosSelected, photosColor, 0, onPhotosClick, composerImpl, 54, 32)
            // Centre slot with the round home button.
            val homeSlotModifier = with(rowScope) { Modifier.weight(1.0F, true) }
            val center = Alignment.Center
            val homeSlotPolicy = ComposeCalls.boxMeasurePolicy(center, false)
            val homeSlotKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val homeSlotLocalMap = composerImpl.currentCompositionLocalMap
            val homeSlotMaterialized = ComposeCalls.materializeModifier(composerImpl, homeSlotModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(homeSlotPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(homeSlotLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != homeSlotKeyHash) {
                run { composerImpl.updateRememberedValue(homeSlotKeyHash); composerImpl.apply(homeSlotKeyHash, setCompositeKeyHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(homeSlotMaterialized, setModifier)
            // Modifier order matters here. The shadow is drawn in the circle shape with the
            // palette shadow colour, then the node is clipped to the circle and filled with the
            // accent brush, and clickable comes last. As a result the press indication is drawn
            // inside the circle.
            val buttonSize = modifier.size(54f.dp)
            val circle = CircleShape
            val buttonModifier = buttonSize.shadow(10f.dp, circle,
                    ambientColor = PaletteTheme.shadowColor, spotColor = PaletteTheme.shadowColor).clip(circle).background(PaletteTheme.accentBrush).clickable(onClick = onHomeClick)
            val buttonPolicy = ComposeCalls.boxMeasurePolicy(center, false)
            val buttonKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val buttonLocalMap = composerImpl.currentCompositionLocalMap
            val buttonMaterialized = ComposeCalls.materializeModifier(composerImpl, buttonModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(buttonPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(buttonLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != buttonKeyHash) {
                run { composerImpl.updateRememberedValue(buttonKeyHash); composerImpl.apply(buttonKeyHash, setCompositeKeyHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(buttonMaterialized, setModifier)
            // This column stacks the home icon above the "Odam" label, centred horizontally and
            // starting from the top of the circle.
            val centerHorizontally = Alignment.CenterHorizontally
            val columnMeasurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composerImpl, 48)
            val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnMaterialized = ComposeCalls.materializeModifier(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                run { composerImpl.updateRememberedValue(columnKeyHash); composerImpl.apply(columnKeyHash, setCompositeKeyHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
            var filledHome = filledHomeIcon
            if (filledHome == null) {
                val builder = ImageVector.Builder("Filled.Home", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(10.0F, 20.0F)
                path.verticalLineToRelative(-6.0F)
                path.horizontalLineToRelative(4.0F)
                path.verticalLineToRelative(6.0F)
                path.horizontalLineToRelative(5.0F)
                path.verticalLineToRelative(-8.0F)
                path.horizontalLineToRelative(3.0F)
                path.lineTo(12.0F, 3.0F)
                path.lineTo(2.0F, 12.0F)
                path.horizontalLineToRelative(3.0F)
                path.verticalLineToRelative(8.0F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                filledHome = builder.build()
                filledHomeIcon = filledHome
            }
            val white = Color.White.value.toLong()
            // The icon and the label share the same white colour value, converted from Color.value
            // to Long.
            icon(filledHome, null, modifier.size(22f.dp), white, composerImpl, 3504, 0)
            text("Odam", null, white, 11.sp.packedValue, null, FontWeight.Bold, null, 0L, null, null, 12.sp.packedValue, 0, false, 0, 0,
                    null, null, composerImpl, 200070, 6, 130002)
            // These three endNode calls close, in order, the column, the circle box and the centre
            // slot box. Dropping or reordering one would attach the remaining tab items to the
            // wrong parent.
            composerImpl.endNode()
            composerImpl.endNode()
            composerImpl.endNode()
            // Both chat icons come from the Icons library, so no cache field is involved.
            val filledMessages = Icons.Filled.Chat
            val outlinedMessages = Icons.Outlined.Chat
            val messagesSelected = selectedTab == 3
            val messagesColor = tabColorList[3] as TabColor
            composerImpl.startReplaceGroup(1744546888)
            val messagesChanged = if (onTabSelectedChanged == 256) 1 else 0
            var messagesCached = composerImpl.rememberedValue()
            if (messagesChanged != 0 || messagesCached === empty) {
                messagesCached = { onTabSelected(3) }
                composerImpl.updateRememberedValue(messagesCached)
            }
            val onMessagesClick = messagesCached as () -> Unit
            composerImpl.endReplaceGroup()
            // The item for index 3 is the only one given unreadCount, with defaults 0 so the count
            // is kept. The 0x36 part settles rowScope and title as for the other items. (flags shl
            // 15) and 0x380000 moves this function's unreadCount slot (0x70) into badgeCount's
            // slot, so the comparison done here is reused. For example, unchanged unreadCount sets
            // 16, and 16 shl 15 = 524288, which is badgeCount's "same" value.
            BottomNavTabItem("Mesajlar", filledMessages, outlinedMessages, messagesSelected, messagesColor, unreadCount, onMessagesClick, composerImpl,
                    0x36 or ((flags shl 15) and 0x380000), 0)
            // The filled person icon comes from Icons.Filled. The outlined one is built locally
            // under the name "Outlined.PersonOutline".
            val filledPerson = Icons.Filled.Person
            var outlinedPerson = outlinedPersonIcon
            if (outlinedPerson == null) {
                val builder = ImageVector.Builder("Outlined.PersonOutline", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F)
                val fillType = DefaultFillType
                val fill = SolidColor(Color.Black)
                val path = PathBuilder().apply { moveTo(12.0F, 5.9F) }
                path.curveToRelative(1.16F, 0.0F, 2.1F, 0.94F, 2.1F, 2.1F)
                path.reflectiveCurveToRelative(-0.94F, 2.1F, -2.1F, 2.1F)
                path.reflectiveCurveTo(9.9F, 9.16F, 9.9F, 8.0F)
                path.reflectiveCurveToRelative(0.94F, -2.1F, 2.1F, -2.1F)
                path.moveToRelative(0.0F, 9.0F)
                path.curveToRelative(2.97F, 0.0F, 6.1F, 1.46F, 6.1F, 2.1F)
                path.verticalLineToRelative(1.1F)
                path.lineTo(5.9F, 18.1F)
                path.lineTo(5.9F, 17.0F)
                path.curveToRelative(0.0F, -0.64F, 3.13F, -2.1F, 6.1F, -2.1F)
                path.moveTo(12.0F, 4.0F)
                path.curveTo(9.79F, 4.0F, 8.0F, 5.79F, 8.0F, 8.0F)
                path.reflectiveCurveToRelative(1.79F, 4.0F, 4.0F, 4.0F)
                path.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F)
                path.reflectiveCurveToRelative(-1.79F, -4.0F, -4.0F, -4.0F)
                path.close()
                path.moveTo(12.0F, 13.0F)
                path.curveToRelative(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F)
                path.verticalLineToRelative(3.0F)
                path.horizontalLineToRelative(16.0F)
                path.verticalLineToRelative(-3.0F)
                path.curveToRelative(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F)
                path.close()
                builder.addPath(path.nodes, fillType, "", fill)
                outlinedPerson = builder.build()
                outlinedPersonIcon = outlinedPerson
            }
            val profileSelected = selectedTab == 4
            val profileColor = tabColorList[4] as TabColor
            composerImpl.startReplaceGroup(1744550696)
            val profileChanged = if (onTabSelectedChanged == 256) 1 else 0
            var profileCached = composerImpl.rememberedValue()
            if (profileChanged != 0 || profileCached === empty) {
                profileCached = { onTabSelected(4) }
                composerImpl.updateRememberedValue(profileCached)
            }
            val onProfileClick = profileCached as () -> Unit
            composerImpl.endReplaceGroup()
            // Item for index 4, the last child of the row.
            BottomNavTabItem("Ben", filledPerson, outlinedPerson, profileSelected, profileColor, 0, onProfileClick, composerImpl, 54, 32)
            // Closes the row node opened at the start of the body.
            composerImpl.endNode()
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            recomposeScope.updateScope(ComposeRenderLambda(selectedTab, unreadCount, onTabSelected, onHomeClick, changed, 0) as (Composer, Int) -> Unit)
        }
    }

    /**
     * Composes the main screen. It shows the update banner, the overlays and the eye-protection
     * prompt, then keeps the selected tab in saveable state and a history list for back presses.
     * It launches the tab, request, startup and permission effects, builds the home and navigate
     * callbacks, and passes everything to a Scaffold through the bottom-bar and content slots.
     */
    @JvmStatic
    fun MainScreen(appState: AppState, actions: AppNavigator, composer: Composer, changed: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(-1061670060)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changedInstance(appState)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(actions)) 32 else 16)
        }
        // 0x13 covers bit 0 and the "same" bits of appState (2) and actions (16). The masked dirty
        // equals 18 only when both arguments are unchanged and bit 0 is clear.
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            invokeComposable(composerImpl) { UpdateBanner(appState) }
            // dirty and 0x7e passes on the appState and actions slots (bits 1 to 6) and drops bit
            // 0, so MainOverlays.Content reuses the comparisons already made here.
            MainOverlays.Content(appState, actions, composerImpl, dirty and 0x7e)
            invokeComposable(composerImpl) { EyeProtectionPrompt() }
            // The inputs array is empty and is therefore identical on every pass. The factory is
            // the only place the initial tab value comes from.
            val tabInputs = arrayOf<Any>()
            composerImpl.startReplaceGroup(-532900106)
            val appStateChanged = composerImpl.changedInstance(appState)
            var tabFactoryCached = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (appStateChanged || tabFactoryCached === empty) {
                tabFactoryCached = InitialTabFactory(appState, 3)
                composerImpl.updateRememberedValue(tabFactoryCached)
            }
            val tabFactory = tabFactoryCached as Function0<*>
            composerImpl.endReplaceGroup()
            // The cast requires the saveable value to be a MutableIntState. This same object is
            // handed to the tab effect, the back handler, the request effect, the route handler
            // and both Scaffold slots.
            val tabState = ComposeCalls.rememberSaveable(tabInputs, null, tabFactory, composerImpl, 0, 6) as MutableIntState
            composerImpl.startReplaceGroup(-532890580)
            var historyCached = composerImpl.rememberedValue()
            if (historyCached === empty) {
                // The history starts empty and is created only once, so canGoBack stays false
                // until something adds an entry.
                historyCached = SnapshotStateList<Int>()
                composerImpl.updateRememberedValue(historyCached)
            }
            val tabHistory = historyCached as SnapshotStateList<Int>
            // The run block closes the history group and opens previousTab's group before reading
            // the slot, keeping each remembered value in its own group.
            val previousTabCached = composerImpl.run { endReplaceGroup(); startReplaceGroup(-532887824); rememberedValue() }
            // previousTab falls back to a value built from the current tab only when the slot
            // holds the Composer.Empty marker.
            val previousTab = (if (previousTabCached === empty) mutableIntStateOf(tabState.intValue).also { composerImpl.updateRememberedValue(it) } else previousTabCached) as MutableIntState
            var backNavigationCached = composerImpl.run { endReplaceGroup(); startReplaceGroup(-532885873); rememberedValue() }
            if (backNavigationCached === empty) {
                // It starts as FALSE and, like tabHistory, is created only once. TabSelectionCoroutine
                // and BackPressHandler receive this same object.
                backNavigationCached = mutableStateOf(java.lang.Boolean.FALSE)
                composerImpl.updateRememberedValue(backNavigationCached)
            }
            val backNavigation = backNavigationCached as MutableState<Boolean>
            composerImpl.endReplaceGroup()
            // Reading intValue during composition subscribes this scope to the tab index, so
            // writing a new index recomposes MainScreen and re-evaluates the effect keys below.
            val currentTab = tabState.intValue
            composerImpl.startReplaceGroup(-532883726)
            // The tab effect lambda is rebuilt when h(appState) or f(tabState) is true. It is then
            // handed over with currentTab as the third argument of LaunchedEffect.
            val tabEffectChanged = composerImpl.changedInstance(appState) or composerImpl.changed(tabState)
            var tabEffectCached = composerImpl.rememberedValue()
            if (tabEffectChanged || tabEffectCached === empty) {
                val tabChangedEffect = TabSelectionCoroutine(appState, tabHistory, tabState, previousTab, backNavigation, null)
                composerImpl.updateRememberedValue(tabChangedEffect)
                tabEffectCached = tabChangedEffect
            }
            val tabEffect = tabEffectCached as Function2<CoroutineScope, Continuation<Unit>, Any?>
            composerImpl.endReplaceGroup()
            // currentTab is passed alongside the effect, so a new tab index gives the effect a new
            // argument. Rebuilding tabEffect alone, with the same tab, does not change that
            // argument.
            ComposeCalls.launchedEffect(composerImpl, tabEffect, currentTab)
            // Reading the snapshot list here subscribes to it. Adding the first entry or removing
            // the last one recomposes and flips the value passed to BackHandler.
            val canGoBack = !tabHistory.isEmpty()
            composerImpl.startReplaceGroup(-532871987)
            val tabStateChanged = composerImpl.changed(tabState)
            var backCached = composerImpl.rememberedValue()
            if (tabStateChanged || backCached === empty) {
                // The handler captures tabHistory, backNavigation and tabState, so it shares the
                // history that TabSelectionCoroutine writes into. It is rebuilt only when f(tabState)
                // is true.
                backCached = BackPressHandler(tabHistory, backNavigation, tabState, 11)
                composerImpl.updateRememberedValue(backCached)
            }
            val onBack = backCached as Function0<*>
            composerImpl.endReplaceGroup()
            // While canGoBack is false, BackHandler is disabled and back presses go to other
            // registered handlers instead of onBack.
            invokeComposable(composerImpl) { BackHandler(canGoBack, onBack as () -> Unit) }
            // requestedTab may be null. It is passed to LaunchedEffect as read, with no default
            // substituted.
            val requestedTab = TabRequests.requestedTab.value
            composerImpl.startReplaceGroup(-532863632)
            val requestTabStateChanged = composerImpl.changed(tabState)
            var requestEffectCached = composerImpl.rememberedValue()
            if (requestTabStateChanged || requestEffectCached === empty) {
                requestEffectCached = CounterCoroutine(tabState, null)
                composerImpl.updateRememberedValue(requestEffectCached)
            }
            val requestEffect = requestEffectCached as Function2<CoroutineScope, Continuation<Unit>, Any?>
            composerImpl.endReplaceGroup()
            // requestedTab goes to the effect in the same position that currentTab and Unit take
            // in the other calls, so a new requested value changes that argument.
            ComposeCalls.launchedEffect(composerImpl, requestEffect, requestedTab)
            val savedStateInputs = arrayOf<Any>()
            composerImpl.startReplaceGroup(-532855122)
            var savedStateFactoryCached = composerImpl.rememberedValue()
            if (savedStateFactoryCached === empty) {
                savedStateFactoryCached = StateFactory(8)
                composerImpl.updateRememberedValue(savedStateFactoryCached)
            }
            val savedStateFactory = savedStateFactoryCached as Function0<*>
            composerImpl.endReplaceGroup()
            // savedState and savedIntState come from StateFactory with different arguments. They
            // are created once and, within this function, are handed only to SheetContent.
            val savedState = ComposeCalls.rememberSaveable(savedStateInputs, null, savedStateFactory, composerImpl, 48, 6) as MutableState<Any?>
            val savedIntStateInputs = arrayOf<Any>()
            composerImpl.startReplaceGroup(-532852731)
            var savedIntStateFactoryCached = composerImpl.rememberedValue()
            if (savedIntStateFactoryCached === empty) {
                savedIntStateFactoryCached = StateFactory(9)
                composerImpl.updateRememberedValue(savedIntStateFactoryCached)
            }
            val savedIntStateFactory = savedIntStateFactoryCached as Function0<*>
            composerImpl.endReplaceGroup()
            val savedIntState = ComposeCalls.rememberSaveable(savedIntStateInputs, null, savedIntStateFactory, composerImpl, 48, 6) as MutableIntState
            // The unread count is collected with lifecycle awareness. The resulting state object
            // goes to the bottom-bar slot rather than being read here.
            val unreadState = ComposeCalls.collectAsStateWithLifecycle(appState.unreadCount, composerImpl, 0)
            // This slot is read without its own replace group, so it uses the next position in the
            // enclosing restart group. Changing the order of the surrounding remembers would shift
            // it.
            var coroutineScopeCached = composerImpl.rememberedValue()
            if (coroutineScopeCached === empty) {
                // The scope is created once and stored. UserSessionLambda and RouteHandler both
                // capture this same instance.
                coroutineScopeCached = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl))
                composerImpl.updateRememberedValue(coroutineScopeCached)
            }
            // The wrapper is what the slot stores. Only its coroutineScope is taken out and
            // captured by the lambdas below.
            val coroutineScope = (coroutineScopeCached as CompositionScopedCoroutineScopeCanceller).coroutineScope
            val unitKey = Unit
            composerImpl.startReplaceGroup(-532847449)
            val startupChanged = composerImpl.changedInstance(appState)
            var startupCached = composerImpl.rememberedValue()
            if (startupChanged || startupCached === empty) {
                startupCached = StartupEffect(appState, null)
                composerImpl.updateRememberedValue(startupCached)
            }
            val startupEffect = startupCached as Function2<CoroutineScope, Continuation<Unit>, Any?>
            composerImpl.endReplaceGroup()
            // unitKey is the constant Unit, so unlike the two calls above, this one gets the
            // same third argument on every pass.
            ComposeCalls.launchedEffect(composerImpl, startupEffect, unitKey)
            // RequestPermission produces a Boolean result, and the launcher delivers it to the
            // LaunchResultHandler built below.
            val contract = ActivityResultContracts.RequestPermission()
            composerImpl.startReplaceGroup(-532839294)
            val resultHandlerChanged = composerImpl.changedInstance(appState)
            var resultHandlerCached = composerImpl.rememberedValue()
            if (resultHandlerChanged || resultHandlerCached === empty) {
                resultHandlerCached = LaunchResultHandler(appState, 13)
                composerImpl.updateRememberedValue(resultHandlerCached)
            }
            val onLaunchResult = resultHandlerCached as Function1<*, *>
            composerImpl.endReplaceGroup()
            val launcher = composableValue(composerImpl) { rememberLauncherForActivityResult(contract, onLaunchResult as (Boolean) -> Unit) }
            composerImpl.startReplaceGroup(-532836465)
            // The lambda is rebuilt when appState or the launcher instance changes, but it is
            // launched with the constant Unit like the startup effect.
            val launcherEffectChanged = composerImpl.changedInstance(appState) or composerImpl.changedInstance(launcher)
            var launcherEffectCached = composerImpl.rememberedValue()
            if (launcherEffectChanged || launcherEffectCached === empty) {
                launcherEffectCached = NotificationPermissionCoroutine(appState, launcher, null)
                composerImpl.updateRememberedValue(launcherEffectCached)
            }
            val launcherEffect = launcherEffectCached as Function2<CoroutineScope, Continuation<Unit>, Any?>
            composerImpl.endReplaceGroup()
            ComposeCalls.launchedEffect(composerImpl, launcherEffect, unitKey)
            composerImpl.startReplaceGroup(-532820182)
            // coroutineScope stays the same object after the first pass, so in practice openHome
            // is rebuilt only when the appState or actions instance changes.
            val homeChanged = composerImpl.changedInstance(appState) or composerImpl.changedInstance(actions) or composerImpl.changedInstance(coroutineScope)
            var homeCached = composerImpl.rememberedValue()
            if (homeChanged || homeCached === empty) {
                homeCached = UserSessionLambda(appState, actions, coroutineScope)
                composerImpl.updateRememberedValue(homeCached)
            }
            val openHome = homeCached as Function0<*>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-532799982)
            // f(openHome) is part of the check because RouteHandler captures openHome. Rebuilding
            // UserSessionLambda therefore also rebuilds the navigate lambda.
            val navigateChanged = composerImpl.changed(tabState) or composerImpl.changed(openHome) or composerImpl.changedInstance(coroutineScope) or
                    composerImpl.changedInstance(appState) or composerImpl.changedInstance(actions)
            var navigateCached = composerImpl.rememberedValue()
            // Any of the five checks rebuilds the navigate handler, including a rebuilt openHome.
            // The earlier handler is dropped from the slot.
            if (navigateChanged || navigateCached === empty) {
                val routeHandler = RouteHandler(openHome as () -> Unit, coroutineScope, tabState, actions, appState)
                composerImpl.updateRememberedValue(routeHandler)
                navigateCached = routeHandler
            }
            val navigate = navigateCached as Function1<*, *>
            composerImpl.endReplaceGroup()
            val background = PaletteTheme.colors().background
            // All-zero insets mean Scaffold adds no system-bar padding to the content. Any inset
            // handling must be done by the slots themselves.
            val insets = WindowInsets(0, 0, 0, 0)
            // Scaffold with the bottom navigation bar and the main content.
            val bottomBar = ComposeCalls.rememberLambda(-1438817831, ComposableSlot(tabState, openHome, unreadState, 12), composerImpl)
            val mainContent = ComposeCalls.rememberLambda(438958627, SheetContent(tabState, appState, openHome, actions, savedState, savedIntState, navigate), composerImpl)
            // composableAs casts the remembered content lambda to the padding-taking content type
            // that Scaffold expects.
            invokeComposable(composerImpl) { Scaffold(bottomBar = bottomBar as @Composable () -> Unit, containerColor = background, contentWindowInsets = insets, content = composableAs<@Composable (PaddingValues) -> Unit>(mainContent)) }
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // The rerun passes changed or 1, which sets bit 0. The skip test above requires that
            // bit to be clear, so a restart always runs the body.
            recomposeScope.updateScope { restartComposer, _ ->
                MainScreen(appState, actions, restartComposer, updateChangedFlags(changed or 1))
            }
        }
    }

    /**
     * Writes the given index as-is with no range check. BottomNavBar highlights only values 0 to
     * 4, so any other value leaves no tab shown as selected.
     */
    @JvmStatic
    fun setSelectedTab(tabState: androidx.compose.runtime.MutableIntState, tab: Int) {
        tabState.intValue = tab
    }

    /**
     * Draws one bar item: a weighted, full-height clickable column holding a gradient pill with
     * the icon, an unread badge at the pill's top-end corner, a 3dp gap and the title. Selection
     * switches the icon, the gradient strength, the icon tint and the label colour and weight.
     * defaults bit 0x20 means badgeCount was omitted and is treated as 0.
     */
    @JvmStatic
    fun BottomNavTabItem(
        title: String,
        selectedIcon: ImageVector,
        unselectedIcon: ImageVector,
        selected: Boolean,
        tabColor: TabColor,
        badgeCount: Int,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // rowScope is always the shared RowScopeInstance. It is used only to reach weight, yet it
        // still occupies the first changed slot (6).
        val rowScope = RowScopeInstance
        var badge = badgeCount
        val composerImpl = composer
        composerImpl.startRestartGroup(-2112750182)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(rowScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(selectedIcon)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(unselectedIcon)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(selected)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(tabColor)) 131072 else 65536)
        }
        // When badgeDefault is set, the badge slot is marked with both bits (0x180000) without
        // comparing, and the body later resets badge to 0.
        val badgeDefault = defaults and 0x20
        if (badgeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changed(badge)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 8388608 else 4194304)
        }
        // 0x492493 covers bit 0 and the "same" bit of each of the eight slots, and 4793490 equals
        // 0x492492. The item skips only when every slot reads "same" or settled and bit 0 is
        // clear. For example, a selected flag that changed puts 16384 rather than 8192 in its slot
        // and forces the body to run.
        if ((0x492493 and dirty) == 4793490 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // The reset happens after the skip test. The restart lambda captures the variable, so
            // a rerun also receives 0 together with the same defaults.
            if (badgeDefault != 0) {
                badge = 0
            }
            composerImpl.startReplaceGroup(25365877)
            val interactionSourceCached = composerImpl.rememberedValue()
            // The interaction source is remembered once per item. It is shared by clickable and
            // PressScaleElement so that presses on the item reach the scale modifier.
            val interactionSource = (if (interactionSourceCached === Composer.Empty) MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else interactionSourceCached) as MutableInteractionSource
            composerImpl.endReplaceGroup()
            val modifier = Modifier
            // A null indication means no ripple is drawn. Weight 1 with full height makes the
            // item's whole share of the row clickable.
            val clickable = with(rowScope) { Modifier.weight(1.0F, true) }.fillMaxHeight(1.0F).clickable(
                    interactionSource, null, onClick = onClick)
            // Shrinks the item slightly while it is pressed.
            val pressScaled = clickable.then(PressScaleElement(interactionSource, 0.88F, 0))
            val centerHorizontally = Alignment.CenterHorizontally
            // The column centres its children both ways: the pill box, the 3dp spacer and the
            // label.
            val columnMeasurePolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Center, centerHorizontally, composerImpl, 54)
            val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composerImpl, pressScaled)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(columnMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                run { composerImpl.updateRememberedValue(compositeKeyHash); composerImpl.apply(compositeKeyHash, setCompositeKeyHash) }
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            // The outer box holds the pill and the badge. The badge aligns itself to this box's
            // top-end corner and is drawn after the pill.
            val outerBoxPolicy = ComposeCalls.boxMeasurePolicy(Alignment.TopStart, false)
            val outerBoxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val outerBoxLocalMap = composerImpl.currentCompositionLocalMap
            val outerBoxMaterialized = ComposeCalls.materializeModifier(composerImpl, modifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(outerBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(outerBoxLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerBoxKeyHash) {
                run { composerImpl.updateRememberedValue(outerBoxKeyHash); composerImpl.apply(outerBoxKeyHash, setCompositeKeyHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(outerBoxMaterialized, setModifier)
            val boxScope = BoxScopeInstance
            // A 15dp corner radius is half of the 30dp height, which gives the 48 by 30 pill fully
            // rounded ends.
            val pill = modifier.size(48f.dp, 30f.dp).clip(RoundedCornerShape(15.dp))
            // Full gradient for the selected tab, faded gradient otherwise.
            val gradientColors: List<Color?>
            // tabColor.a and tabColor.b are stored as Long colour values and turned back into
            // Color through toULong, which keeps the same bits.
            if (selected) {
                val colors = arrayOfNulls<Color>(2)
                val start = tabColor.a
                colors[0] = Color(start.toULong())
                colors[1] = Color(tabColor.b.toULong())
                gradientColors = listOf(*colors)
            } else {
                val colors = arrayOfNulls<Color>(2)
                // When not selected, both gradient ends use alpha 0.13, so only a faint tint of
                // the tab's colours shows behind the icon.
                val fadedStart = Color(tabColor.a.toULong()).copy(alpha = 0.13F)
                colors[0] = fadedStart
                val fadedEnd = Color(tabColor.b.toULong()).copy(alpha = 0.13F)
                colors[1] = fadedEnd
                gradientColors = listOf(*colors)
            }
            val pillBackground = pill.background(Brush.horizontalGradient(gradientColors as List<Color>))
            val pillPolicy = ComposeCalls.boxMeasurePolicy(Alignment.Center, false)
            val pillKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val pillLocalMap = composerImpl.currentCompositionLocalMap
            val pillMaterialized = ComposeCalls.materializeModifier(composerImpl, pillBackground)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(pillPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(pillLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != pillKeyHash) {
                run { composerImpl.updateRememberedValue(pillKeyHash); composerImpl.apply(pillKeyHash, setCompositeKeyHash) }
            }
            Updater<ComposeUiNode>(composerImpl).set(pillMaterialized, setModifier)
            val icon = if (selected) selectedIcon else unselectedIcon
            // The white icon sits on the full gradient when selected. When not selected, the icon
            // uses tabColor.a at full alpha over the faded pill.
            val iconTint = if (selected) Color.White.value.toLong() else tabColor.a
            // (dirty and 0x70) keeps title's slot in place because title is also the second
            // argument of icon.
            icon(icon, title, modifier.size(23f.dp), iconTint, composerImpl, (dirty and 0x70) or 0x180, 0)
            // Closes the pill box, so the badge that follows goes into the outer box rather than
            // inside the clipped pill.
            composerImpl.endNode()
            // The badge is aligned to TopEnd and then offset 8dp right and 6dp up, so it sits
            // partly past the box's corner.
            invokeComposable(composerImpl) { UnreadBadge(badge, with(boxScope) { modifier.align(Alignment.TopEnd) }.offset(8f.dp, -6f.dp)) }
            // Closes the outer box. The spacer and the label that follow are children of the
            // column.
            composerImpl.endNode()
            ComposeCalls.spacer(composerImpl, modifier.height(3f.dp))
            // The selected label uses tabColor.a as-is. When not selected, the same colour is used
            // at alpha 0.78, converted back to a Long.
            val textColor = if (selected) tabColor.a else Color(tabColor.a.toULong()).copy(alpha = 0.78F).value.toLong()
            val labelStyle = (composerImpl.consume(ComposeCalls.localTypography()) as Typography).labelSmall
            text(title, null, textColor, 0L, null, if (selected) FontWeight.SemiBold else FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composerImpl, (dirty shr 3) and 0xe, 0, 65498)
            composerImpl.endNode()
        }
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // The rerun passes the current badge value, possibly already reset to 0, with changed
            // or 1 so that the skip test fails and the body runs.
            recomposeScope.updateScope { restartComposer, _ ->
                BottomNavTabItem(title, selectedIcon, unselectedIcon, selected, tabColor, badge, onClick, restartComposer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }
}
