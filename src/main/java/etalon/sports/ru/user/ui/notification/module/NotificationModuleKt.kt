/*
 * Builds the notification Koin module once from ModuleDefinition, letting its definitions override
 * earlier ones, and returns that same instance on every call.
 */
package etalon.sports.ru.user.ui.notification.module

import org.koin.core.module.Module
import org.koin.dsl.module

private val notificationModule = module(
        override = true,
        moduleDeclaration = ModuleDefinition
)

fun getNotificationModule(): Module {
    return notificationModule
}
