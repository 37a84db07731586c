package app.admin

/** A tile on the admin panel: a title, a value, an optional subtitle and an optional click action. */
data class PanoKutu(
    val baslik: String,
    val deger: String,
    val alt: String? = null,
    val onClick: (() -> Unit)? = null,
)
