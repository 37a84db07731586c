package app.launch

/**
 * What DispatchTask's kind 24 starts: the host hands out its launcher, which is given a
 * [LaunchCallback] back to the host. Nothing in the app builds that kind; only the members it
 * calls are declared.
 */
interface Launcher {
    fun launcher(): Target

    interface Target {
        fun launch(callback: LaunchCallback)
    }
}

/** The callback kind 24 hands to the launcher: the host it came from and its kind. */
class LaunchCallback(val host: Launcher, val kind: Int)
