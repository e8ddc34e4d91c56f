/*
 * Callback contract that receives an ArrayList of RegionDetail through getList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.RegionDetail;

import java.util.ArrayList;

public interface getResionListInterface {
    public void getList(ArrayList<RegionDetail> detailArrayList);
}
