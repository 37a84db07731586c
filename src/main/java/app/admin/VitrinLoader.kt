package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.VitrinDto

class VitrinLoader(private val app: AppState, private val vitrinState: Z.d0_2<VitrinDto?>, private val errorState: Z.d0_2<String?>) {
    suspend operator fun invoke() {
        val r = ApiErrors.safe { ShowcaseLoader2(app)() }
        // Both states are set on every call: a success clears the error, and a failure clears the
        // showcase.
        vitrinState.value = r.getOrNull()
        errorState.value = r.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
