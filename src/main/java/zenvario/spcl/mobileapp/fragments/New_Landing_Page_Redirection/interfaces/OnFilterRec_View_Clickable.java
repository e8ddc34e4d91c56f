package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces;

/**
 * Interface created to handle the clicks
 */
public interface OnFilterRec_View_Clickable {
    /**
     * Takes no arguments, so the implementer must keep any state the click needs.
     */
    void onFilterRecClick();
}
