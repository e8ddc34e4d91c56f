/*
 * Mutable holder for one package-visible title string with a getter and a setter.
 */
package zenvario.spcl.mobileapp.model.common_search;

public class SubModulTitle_Model {

    String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
