/*
 * Loads all remote config properties and turns the map into the rows shown in the debug config
 * list.
 */
package etalon.sports.ru.devmode.config.presentation

import etalon.sports.ru.devmode.config.RemoteConfigRepository
import io.reactivex.Single
import app.debug.DebugConfigItemModel
import model.DebugConfigTurnOnOffModel

class DebugConfigInteractor(
    private val repository: RemoteConfigRepository
) {

    /**
     * The list always starts with one toggle row, followed by one row per entry in map order, and
     * an empty map yields only the toggle. For example, {a=1, b=2} gives [toggle, item(a,1),
     * item(b,2)].
     */
    private fun toConfigItems(configMap: Map<String, String>): List<Any> {
        val list = mutableListOf<Any>()
        list.add(DebugConfigTurnOnOffModel())
        configMap.forEach { (key, value) ->
            list.add(DebugConfigItemModel(key, value))
        }
        return list
    }

    fun getDebugRemoteConfigList(): Single<List<Any>> {

        return repository.loadAllProperties()
            .map { configMap ->

                return@map toConfigItems(configMap)
            }
    }

}
