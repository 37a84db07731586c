/*
 * Decorates a Runnable by kind. Kind 0 sets the running thread's priority to 0 and then runs the
 * task. Kind 1 runs it and logs and swallows any Exception. Other kinds just run it. Only kind 2
 * reports the task's own toString.
 */
package concurrent;

import logging.Logger;

public final class LoggingRunnable implements Runnable {

    public final int kind;
    public final Runnable task;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
            case 1:
                try {
                    this.task.run();
                    return;
                } catch (Exception e) {
                    Logger.error("Executor", "Background execution failure.", e);
                    return;
                }
            default:
                this.task.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return this.task.toString();
            default:
                return super.toString();
        }
    }

    public LoggingRunnable(Runnable task, int kind) {
        this.kind = kind;
        this.task = task;
    }
}
