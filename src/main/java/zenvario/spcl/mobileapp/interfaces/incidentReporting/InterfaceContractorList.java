/*
 * One callback passing a position, a contractor name, a numeric id and an email.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface InterfaceContractorList {

    void getContractorList(int position, String contractorName, int id, String email);
}
