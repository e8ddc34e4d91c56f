/*
 * Carries a category's id and name plus a selection flag, as a serializable bean with a getter and
 * setter per field.
 */
package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * An observation category of the cached lookups, with its selection state.
 */
public class CategoryDetail implements Serializable {

    private String categoryID;
    private String categoryName;
    /**
     * Defaults to false, so a new instance counts as unselected until setCategorySelected(true).
     */
    private boolean categorySelected;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isCategorySelected() {
        return categorySelected;
    }

    public void setCategorySelected(boolean categorySelected) {
        this.categorySelected = categorySelected;
    }
}
