package etalon.sports.ru.comment.list

/**
 * What the comment input does on send: write a new message or save the edited one.
 */
enum class InputMode {
    WRITE,
    EDIT
}
