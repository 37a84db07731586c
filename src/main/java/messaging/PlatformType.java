package messaging;

public enum PlatformType implements n5.c_2 {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    /**
     * Fixed code returned by getNumber, independent of declaration order.
     */
    public final int number;

    PlatformType(int number) {
        this.number = number;
    }

    @Override // n5.c_2
    public final int getNumber() {
        return this.number;
    }
}
