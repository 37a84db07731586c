/*
 * Message event kinds with fixed numbers; getNumber gives the value the Firebase proto encoder
 * writes for each constant.
 */
package messaging;

public enum MessageEventType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    MessageEventType(int number) {
        this.number = number;
    }

    @Override // ProtoEnum
    public final int getNumber() {
        return this.number;
    }
}
