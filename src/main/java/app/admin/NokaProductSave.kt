package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaUrunGuncelleBody
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Noka product form's save (ProductDetailContent's click): the name, gender, price, rent days
 * and VIP flag the form holds sent for [product] by [ProductUpdateJob]; the form ([editing]) closes,
 * the result goes to [message] and the list ([list]) reloads.
 */
class NokaProductSave(
    private val name: MutableState<String>,
    private val gender: MutableState<String>,
    private val price: MutableState<String>,
    private val days: MutableState<String>,
    private val vip: MutableState<Boolean>,
    private val editing: MutableState<NokaUrunYonetimDto?>,
    private val message: MutableState<String?>,
    private val list: MutableState<List<NokaUrunYonetimDto>?>,
    private val app: AppState,
    private val product: NokaUrunYonetimDto,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val body = NokaUrunGuncelleBody(name.value.trim(), gender.value, price.value.trim().toLongOrNull(), parseDayCount(days.value), vip.value)
        editing.value = null
        scope.launch { ProductUpdateJob("Kaydedildi", app, product.id, body, message, scope, list) }
    }
}
