/*
 * One callback reporting a success flag and a message for revoking.
 */
package zenvario.spcl.mobileapp.interfaces.dms;

public interface SharedRevokeAccess {
    void RevokedSuccessful(boolean isSuccess, String message);
}
