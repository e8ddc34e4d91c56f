/*
 * Lists a meeting's agenda items in a RecyclerView, each with a delete icon tinted in the theme
 * colour. onCreateViewHolder fills the adapter's shared fields before any bind: the theme colour,
 * the host activity and the ActionRequestDetails_Model held by the application. onBindViewHolder
 * then uses that model to decide whether the icon is shown. Taps on the icon are passed to the
 * AgendaInterface given to the constructor.
 */
package zenvario.spcl.mobileapp.fragments.action_new.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action_new.adapter.Inetrface.AgendaInterface;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder> {

ArrayList<Agenda>listOfAgenda=new ArrayList<>();
    private AgendaInterface agendaInterface ;
    private Activity activity;
    private SPCL_Application spcl_application;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * The list is held by reference, not copied, so changes the caller makes appear once the
     * adapter is notified; the context argument is not stored.
     */
    public AgendaAdapter(Context context , ArrayList<Agenda> listOfAgenda, AgendaInterface agendaInterface) {
        this.listOfAgenda = listOfAgenda;
        this.agendaInterface = agendaInterface ;
    }



    @NonNull
    @Override
    public AgendaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.agenda_list_view, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        // The parent's context is cast to Activity to reach SPCL_Application, so the RecyclerView
        // must live inside an activity; the model is fetched again for each new holder.
        activity=(Activity)parent.getContext();
        spcl_application=(SPCL_Application) activity.getApplication();
        actionRequestDetails_model=spcl_application.getActionRequestDetails_model();
        spcl_universalFunctions.fontTheme();
        // colorTheme must be set before the holder is built, because the holder's constructor
        // reads it for the tint.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new AgendaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AgendaViewHolder holder, int position) {
        Agenda agendaView = listOfAgenda.get(position);
        holder.txtAgenda.setText(agendaView.getAgenda());

        // The delete icon is hidden while the meeting status is Completed, Closed, Cancelled or
        // Ongoing, and separately whenever either access flag on the model is false; either test
        // alone hides it.
        if (actionRequestDetails_model.getMeetingStatus().equals("Completed") || actionRequestDetails_model.getMeetingStatus().equals("Closed") || actionRequestDetails_model.getMeetingStatus().equals("Cancelled") || actionRequestDetails_model.getMeetingStatus().equals("Ongoing")) {
            holder.iv_deleteAgenda.setVisibility(View.GONE);
        }
        if (!actionRequestDetails_model.isEditAccessAvailable_UnderData() || !actionRequestDetails_model.isAccessAvailable_UnderData()) {
            holder.iv_deleteAgenda.setVisibility(View.GONE);
        }

        holder.iv_deleteAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int agendaId = agendaView.getAgendaId();
                // The delete icon reports through on_Edit_IconClick, passing the text currently
                // shown in the row and the item's agenda id.
                agendaInterface.on_Edit_IconClick(holder.txtAgenda.getText().toString(),agendaId);
            }
        });


    }

    @Override
    public int getItemCount() {
        return listOfAgenda.size();
    }
    /**
     * The holder is non-static so that its constructor can read the adapter's colorTheme.
     */
    class AgendaViewHolder extends RecyclerView.ViewHolder  {

        ImageView iv_deleteAgenda ;
        CustomTextView txtAgenda ;
        public AgendaViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_deleteAgenda = itemView.findViewById(R.id.iv_deleteAgenda);
            txtAgenda = itemView.findViewById(R.id.txt_topic_disc);
            iv_deleteAgenda.setColorFilter(Color.parseColor(colorTheme));
        }

    }
}
