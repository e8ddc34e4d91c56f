/*
 * Displays common-search inspection results as rows of text fields: number, project, region, two
 * date forms, and the raised-by and action-by names. onCreateViewHolder inflates the row and loads
 * theme settings, the holder looks up its TextViews once, and onBindViewHolder copies the fields
 * of the item at that position into them. The list is held by reference, so the caller must notify
 * the adapter after changing it.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.common_search.SearchResultModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Searched_CommonSearch_ListAdapter extends RecyclerView.Adapter<Searched_CommonSearch_ListAdapter.CommonSearchList_Class> {
    private long mLastClickTime = 0;

    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ArrayList<SearchResultModel> inspectionArrayList;

    private FragmentManager fragmentManager;

    /**
     * Only the first context and the list are kept; the second context and the click listener are
     * accepted but not stored.
     */
    public Searched_CommonSearch_ListAdapter(Context mContext, Context context, ArrayList<SearchResultModel> inspectionArrayList, OnRecylerViewClickable recyclerViewClickable) {
        this.mContext = mContext;
        this.inspectionArrayList = inspectionArrayList;

    }

    @NonNull
    @Override
    public CommonSearchList_Class onCreateViewHolder(ViewGroup parent, int viewType) {

        // A new SPCL_UniversalFunctions is built for every row created, using the parent's
        // context.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_search_result_module, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new CommonSearchList_Class(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSearchList_Class commonSearchList_class, int position) {

        commonSearchList_class.textView_Number_Value.setText(inspectionArrayList.get(position).getInspectionNumber());
        // Appending "" turns each value into a String, so setText always takes its text overload
        // whatever the getter returns, and a null value shows as the word null.
        commonSearchList_class.textView_Project_Value.setText(inspectionArrayList.get(position).getProjectName() + "");
        commonSearchList_class.textView_Region_Value.setText(inspectionArrayList.get(position).getRegionName() + "");
        commonSearchList_class.tv_inspectionDate.setText(inspectionArrayList.get(position).getInspectionDate() + "");
        commonSearchList_class.textView_Date_Value.setText(inspectionArrayList.get(position).getInspectionDateStr() + "");

        commonSearchList_class.tv_raisedByName.setText(inspectionArrayList.get(position).getRaisedByName() + "");
        commonSearchList_class.tv_actionByName.setText(inspectionArrayList.get(position).getActionByName() + "");


        // Each bind replaces the row's click listener, so a recycled row never keeps the previous
        // item's handler.
        commonSearchList_class.cardView_Inspection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; a null list throws here rather than showing no rows.
        return inspectionArrayList.size();
    }


    public class CommonSearchList_Class extends RecyclerView.ViewHolder {
        LinearLayout cardView_Inspection;
        TextView textView_Number_Value, textView_Project_Value, textView_Region_Value, tv_inspectionDate, textView_Date_Value, tv_raisedByName, tv_actionByName;


        /**
         * Views are looked up once per holder, so binding, which runs each time a row scrolls into
         * view, only has to set text.
         */
        public CommonSearchList_Class(@NonNull View itemView) {
            super(itemView);

            textView_Number_Value = (TextView) itemView.findViewById(R.id.textView_Number_Value);
            textView_Project_Value = (TextView) itemView.findViewById(R.id.textView_Project_Value);
            textView_Region_Value = (TextView) itemView.findViewById(R.id.textView_Region_Value);
            tv_inspectionDate = (TextView) itemView.findViewById(R.id.tv_inspectionDate);
            textView_Date_Value = (TextView) itemView.findViewById(R.id.textView_Date_Value);

            tv_raisedByName = (TextView) itemView.findViewById(R.id.tv_raisedByName);
            tv_actionByName = (TextView) itemView.findViewById(R.id.tv_actionByName);

            cardView_Inspection = itemView.findViewById(R.id.cardView_Inspection);
        }
    }
}
