/*
 * Re-exports R.id values as static ints named after the ids themselves.
 */
package res;

import etalon.sports.ru.R;

// View ids of the plain text rows.
public final class ViewIds {

    public static final int amount = R.id.amount;
    public static final int caption = R.id.caption;
    public static final int extra = R.id.extra;
    public static final int label = R.id.label;
    public static final int subtitle = R.id.subtitle;
    public static final int title = R.id.title;
    public static final int value = R.id.value;

    /**
     * The constructor is private, so the class only serves its constants.
     */
    private ViewIds() {
    }
}
