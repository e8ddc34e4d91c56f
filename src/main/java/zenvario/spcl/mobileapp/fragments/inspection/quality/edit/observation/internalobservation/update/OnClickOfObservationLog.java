/*
 * Two callbacks keyed by list position; the attachment callback also receives a JSONArray.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import org.json.JSONArray;

public interface OnClickOfObservationLog {
    void onObservationAttachmentClick(int position, JSONArray jsonArray);
    void onObservationItemClick(int position);
}
