/*
 * Stores the arguments of one composable call plus its saved change flags. When invoked with a
 * Composer, it calls that composable again with the same arguments. The kind picks which of five
 * composables from the admin, family and shop code is called, and how the stored target and
 * handler are cast. Both constructors fill the same six fields.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.family.MomentVideoUi;
import app.avatar.render.ShopScreenKt;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminDealersDto;
import com.pelvalin.app.data.net.MomentVideoDto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogContentLambda implements Function2 {

    /**
     * 0 to 3 select their own case; any other value calls ShopScreenKt.ShopLabel.
     */
    public final int kind;
    /**
     * Passed first for kinds 0, 1 and 3 and second for kind 2 and the default, following each
     * callee's parameter order.
     */
    public final long value;
    public final Object target;
    public final boolean flag;
    /**
     * Cast per kind to Function1, AdminViewModel, Modifier or Function0; a handler that does not
     * match the kind throws ClassCastException at invoke.
     */
    public final Object handler;
    /**
     * The change flags captured from the original call; invoke ORs in bit 0 before passing them
     * through updateChangedFlags.
     */
    public final int changed;

    public DialogContentLambda(long j, Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.value = j;
        this.target = obj;
        this.flag = z;
        this.handler = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        long j = this.value;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The second argument is cast to Integer and its value dropped, since the call
                // uses the stored flags instead; a non-Integer still throws. With changed 4, 4 | 1
                // gives 5 before updateChangedFlags.
                AdminUserSheetKt.RenameSection(j, (String) obj3, this.flag, (Function1) this.handler, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdminCardsKt.DealerSettings(j, (AdminDealersDto) obj3, this.flag, (AdminViewModel) this.handler, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AdminScreens.AdminFamilyChatMessageCard((AppState) obj3, j, this.flag, (Function1) this.handler, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 3 calls getClass instead of intValue, which still fails on null but does
                // not unbox.
                MomentVideoUi.MomentVideoItem(j, (MomentVideoDto) obj3, this.flag, (androidx.compose.ui.Modifier) this.handler, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ShopScreenKt.ShopLabel((String) obj3, j, this.flag, (Function0) this.handler, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes target before value and a kotlin.Function handler, but fills the same fields as the first
     * constructor.
     */
    public DialogContentLambda(Object obj, long j, boolean z, kotlin.Function function, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = j;
        this.flag = z;
        this.handler = function;
        this.changed = i;
    }
}
