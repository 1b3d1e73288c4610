/*
 * Holds a period's number, which defaults to 0, and its PeriodType as read from JSON.
 */
package app.match.events

import app.match.enums.PeriodType
import com.google.gson.annotations.SerializedName

class PeriodEntity : Event {
	@SerializedName("period") var period: Int? = 0
	@SerializedName("periodType") var periodType: PeriodType? = null
}
