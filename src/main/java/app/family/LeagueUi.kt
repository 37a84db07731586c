/*
 * Compose UI for a friendship bond card, a friend picker dialog, the weekly league screen with its
 * reward card, and a daily check-in streak line. The league screen, friendship card and picker
 * each fetch their data from the app's api inside a LaunchedEffect and keep it in remembered
 * state. A failed fetch becomes null or a short error text rather than an exception. The tier
 * lists below are read in parallel by one zero-based tier index, so all three must keep the same
 * length and order. Timing on the league screen comes from a remembered clock that is refreshed
 * once a minute, so its countdown redraws without any other input.
 */
@file:JvmName("LeagueUi")

package app.family

import app.login.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.ComposeWidgets
import app.image.painter.LambdaDispatcher
import app.friends.UserPickList
import app.nav.AppNavigator
import app.resources.Translations
import app.theme.WarningColor
import app.theme.appBackgroundBrush
import app.palette.appColors
import app.ui.ActionRow
import app.notifications.DisplayText
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BagDto
import com.pelvalin.app.data.net.CheckinInfo
import com.pelvalin.app.data.net.LigBenDto
import com.pelvalin.app.data.net.LigDto
import com.pelvalin.app.data.net.LigSonDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.SeriTasiDto
import com.pelvalin.app.data.net.UserDto
import kotlinx.coroutines.delay
import java.time.Instant

/** Arkadaşlık bağı seviyelerinin adları; sınır dışı seviyeler "Kardeş" sayılır. */
val friendshipLevels = listOf("Yeni", "Tanıdık", "Arkadaş", "Yakın arkadaş", "Dost", "Can dost", "Kardeş")

/**
 * Pink accent shared by the friendship card: its tinted background and border (both at reduced
 * alpha), the level label, and the filled part of the progress bar.
 */
val friendAccent = Color(0xFFFF5C8A)

/**
 * Tier names from lowest to highest; index i matches tierColors[i] and tierEmojis[i], and the
 * league screen clamps its index to 0..4 because each list has five entries.
 */
val tierNames = listOf("Bronz", "Gümüş", "Altın", "Elmas", "Efsane")

/** The colours of a ranking's first three places, first place at index 0: gold, silver, bronze. */
val levelColors: List<Color> = listOf(Color(0xFFFFD54F), Color(0xFFCFD8DC), Color(0xFFD7A06B))

/**
 * Per-tier frame and gradient colour, in the same order as tierNames; the league screen also packs
 * the chosen one into a Long for the reward card.
 */
val tierColors: List<Color> = listOf(
    Color(0xFFCD7F32),
    Color(0xFFC0C7D1),
    Color(0xFFFFD54F),
    Color(0xFF6EE7F9),
    Color(0xFFFF6BD6),
)

/**
 * Per-tier emoji, in the same order as tierNames.
 */
val tierEmojis = listOf("🥉", "🥈", "🥇", "💎", "👑")

/** Kullanıcıyla aradaki bağ kartı; kendi profilinde, bağ yüklenmemişken ya da puan yokken hiçbir şey çizmez. */
@Composable
fun friendshipCard(container: AppState, userId: Long, modifier: Modifier = Modifier) {
    // The profile is read from the flow's current value, not collected, so a later profile change
    // does not by itself cause a recomposition here.
    val me: MeDto? = container.session.profileStateFlow.value
    if (me != null && userId == me.id) return
    // Keying remember on userId resets the bond to null when a different user is shown, so the old
    // user's card never lingers while the new fetch runs.
    var bag by remember(userId) { mutableStateOf<BagDto?>(null) }
    // Any failure in the bag request is turned into null, which leaves the card hidden instead of
    // showing an error.
    LaunchedEffect(userId) { bag = runCatching { container.api.bag(userId) }.getOrNull() }
    val b = bag ?: return
    val puan = b.points
    if (puan == 0) return
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier.clip(shape)
            .background(friendAccent.copy(alpha = 0.14f))
            .border(1.dp, friendAccent.copy(alpha = 0.5f), shape)
            .padding(horizontal = 10.dp, vertical = 6.dp)
    ) {
        // A null next is treated as having no further level: the label omits the " / next" part
        // and the progress bar is skipped.
        val next: Int? = b.next
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(if (b.fading) "💔" else "💞", fontSize = 14.sp)
            Spacer(Modifier.width(6.dp))
            if (puan == 0) {
                DisplayText(
                    "Ağacını sula ya da hediye gönder: aranızda bağ kurulur",
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            } else {
                // Example: level 3, 150 points and next 200 give the label from
                // friendshipLevels[3] and the text "Lv 3 · 150 / 200".
                val level = b.level
                DisplayText(
                    friendshipLevels.getOrNull(level) ?: "Kardeş",
                    color = friendAccent,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    "Lv $level · $puan" + (next?.let { " / $it" } ?: ""),
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
                // The "zayıflıyor" warning is shown only while the bond is fading, matching the
                // broken-heart emoji chosen above.
                if (b.fading) {
                    Spacer(Modifier.width(6.dp))
                    DisplayText("zayıflıyor", color = WarningColor, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        if (puan > 0 && next != null) {
            Spacer(Modifier.height(4.dp))
            // Mevcut seviyenin başlangıcından bir sonraki seviyeye ilerleme oranı
            val start = b.from
            // Progress runs from the current level's start (from) to next; example: from 100, next
            // 200, 150 points gives span 100 and ratio 0.5, so half the bar is filled.
            val span = next - start
            // A span below 1 is replaced by 1 so that next equal to from cannot divide by zero,
            // and the result is clamped to 0..1 for points outside the range.
            val oran = ((puan - start).toFloat() / (if (span < 1) 1 else span)).coerceIn(0f, 1f)
            Box(
                Modifier.fillMaxWidth().height(5.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(Color.White.copy(alpha = 0.12f))
            ) {
                Box(
                    Modifier.fillMaxWidth(oran).height(5.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(friendAccent)
                )
            }
        }
    }
}

/** [userPickerDialog] for a Java caller that hands flags and composer first and [onDismiss] before [onUser] (app.admin.ComposeRouteAction kind 4). */
fun showLeagueDialog(changed: Int, composer: Composer, container: AppState, onDismiss: () -> Unit, onUser: (Long) -> Unit) =
    invokeComposable(composer) { userPickerDialog(container, onUser, onDismiss) }

/**
 * The friend list is fetched once per dialog; UserPickList gets null while the request is loading
 * and also when it failed. Dismissing the dialog, pressing the close button, and the onKapat
 * passed to the list all end in the same callback.
 */
@Composable
fun userPickerDialog(container: AppState, onUser: (Long) -> Unit, onKapat: () -> Unit) {
    var users by remember { mutableStateOf<List<UserDto>?>(null) }
    LaunchedEffect(Unit) { users = runCatching { container.api.friends() }.getOrNull() }
    AlertDialog(
        onDismissRequest = onKapat,
        confirmButton = { TextButton(onClick = onKapat) { Text("Kapat") } },
        title = { Text("Arkadaşlar") },
        text = { UserPickList(users, onUser, onKapat) },
        containerColor = appColors().dialog,
    )
}

@Composable
fun showLeagueScreen(appState: AppState, actions: AppNavigator) {
    // liga stays null until the first successful load, and hata is set only when that load throws,
    // so the placeholder text is "Yükleniyor…" while loading and the error text after a failure.
    var liga by remember { mutableStateOf<LigDto?>(null) }
    var hata by remember { mutableStateOf<String?>(null) }
    var clock by remember { mutableStateOf(System.currentTimeMillis()) }
    var bilgi by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        try { liga = appState.api.lig() } catch (_: Exception) { hata = "İnternet yok" }
        // After the single load the effect keeps running with the screen, updating clock every 60
        // seconds; reading clock below is what redraws the countdown.
        while (true) { delay(60_000); clock = System.currentTimeMillis() }
    }
    // Null when no profile is loaded; it is passed to the row builder so it can tell which row
    // belongs to the user.
    val ben: Long? = appState.session.profileStateFlow.value?.id
    Column(Modifier.fillMaxSize().background(appBackgroundBrush())) {
        ActionRow("🏅 Haftalık Lig", actions::back) {
            IconButton(onClick = { bilgi = true }) { Text("ℹ️") }
        }
        val d = liga
        if (d == null) {
            DisplayText(hata ?: "Yükleniyor…", Modifier.padding(20.dp), color = appColors().textMuted)
        } else {
            // The server's tier is one-based; after subtracting 1 it is clamped to 0..4 at each
            // use, so tier 3 gives index 2 (Altın) and any value above 5 shows as the top tier.
            val tier = d.tier - 1
            val rengi = tierColors[tier.coerceIn(0, 4)]
            Column(
                Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.verticalGradient(listOf(rengi.copy(alpha = 0.35f), rengi.copy(alpha = 0.08f))))
                    .border(1.5.dp, rengi, RoundedCornerShape(20.dp))
                    .padding(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(tierEmojis[tier.coerceIn(0, 4)], fontSize = 40.sp)
                DisplayText(
                    tierNames[tier.coerceIn(0, 4)] + " " + Translations.translate("Küme"),
                    color = rengi,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                val me: LigBenDto? = d.me
                if (me != null) {
                    // The translated template keeps the {0} and {1} placeholders, which are filled
                    // after translation with the rank and the compact point count.
                    Text(
                        Translations.translate("{0}. sıradasın · {1} puan")
                            .replace("{0}", me.rank.toString())
                            .replace("{1}", ComposeWidgets.formatCompactCount(me.points)),
                        color = appColors().accent,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // Haftanın bitişine kalan süre — sayaç canlı
                val bitis = runCatching { Instant.parse(d.endsAt).toEpochMilli() }.getOrDefault(clock)
                // Example: 192 600 seconds left gives 2 days, 192 600 % 86 400 / 3600 = 5 hours,
                // shown as "2g 5s"; with 5 400 seconds left the day count is 0, so it shows "1s
                // 30dk". Negative remainders are clamped to 0.
                val kalan = ((bitis - clock) / 1000).coerceAtLeast(0L)
                val kalGun = kalan / 86400
                val kalSaat = kalan % 86400 / 3600
                val kalDk = kalan % 3600 / 60
                Text(
                    "⏳ " + if (kalGun > 0) "${kalGun}g ${kalSaat}s" else "${kalSaat}s ${kalDk}dk",
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelLarge,
                )
                Spacer(Modifier.height(4.dp))
                DisplayText(
                    "İlk 5 üst kümeye çıkar, ilk 3 süreli çerçeve kazanır; son 5 alt kümeye düşer.",
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The reward row (the first commit's LeagueListContent.RewardSection): one's prize and zone, the week's prizes.
            d.me?.let { me ->
                Box(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                    // rengi.value is the Color's packed ULong bits; toLong here and toULong in
                    // LeagueRewardCard restore the same colour. The remembered MutableState holds
                    // the rank the reward card shows in place of the user's own, and it starts as
                    // null.
                    Column { with(LeagueListContent(actions, d, rengi.value.toLong(), remember { mutableStateOf<Int?>(null) }, me)) { RewardSection() } }
                }
            }
            val son: LigSonDto? = d.last
            if (son != null) {
                // Example: rank 4, a positive jeton count and move "up" give "Geçen hafta: 4. sıra
                // · +<compact count> JeToNs · ⬆️"; zero jetons and any other move drop those
                // parts.
                val sira = Translations.translate("Geçen hafta: {0}. sıra").replace("{0}", son.rank.toString())
                val jeton = if (son.jetons > 0) " · +" + ComposeWidgets.formatCompactCount(son.jetons) + " JeToNs" else ""
                val yon = when (son.move) { "up" -> " · ⬆️"; "down" -> " · ⬇️"; else -> "" }
                Text(
                    sira + jeton + yon,
                    Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
                    color = appColors().textMuted,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // The rows are the first commit's league list (LambdaDispatcher kind 19), which reads the league's rows as the
            // server sends them: each a LeaderboardItemContent kind 0 (the rank or its medal, the avatar, the zone's bar
            // and arrow, the prize), one's own edged; a tap opens the user (ClickAction 25).
            LazyColumn(
                Modifier.fillMaxSize().navigationBarsPadding().padding(horizontal = 16.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                content = remember(d, ben, actions) { LambdaDispatcher(d, ben, actions, 19) } as LazyListScope.() -> Unit,
            )
        }
    }
    // The info dialog repeats the promotion and relegation rule shown on the tier card; both of
    // its dismiss paths clear bilgi.
    if (bilgi) {
        AlertDialog(
            onDismissRequest = { bilgi = false },
            confirmButton = { TextButton(onClick = { bilgi = false }) { Text("Tamam") } },
            title = { Text("🏅 Haftalık Lig") },
            text = { Text("İlk 5 üst kümeye çıkar, ilk 3 süreli çerçeve kazanır; son 5 alt kümeye düşer.") },
            containerColor = appColors().dialog,
        )
    }
}

/**
 * One's league reward (LeagueListContent.RewardSection's first slot): the prize of one's rank in [lig] or none, and where
 * the week leaves one ([me]'s zone), edged in [accent] (a packed Color). A tap shows the prize of [shownRank]'s rank
 * instead, once more one's own.
 */
@Composable
fun LeagueRewardCard(lig: LigDto, accent: Long, me: LigBenDto, shownRank: androidx.compose.runtime.MutableState<Int?>) {
    // While shownRank is null the card shows the user's own rank; a tap sets it to 1, and the next
    // tap resets it to null.
    val rank = shownRank.value ?: me.rank
    // Prizes are indexed by rank minus one; a rank of 0 or beyond the list's end gives null, which
    // shows the translated "Ödül yok".
    val prize = lig.prizes.getOrNull(rank - 1)
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).border(1.dp, Color(accent.toULong()), RoundedCornerShape(14.dp))
            .clickable { shownRank.value = if (shownRank.value == null) 1 else null }.padding(10.dp),
    ) {
        Text("🎁 $rank. " + (prize?.let { ComposeWidgets.formatCompactCount(it) + " JeToNs" } ?: Translations.translate("Ödül yok")), color = appColors().textPrimary, fontWeight = FontWeight.Bold)
        // Only "up" and "down" get their own wording; any other zone value, including an empty
        // one, reads "Kümede kalır".
        val zone = when (me.zone) { "up" -> "⬆️ Üst küme"; "down" -> "⬇️ Alt küme"; else -> "Kümede kalır" }
        Text(Translations.translate(zone), color = appColors().textMuted, style = MaterialTheme.typography.labelMedium)
    }
}

/** Günlük giriş serisi ve sıradaki seri ödülü. */
@Composable
@JvmName("showCheckinStreak") // the name its restart lambda (ComposeCheckinAction kind 2) calls
fun streakInfo(c: CheckinInfo, color: Color = Color.White, modifier: Modifier = Modifier, showStreak: Boolean = true) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        val seri = c.streak
        // The streak line is shown only for a positive streak and when showStreak is set; the
        // milestone part below is independent of both.
        if (seri > 0 && showStreak) {
            DisplayText(
                "🔥 $seri günlük seri",
                color = color,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
        }
        // The reward text joins the jeton and drop amounts with " + " when both are positive. When
        // both are zero it is empty and the sentence ends after its label.
        val tasi: SeriTasiDto? = c.milestone
        if (tasi != null) {
            val odul = StringBuilder()
            if (tasi.jetons > 0L) odul.append(ComposeWidgets.formatCompactCount(tasi.jetons) + " JeToNs")
            if (tasi.drops > 0) {
                if (odul.isNotEmpty()) odul.append(" + ")
                odul.append("${tasi.drops} 💧")
            }
            val s = odul.toString()
            // daysLeft 0 means the reward is due today. Otherwise, example: day 7 with 2 days left
            // fills the template as "7. gün ödülüne 2 gün kaldı:" followed by the reward.
            val metin = if (tasi.daysLeft == 0) {
                Translations.translate("Bugün seri ödülü var:") + " " + s
            } else {
                Translations.translate("{0}. gün ödülüne {1} gün kaldı:")
                    .replace("{0}", tasi.day.toString())
                    .replace("{1}", tasi.daysLeft.toString()) + " " + s
            }
            Text(
                metin,
                color = color.copy(alpha = 0.85f),
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
