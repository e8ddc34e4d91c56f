/*
 * Shows the document management menu with four themed buttons (upload, search, upload status and
 * access requests), each opening its own screen. onCreateViewHolder is not used here; onCreateView
 * inflates the layout, resets Constants.checkForDialog and calls init, which finds the views,
 * wires the clicks and applies the theme colour. With a connection, onClick adds the chosen
 * fragment into dms_container on a back stack entry named "Dms_Button_Search", the name
 * Cancel_Keyword_BottomSheet pops to return here. With no connection it only shows a toast.
 */
package zenvario.spcl.mobileapp.fragments.dms;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.dms.create.DMS_Create_Main_Fargment;
import zenvario.spcl.mobileapp.fragments.dms.edit.Edit_PendingUserRequest_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.search.DMS_Serach_List_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.uploadStatus.DMS_UploadStatus_Frag;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

public class DMS_Button_Fragment extends Fragment implements View.OnClickListener
{
    private Context context;
    private FragmentManager fm;
    private FragmentTransaction ft;
    private LinearLayout button_Search;
    private LinearLayout button_Upload;
    private LinearLayout button_Upload_Status;
    private LinearLayout button_Request;


    private RelativeLayout rlTop;
    ImageView img_Back;
    private ImageView img_upload;
    private ImageView img_search;
    private ImageView img_upload_status;
    private ImageView img_req_for_access;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView textView_Title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied to this view.
        View view = inflater.inflate(R.layout.dms_button_fragment,null);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        new Constants();
        // Reset each time the menu is built, so a screen opened from here starts with the flag
        // false; Close_Transaction_BottomSheet also clears it before going back.
        Constants.checkForDialog = false;

        // init must run before the next line because it assigns rlTop and every view that
        // applyTheme tints.
        init(view);


        // globalImageTheme supplies the header background drawable for the current theme, set
        // after init has found rlTop.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the back arrow to the activity's own back handling rather than popping a
                // fragment here.
                getActivity().onBackPressed();
            }
        });



        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Finds the views and registers this fragment as click listener for the four buttons.
     * colorTheme is read from spcl_universalFunctions, so onCreateView must build that object
     * first.
     */
    private void init(View view)
    {

        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        button_Upload = (LinearLayout) view.findViewById(R.id.button_Upload);
        button_Search = (LinearLayout) view.findViewById(R.id.button_Search);
        button_Upload_Status = (LinearLayout) view.findViewById(R.id.button_Upload_Status);
        button_Request = (LinearLayout) view.findViewById(R.id.button_Request);
        img_Back = (ImageView)view.findViewById(R.id.img_Back);
        img_upload = (ImageView)view.findViewById(R.id.img_upload);
        img_search = (ImageView)view.findViewById(R.id.img_search);
        img_upload_status = (ImageView)view.findViewById(R.id.img_upload_status);
        img_req_for_access = (ImageView)view.findViewById(R.id.img_req_for_access);
        textView_Title = (TextView)view.findViewById(R.id.textView_Title);

        button_Upload.setOnClickListener(this);
        button_Search.setOnClickListener(this);
        button_Upload_Status.setOnClickListener(this);
        button_Request.setOnClickListener(this);
        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        // The fragment manager is the activity's, not this fragment's child manager, so screens
        // opened from here sit on the activity's back stack.
        fm = getActivity().getSupportFragmentManager();


        ft = fm.beginTransaction();

    }

    @Override
    public void onClick(View v)
    {
        // Every button needs a network connection; without one nothing opens and the user only
        // sees the no-connection toast.
        if (Connectivity.isConnected(getActivity()))
        {

            fm = getActivity().getSupportFragmentManager();
            // A new transaction is started on each click because a transaction can be committed
            // only once.
            ft = fm.beginTransaction();




            switch (v.getId()) {
                case R.id.button_Upload:


                    DMS_Create_Main_Fargment dms_create_main_fargment = new DMS_Create_Main_Fargment();
                    // add keeps this menu underneath the new screen, and the "Dms_Button_Search"
                    // entry name lets a later inclusive pop by that name remove every screen
                    // opened from here.
                    ft.add(R.id.dms_container, dms_create_main_fargment).addToBackStack("Dms_Button_Search");
                    ft.commit();

                    break;
                case R.id.button_Search:


                    // Reset before the search screen is created, so it starts with
                    // back_button_check false.
                    Constants.back_button_check = false;
                    DMS_Serach_List_Fragment dms_serach_list_fragment = new DMS_Serach_List_Fragment();
                    ft.add(R.id.dms_container, dms_serach_list_fragment).addToBackStack("Dms_Button_Search");
                    ft.commit();
                    ((SPCL_Application) getActivity().getApplication()).getBundle().clear();
                    break;
                case R.id.button_Upload_Status:

                    DMS_UploadStatus_Frag dms_uploadStatus_frag = new DMS_UploadStatus_Frag();
                    ft.add(R.id.dms_container, dms_uploadStatus_frag).addToBackStack("Dms_Button_Search");
                    ft.commit();

                    break;
                case R.id.button_Request:

                    Edit_PendingUserRequest_Fragment edit_pendingUserRequest_fragment = new Edit_PendingUserRequest_Fragment();
                    ft.add(R.id.dms_container, edit_pendingUserRequest_fragment).addToBackStack("Dms_Button_Search");
                    ft.commit();

                    break;

            }
        }
        else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Tints the toolbar, title and the five icons with one colour string; Color.parseColor throws
     * on a null or unparseable value, so a valid theme string must be passed in.
     */
    public void applyTheme(String currentTheme)
    {

        spcl_universalFunctions.toolBarBgColor(getActivity(), currentTheme);
        textView_Title.setTextColor(Color.parseColor(currentTheme));
        img_upload.setColorFilter(Color.parseColor(currentTheme));
        img_search.setColorFilter(Color.parseColor(currentTheme));
        img_upload_status.setColorFilter(Color.parseColor(currentTheme));
        img_req_for_access.setColorFilter(Color.parseColor(currentTheme));
        img_Back.setColorFilter(Color.parseColor(currentTheme));
    }
}
