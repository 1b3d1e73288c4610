/*
 * Drawable and colour resource ids for the standings rows, each read from the app's R class and
 * held in one place.
 */
package etalon.sports.ru.standing;

import etalon.sports.ru.R;

// Row backgrounds and highlight colours of the standings.
public final class StandingDrawable {

    public static final int rowBackgroundEven = R.drawable.standing_row_even;
    public static final int rowBackgroundOdd = R.drawable.standing_row_odd;
    /**
     * These two fields name the same drawables as the two above, with the words swapped; either
     * name gives the same id.
     */
    public static final int evenRowBackground = R.drawable.standing_row_even;
    public static final int oddRowBackground = R.drawable.standing_row_odd;
    public static final int highlightBackground = R.drawable.standing_row_highlight;
    public static final int highlightText = R.color.standing_highlight_text;

    private StandingDrawable() {
    }
}
