/*
 * Single callback delivering a success flag, raw string response and a type tag.
 */
package zenvario.spcl.mobileapp.interfaces;

public interface OnActionByMemberListFetched {
    void onActionByMemberListFetched(boolean isSuccess, String response, String type);
}
