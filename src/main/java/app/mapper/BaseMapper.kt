package app.mapper

/**
 * One mapping step from I to O. A subclass overrides either map or mapNonNull; each falls back on
 * the other. The list helpers drop the items that map to null.
 */
abstract class BaseMapper<I, O> {

    open fun map(input: I?): O? = mapNonNull(input)

    open fun mapNonNull(input: I?): O? = map(input)

    operator fun invoke(input: I?): O? = map(input)

    fun mapList(input: List<I?>?): List<O> = input.orEmpty().mapNotNull { map(it) }

    fun mapAll(input: List<I?>?): List<O> = mapList(input)

    fun mapItem(input: I?): O = map(input)!!

    fun mapNotNull(input: I?): O = map(input)!!

    fun mapValue(input: I?): O = map(input)!!

    fun mapEntity(input: I?): O? = map(input)

    fun mapOrNull(input: I?): O? = input?.let { map(it) }

    fun mapSingle(input: I?): O? = map(input)
}
