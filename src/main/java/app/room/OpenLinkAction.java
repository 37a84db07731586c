/*
 * Opens one of two fixed web pages through a Compose UriHandler when invoked, choosing the page by
 * the index given at construction. Index 0 opens a terms page and any other index opens a
 * privacy-policy page. Any Throwable from openUri is caught and dropped, so invoke returns Unit
 * either way.
 */
package app.room;

public final class OpenLinkAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.compose.ui.platform.UriHandler browser;

    public OpenLinkAction(androidx.compose.ui.platform.UriHandler urlOpener, int n) {
        this.index = n;
        this.browser = urlOpener;
    }

    @Override
    public final Object invoke() {
        Object object;
        // Case 0 falls out of the switch to the terms page below; every other index takes the
        // default branch.
        switch (this.index) {
            default: {
                try {
                    this.browser.openUri("https://policies.google.com/privacy");
                }
                catch (Throwable throwable) {
                    kotlin.ResultKt.createFailure(throwable);
                }
                object = kotlin.Unit.INSTANCE;
                return object;
            }
            case 0: 
        }
        try {
            this.browser.openUri("https://www.youtube.com/t/terms");
        }
        catch (Throwable throwable) {
            kotlin.ResultKt.createFailure(throwable);
        }
        object = kotlin.Unit.INSTANCE;
        return object;
    }
}
