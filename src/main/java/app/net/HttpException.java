/*
 * Abstract checked base for the error subclasses, holding one shared static instance.
 */
package app.net;

public abstract class HttpException extends Exception {
    public static final uniffi.livekit_net.u_2 converter = new uniffi.livekit_net.u_2();
}
