package app.admin;

/**
 * Holds twelve shared instances, each created once when the class is first used.
 */
public abstract class SettingsComposables {

    public static final h0.d_2 lambdaAlpha;
    public static final h0.d_2 lambdaBeta;
    public static final h0.d_2 lambdaGamma;
    public static final h0.d_2 lambdaDelta;
    public static final h0.d_2 lambdaEpsilon;
    public static final h0.d_2 lambdaZeta;
    public static final h0.d_2 lambdaEta;
    public static final h0.d_2 lambdaTheta;
    public static final h0.d_2 lambdaIota;
    public static final h0.d_2 lambdaKappa;
    public static final h0.d_2 lambdaMu;
    public static final h0.d_2 lambdaNu;


    static {
        // Most entries wrap a SettingsComposableSingletons constant, but Zeta, Eta and Theta wrap
        // ComposableSingletons ones. Keep each integer key paired with its own constant, and give
        // any new entry a key no other entry uses.
        SettingsComposableSingletons composableSingletons = SettingsComposableSingletons.Alpha;
        lambdaAlpha = new h0.d_2(-1543290070, composableSingletons, false);
        SettingsComposableSingletons composableSingletons2 = SettingsComposableSingletons.Beta;
        lambdaBeta = new h0.d_2(-392946157, composableSingletons2, false);
        SettingsComposableSingletons composableSingletons3 = SettingsComposableSingletons.Gamma;
        lambdaGamma = new h0.d_2(951783219, composableSingletons3, false);
        SettingsComposableSingletons composableSingletons4 = SettingsComposableSingletons.Delta;
        lambdaDelta = new h0.d_2(80554626, composableSingletons4, false);
        SettingsComposableSingletons composableSingletons5 = SettingsComposableSingletons.Epsilon;
        lambdaEpsilon = new h0.d_2(-626041980, composableSingletons5, false);
        ComposableSingletons composableSingletons6 = ComposableSingletons.Zeta;
        lambdaZeta = new h0.d_2(-1591836023, composableSingletons6, false);
        ComposableSingletons composableSingletons7 = ComposableSingletons.Eta;
        lambdaEta = new h0.d_2(202349322, composableSingletons7, false);
        ComposableSingletons composableSingletons8 = ComposableSingletons.Theta;
        lambdaTheta = new h0.d_2(1952855516, composableSingletons8, false);
        SettingsComposableSingletons composableSingletons9 = SettingsComposableSingletons.Iota;
        lambdaIota = new h0.d_2(1720668764, composableSingletons9, false);
        SettingsComposableSingletons composableSingletons10 = SettingsComposableSingletons.Kappa;
        lambdaKappa = new h0.d_2(-1832277839, composableSingletons10, false);
        // lambdaMu takes the constant named LambdaMu, not Mu.
        SettingsComposableSingletons composableSingletons11 = SettingsComposableSingletons.LambdaMu;
        lambdaMu = new h0.d_2(-651611085, composableSingletons11, false);
        SettingsComposableSingletons composableSingletons12 = SettingsComposableSingletons.Nu;
        lambdaNu = new h0.d_2(-607288779, composableSingletons12, false);
    }
}
