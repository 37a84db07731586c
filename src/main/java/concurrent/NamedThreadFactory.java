/*
 * Creates threads from the platform default factory and names them by kind. Kind 0 gives every
 * thread the same fixed name and wraps each task in a kind 0 LoggingRunnable, so it runs at
 * priority 0. Kind 1 numbers threads from a counter.
 */
package concurrent;

import common.NameSupplier;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Serializable nameSource;
    public final ThreadFactory defaultFactory;

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0:
                Thread namedThread = this.defaultFactory.newThread(new LoggingRunnable(runnable, 0));
                namedThread.setName((String) this.nameSource);
                return namedThread;
            default:
                AtomicInteger counter = (AtomicInteger) this.nameSource;
                Thread countedThread = this.defaultFactory.newThread(runnable);
                // The counter starts at 1, so suffixes run 1, 2, 3 in creation order.
                // getAndIncrement keeps the numbers distinct under concurrent calls.
                countedThread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                return countedThread;
        }
    }

    public NamedThreadFactory(NameSupplier nameSupplier) {
        this.kind = 1;
        // The supplier is only null-checked and is not kept.
        Objects.requireNonNull(nameSupplier);
        this.defaultFactory = Executors.defaultThreadFactory();
        this.nameSource = new AtomicInteger(1);
    }

    public NamedThreadFactory(String name) {
        this.kind = 0;
        this.defaultFactory = Executors.defaultThreadFactory();
        this.nameSource = name;
    }
}
