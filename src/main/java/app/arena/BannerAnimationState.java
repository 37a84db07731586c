package app.arena;

import app.sound.PkSound;

public final class BannerAnimationState {

    public boolean isVisible;
    public final Z.h0_2 alphaAnim = new Z.h0_2(0.0f);
    public final Z.h0_2 scaleAnim = new Z.h0_2(0.0f);
    public final Z.h0_2 offsetAnim = new Z.h0_2(0.0f);
    public final Z.h0_2 rotationAnim = new Z.h0_2(0.0f);
    public final Z.i0_2 indexAnim = new Z.i0_2(0);
    public final Z.h0_2 widthAnim = new Z.h0_2(0.0f);
    public PkSound phase;
    public float progress;
    public long lastTime;
    public boolean isAnimating;
    public boolean isRunning;
    public int state;
    /**
     * Both indices start at -1, below any array position, until one is assigned.
     */
    public int selectedIndex = -1;
    public int previousIndex = -1;
    public long startTime;
}
