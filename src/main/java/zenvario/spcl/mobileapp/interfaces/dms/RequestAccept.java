/*
 * The accept callback takes a position and an access date; the reject callback takes only a
 * position.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface RequestAccept {
    void Request_Accept(int position, String accessDate);

    void Request_Reject(int position);
}
