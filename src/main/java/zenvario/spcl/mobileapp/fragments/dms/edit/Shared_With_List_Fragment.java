/*
 * Shows the users one document is shared with, as a paged list, and lets the user revoke a share.
 * onCreateView reads the document id and permission flags from the arguments and requests page 1,
 * then builds the list in init. Each later page is requested when a scroll settles on the last
 * row, and getResponce appends that page's rows to list_Shared_With and refreshes the view and
 * upload counts. A row's revoke action goes through revoke_User to a confirmation sheet; its
 * confirm button sends the revoke request and stores the row index in last_Position, so
 * RevokedSuccessful can drop that row. PageNumber, loading and totalCount are shared by the scroll
 * listener, onDataCall and getResponce so that no new page is asked for while one is pending.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.Shared_With_Adaptor;
import zenvario.spcl.mobileapp.async.dms.Get_Shared_With;
import zenvario.spcl.mobileapp.async.dms.Revoke_Share_Access;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.SharedRevokeAccess;
import zenvario.spcl.mobileapp.model.dms.Shared_With;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four callbacks: OnClickListener for the download-history button, GetAPICallBack for
 * page replies, the adapter's RevokeShare for a row's revoke tap, and SharedRevokeAccess for the
 * revoke reply.
 */
public class Shared_With_List_Fragment extends Fragment implements View.OnClickListener, GetAPICallBack, Shared_With_Adaptor.RevokeShare
        ,SharedRevokeAccess {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String Document_Id;
    private RecyclerView rec_Shared_With;
    private Shared_With_Adaptor shared_with_adaptor;
    private ArrayList<Shared_With> list_Shared_With;
    private Button button_Download_History,button_Cancel;
    private TextView txt_View_Count, txt_Uplaod_Count;
    private FragmentManager fragmentManager;
    /**
     * One-based number of the last page requested. It moves back by one whenever that request
     * fails, so the next scroll asks for the same page again.
     */
    private int PageNumber = 1;
    /**
     * TotalDataCount from the latest successful page; the scroll listener only asks for more while
     * this exceeds the rows held.
     */
    private int totalCount = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Set to true when the scroll listener asks for a page. It is cleared by getResponce, or by
     * the offline branch of onDataCall.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    /**
     * Index of the row whose revoke was last confirmed; RevokedSuccessful reads it to remove that
     * row.
     */
    int last_Position;
    private boolean isCreator,isSuperUser;
    private boolean isDownloadAcess;
    ImageView img_Back;
    private TextView textView_Title;
    private RelativeLayout rlTop;
    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_shared_with_list, container,
                false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The three flags are read only when Doc_Id is present. Without it they stay false and
            // Document_Id stays null.
            if (bundle.containsKey("Doc_Id")) {
                Document_Id = bundle.getString("Doc_Id");
                if (bundle.containsKey("DownloadHistory")) {
                    isDownloadAcess = bundle.getBoolean("DownloadHistory");
                }
                if (bundle.containsKey("isCreator")) {
                    isCreator = bundle.getBoolean("isCreator");
                }
                if (bundle.containsKey("isSpecialUser")) {
                    isSuperUser = bundle.getBoolean("isSpecialUser");
                }
            }
        }
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The first page is requested before init creates the list and adapter. getResponce writes
        // into both, so its callback has to arrive after init has run.
        onDataCall(PageNumber);
        fragmentManager = getFragmentManager();
        init(view);
        // Without download-history access the button is hidden, so onClick cannot open that
        // screen.
        if (!isDownloadAcess) {
            button_Download_History.setVisibility(View.GONE);
        }
        view.setBackgroundColor(Color.WHITE);
        rec_Shared_With.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when the scroll state changes and the last visible row is the adapter's
                // last item. The loading and isLastPage checks stop a second request while one is
                // pending.
                if (layoutManager.findLastVisibleItemPosition() == shared_with_adaptor.getItemCount() - 1 && !loading && !isLastPage) {
                    loading = true;
                    // Example: TotalDataCount 25 with 20 rows held requests page 3. Once every row
                    // is held, loading stays true, because only getResponce (or onDataCall when
                    // offline) resets it, so the listener stops asking.
                    if (totalCount > shared_with_adaptor.getItemCount()) {
                        PageNumber = PageNumber + 1;
                        onDataCall(PageNumber);
                    }
                }
            }
        });
        // An opaque background plus a click listener that does nothing keeps taps on empty areas
        // from reaching whatever sits beneath this fragment in the container.
        view.setOnClickListener(view1 -> {
        });
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Asks for one page of ten shares of the current document; for example, PageCount 3 sends
     * SelectedPageNumber 3 with PageSize 10. The reply is handed to getResponce, with this
     * fragment as the callback.
     */
    private void onDataCall(int PageCount) {
        if (Connectivity.isConnected(getActivity())) {
            JSONObject PostObject = new JSONObject();
            String UserID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            try {
                PostObject.put("DocumentId", Document_Id);
                PostObject.put("SelectedPageNumber", PageCount);
                PostObject.put("PageSize", 10);
                System.out.println("Paramter " + PostObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println("UserID : "+UserID);
            Get_Shared_With.get_Shared_Wit(getActivity(), UserID, PostObject, this);
        } else {
            // Offline, the flag is cleared and the page counter rolled back, so the next scroll to
            // the end retries the same page. For example, PageCount 3 sets PageNumber to 2;
            // PageCount 1 leaves it unchanged.
            loading = false;
            if (PageCount > 1)
                PageNumber = PageCount - 1;
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Binds the views and listeners. The adapter gets the shared list, this fragment as its revoke
     * callback, and the creator and special-user flags, so those flags must be read from the
     * arguments before this runs.
     */
    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        textView_Title = view.findViewById(R.id.textView_Title);
        button_Download_History = (Button) view.findViewById(R.id.button_Download_History);
        button_Download_History.setOnClickListener(this);
        rec_Shared_With = (RecyclerView) view.findViewById(R.id.rec_Shared_With);
        layoutManager = new LinearLayoutManager(getActivity());
        rec_Shared_With.setLayoutManager(layoutManager);
        list_Shared_With = new ArrayList<>();
        shared_with_adaptor = new Shared_With_Adaptor(getActivity(), list_Shared_With, this,isCreator,isSuperUser);
        rec_Shared_With.setAdapter(shared_with_adaptor);
        txt_View_Count = (TextView) view.findViewById(R.id.txt_View_Count);
        txt_Uplaod_Count = (TextView) view.findViewById(R.id.txt_Uplaod_Count);

        button_Cancel = (Button)view.findViewById(R.id.button_Cancel);
        img_Back = (ImageView)view.findViewById(R.id.img_Back);
        button_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button and the back icon both clear the shared dialog flag before
                // handing control to the activity's back handling.
                Constants.checkForDialog=false;
                getActivity().onBackPressed();
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog=false;
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onClick(View view) {
        // A transaction is begun for every click but committed only for the download-history
        // button.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();

        if (view.getId() == R.id.button_Download_History) {

            fragmentManager = getFragmentManager();
            Download_History_Fragment download_history_fragment = new Download_History_Fragment();
            Bundle bundel = new Bundle();
            bundel.putString("Document_Id", Document_Id);
            download_history_fragment.setArguments(bundel);
            // The history screen is added over this one in dms_container rather than replacing it,
            // and is put on the back stack, so back returns here with this fragment's list intact.
            // Note it reads the id under the key Document_Id, not Doc_Id.
            transaction.add(R.id.dms_container, download_history_fragment).addToBackStack("Shared With").commit();
        }
    }

    @Override
    public void getResponce(boolean isSuccess, String response) {

        try {
            // Both flags are reset before any parsing, so a failed or malformed reply still lets
            // the scroll listener ask again.
            isLastPage = false;
            loading = false;
            if (isSuccess) {

                JSONObject jsonObject = new JSONObject(response);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String MessageString = jsonObject.getString("Message");
                // The server's message is shown as a toast on every reply that parses, whether it
                // succeeded or not.
                new GlobalToast().showToastMessage(getActivity(), MessageString);
                if (WasSuccessful) {
                    JSONObject Data = jsonObject.getJSONObject("Data");
                    JSONObject DMSSharedWithList = Data.getJSONObject("DMSSharedWithList");
                    // totalCount is refreshed from each page, and rows are appended rather than
                    // replaced, so the list grows by one page per successful reply.
                    totalCount = DMSSharedWithList.getInt("TotalDataCount");
                    JSONArray SearchData = DMSSharedWithList.getJSONArray("SearchData");
                    for (int i = 0; i < SearchData.length(); i++) {
                        Shared_With shared_withObject = new Shared_With();
                        JSONObject serilize_Object = SearchData.getJSONObject(i);
                        shared_withObject.setStr_Shared_By(serilize_Object.getString("SharedByName"));
                        shared_withObject.setStr_Shared_On(serilize_Object.getString("SharedOnString"));
                        shared_withObject.setStr_User(serilize_Object.getString("EmployeeName"));
                        shared_withObject.setAccess(serilize_Object.getString("AccessType"));
                        shared_withObject.setRevoke_Share(serilize_Object.getBoolean("RevokeShare"));
                        shared_withObject.setDocumentAccessId(serilize_Object.getString("DocumentAccessId"));
                        shared_withObject.setSharedType(serilize_Object.getString("SharedType"));
                        list_Shared_With.add(shared_withObject);
                    }
                    txt_View_Count.setText(Data.getString("CountOfUserViewAccess"));
                    txt_Uplaod_Count.setText(Data.getString("CountOfUserUploadAceess"));
                    shared_with_adaptor.notifyDataSetChanged();
                } else {
                    // A rejected page rolls PageNumber back, never below 1, so the same page is
                    // asked for next time. A message that checkForTokenInvalid accepts logs the
                    // user out.
                    if (PageNumber > 1) PageNumber--;
                    if (spcl_universalFunctions.checkForTokenInvalid(MessageString)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                // On a failed call the page is rolled back first, then the body is still parsed
                // for a message. If that body is not JSON, the exception is caught and only the
                // rollback has taken effect.
                if (PageNumber > 1) PageNumber--;
                JSONObject jsonObject = new JSONObject(response);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String MessageString = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), MessageString);
                if (spcl_universalFunctions.checkForTokenInvalid(MessageString)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void revoke_User(final int position) {
        // The confirmation sheet is only shown on Lollipop or later; on older versions a revoke
        // tap does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showBottomSheetDialog(position);
        }
    }

    private void showBottomSheetDialog(final int position) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.send_request_bottomsheet);
        // design_bottom_sheet is the container BottomSheetDialog places its content in. Taking its
        // behavior lets the sheet open fully expanded instead of at peek height.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        String colorTheme=spcl_universalFunctions.globalTheme();

        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // theme value must be a colour string such as a hex colour.
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));

        txtHeading.setText(getActivity().getResources().getString(R.string.revoke_acess));

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is looked up at confirm time. Its index is kept in last_Position because
                // RevokedSuccessful receives only the response, not the position.
                final Shared_With shared_with = list_Shared_With.get(position);
                try {
                    last_Position = position;
                    JSONObject postParam = new JSONObject();
                    postParam.put("DocumentAccessId",shared_with.getDocumentAccessId());
                    postParam.put("SharedType",shared_with.getSharedType());
                    postParam.put("DocumentId",Document_Id);
                    postParam.put("UserId",Constants.USER_ID);
                    Revoke_Share_Access.Revoke_Async(getActivity(),postParam,Shared_With_List_Fragment.this);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The sheet closes whether or not building or sending the request threw.
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void RevokedSuccessful(boolean isSuccess, String response) {
        System.out.println("revoke Acess"+response);
        try {
            if (isSuccess){
                JSONObject jsonObject = new JSONObject(response);
                boolean WasSuccessful=jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), Message);
                if (WasSuccessful){
                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");

                    String CountOfUserViewAccess = jsonObject1.getString("CountOfUserViewAccess");
                    String CountOfUserUploadAceess = jsonObject1.getString("CountOfUserUploadAceess");
                    txt_View_Count.setText(CountOfUserViewAccess);
                    txt_Uplaod_Count.setText(CountOfUserUploadAceess);

                    list_Shared_With.remove(last_Position);
                    shared_with_adaptor.notifyDataSetChanged();
                }else {
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }else {
                JSONObject jsonObject = new JSONObject(response);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String MessageString = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), MessageString);
                if (spcl_universalFunctions.checkForTokenInvalid(MessageString)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * apply theme
     */

    public void applyTheme(String appColor1) {
        // Every colour here goes through Color.parseColor, so one unreadable theme string throws
        // before the remaining views are tinted.
        spcl_universalFunctions.toolBarBgColor(getActivity(), appColor1);

        textView_Title.setTextColor(Color.parseColor(appColor1));
        img_Back.setColorFilter(Color.parseColor(appColor1));
        button_Download_History.setBackgroundColor(Color.parseColor(appColor1));
        button_Cancel.setBackgroundColor(Color.parseColor(appColor1));
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the shared dialog flag once the host activity exists; the cancel button and back
        // icon clear the same flag.
        Constants.checkForDialog=false;
    }
}
