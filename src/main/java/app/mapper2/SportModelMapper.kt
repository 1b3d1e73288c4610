/*
 * Maps a PingDevice to a PingEntity through SportModelFactory. A null source yields null without
 * calling the factory.
 */
package app.mapper2

import app.ping.model.PingEntity
import etalon.sports.ru.PingDeviceMutation
import app.mapper.BaseMapper

class SportModelMapper : BaseMapper<PingDeviceMutation.PingDevice, PingEntity>() {
    override fun map(source: PingDeviceMutation.PingDevice?): PingEntity? =
        source?.let { SportModelFactory.toSportModel(it) }
}
