package etalon.sports.ru.complaint;

/**
 * Menus of the complaint popups: the chat rows' "report user" menu is menu/complaint_dialog.
 */
public final class ComplaintMenus {
    public static final int complaint = ComplaintLayoutIds.complaintDialogLayoutId;
}
