package zenvario.spcl.mobileapp.adapter.todos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoEscalationListData;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ToDoEscalationListAdaptor extends RecyclerView.Adapter<ToDoEscalationListAdaptor.ViewHolder> {

    private Context mcontext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Read by position in onBindViewHolder and sized in getItemCount, with no copy made.
     */
    ArrayList<ToDoEscalationListData> mEscalationListTodoArraylist;
    private String colorTheme;



    public ToDoEscalationListAdaptor(Context mcontext, ArrayList<ToDoEscalationListData> mEscalationListTodoArraylist) {
        this.mcontext = mcontext;
        this.mEscalationListTodoArraylist = mEscalationListTodoArraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The helper is made from the parent's context, but the layout below is inflated from the
        // context given to the constructor.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // With a null root, the layout_ attributes on the item layout's root view are not applied
        // against the RecyclerView, and RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_todo_escalation_list, null);
        // Later passed to Color.parseColor while binding, which throws IllegalArgumentException if
        // the string is not a colour it accepts.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ToDoEscalationListAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {



        ToDoEscalationListData userData = mEscalationListTodoArraylist.get(position);
        // The same status text fills two views, txtview_status and txt_status.
        holder.txtview_status.setText(userData.getStatus());
        holder.txt_status.setText(userData.getStatus());
        holder.textview_Project_Name.setText(userData.getProjectName());
        holder.txtview_Process_Name.setText(userData.getProcessName());
        holder.textview_Raised_By.setText(userData.getRaisedByName());
        holder.txtview_Action_By.setText(userData.getActionByName());
        holder.textview_Department_Name.setText(userData.getDepartment());
        holder.texview_Description.setText(userData.getDescription());
        holder.textview_Region.setText(userData.getRegionName());
        // getNumber() fills both the number field and the top number, and only the top one gets
        // the theme colour.
        holder.txtview_Squency_Number.setText(userData.getNumber());
        holder.txtview_Squency_Number_top.setText(userData.getNumber());
        holder.txtview_Squency_Number_top.setTextColor(Color.parseColor(colorTheme));


        // All three icons are set to GONE on every bind, so no card ever shows them.
        holder.meetingIcon.setVisibility(View.GONE);
        holder.auditIcon.setVisibility(View.GONE);
        holder.trainingIcon.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return mEscalationListTodoArraylist.size();
    }

    /**
     * Caches the card's views once per holder so binding does not have to look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout llMideal, llfooter;
        CardView card;
        TextView txtview_status, textview_Project_Name, txtview_Process_Name, textview_Reported_Date, targetdate, textview_Raised_By, txtview_Action_By, texview_Description, textview_Department_Name, textview_Region, txtview_Squency_Number,txtview_Squency_Number_top;
        TextView txt_status;
        TextView meetingIcon;
        TextView auditIcon;
        TextView trainingIcon;



        private LinearLayout meetingll;

        ImageView imgExpand;

        public ViewHolder(View itemView) {
            super(itemView);

            llMideal = (RelativeLayout) itemView.findViewById(R.id.llMideal);
            llfooter = itemView.findViewById(R.id.llfooter);
            card = itemView.findViewById(R.id.card);
              txtview_status = itemView.findViewById(R.id.txtview_status);
            textview_Project_Name = itemView.findViewById(R.id.textview_Project_Name);
            txtview_Process_Name = itemView.findViewById(R.id.txtview_Process_Name);
            // The reported-date and target-date views are found here but never filled by this
            // adapter, so they keep whatever the layout gives them.
            textview_Reported_Date = itemView.findViewById(R.id.textview_Reported_Date);
            targetdate = itemView.findViewById(R.id.targetdate);
            textview_Raised_By = itemView.findViewById(R.id.textview_Raised_By);
            txtview_Action_By = itemView.findViewById(R.id.txtview_Action_By);
            texview_Description = itemView.findViewById(R.id.texview_Description);
            textview_Department_Name = itemView.findViewById(R.id.textview_Department_Name);
            textview_Region = itemView.findViewById(R.id.textview_Region);
            txtview_Squency_Number = itemView.findViewById(R.id.txtview_Squency_Number);
            txtview_Squency_Number_top =itemView.findViewById(R.id.txtview_Squency_Number_top);
            txt_status =itemView.findViewById(R.id.txt_status);
            // The meeting container is found here but never changed while binding.
            meetingll = itemView.findViewById(R.id.meetingll);
            meetingIcon = itemView.findViewById(R.id.meeting_icon);
            auditIcon = itemView.findViewById(R.id.audit_icon);
            trainingIcon = itemView.findViewById(R.id.training_icon);

        }



        }


}
