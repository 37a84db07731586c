/*
 * Renders one of two admin settings forms into the caller's column, reusing the same four text
 * states for different settings in each form, so the caller decides what each state means. Every
 * control writes input straight back to its state on each change, with no parsing or range checks,
 * so values stay raw text until the caller reads them.
 */
package app.admin

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.palette.appColors
import app.palette.switchPalette
import app.protocol.SectionTitle
import app.theme.outlinedFieldColors
import app.widgets.paletteSwitchColors

/**
 * Hasat ayarları alanları. [variant] 0 ise TaRZLand anahtarı ve hasat ödülleri,
 * değilse damla kaynakları gösterilir. [active] ilkinde Boolean, ikincisinde String tutar.
 */
@Composable
fun ColumnScope.HarvestSettingsContent(
    harvestReward: androidx.compose.runtime.MutableState<String>,
    kesePercent: androidx.compose.runtime.MutableState<String>,
    dailyPool: androidx.compose.runtime.MutableState<String>,
    holderPct: androidx.compose.runtime.MutableState<String>,
    active: MutableState<*>,
    variant: Int,
) {
    val myLive = appColors()
    if (variant == 0) {
        // The caller must pass a Boolean state here; the unchecked cast is not checked at runtime,
        // so a mismatch only shows when the switch reads the value.
        @Suppress("UNCHECKED_CAST")
        val enabled = active as MutableState<Boolean>
        // Weight on the label fills the spare width, pushing the switch to the row's end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "🌳 TaRZLand açık",
                modifier = Modifier.weight(1f),
                color = myLive.accent,
                style = MaterialTheme.typography.titleSmall,
            )
            Switch(
                checked = enabled.value,
                onCheckedChange = { enabled.value = it },
                colors = paletteSwitchColors(switchPalette()),
            )
        }
        Text(
            "🎁 Ödüller (JeToNs)",
            color = myLive.accent,
            style = MaterialTheme.typography.titleSmall,
        )
        // SectionTitle takes the change callback, then the label, then the current value, the same
        // order in every row of both forms.
        SectionTitle({ harvestReward.value = it }, "Hasat ödülü", harvestReward.value)
        SectionTitle({ kesePercent.value = it }, "Hasat sonrası kese yağmuru (0 = yok)", kesePercent.value)
        SectionTitle({ dailyPool.value = it }, "Günlük havuz (bütün odalar)", dailyPool.value)
        SectionTitle({ holderPct.value = it }, "Oda sahibinin payı (%)", holderPct.value)
        // Static hint only; this form does not enforce the pool limit it describes.
        Text(
            "Havuz dolunca o gün hasat yapılamaz; ağaç hazır bekler. Lobide ödülün tamamı kese olarak yağar.",
            color = myLive.accent2,
            style = MaterialTheme.typography.labelSmall,
        )
    } else {
        Text(
            "💧 Damla kaynakları", color = myLive.accent, style = MaterialTheme.typography.titleSmall
        )
        // The daily login amount is the one field built as a full-width single-line text field,
        // yet it still writes to harvestReward.
        OutlinedTextField(
            value = harvestReward.value,
            onValueChange = { harvestReward.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Günlük giriş") },
            singleLine = true,
            colors = outlinedFieldColors(),
        )
        SectionTitle(
            { kesePercent.value = it },
            "Odada 15 dakika",
            kesePercent.value,
        )
        SectionTitle(
            { dailyPool.value = it }, "Hediyeden günde en çok", dailyPool.value
        )
        SectionTitle(
            { holderPct.value = it }, "Alınan her 1000 elmas için", holderPct.value
        )
        // In this form active must hold a String and becomes a fifth text row.
        @Suppress("UNCHECKED_CAST")
        val vip = active as MutableState<String>
        SectionTitle(
            { vip.value = it }, "VIP alana", vip.value
        )
    }
}
