/*
 * One callback hands over a complete ArrayList of InjuredPersonModel items to the implementer.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;

import java.util.ArrayList;

public interface getStatusOfInjuredPersonInterface {
    void getStatusOfInjuredPersonList(ArrayList<InjuredPersonModel> arrayList_injuredPerson);
}
