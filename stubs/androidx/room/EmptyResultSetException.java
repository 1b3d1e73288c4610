// Stand-in for room-rxjava2's androidx.room.EmptyResultSetException (room-rxjava2 is not served).
package androidx.room;

/** Thrown by a Single query of a DAO whose result set is empty. */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
