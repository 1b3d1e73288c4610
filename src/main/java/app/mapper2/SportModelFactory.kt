package app.mapper2

import app.ping.model.PingEntity
import etalon.sports.ru.PingDeviceMutation

internal object SportModelFactory {

    fun toSportModel(pingDevice: PingDeviceMutation.PingDevice): PingEntity =
        pingDevice.buildSportModel()

    /**
     * A missing userId becomes an empty string; deviceId is used unchanged.
     */
    private fun PingDeviceMutation.PingDevice.buildSportModel(): PingEntity =
        PingEntity(
            deviceId = deviceId,
            userId = userId.orEmpty(),
        )
}
