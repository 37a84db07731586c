package app.flow2;

public final class NoopCollector implements t7.g_2 {
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    public final Object emit(Object obj, W6.e_2 continuation) {
        return R6.D_2.a;
    }
}
