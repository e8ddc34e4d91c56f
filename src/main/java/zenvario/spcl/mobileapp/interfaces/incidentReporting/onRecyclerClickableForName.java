/*
 * One callback passing a position, an id, a name, a value_len string, an int value, a txt_type and
 * a flag.
 */
package zenvario.spcl.mobileapp.interfaces.incidentReporting;

public interface onRecyclerClickableForName {
    void onRecyclerClickableForName(int position,String id,
                                String name,String value_len,
                                int value,String txt_type,String flag);
}
