/*
 * Carries a supplier's id and name plus a selection flag, as a serializable bean with a getter and
 * setter per field.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A supplier (vendor) of the cached checklist lookups, with its selection state.
 */
public class SD_Checklist_Supplier_Model implements Serializable {

    private String supplierID;
    private String supplierName;
    /**
     * Defaults to false, so a new instance counts as unselected until setSupplierSelected(true).
     */
    private boolean supplierSelected;

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public boolean isSupplierSelected() {
        return supplierSelected;
    }

    public void setSupplierSelected(boolean supplierSelected) {
        this.supplierSelected = supplierSelected;
    }
}
