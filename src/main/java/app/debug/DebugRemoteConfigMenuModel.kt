package app.debug

/** The developer menu's row that opens the remote-config editor. */
class DebugRemoteConfigMenuModel
