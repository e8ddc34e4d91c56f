/*
 * Pairs a search category's display name with its id. The name has a getter and setter, while the
 * id has only a setter.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A category of a search spinner.
 */
public class SampleSearchDetail implements Serializable {

    private String categoryName;
    private String categoryID;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }
}
