/*
 * Estimates the offset between server time and local time from timed samples and shares it through
 * a volatile field. addSample rejects bad samples and outliers; otherwise it sets offsetMillis to
 * serverTime minus the midpoint of sentAt and receivedAt. trySetInitialOffset can seed the offset
 * only until a sample is accepted. minRoundTrip and outlierCount are changed only under lock.
 */
package app.arena;

import app.events.ServerTime;

import android.os.SystemClock;

public final class ServerClockSync {

    private static final Object Companion = new Object();

    public volatile boolean synced;
    public int outlierCount;
    public long minRoundTrip = Long.MAX_VALUE;
    /**
     * Starts as wall clock minus elapsedRealtime, so elapsedRealtime plus the offset gives the
     * current wall time before any sync.
     */
    public volatile long offsetMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
    public final Object lock = new Object();

    public final boolean addSample(final ServerTime sample) {
        final long receivedAt = sample.getReceivedAt();
        final long sentAt = sample.getSentAt();
        final long roundTrip = receivedAt - sentAt;
        final long serverTime = sample.getServerTime();
        if (roundTrip < 0 || serverTime <= 0L) {
            return false;
        }
        synchronized (this.lock) {
            final long bestRoundTrip = this.minRoundTrip;
            // A round trip above 1.5x the best one is an outlier; six in a row become the new baseline.
            if (bestRoundTrip == Long.MAX_VALUE || roundTrip <= bestRoundTrip * 3 / 2L) {
                this.outlierCount = 0;
            } else {
                final int streak = this.outlierCount + 1;
                this.outlierCount = streak;
                if (streak < 6) {
                    return false;
                }
                this.minRoundTrip = roundTrip;
                this.outlierCount = 0;
            }
            this.minRoundTrip = Math.min(this.minRoundTrip, roundTrip);
            // For example, sentAt 1000, receivedAt 1100 and serverTime 5050 give 5050 - 1050 =
            // 4000.
            this.offsetMillis = serverTime - ((sentAt + receivedAt) / 2);
            this.synced = true;
            return true;
        }
    }

    public final boolean trySetInitialOffset(final long serverTime, final long localTime) {
        if (this.synced || serverTime <= 0L) {
            return false;
        }
        synchronized (this.lock) {
            if (this.synced) {
                return false;
            }
            // synced stays false, so later calls or an accepted sample still replace this value.
            this.offsetMillis = serverTime - localTime;
            return true;
        }
    }
}
