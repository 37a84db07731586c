package messaging;

public enum MessageType implements n5.c_2 {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    /**
     * Fixed code returned by getNumber, independent of declaration order.
     */
    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override // n5.c_2
    public final int getNumber() {
        return this.number;
    }
}
