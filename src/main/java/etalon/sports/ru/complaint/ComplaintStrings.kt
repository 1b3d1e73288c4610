package etalon.sports.ru.complaint

import etalon.sports.ru.R

/**
 * Strings of the complaint results shown by the screens that send complaints.
 */
object ComplaintStrings {
    val complaintSent = R.string.complaint_sent
}
