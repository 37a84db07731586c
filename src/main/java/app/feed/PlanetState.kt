package app.feed

import com.pelvalin.app.data.net.PlanetUserDto

/**
 * Immutable UI state, updated through copy(). The defaults describe the state before the first
 * load.
 */
data class PlanetState(
    val loading: Boolean = false,
    val items: List<PlanetUserDto> = emptyList(),
    val onlineCount: Int = 0,
    val gender: String? = null,
    val nearby: Boolean = false,
    val gate: String? = null,
    val error: String? = null,
    val selected: PlanetUserDto? = null,
    val spotlight: Boolean = false,
    val busy: Boolean = false,
    val message: String? = null,
    val odadakiKadinlar: List<PlanetUserDto> = emptyList(),
)
