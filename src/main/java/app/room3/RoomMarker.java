/*
 * Marker interface with no members; WonAmount implements it.
 */
package app.room3;

public interface RoomMarker {
}
