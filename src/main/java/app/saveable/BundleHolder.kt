package app.saveable

import android.os.Bundle

/**
 * What DispatchTask's kind 19 saves: a registry that writes its state into the bundle it is given.
 * Nothing in the app builds that kind; only the members it calls are declared.
 */
interface BundleHolder {
    val registry: Registry

    interface Registry {
        fun save(outState: Bundle)
    }
}
