/*
 * One callback handing over a single Cascading_Data object.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

import zenvario.spcl.mobileapp.model.dms.Cascading_Data;

public interface Cascd_Data {
    public void cascding_Deatils(Cascading_Data cascd);
}
