/*
 * Button callback for a pending family request. invoke forwards the view model and the request to
 * respondToRequest, passing false for kind 0 and true for any other kind, so one class serves both
 * the reject and the accept button.
 */
package app.family;

import com.pelvalin.app.data.net.FamilyRequestDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Rejects (kind 0) or accepts the family request
public final class FamilyRequestAction implements Function0 {

    public final FamilyMessageViewModel repo;

    public final FamilyRequestDto request;

    public final int kind;

    public FamilyRequestAction(FamilyMessageViewModel familyViewModel2, FamilyRequestDto familyRequestDto, int i) {
        this.kind = i;
        this.repo = familyViewModel2;
        this.request = familyRequestDto;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FamilyMessageViewModelActionsKt.respondToRequest(this.repo, this.request, false);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here and accepts, not only kind 1.
                FamilyMessageViewModelActionsKt.respondToRequest(this.repo, this.request, true);
                return Unit.INSTANCE;
        }
    }
}
