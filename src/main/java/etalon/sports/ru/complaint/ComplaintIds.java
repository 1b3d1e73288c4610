package etalon.sports.ru.complaint;

/**
 * Values are inlined where used, so keep them in sync.
 */
public final class ComplaintIds {
    public static final int complaintReasonId = 2131296317;

    public static final int complaintSubmitId = 2131296341;

    /** The report item of the complaint menu (menu/complaint_dialog), used by the chat rows. */
    public static final int reportUser = complaintSubmitId;
}
