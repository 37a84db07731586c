package app.family

/** Sıralama listesindeki bir satır. */
data class YrSatir(val rank: Int, val ad: String, val avatar: String?, val odul: String, val userId: Long?)
