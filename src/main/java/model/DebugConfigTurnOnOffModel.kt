package model

/** The remote-config editor's first row: the switch that makes the app read the edited values. */
class DebugConfigTurnOnOffModel
