package etalon.sports.ru.content;

// Text colours of the compact news badges.
public final class ContentColorIds {
    public static final int defaultBadgeText = R.color.content_default_badge_text;
    public static final int tagBadgeText = R.color.content_tag_badge_text;
}
