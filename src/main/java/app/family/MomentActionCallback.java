package app.family;

import com.pelvalin.app.data.net.MomentDto;

/**
 * Every variant except 4 hands the whole moment to the callback. Any value not matched, negatives
 * included, falls to default and does the same.
 */
public final class MomentActionCallback implements f7.a {
    public final int variant;
    public final f7.c_2 function1;
    public final MomentDto moment;

    public MomentActionCallback(f7.c_2 function1, MomentDto momentDto, int variant) {
        this.variant = variant;
        this.function1 = function1;
        this.moment = momentDto;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 1: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 2: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 3: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 4: {
                // Passes the author's id instead of the moment itself.
                Long authorId = this.moment.author.id;
                this.function1.invoke(authorId);
                return R6.D_2.a;
            }
            case 5: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 6: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 7: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            case 8: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
            default: {
                this.function1.invoke(this.moment);
                return R6.D_2.a;
            }
        }
    }
}
