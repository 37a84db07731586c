/*
 * Draws the PK seat setup panel: team-size chips, a stepper for seats outside the PK, and, when PK
 * is enabled or a match is running, either a finish button or a duration picker with a start
 * button. The caller owns the three MutableIntState parameters, and the controls write to them
 * directly: selectedSeat2 holds the team size, selectedSeat3 holds the outside-PK seat count and
 * odaHakkindaMap holds the match length in seconds. Starting a match reports those three values
 * through onSeatSelected, and finishing one calls onToggle. Every colour comes from PkPalette,
 * which reads PaletteTheme on each call.
 */
package app.room3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.ComposeUpdateLambda
import app.admin.Restarted
import app.palette.PaletteTheme

/**
 * activeSeat is the team size of the PK that is already open, or null when none is open, and
 * selectedSeat is compared with the outside-PK count to decide whether the pending-layout hint
 * shows. When allowChanges is true, both the start and the finish buttons are disabled, while
 * matchActive locks the chips and the stepper.
 */
@Composable
fun PkSeatScreen(
    activeSeat: Int?,
    pkEnabled: Boolean,
    matchActive: Boolean,
    allowChanges: Boolean,
    onToggle: () -> Unit,
    onSeatSelected: (Int, Int, Int) -> Unit,
    selectedSeat: Int,
    maxSeats: Int,
    selectedSeat2: MutableIntState,
    selectedSeat3: MutableIntState,
    odaHakkindaMap: MutableIntState,
) {
    val p = PkPalette

    // The vertical scroll keeps the help texts at the bottom reachable when the panel is taller
    // than the space it is given.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // Takım boyutu seçimi, satır başına 3 seçenek
        listOf(3, 4, 5, 6, 8, 10).chunked(3).forEach { sizes ->
            Row(
                Modifier.fillMaxWidth().padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // weight(1f) gives each chip an equal share of its row, and chunked(3) yields the
                // rows [3,4,5] and [6,8,10], so both rows line up.
                sizes.forEach { size ->
                    val selected = selectedSeat2.intValue == size
                    // A chip is highlighted when its size equals selectedSeat2, and a tap writes
                    // that size straight into selectedSeat2; taps are disabled while a match runs.
                    // A stored size missing from the list, such as 7, leaves every chip
                    // unhighlighted.
                    Box(
                        Modifier
                            .weight(1f)
                            .height(46.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (selected) p.getAccentColor().copy(alpha = 0.25f) else p.getSurface())
                            .border(
                                2.dp,
                                if (selected) p.getAccentColor() else Color.Transparent,
                                RoundedCornerShape(14.dp)
                            )
                            .clickable(enabled = !matchActive) { selectedSeat2.intValue = size },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "${size}v$size",
                            color = if (matchActive) p.getSecondaryColor() else p.getPrimaryColor(),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }

        // This line shows only when a PK is already open; for an activeSeat of 4 it reads 4v4.
        if (activeSeat != null) {
            Spacer(Modifier.height(2.dp))
            Text(
                "Şu an ${activeSeat}v$activeSeat PK açık.",
                color = p.getHighlightColor(),
                style = MaterialTheme.typography.labelMedium
            )
        }

        // PK dışı koltuk sayacı
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    "PK dışı koltuk",
                    color = p.getPrimaryColor(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                // The total is the outside seats plus two teams plus one host seat: with a team
                // size of 5 and 2 outside seats, 2 + (5*2 + 1) = 13.
                Text(
                    "Toplam ${selectedSeat3.intValue + (selectedSeat2.intValue * 2 + 1)} koltuk",
                    color = p.getSecondaryColor(),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            // Both signs turn grey together only during a match; reaching a bound (0 or maxSeats)
            // disables that tap but keeps the accent colour.
            val signColor = if (matchActive) p.getSecondaryColor() else p.getAccentColor()
            // The minus tap is enabled only above 0, so this control never takes the count below
            // zero.
            Box(
                Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(p.getSurface())
                    .clickable(enabled = !matchActive && selectedSeat3.intValue > 0) {
                        selectedSeat3.intValue -= 1
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("−", color = signColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Text(
                selectedSeat3.intValue.toString(),
                Modifier.padding(horizontal = 12.dp),
                color = p.getPrimaryColor(),
                fontWeight = FontWeight.Bold
            )
            // The plus tap stops at maxSeats, and that limit applies only to the outside-PK count;
            // the displayed total adds team*2 + 1 on top of it.
            Box(
                Modifier
                    .size(34.dp)
                    .clip(CircleShape)
                    .background(p.getSurface())
                    .clickable(enabled = !matchActive && selectedSeat3.intValue < maxSeats) {
                        selectedSeat3.intValue += 1
                    },
                contentAlignment = Alignment.Center
            ) {
                Text("+", color = signColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }

        // Eşekli PK maçı
        if (pkEnabled || matchActive) {
            Spacer(Modifier.height(10.dp))
            // A running match takes this branch even when pkEnabled is false, so the finish button
            // stays reachable for as long as the match lasts.
            if (matchActive) {
                Text(
                    "🐴 Maç sürüyor. Maç bitene kadar boyut değiştirilemez, PK kapatılamaz.",
                    color = p.getHighlightColor(),
                    style = MaterialTheme.typography.labelMedium
                )
                Spacer(Modifier.height(8.dp))
                // The finish button calls onToggle and is enabled only while allowChanges is
                // false.
                OutlinedButton(
                    onClick = onToggle,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !allowChanges,
                    border = BorderStroke(1.dp, p.outline)
                ) {
                    Text("Maçı bitir")
                }
            } else {
                Text(
                    "🐴 Eşekli PK maçı · süre",
                    color = p.getPrimaryColor(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelLarge
                )
                Spacer(Modifier.height(6.dp))
                // Each pair holds a duration in seconds and its chip label; picking a chip stores
                // the seconds in odaHakkindaMap.
                val pk = listOf(60 to "1dk", 120 to "2dk", 180 to "3dk", 300 to "5dk", 600 to "10dk")
                DurationChips(pk, odaHakkindaMap.intValue) { odaHakkindaMap.intValue = it }
                Spacer(Modifier.height(10.dp))
                // The click sends the team size, the duration in seconds and the outside count, in
                // that order; for example, 4v4 for 3 minutes with 2 outside seats sends (4, 180,
                // 2).
                Button(
                    onClick = {
                        onSeatSelected(selectedSeat2.intValue, odaHakkindaMap.intValue, selectedSeat3.intValue)
                    },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    enabled = !allowChanges,
                    colors = ButtonDefaults.buttonColors(containerColor = p.getAccentColor())
                ) {
                    Text(
                        "${selectedSeat2.intValue}v${selectedSeat2.intValue} maçı başlat",
                        fontWeight = FontWeight.Bold
                    )
                }
                // Açık PK seçilen düzenden farklıysa maç başlarken uygulanacak düzeni göster
                if (activeSeat != selectedSeat2.intValue || selectedSeat != selectedSeat3.intValue) {
                    // When no PK is open, activeSeat is null and never equals the team size, so
                    // this preview always appears before the first start.
                    Spacer(Modifier.height(4.dp))
                    val teamSize = selectedSeat2.intValue
                    val outside = selectedSeat3.intValue
                    // The seat figure repeats the total formula: a team size of 3 with 1 outside
                    // seat gives 1 + (3*2 + 1) = 8.
                    Text(
                        "Maç başlarken PK ${teamSize}v$teamSize olarak açılır (koltuklar ${outside + (teamSize * 2 + 1)}, $outside PK dışı).",
                        color = p.getHighlightColor(),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        Spacer(Modifier.height(14.dp))
        HorizontalDivider(color = p.getSurface())
        Spacer(Modifier.height(8.dp))
        Text(
            "Koltuklar iki takıma bölünür. Sunucu için ayrı bir koltuk açık kalır. Kazanan, takımının koltuklarına gelen elmasla belli olur.",
            color = p.getSecondaryColor(),
            style = MaterialTheme.typography.labelSmall
        )
        Spacer(Modifier.height(6.dp))
        // The numbers in this text come from the current selections, so they change as the chips
        // and stepper change, and the sum 1 + team*2 + outside matches the total shown above.
        Text(
            "PK dışı koltuklar arenanın altında, takımsız; oturan 2 saniyede bir kırbaç atar. PK açılınca koltuk sayısı ${selectedSeat3.intValue + (selectedSeat2.intValue * 2 + 1)} olur (1 sunucu + ${selectedSeat2.intValue * 2} takım + ${selectedSeat3.intValue} PK dışı, en fazla $maxSeats). Kapatınca koltuklar olduğu gibi kalır, kimse düşmez.",
            color = p.getSecondaryColor(),
            style = MaterialTheme.typography.labelSmall
        )

        // The rules text appears only while PK is enabled and no match is running; during a match,
        // the in-progress notice above takes its place.
        if (pkEnabled && !matchActive) {
            Spacer(Modifier.height(6.dp))
            Text(
                "Eşekli PK: takımlar süre boyunca hediyeyle yarışır; hediye alan kişinin eşeği karşı takıma kırbaç şaklatır. Maç sürerken takımdakiler 15 saniyede bir, PK dışı koltuktakiler 2 saniyede bir kırbaçlamak istedikleri kişinin üzerine dokunur. Maç 3 saniyelik geri sayımla başlar; bitince kazanan takım belli olur.",
                color = p.getSecondaryColor(),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/** The palette as PkSeatScreen reads it: PaletteTheme's colours as Color, under the getters' names it calls. */
private object PkPalette {
    fun getAccentColor(): Color = PaletteTheme.accentColor
    fun getSurface(): Color = PaletteTheme.colors.surface
    fun getPrimaryColor(): Color = PaletteTheme.colors.text
    fun getSecondaryColor(): Color = PaletteTheme.colors.muted
    fun getHighlightColor(): Color = PaletteTheme.highlight
    /**
     * The value from getOutline is converted to ULong and wrapped with Color's packed-value
     * constructor, so it has to be in Compose's packed colour format already.
     */
    val outline: Color get() = Color(PaletteTheme.getOutline().toULong())
}

/** The match length chips: each of [options] (seconds to label), [selected] highlighted; a tap picks it (SelectionList through its restart lambda, ComposeUpdateLambda kind 1). */
@Composable
fun DurationChips(options: List<Pair<Int, String>>, selected: Int, onSelect: (Int) -> Unit) =
    Restarted(ComposeUpdateLambda(options, selected, onSelect, 0, 1))
