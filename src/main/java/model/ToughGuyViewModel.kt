package model

/** Shown tough guy cards. */
data class ToughGuyViewModel(
    val red: Int?,
    val yellow: Int?,
)
