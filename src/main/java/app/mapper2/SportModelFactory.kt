package app.mapper2

import app.ping.model.PingEntity
import etalon.sports.ru.PingDeviceMutation

internal object SportModelFactory {

    fun toSportModel(pingDevice: PingDeviceMutation.PingDevice): PingEntity =
        pingDevice.buildSportModel()

    /**
     * A missing userId becomes an empty string, and deviceId is used unchanged as sportsId.
     */
    private fun PingDeviceMutation.PingDevice.buildSportModel(): PingEntity =
        PingEntity(
            sportsId = deviceId,
            userId = userId.orEmpty(),
        )
}
