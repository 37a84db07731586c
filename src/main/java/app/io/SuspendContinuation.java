/*
 * On invokeSuspend, stores the value in result, sets the top bit of label while keeping its low
 * bits, and passes this same object back into SourceDecoder.decode.
 */
package app.io;

public final class SuspendContinuation extends Y6.c_2 {

    public Object result;
    public int label;
    public final SourceDecoder machine;
    public y7.i_2 buffer;
    public Object arg;

    public SuspendContinuation(SourceDecoder decoder, Y6.c_2 completion) {
        super(completion);
        this.machine = decoder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.machine.decode(this);
    }
}
