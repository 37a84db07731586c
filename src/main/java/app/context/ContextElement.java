/*
 * Wraps an r_2 as a single element that can be stored under the shared KEY. Its combining
 * operations go to static helpers in d5.b_2, and h ignores its position argument.
 */
package app.context;

import W6.i_2;
import W6.j_2;

import Z.r_2;

import a0.J_2;

import d2.z_2;

import java.util.List;

// Context element under KEY; h returns the list from the wrapped composer
public final class ContextElement implements J_2, W6.h_2 {

    /**
     * A single static instance, so every ContextElement reports the same key.
     */
    public static final z_2 KEY = new z_2(6);

    public final r_2 delegate;

    public ContextElement(r_2 composer) {
        this.delegate = composer;
    }

    @Override
    public Object fold(Object initial, f7.e_2 operation) {
        // A lone element folds exactly once: the operation receives the initial value and this
        // element.
        return operation.invoke(initial, this);
    }

    @Override
    public W6.h_2 get(i_2 key) {
        return d5.b_2.O(this, key);
    }

    @Override
    public i_2 getKey() {
        return KEY;
    }

    @Override
    public List h(Integer position) {
        return this.delegate.I();
    }

    @Override
    public j_2 minusKey(i_2 key) {
        return d5.b_2.X(this, key);
    }

    @Override
    public j_2 plus(j_2 other) {
        return d5.b_2.a0(this, other);
    }
}
