package app.ui.rows;

import app.dealer.WalletUiKt;

import app.sheets.ComposeSheets;

/**
 * Id 0 renders an info card, and any other id renders a wallet info row. Both take title, code,
 * message in that order.
 */
public final class TextInvoker implements f7.e_2 {
    public final int $$changed;
    public final String $code;
    public final String $message;
    public final int $r8$classId;
    public final String $title;

    /**
     * Constructor order is title, changed, code, classId, message. The id is the fourth argument,
     * not the last.
     */
    public TextInvoker(String str, int i, String str2, int i2, String str3) {
        this.$r8$classId = i2;
        this.$title = str;
        this.$$changed = i;
        this.$code = str2;
        this.$message = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Z.m_2 composer = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed = Z.y_2.L(this.$$changed | 1);
                ComposeSheets.renderInfoCard(this.$title, this.$code, this.$message, composer, changed);
                return R6.D_2.a;
            default:
                Z.m_2 composer2 = (Z.m_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = Z.y_2.L(this.$$changed | 1);
                WalletUiKt.infoRow(this.$title, this.$code, this.$message, composer2, changed2);
                return R6.D_2.a;
        }
    }
}
