/*
 * Click callback that passes one side of a CP pair to function1 as a user id: the proposer's id
 * for variant 0 and the partner's id for any other variant.
 */
package app.family;

import com.pelvalin.app.data.net.CpDto;

public final class CpSelectionAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 function1;
    public final CpDto item;

    public CpSelectionAction(kotlin.jvm.functions.Function1 function1, CpDto cpDto, int variant) {
        this.variant = variant;
        this.function1 = function1;
        this.item = cpDto;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The id stays a boxed Long because function1 takes an Object argument.
                Long proposerId = this.item.getProposer().getUserId();
                this.function1.invoke(proposerId);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Long partnerId = this.item.getPartner().getUserId();
                this.function1.invoke(partnerId);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
