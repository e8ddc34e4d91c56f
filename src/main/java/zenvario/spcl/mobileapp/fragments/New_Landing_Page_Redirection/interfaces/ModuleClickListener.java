/*
 * Click callback passing a module's constant type, display name and list position.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces;

public interface ModuleClickListener {
    void onModule_Click(String constantType, String displayName, int position);
}
