/*
 * Filters entered text and caps its length: variant 0 keeps at most 9 digits and any other value
 * keeps at most 12. After each call, pageState holds only the filtered text.
 */
package app.dealer;



// Keeps only the digits of the entered text, cuts them to 9 or 12, stores them and clears the view model's error
public final class DigitFilterSetter implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects the 9-digit cap; every other value falls to the 12-digit branch.
     */
    public final int variant;
    public final androidx.compose.runtime.MutableState pageState;
    public final DiamondGiftViewModel viewModel;

    public DigitFilterSetter(DiamondGiftViewModel viewModel, androidx.compose.runtime.MutableState pageState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.variant) {
            case 0: { // at most 9 digits
                String input = (String) p;

                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < input.length(); ++i) {
                    char c = input.charAt(i);
                    // Character.isDigit also accepts non-ASCII Unicode digits, so those are kept
                    // too.
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // take returns the whole string when it is shorter. For example, "12-34 567 890"
                // becomes "1234567890" and then "123456789".
                String filtered = kotlin.text.StringsKt.take(digits.toString(), 9);
                this.pageState.setValue(filtered);
                // The error is cleared after every edit, even when the filtered text is unchanged.
                this.viewModel.clearError();
                return kotlin.Unit.INSTANCE;
            }

            default: { // at most 12 digits
                String input = (String) p;

                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < input.length(); ++i) {
                    char c = input.charAt(i);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                // For example, "1234567890123" keeps its first 12 digits, giving "123456789012".
                String filtered = kotlin.text.StringsKt.take(digits.toString(), 12);
                this.pageState.setValue(filtered);
                this.viewModel.clearError();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
