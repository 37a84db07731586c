/*
 * Backs random calls with the calling thread's ThreadLocalRandom; nextInt2 returns from zero up to
 * until, exclusive, and needs until positive.
 */
package app.random

import app.random.base.PlatformRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalPlatformRandom : PlatformRandomBase() {

    override fun getImpl(): Random = ThreadLocalRandom.current()
    override fun nextInt2(until: Int): Int = ThreadLocalRandom.current().nextInt(0, until)
}
