/*
 * Holds the sign-up screen's Compose state and starts the request for a sign-up code. submit
 * checks the identifier against the auth options in container.pendingAction, sets loading and
 * clears the error, then launches RequestSignupCodeFlow in viewModelScope. startResendTimer counts
 * stepIndex down once a second in a single job that is replaced on each call.
 */
package app.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.AuthOptionsDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kayıt ekranının durumu: giriş alanları, yükleniyor/hata bayrakları ve
 * doğrulama kodu için yeniden gönderme sayacı.
 */
class RegisterViewModel(val container: AppState) : ViewModel() {

    var identifierInput   by mutableStateOf("")
    var otpCode           by mutableStateOf("")
    var passwordInput     by mutableStateOf("")
    var passwordConfirmInput by mutableStateOf("")
    var nameInput         by mutableStateOf("")
    /** DD.MM.YYYY, checked by app.admin.ActionDispatcher kind 14 (the sign-up with the birth date). */
    val birthDate = mutableStateOf("")
    var loading           by mutableStateOf(false)
    var errorMessage      by mutableStateOf<String?>(null)
    /**
     * Seconds left in the resend countdown, written by startResendTimer.
     */
    val stepIndex = mutableIntStateOf(0)
    val attemptCounter = mutableIntStateOf(1)

    val termsAccepted  = mutableStateOf<Identifier?>(null)
    val submitEnabledState = mutableStateOf(true)
    val selectedOption = mutableStateOf<String?>(null)

    private var job: Job? = null

    fun submitEnabled(): Boolean = submitEnabledState.value

    // Önceki sayacı iptal eder ve n saniyeden geri saymaya başlar.
    fun startResendTimer(n: Int) {
        // Cancelling first keeps a single countdown; two loops running together would subtract two
        // each second.
        job?.cancel()
        stepIndex.intValue = n
        job = viewModelScope.launch {
            // With n = 3 the value reaches 0 after three one-second steps; with n <= 0 the loop
            // never runs and the value stays n.
            while (stepIndex.intValue > 0) {
                delay(1000)
                stepIndex.intValue -= 1
            }
        }
    }

    /**
     * Girilen e-posta/telefonu doğrular, kayıt seçeneklerine göre kontrol eder
     * ve kayıt kodu isteğini başlatır.
     */
    fun submit() {
        // Input that cannot be parsed stops here with an error, and no request is sent.
        val ident = parseIdentifier(identifierInput)
            ?: run {
                errorMessage = "Geçerli bir e-posta ya da telefon numarası gir."
                return
            }
        val auth: AppConfigDto? =
            container.pendingAction.value
        val policy: AuthOptionsDto? = auth?.auth
        // Phone is refused only when options are loaded and phone signup is off; with no options,
        // both kinds pass.
        if (ident.phone != null && policy != null && !policy.phoneSignup) {
            errorMessage = "Şimdilik yalnız e-posta ile kayıt olunabiliyor."
            return
        }
        // Email is refused only when email signup is off and phone signup is on.
        if (ident.email != null && policy != null && !policy.emailSignup && policy.phoneSignup) {
            errorMessage = "Şimdilik yalnız telefon numarası ile kayıt olunabiliyor."
            return
        }
        loading = true
        errorMessage = null
        viewModelScope.launch {
            RequestSignupCodeFlow(this@RegisterViewModel, ident)(this)
        }
    }
}
