/*
 * Builds one Gson instance with custom deserializers for content blocks, inline elements, match
 * events, statuses, tags, chat events, player positions, periods, shot outcomes, activity items
 * and statistics. It exposes that instance as a Koin singleton, so every consumer that gets Gson
 * from Koin parses these types through the same adapters.
 */
package etalon.sports.installed.module

import app.achievement.serialization.AchievementValueDeserializer
import activity.ActivityItem
import app.activity.json.ActivityJsonDeserializer
import app.chat.model.ChatEvent
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.content.model.BlockBodyEntity
import app.content.model.BlockElementEntity
import app.content.model.TagEntity
import app.content.json.BlockDeserializer
import app.content.json.InlineDeserializer
import app.content.json.TagItemDeserializer
import app.json.deserializer.MatchEventDeserializer
import app.json.deserializer.PeriodTypeDeserializer
import app.json.deserializer.ShotResultDeserializer
import app.json.deserializer.TextValueDeserializer
import etalon.sports.ru.chat.data.api.ChatEventDeserializer
import etalon.sports.ru.match.ShotOutcome
import etalon.sports.ru.match.other.PositionDeserializer as PlayerPositionDeserializer
import app.match.events.EventEntity
import status.MatchStatus
import org.koin.core.module.Module
import org.koin.dsl.module
import app.match.enums.PeriodType
import app.player.PlayerPosition
import entity.Statistic

/**
 * registerTypeAdapter binds each deserializer to that exact class only, so a field declared as a
 * subtype does not use it. Each call returns the same builder, and create() freezes the
 * configuration.
 */
private fun getGson(): Gson {
    return GsonBuilder()
        .registerTypeAdapter(BlockBodyEntity::class.java, BlockDeserializer())
        .registerTypeAdapter(BlockElementEntity::class.java, InlineDeserializer())
        .registerTypeAdapter(EventEntity::class.java, MatchEventDeserializer())
        .registerTypeAdapter(MatchStatus::class.java, TextValueDeserializer())
        .registerTypeAdapter(TagEntity::class.java, TagItemDeserializer())
        .registerTypeAdapter(ChatEvent::class.java, ChatEventDeserializer())
        .registerTypeAdapter(PlayerPosition::class.java, PlayerPositionDeserializer())
        .registerTypeAdapter(PeriodType::class.java, PeriodTypeDeserializer())
        .registerTypeAdapter(ShotOutcome::class.java, ShotResultDeserializer())
        .registerTypeAdapter(ActivityItem::class.java, ActivityJsonDeserializer())
        .registerTypeAdapter(Statistic::class.java, AchievementValueDeserializer())
        .create()
}

/**
 * single runs getGson once, on first request, and shares the result. override = true lets this
 * definition replace a Gson declared in another loaded module.
 */
val gsonModule: Module = module(override = true) {
    single {
        getGson()
    }
}
