/*
 * Single callback that passes only one boolean flag.
 */
package zenvario.spcl.mobileapp.interfaces.action_inspection;

public interface Transaction_interface {

    void discardTransaction(boolean isTransaction);
}
