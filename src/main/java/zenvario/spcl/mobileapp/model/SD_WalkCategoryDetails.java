package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A category of a safety walk.
 */
public class SD_WalkCategoryDetails implements Serializable {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
