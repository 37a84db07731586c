/*
 * Holds one volatile current listener and a copy-on-write listener set, both readable across
 * threads without locking.
 */
package app.listen;

import i.l_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
    public volatile l_2 listener;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
}
