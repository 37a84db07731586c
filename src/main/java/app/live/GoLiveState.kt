package app.live

import com.pelvalin.app.data.net.CategoryDto

/**
 * Replaced whole through copy() in compareAndSet loops, so untouched fields carry over.
 */
data class GoLiveState(
    val kind: String,
    val title: String,
    val category: String?,
    val categories: List<CategoryDto>,
    val coverUrl: String?,
    val uploadingCover: Boolean,
    val cardColor: String?,
    val theme: String?,
    val starting: Boolean,
    val message: String?,
)

/** The chosen room theme's picture (a drawable id), the go-live card's background; null without a theme. */
val GoLiveState.background: Int? get() = theme?.let { app.room3.RoomThemes.findTheme(it).imageRes }
