/*
 * Click callback that hands a moment to function1. Every variant passes the MomentDto itself
 * except variant 4, which passes the author's user id. Cases 0 to 3 and 5 to 8 behave exactly like
 * default, so the only split is 4 versus everything else, and function1 must accept the argument
 * type its variant sends.
 */
package app.family;

import com.pelvalin.app.data.net.MomentDto;

public final class MomentActionCallback implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final kotlin.jvm.functions.Function1 function1;
    /**
     * Captured at construction, so every invoke hands over this same object.
     */
    public final MomentDto moment;

    public MomentActionCallback(kotlin.jvm.functions.Function1 function1, MomentDto momentDto, int variant) {
        this.variant = variant;
        this.function1 = function1;
        this.moment = momentDto;
    }

    @Override
    public final Object invoke() {
        // Any value above 8 or below 0 reaches default and passes the moment.
        switch (this.variant) {
            case 0: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // Passes the author's id instead of the moment itself.
                Long authorId = this.moment.getAuthor().getUserId();
                this.function1.invoke(authorId);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                this.function1.invoke(this.moment);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
