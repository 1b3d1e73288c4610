/*
 * Lists the match event kinds a GraphQL schema can send as Apollo enum values, each holding its
 * wire string in rawValue, and turns a received string back into a constant. Strings with no
 * matching constant map to UNKNOWN__, so an unrecognized server value does not make parsing throw.
 */
package etalon.sports.ru.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue equals each constant's own name here, so the Apollo layer reads and writes exactly the
 * identifier shown.
 */
enum class MatchEventType(override val rawValue: String) : EnumValue {
    MATCH_LINEUP("MATCH_LINEUP"),
    BREAK_START("BREAK_START"),
    CANCELLED_VIDEO_ASSISTANT_REFEREE("CANCELLED_VIDEO_ASSISTANT_REFEREE"),
    CORNER_KICK("CORNER_KICK"),
    FREE_KICK("FREE_KICK"),
    GOAL_KICK("GOAL_KICK"),
    INJURY("INJURY"),
    INJURY_RETURN("INJURY_RETURN"),
    INJURY_TIME_SHOWN("INJURY_TIME_SHOWN"),
    MATCH_ENDED("MATCH_ENDED"),
    MATCH_STARTED("MATCH_STARTED"),
    OFFSIDE("OFFSIDE"),
    PENALTY_AWARDED("PENALTY_AWARDED"),
    PENALTY_MISSED("PENALTY_MISSED"),
    PENALTY_SAVED("PENALTY_SAVED"),
    PENALTY_SHOOTOUT("PENALTY_SHOOTOUT"),
    PERIOD_SCORE("PERIOD_SCORE"),
    PERIOD_START("PERIOD_START"),
    POSSIBLE_VIDEO_ASSISTANT_REFEREE("POSSIBLE_VIDEO_ASSISTANT_REFEREE"),
    RED_CARD("RED_CARD"),
    SCORE_CHANGE("SCORE_CHANGE"),
    SHOT_OFF_TARGET("SHOT_OFF_TARGET"),
    SHOT_ON_TARGET("SHOT_ON_TARGET"),
    SHOT_SAVED("SHOT_SAVED"),
    SUBSTITUTION("SUBSTITUTION"),
    THROW_IN("THROW_IN"),
    VAR_GOAL("VAR_GOAL"),
    VAR_GOAL_AWARDED("VAR_GOAL_AWARDED"),
    VAR_GOAL_NOT_AWARDED("VAR_GOAL_NOT_AWARDED"),
    VAR_PENALTY("VAR_PENALTY"),
    VAR_PENALTY_AWARDED("VAR_PENALTY_AWARDED"),
    VAR_PENALTY_NOT_AWARDED("VAR_PENALTY_NOT_AWARDED"),
    VAR_RED_CARD_GIVEN("VAR_RED_CARD_GIVEN"),
    VAR_CARD_UPGRADE("VAR_CARD_UPGRADE"),
    VAR_MISTAKEN_IDENTITY("VAR_MISTAKEN_IDENTITY"),
    VAR_UNKNOWN("VAR_UNKNOWN"),
    VIDEO_ASSISTANT_REFEREE("VIDEO_ASSISTANT_REFEREE"),
    VIDEO_ASSISTANT_REFEREE_OVER("VIDEO_ASSISTANT_REFEREE_OVER"),
    YELLOW_CARD("YELLOW_CARD"),
    YELLOW_RED_CARD("YELLOW_RED_CARD"),
    UPDATE_SCORE_CHANGE("UPDATE_SCORE_CHANGE"),
    UPDATE_YELLOW_CARD("UPDATE_YELLOW_CARD"),
    UPDATE_RED_CARD("UPDATE_RED_CARD"),
    UPDATE_YELLOW_RED_CARD("UPDATE_YELLOW_RED_CARD"),
    DELETE_SCORE_CHANGE("DELETE_SCORE_CHANGE"),
    DELETE_YELLOW_CARD("DELETE_YELLOW_CARD"),
    DELETE_RED_CARD("DELETE_RED_CARD"),
    DELETE_YELLOW_RED_CARD("DELETE_YELLOW_RED_CARD"),
    TEAM_STATS_CHANGE("TEAM_STATS_CHANGE"),
    BEFORE_STARTED("BEFORE_STARTED"),
    /**
     * UNKNOWN__ is the fallback returned by fromRawValue; because its own rawValue is also
     * "UNKNOWN__", that literal string maps to it too.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun fromRawValue(rawValue: String): MatchEventType {
            // This is a linear scan over the constants on every call, and values() builds a new
            // array each time. The first exact, case-sensitive rawValue match wins, so "goal"
            // matches nothing and yields UNKNOWN__.
            for (e in values()) {
                if (e.rawValue == rawValue) return e
            }
            return UNKNOWN__
        }
    }
}
