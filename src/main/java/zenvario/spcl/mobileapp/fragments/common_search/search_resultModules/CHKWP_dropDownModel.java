package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

import java.io.Serializable;

/**
 * One checklist / work-permit drop-down entry of the search filters: its key, shown value and the
 * binding property of the filter it belongs to. Serializable because whole lists travel in a
 * Bundle to CommonSearch_CHKWP_DialogFragment.
 */
public class CHKWP_dropDownModel implements Serializable {

    private String key;
    private String value;
    private String bindingProperty;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setBindingProperty(String bindingProperty) {
        this.bindingProperty = bindingProperty;
    }
}
