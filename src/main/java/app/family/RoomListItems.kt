package app.family

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.nav.AppNavigator
import app.okey.InfoBanner
import app.okey.TableCard
import com.pelvalin.app.data.net.OkeySalonTable

/**
 * The okey salon's list, the content of app.okey's PullToRefreshContent: the load's error ([tokenState]) over the
 * tables ([items]); a table opens its room through [navigator], and in jeton mode ([enabled]) a table whose stake is
 * above the balance ([roomId], null when unknown) is marked. With no table, a tap on the empty line sets [state] (the
 * salon's create dialog).
 */
class RoomListItems(
    private val state: MutableState<Boolean>,
    private val tokenState: MutableState<Any?>,
    private val roomId: Long?,
    private val items: List<Any?>,
    private val navigator: AppNavigator,
    private val enabled: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        (tokenState.value as String?)?.let { message -> scope.item { InfoBanner(message) } }
        if (items.isEmpty()) {
            scope.item {
                Text("Açık masa yok · ➕ Masa aç", Modifier.clickable { state.value = true }, color = Color.White, style = MaterialTheme.typography.bodyMedium)
            }
        }
        scope.items(items) { item ->
            val table = item as OkeySalonTable
            TableCard(table, enabled && roomId != null && roomId < table.stake) { navigator.openRoom(table.roomId) }
        }
    }
}
