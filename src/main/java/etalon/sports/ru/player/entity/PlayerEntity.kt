package etalon.sports.ru.player.entity

/** The player as stored and loaded: the one entity class under the name the profile fragments import. */
typealias PlayerEntity = app.entity.PlayerEntity
