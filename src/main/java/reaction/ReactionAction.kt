package reaction

/** What a reaction request does: set a reaction, remove it, or switch it to the other one. */
enum class ReactionAction {
    RATE, DELETE, REVERSE
}
