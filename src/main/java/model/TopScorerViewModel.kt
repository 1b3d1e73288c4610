package model

/** Shown top scorer value. */
data class TopScorerViewModel(
    val count: Int?,
)
