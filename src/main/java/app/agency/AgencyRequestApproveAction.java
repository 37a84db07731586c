/*
 * Forwards an agency request to AgencyViewModel.requestJoin as request id, agency id and user id,
 * in that order. Both kinds make the identical call, so kind has no effect.
 */
package app.agency;

import com.pelvalin.app.data.net.AgencyRequestDto;

/**
 * Click callback that hands an agency request to the view model.
 */
public final class AgencyRequestApproveAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AgencyViewModel viewModel;
    public final AgencyRequestDto request;

    public AgencyRequestApproveAction(AgencyViewModel viewModel, AgencyRequestDto request, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0: // '\0'
                // The view model and the request are fixed at construction, so every tap on this
                // callback sends the same three ids.
                long userId = request.userId;
                viewModel.requestJoin(request.id, request.agencyId, userId);
                return kotlin.Unit.INSTANCE;

            default:
                long requestUserId = request.userId;
                viewModel.requestJoin(request.id, request.agencyId, requestUserId);
                return kotlin.Unit.INSTANCE;
        }
    }

}
