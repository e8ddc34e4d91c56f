/*
 * Callback contract that receives an ArrayList of SD_Checklist_Supplier_Model records through
 * getSupplierList.
 */
package zenvario.spcl.mobileapp.dbasync.dbinterface;

import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;

import java.util.ArrayList;

public interface getSDChecklistSupplierListInterface {
    public void getSupplierList(ArrayList<SD_Checklist_Supplier_Model> model);
}
