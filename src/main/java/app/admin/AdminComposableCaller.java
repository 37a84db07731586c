package app.admin;

import app.agency.AgencyScreens;
import app.dialog.DialogHelpers;
import app.family.MomentAuthorUiKt;
import app.feature.CountryFlags;
import app.moments.ui.AppUtils;
import app.okey.OkeyStateHolder;
import app.room3.RedPacketComposables;
import app.room3.RoomScreenKt;
import app.sound.SoundEffectManager;
import app.ui.cp.CpUiUtils;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminRiskItem;
import com.pelvalin.app.data.net.AgencyRequestDto;
import com.pelvalin.app.data.net.SupportMessageDto;

import java.util.List;

/**
 * One class calls eleven different composables. kind picks the target, and data, first, second and
 * flag carry its arguments with a different type for each kind.
 */
public final class AdminComposableCaller implements f7.e_2 {
    public final Object data;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int kind;
    public final int changed;

    /**
     * Fixes kind 3. second must be the f7.e_2 that case 3 casts it to.
     */
    public AdminComposableCaller(AppState appState, String str, f7.e_2 function2, boolean z, int i) {
        this.kind = 3;
        this.data = appState;
        this.first = str;
        this.second = function2;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Takes kind from i2, so callers must pass a kind whose casts in invoke match the objects
     * given. A mismatch throws ClassCastException only when composed, not here.
     */
    public AdminComposableCaller(Object obj, boolean z, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.data = obj;
        this.flag = z;
        this.first = obj2;
        this.second = obj3;
        this.changed = i;
    }

    /**
     * Fixes kind 6. The function goes into first and str2 into second, which is the order case 6
     * reads them back in.
     */
    public AdminComposableCaller(String str, String str2, boolean z, f7.c_2 function1, int i) {
        this.kind = 6;
        this.data = str;
        this.second = str2;
        this.flag = z;
        this.first = function1;
        this.changed = i;
    }

    /**
     * Fixes kind 8, with the list in first and the function in second.
     */
    public AdminComposableCaller(String str, List list, boolean z, f7.a function0, int i) {
        this.kind = 8;
        this.data = str;
        this.first = list;
        this.flag = z;
        this.second = function0;
        this.changed = i;
    }

    /**
     * kind again comes from i2, and the two value providers land in first and second.
     */
    public AdminComposableCaller(boolean z, Object obj, R6.e_2 valueProvider, R6.e_2 valueProvider2, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.data = obj;
        this.first = valueProvider;
        this.second = valueProvider2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 to 9 falls to the default and is cast as the Okey game arguments.
        switch (this.kind) {
            case 0:
                Z.m_2 composer = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changed is always set before Z.y_2.L. For example, 0 becomes 1 and 4
                // becomes 5.
                int changed = Z.y_2.L(this.changed | 1);
                android.support.v4.media.session.b_2.x((SupportMessageDto) this.data, this.flag, (f7.c_2) this.first, (f7.e_2) this.second, composer, changed);
                return R6.D_2.a;
            case 1:
                Z.m_2 composer2 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = Z.y_2.L(this.changed | 1);
                AdminRefundScreensKt.RiskItemCard((AdminRiskItem) this.data, this.flag, (f7.a) this.first, (f7.a) this.second, composer2, changed2);
                return R6.D_2.a;
            case 2:
                Z.m_2 composer3 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed3 = Z.y_2.L(this.changed | 1);
                ProductSelectionKt.AudienceSelector(this.flag, (String) this.data, (f7.c_2) this.first, (f7.c_2) this.second, composer3, changed3);
                return R6.D_2.a;
            case 3:
                Z.m_2 composer4 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed4 = Z.y_2.L(this.changed | 1);
                DialogHelpers.showAction((AppState) this.data, (String) this.first, (f7.e_2) this.second, this.flag, composer4, changed4);
                return R6.D_2.a;
            case 4:
                Z.m_2 composer5 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed5 = Z.y_2.L(this.changed | 1);
                AgencyScreens.InviteRequestCard((AgencyRequestDto) this.data, this.flag, (f7.c_2) this.first, (f7.c_2) this.second, composer5, changed5);
                return R6.D_2.a;
            case 5:
                Z.m_2 composer6 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed6 = Z.y_2.L(this.changed | 1);
                CpUiUtils.ConfirmProposalDialog((String) this.data, this.flag, (f7.a) this.first, (f7.e_2) this.second, composer6, changed6);
                return R6.D_2.a;
            case 6:
                Z.m_2 composer7 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed7 = Z.y_2.L(this.changed | 1);
                MomentAuthorUiKt.platformRow((String) this.data, (String) this.second, this.flag, (f7.c_2) this.first, composer7, changed7);
                return R6.D_2.a;
            case 7:
                Z.m_2 composer8 = (Z.m_2) obj;
                ((Integer) obj2).getClass();
                int changed8 = Z.y_2.L(this.changed | 1);
                CountryFlags.CountryChip((String) this.data, this.flag, (Boolean) this.first, (f7.a) this.second, composer8, changed8);
                return R6.D_2.a;
            case 8:
                Z.m_2 composer9 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed9 = Z.y_2.L(this.changed | 1);
                RedPacketComposables.GradientLabel((String) this.data, (List) this.first, this.flag, (f7.a) this.second, composer9, changed9);
                return R6.D_2.a;
            case 9:
                Z.m_2 composer10 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed10 = Z.y_2.L(this.changed | 1);
                RoomScreenKt.drawStyledBox(this.flag, (f7.a) this.data, (f7.a) this.first, (f7.a) this.second, composer10, changed10);
                return R6.D_2.a;
            default:
                Z.m_2 composer11 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed11 = Z.y_2.L(this.changed | 1);
                AppUtils.OkeyGameContent((OkeyStateHolder) this.data, this.flag, (SoundEffectManager) this.first, (V.O2_2) this.second, composer11, changed11);
                return R6.D_2.a;
        }
    }
}
