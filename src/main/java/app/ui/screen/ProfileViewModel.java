/*
 * Holds the edit-profile form as an EditProfileState in a MutableStateFlow, exposed read-only as
 * profile. Construction seeds an empty form and launches RefreshProfileSocialsCoroutine.
 * submitProfile checks the trimmed name, then the birth date, then four social handles, and at the
 * first failing stage writes a message into the state and stops. Only a fully valid form is marked
 * as saving and handed to SaveSocialLinksCoroutine with the caller's callback. Each write uses a
 * compareAndSet retry loop, so concurrent updates are not lost.
 */
package app.ui.screen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.collections.EmptyList;

import com.pelvalin.app.AppState;

import kotlin.Pair;
import kotlin.Result;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;

import java.time.LocalDate;
import java.util.List;

import kotlin.text.StringsKt;

public final class ProfileViewModel extends ViewModel {

    public final AppState repository;
    public final MutableStateFlow profileState;
    public final StateFlow profile;

    /**
     * Validates a snapshot read once at the start. Each write re-reads the latest value and
     * replaces only its own fields, so edits made in between survive even though they were not
     * validated. onSaved reaches nothing unless every check passes.
     */
    public final void submitProfile(Function0 onSaved) {
        Object parsedDate;
        String isoBirthDate;
        Object value;
        MutableStateFlow stateFlow = this.profileState;
        EditProfileState editProfileState = (EditProfileState) stateFlow.getValue();
        // The name is trimmed before measuring, so "  Al  " counts as 2 characters and passes,
        // while " A " counts as 1 and fails. The trimmed text is what gets saved, while the state
        // keeps the untrimmed text.
        String trimmedName = StringsKt.trim((CharSequence) editProfileState.getDisplayName()).toString();
        int length = trimmedName.length();
        // Accepts 2 to 25 characters inclusive. Anything else falls to the name message at the
        // end.
        if (2 <= length && length < 26) {
            // A locked or blank birth date is not parsed and is sent on as null.
            if (!editProfileState.getBirthLocked() && !StringsKt.isBlank(editProfileState.getBirthDate())) {
                String rawDate = editProfileState.getBirthDate();
                try {
                    // Splits on dot, slash or dash and reads the parts as day, month, year. For
                    // example, "05.03.1990" and "5/3/1990" both become LocalDate.of(1990, 3, 5),
                    // whose toString is "1990-03-05". Input "1990-03-05" reads as year 5, day 1990
                    // and throws, as do fewer than three parts, non-digits or 31.02.2000. Parts
                    // after the third are ignored.
                    List parts = StringsKt.split(rawDate, new char[]{'.', '/', '-'}, false, 0);
                    parsedDate = LocalDate.of(Integer.parseInt((String) parts.get(2)), Integer.parseInt((String) parts.get(1)), Integer.parseInt((String) parts.get(0))).toString();
                } catch (Throwable error) {
                    // Any throwable, including index and number format errors, is stored as a
                    // Result failure so the check below can tell it from the ISO string.
                    parsedDate = ResultKt.createFailure(error);
                }
                Throwable dateError = parsedDate instanceof Result.Failure ? ((Result.Failure) parsedDate).exception : null;
                if (dateError != null) {
                    // Sets only the message field, to the fixed date-format text, and leaves
                    // saving untouched.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, ((EditProfileState) value).copy(((EditProfileState) value).getDisplayName(), ((EditProfileState) value).getBio(), ((EditProfileState) value).getBirthDate(), ((EditProfileState) value).getBirthLocked(), ((EditProfileState) value).getGender(), ((EditProfileState) value).getAvatarUrl(), ((EditProfileState) value).getCoverUrl(), ((EditProfileState) value).getInterests(), ((EditProfileState) value).getUploading(), ((EditProfileState) value).getSaving(), "Doğum tarihini GG.AA.YYYY biçiminde gir", ((EditProfileState) value).getTiktok(), ((EditProfileState) value).getYoutube(), ((EditProfileState) value).getTiktokKayitli(), ((EditProfileState) value).getYoutubeKayitli(), ((EditProfileState) value).getTiktokHata(), ((EditProfileState) value).getYoutubeHata(), ((EditProfileState) value).getInstagram(), ((EditProfileState) value).getFacebook(), ((EditProfileState) value).getInstagramKayitli(), ((EditProfileState) value).getFacebookKayitli(), ((EditProfileState) value).getInstagramHata(), ((EditProfileState) value).getFacebookHata(), ((EditProfileState) value).getSosyalDuzenlenebilir(), ((EditProfileState) value).getSosyalAcik())));
                    return;
                }
                isoBirthDate = (String) parsedDate;
            } else {
                isoBirthDate = null;
            }
            // Handles are checked only when getSosyalAcik is true and socialLockReason returns
            // null. Otherwise every handle and error is null, so this stage passes with hasLinks
            // false.
            boolean socialEnabled = editProfileState.getSosyalAcik() && ProfileSocialChecks.socialLockReason(editProfileState) == null;
            // Each pair is read as the handle in first and an error message in second. A null
            // error lets that network pass.
            Pair tiktokResult = socialEnabled ? ProfileSocialChecks.checkSocialHandle("tiktok", editProfileState.getTiktok(), editProfileState.getTiktokKayitli()) : new Pair(null, null);
            String tiktokHandle = (String) tiktokResult.getFirst();
            String tiktokError = (String) tiktokResult.getSecond();
            Pair youtubeResult = socialEnabled ? ProfileSocialChecks.checkSocialHandle("youtube", editProfileState.getYoutube(), editProfileState.getYoutubeKayitli()) : new Pair(null, null);
            String youtubeHandle = (String) youtubeResult.getFirst();
            String youtubeError = (String) youtubeResult.getSecond();
            Pair instagramResult = socialEnabled ? ProfileSocialChecks.checkSocialHandle("instagram", editProfileState.getInstagram(), editProfileState.getInstagramKayitli()) : new Pair(null, null);
            String instagramHandle = (String) instagramResult.getFirst();
            String instagramError = (String) instagramResult.getSecond();
            Pair facebookResult = socialEnabled ? ProfileSocialChecks.checkSocialHandle("facebook", editProfileState.getFacebook(), editProfileState.getFacebookKayitli()) : new Pair(null, null);
            String facebookHandle = (String) facebookResult.getFirst();
            String facebookError = (String) facebookResult.getSecond();
            if (tiktokError == null && youtubeError == null && instagramError == null && facebookError == null) {
                // True when any of the four handles is non-null.
                boolean hasLinks = (tiktokHandle == null && youtubeHandle == null && instagramHandle == null && facebookHandle == null) ? false : true;
                // Sets saving, the tenth copy argument, to true before launching, and keeps every
                // other field, including any earlier message.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, ((EditProfileState) value).copy(((EditProfileState) value).getDisplayName(), ((EditProfileState) value).getBio(), ((EditProfileState) value).getBirthDate(), ((EditProfileState) value).getBirthLocked(), ((EditProfileState) value).getGender(), ((EditProfileState) value).getAvatarUrl(), ((EditProfileState) value).getCoverUrl(), ((EditProfileState) value).getInterests(), ((EditProfileState) value).getUploading(), true, ((EditProfileState) value).getMessage(), ((EditProfileState) value).getTiktok(), ((EditProfileState) value).getYoutube(), ((EditProfileState) value).getTiktokKayitli(), ((EditProfileState) value).getYoutubeKayitli(), ((EditProfileState) value).getTiktokHata(), ((EditProfileState) value).getYoutubeHata(), ((EditProfileState) value).getInstagram(), ((EditProfileState) value).getFacebook(), ((EditProfileState) value).getInstagramKayitli(), ((EditProfileState) value).getFacebookKayitli(), ((EditProfileState) value).getInstagramHata(), ((EditProfileState) value).getFacebookHata(), ((EditProfileState) value).getSosyalDuzenlenebilir(), ((EditProfileState) value).getSosyalAcik())));
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSocialLinksCoroutine(this, onSaved, hasLinks, trimmedName, editProfileState, isoBirthDate, tiktokHandle, youtubeHandle, instagramHandle, facebookHandle, null));
                return;
            }
            // Shows the first error in tiktok, youtube, instagram, facebook order as the message.
            // It writes all four errors into their per-network fields, so a network that now
            // passes has its old error cleared to null.
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, ((EditProfileState) value).copy(((EditProfileState) value).getDisplayName(), ((EditProfileState) value).getBio(), ((EditProfileState) value).getBirthDate(), ((EditProfileState) value).getBirthLocked(), ((EditProfileState) value).getGender(), ((EditProfileState) value).getAvatarUrl(), ((EditProfileState) value).getCoverUrl(), ((EditProfileState) value).getInterests(), ((EditProfileState) value).getUploading(), ((EditProfileState) value).getSaving(), tiktokError != null ? tiktokError : youtubeError != null ? youtubeError : instagramError != null ? instagramError : facebookError, ((EditProfileState) value).getTiktok(), ((EditProfileState) value).getYoutube(), ((EditProfileState) value).getTiktokKayitli(), ((EditProfileState) value).getYoutubeKayitli(), tiktokError, youtubeError, ((EditProfileState) value).getInstagram(), ((EditProfileState) value).getFacebook(), ((EditProfileState) value).getInstagramKayitli(), ((EditProfileState) value).getFacebookKayitli(), instagramError, facebookError, ((EditProfileState) value).getSosyalDuzenlenebilir(), ((EditProfileState) value).getSosyalAcik())));
            return;
        }
        // For a name outside 2 to 25 characters, only the message changes, to the fixed length
        // text.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, ((EditProfileState) value).copy(((EditProfileState) value).getDisplayName(), ((EditProfileState) value).getBio(), ((EditProfileState) value).getBirthDate(), ((EditProfileState) value).getBirthLocked(), ((EditProfileState) value).getGender(), ((EditProfileState) value).getAvatarUrl(), ((EditProfileState) value).getCoverUrl(), ((EditProfileState) value).getInterests(), ((EditProfileState) value).getUploading(), ((EditProfileState) value).getSaving(), "Adın 2-25 karakter olmalı", ((EditProfileState) value).getTiktok(), ((EditProfileState) value).getYoutube(), ((EditProfileState) value).getTiktokKayitli(), ((EditProfileState) value).getYoutubeKayitli(), ((EditProfileState) value).getTiktokHata(), ((EditProfileState) value).getYoutubeHata(), ((EditProfileState) value).getInstagram(), ((EditProfileState) value).getFacebook(), ((EditProfileState) value).getInstagramKayitli(), ((EditProfileState) value).getFacebookKayitli(), ((EditProfileState) value).getInstagramHata(), ((EditProfileState) value).getFacebookHata(), ((EditProfileState) value).getSosyalDuzenlenebilir(), ((EditProfileState) value).getSosyalAcik())));
    }

    public ProfileViewModel(AppState appState) {
        this.repository = appState;
        // Starts from an empty form: blank strings, gender "unknown", null URLs, an empty list and
        // every flag false. Because getSosyalAcik starts false, a submit before the state changes
        // skips the social checks.
        this.profileState = StateFlowKt.MutableStateFlow(new EditProfileState("", "", "", false, "unknown", null, null, EmptyList.INSTANCE, false, false, null, "", "", "", "", null, null, "", "", "", "", null, null, false, false));
        this.profile = FlowKt.asStateFlow(profileState);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshProfileSocialsCoroutine(this, null));
    }
}
