/*
 * View contract for complaint screens: implementers must provide showComplaintSent, and the other
 * four methods have empty default bodies.
 */
package etalon.sports.ru.complaint

import etalon.sports.ru.base.view.BaseView

interface ComplaintView2 : BaseView{

    fun showComplaintError(complaintId: String, reason: String){}

    fun showComplaintSent()

    fun showComplaintForm(objectId: String, complaintType: ComplaintType){}

    fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String){}

    fun closeComplaint(){}

}
