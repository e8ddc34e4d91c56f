/*
 * Callback that receives keyword categories after they are fetched asynchronously.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.keywords;

import zenvario.spcl.mobileapp.model.dms.Keywords;

import java.util.ArrayList;

public interface getkeyword {
    void listKeyword(ArrayList<Keywords> keywords);
}
