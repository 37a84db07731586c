/*
 * Turns one AnalizDto into a single metric row of the admin stats list. The row index decides
 * which DTO fields are read. Each value is formatted as a grouped number, a money amount or a
 * duration, and paired with a Turkish label. The pairs go to PairRow together with two colors and
 * remembered FlagSetter objects, and every FlagSetter holds the same Boolean state. The
 * formatDuration wrapper at the end delegates to the Long extension of the same name.
 */
package app.admin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import analysis.formatMoney as formatLira
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.feature.formatGroupedNumber
import app.ui.rows.FlagSetter
import com.pelvalin.app.data.net.AnalizDto

/**
 * Renders one metric row of the admin stats screen; [index] selects which pair of values is shown.
 */
class StatItemRenderer(
    private val index: Int,
    private val dto: AnalizDto,
    private val state: MutableState<Boolean>,
) {
    /**
     * Content is an extension on LazyItemScope, so it needs a lazy list item scope as its
     * receiver.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Indexes 0 through 7 each map to one fixed row; any other index, negative or above 7,
        // falls to the spending row.
        when (index) {
            0 -> {
                val dia = Pair("Hediyeye giden", formatGroupedNumber(dto.giftDiamonds))
                val gold = Pair("Yayıncı kazancı (gold)", formatGroupedNumber(dto.goldEarned))
                // FlagSetter numbers run consecutively from 8 to 24 across all rows, so each tile
                // gets its own number over the one shared state. remember keeps the same setter
                // across recompositions, which holds steady because index never changes for an
                // instance.
                PairRow(dia, gold, listOf(Color(0xFFEC407A), Color(0xFFFFCA28)), remember { FlagSetter(8, state) }, remember { FlagSetter(9, state) })
            }
            1 -> {
                val login = Pair("Giriş yapan kişi", formatGroupedNumber(dto.loginUsers))
                val logout = Pair("Çıkış yapan kişi", formatGroupedNumber(dto.logoutUsers))
                PairRow(login, logout, listOf(Color(0xFF26A69A), Color(0xFF5C6BC0)), remember { FlagSetter(10, state) }, remember { FlagSetter(11, state) })
            }
            2 -> {
                // Microphone time goes through formatDuration, not the grouped-number formatter
                // the other counts use.
                val mic = Pair("Mikrofonda geçen süre", formatDuration(dto.micSeconds))
                val micUsers = Pair("Mikrofona çıkan kişi", formatGroupedNumber(dto.micUsers))
                PairRow(mic, micUsers, listOf(Color(0xFFAB47BC), Color(0xFFEC407A)), remember { FlagSetter(12, state) }, remember { FlagSetter(13, state) })
            }
            3 -> {
                val members = Pair("Yeni üye", formatGroupedNumber(dto.newMembers))
                // Two counts share one value: female then male, each grouped, joined by " / ".
                val gender = Pair("Kadın / Erkek", "${formatGroupedNumber(dto.newFemale)} / ${formatGroupedNumber(dto.newMale)}")
                PairRow(members, gender, listOf(Color(0xFFFF6FD8), Color(0xFF7C4DFF)), remember { FlagSetter(14, state) }, remember { FlagSetter(15, state) })
            }
            4 -> {
                val guests = Pair("Misafir girişi", formatGroupedNumber(dto.newGuests))
                val active = Pair("Aktif kullanıcı", formatGroupedNumber(dto.activeUsers))
                PairRow(guests, active, listOf(Color(0xFF26C6DA), Color(0xFF42A5F5)), remember { FlagSetter(16, state) }, remember { FlagSetter(17, state) })
            }
            5 -> {
                val total = Pair("Toplam üye", formatGroupedNumber(dto.totalMembers))
                // This is the only row with no second pair and a single setter, numbered 18.
                PairRow(total, null, listOf(Color(0xFF66BB6A), Color(0xFF26A69A)), remember { FlagSetter(18, state) })
            }
            6 -> {
                val buy = Pair("Alınan elmas", formatGroupedNumber(dto.diamondsBought))
                // Revenue is money, so it goes through formatLira, the alias of
                // analysis.formatMoney.
                val revenue = Pair("Satış tutarı", formatLira(dto.revenue))
                PairRow(buy, revenue, listOf(Color(0xFFFFB300), Color(0xFFFF7043)), remember { FlagSetter(19, state) }, remember { FlagSetter(20, state) })
            }
            7 -> {
                // Order count and buyer count are joined by " / " in that order.
                val orders = Pair("Sipariş / alan kişi", "${formatGroupedNumber(dto.purchases)} / ${formatGroupedNumber(dto.buyers)}")
                // The refund count and the money-formatted refunded amount are joined by " · ".
                val refunds = Pair("İade", "${formatGroupedNumber(dto.refunds)} · ${formatLira(dto.refundedAmount)}")
                PairRow(orders, refunds, listOf(Color(0xFFEF5350), Color(0xFFAB47BC)), remember { FlagSetter(21, state) }, remember { FlagSetter(22, state) })
            }
            else -> {
                // This fallback row, shown for index 8 and every unmatched index, uses the last
                // two setter numbers.
                val spent = Pair("Harcanan elmas", formatGroupedNumber(dto.diamondsSpent))
                val spenders = Pair("Harcayan kişi", formatGroupedNumber(dto.spenders))
                PairRow(spent, spenders, listOf(Color(0xFF5C6BC0), Color(0xFF29B6F6)), remember { FlagSetter(23, state) }, remember { FlagSetter(24, state) })
            }
        }
    }
}

/** Seconds as hours and minutes, as the moderation screen shows a duration. */
internal fun formatDuration(seconds: Long): String = seconds.formatDuration()
