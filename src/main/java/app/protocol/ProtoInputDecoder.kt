package app.protocol

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelvalin.app.data.net.SocialLinksFeatureDto
import com.pelvalin.app.data.net.AdminSocialHandlesDto
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.FollowingItem
import com.pelvalin.app.data.net.RoomRankItemDto
import com.pelvalin.app.data.net.LuckyApi
import com.pelvalin.app.data.net.RoomLeaderboardResponse
import com.pelvalin.app.data.net.RoomsResponse
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.FamilyChatPageDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The calls the screens make through one name: LuckyApi requests with the arguments they leave
 * out filled in, the list serializer, and the user-facing text of a failure.
 */
object ProtoInputDecoder {
    /** The admin user sheet's social links ([app.admin.renderSocialHandles]) under the name its restart lambda (SocialHandlesSaver) calls. */
    @JvmStatic
    @Composable
    fun SocialHandlesSection(handles: AdminSocialHandlesDto?, editable: Boolean, busy: Boolean, onClear: (String) -> Unit) =
        app.admin.renderSocialHandles(handles, editable, busy, onClear)

    /**
     * The social links feature's settings ([links]): on or off, the minimum age and the daily share limit; each change
     * hands [onChange] a copy while [enabled] (app.room.ComposeActionDispatcher kind 4 restarts it).
     */
    @JvmStatic
    @Composable
    fun SocialLinksSection(links: SocialLinksFeatureDto, enabled: Boolean, onChange: (SocialLinksFeatureDto) -> Unit) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Sosyal hesaplar", Modifier.weight(1f))
                Switch(links.enabled, { onChange(links.copy(enabled = it)) }, enabled = enabled)
            }
            OutlinedTextField(links.minAge.toString(), { v -> v.toIntOrNull()?.let { onChange(links.copy(minAge = it)) } }, enabled = enabled, label = { Text("En küçük yaş") })
            OutlinedTextField(links.shareDailyLimit.toString(), { v -> v.toIntOrNull()?.let { onChange(links.copy(shareDailyLimit = it)) } }, enabled = enabled, label = { Text("Günlük paylaşım sınırı") })
        }
    }

    /** The room list; a null category or kind is left out of the query. */
    @JvmStatic
    suspend fun fetchRooms(api: LuckyApi, category: String?, limit: Int, kind: String?): RoomsResponse =
        api.rooms(category, limit, kind)

    /** A room's leaderboard for the server's default period, 50 entries, as RoomViewModel loads it. */
    @JvmStatic
    suspend fun fetchRoomLeaderboard(api: LuckyApi, roomId: Long): RoomLeaderboardResponse =
        api.roomLeaderboard(roomId, null, 50)

    /** The room ranking for the server's default period, best first. */
    @JvmStatic
    suspend fun fetchRoomRanking(api: LuckyApi): List<RoomRankItemDto> = api.roomRanking().items

    /** The users I follow, live or not (100, as the profile loads them). */
    @JvmStatic
    suspend fun fetchFollowing(api: LuckyApi): List<FollowingItem> = api.following(false, 100).items

    /** The app's config for this platform and version, as the splash asks for it. */
    @JvmStatic
    suspend fun fetchAppConfig(api: LuckyApi): AppConfigDto = api.appConfig("android", "1.4.70")

    /** The family chat's newest page, as the family chat loads it first (ChatSyncCoroutine). */
    @JvmStatic
    suspend fun fetch(api: LuckyApi): FamilyChatPageDto = api.familyChat(null, null)

    @JvmStatic
    fun <T> listSerializer(element: KSerializer<T>): KSerializer<List<T>> = ListSerializer(element)

    @JvmStatic
    fun toUserMessage(error: Throwable): String = ApiErrors.errorMessage(error)
}
