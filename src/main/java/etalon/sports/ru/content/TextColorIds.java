package etalon.sports.ru.content;

// Text colours of the photo labels.
public final class TextColorIds {
    public static final int defaultLabelText = R.color.content_default_label_text;
    public static final int sponsoredLabelText = R.color.content_sponsored_label_text;
}
