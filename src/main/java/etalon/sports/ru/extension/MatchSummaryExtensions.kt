package etalon.sports.ru.extension

/** Runs block with both values when neither is null (applyIfBothNonNull under the summary's name). */
inline fun <T1 : Any, T2 : Any, R> safeLet(first: T1?, second: T2?, block: (T1, T2) -> R): R? =
    applyIfBothNonNull(first, second, block)

/** A live event's minute as the match-time bus events carry it: 0 when the event has none. */
fun Int?.toMatchTime(): Int = this ?: 0
