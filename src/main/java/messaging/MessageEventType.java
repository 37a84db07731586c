package messaging;

public enum MessageEventType implements n5.c_2 {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    /**
     * Fixed code returned by getNumber, independent of declaration order.
     */
    public final int number;

    MessageEventType(int number) {
        this.number = number;
    }

    @Override // n5.c_2
    public final int getNumber() {
        return this.number;
    }
}
