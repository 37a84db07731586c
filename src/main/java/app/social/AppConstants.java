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
        R6.l_2[] categoryIcons = {new R6.l_2("games", Integer.valueOf(R.drawable.pr_i_oyun)), new R6.l_2("anime", Integer.valueOf(R.drawable.pr_i_cicek)), new R6.l_2("tech", Integer.valueOf(R.drawable.pr_i_bilgisayar)), new R6.l_2("music", Integer.valueOf(R.drawable.pr_i_muzik)), new R6.l_2("sports", Integer.valueOf(R.drawable.pr_i_top)), new R6.l_2("photo", Integer.valueOf(R.drawable.pr_i_kamera)), new R6.l_2("movies", Integer.valueOf(R.drawable.pr_i_film)), new R6.l_2("books", Integer.valueOf(R.drawable.pr_i_kitap)), new R6.l_2("travel", Integer.valueOf(R.drawable.pr_i_ucak)), new R6.l_2("chat", Integer.valueOf(R.drawable.pr_mesaj))};
        S6.D_2.Q0(categoryIcons);
    }

    public static final long getPrimaryColor() {
        return PRIMARY_COLOR;
    }
}
