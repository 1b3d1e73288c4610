package app.di;

import javax.inject.Provider;

/**
 * Wraps a delegate provider and caches the value it returns, so the delegate is called at most
 * once; creation is guarded by double-checked locking.
 */
public final class ScopedProvider<T> implements Provider<T>{
    // Marks that no instance has been created yet.
    private static final Object UNINITIALIZED = new Object();

    /**
     * Volatile, so the unlocked read in get() sees a value that was fully stored by another
     * thread.
     */
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> provider;

    private ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Preconditions.checkNotNull(delegate);
        // A delegate that is already a ScopedProvider is returned as is, so it never gets a second
        // caching layer.
        if (delegate instanceof ScopedProvider) {
            return (Provider<T>) delegate;
        }
        return new ScopedProvider<T>(delegate);
    }

    // Fails when a recursive call has already stored a different instance.
    @SuppressWarnings("unchecked")
    public static Object checkReentrant(Object oldValue, Object newValue) {
        // When oldValue is UNINITIALIZED, any newValue passes.
        if (oldValue != UNINITIALIZED && oldValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + oldValue + " & " + newValue + ". This is likely "
                    + "due to a circular dependency.");
        }
        return newValue;
    }

    @SuppressWarnings("unchecked")
    @Override
        public T get() {
        // Fast path: after creation, callers return here without taking the lock.
        Object local = instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have created the instance
                // after the first check.
                local = instance;
                if (local == UNINITIALIZED) {
                    local = provider.get();
                    // provider.get() may call back into get() on the same thread, since the lock
                    // is reentrant, and store a value. A different stored value makes this throw.
                    checkReentrant(instance, local);
                    instance = local;
                    provider = null;  // allow any objects from the provider to be garbage collected
                }
            }
        }
        return (T) local;
    }
}
