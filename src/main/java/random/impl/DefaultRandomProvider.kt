/*
 * An open RandomProvider whose createRandom builds a new RandomImpl on every call.
 */
package random.impl

import platform.RandomImpl
import kotlin.random.Random
import random.RandomProvider

open class DefaultRandomProvider : RandomProvider() {

    override fun createRandom(): Random = RandomImpl()
}
