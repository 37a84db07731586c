/*
 * Builds one UpdateMeBody from the constructor's values and the draft, sends it with the
 * repository's api through ApiErrors.executeRequest, and then updates the view model's shared
 * profileState flow. The returned profile is stored in the repository before the state changes,
 * and onSaved runs last, only after a success.
 */
package app.ui.screen

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.UpdateMeBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Saves the validated profile draft (name, bio, ISO birth date, interests, gender and the new
 * social handles), clears the saving flag and runs [onSaved]; a failure shows the error message
 * and keeps the draft. With [hasLinks] the saved handles are taken from the answer.
 */
class SaveSocialLinksCoroutine(
    private val viewModel: ProfileViewModel,
    private val onSaved: () -> Unit,
    private val hasLinks: Boolean,
    private val name: String,
    private val draft: EditProfileState,
    private val birthDate: String?,
    private val tiktok: String?,
    private val youtube: String?,
    private val instagram: String?,
    private val facebook: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = viewModel.profileState as MutableStateFlow<EditProfileState>
        val app = viewModel.repository
        // Only bio is trimmed here; name, birthDate and the handles go in as given, null included.
        val body = UpdateMeBody(
            displayName = name,
            bio = draft.bio.trim(),
            birthDate = birthDate,
            interests = draft.interests,
            gender = draft.gender,
            tiktokUsername = tiktok,
            youtubeHandle = youtube,
            instagramUsername = instagram,
            facebookUsername = facebook,
        )
        val result = ApiErrors.executeRequest { app.api.updateMe(body) }
        result.onSuccess { me ->
            app.setProfile(me)
            val socials = me.socials
            state.update {
                // Without hasLinks the saved handles stay; with it each takes the server's value,
                // or keeps the old one when socials or that platform is null: saved "a" and
                // returned "b" gives "b", returned null keeps "a".
                if (!hasLinks) it.copy(saving = false, message = null, displayName = me.displayName)
                else it.copy(
                    saving = false,
                    message = null,
                    displayName = me.displayName,
                    tiktokKayitli = socials?.tiktok ?: it.tiktokKayitli,
                    youtubeKayitli = socials?.youtube ?: it.youtubeKayitli,
                    instagramKayitli = socials?.instagram ?: it.instagramKayitli,
                    facebookKayitli = socials?.facebook ?: it.facebookKayitli,
                )
            }
            // Runs after the state update, so saving is already false when onSaved reacts.
            onSaved()
        }
        result.onFailure { e -> state.update { it.copy(saving = false, message = ApiErrors.userMessage(e)) } }
    }
}
