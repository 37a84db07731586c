package app.room;

/**
 * Index 0 opens the terms page, and any other index opens the privacy policy page.
 */
public final class OpenLinkAction implements f7.a {
    public final int index;
    public final L0.b0_2 browser;

    public OpenLinkAction(L0.b0_2 urlOpener, int n) {
        this.index = n;
        this.browser = urlOpener;
    }

    @Override
    public final Object invoke() {
        Object object;
        switch (this.index) {
            default: {
                try {
                    this.browser.a("https://policies.google.com/privacy");
                }
                catch (Throwable throwable) {
                    // A failure to open the page is caught, so the click never throws.
                    E4.a.o(throwable);
                }
                object = R6.D_2.a;
                return object;
            }
            case 0: 
        }
        try {
            this.browser.a("https://www.youtube.com/t/terms");
        }
        catch (Throwable throwable) {
            E4.a.o(throwable);
        }
        object = R6.D_2.a;
        return object;
    }
}
