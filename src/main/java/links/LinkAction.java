package links;

import D.D_2;

import L0.b0_2;

/**
 * Runs the opener on the stored link. Kind 1 prefixes the link with mailto:, and every other kind,
 * including negative ones, passes it unchanged.
 */
public final class LinkAction implements f7.a {

    public final int kind;

    public final b0_2 opener;

    public final String link;

    /**
     * source is accepted but not stored, so both constructors build the same object.
     */
    public LinkAction(D_2 source, b0_2 opener, String link, int kind) {
        this.kind = kind;
        this.opener = opener;
        this.link = link;
    }

    public LinkAction(b0_2 opener, String link, int kind) {
        this.kind = kind;
        this.opener = opener;
        this.link = link;
    }

    @Override
    public final Object invoke() {
        // Any Throwable from the opener goes to E4.a.o and is swallowed, so invoke always returns
        // R6.D_2.a.
        switch (this.kind) {
            case 0: {
                b0_2 opener = this.opener;
                String link = this.link;
                try {
                    opener.a(link);
                } catch (Throwable e) {
                    E4.a.o(e);
                }
                return R6.D_2.a;
            }
            case 1: {
                b0_2 opener = this.opener;
                String link = this.link;
                try {
                    // e-mail addresses are opened through a mailto: link
                    opener.a("mailto:" + link);
                } catch (Throwable e) {
                    E4.a.o(e);
                }
                return R6.D_2.a;
            }
            case 2: {
                b0_2 opener = this.opener;
                String link = this.link;
                try {
                    opener.a(link);
                } catch (Throwable e) {
                    E4.a.o(e);
                }
                return R6.D_2.a;
            }
            case 3: {
                b0_2 opener = this.opener;
                String link = this.link;
                try {
                    opener.a(link);
                } catch (Throwable e) {
                    E4.a.o(e);
                }
                return R6.D_2.a;
            }
            case 4: {
                b0_2 opener = this.opener;
                String link = this.link;
                try {
                    opener.a(link);
                } catch (Throwable e) {
                    E4.a.o(e);
                }
                return R6.D_2.a;
            }
            default: {
                b0_2 opener = this.opener;
                String link = this.link;
                try {
                    opener.a(link);
                } catch (Throwable e) {
                    E4.a.o(e);
                }
                return R6.D_2.a;
            }
        }
    }
}
