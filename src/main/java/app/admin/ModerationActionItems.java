package app.admin;

public abstract class ModerationActionItems {

    /**
     * There are nine entries, one per AdminPanelSlot value. Each pairs a fixed integer with its
     * slot and passes false as the third argument.
     */
    public static final h0.d_2 actionItem1 = new h0.d_2(-1863766346, AdminPanelSlot.first, false);
    public static final h0.d_2 actionItem2 = new h0.d_2(686379826, AdminPanelSlot.second, false);
    public static final h0.d_2 actionItem3 = new h0.d_2(1525247631, AdminPanelSlot.third, false);
    public static final h0.d_2 actionItem4 = new h0.d_2(-34079533, AdminPanelSlot.fourth, false);
    public static final h0.d_2 actionItem5 = new h0.d_2(-1680422175, AdminPanelSlot.fifth, false);
    public static final h0.d_2 actionItem6 = new h0.d_2(-1026155909, AdminPanelSlot.sixth, false);
    public static final h0.d_2 actionItem7 = new h0.d_2(575620664, AdminPanelSlot.seventh, false);
    public static final h0.d_2 actionItem8 = new h0.d_2(-1079063332, AdminPanelSlot.eighth, false);
    public static final h0.d_2 actionItem9 = new h0.d_2(1756600481, AdminPanelSlot.ninth, false);
}
