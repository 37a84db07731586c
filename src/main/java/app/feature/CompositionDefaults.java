package app.feature;

import Z.l0_2;
import Z.y_2;

import S6.x_2;

public abstract class CompositionDefaults {
    /**
     * Built once at class initialisation and shared by every reader.
     */
    public static final l0_2 defaultState = y_2.A(x_2.a);
}
