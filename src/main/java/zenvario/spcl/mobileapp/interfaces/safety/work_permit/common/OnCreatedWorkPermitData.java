/*
 * Callback returning a success flag, a category ID, a type ID and serialized question data.
 */
package zenvario.spcl.mobileapp.interfaces.safety.work_permit.common;

public interface OnCreatedWorkPermitData {

    void onCreatedWorkPermitData(boolean isSuccessful, String categoryId,String typeId,String questionSerializedString);

}
