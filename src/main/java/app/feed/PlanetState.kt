/*
 * Holds one immutable snapshot of the planet feed's data and flags. Every field has a default, so
 * PlanetState() starts empty, not loading and without error. Java callers build changed copies
 * through the static copy helper below.
 */
package app.feed

import com.pelvalin.app.data.net.PlanetUserDto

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
) {
    /**
     * Mask bits follow field order: 1 loading, 2 items, 4 onlineCount, 8 gender, 32 gate and so on
     * up to 2048 odadakiKadinlar; bit 16 is never tested. For example, mask 3 keeps loading and
     * items from state and takes the other ten values from the arguments. items and
     * odadakiKadinlar may be passed as null only when bit 2 or bit 2048 is set; otherwise the !!
     * throws NullPointerException.
     */
    companion object {
        /**
         * The copy the Java callers make: a set bit in [mask] keeps that field of [state], in declaration
         * order. No caller changes nearby, so it has no parameter and is always kept.
         */
        @JvmStatic
        fun copy(
            state: PlanetState, loading: Boolean, items: List<PlanetUserDto>?, onlineCount: Int, gender: String?,
            gate: String?, error: String?, selected: PlanetUserDto?, spotlight: Boolean, busy: Boolean, message: String?,
            odadakiKadinlar: List<PlanetUserDto>?, mask: Int,
        ): PlanetState = PlanetState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.items else items!!,
            if (mask and 4 != 0) state.onlineCount else onlineCount,
            if (mask and 8 != 0) state.gender else gender,
            state.nearby,
            if (mask and 32 != 0) state.gate else gate,
            if (mask and 64 != 0) state.error else error,
            if (mask and 128 != 0) state.selected else selected,
            if (mask and 256 != 0) state.spotlight else spotlight,
            if (mask and 512 != 0) state.busy else busy,
            if (mask and 1024 != 0) state.message else message,
            if (mask and 2048 != 0) state.odadakiKadinlar else odadakiKadinlar!!,
        )
    }
}
