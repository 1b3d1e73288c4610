/*
 * Holds one period's number and type with its home and away scores, both of which stay 0 when the
 * JSON omits them.
 */
package app.match.events

import app.match.enums.PeriodType
import com.google.gson.annotations.SerializedName

class PeriodScoreEntity : Event {
	@SerializedName("period") var period: Int? = null
	@SerializedName("periodType") var periodType: PeriodType? = null
	@SerializedName("homeScore") var homeScore: Int = 0
	@SerializedName("awayScore") var awayScore: Int = 0
}
