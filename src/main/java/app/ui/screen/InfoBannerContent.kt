/*
 * Composable UI fragments for several screens are provided by one function object, which the
 * caller runs with its own Composer. The three-argument invoke hands control to the composable
 * invoke(scope). That function branches on screenIndex and casts the scope and state.value to the
 * types each branch expects. It then emits one small piece of UI, such as a label, chip row, empty
 * state, banner or badge. Several branches pass the shared MutableState itself into remembered
 * action objects, so the clicks they handle work on the same state the branches read. The caller
 * must pair each index with the matching scope type and state value type, or the cast fails during
 * composition.
 */
package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.login.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.pelvalin.app.data.net.MeDto

import app.community.AddItemButton
import app.family.FamiliesState
import app.dealer.EarningsState
import app.feature.FeatureAction
import app.admin.AnalizState
import app.feature.isBusy
import app.admin.timeRanges
import app.game.ui.GamesState
import app.family.FamilyState
import app.chat.MessengerTheme
import app.chat.ConversationsState
import app.profile.LevelBadge
import app.cylara.ui.BannerCarousel
import app.cylara.ui.CylaRaUiState
import app.rules.RulesAction
import app.ui.rows.WalletState
import app.ui.actions.SelectAction
import app.room.ToggleAction
import app.feature.EmptyState
import app.feature.LoadingIndicator
import app.feature.SectionHeader
import app.ui.components.ActionButton
import app.notifications.DisplayText
import app.ui.icons.GamesIcon
import app.palette.PaletteTheme
import app.feature.DiamondBalance
import app.ui.widgets.NoticeBanner
import app.ui.widgets.WalletIcon

/** Composable content blocks of several screens, picked by [screenIndex] and fed from [state]. */
class InfoBannerContent(
    val screenIndex: Int,
    val state: MutableState<Any?>
) : (Any?, Composer, Int) -> Unit {
    /**
     * As a composable lambda's block calls it (LazyListContent's and the home's items): the content in the caller's
     * composer. A composable function type as the supertype gets no bridge the runtime can call.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer) { invoke(scope) }

    /**
     * The Compose compiler adds a Composer and an Int parameter to this function's JVM signature.
     * That signature matches the three-argument override above, so a separate JVM name is needed
     * to keep the two from clashing.
     */
    @JvmName("content")
    @Composable
    operator fun invoke(scope: Any?) {
        // Each branch casts scope to exactly one of RowScope, LazyItemScope or ColumnScope.
        // Passing a different scope or state type for an index throws a ClassCastException while
        // composing.
        when (screenIndex) {
            0 -> {
                with(scope as RowScope) {
                    // Casting to the non-null Boolean throws if the state holds null. True shows
                    // "Onayla" and false shows "Kod gönder".
                    DisplayText(if ((state.value as Boolean)) "Onayla" else "Kod gönder", color = PaletteTheme.accent)
                }
            }
            1 -> {
                with(scope as LazyItemScope) {
                    // With no keys, remember builds the ToggleAction once for this call site and
                    // reuses it across recompositions. It captures the state object present at
                    // first composition, along with the constant 26.
                    val close: () -> Unit = remember { ToggleAction(26, state) as () -> Unit }
                    AddItemButton(null, "Akış ekle", true, close)
                }
            }
            2 -> {
                with(scope as RowScope) {
                    // A null balance is passed through unchanged, since the cast is to the
                    // nullable Long?.
                    DiamondBalance((state.value as Long?))
                    Spacer(Modifier.width(8.dp))
                }
            }
            3 -> {
                with(scope as LazyItemScope) {
                    // With three history entries the count label is "Son 3". An empty history
                    // gives null, so SectionHeader gets no count label.
                    val sub: String? = if ((state.value as WalletState).history.isNotEmpty()) "Son ${(state.value as WalletState).history.size}" else null
                    SectionHeader("Hareketler", countLabel = sub)
                }
            }
            4 -> {
                with(scope as LazyItemScope) {
                    // An error message replaces the empty-history title. In that case the subtitle
                    // on the next line is null, so only the error is shown.
                    val title: String = (state.value as WalletState).error ?: "Henüz hareket yok"
                    val sub: String? = if ((state.value as WalletState).error == null) "Hediye gönderdiğinde ya da aldığında burada görünür" else null
                    EmptyState(WalletIcon, title, sub)
                }
            }
            5 -> {
                with(scope as LazyItemScope) {
                    // Nothing is emitted once loading is false, so this list item then takes no
                    // space.
                    if ((state.value as AnalizState).loading) {
                        LoadingIndicator(Modifier.fillMaxWidth(1.0f).height(200.dp))
                    }
                }
            }
            6 -> {
                with(scope as RowScope) {
                    // isBusy receives the MutableState itself rather than its value.
                    DisplayText(if (isBusy(state)) "Bekle…" else "Kaldır", color = PaletteTheme.primary)
                }
            }
            7 -> {
                with(scope as RowScope) {
                    // A null state throws here as well. True shows "Kapat" and false shows
                    // "Düzenle".
                    DisplayText(if ((state.value as Boolean)) "Kapat" else "Düzenle", color = PaletteTheme.accent)
                }
            }
            8 -> {
                with(scope as LazyItemScope) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // One chip is drawn per element of timeRanges. The first value of each
                        // pair is compared against the state, and the second is the visible text.
                        timeRanges.forEach { range ->
                            val key: String = range.first
                            val label: String = range.second
                            // A chip is selected only when the state's string equals its key. A
                            // null state therefore leaves every chip unselected.
                            val sel: Boolean = (state.value as String?) == key
                            val textColor: Color = if (sel) Color.White else PaletteTheme.palette.mutedText
                            val style = MaterialTheme.typography.labelMedium
                            // The clip comes before either background. Because of this order, the
                            // gradient and the RectangleShape surface fill are both drawn inside
                            // the 12dp rounded corners.
                            val chip: Modifier = Modifier.clip(RoundedCornerShape(12.dp))
                                .then(if (sel) Modifier.background(PaletteTheme.accentGradient) else Modifier.background(PaletteTheme.palette.surface, RectangleShape))
                            // Keying remember on the range key rebuilds a chip's SelectAction only
                            // if that key changes. Each action gets the key, the shared state and
                            // the constant 14.
                            val select: () -> Unit = remember(key) { SelectAction(key, state, 14) }
                            DisplayText(
                                label,
                                chip.clickable(onClick = select).padding(horizontal = 12.dp, vertical = 8.dp),
                                textColor,
                                style = style
                            )
                        }
                    }
                }
            }
            9 -> {
                with(scope as LazyItemScope) {
                    // A null state renders an empty string, not an absent item.
                    DisplayText((state.value as String?) ?: "", Modifier.padding(16.dp), PaletteTheme.primary)
                }
            }
            10 -> {
                with(scope as LazyItemScope) {
                    // This branch is identical to branch 9, including the empty-string fallback
                    // for null.
                    DisplayText((state.value as String?) ?: "", Modifier.padding(16.dp), PaletteTheme.primary)
                }
            }
            11 -> {
                with(scope as ColumnScope) {
                    // navigationBarsPadding comes after height(160.dp), so the inset is taken out
                    // of the fixed 160dp. The centered content gets that much less room.
                    Box(
                        modifier = Modifier.fillMaxWidth(1.0f).height(160.dp).navigationBarsPadding(),
                        contentAlignment = Alignment.Center
                    ) {
                        // A non-null string replaces the spinner. The !! on the next line relies
                        // on this check and on the state not changing between the two reads.
                        if ((state.value as String?) != null) {
                            Text((state.value as String?)!!, color = PaletteTheme.primary)
                        } else {
                            CircularProgressIndicator(color = PaletteTheme.accent)
                        }
                    }
                }
            }
            12 -> {
                with(scope as LazyItemScope) {
                    // Branches 12, 13 and 14 all pass the nullable string to NoticeBanner
                    // unchanged.
                    NoticeBanner((state.value as String?))
                }
            }
            13 -> {
                with(scope as LazyItemScope) {
                    NoticeBanner((state.value as String?))
                }
            }
            14 -> {
                with(scope as LazyItemScope) {
                    NoticeBanner((state.value as String?))
                }
            }
            15 -> {
                with(scope as LazyItemScope) {
                    // True selects the "no one online" wording and false the plain "no members"
                    // wording. A null state throws.
                    val title: String = if ((state.value as Boolean)) "Şu an online üye yok" else "Üye yok"
                    DisplayText(title, Modifier.padding(16.dp), PaletteTheme.palette.hintText)
                }
            }
            16 -> {
                with(scope as LazyItemScope) {
                    // The remembered FeatureAction gets the constant 23 and the state, and is
                    // reused on every recomposition. isDestructive marks the button as
                    // destructive.
                    val toggleExpanded: () -> Unit = remember { FeatureAction(23, state) }
                    ActionButton(
                        label = "Ajanstan ayrıl",
                        onClick = toggleExpanded,
                        modifier = Modifier.fillMaxWidth(1.0f),
                        isDestructive = true
                    )
                }
            }
            17 -> {
                with(scope as RowScope) {
                    val color: Color = PaletteTheme.accent
                    val style = MaterialTheme.typography.labelLarge
                    // The clip is applied before clickable, so the press feedback stays within the
                    // 10dp rounded corners. The 8dp padding that follows lies inside the click
                    // area.
                    val mod: Modifier = Modifier.clip(RoundedCornerShape(10.dp))
                    val onClick: () -> Unit = remember { RulesAction(11, state) }
                    DisplayText("Kurallar", mod.clickable(onClick = onClick).padding(8.dp), color, style = style)
                }
            }
            18 -> {
                with(scope as LazyItemScope) {
                    // A null state is read as still loading and shows "Yükleniyor…". Any non-null
                    // string is shown as is.
                    val emptyMessage: String = (state.value as String?) ?: "Yükleniyor…"
                    DisplayText(emptyMessage, Modifier.padding(16.dp), PaletteTheme.palette.hintText)
                }
            }
            19 -> {
                with(scope as LazyItemScope) {
                    // The subtitle is the same in both cases. Only the title changes, depending on
                    // whether the query is blank, which includes whitespace only.
                    val sub: String? = "İlk aileyi sen kur"
                    EmptyState(
                        Icons.Filled.Groups,
                        if ((state.value as FamiliesState).query.isBlank()) "Henüz aile yok" else "Aile bulunamadı",
                        sub
                    )
                }
            }
            20 -> {
                with(scope as RowScope) {
                    // The label switches while sendingMessage is true, but the text itself has no
                    // click handler here.
                    DisplayText(if ((state.value as FamilyState).sendingMessage) "Gönderiliyor..." else "Gönder", color = PaletteTheme.accent)
                }
            }
            21 -> {
                with(scope as LazyItemScope) {
                    // The count is always shown, so an empty request list shows "0". Branch 3
                    // instead drops the label when its list is empty.
                    val trailing: String = ((state.value as FamilyState).requests.size).toString()
                    SectionHeader("Başvurular", countLabel = trailing)
                }
            }
            22 -> {
                with(scope as RowScope) {
                    // A null MeDto, a missing wallet or a missing diamond value each fall back to
                    // 0. Unlike branch 2, onClick is passed as null explicitly.
                    val invitedCount: Long = (state.value as MeDto?)?.wallet?.diamond ?: 0L
                    DiamondBalance(invitedCount, onClick = null)
                    Spacer(Modifier.width(8.dp))
                }
            }
            23 -> {
                with(scope as LazyItemScope) {
                    // The error text, or the placeholder when there is no error, becomes the
                    // title. No subtitle is passed.
                    val supportText: String = (state.value as EarningsState).error ?: "Kazanç bilgisi yok"
                    EmptyState(WalletIcon, supportText, null)
                }
            }
            24 -> {
                with(scope as LazyItemScope) {
                    val sub: String? = (state.value as GamesState).error
                    // With no error the empty state gets an empty title. Only the icon carries
                    // meaning then.
                    EmptyState(GamesIcon, sub ?: "")
                }
            }
            25 -> {
                with(scope as LazyItemScope) {
                    // The subtitle appears only when history has at least one entry. It points to
                    // the history shown below this item.
                    val trailing: String? = if ((state.value as GamesState).history.isNotEmpty()) "Geçmiş bahislerin aşağıda" else null
                    EmptyState(GamesIcon, "Yeni oyunlar çok yakında", trailing)
                }
            }
            26 -> {
                // Its one caller is the home's list (app.admin.RoomListItems), while its state has banners: the first row.
                with(scope as LazyItemScope) {
                    // The carousel is inset 16dp on both sides of the list item.
                    Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                        BannerCarousel((state.value as CylaRaUiState).banners)
                    }
                }
            }
            27 -> {
                with(scope as RowScope) {
                    // A null level emits nothing into the row, so no badge or space appears.
                    val level: Int? = state.value as Int?
                    if (level != null) {
                        LevelBadge(level)
                    }
                }
            }
            28 -> {
                // Index 28 uses the private helper below, which renders the same output as branch
                // 27.
                renderKisaKart(scope as RowScope)
            }
            else -> {
                // This branch catches every index not listed above, including negative ones and
                // anything above 28, and it expects a LazyItemScope and a ConversationsState.
                with(scope as LazyItemScope) {
                    // The order is clip, background, border, then padding. The gradient and the
                    // 1dp border therefore both follow the 10dp rounded shape, and the 14dp
                    // padding sits inside the border.
                    Column(
                        modifier = Modifier.fillMaxWidth(1.0f)
                            .clip(RoundedCornerShape(10.dp))
                            .background(MessengerTheme.outgoingGradient)
                            .border(1.dp, MessengerTheme.iconColor, RoundedCornerShape(10.dp))
                            .padding(14.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // An error message from ConversationsState replaces the default empty
                        // hint. The second line of text stays the same either way.
                        val emptyHint: String = (state.value as ConversationsState).error ?: "Henüz mesajın yok"
                        DisplayText(emptyHint, color = MessengerTheme.titleColor, style = MaterialTheme.typography.titleSmall)
                        DisplayText("Kişiler sekmesinden birine dokunarak sohbet başlat", color = MessengerTheme.subtitleColor, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }

    /**
     * Shows the level badge from the class's own state, exactly as branch 27 does. The scope
     * parameter serves only as the receiver. A null level draws nothing.
     */
    @Composable
    private fun renderKisaKart(
        scope: RowScope
    ) {
        with(scope) {
            val level: Int? = state.value as Int?
            if (level != null) {
                LevelBadge(level)
            }
        }
    }
}
