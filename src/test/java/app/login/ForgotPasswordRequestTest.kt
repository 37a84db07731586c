/*
 * Checks the forgot-password send action on a RoomViewModel built on a fresh AppState: input that
 * is neither an e-mail nor a phone number is refused locally.
 */
package app.login

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvalin.app.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The forgot-password form's send button (AuthScreenContent → RoomViewModel.request): what it does with its input. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordRequestTest {
    /**
     * The view model gets a new AppState on Robolectric's Application context, with no server set
     * up.
     */
    private val vm = RoomViewModel(AppState(ApplicationProvider.getApplicationContext<Application>()))

    @Test
    fun inputThatIsNeitherMailNorPhoneIsRefusedWithoutARequest() {
        vm.title.value = "ada"
        vm.request()
        // The refusal sets the error text, and the other fields are checked in the state this
        // refused input leaves them.
        assertEquals("Geçerli bir e-posta ya da telefon numarası gir.", vm.error.value)
        assertFalse(vm.visible.value)
        assertEquals(1, vm.events.intValue)
        assertNull(vm.selectedItem.value)
    }
}
