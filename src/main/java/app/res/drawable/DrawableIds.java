/*
 * Holds two drawable resource ids, assigned once when the class is initialized.
 */
package app.res.drawable;

public final class DrawableIds {
    public static final int dividerRes;
    public static final int shadowRes;

    static {
        dividerRes = 2131165273;
        shadowRes = 2131165274;
    }
}
