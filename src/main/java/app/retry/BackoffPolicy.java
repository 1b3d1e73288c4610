/*
 * Single method mapping a job object to an int delay.
 */
package app.retry;

import com.vungle.warren.tasks.f_2;

public interface BackoffPolicy {

    int computeDelay(f_2 job);
}
