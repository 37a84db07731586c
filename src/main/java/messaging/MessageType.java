/*
 * Message kinds numbered 0 to 3; getNumber returns the fixed value written when the enum is
 * proto-encoded.
 */
package messaging;

public enum MessageType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);
    
    public final int number;

    MessageType(int number) {
        this.number = number;
    }

    @Override // ProtoEnum
    public final int getNumber() {
        return this.number;
    }
}
