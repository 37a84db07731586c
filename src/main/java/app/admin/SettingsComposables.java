/*
 * Holds twelve shared ComposableLambdaImpl instances, each created once in the static initializer
 * from a singleton constant, with its own integer key and the tracked flag false. Nine of them
 * wrap SettingsComposableSingletons constants. The other three, Zeta, Eta and Theta, wrap
 * ComposableSingletons constants. The fields are static and final, so every reader gets the same
 * instance for as long as the class is loaded.
 */
package app.admin;

/**
 * Abstract and without instance members; only its static fields carry anything.
 */
public abstract class SettingsComposables {

    /**
     * Each field is assigned exactly once, in the static block below, before any reader can see
     * it.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaAlpha;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaBeta;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaGamma;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaDelta;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaEpsilon;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaZeta;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaEta;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaTheta;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaIota;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaKappa;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaMu;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambdaNu;


    static {
        // Each constructor call takes an integer key, the tracked flag and the lambda body. Every
        // key in this block differs from the others, and a new entry should keep its key distinct
        // as well.
        SettingsComposableSingletons composableSingletons = SettingsComposableSingletons.Alpha;
        lambdaAlpha = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1543290070, false, composableSingletons);
        SettingsComposableSingletons composableSingletons2 = SettingsComposableSingletons.Beta;
        lambdaBeta = new androidx.compose.runtime.internal.ComposableLambdaImpl(-392946157, false, composableSingletons2);
        SettingsComposableSingletons composableSingletons3 = SettingsComposableSingletons.Gamma;
        lambdaGamma = new androidx.compose.runtime.internal.ComposableLambdaImpl(951783219, false, composableSingletons3);
        SettingsComposableSingletons composableSingletons4 = SettingsComposableSingletons.Delta;
        lambdaDelta = new androidx.compose.runtime.internal.ComposableLambdaImpl(80554626, false, composableSingletons4);
        SettingsComposableSingletons composableSingletons5 = SettingsComposableSingletons.Epsilon;
        lambdaEpsilon = new androidx.compose.runtime.internal.ComposableLambdaImpl(-626041980, false, composableSingletons5);
        // Zeta, Eta and Theta come from ComposableSingletons, not SettingsComposableSingletons, so
        // changing their bodies means editing that other class.
        ComposableSingletons composableSingletons6 = ComposableSingletons.Zeta;
        lambdaZeta = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1591836023, false, composableSingletons6);
        ComposableSingletons composableSingletons7 = ComposableSingletons.Eta;
        lambdaEta = new androidx.compose.runtime.internal.ComposableLambdaImpl(202349322, false, composableSingletons7);
        ComposableSingletons composableSingletons8 = ComposableSingletons.Theta;
        lambdaTheta = new androidx.compose.runtime.internal.ComposableLambdaImpl(1952855516, false, composableSingletons8);
        SettingsComposableSingletons composableSingletons9 = SettingsComposableSingletons.Iota;
        lambdaIota = new androidx.compose.runtime.internal.ComposableLambdaImpl(1720668764, false, composableSingletons9);
        SettingsComposableSingletons composableSingletons10 = SettingsComposableSingletons.Kappa;
        lambdaKappa = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1832277839, false, composableSingletons10);
        // The constant here is named LambdaMu, while the field it fills is lambdaMu.
        SettingsComposableSingletons composableSingletons11 = SettingsComposableSingletons.LambdaMu;
        lambdaMu = new androidx.compose.runtime.internal.ComposableLambdaImpl(-651611085, false, composableSingletons11);
        SettingsComposableSingletons composableSingletons12 = SettingsComposableSingletons.Nu;
        lambdaNu = new androidx.compose.runtime.internal.ComposableLambdaImpl(-607288779, false, composableSingletons12);
    }
}
