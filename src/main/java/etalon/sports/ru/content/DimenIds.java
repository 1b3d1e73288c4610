/*
 * Exposes the poll dimension resource ids as int constants; each value is an id, not a size, and
 * must go through Resources, such as getDimensionPixelSize, before use.
 */
package etalon.sports.ru.content;

// Sizes of the poll views.
public final class DimenIds {
    public static final int pollArcStrokeWidth = R.dimen.content_poll_arc_stroke_width;
    public static final int pollCornerRadius = R.dimen.content_poll_corner_radius;
    public static final int pollDotRadius = R.dimen.content_poll_dot_radius;
    public static final int pollTextSize = R.dimen.content_poll_text_size;
    public static final int poll_information_top_margin = R.dimen.content_poll_information_top_margin;
    public static final int poll_item_margin = R.dimen.content_poll_item_margin;
}
