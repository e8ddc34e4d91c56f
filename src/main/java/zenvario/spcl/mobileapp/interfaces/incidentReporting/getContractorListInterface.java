/*
 * One callback hands over a complete ArrayList of ContractorListDetails items to the implementer.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.ContractorListDetails;

import java.util.ArrayList;

public interface getContractorListInterface {
    void getContractorList(ArrayList<ContractorListDetails> arrayList_contractorList);
}
