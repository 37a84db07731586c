package app.earn

import D.x0_2
import D.y0_2
import V.q3_2
import V.r3_2
import android.content.Context
import app.actions.ActionsLambda
import app.actions.UserMenuActions
import app.common.ControllerCallback
import app.common.IndexedCallback
import app.menu.ActionsCallback
import app.state.StateCallback
import app.support.SupportCallback
import app.theme.bannerBrush
import app.theme.sectionTitleColor
import app.ui.MenuTile
import app.ui.QuickActionTile
import app.ui.readMe
import app.updates.UpdateCheckCallback
import app.nav.AppNavigator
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

/**
 * Builds the profile menu sheet. It shows a guest banner when the current user is a guest, then a
 * row of four quick tiles, then titled sections of menu tiles. Each click handler is built from
 * the constructor fields and kept between passes. A handler is rebuilt only when a field in its
 * change check differs, or when nothing was stored yet.
 */
class ProfileMenuSheet(
    val userState: Z.d0_2<*>,
    val actions: UserMenuActions,
    val canModerate: Boolean,
    val earningFeatures: EarningFeatureDto,
    val context: Context,
    val supportState: Z.d0_2<*>,
    val scope: q7.w_2,
    val navigator: AppNavigator,
    val visibilityController: VisibilityController,
    val profileState: Z.d0_2<*>,
    val messageEarnDialog: Z.d0_2<*>,
    val bondsDialog: Z.d0_2<*>,
    val unreadCount: Z.d0_2<*>,
    val updateState: Z.d0_2<*>,
    val updateProgress: Z.d0_2<*>,
    val updateDialog: Z.d0_2<*>,
    val logoutDialog: Z.d0_2<*>,
) : f7.f_2<D.D_2, Z.m_2, Int, R6.D_2> {
    override fun invoke(sheetScope: D.D_2, composer: Z.m_2, changed: Int): R6.D_2 {
        // When the two low flag bits of changed equal 16 and the composer check passes, the body
        // is skipped and nothing new is emitted.
        if ((changed and 0x11) == 16 && (composer as Z.r_2).D()) {
            composer.V()
        } else {
            val base = l0.p_2.a
            val columnModifier = D.e_2.j(g1.e_2.N(androidx.compose.foundation.layout.c_2.g(base), g1.e_2.H(composer)))
            val verticalArrangement = D.l_2.c
            val horizontalAlignment = l0.d_2.x
            val columnPolicy = D.A_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnHash = Z.y_2.t(composer)
            val composerImpl = composer as Z.r_2
            val columnLocals = composerImpl.y()
            val columnMaterialized = l0.a.d(composer, columnModifier)
            val columnFactory = c6.a.j(K0.k_2.h, composerImpl)
            if (composerImpl.C()) {
                composerImpl.k(columnFactory)
            } else {
                composerImpl.p0()
            }
            val columnSetHash = c6.a.d(composer, columnPolicy, composer, columnLocals)
            if (composerImpl.C() || composerImpl.P() != columnHash) {
                t0.d_2.k(columnHash, composerImpl, columnHash, columnSetHash)
            }
            Z.y_2.I(composer, K0.j_2.d(), columnMaterialized)
            composerImpl.b0(-11758478)
            // A null result hides the banner, so a user whose data is absent is not shown the
            // guest prompt.
            val me: MeDto? = readMe(userState)
            val rowScope = y0_2.a
            val empty = Z.l_2.a
            // Guest banner
            if (me != null && me.isGuest) {
                val bannerSpacing = 16f
                val bannerModifier = androidx.compose.foundation.a.a(
                    g5.s_2.t(
                        androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.a.o(base, bannerSpacing, 6f)),
                        L.f_2.b(bannerSpacing),
                    ),
                    bannerBrush(),
                    null,
                    6,
                )
                composerImpl.b0(-11752393)
                var bannerClick: Any? = composerImpl.P()
                // The banner callback takes no field of this class, so it has no change check and
                // is built once.
                if (bannerClick === empty) {
                    bannerClick = IndexedCallback(17)
                    composerImpl.m0(bannerClick)
                }
                val onBannerClick = bannerClick as f7.a<R6.D_2>
                composerImpl.s()
                val bannerRowModifier = androidx.compose.foundation.layout.a.o(
                    androidx.compose.foundation.a.f(bannerModifier, false, null, onBannerClick, 7),
                    14f,
                    12f,
                )
                val centerVertically = l0.d_2.v
                val bannerRowPolicy = D.u0_2.a(D.l_2.a, centerVertically, composer, 48)
                val bannerRowHash = Z.y_2.t(composer)
                val bannerRowLocals = composerImpl.y()
                val bannerRowMaterialized = l0.a.d(composer, bannerRowModifier)
                val bannerRowFactory = K0.j_2.a()
                composerImpl.f0()
                if (composerImpl.C()) {
                    composerImpl.k(bannerRowFactory)
                } else {
                    composerImpl.p0()
                }
                val bannerRowSetHash = c6.a.e(composer, bannerRowPolicy, composer, bannerRowLocals)
                if (composerImpl.C() || composerImpl.P() != bannerRowHash) {
                    t0.d_2.k(bannerRowHash, composerImpl, bannerRowHash, bannerRowSetHash)
                }
                Z.y_2.I(composer, K0.j_2.d(), bannerRowMaterialized)
                val textColumnModifier = x0_2.b(rowScope, 1.0f)
                val textColumnPolicy = D.A_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                val textColumnHash = Z.y_2.t(composer)
                val textColumnLocals = composerImpl.y()
                val textColumnMaterialized = l0.a.d(composer, textColumnModifier)
                val textColumnFactory = K0.j_2.a()
                composerImpl.f0()
                if (composerImpl.C()) {
                    composerImpl.k(textColumnFactory)
                } else {
                    composerImpl.p0()
                }
                val textColumnSetHash = c6.a.d(composer, textColumnPolicy, composer, textColumnLocals)
                if (composerImpl.C() || composerImpl.P() != textColumnHash) {
                    t0.d_2.k(textColumnHash, composerImpl, textColumnHash, textColumnSetHash)
                }
                Z.y_2.I(composer, K0.j_2.d(), textColumnMaterialized)
                val white = s0.N_2.w()
                val typography = r3_2.a
                val titleStyle = (composerImpl.j(typography) as q3_2).h()
                g1.v_2.h(
                    "Misafir olarak geziyorsun", null, white, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleStyle, composer, 390, 0, 65530,
                )
                g1.v_2.h(
                    "Yazmak, konu\u015fmak ve hediye g\u00f6ndermek i\u00e7in \u00fccretsiz \u00fcye ol.", null,
                    s0.s_2.c(s0.N_2.w(), 0.85f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composerImpl.j(typography) as q3_2).f(), composer, 390, 0, 65530,
                )
                composerImpl.r()
                D.e_2.b(composer, androidx.compose.foundation.layout.c_2.r(base, 8f))
                g1.v_2.h(
                    "\u00dcye ol", null, s0.N_2.w(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.j(typography) as q3_2).d(), composer, 390, 0, 65530,
                )
                composerImpl.r()
            }
            composerImpl.s()
            val contentModifier = androidx.compose.foundation.layout.a.p(base, 16f, 0.0f, 2)
            val contentPolicy = D.A_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val contentHash = Z.y_2.t(composer)
            val contentLocals = composerImpl.y()
            val contentMaterialized = l0.a.d(composer, contentModifier)
            val contentFactory = K0.j_2.a()
            composerImpl.f0()
            if (composerImpl.C()) {
                composerImpl.k(contentFactory)
            } else {
                composerImpl.p0()
            }
            val contentSetHash = c6.a.d(composer, contentPolicy, composer, contentLocals)
            if (composerImpl.C() || composerImpl.P() != contentHash) {
                t0.d_2.k(contentHash, composerImpl, contentHash, contentSetHash)
            }
            Z.y_2.I(composer, K0.j_2.d(), contentMaterialized)
            val gap = 10f
            val quickRowArrangement = D.l_2.g(gap)
            val top = l0.d_2.u
            val quickRowPolicy = D.u0_2.a(quickRowArrangement, top, composer, 6)
            val quickRowHash = Z.y_2.t(composer)
            val quickRowLocals = composerImpl.y()
            val quickRowMaterialized = l0.a.d(composer, base)
            val quickRowFactory = K0.j_2.a()
            composerImpl.f0()
            if (composerImpl.C()) {
                composerImpl.k(quickRowFactory)
            } else {
                composerImpl.p0()
            }
            val quickRowSetHash = c6.a.e(composer, quickRowPolicy, composer, quickRowLocals)
            if (composerImpl.C() || composerImpl.P() != quickRowHash) {
                t0.d_2.k(quickRowHash, composerImpl, quickRowHash, quickRowSetHash)
            }
            Z.y_2.I(composer, K0.j_2.d(), quickRowMaterialized)
            val diamondModifier = x0_2.b(rowScope, 1.0f)
            composerImpl.b0(643735540)
            // The four quick tiles share one pattern: the callback is rebuilt when actions
            // changes, so a new UserMenuActions instance is picked up on the next pass.
            val diamondChanged = composerImpl.h(actions)
            var diamondClick: Any? = composerImpl.P()
            if (diamondChanged || diamondClick === empty) {
                diamondClick = ActionsLambda(18, actions)
                composerImpl.m0(diamondClick)
            }
            val onDiamond = diamondClick as f7.a<R6.D_2>
            composerImpl.s()
            QuickActionTile("\ud83d\udc8e", "Elmas y\u00fckle", diamondModifier, onDiamond, composer, 54)
            val walletModifier = x0_2.b(rowScope, 1.0f)
            composerImpl.b0(643738354)
            val walletChanged = composerImpl.h(actions)
            var walletClick: Any? = composerImpl.P()
            if (walletChanged || walletClick === empty) {
                walletClick = ActionsLambda(19, actions)
                composerImpl.m0(walletClick)
            }
            val onWallet = walletClick as f7.a<R6.D_2>
            composerImpl.s()
            QuickActionTile("\ud83d\udc5b", "C\u00fczdan", walletModifier, onWallet, composer, 54)
            val tasksModifier = x0_2.b(rowScope, 1.0f)
            composerImpl.b0(643741137)
            val tasksChanged = composerImpl.h(actions)
            var tasksClick: Any? = composerImpl.P()
            if (tasksChanged || tasksClick === empty) {
                tasksClick = ActionsLambda(20, actions)
                composerImpl.m0(tasksClick)
            }
            val onTasks = tasksClick as f7.a<R6.D_2>
            composerImpl.s()
            QuickActionTile("\u2705", "G\u00f6revler", tasksModifier, onTasks, composer, 54)
            val shopModifier = x0_2.b(rowScope, 1.0f)
            composerImpl.b0(643743863)
            val shopChanged = composerImpl.h(actions)
            var shopClick: Any? = composerImpl.P()
            if (shopChanged || shopClick === empty) {
                shopClick = ActionsCallback(actions, 5)
                composerImpl.m0(shopClick)
            }
            val onShop = shopClick as f7.a<R6.D_2>
            composerImpl.s()
            QuickActionTile("\ud83d\udc51", "Ma\u011faza", shopModifier, onShop, composer, 54)
            composerImpl.r()
            val smallGap = 8f
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
            // Own open agency first, then the agency of a membership, then the public agency tag
            val agencyName: String? = run {
                // Precedence example: an own agency with status "closed" is skipped even when it
                // has a name. A user whose own agency is closed but who is a member of another
                // agency gets that agency's name. An open own agency with a null name also falls
                // through to the membership step. Each step casts profileState.value to
                // ProfileUiState, so any other value throws ClassCastException instead of giving
                // null.
                val agencyMe: AgencyMeDto? = (profileState.value as ProfileUiState).agencyMe
                if (agencyMe != null) {
                    var ownAgency: AgencyDto? = agencyMe.agency
                    if (ownAgency != null) {
                        // Exact, case-sensitive match; any other status, including null, keeps the
                        // own agency.
                        if (ownAgency.status == "closed") {
                            ownAgency = null
                        }
                        if (ownAgency != null) {
                            val ownName = ownAgency.name
                            if (ownName != null) {
                                return@run ownName
                            }
                        }
                    }
                }
                val memberAgencyMe: AgencyMeDto? = (profileState.value as ProfileUiState).agencyMe
                if (memberAgencyMe != null) {
                    val membership: AgencyMembershipDto? = memberAgencyMe.membership
                    if (membership != null) {
                        val memberAgency: AgencyDto? = membership.agency
                        if (memberAgency != null) {
                            return@run memberAgency.name
                        }
                    }
                }
                val publicUser: PublicUserDto? = (profileState.value as ProfileUiState).publicUser
                if (publicUser != null) {
                    val agencyTag: AgencyTagDto? = publicUser.agencyTag
                    if (agencyTag != null) {
                        val tagName = agencyTag.name
                        // The public tag counts only when its name is non-null and passes the
                        // n7.o.k0 check. Otherwise the search ends with null.
                        if (tagName != null && !n7.o.k0(tagName)) {
                            return@run tagName
                        }
                    }
                }
                null
            }
            composerImpl.b0(-823645675)
            val earningsChanged = composerImpl.h(actions)
            var earningsClick: Any? = composerImpl.P()
            if (earningsChanged || earningsClick === empty) {
                earningsClick = ActionsLambda(25, actions)
                composerImpl.m0(earningsClick)
            }
            composerImpl.s()
            val earningsItem = MenuItem(0, 12, earningsClick as f7.a<R6.D_2>, "\ud83d\udcb0", "Kazan\u00e7", false)
            composerImpl.b0(-823643304)
            val giftsChanged = composerImpl.h(actions)
            var giftsClick: Any? = composerImpl.P()
            if (giftsChanged || giftsClick === empty) {
                giftsClick = ActionsLambda(26, actions)
                composerImpl.m0(giftsClick)
            }
            composerImpl.s()
            val giftsItem = MenuItem(0, 12, giftsClick as f7.a<R6.D_2>, "\ud83c\udf81", "Hediyeler", false)
            composerImpl.b0(-823641846)
            // Gift center is offered to creators and to anyone with canModerate, even when the
            // user data is null.
            val giftCenterMe: MeDto? = readMe(userState)
            val giftCenterItem: MenuItem?
            if ((giftCenterMe != null && giftCenterMe.isCreator) || canModerate) {
                composerImpl.b0(-823639625)
                val giftCenterChanged = composerImpl.h(actions)
                var giftCenterClick: Any? = composerImpl.P()
                if (giftCenterChanged || giftCenterClick === empty) {
                    giftCenterClick = ActionsLambda(27, actions)
                    composerImpl.m0(giftCenterClick)
                }
                composerImpl.s()
                giftCenterItem = MenuItem(0, 12, giftCenterClick as f7.a<R6.D_2>, "\ud83d\udcca", "Hediye Merkezi", false)
            } else {
                giftCenterItem = null
            }
            composerImpl.s()
            composerImpl.b0(-823637900)
            // Message earnings are for creators only, and a null user hides the item. Its callback
            // depends only on messageEarnDialog and has no change check, so it is built once.
            val messageEarnMe: MeDto? = readMe(userState)
            val messageEarnItem: MenuItem?
            if (messageEarnMe != null && messageEarnMe.isCreator) {
                composerImpl.b0(-823636267)
                var messageEarnClick: Any? = composerImpl.P()
                if (messageEarnClick === empty) {
                    messageEarnClick = StateCallback(11, messageEarnDialog)
                    composerImpl.m0(messageEarnClick)
                }
                val onMessageEarn = messageEarnClick as f7.a<R6.D_2>
                composerImpl.s()
                messageEarnItem = MenuItem(0, 12, onMessageEarn, "\ud83d\udcb0", "Mesajdan kazan", false)
            } else {
                messageEarnItem = null
            }
            composerImpl.s()
            composerImpl.b0(-823634627)
            val identityItem: MenuItem?
            if (earningFeatures.identityVerificationEnabled) {
                val identityMe: MeDto? = readMe(userState)
                val identityStatus: String? = identityMe?.identityStatus
                // Status strings are matched exactly. Null, an unknown value or a null user all
                // give the default label. The whole item is absent while
                // identityVerificationEnabled is false, whatever the status.
                val identityLabel = when (identityStatus) {
                    "rejected" -> "Reddedildi"
                    "pending" -> "\u0130ncelemede"
                    "verified" -> "Do\u011fruland\u0131 \u2713"
                    else -> "Kimlik do\u011frula"
                }
                composerImpl.b0(-823632592)
                val identityChanged = composerImpl.h(actions)
                var identityClick: Any? = composerImpl.P()
                if (identityChanged || identityClick === empty) {
                    identityClick = ActionsLambda(28, actions)
                    composerImpl.m0(identityClick)
                }
                composerImpl.s()
                identityItem = MenuItem(0, 12, identityClick as f7.a<R6.D_2>, "\ud83e\udeaa", identityLabel, false)
            } else {
                identityItem = null
            }
            composerImpl.s()
            composerImpl.b0(-823630777)
            // A resolved agencyName always yields the agency item, even when agencyEnabled is
            // false.
            var agencyItem: MenuItem?
            if (agencyName == null) {
                agencyItem = null
            } else {
                val agencyLabel = "Ajans\u0131m: ".plus(agencyName)
                composerImpl.b0(643775538)
                val agencyChanged = composerImpl.h(actions)
                var agencyClick: Any? = composerImpl.P()
                if (agencyChanged || agencyClick === empty) {
                    agencyClick = ActionsLambda(29, actions)
                    composerImpl.m0(agencyClick)
                }
                composerImpl.s()
                agencyItem = MenuItem(0, 12, agencyClick as f7.a<R6.D_2>, "\ud83c\udfe2", agencyLabel, false)
            }
            composerImpl.s()
            composerImpl.b0(-823630976)
            val agencyEnabled = earningFeatures.agencyEnabled
            // Only when no agency name was found does agencyEnabled decide the apply entry. With
            // agencyName null and agencyEnabled true, the apply tile appears. With agencyName null
            // and agencyEnabled false, there is no agency tile at all.
            if (agencyItem == null) {
                if (agencyEnabled) {
                    composerImpl.b0(-823625965)
                    val applyChanged = composerImpl.h(actions)
                    var applyClick: Any? = composerImpl.P()
                    if (applyChanged || applyClick === empty) {
                        applyClick = MenuActionCallback(0, actions)
                        composerImpl.m0(applyClick)
                    }
                    composerImpl.s()
                    agencyItem = MenuItem(0, 12, applyClick as f7.a<R6.D_2>, "\ud83e\udd1d", "Ajansa ba\u015fvur", false)
                } else {
                    agencyItem = null
                }
            }
            composerImpl.s()
            // This order is the order of tiles in the earnings section: earnings, gifts, gift
            // center, message earn, identity, then agency.
            val earningItems = S6.o.H(earningsItem, giftsItem, giftCenterItem, messageEarnItem, identityItem, agencyItem)
            composerImpl.b0(-823622498)
            val familyItem: MenuItem?
            if (earningFeatures.familyEnabled) {
                composerImpl.b0(-823620897)
                val familyChanged = composerImpl.h(actions)
                var familyClick: Any? = composerImpl.P()
                if (familyChanged || familyClick === empty) {
                    familyClick = ActionsCallback(actions, 6)
                    composerImpl.m0(familyClick)
                }
                val onFamily = familyClick as f7.a<R6.D_2>
                composerImpl.s()
                familyItem = MenuItem(0, 12, onFamily, "\ud83c\udfe1", "Aile kur", false)
            } else {
                familyItem = null
            }
            composerImpl.s()
            composerImpl.b0(-823618912)
            // Depends only on agencyEnabled, not on agencyName, so a user shown their own agency
            // can also see the create entry.
            val createAgencyItem: MenuItem?
            if (agencyEnabled) {
                composerImpl.b0(-823617249)
                val createAgencyChanged = composerImpl.h(actions)
                var createAgencyClick: Any? = composerImpl.P()
                if (createAgencyChanged || createAgencyClick === empty) {
                    createAgencyClick = ActionsCallback(actions, 7)
                    composerImpl.m0(createAgencyClick)
                }
                val onCreateAgency = createAgencyClick as f7.a<R6.D_2>
                composerImpl.s()
                createAgencyItem = MenuItem(0, 12, onCreateAgency, "\ud83c\udfdb\ufe0f", "Ajans kur", false)
            } else {
                createAgencyItem = null
            }
            composerImpl.s()
            val extraEarningItems = S6.o.H(familyItem, createAgencyItem)
            composerImpl.b0(-823612721)
            val coupleChanged = composerImpl.h(actions)
            var coupleClick: Any? = composerImpl.P()
            if (coupleChanged || coupleClick === empty) {
                coupleClick = MenuActionCallback(1, actions)
                composerImpl.m0(coupleClick)
            }
            composerImpl.s()
            val coupleItem = MenuItem(0, 12, coupleClick as f7.a<R6.D_2>, "\ud83d\udc8d", "CP", false)
            // The bonds callback has no change check, like the logout and message earn ones, so
            // the first stored callback keeps the bondsDialog it was built with.
            composerImpl.b0(-823610889)
            var bondsClick: Any? = composerImpl.P()
            if (bondsClick === empty) {
                bondsClick = StateCallback(12, bondsDialog)
                composerImpl.m0(bondsClick)
            }
            val onBonds = bondsClick as f7.a<R6.D_2>
            composerImpl.s()
            val bondsItem = MenuItem(0, 12, onBonds, "\ud83d\udc9e", "Ba\u011flar\u0131m", false)
            composerImpl.b0(-823608651)
            val familyPageChanged = composerImpl.h(actions)
            var familyPageClick: Any? = composerImpl.P()
            if (familyPageChanged || familyPageClick === empty) {
                familyPageClick = MenuActionCallback(2, actions)
                composerImpl.m0(familyPageClick)
            }
            composerImpl.s()
            val familyPageItem = MenuItem(0, 12, familyPageClick as f7.a<R6.D_2>, "\ud83c\udfe0", "Aile", false)
            composerImpl.b0(-823606192)
            val leagueChanged = composerImpl.h(actions)
            var leagueClick: Any? = composerImpl.P()
            if (leagueChanged || leagueClick === empty) {
                leagueClick = MenuActionCallback(3, actions)
                composerImpl.m0(leagueClick)
            }
            composerImpl.s()
            val leagueItem = MenuItem(0, 12, leagueClick as f7.a<R6.D_2>, "\ud83c\udfc5", "Haftal\u0131k Lig", false)
            composerImpl.b0(-823604008)
            val rankingChanged = composerImpl.h(actions)
            var rankingClick: Any? = composerImpl.P()
            if (rankingChanged || rankingClick === empty) {
                rankingClick = MenuActionCallback(4, actions)
                composerImpl.m0(rankingClick)
            }
            composerImpl.s()
            val onRanking = rankingClick as f7.a<R6.D_2>
            val socialItems = S6.o.G(
                coupleItem, bondsItem, familyPageItem, leagueItem,
                MenuItem(0, 12, onRanking, "\ud83c\udfc6", "S\u0131ralama", false),
            )
            // A value that is not a Number throws ClassCastException. toInt drops any fraction, so
            // 2.7 gives 2, and it wraps a Long outside the Int range.
            val unread = (unreadCount.value as Number).toInt()
            composerImpl.b0(-823598886)
            val logsChanged = composerImpl.h(actions)
            var logsClick: Any? = composerImpl.P()
            if (logsChanged || logsClick === empty) {
                logsClick = ActionsLambda(21, actions)
                composerImpl.m0(logsClick)
            }
            composerImpl.s()
            // This item carries the unread count as its first argument, where the other items pass
            // 0.
            val logsItem = MenuItem(unread, 8, logsClick as f7.a<R6.D_2>, "\ud83d\udd14", "Kay\u0131tlar", false)
            composerImpl.b0(-823596332)
            val blockedChanged = composerImpl.h(actions)
            var blockedClick: Any? = composerImpl.P()
            if (blockedChanged || blockedClick === empty) {
                blockedClick = ActionsLambda(22, actions)
                composerImpl.m0(blockedClick)
            }
            composerImpl.s()
            val blockedItem = MenuItem(0, 12, blockedClick as f7.a<R6.D_2>, "\ud83d\udeab", "Engellenen", false)
            composerImpl.b0(-823593708)
            val contactChanged = composerImpl.h(actions)
            var contactClick: Any? = composerImpl.P()
            if (contactChanged || contactClick === empty) {
                contactClick = ActionsLambda(23, actions)
                composerImpl.m0(contactClick)
            }
            composerImpl.s()
            val contactItem = MenuItem(0, 12, contactClick as f7.a<R6.D_2>, "\u2709\ufe0f", "Y\u00f6netime mesaj yaz", false)
            composerImpl.b0(-823592379)
            // A null support value, or liveSupportEnabled false, hides the live support item.
            val support = supportState.value as DestekDto?
            val supportItem: MenuItem?
            if (support != null && support.liveSupportEnabled) {
                composerImpl.b0(-823590591)
                // `or` evaluates both change checks on every pass, whereas `||` would skip the
                // second once the first is true.
                val supportChanged = composerImpl.h(context) or composerImpl.f(supportState)
                var supportClick: Any? = composerImpl.P()
                if (supportChanged || supportClick === empty) {
                    supportClick = SupportCallback(context, supportState, 5)
                    composerImpl.m0(supportClick)
                }
                val onSupport = supportClick as f7.a<R6.D_2>
                composerImpl.s()
                supportItem = MenuItem(0, 12, onSupport, "\ud83d\udfe2", "Canl\u0131 Destek", false)
            } else {
                supportItem = null
            }
            composerImpl.s()
            // Label and badge both follow updateAvailable. True gives the update label with badge
            // 1; false or a null state gives the version label with badge 0.
            val updateInfo = updateState.value as AppUpdateState?
            val updateLabel = if (updateInfo != null && updateInfo.updateAvailable) "G\u00fcncelle" else "S\u00fcr\u00fcm"
            val updateInfoAgain = updateState.value as AppUpdateState?
            val updateBadge = if (updateInfoAgain != null && updateInfoAgain.updateAvailable) 1 else 0
            composerImpl.b0(-823583550)
            // Only scope and navigator are checked. updateProgress, updateDialog and updateState
            // are captured when the callback is built, and a change to just those fields does not
            // rebuild it.
            val updateChanged = composerImpl.h(scope) or composerImpl.h(navigator)
            var updateClick: Any? = composerImpl.P()
            if (updateChanged || updateClick === empty) {
                updateClick = UpdateCheckCallback(scope, updateProgress, updateDialog, navigator, updateState)
                composerImpl.m0(updateClick)
            }
            val onUpdate = updateClick as f7.a<R6.D_2>
            composerImpl.s()
            val updateItem = MenuItem(updateBadge, 8, onUpdate, "\ud83d\udd04", updateLabel, false)
            composerImpl.b0(-823572939)
            val settingsChanged = composerImpl.h(actions)
            var settingsClick: Any? = composerImpl.P()
            if (settingsChanged || settingsClick === empty) {
                settingsClick = ActionsLambda(24, actions)
                composerImpl.m0(settingsClick)
            }
            composerImpl.s()
            val settingsItem = MenuItem(0, 12, settingsClick as f7.a<R6.D_2>, "\u2699\ufe0f", "Ayarlar", false)
            composerImpl.b0(-823570536)
            var logoutClick: Any? = composerImpl.P()
            if (logoutClick === empty) {
                logoutClick = StateCallback(13, logoutDialog)
                composerImpl.m0(logoutClick)
            }
            val onLogout = logoutClick as f7.a<R6.D_2>
            composerImpl.s()
            // Logout is always the last account tile and the only item built with true as its last
            // argument.
            val accountItems = S6.o.H(
                logsItem, blockedItem, contactItem, supportItem, updateItem, settingsItem,
                MenuItem(0, 4, onLogout, "\ud83d\udeaa", "\u00c7\u0131k\u0131\u015f", true),
            )
            composerImpl.b0(-823567127)
            // The admin entry needs canModerate, the same flag that also opens the gift center to
            // non-creators.
            val adminItem: MenuItem?
            if (canModerate) {
                composerImpl.b0(-823565774)
                val adminChanged = composerImpl.h(actions)
                var adminClick: Any? = composerImpl.P()
                if (adminChanged || adminClick === empty) {
                    adminClick = MenuActionCallback(5, actions)
                    composerImpl.m0(adminClick)
                }
                composerImpl.s()
                adminItem = MenuItem(0, 12, adminClick as f7.a<R6.D_2>, "\ud83d\udee1\ufe0f", "Y\u00f6netim", false)
            } else {
                adminItem = null
            }
            composerImpl.s()
            composerImpl.b0(-823563959)
            val powersMe: MeDto? = readMe(userState)
            val powers: PlatformModeratorPowers? = if (powersMe != null) moderatorPowers(powersMe) else null
            // Shown when the moderator powers allow going invisible, or when the user is already
            // invisible. A user who is still invisible but whose powers no longer allow it still
            // gets the entry and can switch back. A null user gets neither.
            val invisibilityItem: MenuItem?
            // Shown to moderators allowed to hide, and to anyone already hidden
            if ((powers == null || !powers.canGoInvisible) && readMe(userState)?.isInvisible != true) {
                invisibilityItem = null
            } else {
                // Icon and label both switch on isInvisible, so they always change together.
                val iconMe: MeDto? = readMe(userState)
                val invisibilityIcon = if (iconMe != null && iconMe.isInvisible) "\ud83d\udc41\ufe0f" else "\ud83d\udd76\ufe0f"
                val labelMe: MeDto? = readMe(userState)
                val invisibilityLabel = if (labelMe != null && labelMe.isInvisible) "G\u00f6r\u00fcn\u00fcr ol" else "G\u00f6r\u00fcnmez ol"
                composerImpl.b0(-823556083)
                // Rebuilt when visibilityController or the userState holder changes, so the
                // callback never keeps an outdated controller.
                val invisibilityChanged = composerImpl.h(visibilityController) or composerImpl.f(userState)
                var invisibilityClick: Any? = composerImpl.P()
                if (invisibilityChanged || invisibilityClick === empty) {
                    invisibilityClick = ControllerCallback(visibilityController, 22, userState)
                    composerImpl.m0(invisibilityClick)
                }
                val onInvisibility = invisibilityClick as f7.a<R6.D_2>
                composerImpl.s()
                invisibilityItem = MenuItem(0, 12, onInvisibility, invisibilityIcon, invisibilityLabel, false)
            }
            composerImpl.s()
            val adminItems = S6.o.H(adminItem, invisibilityItem)
            composerImpl.b0(-823552318)
            var expandedState: Any? = composerImpl.P()
            if (expandedState === empty) {
                // The earnings section starts collapsed. Nothing in this sheet sets it back to
                // false once expanded.
                expandedState = Z.y_2.A(java.lang.Boolean.FALSE)
                composerImpl.m0(expandedState)
            }
            val earningExpanded = expandedState as Z.d0_2<*>
            composerImpl.s()
            val earningColors = S6.o.G(s0.s_2.a(s0.N_2.d(4294944317L)), s0.s_2.a(s0.N_2.d(4294073466L)))
            val accountColors = S6.o.G(s0.s_2.a(s0.N_2.d(4286274807L)), s0.s_2.a(s0.N_2.d(4283071984L)))
            val socialColors = S6.o.G(s0.s_2.a(s0.N_2.d(4294926248L)), s0.s_2.a(s0.N_2.d(4289743600L)))
            // Extra earning items stay behind a "more" entry until expanded
            val moreItems = if (earningExpanded.value as Boolean) {
                // Once expanded, the extra items replace the more entry at the end of the earnings
                // section.
                extraEarningItems
            } else if (!extraEarningItems.isEmpty()) {
                // The more entry appears only while collapsed and only when extraEarningItems is
                // non-empty; otherwise nothing is appended.
                composerImpl.b0(-823538445)
                var expandClick: Any? = composerImpl.P()
                if (expandClick === empty) {
                    expandClick = StateCallback(10, earningExpanded)
                    composerImpl.m0(expandClick)
                }
                val onExpand = expandClick as f7.a<R6.D_2>
                composerImpl.s()
                S6.o.F(MenuItem(0, 12, onExpand, "\u22ef", "Daha fazla", false))
            } else {
                S6.w_2.a_2
            }
            val allEarningItems = S6.n_2.C0(earningItems, moreItems)
            val sections = S6.o.G(
                R6.r_2("\ud83d\udcb0 Kazan\u00e7", allEarningItems, earningColors),
                R6.r_2("\ud83d\udc65 Sosyal", socialItems, socialColors),
                R6.r_2("\u2699\ufe0f Hesap ve Destek", accountItems, accountColors),
                R6.r_2(
                    "\ud83d\udee1\ufe0f Y\u00f6netim", adminItems,
                    S6.o.G(s0.s_2.a(s0.N_2.d(4294917503L)), s0.s_2.a(s0.N_2.d(4294928957L))),
                ),
            )
            // Sections whose item list is empty are left out together with their titles. A user
            // with no admin items sees no admin heading.
            val nonEmptySections = ArrayList<Any?>()
            for (section in sections) {
                if (!((section as R6.r_2<*, *, *>).b as Collection<*>).isEmpty()) {
                    nonEmptySections.add(section)
                }
            }
            composerImpl.b0(-823526265)
            for (section in nonEmptySections) {
                section as R6.r_2<*, *, *>
                val sectionTitle = section.a() as String
                val sectionItems = section.b() as List<MenuItem>
                val sectionColors = section.c() as List<s0.s_2>
                val titleColor = sectionTitleColor()
                val titleWeight = c.a.f0()
                val sectionStyle = (composerImpl.j(r3_2.a) as q3_2).h()
                g1.v_2.h(
                    sectionTitle, androidx.compose.foundation.layout.a.r(base, 0.0f, gap, 0.0f, 2f, 5), titleColor, 0L,
                    null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer, 196656,
                    0, 65496,
                )
                composerImpl.b0(-823517599)
                // Six tiles per row; short rows are padded with spacers
                for (chunk in S6.n_2.k0(sectionItems, 6) as ArrayList<List<MenuItem>>) {
                    val tileRowModifier = androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.layout.c_2.g(base),
                        0.0f,
                        3f,
                        1,
                    )
                    val tileRowArrangement = D.l_2.g(smallGap)
                    val tileRowPolicy = D.u0_2.a(tileRowArrangement, top, composer, 6)
                    val tileRowHash = Z.y_2.t(composer)
                    val tileRowLocals = composerImpl.y()
                    val tileRowMaterialized = l0.a.d(composer, tileRowModifier)
                    val tileRowFactory = c6.a.j(K0.k_2.h, composerImpl)
                    if (composerImpl.C()) {
                        composerImpl.k(tileRowFactory)
                    } else {
                        composerImpl.p0()
                    }
                    val tileRowSetHash = c6.a.e(composer, tileRowPolicy, composer, tileRowLocals)
                    if (composerImpl.C() || composerImpl.P() != tileRowHash) {
                        t0.d_2.k(tileRowHash, composerImpl, tileRowHash, tileRowSetHash)
                    }
                    Z.y_2.I(composer, K0.j_2.d(), tileRowMaterialized)
                    composerImpl.b0(2048547163)
                    for (item in chunk) {
                        MenuTile(item, x0_2.b(rowScope, 1.0f), 0L, sectionColors, composer, 0)
                    }
                    composerImpl.s()
                    composerImpl.b0(2048549937)
                    // Spacers fill each row up to six slots and use the same modifier as the
                    // tiles. Example: a chunk of two tiles gets four spacers. A chunk larger than
                    // six would give a negative count, and the loop would add nothing.
                    val fillerCount = 6 - chunk.size
                    for (index in 0 until fillerCount) {
                        D.e_2.b(composer, x0_2.b(rowScope, 1.0f))
                    }
                    composerImpl.s()
                    composerImpl.r()
                }
                composerImpl.s()
            }
            composerImpl.s()
            D.e_2.b(composer, androidx.compose.foundation.layout.c_2.h(base, 24f))
            composerImpl.r()
            composerImpl.r()
        }
        return R6.D_2.a
    }
}
