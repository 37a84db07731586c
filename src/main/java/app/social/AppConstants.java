package app.social;

import com.pelvalin.app.R;

/**
 * Holds shared colour values, read once when the class is initialised.
 */
public abstract class AppConstants {
    public static final int DEFAULT_FLAG;

    public static final long ACCENT_COLOR;

    public static final long PRIMARY_COLOR;

    static {
        DEFAULT_FLAG = 0;
        s0.N_2.d(3004304964L);
        s0.N_2.d(2574017535L);
        int i = s0.s_2.i;
        // ACCENT_COLOR is taken as it stands from s0.s_2.d. PRIMARY_COLOR comes from the s0.N_2.d
        // call below.
        ACCENT_COLOR = s0.s_2.d;
        PRIMARY_COLOR = s0.N_2.d(3436630783L);
        s0.N_2.d(4294917579L);
        s0.N_2.d(4280927743L);
        // Each category key is paired with one drawable resource id, ten entries in total.
        kotlin.Pair[] categoryIcons = {new kotlin.Pair("games", Integer.valueOf(R.drawable.pr_i_oyun)), new kotlin.Pair("anime", Integer.valueOf(R.drawable.pr_i_cicek)), new kotlin.Pair("tech", Integer.valueOf(R.drawable.pr_i_bilgisayar)), new kotlin.Pair("music", Integer.valueOf(R.drawable.pr_i_muzik)), new kotlin.Pair("sports", Integer.valueOf(R.drawable.pr_i_top)), new kotlin.Pair("photo", Integer.valueOf(R.drawable.pr_i_kamera)), new kotlin.Pair("movies", Integer.valueOf(R.drawable.pr_i_film)), new kotlin.Pair("books", Integer.valueOf(R.drawable.pr_i_kitap)), new kotlin.Pair("travel", Integer.valueOf(R.drawable.pr_i_ucak)), new kotlin.Pair("chat", Integer.valueOf(R.drawable.pr_mesaj))};
        S6.D_2.Q0(categoryIcons);
    }

    public static final long getPrimaryColor() {
        return PRIMARY_COLOR;
    }
}
