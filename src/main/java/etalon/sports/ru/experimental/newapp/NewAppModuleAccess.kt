package etalon.sports.ru.experimental.newapp

import org.koin.core.module.Module

/** The update screen's Koin module, as NewAppActivity asks for it. */
object NewAppModules {
    val module: Module get() = newAppModule
}
