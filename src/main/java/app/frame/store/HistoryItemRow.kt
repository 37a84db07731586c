package app.frame.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.formatDateTime
import app.feature.formatGroupedNumber
import androidx.compose.runtime.Composable
import app.login.invokeComposable
import app.nav.AppNavigator
import com.pelvalin.app.AppState
import androidx.compose.foundation.clickable
import com.pelvalin.app.data.net.HistoryItem
import com.pelvalin.app.data.net.WithdrawalConfigDto

/** The wallet history's rows. */
object HistoryItemRow {
    /** Route "recharge" under the name the search's ScreenContentLambda (kind 4) restarts it by. */
    @JvmStatic
    @Composable
    fun StoreScreen(state: AppState, nav: AppNavigator) = app.antifraud.setServerSideValidationSettings(state, nav)

    /** Route "wallet", its balance and history, under the name ScreenContentLambda (kind 5) restarts it by. */
    @JvmStatic
    @Composable
    fun StoreHistoryScreen(state: AppState, nav: AppNavigator) = app.antifraud.getAntiFraudFilterConfiguration(state, nav)

    /** One wallet entry: its type and time, and the signed amount with the balance after it. */
    @JvmStatic
    fun HistoryItemCard(item: HistoryItem, composer: Composer, changed: Int) = invokeComposable(composer) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(item.entryType, fontWeight = FontWeight.SemiBold)
                Text(formatDateTime(item.createdAt))
            }
            Column(horizontalAlignment = Alignment.End) {
                Text((if (item.amount > 0) "+" else "") + formatGroupedNumber(item.amount) + " " + item.currency)
                item.balanceAfter?.let { Text(formatGroupedNumber(it)) }
            }
        }
    }

    /**
     * The earnings screen's withdraw row: the gold balance, what the withdraw config lets out now, and
     * the KYC status when it is not approved yet; a tap opens the withdraw screen.
     */
    @JvmStatic
    fun withdrawRow(balance: Long?, config: WithdrawalConfigDto?, kycStatus: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Para çek", fontWeight = FontWeight.SemiBold)
                    if (config != null && config.goldAvailable >= 0) Text("Çekilebilir: " + formatGroupedNumber(config.goldAvailable))
                    if (kycStatus != "approved") Text("Kimlik doğrulama: $kycStatus")
                }
                balance?.let { Text(formatGroupedNumber(it)) }
            }
        }

    /**
     * A wallet figure's row: its [icon] in [tint] (a packed Color), its [label] and [value] (a dash while unknown);
     * ComposeInvoker is its restart lambda.
     */
    @JvmStatic
    fun renderRow(value: Long?, label: String, icon: ImageVector, tint: Long, modifier: Modifier, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, tint = Color(tint.toULong()))
                Spacer(Modifier.width(8.dp))
                Text(label, Modifier.weight(1f))
                Text(value?.let { formatGroupedNumber(it) } ?: "—", fontWeight = FontWeight.SemiBold)
            }
        }

    /** The earnings screen's gold exchange row: the balance and the exchange rate; a tap opens the exchange sheet. */
    @JvmStatic
    fun goldExchangeRow(balance: Long?, rate: String, onClick: Function0<*>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Row(Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text("Altın dönüştür", fontWeight = FontWeight.SemiBold)
                    Text("Oran: $rate")
                }
                balance?.let { Text(formatGroupedNumber(it)) }
            }
        }
}
