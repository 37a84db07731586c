/*
 * Holds shared constants for this package: a zero flag and two packed Compose colours, each fixed
 * once in the static initializer when the class loads.
 */
package app.social;

import com.pelvalin.app.R;

public abstract class AppConstants {
    /**
     * Assigned 0 in the static block and final, so it stays 0.
     */
    public static final int DEFAULT_FLAG;

    /**
     * Held as a long because Compose packs a colour into a single long value when it is seen from
     * Java.
     */
    public static final long ACCENT_COLOR;

    public static final long PRIMARY_COLOR;

    static {
        DEFAULT_FLAG = 0;
        androidx.compose.ui.graphics.ColorKt.Color(3004304964L);
        androidx.compose.ui.graphics.ColorKt.Color(2574017535L);
        // ACCENT_COLOR is Color.White, whose constant Java reaches only as ColorKt.Color(0xFFFFFFFF).
        // PRIMARY_COLOR comes from the Color call below.
        ACCENT_COLOR = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFFL);
        PRIMARY_COLOR = androidx.compose.ui.graphics.ColorKt.Color(3436630783L);
        androidx.compose.ui.graphics.ColorKt.Color(4294917579L);
        androidx.compose.ui.graphics.ColorKt.Color(4280927743L);
        kotlin.Pair[] categoryIcons = {new kotlin.Pair("games", Integer.valueOf(R.drawable.pr_i_oyun)), new kotlin.Pair("anime", Integer.valueOf(R.drawable.pr_i_cicek)), new kotlin.Pair("tech", Integer.valueOf(R.drawable.pr_i_bilgisayar)), new kotlin.Pair("music", Integer.valueOf(R.drawable.pr_i_muzik)), new kotlin.Pair("sports", Integer.valueOf(R.drawable.pr_i_top)), new kotlin.Pair("photo", Integer.valueOf(R.drawable.pr_i_kamera)), new kotlin.Pair("movies", Integer.valueOf(R.drawable.pr_i_film)), new kotlin.Pair("books", Integer.valueOf(R.drawable.pr_i_kitap)), new kotlin.Pair("travel", Integer.valueOf(R.drawable.pr_i_ucak)), new kotlin.Pair("chat", Integer.valueOf(R.drawable.pr_mesaj))};
        kotlin.collections.MapsKt.mapOf(categoryIcons);
    }

    /**
     * Returns the field unchanged, so Java callers get the same packed long whether they read the
     * field or call this method.
     */
    public static final long getPrimaryColor() {
        return PRIMARY_COLOR;
    }
}
