/*
 * Stateless reply-list marker: any two instances are equal, and each hashes to its class's hash
 * code.
 */
package app.comment2

/**
 * Заглушка пустого состояния реплаев.
 */
class EmptyReplyState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
