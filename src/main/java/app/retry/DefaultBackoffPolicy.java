package app.retry;

import com.vungle.warren.tasks.f_2;

public class DefaultBackoffPolicy implements BackoffPolicy {

    /**
     * Worked numbers: job.f() of 1 gives 11, -3 gives 15, and -20 is capped at 19.
     */
    @Override
    public int computeDelay(f_2 job) {
        // 10 for values of 2 and above, growing as the value drops below 2, never above 19
        return Math.min(19, Math.abs(Math.min(0, job.f() - 2)) + 10);
    }
}
