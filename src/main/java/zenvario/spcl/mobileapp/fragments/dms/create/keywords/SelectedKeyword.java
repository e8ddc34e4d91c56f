/*
 * Receives the dialog's chosen keywords on Save, plus a notice on each pause.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.keywords;

import java.util.ArrayList;

public interface SelectedKeyword {
    void keyWordList(ArrayList<Key_Word_Model> keyWordList);
    void titelEnable();
}
