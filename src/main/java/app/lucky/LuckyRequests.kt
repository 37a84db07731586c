package app.lucky

import com.pelvalin.app.data.net.LuckyApi

/** The admin's lucky-gift requests. */
object LuckyRequests {
    /** The rooms of the lucky-gift room list. */
    suspend fun fetchLucky(api: LuckyApi) = api.fetchLuckyList()
}
