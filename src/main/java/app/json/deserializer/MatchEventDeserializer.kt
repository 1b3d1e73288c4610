/*
 * Turns one JSON event object into an EventEntity through Gson. The outer object gives the id,
 * unix_time and type. The "value" member is passed back to the Gson context, which builds a typed
 * payload whose class is picked from the type string. Type matching ignores case, but the entity
 * keeps the type string exactly as sent. An object with no type member becomes an entity of type
 * "unknown" with no payload.
 */
package app.json.deserializer

import app.match.events.CornerKickEntity
import app.match.events.Event
import app.match.events.EventEntity
import app.match.events.FoulEventEntity
import app.match.events.GoalEventEntity
import app.match.events.InjuryReturnEvent
import app.match.events.MatchScore
import app.match.events.OffsideEvent
import app.match.events.OwnGoalEventEntity
import app.match.events.PenaltyEventEntity
import app.match.events.PenaltyShootoutEntity
import app.match.events.PeriodEntity
import app.match.events.PeriodScoreEntity
import app.match.events.RedCardEntity
import app.match.events.ScoreChangeEntity
import app.match.events.ScorePairEntity
import app.match.events.ShotOffTargetEvent
import app.match.events.TimedEntity
import app.match.events.YellowCardEntity
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class MatchEventDeserializer : JsonDeserializer<EventEntity?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): EventEntity? {
        // asJsonObject throws when the element is not a JSON object. The id and unix_time members
        // are read with no null check, so if either is absent, reading it throws.
        val jobject = json.asJsonObject
        val id = jobject["id"].asString
        val unixTime = jobject["unix_time"].asLong
        // Events without a type are kept with the "unknown" type and no value
        val type = jobject["type"] ?: return EventEntity(id, "unknown", unixTime)
        val strType = type.asString
        val value = jobject["value"]
        // Lowercasing with Locale.ROOT sends "Red_Card" and "red_card" to the same branch,
        // whatever the device locale. Both score_change and update_score_change build a
        // ScoreChangeEntity. Any unlisted type, such as "goal_kick", falls through to MatchScore.
        val event: Event = when (strType.lowercase(Locale.ROOT)) {
            "corner_kick" -> context.deserialize(value, CornerKickEntity::class.java)
            "offside" -> context.deserialize(value, OffsideEvent::class.java)
            "substitution" -> context.deserialize(value, PenaltyEventEntity::class.java)
            "video_assistant_referee" -> context.deserialize(value, TimedEntity::class.java)
            "score_change" -> context.deserialize(value, ScoreChangeEntity::class.java)
            "shot_on_target" -> context.deserialize(value, OwnGoalEventEntity::class.java)
            "shot_off_target" -> context.deserialize(value, ShotOffTargetEvent::class.java)
            "red_card" -> context.deserialize(value, RedCardEntity::class.java)
            "match_ended" -> context.deserialize(value, ScorePairEntity::class.java)
            "update_score_change" -> context.deserialize(value, ScoreChangeEntity::class.java)
            "yellow_card" -> context.deserialize(value, FoulEventEntity::class.java)
            "period_start" -> context.deserialize(value, PeriodEntity::class.java)
            "break_start" -> context.deserialize(value, PeriodScoreEntity::class.java)
            "penalty_shootout" -> context.deserialize(value, PenaltyShootoutEntity::class.java)
            "yellow_red_card" -> context.deserialize(value, YellowCardEntity::class.java)
            "injury_return" -> context.deserialize(value, InjuryReturnEvent::class.java)
            "injury" -> context.deserialize(value, GoalEventEntity::class.java)
            else -> context.deserialize(value, MatchScore::class.java)
        }

        // The raw type string is stored here, so "RED_CARD" keeps its uppercase form even though
        // it matched the "red_card" branch.
        return EventEntity(id, type.asString, unixTime, event)

    }

    companion object
}
