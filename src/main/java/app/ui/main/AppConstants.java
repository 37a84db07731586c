package app.ui.main;

public abstract class AppConstants {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final h0.d_2 sessionState = new h0.d_2(1677178019, SessionStateContent.INSTANCE, false);
}
