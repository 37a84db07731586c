package app.family;

public final class RetryContinuation extends Y6.c_2 {
    public FamilyViewModel2 target;
    public Object result;
    public int label;
    public final FamilyViewModel2 viewModel;

    public RetryContinuation(FamilyViewModel2 familyViewModel2, Y6.c_2 continuation) {
        super(continuation);
        this.viewModel = familyViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the other bits, then re-enters fetchMessages with
        // this same object.
        this.label |= Integer.MIN_VALUE;
        return FamilyViewModel2.fetchMessages(this.viewModel, this);
    }
}
