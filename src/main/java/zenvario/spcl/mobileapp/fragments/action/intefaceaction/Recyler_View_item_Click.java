package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

/**
 * A list row was tapped.
 */
public interface Recyler_View_item_Click {

    void onClick_Recyclerview_Lisner(int position);
}
