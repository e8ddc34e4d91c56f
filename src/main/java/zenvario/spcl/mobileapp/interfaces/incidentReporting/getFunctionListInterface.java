/*
 * One callback hands over a complete ArrayList of FunctionDetails items.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;

import java.util.ArrayList;

public interface getFunctionListInterface {
    void getFunctionList(ArrayList<FunctionDetails> arrayList_functionList);
}
