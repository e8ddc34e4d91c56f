package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * A filter list changed its selection; the argument names the list.
 */
public interface check_update_listner {

    void onCheckUpdate(String type);
}
