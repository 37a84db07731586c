/*
 * Zero-argument click callback that opens a stored link through a Compose UriHandler. Kind 1 puts
 * a mailto: prefix before the text, and every other kind opens the text unchanged. Both
 * constructors store the same three fields, so instances behave the same whichever constructor
 * built them.
 */
package links;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.platform.UriHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkAction implements Function0<Object> {

    public final int kind;

    public final UriHandler opener;

    public final String link;

    /**
     * The ColumnScope argument is accepted but never stored, so this constructor yields the same
     * state as the three-argument one.
     */
    public LinkAction(ColumnScope source, UriHandler opener, String link, int kind) {
        this.kind = kind;
        this.opener = opener;
        this.link = link;
    }

    public LinkAction(UriHandler opener, String link, int kind) {
        this.kind = kind;
        this.opener = opener;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        // Any Throwable from the opener goes to ResultKt.createFailure and is swallowed, so invoke always returns
        // Unit.
        switch (this.kind) {
            case 0: {
                UriHandler opener = this.opener;
                String link = this.link;
                try {
                    // The link is opened exactly as stored, and any failure from the handler ends
                    // in the catch below.
                    opener.openUri(link);
                } catch (Throwable e) {
                    // createFailure wraps the throwable in a Kotlin Result value, which is then
                    // discarded.
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UriHandler opener = this.opener;
                String link = this.link;
                try {
                    // e-mail addresses are opened through a mailto: link
                    opener.openUri("mailto:" + link);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            // Kinds 2, 3 and 4 run the same steps as kind 0, opening the stored link unchanged.
            case 2: {
                UriHandler opener = this.opener;
                String link = this.link;
                try {
                    opener.openUri(link);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                UriHandler opener = this.opener;
                String link = this.link;
                try {
                    opener.openUri(link);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                UriHandler opener = this.opener;
                String link = this.link;
                try {
                    opener.openUri(link);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
            // Any kind not matched above, negatives included, also opens the link unchanged.
            default: {
                UriHandler opener = this.opener;
                String link = this.link;
                try {
                    opener.openUri(link);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
