package entity

/** Achievement value of a badge type the app does not show. */
class EmptyStatistic
