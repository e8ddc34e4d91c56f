/*
 * Shows a paged list of who downloaded a document. The document id comes from the arguments, and
 * onNextCall posts page requests of ten rows sorted ascending. getResponce appends each page to
 * the list behind the adapter. A scroll listener asks for the next page when the last row is
 * visible, no request is in flight and the server's total exceeds the rows loaded. PageNumber is
 * advanced before a call and stepped back when the call cannot be made or fails. Cancel and back
 * both clear Constants.checkForDialog before leaving.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.dms.Download_History_Adaptor;
import zenvario.spcl.mobileapp.async.dms.Get_Download_History;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.model.dms.Download_History;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Download_History_Fragment extends Fragment implements GetAPICallBack {
    ImageView img_Back;
    private RelativeLayout rlTop;
    private TextView textView_Title;
    private RecyclerView rec_Shared_With;
    private ArrayList<Download_History> list_Download;
    private Download_History_Adaptor download_history_adaptor;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Button btn_cancel;
    /**
     * Document_Id stays null when the arguments lack that key. Android's JSONObject.put then drops
     * DocumentId from the request.
     */
    private String colorTheme, Document_Id;
    /**
     * loading is set when a next-page request starts and cleared by getResponce or by the offline
     * branch of onNextCall. This keeps the scroll listener to one request at a time.
     */
    private boolean loading, isLastPage;
    /**
     * PageNumber is the 1-based page last requested. totalCount holds the server's TotalDataCount
     * and is 0 until a successful page arrives.
     */
    private int PageNumber = 1, totalCount = 0;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_download_history, null);
        Bundle bundle = getArguments();
        // Clears the shared dialog flag as soon as this screen is built.
        Constants.checkForDialog = false;
        if (bundle != null) {
            if (bundle.containsKey("Document_Id")) {
                Document_Id = bundle.getString("Document_Id");
            }
        }
        init(view);
        view.setBackgroundColor(Color.WHITE);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                // Cancel pops the fragment back stack directly, while the back icon goes through
                // the activity's back handling.
                getFragmentManager().popBackStack();
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            }
        });
          /*********** image themes**********/
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme uses views found in init, so it must run after init.
        applyTheme(colorTheme);
        return view;
    }

    private void init(View view) {
        rlTop =view.findViewById(R.id.rlTop);
        // The adapter gets this same list object, and getResponce appends to it, so
        // notifyDataSetChanged is enough to show new rows.
        list_Download = new ArrayList<>();
        textView_Title = (TextView) view.findViewById(R.id.textView_Title);
        rec_Shared_With = (RecyclerView) view.findViewById(R.id.rec_Shared_With);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        download_history_adaptor = new Download_History_Adaptor(getActivity(), list_Download);
        rec_Shared_With.setLayoutManager(linearLayoutManager);
        rec_Shared_With.setAdapter(download_history_adaptor);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        rec_Shared_With.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on any scroll-state change once the last row is visible, but only when no
                // load is running.
                if ((linearLayoutManager.findLastVisibleItemPosition() == download_history_adaptor.getItemCount() - 1) && !loading && !isLastPage) {
                    loading = true;
                    // With pages of 10 and TotalDataCount 25, pages 2 and 3 load at 10 and 20
                    // rows. At 25 rows, 25 > 25 is false and no further page is requested.
                    if (totalCount > download_history_adaptor.getItemCount()) {
                        PageNumber++;
                        onNextCall(PageNumber);
                    }

                }
            }
        });
        // Page 1 is requested as soon as the view is set up.
        onNextCall(PageNumber);
    }

    private void onNextCall(int pageNumber) {
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("DocumentId", Document_Id);
            jsonParams.put("SortOrder", "Asc");
            // PageSize is sent as the string "10", while SelectedPageNumber is sent as a number.
            jsonParams.put("PageSize", "10");
            jsonParams.put("SelectedPageNumber", pageNumber);
        } catch (Exception e) {

        }
        if (Connectivity.isConnected(getActivity())) {
            Log.d("downloadHistory", "GetDownload_History_Async: " + jsonParams);
            Get_Download_History.GetDownload_History_Async(getActivity(), jsonParams, Download_History_Fragment.this);
        } else {
            // Offline, the in-flight flag is cleared and the page number rolled back, e.g. a
            // failed page 3 returns PageNumber to 2, so the next scroll retries page 3.
            loading = false;
            if (pageNumber > 1)
                PageNumber = pageNumber - 1;
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    @Override
    public void getResponce(boolean isSuccess, String responce) {
        // Cleared on every reply, success or not, so the next scroll to the end can request again.
        loading = false;
        isLastPage = false;
        if (isSuccess) {
            try {
                JSONObject jsonObject = new JSONObject(responce);
                Log.d("Download history List", "Response: " + jsonObject);
                boolean wasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String Message = jsonObject.getString("Message");
                // The server's Message is toasted on every parsed reply, including successful
                // ones.
                new GlobalToast().showToastMessage(getActivity(), Message);
                if (wasSuccessful) {
                    JSONObject jsonObject_Data = jsonObject.getJSONObject("Data");
                    totalCount = jsonObject_Data.getInt("TotalDataCount");
                    JSONArray jsonArray = jsonObject_Data.getJSONArray("SearchData");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject_SearchData = jsonArray.getJSONObject(i);
                        Download_History download_history = new Download_History();
                        download_history.setDownloadedBy(jsonObject_SearchData.getString("DownloadedBy"));
                        download_history.setDownloadedOn(jsonObject_SearchData.getString("DownloadedOn"));
                        download_history.setIPAddressComputerName(jsonObject_SearchData.getString("IPAddressComputerName"));
                        download_history.setEmail(jsonObject_SearchData.getString("Email"));
                        download_history.setUserId(jsonObject_SearchData.getString("UserId"));
                        // Rows are appended, not replaced, so pages build up in request order.
                        list_Download.add(download_history);
                    }
                    download_history_adaptor.notifyDataSetChanged();
                } else if (PageNumber > 1) {
                    PageNumber--;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (PageNumber > 1) {
            PageNumber--;
        }
    }
    public void applyTheme(String ThemesColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), ThemesColor);
        // Color.parseColor throws IllegalArgumentException if the theme string is not a format it
        // accepts.
        img_Back.setColorFilter(Color.parseColor(ThemesColor));
        textView_Title.setTextColor(Color.parseColor(ThemesColor));
        btn_cancel.setBackgroundColor(Color.parseColor(ThemesColor));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the shared dialog flag again once the host activity is created.
        Constants.checkForDialog=false;
    }
}
