/*
 * Builds the click handler for one shop product. The branch decides whether it selects the
 * product, drops the selection for its kind or rents it. Each path passes requestPurchase a
 * suspending request and a success message, together with the shared scope and the shop, error and
 * loading states.
 */
package app.avatar.render

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaMagazaDto
import com.pelvalin.app.data.net.NokaUrunDto
import kotlinx.coroutines.CoroutineScope

/**
 * The branch is fixed at construction, so an instance always performs the same action.
 */
class ProductSelectAction(
    private val product: NokaUrunDto,
    private val host: AppState,
    private val scope: CoroutineScope,
    private val state: MutableState<NokaMagazaDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val branch: Int,
) : () -> Unit {

    override fun invoke() {
        when (branch) {
            // Branch 0 sends the product's own id for its kind.
            0 -> {
                requestPurchase(
                    scope, state, host, errorState, loadingState,
                    request = { selectProductCoroutine(host, product.kind, product.id) },
                    okMessage = "Seçildi ✓",
                )
            }
            // Branch 1 sends a null id for the same kind, which selectProductCoroutine encodes as
            // JSON null.
            1 -> {
                requestPurchase(
                    scope, state, host, errorState, loadingState,
                    request = { selectProductCoroutine(host, product.kind, null) },
                    okMessage = "Bırakıldı",
                )
            }
            else -> {
                val product = product
                val host = host
                val scope = scope
                val state = state
                val error = errorState
                val busy = loadingState
                // rentCoroutine creates a new idempotency key each time this request runs.
                val delegate: suspend () -> NokaMagazaDto = { rentCoroutine(host, product) }
                // A blank name falls back to a label by kind: "evcil" gives Evcil, and any other
                // kind gives Karakter. For example, a blank evcil product with rentDays 3 yields
                // "Evcil 3 günlüğüne senin" followed by the escaped character pair.
                val message = product.name.ifBlank { if (product.kind == "evcil") "Evcil" else "Karakter" } +
                    " " + product.rentDays + " günlüğüne senin \uD83C\uDF89"
                requestPurchase(
                    scope, state, host, error, busy,
                    request = delegate,
                    okMessage = message,
                )
            }
        }
    }
}
