/*
 * Holds the views of the filter selection screen. onCreate inflates the layout and looks up the
 * clear-filter text, the close icon, the six filter rows with their selection markers, the apply
 * button and a RecyclerView with a vertical linear layout. The selected* and lst* lists start
 * empty and nothing in onCreate fills them or attaches listeners. Setup runs inside a try, and an
 * exception is logged under the class tag instead of being rethrown.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectionActivity extends BaseActivity {
    private static final String TAG = "FilterSelectionActivity";
    MaterialButton btnApply;
    ImageView imgClose;
    RecyclerView recyclerView;
    /**
     * Six category rows: content, vertical, region, department, project and level. Each has a
     * matching marker ImageView and a pair of lists below.
     */
    RelativeLayout relContent,relVertical,relRegion,relDepartment,relProject,relLevel;
    ImageView imgSelectedContent,imgSelectedVertical,imgSelectedRegion,imgSelectedDepartment,imgSelectedProject,imgLevel;
    String SearchedText;

    TextView txtClearFilter;

    /**
     * Values the user has chosen for each category. They are kept apart from the lst* lists of
     * available options below.
     */
    List<ResponseFilter> selectedContent = new ArrayList<>();
    List<ResponseFilter> selectedVertical = new ArrayList<>();
    List<ResponseFilter> selectedRegion = new ArrayList<>();
    List<ResponseFilter> selectedDepartment = new ArrayList<>();
    List<ResponseFilter> selectedProject = new ArrayList<>();
    List<ResponseFilter> selectlevel = new ArrayList<>();

    /**
     * Options that can be chosen for each category, one list per row above.
     */
    List<ResponseFilter> lstContent=new ArrayList<>();
    List<ResponseFilter> lstVertical=new ArrayList<>();
    List<ResponseFilter> lstRegion=new ArrayList<>();
    List<ResponseFilter> lstDepartment=new ArrayList<>();
    List<ResponseFilter> lstProject=new ArrayList<>();
    List<ResponseFilter> lstLevel=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_filter_selection);


            txtClearFilter=findViewById(R.id.txtClearFilter);
            imgClose = findViewById(R.id.imgClose);
            relContent = findViewById(R.id.relContent);
            imgSelectedContent = findViewById(R.id.imgSelectedContent);
            relVertical=findViewById(R.id.relVertical);
            imgSelectedVertical = findViewById(R.id.imgSelectedVertical);
            relRegion = findViewById(R.id.relRegion);
            imgSelectedRegion = findViewById(R.id.imgSelectedRegion);
            relDepartment = findViewById(R.id.relDepartment);
            imgSelectedDepartment = findViewById(R.id.imgSelectedDepartment);
            relProject = findViewById(R.id.relProject);
            imgSelectedProject = findViewById(R.id.imgSelectedProject);
            relLevel = findViewById(R.id.relLevel);
            imgLevel = findViewById(R.id.imgSelectedLevel);
            btnApply = findViewById(R.id.btnApply);
            recyclerView = findViewById(R.id.recyclerView);
            // A LinearLayoutManager with no orientation given lays items out vertically.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));




        } catch (Exception e) {
            // Failures during view lookup or layout inflation end up here and are only logged
            // under the FilterSelectionActivity tag.
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // The base implementation normally finishes the activity already; the extra finish() still
        // ends this screen if that default is changed somewhere up the class chain.
        super.onBackPressed();
        finish();
    }


}
