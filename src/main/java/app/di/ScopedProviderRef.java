/*
 * A Provider subtype with no members of its own; implementers supply only get.
 */
package app.di;

import javax.inject.Provider;

public interface ScopedProviderRef<T> extends Provider<T> {
}
