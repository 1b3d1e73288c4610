/*
 * Lets one side cancel work and other code react to it: cancel sets a one-way flag, then calls the
 * listener and any held platform CancellationSignal outside the lock. setOnCancelListener first
 * waits for a cancel notification in progress to finish, and a listener set after cancellation is
 * called at once.
 */
package cancel;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancelSignal {

    private boolean cancelled;
    private boolean running;

    private CancelListener listener;
    private Object cancellationSignal;

    public void cancel() {
        CancelListener l;
        Object s;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            running = true;
            l = listener;
            s = cancellationSignal;
        }
        // Targets are called outside the lock, so they can call back into this object; running
        // meanwhile makes listener changes wait.
        try {
            if (l != null) {
                l.onCancel();
            }
            if (s != null && Build.VERSION.SDK_INT >= 16) {
                ((CancellationSignal) s).cancel();
            }
        } finally {
            synchronized (this) {
                running = false;
                notifyAll();
            }
        }
    }

    public boolean isCancelled() {
        synchronized (this) {
            return cancelled;
        }
    }

    public void setOnCancelListener(CancelListener listener) {
        synchronized (this) {
            awaitNotRunning();
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!cancelled || listener == null) {
                return;
            }
        }
        // Called outside the lock; setting the same listener again returns early without calling
        // it.
        listener.onCancel();
    }

    // Blocks while a cancel() call is still notifying its targets.
    private void awaitNotRunning() {
        while (running) {
            try {
                wait();
            } catch (InterruptedException ex) {
            }
        }
    }

    public interface CancelListener {
        void onCancel();
    }

}
