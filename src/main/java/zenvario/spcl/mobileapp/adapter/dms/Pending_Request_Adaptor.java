/*
 * Shows pending access requests, one dms_pending_request_item row per Pending_Request with
 * requester, request time, document number and name, plus an access switch and accept and reject
 * icons. The switch sets its row's label to "Upload" when on and "View" when off. Accepting passes
 * the label's current text to RequestAccept.Request_Accept along with the position, so the label
 * also serves as the chosen access level. Each bind resets the switch and label to the state
 * captured from the freshly inflated layout, so a recycled row does not keep another request's
 * choice.
 */
package zenvario.spcl.mobileapp.adapter.dms;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.dms.RequestAccept;
import zenvario.spcl.mobileapp.model.dms.Pending_Request;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Pending_Request_Adaptor  extends RecyclerView.Adapter<Pending_Request_Adaptor.ViewHolder>
{

    private Context context;
    private ArrayList<Pending_Request> mliat_Pending_Request;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RequestAccept requestAccept;
    /**
     * When true, each bind makes the rlName and rldnName rows visible; when false, bind leaves
     * their visibility as it already is.
     */
    private boolean isView;
    /**
     * Set at each holder creation and used for the document-number text colour and the switch
     * tints.
     */
    private String colorTheme;

    public Pending_Request_Adaptor(Context context,ArrayList<Pending_Request> mliat_Pending_Request,RequestAccept requestAccept,boolean isView) {
        this.context = context;
        this.mliat_Pending_Request = mliat_Pending_Request;
        this.requestAccept = requestAccept;
        this.isView = isView;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(context).inflate(R.layout.dms_pending_request_item, null);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new Pending_Request_Adaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        Pending_Request pending_request = mliat_Pending_Request.get(position);
        holder.textView_Request_By_Value.setText(pending_request.getRequestedByName());
        holder.textView_Requested_On.setText(pending_request.getRequestedOn());
        // The view named textView_Document_Name gets the document number, while
        // textView_Document_Nn_Value gets the document name.
        holder.textView_Document_Name.setText(pending_request.getDocumentNumber());
        holder.textView_Document_Nn_Value.setText(pending_request.getDocument_Name());
        holder.textView_Document_Name.setTextColor(Color.parseColor(colorTheme));
        if(isView)
        {
            holder.rlName.setVisibility(View.VISIBLE);
            holder.rldnName.setVisibility(View.VISIBLE);
        }
        // The old listener is removed first so that the setChecked below does not fire it and
        // write a label for the wrong row; the label is then restored from the default directly.
        holder.switchButton_Access.setOnCheckedChangeListener(null);
        holder.switchButton_Access.setChecked(holder.defaultChecked);
        holder.text_viewAcess_Label.setText(holder.defaultLabel);
        holder.switchButton_Access.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    holder.text_viewAcess_Label.setText("Upload");
                }
                else
                {
                    holder.text_viewAcess_Label.setText("View");
                }
            }
        });
        holder.button_Accept_Request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at click time. Example: if the switch was turned on, "Upload"
                // is sent; if it was never touched, the layout's default label text is sent.
                requestAccept.Request_Accept(position,holder.text_viewAcess_Label.getText().toString());
            }
        });
        holder.button_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAccept.Request_Reject(position);
            }
        });

        // ColorStateList.valueOf gives thumb and track one colour for every state.
        holder.switchButton_Access.setThumbTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        holder.switchButton_Access.setTrackTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }
    /**
     * indexOf uses equals and finds the first matching entry. If the card is absent it returns -1,
     * and remove(-1) throws IndexOutOfBoundsException. notifyItemRemoved comes after the removal,
     * so RecyclerView updates only that row.
     */
    private void removeCard(Pending_Request card) {
        int position = mliat_Pending_Request.indexOf(card);
        mliat_Pending_Request.remove(position);
        notifyItemRemoved(position);
    }
    @Override
    public int getItemCount() {
        return mliat_Pending_Request.size();
    }

    /**
     * Static, so it cannot reach the adapter's fields and keeps its own default switch state and
     * label.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        Switch switchButton_Access;
        TextView text_viewAcess_Label,textView_Request_By_Value,textView_Requested_On,textView_Document_Name,textView_Document_Nn_Value;
        ImageView button_Accept_Request,button_Cancel;
        RelativeLayout rlName,rldnName;
        boolean defaultChecked;
        CharSequence defaultLabel;

        public ViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            switchButton_Access = itemView.findViewById(R.id.switchButton_Access);
            text_viewAcess_Label = itemView.findViewById(R.id.text_viewAcess_Label);
            textView_Request_By_Value = itemView.findViewById(R.id.textView_Request_By_Value);
            textView_Requested_On = itemView.findViewById(R.id.textView_DB_Value);
            button_Accept_Request = itemView.findViewById(R.id.img_accept_reques);
            button_Cancel = itemView.findViewById(R.id.img_reject_request);
            textView_Document_Name = itemView.findViewById(R.id.textView_Document_Name_Value);
            textView_Document_Nn_Value = itemView.findViewById(R.id.textView_Document_Nn_Value);
            rlName = itemView.findViewById(R.id.rlName);
            rldnName = itemView.findViewById(R.id.rldnName);
            // Captured once, right after inflation and before any bind changes the switch, so
            // these hold the layout's initial checked state and label.
            defaultChecked = switchButton_Access.isChecked();
            defaultLabel = text_viewAcess_Label.getText();

        }
    }
}
