package app.family

import com.pelvalin.app.data.net.StoreItemDto
import util.Keys

/** Satın alma onayı için istenen ürün; her istek kendi anahtarını alır. */
data class PurchaseRequest @JvmOverloads constructor(val item: StoreItemDto, val currency: String, val key: String = Keys.newKey(), val giftTo: Long? = null)
