package zenvario.spcl.mobileapp.fragments.action.intefaceaction;

import java.util.ArrayList;

import zenvario.spcl.mobileapp.fragments.action.modelclass.GetAllStatuseDataModel;

/**
 * The request statuses the submitted-request list can be filtered by.
 */
public interface GetAllStatuseDataCallBack {

    void getAllStatus(ArrayList<GetAllStatuseDataModel> statuses);
}
