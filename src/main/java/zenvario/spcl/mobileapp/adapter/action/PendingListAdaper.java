/*
 * Shows pending requests as cards, one per PendingListModel. Each card has an issue number, HTML
 * issue text with links that can be tapped, the raiser with the creation date, the assignee with
 * the due date, a status, the request date with how long ago it was made, and an icon for the
 * meeting type. The view, approve and reject buttons each pass that card's model to the matching
 * listener method. onCreateViewHolder creates the shared helper before it builds a holder, because
 * the holder constructor reads the theme color from that helper.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.PendinglistReqApproveRejcectViewListner;
import zenvario.spcl.mobileapp.fragments.action.modelclass.PendingListModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class PendingListAdaper extends RecyclerView.Adapter<PendingListAdaper.PendingListViewHolder> {
  Context context;
  ArrayList<PendingListModel> pendingListModelArrayList;
  PendinglistReqApproveRejcectViewListner listner;
  /**
   * Set in onCreateViewHolder and read by every holder constructor to get the theme color.
   */
  private SPCL_UniversalFunctions spcl_universalFunctions;
  private String colorTheme;

  public PendingListAdaper(Context context, ArrayList<PendingListModel> pendingListModelArrayList, PendinglistReqApproveRejcectViewListner listner) {

    this.context = context;
    this.pendingListModelArrayList = pendingListModelArrayList;
    this.listner = listner;
  }

  @NonNull
  @Override
  public PendingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // This must run before the PendingListViewHolder is built, because its constructor calls
    // globalTheme on this helper.
    spcl_universalFunctions=new SPCL_UniversalFunctions(parent.getContext());
    spcl_universalFunctions.fontTheme();
    View view = LayoutInflater.from(context).inflate(R.layout.pending_request_layout, parent, false);
    return new PendingListViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull PendingListViewHolder holder, int position) {
    PendingListModel pendingListDate = pendingListModelArrayList.get(position);
    holder.point_issue_no_value.setText(pendingListDate.getIssueNumber());





    // The issue text is HTML; setting LinkMovementMethod lets links inside it respond to taps
    // instead of showing as plain styled text.
    Spanned spanned = Html.fromHtml(pendingListDate.getIssue());
    holder.point_issue_value.setMovementMethod(LinkMovementMethod.getInstance());

    holder.point_issue_value.setText(spanned);




    holder.RaisedBy_value.setText(pendingListDate.getRaisedByName() + "\n" + "Created On : " + pendingListDate.getCreatedDateString());
    holder.ActionBy_value.setText(pendingListDate.getUsername() + "\n" + "Complete By : " + pendingListDate.getCompleteByDateString());
    holder.txt_status.setText(pendingListDate.getStatus());

    // Chooses the age suffix. Two to 29 days shows "N Days ago", zero or one day shows only the
    // date, and anything else shows whole months. For example, 45 days gives 45/30 = 1, so "1
    // Month ago".
    int dateDifferent = pendingListDate.getDateDifferenceinDays();

    if (dateDifferent <30 && dateDifferent >1) {
      holder.RequestedOn_value.setText(pendingListDate.getRequestedOnDateString() + "\n" + dateDifferent + " Days ago");
    } else if(dateDifferent ==1 || dateDifferent ==0){
      holder.RequestedOn_value.setText(pendingListDate.getRequestedOnDateString());
    }else {
      int months = dateDifferent/30;
      holder.RequestedOn_value.setText(pendingListDate.getRequestedOnDateString() + "\n" + months + " Month ago");
    }
    // Each handler captures this row's model, so taps report the item itself rather than a
    // position.
    holder.view_Request.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listner.onViewClick(pendingListDate);
      }
    });
    holder.acceptRequest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listner.onApproveClick(pendingListDate);
      }
    });
    holder.rejectRequest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listner.onRejectClick(pendingListDate);
      }
    });

    // The comparison is case-sensitive. Every branch sets all three icons because a recycled
    // holder may still show another row's icon, and an unrecognized type hides all three.
    String msgTypeicon =  pendingListDate.getMeetingType();
    Log.d("msg", "P_msg=="+msgTypeicon);
    if (msgTypeicon.equals("Meeting")) {
      holder.meetingIcon.setVisibility(View.VISIBLE);
      holder.auditIcon.setVisibility(View.GONE);
      holder.trainingIcon.setVisibility(View.GONE);
    } else if (msgTypeicon.equals("Audit")) {
      holder.auditIcon.setVisibility(View.VISIBLE);
      holder.meetingIcon.setVisibility(View.GONE);
      holder.trainingIcon.setVisibility(View.GONE);
    } else if (msgTypeicon.equals("Training")) {
      holder.trainingIcon.setVisibility(View.VISIBLE);
      holder.meetingIcon.setVisibility(View.GONE);
      holder.auditIcon.setVisibility(View.GONE);
    } else {
      holder.meetingIcon.setVisibility(View.GONE);
      holder.auditIcon.setVisibility(View.GONE);
      holder.trainingIcon.setVisibility(View.GONE);
    }

  }

  @Override
  public int getItemCount() {
    return pendingListModelArrayList.size();

  }

  /**
   * Caches the card's views once per inflated layout and applies the theme color to the issue
   * number and the view button.
   */
  public class PendingListViewHolder extends RecyclerView.ViewHolder {

    TextView point_issue_no_value, point_issue_value, RaisedBy_value, ActionBy_value, Status_value, RequestedOn_value;
    ImageView view_Request, acceptRequest, rejectRequest;
    TextView txt_status;

    LinearLayout meetingll;
    TextView meetingIcon, auditIcon, trainingIcon;

    public PendingListViewHolder(@NonNull View itemView) {
      super(itemView);

      point_issue_no_value = itemView.findViewById(R.id.point_issue_no_value);
      point_issue_value = itemView.findViewById(R.id.point_issue_value);
      RaisedBy_value = itemView.findViewById(R.id.RaisedBy_value);
      ActionBy_value = itemView.findViewById(R.id.ActionBy_value);
      Status_value = itemView.findViewById(R.id.Status_value);
      RequestedOn_value = itemView.findViewById(R.id.RequestedOn_value);
      view_Request = itemView.findViewById(R.id.view_Request);
      acceptRequest = itemView.findViewById(R.id.acceptRequest);
      rejectRequest = itemView.findViewById(R.id.rejectRequest);
      txt_status = (TextView)itemView.findViewById(R.id.txt_status);

      meetingll = itemView.findViewById(R.id.meetingll);
      meetingIcon = itemView.findViewById(R.id.meeting_icon);
      auditIcon = itemView.findViewById(R.id.audit_icon);
      trainingIcon = itemView.findViewById(R.id.training_icon);


      // Each new holder stores the theme in the adapter's colorTheme field, reading it from the
      // helper made in onCreateViewHolder.
      colorTheme  = spcl_universalFunctions.globalTheme();
      point_issue_no_value.setTextColor(Color.parseColor(colorTheme));
      view_Request.setColorFilter(Color.parseColor(colorTheme));

    }
  }
}
