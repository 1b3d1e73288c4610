package etalon.sports.ru.extension

import java.util.concurrent.TimeUnit

/** Milliseconds (as Date.time gives them) to the seconds the server's timestamps use. */
fun millisToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

fun Long.toSeconds(): Long = millisToSeconds(this)

/** The last path segment of a URL, e.g. a video id. */
fun String.substringAfterLastSlash(): String = substringAfterLast('/')
