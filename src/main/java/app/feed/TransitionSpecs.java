package app.feed;

public abstract class TransitionSpecs {
    public static final h0.d_2 ENTER_SPEC;
    public static final h0.d_2 EXIT_SPEC;
    public static final h0.d_2 SCROLL_SPEC;
    public static final h0.d_2 SETTLE_SPEC;

    static {
        // Each spec is built once when the class loads and is shared by every use.
        ENTER_SPEC = new h0.d_2(-1326259334, HomeSectionContent.firstSection, false);
        EXIT_SPEC = new h0.d_2(-1204876687, HomeSectionContent.secondSection, false);
        SCROLL_SPEC = new h0.d_2(1228236897, OkButtonContent.instance, false);
        SETTLE_SPEC = new h0.d_2(-961897350, HomeSectionContent.thirdSection, false);
    }
}
