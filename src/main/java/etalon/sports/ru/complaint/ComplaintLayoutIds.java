package etalon.sports.ru.complaint;

/**
 * Holds one fixed int layout id for a complaint dialog.
 */
public final class ComplaintLayoutIds {
    public static final int complaintDialogLayoutId = 2131558401;
}
