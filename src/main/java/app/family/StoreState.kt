package app.family

/**
 * items is nullable, so null and an empty list are separate states.
 */
data class StoreState(
    val items: List<com.pelvalin.app.data.net.StoreItemDto>?, val owned: List<String>, val tab: Int,
    val busy: Boolean, val message: String?, val needDiamonds: Boolean,
)
