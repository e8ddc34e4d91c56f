/*
 * Sets up the create-checklist screen. It fills questionList with one CreateCheckListDetail per
 * placeholder question, prepares a vertical RecyclerView, and seeds a photo GridView with a single
 * tile showing the platform's add icon. All of this happens in onCreateView, which clears both
 * lists first so that rebuilding the view does not stack extra entries.
 */
package zenvario.spcl.mobileapp.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CheckListQuestionAdapter;
import zenvario.spcl.mobileapp.adapter.SD_WalkImageGridAdapter;
import zenvario.spcl.mobileapp.model.CreateCheckListDetail;
import zenvario.spcl.mobileapp.model.GridDetail;

import java.util.ArrayList;

/**
 * Class: Showing Create New CheckList screen.
 */
public class SD_CreateCheckListScreenFragment extends Fragment {
    /* Class Name */
    private static final String TAG = SD_CreateCheckListScreenFragment.class.getSimpleName();

    /* Widget Variables */
    private SearchView searchView;

    /* Recycler View */
    private RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private CheckListQuestionAdapter adapter;

    /* GridView Adapter */
    private SD_WalkImageGridAdapter imageGridAdapter;
    /**
     * The starting tile of the grid, built around defaultGridPic.
     */
    private GridDetail gridEventPic;
    private ArrayList<GridDetail> gridEventPicsList = new ArrayList<GridDetail>();
    private Bitmap defaultGridPic, check_bitmap;
    private GridView gridViewWalkPics;
    private ArrayList<GridDetail> fetchGridDetailArrayList = new ArrayList<GridDetail>();
    private String encodedImage;

    /* Question Items */
    ArrayList<CreateCheckListDetail> questionList = new ArrayList<>();


    /* Array to Iterate List */
    String[] region = {"Question 1 ?", "Question 2 ?", "Question 3 ?", "Question 4 ?", "Question 5 ?"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Inflate Layout */
        View view = inflater.inflate(R.layout.sd_activity_create_check_list, container, false);

        getActivity().setTitle(getResources().getString(R.string.sd_create_checklist_screen_name));

        // Cleared because questionList is a field that outlives the view. Without this, each view
        // recreation would append five more questions after the earlier ones.
        questionList.clear();
        for (int i = 0; i < region.length; i++) {
            CreateCheckListDetail createCheckListDetail = new CreateCheckListDetail();
            createCheckListDetail.setQuestionName(region[i]);
            questionList.add(createCheckListDetail);
        }

        /* RecyclerView */
        mLayoutManager = new LinearLayoutManager(getActivity());
        regionRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_RegionList);
        // Tells RecyclerView that its own size does not depend on its content, so item changes do
        // not force the whole list to be measured again.
        regionRecyclerView.setHasFixedSize(true);
        regionRecyclerView.setLayoutManager(mLayoutManager);

        /* GridView Initialization */
        defaultGridPic = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_input_add);
        gridEventPic = new GridDetail("", defaultGridPic, "", false);
        // Clearing before adding makes the grid start with exactly one tile, the add icon, even
        // when the view is created a second time.
        gridEventPicsList.clear();
        gridEventPicsList.add(gridEventPic);
        imageGridAdapter = new SD_WalkImageGridAdapter(getActivity(), gridEventPicsList);
        // The grid is looked up in the freshly inflated view, so this fragment's GridView always
        // shows the list built just above.
        gridViewWalkPics = (GridView) view.findViewById(R.id.gridForMultipleWalkImages);
        gridViewWalkPics.setAdapter(imageGridAdapter);

        return view;
    }

}
