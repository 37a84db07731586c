package app.ui.screen;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import android.support.v4.media.session.b_2;

import app.flow.ActionCallback;
import app.flow.MutableStateFlow;
import app.flow.StateFlowKt;

import async.CoroutineLauncher;

import collection.EmptyList;

import com.pelvalin.app.AppState;

import core.ColorStop;
import core.Result;

import failure.ResultKt;

import function.Function0;

import java.time.LocalDate;
import java.util.List;

import text.StringUtils;

public final class ProfileViewModel extends ViewModel {

    public final AppState repository;
    public final MutableStateFlow profileState;
    public final ActionCallback profile;

    /**
     * Validates the edited profile and then either writes an error into profileState or launches
     * the save. onSaved is handed only to the save coroutine, so it never runs after a validation
     * failure.
     */
    public final void submitProfile(Function0 onSaved) {
        Object parsedDate;
        String isoBirthDate;
        Object value;
        MutableStateFlow stateFlow = this.profileState;
        // One snapshot is validated and passed to the save, so edits made afterwards are not
        // included.
        EditProfileState editProfileState = (EditProfileState) stateFlow.getValue();
        String trimmedName = StringUtils.trim(editProfileState.displayName).toString();
        int length = trimmedName.length();
        // The trimmed name must have 2 to 25 characters.
        if (2 <= length && length < 26) {
            // A locked or blank birth date is not sent, and isoBirthDate stays null.
            if (!editProfileState.birthLocked && !StringUtils.isBlank(editProfileState.birthDate)) {
                String rawDate = editProfileState.birthDate;
                try {
                    // Input is day, month, year in that order, separated by any of . / -, so
                    // "05.03.1990" becomes "1990-03-05". Too few parts, non-numbers and impossible
                    // dates all end in the failure branch.
                    List parts = StringUtils.split(rawDate, new char[]{'.', '/', '-'});
                    parsedDate = LocalDate.of(Integer.parseInt((String) parts.get(2)), Integer.parseInt((String) parts.get(1)), Integer.parseInt((String) parts.get(0))).toString();
                } catch (Throwable error) {
                    parsedDate = ResultKt.createFailure(error);
                }
                Throwable dateError = Result.exceptionOrNull(parsedDate);
                if (dateError != null) {
                    // Retries until compareAndSet wins, so a concurrent state update is not
                    // overwritten. Each attempt copies the latest value, and the mask picks which
                    // arguments replace fields.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, EditProfileState.copy$default((EditProfileState) value, null, null, null, false, null, null, null, null, false, false, "Doğum tarihini GG.AA.YYYY biçiminde gir", null, null, null, null, null, null, null, null, null, null, null, null, false, false, 33553407)));
                    return;
                }
                isoBirthDate = (String) parsedDate;
            } else {
                isoBirthDate = null;
            }
            // When this is false, every handle and error stays null, so the social check passes
            // and no links are counted.
            boolean socialEnabled = editProfileState.sosyalAcik && b_2.l0(editProfileState) == null;
            ColorStop tiktokResult = socialEnabled ? b_2.J("tiktok", editProfileState.tiktok, editProfileState.tiktokKayitli) : new ColorStop(null, null);
            String tiktokHandle = (String) tiktokResult.first;
            String tiktokError = (String) tiktokResult.second;
            ColorStop youtubeResult = socialEnabled ? b_2.J("youtube", editProfileState.youtube, editProfileState.youtubeKayitli) : new ColorStop(null, null);
            String youtubeHandle = (String) youtubeResult.first;
            String youtubeError = (String) youtubeResult.second;
            ColorStop instagramResult = socialEnabled ? b_2.J("instagram", editProfileState.instagram, editProfileState.instagramKayitli) : new ColorStop(null, null);
            String instagramHandle = (String) instagramResult.first;
            String instagramError = (String) instagramResult.second;
            ColorStop facebookResult = socialEnabled ? b_2.J("facebook", editProfileState.facebook, editProfileState.facebookKayitli) : new ColorStop(null, null);
            String facebookHandle = (String) facebookResult.first;
            String facebookError = (String) facebookResult.second;
            if (tiktokError == null && youtubeError == null && instagramError == null && facebookError == null) {
                // hasLinks is true as soon as any one platform returned a handle.
                boolean hasLinks = (tiktokHandle == null && youtubeHandle == null && instagramHandle == null && facebookHandle == null) ? false : true;
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, EditProfileState.copy$default((EditProfileState) value, null, null, null, false, null, null, null, null, false, true, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, 33553919)));
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SaveSocialLinksCoroutine(this, onSaved, hasLinks, trimmedName, editProfileState, isoBirthDate, tiktokHandle, youtubeHandle, instagramHandle, facebookHandle, null), 3);
                return;
            }
            // The summary message is the first error in the order tiktok, youtube, instagram,
            // facebook. Each platform's own error is stored as well.
            do {
                value = stateFlow.getValue();
            } while (!stateFlow.compareAndSet(value, EditProfileState.copy$default((EditProfileState) value, null, null, null, false, null, null, null, null, false, false, tiktokError != null ? tiktokError : youtubeError != null ? youtubeError : instagramError != null ? instagramError : facebookError, null, null, null, null, tiktokError, youtubeError, null, null, null, null, instagramError, facebookError, false, false, 27163647)));
            return;
        }
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, EditProfileState.copy$default((EditProfileState) value, null, null, null, false, null, null, null, null, false, false, "Adın 2-25 karakter olmalı", null, null, null, null, null, null, null, null, null, null, null, null, false, false, 33553407)));
    }

    public ProfileViewModel(AppState appState) {
        this.repository = appState;
        // The state starts empty, and the refresh coroutine launched below fills it in.
        this.profileState = StateFlowKt.create(new EditProfileState("", "", "", false, "unknown", null, null, EmptyList.INSTANCE, false, false, null, "", "", "", "", null, null, "", "", "", "", null, null, false, false));
        this.profile = new ActionCallback(profileState);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshProfileSocialsCoroutine(this, null), 3);
    }
}
