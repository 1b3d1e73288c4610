/*
 * Creates threads through the JDK default thread factory, wraps each task in WrappedRunnable
 * before handing it over, and gives every thread the same fixed name. The name is taken once in
 * the constructor and used unchanged for each thread.
 */
package app.threading;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory;
    private final String name;

    public NamedThreadFactory(@RecentlyNonNull String str) {
        // The default factory makes non-daemon threads with normal priority.
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.k(str, "Name must not be null");
        this.name = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    @RecentlyNonNull
    public final Thread newThread(@RecentlyNonNull Runnable runnable) {
        // The task is wrapped before the default factory sees it, so the thread runs the wrapper
        // rather than the caller's runnable directly.
        Thread newThread = this.defaultFactory.newThread(new WrappedRunnable(runnable, 0));
        // Every thread from one factory gets this identical name, so thread names do not tell its
        // threads apart.
        newThread.setName(this.name);
        return newThread;
    }
}
