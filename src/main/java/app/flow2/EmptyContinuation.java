package app.flow2;

public final class EmptyContinuation implements W6.e_2 {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final W6.j_2 getContext() {
        return W6.k_2.a;
    }

    @Override
    public final void resumeWith(Object obj) {
    }
}
