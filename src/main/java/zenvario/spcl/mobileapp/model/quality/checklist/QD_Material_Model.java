/*
 * Serializable holder of one material's id, name and selection flag, so a whole instance can go
 * through Java serialization.
 */
package zenvario.spcl.mobileapp.model.quality.checklist;

import java.io.Serializable;

/**
 * A material of the cached checklist lookups, with its selection state.
 */
public class QD_Material_Model implements Serializable {

    private String materialID;
    private String materialName;
    /**
     * Defaults to false, so a new material starts unselected until setMaterialSelected(true) is
     * called.
     */
    private boolean materialSelected;

    public String getMaterialID() {
        return materialID;
    }

    public void setMaterialID(String materialID) {
        this.materialID = materialID;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public boolean isMaterialSelected() {
        return materialSelected;
    }

    public void setMaterialSelected(boolean materialSelected) {
        this.materialSelected = materialSelected;
    }
}
