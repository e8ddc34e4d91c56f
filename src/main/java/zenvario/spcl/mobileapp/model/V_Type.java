package zenvario.spcl.mobileapp.model;

import java.io.Serializable;

/**
 * A type shown in the type list.
 */
public class V_Type implements Serializable {

    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
