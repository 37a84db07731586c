package app.earn

/** What the update check found: the newest Android version, where to get it, and whether an update is offered. */
data class UpdateInfo2(
    val latestVersion: String,
    val url: String,
    val hasUpdate: Boolean,
)
