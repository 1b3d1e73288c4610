package app.betting

import com.google.gson.annotations.SerializedName

/**
 * Betting odds of a match from one bookmaker, as the match database stores them.
 */
data class BettingOdds(
    @SerializedName("odds") val odds: BettingOddsHXA?,
    @SerializedName("bookmaker") val bookmaker: BettingBookmaker,
)

/** Home win, draw and away win odds. */
data class BettingOddsHXA(
    @SerializedName("homeWin") val homeWin: Float,
    @SerializedName("draw") val draw: Float,
    @SerializedName("awayWin") val awayWin: Float,
)

data class BettingBookmaker(
    @SerializedName("id") val id: String,
    @SerializedName("ampl") val ampl: BettingBookmakerWidget?,
)

/** How a bookmaker's match widget looks and where it leads. */
data class BettingBookmakerWidget(
    @SerializedName("logo") val logo: BettingLogo?,
    @SerializedName("url") val url: String,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("buttonTextAfterGameStarted") val buttonTextAfterGameStarted: String?,
    @SerializedName("buttonTextIfNoOdds") val buttonTextIfNoOdds: String?,
    @SerializedName("primaryColor") val primaryColor: String,
    @SerializedName("secondaryColor") val secondaryColor: String,
)

data class BettingLogo(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
)
