package i0;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.jvm.functions.Function0;

/**
 * What rememberSaveable (d in k_2) remembers for one value: the saver a, the registry b and key c
 * it is saved under, the value d and the inputs g it was made from. While remembered, its entry q
 * in the registry saves the current value.
 */
public final class a implements SaverScope, RememberObserver {
    public Saver<Object, Object> a;
    public SaveableStateRegistry b;
    public String c;
    public Object d;
    public Object[] g;
    public SaveableStateRegistry.Entry q;

    private final Function0<Object> provider = () -> this.d == null ? null : this.a.save(this, this.d);

    public a(Saver<Object, Object> saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        this.a = saver;
        this.b = registry;
        this.c = key;
        this.d = value;
        this.g = inputs;
    }

    /** Registers the saved value under the key in the registry, if there is one. */
    public final void a() {
        SaveableStateRegistry registry = this.b;
        if (registry == null) {
            return;
        }
        Object saved = this.provider.invoke();
        if (saved != null && !registry.canBeSaved(saved)) {
            throw new IllegalArgumentException(saved + " cannot be saved using the current SaveableStateRegistry.");
        }
        this.q = registry.registerProvider(this.c, this.provider);
    }

    @Override
    public boolean canBeSaved(Object value) {
        SaveableStateRegistry registry = this.b;
        return registry == null || registry.canBeSaved(value);
    }

    @Override
    public void onRemembered() {
        a();
    }

    @Override
    public void onForgotten() {
        if (this.q != null) {
            this.q.unregister();
        }
    }

    @Override
    public void onAbandoned() {
        onForgotten();
    }
}
