/*
 * Renders the body of a profile menu bottom sheet by driving the Compose runtime directly: it
 * opens layout nodes, sets their measure policies, composition locals and modifiers, and closes
 * them in strict nesting order. A scrolling outer column holds an optional guest banner, then a
 * padded content column with a row of four quick-action tiles and up to four titled sections of
 * menu tiles. Which items appear depends on the user read from userState, the flags in
 * earningFeatures, canModerate, support availability, the unread count and the update state. Click
 * callbacks live in composition slots and are rebuilt only when the objects they capture change,
 * so every group start and end must stay balanced and in the same order on every pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.earn

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.login.ComposeCalls
import app.login.composableValue
import app.nav.AppNavigator
import app.notifications.DisplayText
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AgencyDto
import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.AgencyMembershipDto
import com.pelvalin.app.data.net.AgencyTagDto
import com.pelvalin.app.data.net.DestekDto
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.PlatformModeratorPowers
import com.pelvalin.app.data.net.PublicUserDto
import com.pelvalin.app.data.net.moderatorPowers
import kotlinx.coroutines.CoroutineScope

/**
 * Holds every input the sheet body reads, and is itself the composable lambda, invoked with the
 * sheet's ColumnScope, the Composer and a change mask. The State and MutableState fields are read
 * through `.value` and cast at each use, so each one must hold the type the body casts it to:
 * ProfileState, DestekDto?, Number, UpdateInfo2? or Boolean. The MutableState fields are handed to
 * remembered callbacks rather than written here.
 */
class ProfileMenuSheet(
    val userState: State<*>,
    val actions: AppNavigator,
    val canModerate: Boolean,
    val earningFeatures: EarningFeatureDto,
    val context: Context,
    val supportState: State<*>,
    val scope: CoroutineScope,
    val navigator: AppState,
    val visibilityController: ProfileViewModel,
    val profileState: State<*>,
    val messageEarnDialog: MutableState<*>,
    val bondsDialog: MutableState<*>,
    val unreadCount: State<*>,
    val updateState: MutableState<*>,
    val updateProgress: MutableState<*>,
    val updateDialog: MutableState<*>,
    val logoutDialog: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Runs one composition pass of the sheet. Every startReusableNode must be closed by exactly
     * one endNode, and every startReplaceGroup by exactly one endReplaceGroup, in mirror order.
     * Otherwise the slot table that holds remembered callbacks and node hashes falls out of step
     * on the next recomposition.
     */
    override fun invoke(sheetScope: ColumnScope, composer: Composer, changed: Int) {
        // When the masked change bits equal 16 and the composer reports it is skipping, none of
        // the inputs this pass depends on changed, so the previous output is reused and no nodes
        // or slots are touched.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            // The outer column fills the sheet's width and scrolls vertically, so a long menu (for
            // example an account section that wraps onto a second row) stays reachable. The scroll
            // state comes from composableValue, and navigationBarsPadding keeps the last row clear
            // of the system navigation bar.
            val columnModifier = base.fillMaxWidth().verticalScroll(composableValue(composer) { rememberScrollState() }).navigationBarsPadding()
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // Top arrangement with start alignment stacks the banner and content column from the
            // top-left; verticalArrangement and horizontalAlignment are reused for the banner's
            // text column and for the content column.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            // The composite key hash is stored in the node's slot and compared on later passes, so
            // SetCompositeKeyHash is applied again only when a node is first inserted or when its
            // hash differs from the remembered one.
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val composerImpl = composer
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnMaterialized = ComposeCalls.materializeModifier(composer, columnModifier)
            // startReusableNode must open the node group before createNode or useNode; inserting
            // is true only the first time this position is composed, otherwise the existing node
            // is reused.
            val columnFactory = ComposeUiNode.Constructor.also { composerImpl.startReusableNode() }
            if (composerImpl.inserting) {
                composerImpl.createNode(columnFactory)
            } else {
                composerImpl.useNode()
            }
            // The measure policy and resolved composition locals are set on every pass; Updater
            // applies a value only when it differs from the node's current one, so repeated sets
            // are cheap.
            val columnSetHash = ComposeUiNode.SetCompositeKeyHash.also { Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                composerImpl.updateRememberedValue(columnHash); composerImpl.apply(columnHash, columnSetHash)
            }
            // The modifier is applied after the policy and hash, so a modifier change alone does
            // not rebuild the node.
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            // This replace group wraps the guest-banner branch, so the banner's slots appear and
            // disappear as one unit when guest status flips. Without it, the slots read after the
            // banner would shift between passes.
            composerImpl.startReplaceGroup(-11758478)
            // A null user skips the banner exactly like a non-guest, because the check requires me
            // != null and me.guest.
            val me: MeDto? = readMe(userState)
            val rowScope = RowScopeInstance
            val empty = Composer.Empty
            // Guest banner
            if (me != null && me.guest) {
                // The same 16 dp value is used for the banner's horizontal margin and its corner
                // radius.
                val bannerSpacing = 16f
                val bannerModifier = base.padding(horizontal = bannerSpacing.dp, vertical = 6f.dp).fillMaxWidth()
                    .clip(RoundedCornerShape(bannerSpacing.dp))
                    .background(bannerBrush())
                composerImpl.startReplaceGroup(-11752393)
                // The banner callback captures nothing from this class, so it is created once on
                // the first pass and then read back from its slot unchanged.
                var bannerClick: Any? = composerImpl.rememberedValue()
                if (bannerClick === empty) {
                    bannerClick = IndexedCallback(17)
                    composerImpl.updateRememberedValue(bannerClick)
                }
                val onBannerClick = bannerClick as () -> Unit
                composerImpl.endReplaceGroup()
                // clickable sits before the inner padding, so the whole rounded banner, padding
                // included, reacts to taps.
                val bannerRowModifier = bannerModifier.clickable(onClick = onBannerClick).padding(horizontal = 14f.dp, vertical = 12f.dp)
                val centerVertically = Alignment.CenterVertically
                // The banner row centres its children vertically, so the two-line text column and
                // the single trailing label line up on their middles.
                val bannerRowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val bannerRowHash = composer.compositeKeyHashCode.hashCode()
                val bannerRowLocals = composerImpl.currentCompositionLocalMap
                val bannerRowMaterialized = ComposeCalls.materializeModifier(composer, bannerRowModifier)
                val bannerRowFactory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(bannerRowFactory)
                } else {
                    composerImpl.useNode()
                }
                val bannerRowSetHash = ComposeUiNode.SetCompositeKeyHash.also { Updater<ComposeUiNode>(composer).set(bannerRowPolicy, ComposeUiNode.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(bannerRowLocals, ComposeUiNode.SetResolvedCompositionLocals) }
                if (composerImpl.inserting || composerImpl.rememberedValue() != bannerRowHash) {
                    composerImpl.updateRememberedValue(bannerRowHash); composerImpl.apply(bannerRowHash, bannerRowSetHash)
                }
                Updater<ComposeUiNode>(composer).set(bannerRowMaterialized, ComposeUiNode.SetModifier)
                // weight(1f) inside the row lets the text column take all width left after the 8
                // dp spacer and the trailing label, which keep their natural sizes.
                val textColumnModifier = with(rowScope) { base.weight(1.0f) }
                val textColumnPolicy = ComposeCalls.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                val textColumnHash = composer.compositeKeyHashCode.hashCode()
                val textColumnLocals = composerImpl.currentCompositionLocalMap
                val textColumnMaterialized = ComposeCalls.materializeModifier(composer, textColumnModifier)
                val textColumnFactory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(textColumnFactory)
                } else {
                    composerImpl.useNode()
                }
                val textColumnSetHash = ComposeUiNode.SetCompositeKeyHash.also { Updater<ComposeUiNode>(composer).set(textColumnPolicy, ComposeUiNode.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(textColumnLocals, ComposeUiNode.SetResolvedCompositionLocals) }
                if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnHash) {
                    composerImpl.updateRememberedValue(textColumnHash); composerImpl.apply(textColumnHash, textColumnSetHash)
                }
                Updater<ComposeUiNode>(composer).set(textColumnMaterialized, ComposeUiNode.SetModifier)
                val white = Color.White
                val typography = LocalTypography
                // Text styles come from the current Material typography through consume, so theme
                // changes reach the banner text on the next pass.
                val titleStyle = composerImpl.consume(typography).titleMedium
                DisplayText(
                    "Misafir olarak geziyorsun", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 390, 0, 65530,
                )
                // The second line of the banner is drawn in white at 85 % alpha so it reads as
                // secondary to the title above it.
                DisplayText(
                    "Yazmak, konu\u015fmak ve hediye g\u00f6ndermek i\u00e7in \u00fccretsiz \u00fcye ol.", null,
                    Color.White.copy(alpha = 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composerImpl.consume(typography).bodySmall, composer, 390, 0, 65530,
                )
                // Closes the banner's text column; the spacer and trailing label that follow are
                // siblings inside the banner row.
                composerImpl.endNode()
                ComposeCalls.spacer(composer, base.width(8.dp))
                DisplayText(
                    "\u00dcye ol", null, Color.White, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composerImpl.consume(typography).titleSmall, composer, 390, 0, 65530,
                )
                // Closes the banner row. It must come before endReplaceGroup on the next line so
                // the node and the group stay nested correctly.
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()
            // The content column holds everything below the banner, indented 16 dp on both sides;
            // it stays open until the second-to-last endNode.
            val contentModifier = base.padding(horizontal = 16f.dp)
            val contentPolicy = ComposeCalls.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composerImpl.currentCompositionLocalMap
            val contentMaterialized = ComposeCalls.materializeModifier(composer, contentModifier)
            val contentFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(contentFactory)
            } else {
                composerImpl.useNode()
            }
            val contentSetHash = ComposeUiNode.SetCompositeKeyHash.also { Updater<ComposeUiNode>(composer).set(contentPolicy, ComposeUiNode.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(contentLocals, ComposeUiNode.SetResolvedCompositionLocals) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != contentHash) {
                composerImpl.updateRememberedValue(contentHash); composerImpl.apply(contentHash, contentSetHash)
            }
            Updater<ComposeUiNode>(composer).set(contentMaterialized, ComposeUiNode.SetModifier)
            val gap = 10f
            // Quick-action tiles are spaced 10 dp apart and aligned to the top; gap is reused
            // later as the top padding of each section title.
            val quickRowArrangement = Arrangement.spacedBy(gap.dp)
            val top = Alignment.Top
            val quickRowPolicy = ComposeCalls.rowMeasurePolicy(quickRowArrangement, top, composer, 6)
            val quickRowHash = composer.compositeKeyHashCode.hashCode()
            val quickRowLocals = composerImpl.currentCompositionLocalMap
            // The quick row is given the bare base modifier with no fillMaxWidth; the four tiles
            // below share its width through weight.
            val quickRowMaterialized = ComposeCalls.materializeModifier(composer, base)
            val quickRowFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(quickRowFactory)
            } else {
                composerImpl.useNode()
            }
            val quickRowSetHash = ComposeUiNode.SetCompositeKeyHash.also { Updater<ComposeUiNode>(composer).set(quickRowPolicy, ComposeUiNode.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(quickRowLocals, ComposeUiNode.SetResolvedCompositionLocals) }
            if (composerImpl.inserting || composerImpl.rememberedValue() != quickRowHash) {
                composerImpl.updateRememberedValue(quickRowHash); composerImpl.apply(quickRowHash, quickRowSetHash)
            }
            Updater<ComposeUiNode>(composer).set(quickRowMaterialized, ComposeUiNode.SetModifier)
            // Each of the four quick tiles gets weight 1, so they split the row width evenly: a
            // 320 dp row minus three 10 dp gaps gives each tile 72.5 dp.
            val diamondModifier = with(rowScope) { base.weight(1.0f) }
            composerImpl.startReplaceGroup(643735540)
            // The callback is rebuilt when actions is a different instance from the one seen last
            // pass, or when the slot is still empty on first composition; otherwise the stored
            // lambda is reused, so MenuTile and QuickActionTile receive a stable callback.
            val diamondChanged = composerImpl.changedInstance(actions)
            var diamondClick: Any? = composerImpl.rememberedValue()
            if (diamondChanged || diamondClick === empty) {
                diamondClick = ActionsLambda(18, actions)
                // Storing the new lambda in the same slot that was read keeps one slot per
                // callback, so each remember block here reads exactly one slot per pass.
                composerImpl.updateRememberedValue(diamondClick)
            }
            val onDiamond = diamondClick as () -> Unit
            composerImpl.endReplaceGroup()
            QuickActionTile("\ud83d\udc8e", "Elmas y\u00fckle", diamondModifier, onDiamond, composer, 54)
            val walletModifier = with(rowScope) { base.weight(1.0f) }
            composerImpl.startReplaceGroup(643738354)
            val walletChanged = composerImpl.changedInstance(actions)
            var walletClick: Any? = composerImpl.rememberedValue()
            if (walletChanged || walletClick === empty) {
                walletClick = ActionsLambda(19, actions)
                composerImpl.updateRememberedValue(walletClick)
            }
            val onWallet = walletClick as () -> Unit
            composerImpl.endReplaceGroup()
            QuickActionTile("\ud83d\udc5b", "C\u00fczdan", walletModifier, onWallet, composer, 54)
            val tasksModifier = with(rowScope) { base.weight(1.0f) }
            composerImpl.startReplaceGroup(643741137)
            val tasksChanged = composerImpl.changedInstance(actions)
            var tasksClick: Any? = composerImpl.rememberedValue()
            if (tasksChanged || tasksClick === empty) {
                tasksClick = ActionsLambda(20, actions)
                composerImpl.updateRememberedValue(tasksClick)
            }
            val onTasks = tasksClick as () -> Unit
            composerImpl.endReplaceGroup()
            QuickActionTile("\u2705", "G\u00f6revler", tasksModifier, onTasks, composer, 54)
            val shopModifier = with(rowScope) { base.weight(1.0f) }
            composerImpl.startReplaceGroup(643743863)
            val shopChanged = composerImpl.changedInstance(actions)
            var shopClick: Any? = composerImpl.rememberedValue()
            if (shopChanged || shopClick === empty) {
                // The shop tile uses ActionsCallback with its arguments in the opposite order to
                // ActionsLambda; both results are cast to a no-argument function.
                shopClick = ActionsCallback(actions, 5)
                composerImpl.updateRememberedValue(shopClick)
            }
            val onShop = shopClick as () -> Unit
            composerImpl.endReplaceGroup()
            QuickActionTile("\ud83d\udc51", "Ma\u011faza", shopModifier, onShop, composer, 54)
            // Closes the quick row before the 8 dp spacer; smallGap is reused as the spacing
            // between tiles in the section rows.
            composerImpl.endNode()
            val smallGap = 8f
            ComposeCalls.spacer(composer, base.height(smallGap.dp))
            // Own open agency first, then the agency of a membership, then the public agency tag
            val agencyName: String? = run {
                // The profile state is cast to ProfileState on every read here, so profileState
                // must always hold a ProfileState; a value of another type throws before any menu
                // item is built.
                val agencyMe: AgencyMeDto? = (profileState.value as ProfileState).ajans
                if (agencyMe != null) {
                    var ownAgency: AgencyDto? = agencyMe.agency
                    if (ownAgency != null) {
                        // An owned agency with status "closed" is treated as absent, so a user
                        // whose own agency is closed falls through to the membership and
                        // public-tag lookups.
                        if (ownAgency.status == "closed") {
                            ownAgency = null
                        }
                        if (ownAgency != null) {
                            val ownName = ownAgency.name
                            // An open owned agency whose name is null is also skipped, and the
                            // lookup continues with the membership.
                            if (ownName != null) {
                                return@run ownName
                            }
                        }
                    }
                }
                val memberAgencyMe: AgencyMeDto? = (profileState.value as ProfileState).ajans
                if (memberAgencyMe != null) {
                    val membership: AgencyMembershipDto? = memberAgencyMe.membership
                    if (membership != null) {
                        val memberAgency: AgencyDto? = membership.agency
                        if (memberAgency != null) {
                            // The membership agency's name is returned directly, without the null
                            // or blank check that the public tag gets below.
                            return@run memberAgency.name
                        }
                    }
                }
                val publicUser: PublicUserDto? = (profileState.value as ProfileState).public
                if (publicUser != null) {
                    val agencyTag: AgencyTagDto? = publicUser.agency
                    if (agencyTag != null) {
                        val tagName = agencyTag.name
                        // The public tag counts only if its name is non-null and not blank; a name
                        // of spaces only gives no agency name.
                        if (tagName != null && !tagName.isBlank()) {
                            return@run tagName
                        }
                    }
                }
                // agencyName stays null when none of the three sources yields a name; the agency
                // item then falls back to the apply entry below or is left out.
                null
            }
            composerImpl.startReplaceGroup(-823645675)
            val earningsChanged = composerImpl.changedInstance(actions)
            var earningsClick: Any? = composerImpl.rememberedValue()
            if (earningsChanged || earningsClick === empty) {
                earningsClick = ActionsLambda(25, actions)
                composerImpl.updateRememberedValue(earningsClick)
            }
            composerImpl.endReplaceGroup()
            // The earnings and gifts items are always built, so the earning section always has at
            // least two items and is never removed by the empty-section filter.
            val earningsItem = MenuItem(0, 12, earningsClick as () -> Unit, "\ud83d\udcb0", "Kazan\u00e7", false)
            composerImpl.startReplaceGroup(-823643304)
            val giftsChanged = composerImpl.changedInstance(actions)
            var giftsClick: Any? = composerImpl.rememberedValue()
            if (giftsChanged || giftsClick === empty) {
                giftsClick = ActionsLambda(26, actions)
                composerImpl.updateRememberedValue(giftsClick)
            }
            composerImpl.endReplaceGroup()
            val giftsItem = MenuItem(0, 12, giftsClick as () -> Unit, "\ud83c\udf81", "Hediyeler", false)
            composerImpl.startReplaceGroup(-823641846)
            val giftCenterMe: MeDto? = readMe(userState)
            val giftCenterItem: MenuItem?
            if ((giftCenterMe != null && giftCenterMe.isHost) || canModerate) {
                // The inner group around the gift-centre callback exists only while the outer
                // branch is taken, so its slot is dropped when the item disappears and is
                // recreated when it returns.
                composerImpl.startReplaceGroup(-823639625)
                val giftCenterChanged = composerImpl.changedInstance(actions)
                var giftCenterClick: Any? = composerImpl.rememberedValue()
                if (giftCenterChanged || giftCenterClick === empty) {
                    giftCenterClick = ActionsLambda(27, actions)
                    composerImpl.updateRememberedValue(giftCenterClick)
                }
                composerImpl.endReplaceGroup()
                giftCenterItem = MenuItem(0, 12, giftCenterClick as () -> Unit, "\ud83d\udcca", "Hediye Merkezi", false)
            } else {
                giftCenterItem = null
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-823637900)
            val messageEarnMe: MeDto? = readMe(userState)
            val messageEarnItem: MenuItem?
            if (messageEarnMe != null && messageEarnMe.isHost) {
                composerImpl.startReplaceGroup(-823636267)
                // The message-earnings callback is remembered on the empty check only, so it keeps
                // the messageEarnDialog instance it captured on the first pass.
                var messageEarnClick: Any? = composerImpl.rememberedValue()
                if (messageEarnClick === empty) {
                    messageEarnClick = StateCallback(11, messageEarnDialog)
                    composerImpl.updateRememberedValue(messageEarnClick)
                }
                val onMessageEarn = messageEarnClick as () -> Unit
                composerImpl.endReplaceGroup()
                messageEarnItem = MenuItem(0, 12, onMessageEarn, "\ud83d\udcb0", "Mesajdan kazan", false)
            } else {
                messageEarnItem = null
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-823634627)
            val identityItem: MenuItem?
            if (earningFeatures.kyc) {
                val identityMe: MeDto? = readMe(userState)
                val identityStatus: String? = identityMe?.kycStatus
                // A null user or null status falls to the default label. For example, kycStatus
                // "pending" gives the second label and "approved" gives the default one, because
                // only the three exact strings are matched.
                val identityLabel = when (identityStatus) {
                    "rejected" -> "Reddedildi"
                    "pending" -> "\u0130ncelemede"
                    "verified" -> "Do\u011fruland\u0131 \u2713"
                    else -> "Kimlik do\u011frula"
                }
                composerImpl.startReplaceGroup(-823632592)
                val identityChanged = composerImpl.changedInstance(actions)
                var identityClick: Any? = composerImpl.rememberedValue()
                if (identityChanged || identityClick === empty) {
                    identityClick = ActionsLambda(28, actions)
                    composerImpl.updateRememberedValue(identityClick)
                }
                composerImpl.endReplaceGroup()
                identityItem = MenuItem(0, 12, identityClick as () -> Unit, "\ud83e\udeaa", identityLabel, false)
            } else {
                identityItem = null
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-823630777)
            var agencyItem: MenuItem?
            if (agencyName == null) {
                agencyItem = null
            } else {
                // The label is a fixed prefix followed by the resolved agency name, for example
                // prefix + "Alfa" when the owned agency is named Alfa.
                val agencyLabel = "Ajans\u0131m: ".plus(agencyName)
                composerImpl.startReplaceGroup(643775538)
                val agencyChanged = composerImpl.changedInstance(actions)
                var agencyClick: Any? = composerImpl.rememberedValue()
                if (agencyChanged || agencyClick === empty) {
                    agencyClick = ActionsLambda(29, actions)
                    composerImpl.updateRememberedValue(agencyClick)
                }
                composerImpl.endReplaceGroup()
                agencyItem = MenuItem(0, 12, agencyClick as () -> Unit, "\ud83c\udfe2", agencyLabel, false)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-823630976)
            // agencyEnabled is read once and also decides the create-agency item below, so both
            // entries follow the same flag value within a pass.
            val agencyEnabled = earningFeatures.agency
            // With no resolved agency name, the same slot shows the apply entry if the agency
            // feature is on, or nothing if it is off; a named agency always wins over the apply
            // entry.
            if (agencyItem == null) {
                if (agencyEnabled) {
                    composerImpl.startReplaceGroup(-823625965)
                    val applyChanged = composerImpl.changedInstance(actions)
                    var applyClick: Any? = composerImpl.rememberedValue()
                    if (applyChanged || applyClick === empty) {
                        applyClick = MenuActionCallback(0, actions)
                        composerImpl.updateRememberedValue(applyClick)
                    }
                    composerImpl.endReplaceGroup()
                    agencyItem = MenuItem(0, 12, applyClick as () -> Unit, "\ud83e\udd1d", "Ajansa ba\u015fvur", false)
                } else {
                    agencyItem = null
                }
            }
            composerImpl.endReplaceGroup()
            // listOfNotNull keeps this fixed order and drops hidden entries. For a non-host
            // without moderation rights, with kyc and agency features off and no agency name, only
            // the earnings and gifts items remain.
            val earningItems = listOfNotNull(earningsItem, giftsItem, giftCenterItem, messageEarnItem, identityItem, agencyItem)
            composerImpl.startReplaceGroup(-823622498)
            val familyItem: MenuItem?
            if (earningFeatures.family) {
                composerImpl.startReplaceGroup(-823620897)
                val familyChanged = composerImpl.changedInstance(actions)
                var familyClick: Any? = composerImpl.rememberedValue()
                if (familyChanged || familyClick === empty) {
                    familyClick = ActionsCallback(actions, 6)
                    composerImpl.updateRememberedValue(familyClick)
                }
                val onFamily = familyClick as () -> Unit
                composerImpl.endReplaceGroup()
                familyItem = MenuItem(0, 12, onFamily, "\ud83c\udfe1", "Aile kur", false)
            } else {
                familyItem = null
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-823618912)
            val createAgencyItem: MenuItem?
            if (agencyEnabled) {
                composerImpl.startReplaceGroup(-823617249)
                val createAgencyChanged = composerImpl.changedInstance(actions)
                var createAgencyClick: Any? = composerImpl.rememberedValue()
                if (createAgencyChanged || createAgencyClick === empty) {
                    createAgencyClick = ActionsCallback(actions, 7)
                    composerImpl.updateRememberedValue(createAgencyClick)
                }
                val onCreateAgency = createAgencyClick as () -> Unit
                composerImpl.endReplaceGroup()
                createAgencyItem = MenuItem(0, 12, onCreateAgency, "\ud83c\udfdb\ufe0f", "Ajans kur", false)
            } else {
                createAgencyItem = null
            }
            composerImpl.endReplaceGroup()
            // The family and create-agency items are kept apart from the main earning list because
            // they are shown only after the section is expanded.
            val extraEarningItems = listOfNotNull(familyItem, createAgencyItem)
            composerImpl.startReplaceGroup(-823612721)
            val coupleChanged = composerImpl.changedInstance(actions)
            var coupleClick: Any? = composerImpl.rememberedValue()
            if (coupleChanged || coupleClick === empty) {
                coupleClick = MenuActionCallback(1, actions)
                composerImpl.updateRememberedValue(coupleClick)
            }
            composerImpl.endReplaceGroup()
            // The five social items are built unconditionally, so the social section always has
            // exactly five tiles and fits in one row of six with one spacer.
            val coupleItem = MenuItem(0, 12, coupleClick as () -> Unit, "\ud83d\udc8d", "CP", false)
            composerImpl.startReplaceGroup(-823610889)
            var bondsClick: Any? = composerImpl.rememberedValue()
            if (bondsClick === empty) {
                // The bonds callback, like the other dialog callbacks built from StateCallback, is
                // created once and keeps the MutableState instance it was first given.
                bondsClick = StateCallback(12, bondsDialog)
                composerImpl.updateRememberedValue(bondsClick)
            }
            val onBonds = bondsClick as () -> Unit
            composerImpl.endReplaceGroup()
            val bondsItem = MenuItem(0, 12, onBonds, "\ud83d\udc9e", "Ba\u011flar\u0131m", false)
            composerImpl.startReplaceGroup(-823608651)
            val familyPageChanged = composerImpl.changedInstance(actions)
            var familyPageClick: Any? = composerImpl.rememberedValue()
            if (familyPageChanged || familyPageClick === empty) {
                familyPageClick = MenuActionCallback(2, actions)
                composerImpl.updateRememberedValue(familyPageClick)
            }
            composerImpl.endReplaceGroup()
            val familyPageItem = MenuItem(0, 12, familyPageClick as () -> Unit, "\ud83c\udfe0", "Aile", false)
            composerImpl.startReplaceGroup(-823606192)
            val leagueChanged = composerImpl.changedInstance(actions)
            var leagueClick: Any? = composerImpl.rememberedValue()
            if (leagueChanged || leagueClick === empty) {
                leagueClick = MenuActionCallback(3, actions)
                composerImpl.updateRememberedValue(leagueClick)
            }
            composerImpl.endReplaceGroup()
            val leagueItem = MenuItem(0, 12, leagueClick as () -> Unit, "\ud83c\udfc5", "Haftal\u0131k Lig", false)
            composerImpl.startReplaceGroup(-823604008)
            val rankingChanged = composerImpl.changedInstance(actions)
            var rankingClick: Any? = composerImpl.rememberedValue()
            if (rankingChanged || rankingClick === empty) {
                rankingClick = MenuActionCallback(4, actions)
                composerImpl.updateRememberedValue(rankingClick)
            }
            composerImpl.endReplaceGroup()
            val onRanking = rankingClick as () -> Unit
            val socialItems = listOf(
                coupleItem, bondsItem, familyPageItem, leagueItem,
                MenuItem(0, 12, onRanking, "\ud83c\udfc6", "S\u0131ralama", false),
            )
            // The unread count is read as any Number and truncated to Int; a null or non-numeric
            // value fails the cast and stops the pass.
            val unread = (unreadCount.value as Number).toInt()
            composerImpl.startReplaceGroup(-823598886)
            val logsChanged = composerImpl.changedInstance(actions)
            var logsClick: Any? = composerImpl.rememberedValue()
            if (logsChanged || logsClick === empty) {
                logsClick = ActionsLambda(21, actions)
                composerImpl.updateRememberedValue(logsClick)
            }
            composerImpl.endReplaceGroup()
            // The logs item is the only one that passes the unread count in its first argument
            // where the others pass 0 (the update item passes its 0 or 1 badge), and it shares the
            // second value 8 with the update item.
            val logsItem = MenuItem(unread, 8, logsClick as () -> Unit, "\ud83d\udd14", "Kay\u0131tlar", false)
            composerImpl.startReplaceGroup(-823596332)
            val blockedChanged = composerImpl.changedInstance(actions)
            var blockedClick: Any? = composerImpl.rememberedValue()
            if (blockedChanged || blockedClick === empty) {
                blockedClick = ActionsLambda(22, actions)
                composerImpl.updateRememberedValue(blockedClick)
            }
            composerImpl.endReplaceGroup()
            val blockedItem = MenuItem(0, 12, blockedClick as () -> Unit, "\ud83d\udeab", "Engellenen", false)
            composerImpl.startReplaceGroup(-823593708)
            val contactChanged = composerImpl.changedInstance(actions)
            var contactClick: Any? = composerImpl.rememberedValue()
            if (contactChanged || contactClick === empty) {
                contactClick = ActionsLambda(23, actions)
                composerImpl.updateRememberedValue(contactClick)
            }
            composerImpl.endReplaceGroup()
            val contactItem = MenuItem(0, 12, contactClick as () -> Unit, "\u2709\ufe0f", "Y\u00f6netime mesaj yaz", false)
            composerImpl.startReplaceGroup(-823592379)
            // The support state must hold a DestekDto or null; when it is null or not available,
            // no live-support item is built and the account section shrinks by one.
            val support = supportState.value as DestekDto?
            val supportItem: MenuItem?
            if (support != null && support.available) {
                composerImpl.startReplaceGroup(-823590591)
                // The support callback is rebuilt when the context instance or the supportState
                // object changes, since both are captured by SupportCallback.
                val supportChanged = composerImpl.changedInstance(context) or composerImpl.changed(supportState)
                var supportClick: Any? = composerImpl.rememberedValue()
                if (supportChanged || supportClick === empty) {
                    supportClick = SupportCallback(context, supportState, 5)
                    composerImpl.updateRememberedValue(supportClick)
                }
                val onSupport = supportClick as () -> Unit
                composerImpl.endReplaceGroup()
                supportItem = MenuItem(0, 12, onSupport, "\ud83d\udfe2", "Canl\u0131 Destek", false)
            } else {
                supportItem = null
            }
            composerImpl.endReplaceGroup()
            // The update state is read twice, once for the label and once for the badge; both give
            // the alternate label and badge 1 only when an UpdateInfo2 is present with yeniVar
            // set, and otherwise the default label and badge 0.
            val updateInfo = updateState.value as UpdateInfo2?
            val updateLabel = if (updateInfo != null && updateInfo.yeniVar) "G\u00fcncelle" else "S\u00fcr\u00fcm"
            val updateInfoAgain = updateState.value as UpdateInfo2?
            val updateBadge = if (updateInfoAgain != null && updateInfoAgain.yeniVar) 1 else 0
            composerImpl.startReplaceGroup(-823583550)
            // The update callback is rebuilt only when scope or navigator changes; the three
            // update MutableStates are captured once with it, and their values are read when it
            // runs, not here.
            val updateChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(navigator)
            var updateClick: Any? = composerImpl.rememberedValue()
            if (updateChanged || updateClick === empty) {
                updateClick = UpdateCheckCallback(scope, updateProgress, updateDialog, navigator, updateState)
                composerImpl.updateRememberedValue(updateClick)
            }
            val onUpdate = updateClick as () -> Unit
            composerImpl.endReplaceGroup()
            val updateItem = MenuItem(updateBadge, 8, onUpdate, "\ud83d\udd04", updateLabel, false)
            composerImpl.startReplaceGroup(-823572939)
            val settingsChanged = composerImpl.changedInstance(actions)
            var settingsClick: Any? = composerImpl.rememberedValue()
            if (settingsChanged || settingsClick === empty) {
                settingsClick = ActionsLambda(24, actions)
                composerImpl.updateRememberedValue(settingsClick)
            }
            composerImpl.endReplaceGroup()
            val settingsItem = MenuItem(0, 12, settingsClick as () -> Unit, "\u2699\ufe0f", "Ayarlar", false)
            composerImpl.startReplaceGroup(-823570536)
            var logoutClick: Any? = composerImpl.rememberedValue()
            if (logoutClick === empty) {
                logoutClick = StateCallback(13, logoutDialog)
                composerImpl.updateRememberedValue(logoutClick)
            }
            val onLogout = logoutClick as () -> Unit
            composerImpl.endReplaceGroup()
            // The logout item is always last and is the only item built with true as its final
            // argument and 4 as its second. With support available, the account section has seven
            // items and wraps into rows of six and one.
            val accountItems = listOfNotNull(
                logsItem, blockedItem, contactItem, supportItem, updateItem, settingsItem,
                MenuItem(0, 4, onLogout, "\ud83d\udeaa", "\u00c7\u0131k\u0131\u015f", true),
            )
            composerImpl.startReplaceGroup(-823567127)
            val adminItem: MenuItem?
            if (canModerate) {
                composerImpl.startReplaceGroup(-823565774)
                val adminChanged = composerImpl.changedInstance(actions)
                var adminClick: Any? = composerImpl.rememberedValue()
                if (adminChanged || adminClick === empty) {
                    adminClick = MenuActionCallback(5, actions)
                    composerImpl.updateRememberedValue(adminClick)
                }
                composerImpl.endReplaceGroup()
                adminItem = MenuItem(0, 12, adminClick as () -> Unit, "\ud83d\udee1\ufe0f", "Y\u00f6netim", false)
            } else {
                adminItem = null
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-823563959)
            val powersMe: MeDto? = readMe(userState)
            // Powers are computed only for a non-null user; with no user, powers stays null and
            // the invisibility item is shown only if the user reads as invisible.
            val powers: PlatformModeratorPowers? = if (powersMe != null) moderatorPowers(powersMe) else null
            val invisibilityItem: MenuItem?
            // Shown to moderators allowed to hide, and to anyone already hidden
            if ((powers == null || !powers.canGoInvisible) && readMe(userState)?.invisible != true) {
                invisibilityItem = null
            } else {
                val iconMe: MeDto? = readMe(userState)
                // Icon and label both switch on the current invisible flag, so an invisible user
                // sees the entry to become visible again, and others see the entry to hide.
                val invisibilityIcon = if (iconMe != null && iconMe.invisible) "\ud83d\udc41\ufe0f" else "\ud83d\udd76\ufe0f"
                val labelMe: MeDto? = readMe(userState)
                val invisibilityLabel = if (labelMe != null && labelMe.invisible) "G\u00f6r\u00fcn\u00fcr ol" else "G\u00f6r\u00fcnmez ol"
                composerImpl.startReplaceGroup(-823556083)
                // The callback is rebuilt when the visibility controller instance or the userState
                // object changes, since ControllerCallback captures both.
                val invisibilityChanged = composerImpl.changedInstance(visibilityController) or composerImpl.changed(userState)
                var invisibilityClick: Any? = composerImpl.rememberedValue()
                if (invisibilityChanged || invisibilityClick === empty) {
                    invisibilityClick = ControllerCallback(visibilityController, 22, userState)
                    composerImpl.updateRememberedValue(invisibilityClick)
                }
                val onInvisibility = invisibilityClick as () -> Unit
                composerImpl.endReplaceGroup()
                invisibilityItem = MenuItem(0, 12, onInvisibility, invisibilityIcon, invisibilityLabel, false)
            }
            composerImpl.endReplaceGroup()
            // adminItems can be empty when canModerate is false and the invisibility item is
            // hidden; that is the only section the filter below can remove.
            val adminItems = listOfNotNull(adminItem, invisibilityItem)
            composerImpl.startReplaceGroup(-823552318)
            // The expanded flag starts false and is kept in this slot across recompositions, so
            // expanding the earning section lasts as long as this composition position does.
            var expandedState: Any? = composerImpl.rememberedValue()
            if (expandedState === empty) {
                expandedState = mutableStateOf(false)
                composerImpl.updateRememberedValue(expandedState)
            }
            val earningExpanded = expandedState as MutableState<*>
            composerImpl.endReplaceGroup()
            // Each section gets a pair of colours that is passed unchanged to every MenuTile in
            // that section.
            val earningColors = listOf(Color(0xFFFFA63DL), Color(0xFFF25C7AL))
            val accountColors = listOf(Color(0xFF7B5CF7L), Color(0xFF4A7DF0L))
            val socialColors = listOf(Color(0xFFFF5FA8L), Color(0xFFB04AF0L))
            // Extra earning items stay behind a "more" entry until expanded
            val moreItems = if (earningExpanded.value as Boolean) {
                extraEarningItems
            } else if (!extraEarningItems.isEmpty()) {
                composerImpl.startReplaceGroup(-823538445)
                var expandClick: Any? = composerImpl.rememberedValue()
                if (expandClick === empty) {
                    // The expand callback is remembered once around the earningExpanded state, and
                    // that state is itself remembered in the slot above, so both stay paired for
                    // the life of the composition.
                    expandClick = StateCallback(10, earningExpanded)
                    composerImpl.updateRememberedValue(expandClick)
                }
                val onExpand = expandClick as () -> Unit
                composerImpl.endReplaceGroup()
                listOf(MenuItem(0, 12, onExpand, "\u22ef", "Daha fazla", false))
            } else {
                emptyList()
            }
            // The extra or "more" entries are always appended after the base earning items, so the
            // expand entry sits at the end of the section.
            val allEarningItems = earningItems + moreItems
            val sections = listOf(
                Triple("\ud83d\udcb0 Kazan\u00e7", allEarningItems, earningColors),
                Triple("\ud83d\udc65 Sosyal", socialItems, socialColors),
                Triple("\u2699\ufe0f Hesap ve Destek", accountItems, accountColors),
                Triple(
                    "\ud83d\udee1\ufe0f Y\u00f6netim", adminItems,
                    listOf(Color(0xFFFF3D7FL), Color(0xFFFF6A3DL)),
                ),
            )
            // Sections with no items are dropped before rendering, so an empty section never
            // leaves a title with no tiles under it.
            val nonEmptySections = ArrayList<Any?>()
            for (section in sections) {
                if (!((section as Triple<*, *, *>).second as Collection<*>).isEmpty()) {
                    nonEmptySections.add(section)
                }
            }
            // One replace group spans all section rendering, so the number of sections can change
            // between passes without disturbing slots read before or after this loop.
            composerImpl.startReplaceGroup(-823526265)
            for (section in nonEmptySections) {
                section as Triple<*, *, *>
                val sectionTitle = section.first as String
                val sectionItems = section.second as List<MenuItem>
                val sectionColors = section.third as List<Color>
                // The title colour is shared by every section; only the tile colours differ per
                // section.
                val titleColor = sectionTitleColor()
                val titleWeight = FontWeight.Bold
                val sectionStyle = composerImpl.consume(LocalTypography).titleMedium
                // Titles are bold and padded 10 dp above and 2 dp below, separating each section
                // from the tiles of the one before.
                DisplayText(
                    sectionTitle, base.padding(top = gap.dp, bottom = 2f.dp), titleColor, 0L,
                    null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 196656,
                    0, 65496,
                )
                composerImpl.startReplaceGroup(-823517599)
                // Six tiles per row; short rows are padded with spacers
                for (chunk in sectionItems.chunked(6)) {
                    val tileRowModifier = base.fillMaxWidth().padding(vertical = 3f.dp)
                    val tileRowArrangement = Arrangement.spacedBy(smallGap.dp)
                    // Tiles in a row are spaced 8 dp apart and top-aligned, so a taller tile does
                    // not push its neighbours down.
                    val tileRowPolicy = ComposeCalls.rowMeasurePolicy(tileRowArrangement, top, composer, 6)
                    val tileRowHash = composer.compositeKeyHashCode.hashCode()
                    val tileRowLocals = composerImpl.currentCompositionLocalMap
                    val tileRowMaterialized = ComposeCalls.materializeModifier(composer, tileRowModifier)
                    // startReusableNode runs inside also before the inserting check, the same open
                    // order as the other nodes, and is closed by the endNode at the end of each
                    // chunk.
                    val tileRowFactory = ComposeUiNode.Constructor.also { composerImpl.startReusableNode() }
                    if (composerImpl.inserting) {
                        composerImpl.createNode(tileRowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val tileRowSetHash = ComposeUiNode.SetCompositeKeyHash.also { Updater<ComposeUiNode>(composer).set(tileRowPolicy, ComposeUiNode.SetMeasurePolicy); Updater<ComposeUiNode>(composer).set(tileRowLocals, ComposeUiNode.SetResolvedCompositionLocals) }
                    if (composerImpl.inserting || composerImpl.rememberedValue() != tileRowHash) {
                        composerImpl.updateRememberedValue(tileRowHash); composerImpl.apply(tileRowHash, tileRowSetHash)
                    }
                    Updater<ComposeUiNode>(composer).set(tileRowMaterialized, ComposeUiNode.SetModifier)
                    // Tiles and filler spacers sit in separate groups, so a change in the number
                    // of tiles in a row does not shift the slots of the spacers that follow.
                    composerImpl.startReplaceGroup(2048547163)
                    for (item in chunk) {
                        // Every tile gets weight 1 and the spacers below get the same weight, so
                        // each row is always divided into six equal cells.
                        MenuTile(item, with(rowScope) { base.weight(1.0f) }, 0L, sectionColors, composer, 0)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(2048549937)
                    // Example: an account section of seven items chunks into rows of 6 and 1; the
                    // second row gets 5 spacers, so its single tile keeps the same width as those
                    // in the full row above.
                    val fillerCount = 6 - chunk.size
                    for (index in 0 until fillerCount) {
                        ComposeCalls.spacer(composer, with(rowScope) { base.weight(1.0f) })
                    }
                    composerImpl.endReplaceGroup()
                    // Closes the current tile row; one row node is opened and closed per chunk.
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()
            // A 24 dp spacer after the last section keeps the final row off the bottom edge of the
            // scroll area.
            ComposeCalls.spacer(composer, base.height(24f.dp))
            // Closes the content column opened before the quick row; the next endNode closes the
            // outer scrolling column, matching the order they were opened.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        return
    }
}
