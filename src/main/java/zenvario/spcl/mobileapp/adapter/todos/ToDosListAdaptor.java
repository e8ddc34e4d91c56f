package zenvario.spcl.mobileapp.adapter.todos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoListData;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ToDosListAdaptor  extends RecyclerView.Adapter<ToDosListAdaptor.ViewHolder> {

    private Context mcontext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Held by reference and read by position, so getItemCount reflects the list's current size.
     */
    ArrayList<ToDoListData> mlistTodoArraylist;
    private String colorTheme;



    public ToDosListAdaptor(Context mcontext, ArrayList<ToDoListData> mlistTodoArraylist) {
        this.mcontext = mcontext;
        this.mlistTodoArraylist = mlistTodoArraylist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        // Inflated with a null root, so the root's layout_ attributes are not resolved against the
        // RecyclerView, and RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_list_todo, null);
        // Must be a string that Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {



        // Each item fills every text view on its card, so no value from a recycled card carries
        // over.
        ToDoListData userData = mlistTodoArraylist.get(position);
        holder.txtview_status.setText(userData.getStatus());
        // The same status text is written to both status views.
        holder.txt_status.setText(userData.getStatus());
        holder.textview_Project_Name.setText(userData.getProjectName());
        holder.txtview_Process_Name.setText(userData.getProcessName());
        holder.textview_Reported_Date.setText(userData.getReportedDateString());
        holder.textview_Raised_By.setText(userData.getRaisedByName());
        holder.txtview_Action_By.setText(userData.getActionByName());
        holder.textview_Department_Name.setText(userData.getDepartment());
        holder.texview_Description.setText(userData.getDescription());
        holder.textview_Region.setText(userData.getRegionName());
        // The sequence number fills the number field and the top number, and only the top one is
        // tinted with the theme colour.
        holder.txtview_Squency_Number.setText(userData.getSequenceNumber());
        holder.txtview_Squency_Number_top.setText(userData.getSequenceNumber());
        holder.txtview_Squency_Number_top.setTextColor(Color.parseColor(colorTheme));
        // An empty target date string shows "NA", and any other value, such as "Pending", is shown
        // as it is.
        if (userData.getTargetDateString().equalsIgnoreCase("")){
            holder.targetdate.setText("NA");
        }else {
            holder.targetdate.setText(userData.getTargetDateString());
        }


    }

    @Override
    public int getItemCount() {
        return mlistTodoArraylist.size();
    }

    /**
     * Caches the card's views once per holder, so binding only sets their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout llMideal, llfooter;
        CardView card;
        TextView txtview_status, textview_Project_Name, txtview_Process_Name, textview_Reported_Date, targetdate, textview_Raised_By, txtview_Action_By, texview_Description, textview_Department_Name, textview_Region, txtview_Squency_Number;
        TextView txt_status;
        TextView txtview_Squency_Number_top;
        ImageView imgExpand;

        public ViewHolder(View itemView) {
            super(itemView);

            // Only this lookup is cast explicitly, and the remaining assignments rely on the
            // generic return type of findViewById.
            llMideal = (RelativeLayout) itemView.findViewById(R.id.llMideal);
            llfooter = itemView.findViewById(R.id.llfooter);
            card = itemView.findViewById(R.id.card);
              txtview_status = itemView.findViewById(R.id.txtview_status);
            textview_Project_Name = itemView.findViewById(R.id.textview_Project_Name);
            txtview_Process_Name = itemView.findViewById(R.id.txtview_Process_Name);
            textview_Reported_Date = itemView.findViewById(R.id.textview_Reported_Date);
            targetdate = itemView.findViewById(R.id.targetdate);
            textview_Raised_By = itemView.findViewById(R.id.textview_Raised_By);
            txtview_Action_By = itemView.findViewById(R.id.txtview_Action_By);
            texview_Description = itemView.findViewById(R.id.texview_Description);
            textview_Department_Name = itemView.findViewById(R.id.textview_Department_Name);
            textview_Region = itemView.findViewById(R.id.textview_Region);
            txtview_Squency_Number = itemView.findViewById(R.id.txtview_Squency_Number);
            txt_status =itemView.findViewById(R.id.txt_status);
            txtview_Squency_Number_top =itemView.findViewById(R.id.txtview_Squency_Number_top);

        }



        }


}
