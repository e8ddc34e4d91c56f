/*
 * Lists the current user's document upload statuses and lets each row open a new-version upload
 * screen. initView connects the RecyclerView to list_Data and sends the first request with the
 * flag true. The "show all" text repeats the request with false and empties the list. Results come
 * back through getResponce, which appends parsed Datum rows to list_Data and refreshes the
 * adapter. clickonUpload reads the same list by position to pass document ids onward.
 */
package zenvario.spcl.mobileapp.fragments.dms.uploadStatus;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms_upload_status.DMS_UploadStatusList_Adapter;
import zenvario.spcl.mobileapp.async.dms.Uploaded_Status;
import zenvario.spcl.mobileapp.fragments.dms.edit.Upload_New_Version;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.model.dms.Datum;
import zenvario.spcl.mobileapp.model.dms.Example;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONObject;

public class DMS_UploadStatus_Frag extends Fragment implements GetAPICallBack, DMS_UploadStatusList_Adapter.ClickOnItem {


    private ArrayList<Datum> list_Data;
    private RecyclerView uploadStatusRecycler;
    private DMS_UploadStatusList_Adapter uploadStatusList_adapter;
    private TextView text_show_all;
    private LinearLayoutManager mLayoutManager;
    private SPCL_UniversalFunctions universalFunctions;
    private ImageView img_Back;
    private String colorTheme;
    private RelativeLayout rlTop;
    private TextView txt_uploadStatus_Title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        universalFunctions = new SPCL_UniversalFunctions(getActivity());
        universalFunctions.fontTheme();

        View v = inflater.inflate(R.layout.dms_upload_status_layout, container, false);
        new Constants();
        // A static field, so this reset is seen app-wide each time the view is built.
        Constants.checkForDialog = false;
        initView(v);

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // The background comes from the shared theme helper. colorTheme is a colour string, later
        // applied to the toolbar, title, back icon and "show all" text.
        rlTop.setBackgroundDrawable(universalFunctions.globalImageTheme(getContext()));

        colorTheme = universalFunctions.globalTheme();
        // initView has already run, so the views applyTheme colours exist by this point.
        applyTheme(colorTheme);
        return v;
    }

    private void initView(View v) {
        rlTop = (RelativeLayout) v.findViewById(R.id.rlTop);
        list_Data = new ArrayList<>();

        // The adapter is given list_Data, which getResponce and the "show all" handler then change
        // in place before notifying it.
        uploadStatusList_adapter = new DMS_UploadStatusList_Adapter(getActivity(), list_Data, this);

        uploadStatusRecycler = v.findViewById(R.id.DMS_uploadStatus_recycler);
        uploadStatusRecycler.setAdapter(uploadStatusList_adapter);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setSmoothScrollbarEnabled(true);
        uploadStatusRecycler.setNestedScrollingEnabled(false);
        uploadStatusRecycler.setHasFixedSize(false);
        uploadStatusRecycler.setItemViewCacheSize(20);
        uploadStatusRecycler.setDrawingCacheEnabled(true);
        uploadStatusRecycler.setLayoutManager(mLayoutManager);

        // Sent before the remaining views are looked up. The response path touches only list_Data,
        // the adapter and universalFunctions, and all of these already exist.
        onAPiCall(true);

        text_show_all = (TextView) v.findViewById(R.id.text_show_all);
        img_Back = (ImageView) v.findViewById(R.id.img_Back);
        txt_uploadStatus_Title = (TextView) v.findViewById(R.id.txt_uploadStatus_Title);

        text_show_all.setOnClickListener(view -> {
            // getResponce only appends, so the list is emptied here to keep the full result from
            // stacking on top of the rows already shown.
            onAPiCall(false);
            list_Data.clear();
            uploadStatusList_adapter.notifyDataSetChanged();
        });
    }

    private void onAPiCall(boolean ifSingle) throws ArrayIndexOutOfBoundsException {
        if (Connectivity.isConnected(getActivity())) {
            Uploaded_Status uploaded_status = new Uploaded_Status();
            // The path is the encrypted user id, a slash and the flag as text, for example
            // "<id>/true" at startup or "<id>/false" for show all.
            String passURL = universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + ifSingle;
            uploaded_status.getAllDeatils(getActivity(), passURL, this);
        } else {
            // When offline, only a toast is shown and no request is made.
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    @Override
    public void getResponce(boolean success, String responceString) throws ArrayIndexOutOfBoundsException {
        try {
            // The outcome comes from WasSuccessful, not the success argument. A missing
            // WasSuccessful or Message, or non-JSON text, throws into the catch and leaves the
            // list unchanged.
            JSONObject jsonObject = new JSONObject(responceString);
            Log.d("UploadStatus : ", jsonObject.toString());

            boolean was_successful = jsonObject.getBoolean("WasSuccessful");
            String message = jsonObject.getString("Message");

            if (was_successful) {
                new GlobalToast().showToastMessage(getActivity(), message);
                // Throws when the "Data" array is missing
                jsonObject.getJSONArray("Data");

                Gson gson = new Gson();
                // Gson maps the whole response to Example, and its data list is added after the
                // existing rows rather than replacing them.
                Example example = gson.fromJson(responceString, Example.class);

                list_Data.addAll(example.getData());
                uploadStatusList_adapter.notifyDataSetChanged();

            } else {
                // Failures other than an invalid token end without any message. An invalid token
                // shows the message and logs the user out.
                boolean tokenInvalid = universalFunctions.checkForTokenInvalid(message);
                if (tokenInvalid) {
                    new GlobalToast().showToastMessage(getActivity(), message);
                    universalFunctions.logout(getActivity());
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void clickonUpload(int position) {
        Bundle bundle = new Bundle();
        // position indexes list_Data, so it must match the adapter's current rows. The '' +
        // concatenation turns the two document ids into strings.
        bundle.putString("UploadPage", list_Data.get(position).getDocumentMasterId());
        bundle.putString("DocumentID", "" + list_Data.get(position).getDocumentId());
        bundle.putString("Pro_Id", "" + list_Data.get(position).getProvisionalDocumentId());
        Upload_New_Version upload_new_version = new Upload_New_Version();
        upload_new_version.setArguments(bundle);
        // Using add rather than replace keeps this list underneath the new screen, and the
        // back-stack entry returns to it on back.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.dms_container, upload_new_version).
                addToBackStack("new_version").commit();
    }

    public void applyTheme(String theme) {
        // theme must be a colour string that Color.parseColor accepts, such as "#RRGGBB", or the
        // calls below throw IllegalArgumentException.
        universalFunctions.toolBarBgColor(getActivity(), theme);

        txt_uploadStatus_Title.setTextColor(Color.parseColor(theme));
        img_Back.setColorFilter(Color.parseColor(theme));
        text_show_all.setTextColor(Color.parseColor(theme));

    }

}
