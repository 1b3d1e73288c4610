package app.comment2

/**
 * Модель для передачи комментария и его позиции
 */
class CommentPosition(
    val comment: Comment,
    val position: Int
)
