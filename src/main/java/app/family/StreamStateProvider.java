/*
 * Reads a VideoPlayerController's snapshot state. Kind 0 is the body of the controller's
 * derivedStateOf for currentMediaId: it returns the id of the most visible queued row that has no
 * error. Any other kind bundles that id with the play and mute states into a Triple. Because both
 * kinds read snapshot state, derived values built on them follow changes to it.
 */
package app.family;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class StreamStateProvider implements Function0 {
    public final int kind;
    public final VideoPlayerController owner;
    public StreamStateProvider(VideoPlayerController videoPlayerController, int i) {
        this.kind = i;
        this.owner = videoPlayerController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Most visible stream (at least 60%) that is not excluded, or null
                VideoPlayerController owner = this.owner;
                Set entries = owner.queue.getEntries();
                ArrayList list = new ArrayList<>();
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Map.Entry entry = (Map.Entry) next;
                    // A row needs offsetX of at least 0.6 and no entry in pendingQueue; for
                    // example, queue {1: 0.7, 2: 0.95, 3: 0.5} with an error for 2 leaves only row
                    // 1.
                    if (((Offset2D) entry.getValue()).offsetX >= 0.6F && !owner.pendingQueue.containsKey(entry.getKey())) {
                        list.add(next);
                    }
                }
                SortComparator comparator = new SortComparator(0);
                // sortedWith is stable, so rows with equal offsetX keep the map's iteration order;
                // an empty list yields null.
                Map.Entry entry = (Map.Entry) CollectionsKt.firstOrNull(CollectionsKt.sortedWith(list, comparator));
                return entry != null ? (Long) entry.getKey() : null;
            }
            default:
                VideoPlayerController videoPlayerController = this.owner;
                Long mediaId = (Long) videoPlayerController.currentMediaId.getValue();
                Boolean playWhenReady = (Boolean) videoPlayerController.playWhenReadyState.getValue();
                // These booleanValue calls throw if either state holds null; their results are not
                // kept.
                playWhenReady.booleanValue();
                Boolean muted = (Boolean) videoPlayerController.mutedState.getValue();
                muted.booleanValue();
                return new Triple(mediaId, playWhenReady, muted);
        }
    }
}
