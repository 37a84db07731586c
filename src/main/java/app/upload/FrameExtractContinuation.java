/*
 * Keeps compressVideo's progress between suspensions. step and the other public fields hold its
 * locals, result holds the value it is resumed with, and invokeSuspend re-enters compressVideo
 * with this object.
 */
package app.upload;

import java.io.File;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

// Continuation state for VideoProcessor.compressVideo.
public final class FrameExtractContinuation extends ContinuationImpl {

    public int step;
    public VideoProcessor frameHelper;
    public Function1 progressCallback;
    public VideoInfo videoInfo;
    public File inputFile;
    public File outputFile;
    public File tempFile;
    public Throwable error;
    public Iterator iterator;
    public Comparable sortKey;
    public Object lastValue;
    public long startMs;
    public long durationMs;
    public long endMs;
    public long timeUs;
    public long offsetMs;

    public FrameExtractContinuation(VideoProcessor owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in stateBits is set before re-entry so compressVideo can tell this
        // resumption from a fresh call and reuse the saved fields.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.compressVideo(null, null, 0L, 0L, 0L, null, this);
    }

    public int stateBits;

    public Object result;
    public final VideoProcessor owner;
}
