package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A sub-category of a safety walk.
 */
public class SD_WalkSubCategoryDetails implements Serializable {

    private String subCategoryName;

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
