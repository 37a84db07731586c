/*
 * Calls setLoading(false) every 30 seconds, first after one wait, until cancelled.
 */
package app.cylara.ui

import kotlinx.coroutines.delay

public suspend fun PollingRefresh(refresher: CylaRaViewModel): Unit {
    while (true) {
        delay(30000L)
        refresher.setLoading(false)
    }
}
