/*
 * Callback receiving one AssigmentDeatilsModel instance rather than a flag and string.
 */
package zenvario.spcl.mobileapp.interfaces;

import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;

public interface OnMemberAssigmentDeatails {
    void responseAssigment(AssigmentDeatilsModel assigmentDetailsModel);
}
