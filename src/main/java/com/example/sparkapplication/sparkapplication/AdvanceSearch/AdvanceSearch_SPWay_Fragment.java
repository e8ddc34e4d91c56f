/*
 * Collects which SP-way fields to search in and sends the search to the server. The search text
 * comes from the host activity's intent. Four checkboxes keep the selectedItems label list in step
 * with what is ticked. getdata turns those labels into 0/1 flags on an AdvanceSearchSPWayRequest
 * and posts it with the stored auth token. A non-null response body opens SPWayFilterActivity with
 * the results. Every onResume clears the selection, and the row click handlers only repaint
 * backgrounds and selection markers.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchSPWayRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.AdvanceSearchSPWayResponseItem;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdvanceSearch_SPWay_Fragment extends BaseFragment {

    /**
     * Set in onViewCreated from the "Search Text" extra. getdata sends whatever is here, so it is
     * null if getdata runs before the view is created.
     */
    String SearchedText;
    RecyclerView recyclerView;
    /**
     * Clickable filter rows. The tapped row is painted white and the others grey_white.
     */
    RelativeLayout relprocess,relsubprocess,reldocuments,reldocumentdscription;

    /**
     * Per-row markers that show a row already has chosen values. They are hidden for the row being
     * viewed.
     */
    ImageView imgSelectedprocess,imgSelectedsubprocess,imgSelectedDocuments,imgSelectedDocumentDescription;

    CheckBox processCB,subProcessCB,DocumentNumberCB,DocumentDescriptionCB;

    List<ResponseFilter> listprocess = new ArrayList<>();
    List<ResponseFilter> listsubprocess=new ArrayList<>();
    List<ResponseFilter> listdocuments = new ArrayList<>();
    List<ResponseFilter> listdocumentdescription = new ArrayList<>();

    /**
     * The click handlers read these lists to decide marker visibility: a non-empty list shows its
     * row's marker.
     */
    List<ResponseFilter> selectedProcess = new ArrayList<>();
    List<ResponseFilter> selectedSubProcess = new ArrayList<>();
    List<ResponseFilter> selectedDocuments = new ArrayList<>();
    List<ResponseFilter> selectedDocumentDescription = new ArrayList<>();

    /**
     * Holds one label per ticked checkbox, in the order they were ticked. The listeners fire only
     * when the checked state changes, so a label is never added twice. getdata only tests
     * membership, so the order does not matter.
     */
    List<String> selectedItems=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_advance_search__s_p_way, container, false);
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read from the host activity's intent, not from fragment arguments, so the activity must
        // be started with this extra.
        SearchedText = getActivity().getIntent().getStringExtra("Search Text");
        Log.d("SEARCHED",""+SearchedText);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        relprocess  = (RelativeLayout) view.findViewById(R.id.relprocess);
        relsubprocess  = (RelativeLayout) view.findViewById(R.id.relsubprocess);
        reldocuments  = (RelativeLayout) view.findViewById(R.id.relDocuments);
        reldocumentdscription  = (RelativeLayout) view.findViewById(R.id.relDocumentDescription);


        imgSelectedprocess  = (ImageView) view.findViewById(R.id.imgSelectedprocess);
        imgSelectedsubprocess  = (ImageView) view.findViewById(R.id.imgSelectedSubProcess);
        imgSelectedDocuments  = (ImageView) view.findViewById(R.id.imgSelectedDocument);
        imgSelectedDocumentDescription = (ImageView) view.findViewById(R.id.imgSelectedDocumentDescription);

        processCB= (CheckBox)view.findViewById(R.id.checkBoxProcess);
        subProcessCB= (CheckBox)view.findViewById(R.id.checkBoxSubProcess);
        DocumentNumberCB= (CheckBox)view.findViewById(R.id.checkBoxDocumentNumber);
        DocumentDescriptionCB= (CheckBox)view.findViewById(R.id.checkBoxDocumentDescription);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Each checkbox adds its fixed label when ticked and removes it when unticked. These exact
        // strings are what getdata looks for, so any renaming must change both places.
        processCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    selectedItems.add("process");
                else
                    selectedItems.remove("process");
            }
        });
        subProcessCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    selectedItems.add("sub-process");
                else
                    selectedItems.remove("sub-process");
            }
        });
        DocumentNumberCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    selectedItems.add("document number");
                else
                    selectedItems.remove("document number");
            }
        });
        DocumentDescriptionCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    selectedItems.add("document description");
                else
                    selectedItems.remove("document description");
            }
        });


        relprocess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });



        // Marks the sub-process row as the active row. Only the other three rows' markers are
        // recalculated; the active row's marker is always hidden.
        relsubprocess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relsubprocess.setBackgroundColor(getResources().getColor(R.color.white));
                reldocuments.setBackgroundColor(getResources().getColor(R.color.grey_white));
                reldocumentdscription.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relprocess.setBackgroundColor(getResources().getColor(R.color.grey_white));

                imgSelectedsubprocess.setVisibility(View.GONE);
                if(selectedProcess.size()>0)
                    imgSelectedprocess.setVisibility(View.VISIBLE);
                else 
                    imgSelectedprocess.setVisibility(View.GONE);
                if(selectedDocuments.size()>0)
                    imgSelectedDocuments.setVisibility(View.VISIBLE);
                else
                    imgSelectedDocuments.setVisibility(View.GONE);
                if(selectedDocumentDescription.size()>0)
                    imgSelectedDocumentDescription.setVisibility(View.VISIBLE);
                else
                    imgSelectedDocumentDescription.setVisibility(View.GONE);
            }
        });

        // Same pattern for the documents row. The white background and hidden marker move to this
        // row, and the other rows show a marker only when their selected list holds items.
        reldocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relsubprocess.setBackgroundColor(getResources().getColor(R.color.grey_white));
                reldocuments.setBackgroundColor(getResources().getColor(R.color.white));
                reldocumentdscription.setBackgroundColor(getResources().getColor(R.color.grey_white));
                relprocess.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedDocuments.setVisibility(View.GONE);
                if(selectedSubProcess.size()>0)
                    imgSelectedsubprocess.setVisibility(View.VISIBLE);
                else
                    imgSelectedsubprocess.setVisibility(View.GONE);
                if(selectedDocumentDescription.size()>0)
                    imgSelectedDocumentDescription.setVisibility(View.VISIBLE);
                else
                    imgSelectedDocumentDescription.setVisibility(View.GONE);
                if(selectedProcess.size()>0)
                    imgSelectedprocess.setVisibility(View.VISIBLE);
                else
                    imgSelectedprocess.setVisibility(View.GONE);
            }
        });

        // Same pattern for the document-description row, which becomes the active white row with
        // its own marker hidden.
        reldocumentdscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relsubprocess.setBackgroundColor(getResources().getColor(R.color.grey_white));
                reldocuments.setBackgroundColor(getResources().getColor(R.color.grey_white));
                reldocumentdscription.setBackgroundColor(getResources().getColor(R.color.white));
                relprocess.setBackgroundColor(getResources().getColor(R.color.grey_white));
                imgSelectedDocumentDescription.setVisibility(View.GONE);
                if(selectedSubProcess.size()>0)
                    imgSelectedsubprocess.setVisibility(View.VISIBLE);
                else
                    imgSelectedsubprocess.setVisibility(View.GONE);
                if(selectedDocuments.size()>0)
                    imgSelectedDocuments.setVisibility(View.VISIBLE);
                else
                    imgSelectedDocuments.setVisibility(View.GONE);
                if(selectedProcess.size()>0)
                    imgSelectedprocess.setVisibility(View.VISIBLE);
                else
                    imgSelectedprocess.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Builds and sends the SP-way advanced search. Each flag is 1 when its label is in
     * selectedItems and 0 otherwise. For example, ticking only "document number" and "process"
     * gives process=1, subprocess=0, documentNumber=1, doucmentDescription=0.
     */
    public void getdata() {
            String searchText = SearchedText;
            Log.d("DATA SIZE SP WAY", "" + searchText);

            int process = 0,subprocess=0,documentNumber=0,doucmentDescription=0;



            // With an empty selection the else branch sets all four flags to 1. As a result, the
            // request never has every flag at 0.
            if(selectedItems.size()>0)
            {
                if(selectedItems.contains("process"))
                    process=1;
                if(selectedItems.contains("sub-process"))
                    subprocess=1;
                if(selectedItems.contains("document number"))
                    documentNumber=1;
                if(selectedItems.contains("document description"))
                    doucmentDescription=1;

            }
            else {
                // nothing ticked: search in every field
                process=1;
                subprocess=1;
                documentNumber=1;
                doucmentDescription=1;

            }
            AdvanceSearchSPWayRequest request = new AdvanceSearchSPWayRequest();
            request.setSearch(searchText);
            request.setSpwayProcess(process);
            request.setSpwaySubProcess(subprocess);
            request.setSpWayDocumentNumber(documentNumber);
            request.setSpwayDocumentDescription(doucmentDescription);
            // With no connection nothing is sent and only a toast is shown. The loading indicator
            // is started only for a request that is actually queued.
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                showLoading();
                // Retrofit's enqueue runs the call in the background and delivers onResponse or
                // onFailure on the main thread. Both callbacks hide the loading indicator, so it
                // never stays on after a reply or an error.
                Request.create().getSPWAYAdvanceSearch(SharedConfig.getInstance(getActivity()).getAuthToken(),request).enqueue(new Callback<ResponseListBaseModel<AdvanceSearchSPWayResponseItem>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<AdvanceSearchSPWayResponseItem>> call, Response<ResponseListBaseModel<AdvanceSearchSPWayResponseItem>> response) {
                        hideLoading();
                        // In Retrofit, body() is null for a non-2xx reply, so a server error ends
                        // in the "No Data Found" toast rather than an empty results screen.
                        if (response.body() != null) {
                            Intent intent=new Intent(getActivity(),SPWayFilterActivity.class);
                            // The results go to SPWayFilterActivity under the "List" key. That
                            // screen must read the same key.
                            intent.putParcelableArrayListExtra("List", response.body().getData());
                            startActivity(intent);

                        } else {
                            Toast.makeText(getActivity(), "No Data Found", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseListBaseModel<AdvanceSearchSPWayResponseItem>> call, Throwable t) {
                        // A network or parsing failure only removes the loading indicator; the
                        // user gets no message.
                        hideLoading();
                    }
                });
            } else {
                showToast(getString(R.string.no_internet_message));
            }
    }

    /**
     * Resets the search fields to "none ticked". Clearing selectedItems first means the remove
     * calls made by the unchecking listeners find nothing left to remove.
     */
    public void refreshfragment()
    {
        selectedItems.clear();
        processCB.setChecked(false);
        subProcessCB.setChecked(false);
        DocumentNumberCB.setChecked(false);
        DocumentDescriptionCB.setChecked(false);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from SPWayFilterActivity, so an earlier
        // selection is not carried into the next search.
        refreshfragment();

    }
}
