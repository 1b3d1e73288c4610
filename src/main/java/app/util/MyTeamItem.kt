package app.util

/** The header above the club's own matches pinned on top of the world football day: the tournament's name. */
data class MyTeamItem(val name: String?)
