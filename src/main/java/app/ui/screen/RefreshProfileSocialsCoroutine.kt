/*
 * Fetches the signed-in profile through ApiErrors.executeRequest, stores it in the view model's
 * repository, and rewrites the shared profileState flow from it; a failed fetch only sets the
 * state's message. The draft's entered and saved social handles start equal, which is the pair
 * checkSocialHandle later compares to decide whether a handle changed.
 */
package app.ui.screen

import com.pelvalin.app.data.net.ApiErrors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * What ProfileViewModel launches when it is made: loads the signed-in profile and fills the edit
 * draft from it (birth date shown as GG.AA.YYYY, saved social handles, whether socials are on).
 */
class RefreshProfileSocialsCoroutine(
    private val viewModel: ProfileViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast relies on profileState being a MutableStateFlow at run time; otherwise it
        // throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.profileState as MutableStateFlow<EditProfileState>
        val app = viewModel.repository
        // The request is the first commit's FetchMeCall.
        val result = ApiErrors.executeRequest { FetchMeCall(viewModel)() }
        result.onSuccess { me ->
            app.setProfile(me)
            val socials = me.socials
            // Keeps the first ten characters and flips year-month-day: "1990-05-17T00:00Z" becomes
            // "17.05.1990"; a null or not three-part date gives null, so the field stays empty and
            // unlocked.
            val birth = me.birthDate?.take(10)?.split('-')?.takeIf { it.size == 3 }?.reversed()?.joinToString(".")
            state.update {
                // Fields not named here, such as message, keep their current values.
                it.copy(
                    displayName = me.displayName,
                    bio = me.bio ?: "",
                    birthDate = birth ?: "",
                    birthLocked = birth != null,
                    gender = me.gender,
                    avatarUrl = me.avatarUrl,
                    coverUrl = me.coverUrl,
                    interests = me.interests,
                    tiktok = socials?.tiktok ?: "",
                    youtube = socials?.youtube ?: "",
                    instagram = socials?.instagram ?: "",
                    facebook = socials?.facebook ?: "",
                    tiktokKayitli = socials?.tiktok ?: "",
                    youtubeKayitli = socials?.youtube ?: "",
                    instagramKayitli = socials?.instagram ?: "",
                    facebookKayitli = socials?.facebook ?: "",
                    sosyalDuzenlenebilir = me.socialsEditable,
                    sosyalAcik = app.pendingAction.value?.features?.socialLinks?.enabled ?: false,
                )
            }
        }
        result.onFailure { e -> state.update { it.copy(message = ApiErrors.userMessage(e)) } }
    }
}
