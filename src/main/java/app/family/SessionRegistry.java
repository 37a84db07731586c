/*
 * Static set wrapped by Collections.synchronizedSet; iterating it still requires synchronizing on
 * the set.
 */
package app.family;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class SessionRegistry {
    public static final Set sessions = Collections.synchronizedSet(new HashSet());

}
