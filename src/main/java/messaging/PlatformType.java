/*
 * Client platforms numbered 0 to 3, with getNumber returning each one's fixed proto-encoding
 * value.
 */
package messaging;

public enum PlatformType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);
    
    public final int number;

    PlatformType(int number) {
        this.number = number;
    }

    @Override // ProtoEnum
    public final int getNumber() {
        return this.number;
    }
}
