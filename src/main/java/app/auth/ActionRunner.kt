/*
 * Runs one of several UI actions chosen by an integer kind, reading eight untyped slots and
 * casting them to the states, view models and callbacks that the launched suspend function
 * expects. Most branches launch a coroutine on the scope slot, and several of them skip launching
 * while the loading state is already true. Kind 9 validates a KYC form first and launches the
 * upload only when no error is found. The default branch sends a room chat message and then resets
 * the input.
 */
@file:Suppress("UNCHECKED_CAST")

package app.auth

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.admin.makeGoldExchangeLoadSuspend
import app.admin.makeSaveAboutSuspend
import app.admin.ShopDeleteAction as runBagCardRetry
import app.family.makePostCommentAction
import app.family.runMomentRankRemoval
import app.dealer.CountryViewModel as KycViewModel
import app.kyc.WalletHelper
import app.dealer.UploadKycPhotoSuspend as makeUploadKycPhotoSuspend
import app.room.loadRoom as loadRoomSuspend
import app.nav.AppNavigator
import app.ui.rows.claimGiftJob as makeClaimDailyCoroutine
import app.rewards.makeClaimGiftJob
import app.room3.RoomViewModel
import app.room3.sendChatMessageJob
import com.pelvalin.app.AppState as ApiClient
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.KycDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentRankItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * What each slot holds depends on kind. For example, loading is a Boolean flag in kinds 0 to 5, is
 * set to null in kinds 6 and 7, holds the comment text in kind 8, the real name in kind 9 and the
 * chat input in the default branch. A slot of the wrong type for its kind fails with
 * ClassCastException when invoked.
 */
class ActionRunner(
    val kind: Int,
    val scope: Any,
    val loading: MutableState<Any?>,
    val errorMessage: MutableState<Any?>,
    val draft: Any?,
    val payload: Any?,
    val session: Any?,
    val extra: Any?,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Skips launching while a login is in progress. loginTask sets loading to true itself,
            // so this branch does not set it.
            0 -> if (!(loading.value as Boolean)) {
                (scope as CoroutineScope).launch {
                    loginTask(
                        loading as MutableState<Boolean>,
                        errorMessage as MutableState<String?>,
                        draft as MutableState<String>,
                        payload as MutableState<String>,
                        extra as Context,
                        session as MutableState<SessionInfo?>,
                    )
                }
            }
            1 -> {
                // Sets loading before launch with no re-entry check, so each invocation starts
                // another room load.
                loading.value = true
                (scope as CoroutineScope).launch {
                    loadRoomSuspend(
                        session as RoomViewModel,
                        extra as () -> Unit,
                        errorMessage as MutableState<String>,
                        loading as MutableState<Boolean>,
                        draft as MutableState<String>,
                        payload as MutableState<String>,
                    )
                }
            }
            // Checks loading and sets it before launch, so a repeated invocation during the claim
            // does nothing.
            2 -> if (!(loading.value as Boolean)) {
                loading.value = true
                (scope as CoroutineScope).launch {
                    makeClaimDailyCoroutine(
                        draft as ApiClient,
                        payload as MutableIntState,
                        session as MutableIntState,
                        extra as MutableLongState,
                        loading as MutableState<Boolean>,
                        errorMessage as MutableState<String?>,
                    )
                }
            }
            3 -> {
                loading.value = true
                (scope as CoroutineScope).launch {
                    makeClaimGiftJob(
                        session as ApiClient,
                        extra as () -> Unit,
                        errorMessage,
                        draft as MutableState<*>,
                        payload as MutableState<*>,
                        loading as MutableState<Boolean>,
                    )
                }
            }
            4 -> if (!(loading.value as Boolean)) {
                loading.value = true
                // Clears any earlier error, so only the outcome of this save is shown.
                errorMessage.value = null
                (scope as CoroutineScope).launch {
                    makeSaveAboutSuspend(
                        session as ApiClient,
                        extra as SnapshotStateMap<String, String>,
                        draft as MutableState<*>,
                        payload as MutableState<*>,
                        errorMessage as MutableState<String?>,
                        loading as MutableState<Boolean>,
                    )
                }
            }
            // A null package id does nothing; otherwise the load runs only if none is already in
            // progress.
            5 -> {
                (payload as Int?)?.let { packageId ->
                    if (!(loading.value as Boolean)) {
                        loading.value = true
                        (scope as CoroutineScope).launch {
                            makeGoldExchangeLoadSuspend(
                                session as ApiClient,
                                packageId,
                                errorMessage,
                                extra as (Any?) -> Unit,
                                draft as MutableState<*>,
                                loading as MutableState<Boolean>,
                            )
                        }
                    }
                }
            }
            6 -> {
                // Here loading is set to null rather than used as a flag, and the launching scope
                // is also passed to runBagCardRetry as an argument.
                loading.value = null
                val outerScope = scope as CoroutineScope
                outerScope.launch {
                    runBagCardRetry(
                        session as ApiClient,
                        extra as CerceveYonetimDto,
                        errorMessage as MutableState<String?>,
                        outerScope,
                        draft as MutableState<Any?>,
                        payload as MutableState<Any?>,
                    )
                }
            }
            7 -> {
                // Loading is set to null before the removal coroutine starts.
                loading.value = null
                (scope as CoroutineScope).launch {
                    runMomentRankRemoval(
                        payload as MomentRankItem,
                        session as ApiClient,
                        errorMessage as MutableState<String>,
                        draft as MutableState<String?>,
                        extra as MutableIntState,
                    )
                }
            }
            8 -> {
                // In this kind loading holds the comment input. It is trimmed and captured before
                // launch, so the posted text does not follow later edits to the field.
                val text = (loading.value as String).trim()
                // errorMessage holds a Boolean in this kind and is set to true, while draft is set
                // to null.
                errorMessage.value = true
                (draft as MutableState<Any?>).value = null
                (scope as CoroutineScope).launch {
                    makePostCommentAction(
                        session as ApiClient,
                        extra as MomentDto,
                        text,
                        payload as MutableState<*>,
                        loading as MutableState<String>,
                        draft as MutableState<String?>,
                        errorMessage as MutableState<Boolean>,
                    )
                }
            }
            9 -> {
                // In this kind the slots hold form values: loading the real name, errorMessage the
                // phone, draft the IBAN, payload the identity number, session the reference image,
                // and scope the view model.
                val realName = loading.value as String
                val phone = errorMessage.value as String
                val iban = (draft as MutableState<String>).value
                val tc = (payload as MutableState<String>).value
                val refImageUri = (session as MutableState<Uri?>).value
                val navigator = extra as AppNavigator
                val dismissSuccess = navigator::back
                val vm = scope as KycViewModel
                val existing: KycDto? = vm.nameState.value
                // When the phone is locked (phoneLocked), phone checks are skipped and no phone is sent.
                val kycRejected = existing?.phoneLocked == true
                val phoneDigits = phone.filter { it.isDigit() || it == '+' }
                // The prefixes are removed one after another. For example, "+90 532 123 45 67"
                // becomes "+905321234567" and then "5321234567", while "0532 123 45 67" loses only
                // its leading 0.
                val local10 = phoneDigits.removePrefix("+90").removePrefix("90").removePrefix("0")
                // Spaces are removed and letters uppercased, so the IBAN is checked and sent in a
                // single form. An empty IBAN leaves needsTc false, and so does an IBAN already
                // locked on the existing record.
                val ibanCanon = iban.replace(" ", "").uppercase()
                val needsTc = ibanCanon.isNotEmpty() && existing?.ibanLocked != true
                // The checks run in order and the first failing one sets the single error shown;
                // null means the form passed.
                vm.errorState.value = when {
                    // The name needs at least two non-blank words, so a single word fails.
                    realName.trim().split(" ").filter { it.isNotBlank() }.size < 2 -> "Adını ve soyadını kimlikteki gibi yaz"
                    // For Turkey the stripped local number must be 5 followed by nine digits;
                    // elsewhere the digits, with an optional leading +, must number 7 to 15.
                    !kycRejected && vm.isTurkey() && !Regex("^5[0-9]{9}$").matches(local10) ->
                        "Telefon numarası 5XX XXX XX XX biçiminde olmalı"
                    !kycRejected && !vm.isTurkey() && !Regex("^\\+?[0-9]{7,15}$").matches(phoneDigits) ->
                        "Telefon numarası 7-15 haneli olmalı"
                    // The IBAN is validated only when needsTc is true.
                    needsTc && !WalletHelper.isValidIban(ibanCanon) -> "IBAN geçersiz (TR ile 26 karakter)"
                    // The identity number is checked only when none is masked on file and one was
                    // typed. It must have 11 digits with a non-zero first digit and pass both
                    // check digits.
                    existing?.tcMasked == null && tc.isNotEmpty() &&
                        (!Regex("^[1-9][0-9]{10}$").matches(tc) || tc.map { it - '0' }.let { digits ->
                            // TC kimlik numarası sağlama haneleri
                            val oddSum = digits[0] + digits[2] + digits[4] + digits[6] + digits[8]
                            // Worked example for 10000000146: oddSum is 1+0+0+0+1 = 2 and evenSum
                            // is 0, so (2*7-0)%10 = 4 matches the tenth digit. The first ten
                            // digits sum to 6, which matches the last digit.
                            val evenSum = digits[1] + digits[3] + digits[5] + digits[7]
                            ((oddSum * 7 - evenSum) % 10 + 10) % 10 != digits[9] ||
                                digits.take(10).sum() % 10 != digits[10]
                        }) -> "TC kimlik numarası geçersiz"
                    // A missing identity number is an error only when documents are required and
                    // none is on file.
                    existing != null && existing.idDocsRequired && existing.tcMasked == null && tc.isEmpty() ->
                        "TC kimlik numaranı yaz"
                    // A photo is required only when documents are required, none is on file and no
                    // image was chosen.
                    existing != null && existing.idDocsRequired && !existing.idPhoto && refImageUri == null ->
                        "Kimlik fotoğrafını ekle"
                    else -> null
                }
                if (vm.errorState.value == null) {
                    vm.loadingState.value = true
                    // No phone is sent when the phone is locked. Otherwise Turkey sends the ten
                    // local digits, for example "5321234567", and other countries send the
                    // filtered digits.
                    val phoneStored = if (kycRejected) null else (if (vm.isTurkey()) local10 else phoneDigits)
                    // Launched on the view model's own scope, with navigator.back passed as the
                    // success callback.
                    vm.viewModelScope.launch {
                        makeUploadKycPhotoSuspend(
                            refImageUri,
                            vm,
                            realName,
                            phoneStored,
                            needsTc,
                            ibanCanon,
                            tc,
                            existing,
                            dismissSuccess,
                        )
                    }
                }
            }
            else -> {
                // In the default branch scope is the room view model, loading holds the chat input
                // text and errorMessage holds a RoomUiState.
                val vm = scope as RoomViewModel
                val typedText = (loading.value as String).trim()
                if (typedText.isNotEmpty()) {
                    // In invisible mode a notice is shown instead of sending, and the typed text
                    // is kept.
                    if (vm.uiState.value.isInvisible) {
                        vm.uiState.update { state -> state.copy(message = "Görünmez moddasın. Yazmak ve mikrofona çıkmak için Ben › Görünür ol") }
                    } else {
                        vm.viewModelScope.launch { vm.sendChatMessageJob(typedText) }
                    }
                }
                // Invisibility here is read from the RoomUiState in errorMessage, not from vm. The
                // input is cleared only when not invisible, even if it was blank.
                if (!(errorMessage.value as app.room3.RoomUiState).isInvisible) loading.value = ""
                if (!(errorMessage.value as app.room3.RoomUiState).isInvisible) {
                    // Records the moment in uptime milliseconds in extra, hides the keyboard if
                    // one was given, clears focus and sets the draft flag to false.
                    val nowT = SystemClock.uptimeMillis()
                    (extra as MutableLongState).longValue = nowT
                    (payload as SoftwareKeyboardController?)?.hide()
                    (session as FocusManager).clearFocus(force = true)
                    (draft as MutableState<Boolean>).value = false
                }
            }
        }
    }
}
