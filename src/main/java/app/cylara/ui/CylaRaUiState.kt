package app.cylara.ui

import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.CategoryDto
import com.pelvalin.app.data.net.FollowingItem
import com.pelvalin.app.data.net.LeaderboardItem
import com.pelvalin.app.data.net.RoomListItem
import com.pelvalin.app.data.net.RoomRankItemDto

/**
 * The home screen's state (CylaRaViewModel): the lucky rooms for [query] and [kind], the two
 * banner rows ("home", "home2"), the categories, the weekly gifter and host leaderboards, the
 * followed users, the followed rooms, the room ranking and the last error.
 */
data class CylaRaUiState(
    val loading: Boolean,
    val refreshing: Boolean,
    val rooms: List<RoomListItem>,
    val banners: List<BannerDto>,
    val secondaryBanners: List<BannerDto>,
    val query: String?,
    val kind: String,
    val categories: List<CategoryDto>,
    val genderLeaderboard: List<LeaderboardItem>,
    val monthlyLeaderboard: List<LeaderboardItem>,
    val following: List<FollowingItem>,
    val suggestions: List<RoomListItem>?,
    val roomRanking: List<RoomRankItemDto>?,
    val error: String?,
) {
    companion object {
        /**
         * The copy as the Java callers make it: where bit i of [mask] is set, field i + 1 keeps the
         * value of [s]; elsewhere it takes the argument.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            s: CylaRaUiState, loading: Boolean?, refreshing: Boolean?, rooms: List<*>?, banners: List<*>?,
            secondaryBanners: List<*>?, query: String?, kind: String?, categories: List<*>?,
            genderLeaderboard: List<*>?, monthlyLeaderboard: List<*>?, following: List<*>?,
            suggestions: List<*>?, roomRanking: List<*>?, error: String?, mask: Int,
        ): CylaRaUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return CylaRaUiState(
                if (keep(0)) s.loading else loading!!,
                if (keep(1)) s.refreshing else refreshing!!,
                if (keep(2)) s.rooms else rooms as List<RoomListItem>,
                if (keep(3)) s.banners else banners as List<BannerDto>,
                if (keep(4)) s.secondaryBanners else secondaryBanners as List<BannerDto>,
                if (keep(5)) s.query else query,
                if (keep(6)) s.kind else kind!!,
                if (keep(7)) s.categories else categories as List<CategoryDto>,
                if (keep(8)) s.genderLeaderboard else genderLeaderboard as List<LeaderboardItem>,
                if (keep(9)) s.monthlyLeaderboard else monthlyLeaderboard as List<LeaderboardItem>,
                if (keep(10)) s.following else following as List<FollowingItem>,
                if (keep(11)) s.suggestions else suggestions as List<RoomListItem>?,
                if (keep(12)) s.roomRanking else roomRanking as List<RoomRankItemDto>?,
                if (keep(13)) s.error else error,
            )
        }
    }
}
