/*
 * Switch callback for earning settings. It takes the new checked value and builds a new
 * EarningSettingsDto from the snapshot in dialogState, with that value at a position chosen by
 * classId. It also picks an optional Turkish notice. The new DTO and the notice go, with the
 * scope, repository and all five states, to BaseTextLayout.applyAgencyResult. Branch 0 attaches
 * its notice when the switch is turned on. Every other branch attaches one only when the switch is
 * turned off and passes null otherwise.
 */
package app.admin;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import app.ui.settings.BaseTextLayout;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.EarningSettingsDto;

public final class EarningSettingsToggle implements Function1 {
    public final int classId;
    /**
     * Settings snapshot taken when this callback was built. Every toggle starts from it, so two
     * toggles on the same instance both derive from the same values.
     */
    public final EarningSettingsDto dialogState;
    public final MutableState statusState;
    public final CoroutineScope scope;
    public final MutableState resultState;
    public final AppState repository;
    public final MutableState resultText;
    public final MutableState resultState2;
    public final MutableState loadingState;

    public EarningSettingsToggle(int classId, MutableState statusState, MutableState resultState, MutableState resultText, MutableState resultState2, MutableState loadingState, AppState repository, EarningSettingsDto dialogState, CoroutineScope scope) {
        this.classId = classId;
        this.dialogState = dialogState;
        this.statusState = statusState;
        this.scope = scope;
        this.resultState = resultState;
        this.repository = repository;
        this.resultText = resultText;
        this.resultState2 = resultState2;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // The argument must be a non-null Boolean, since it is cast and unboxed.
        boolean checked = ((Boolean) obj).booleanValue();
        EarningSettingsDto settings = this.dialogState;
        MutableState statusState = this.statusState;
        CoroutineScope coroutineScope = this.scope;
        MutableState resultState = this.resultState;
        AppState appState = this.repository;
        MutableState resultText = this.resultText;
        MutableState resultState2 = this.resultState2;
        MutableState loadingState = this.loadingState;
        // Position of checked among the boolean arguments after settings: case 2 first, 3 second,
        // 4 third, 5 fourth, default fifth, 0 sixth and 1 seventh. Any classId above 5, or below
        // 0, reaches the default.
        switch (i) {
            case 0:
                EarningSettingsDto earningSettingsDtoCopy = EarningSettingsCopy.copy(settings, false, false, false, false, false, checked, false, null, 479);
                // Only this branch has a notice for switching on; turning it off sends null.
                String str = checked ? "Odada mikrofonu açık kimse yokken kimse ses sunucusuna bağlanmaz; oda sahibi koltuğa sessiz oturur, mikrofonunu kendi açar. İlk konuşanın ilk saniyesi dinleyenlere gitmeyebilir. Açık odalarda bir sonraki girişte geçerli olur." : null;
                // The same call ends each branch; only the DTO copy and the notice differ.
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy, str);
                return Unit.INSTANCE;
            case 1:
                EarningSettingsDto earningSettingsDtoCopy2 = EarningSettingsCopy.copy(settings, false, false, false, false, false, false, checked, null, 447);
                // From here on, the notice is sent for switching off and null for switching on.
                String str2 = checked ? null : "Yayıncıların mesaj / sesli görüşme ücreti ve takipleşmeyenlerden alınan mesaj ücreti alınmaz; yayıncılar bu yoldan gold kazanmaz. Yayıncıların kendi aç / kapa tercihi saklanır, yeniden açınca geri gelir.";
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy2, str2);
                return Unit.INSTANCE;
            case 2:
                // Example: classId 2 with checked false puts false in the first position and sends
                // the notice, while checked true sends null for the notice.
                EarningSettingsDto earningSettingsDtoCopy3 = EarningSettingsCopy.copy(settings, checked, false, false, false, false, false, false, null, 510);
                String str3 = checked ? null : "Gold çekme, ajans kurma / başvurma, aile kurma ve kimlik doğrulama kapanır. Herkesin gold'u durur, silinmez; gold yalnız elmasa çevrilir. Bekleyen çekim talepleri etkilenmez.";
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy3, str3);
                return Unit.INSTANCE;
            case 3:
                EarningSettingsDto earningSettingsDtoCopy4 = EarningSettingsCopy.copy(settings, false, checked, false, false, false, false, false, null, 509);
                String str4 = checked ? null : "Cüzdan ve Hediye Merkezi'ndeki \"Gold Çek\" ile \"Bayiye aktar\" gizlenir, yeni çekim talebi ve bayiye aktarma yapılamaz. Gold elmasa çevrilebilir.";
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy4, str4);
                return Unit.INSTANCE;
            case 4:
                EarningSettingsDto earningSettingsDtoCopy5 = EarningSettingsCopy.copy(settings, false, false, checked, false, false, false, false, null, 507);
                String str5 = checked ? null : "\"Ajans kur\", \"Ajansa başvur\" ve ajans daveti kapanır. Var olan ajanslar ve üyeleri sürer.";
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy5, str5);
                return Unit.INSTANCE;
            case 5:
                EarningSettingsDto earningSettingsDtoCopy6 = EarningSettingsCopy.copy(settings, false, false, false, checked, false, false, false, null, 503);
                String str6 = checked ? null : "\"Aile kur\" başvurusu kapanır. Var olan aileler sürer; reis kâr payı gold olarak gelir, elmasa çevrilir.";
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy6, str6);
                return Unit.INSTANCE;
            default:
                EarningSettingsDto earningSettingsDtoCopy7 = EarningSettingsCopy.copy(settings, false, false, false, false, checked, false, false, null, 495);
                String str7 = checked ? null : "\"Kimlik doğrula\" gizlenir, yeni kimlik gönderilemez. Önceden gönderilmiş ve onaylanmış kimlikler kalır.";
                BaseTextLayout.applyAgencyResult(statusState, coroutineScope, resultState, appState, resultText, resultState2, loadingState, earningSettingsDtoCopy7, str7);
                return Unit.INSTANCE;
        }
    }
}
