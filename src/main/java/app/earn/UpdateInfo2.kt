package app.earn

/** What the update check found: the first commit's [GuncellemeBilgisi] (whether an update is offered, the newest Android version, where to get it), under the name its callers use. */
typealias UpdateInfo2 = GuncellemeBilgisi
