package v3

/** One prize of the daily bonus ad's JSON asset (a list of these), read with Gson. */
data class PrizeProperties(
    val prizeType: String? = null,
    val prizeIcon: String? = null,
    val prizeColor: String? = null,
    val prizeCategory: String? = null,
    val prizeTitle: String? = null,
    val prizeDays: Int = 0,
    val prizeValue: String? = null,
    val trackingData: String? = null
)
