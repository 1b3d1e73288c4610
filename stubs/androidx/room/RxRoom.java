// Stand-in for room-rxjava2's androidx.room.RxRoom (room-rxjava2 is not served): createSingle only.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /** Runs the DAO's query on subscription; a thrown EmptyResultSetException becomes the error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
