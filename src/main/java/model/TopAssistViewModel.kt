package model

/** Shown top assistant value. */
data class TopAssistViewModel(
    val count: Int?,
)
