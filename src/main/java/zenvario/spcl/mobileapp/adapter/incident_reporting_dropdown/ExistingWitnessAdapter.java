/*
 * Shows existing witnesses as list rows and lets the user delete the rows flagged as new.
 * onCreateViewHolder inflates a row, loads the theme colour and a database handler, and then
 * builds the holder, whose constructor tints the labels with that colour. onBindViewHolder fills
 * six text fields and shows the cancel icon only for new witnesses; tapping the icon opens a
 * bottom-sheet confirmation. On confirm, the witness is deleted from the database by its column ID
 * and removed from the backing list. The new count then goes to the listener, and the RecyclerView
 * is notified.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SetCountOnOfExistingWitness;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.List;

public class ExistingWitnessAdapter extends RecyclerView.Adapter<ExistingWitnessAdapter.ExistingWitnessViewHolder> {


    /**
     * Backing list, held by reference, so a deletion removes the entry from the caller's own list
     * as well.
     */
    private List<ExistingWitnessList> existingWitnessesList;
    private Context context;
    private SetCountOnOfExistingWitness setCountOnOfExistingWitness;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string from globalTheme(). It is passed to Color.parseColor, so it must be a
     * form that method accepts, such as #RRGGBB. It is set in onCreateViewHolder and read by the
     * holder constructor and the delete dialog.
     */
    private String colorTheme;
    /**
     * Created in onCreateViewHolder. The delete dialog can only open from a row that already
     * exists, so the handler is set by the time it is used.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Keeps the list, the context used to inflate rows and build the dialog, and the listener that
     * receives the witness count after each deletion.
     */
    public ExistingWitnessAdapter(List<ExistingWitnessList> viewList, Context ctx, SetCountOnOfExistingWitness setCountOnOfExistingWitness) {
        existingWitnessesList = viewList;
        context = ctx;
        this.setCountOnOfExistingWitness = setCountOnOfExistingWitness;
    }

    //This method returns our layout
    @Override
    public ExistingWitnessViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Inflated with no parent, so the row's XML layout params are not applied; the holder
        // constructor sets them explicitly.
        View v = LayoutInflater.from(context).inflate(R.layout.incident_reporting_existing_witness_list, null);
        spcl_databaseHandler = new SPCL_DatabaseHandler(context);

        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        // Must be assigned before the holder is built on the next line, because the holder
        // constructor parses colorTheme to tint its views.
        colorTheme = spcl_universalFunctions.globalTheme();

        ExistingWitnessViewHolder holder = new ExistingWitnessAdapter.ExistingWitnessViewHolder(v);
        return holder;

    }

    //This method binds the witness details to the row
    @Override
    public void onBindViewHolder(ExistingWitnessViewHolder holder, final int position) {

        // The click listener captures this row object and this position as finals.
        final ExistingWitnessList wVList = existingWitnessesList.get(position);

        holder.witnessTypeLabel.setText(wVList.getWitnessType());
        holder.textView_witness_name_label.setText(wVList.getExternalWitness());
        holder.witness_address_label.setText(wVList.getWitnessAddress());
        holder.witness_phoneNumber_label.setText(wVList.getWitnessPhoneNumber());
        holder.witness_employer_label.setText(wVList.getWitnessEmployer());
        holder.witness_occupation_label.setText(wVList.getWitnessOccupation());

        // Only an isNew value that equals "true" after trimming (for example " true ") shows the
        // cancel icon; any other string hides it. The value is expected to be non-null.
        if(wVList.getIsNew().trim().equals("true")) {
            holder.cancelIcon.setVisibility(View.VISIBLE);
        } else {
            holder.cancelIcon.setVisibility(View.GONE);
        }

        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int size = existingWitnessesList.size();
                // Passes the list index for the in-memory removal and the witness column ID for
                // the database delete.
                showBottomSheetDialog(position, wVList.getWitnessColumnId());
            }
        });
    }

    //this method is giving the size of the list
    @Override
    public int getItemCount() {
        return existingWitnessesList.size();
    }

    //the class is holding the row views
    public class ExistingWitnessViewHolder extends RecyclerView.ViewHolder {

        TextView witnessTypeLabel;
        AppCompatTextView witnessLabel;

        TextView textView_witness_name_label;

        TextView witness_address_label;

        TextView witness_phoneNumber_label;

        TextView witness_employer_label;

        TextView witness_occupation_label;
        ImageView cancelIcon;

        public ExistingWitnessViewHolder(View itemView) {
            super(itemView);

            // Restores the layout params dropped by inflating without a parent, so each row fills
            // the list width and wraps its height.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            witnessLabel = itemView.findViewById(R.id.witness_type_label);
            // The heading label and the type value both take the theme colour; Color.parseColor
            // throws IllegalArgumentException if colorTheme is not a colour it recognises.
            witnessLabel.setTextColor(Color.parseColor(colorTheme));

            witnessTypeLabel = itemView.findViewById(R.id.textView_witness_type_Value);
            witnessTypeLabel.setTextColor(Color.parseColor(colorTheme));

            textView_witness_name_label = itemView.findViewById(R.id.textView_witness_name_Value);
            witness_address_label = itemView.findViewById(R.id.textView_witness_address_Value);
            witness_phoneNumber_label = itemView.findViewById(R.id.textView_witness_phone_number_Value);
            witness_employer_label = itemView.findViewById(R.id.textView_witness_employer_Value);
            witness_occupation_label = itemView.findViewById(R.id.textView_witness_occupation_Value);
            cancelIcon = itemView.findViewById(R.id.cancelIcon);
            cancelIcon.setColorFilter(Color.parseColor(colorTheme));

        }
    }

    /**
     * Builds and shows a cancelable confirmation sheet for one witness. position is the index in
     * the backing list, and positionNumber is the witness column ID passed to the database.
     */
    private void showBottomSheetDialog(final int position, final int positionNumber) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        bottomSheetDialog.setCancelable(true);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Opens the sheet fully expanded instead of collapsed, so the title and both buttons show
        // at once.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView textTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView textHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView textYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView textCancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        textYes.setBackgroundColor(Color.parseColor(colorTheme));
        textCancel.setTextColor(Color.parseColor(colorTheme));

        textTitle.setText("Confirm");
        textHeading.setText("Do you want to delete this record?");
        textYes.setText("YES");
        textCancel.setText("CANCEL");

        textYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                // The database row is deleted first, then the list entry is removed, and the
                // listener receives the reduced size; for example, with three witnesses, one
                // deletion reports 2.
                spcl_databaseHandler.deleteWitnessFromDB(positionNumber);
                existingWitnessesList.remove(position);
                int size = existingWitnessesList.size();
                setCountOnOfExistingWitness.setExistingWitnessCount(existingWitnessesList.size());
                notifyItemRemoved(position);
                // Rebinds the rows from the removed index onward so their click listeners capture
                // the shifted positions. For example, with three rows, deleting index 0 leaves two
                // rows and rebinds indices 0 and 1, so the former row 2 now deletes index 1.
                notifyItemRangeChanged(position, existingWitnessesList.size());
                notifyItemChanged(position);
                bottomSheetDialog.dismiss();
            }
        });

        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; nothing is deleted from the list or the database.
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }
}
