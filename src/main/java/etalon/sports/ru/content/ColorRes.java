package etalon.sports.ru.content;

// Colour of the tag chips.
public final class ColorRes {
    public static final int chipBackground = R.color.content_chip_background;
}
