package model

import app.career.CareerData

/** A squad section: its title (a position, or "out on loan") and its players. */
data class PositionGroupItem(val title: String, val players: List<CareerData>)
