/*
 * Re-exports eleven view ids from R.id as public static final int fields of a holder that cannot
 * be instantiated, so Java code can read them as AuthIds.titleId and the like.
 */
package etalon.sports.ru.auth.ui;

import etalon.sports.ru.R;

// View ids of the sign-in screens.
public final class AuthIds {

    public static final int authorId = R.id.authorId;
    public static final int commentCountId = R.id.commentCountId;
    public static final int dateId = R.id.dateId;
    public static final int dividerId = R.id.dividerId;
    public static final int endGuidelineId = R.id.endGuidelineId;
    public static final int likeCountId = R.id.likeCountId;
    public static final int shareCountId = R.id.shareCountId;
    public static final int startGuidelineId = R.id.startGuidelineId;
    public static final int subtitleId = R.id.subtitleId;
    public static final int titleId = R.id.titleId;
    public static final int toolbarId = R.id.toolbarId;

    /**
     * Private and empty, so no instance is ever made.
     */
    private AuthIds() {
    }
}
