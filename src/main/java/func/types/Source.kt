/*
 * A value source that can be both read and invoked to yield R.
 */
package func.types

import invocation.Invocable

interface Source<R> : Readable<R>, Invocable<R>
