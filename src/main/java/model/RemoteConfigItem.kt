package model

/** The developer menu's remote-config row as its delegate names it. */
typealias RemoteConfigItem = app.debug.DebugRemoteConfigMenuModel
