/*
 * Yields first, then first plus step, and so on, stopping only when the current value equals last
 * exactly, so last must be reachable from first in whole steps. For example, (1, 5, 2) yields 1,
 * 3, 5.
 */
package app.util.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public boolean hasNextFlag;
    public int next;
    public final int last;
    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        if (step > 0) {
            if (first > last) {
                z = false;
            }
        } else if (first < last) {
            z = false;
        }
        this.hasNextFlag = z;
        // When the progression is empty, next is set to last. For (5, 1, 1) the flag is false and
        // next is 1, so the first nextInt call throws.
        this.next = z ? first : last;
    }
    @Override
    public final int nextInt() {
        int i = this.next;
        if (i == this.last) {
            if (!this.hasNextFlag) {
                throw new NoSuchElementException();
            }
            this.hasNextFlag = false;
        } else {
            this.next = this.step + i;
        }
        return i;
    }
    @Override
    public final boolean hasNext() {
        return this.hasNextFlag;
    }
}
