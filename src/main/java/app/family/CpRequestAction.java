/*
 * Button callback that sends a CP request through CpViewModel.startCpAction, using the action
 * string "decline" when variant is 0 and "accept" for any other value.
 */
package app.family;

import com.pelvalin.app.data.net.CpDto;

public final class CpRequestAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final CpViewModel viewModel;
    public final CpDto cp;

    public CpRequestAction(CpViewModel cpViewModel, CpDto cpDto, int variant) {
        this.variant = variant;
        this.viewModel = cpViewModel;
        this.cp = cpDto;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.viewModel.startCpAction(this.cp, "decline");
                return kotlin.Unit.INSTANCE;
            default:
                // Every variant other than 0, negatives included, sends "accept".
                this.viewModel.startCpAction(this.cp, "accept");
                return kotlin.Unit.INSTANCE;
        }
    }
}
