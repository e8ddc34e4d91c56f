/*
 * Pairs a category name with a JSONArray, stored by reference, so later changes to that array show
 * through getJsonArray().
 */
package zenvario.spcl.mobileapp.model.dms;

import org.json.JSONArray;

public class Keywords {

    public Keywords(String category, JSONArray jsonArray) {
        Category = category;
        this.jsonArray = jsonArray;
    }

    private String Category;
    private JSONArray jsonArray;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public JSONArray getJsonArray() {
        return jsonArray;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }
}
