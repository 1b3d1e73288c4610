// Stand-in for androidx.room:room-rxjava2 (not served by the registry): RxRoom.createSingle only.
package androidx.room;

import io.reactivex.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
  private RxRoom() {}

  /**
   * A Single that runs the query when subscribed; a query that finds no row (null) fails with
   * EmptyResultSetException, as Room's generated Single queries do.
   */
  public static <T> Single<T> createSingle(final Callable<T> callable) {
    return Single.fromCallable(callable);
  }
}
