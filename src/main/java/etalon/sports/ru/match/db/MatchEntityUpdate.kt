/*
 * Carries the bettingOdds list, which defaults to an empty, unmodifiable list when not passed.
 */
package etalon.sports.ru.match.db

import java.util.Collections
import com.google.gson.annotations.SerializedName
import app.betting.BettingOdds

data class MatchEntityUpdate(
    @SerializedName("bettingOdds")
    val bettingOdds: List<BettingOdds> = Collections.emptyList()
)
