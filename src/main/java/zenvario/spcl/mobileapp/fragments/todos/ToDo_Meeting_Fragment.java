package zenvario.spcl.mobileapp.fragments.todos;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.todos.TodoMeetingListAdaptor;
import zenvario.spcl.mobileapp.async.todos.TodoMeetingDataFetching;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.IGetMeeingData;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.MeetingData;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToDo_Meeting_Fragment extends Fragment implements IGetMeeingData {
    /**
     * A fixed title. This fragment reads no arguments, unlike the action and escalation lists.
     */
    private String mTitleName = "Meeting";
    private RelativeLayout rlTop;
    private TextView mtxtTitle;
    ImageView img_Back;
    private RecyclerView mreTodoitemList;
    private TodoMeetingListAdaptor meetingListAdaptor;
    private Bundle bundle;
    private ArrayList<MeetingData> mlistTodoArraylist;
    private String colorTheme;
    private LinearLayoutManager mLayoutManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * One-based page number sent to the server. It is raised before a scroll request and lowered
     * by resetPaging if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Taken from the TotalRecordCount of parsed rows. It starts at 0, so no paging happens until a
     * non-empty page arrives.
     */
    private int totalCount = 0;
    /**
     * True only between a scroll-triggered request and its reply. resetPaging relies on it to tell
     * a failed next page from a failed first load.
     */
    private boolean loading = false;
    private boolean isLastPage = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.todohomepage, null);
          // The layout is shared with the other to-do lists, and only this one forces a white
          // background.
          view.setBackgroundColor(Color.WHITE);
        //Initialization
        inti(view);

        // The empty listener makes the root clickable, so taps on blank space are consumed here
        // and not passed to views behind it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
             }
        });

        mreTodoitemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The bottom row is showing. An empty list gives -1 on both sides, but with
                // totalCount at 0 nothing is requested.
                if (mLayoutManager.findLastVisibleItemPosition() == meetingListAdaptor.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        // loading is set only when a page is requested. With every record shown
                        // no request is made, so later scrolls do nothing. For example,
                        // TotalRecordCount 25 with 10 rows shown requests page 2.
                        if (totalCount > meetingListAdaptor.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            RequestCall();
                        } else if (totalCount > meetingListAdaptor.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                        }
                    }
                }
            }
        });

        //back arrow
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Runs after inti has found rlTop, img_Back and mtxtTitle, which the theme calls write to.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Builds the views and adapter, then sends the first request itself. That request therefore
     * goes out before onCreateView adds the scroll listener and theme.
     */
    private void inti(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mtxtTitle = (TextView) view.findViewById(R.id.textview_title);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        mtxtTitle.setText(mTitleName);
        mlistTodoArraylist = new ArrayList<>();
        mreTodoitemList = (RecyclerView) view.findViewById(R.id.recycler_view_todo_items);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mreTodoitemList.setLayoutManager(mLayoutManager);
        meetingListAdaptor = new TodoMeetingListAdaptor(getActivity(), mlistTodoArraylist);
        mreTodoitemList.setAdapter(meetingListAdaptor);

        // Must follow setAdapter, because the reply appends to mlistTodoArraylist and notifies
        // meetingListAdaptor.
        RequestCall();
    }

    /**
     * Dispatches the fetch for pageNumber and then shows the loader. get_Responces hides the
     * loader on every reply, including empty ones. When offline it only shows a toast.
     */
    private void RequestCall() {
        if (Connectivity.isConnected(getActivity())) {
            TodoMeetingDataFetching fetching = new TodoMeetingDataFetching();

            String uid_encrypted = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            fetching.fetchTodosFetchingDataProcess(getActivity(), uid_encrypted,pageNumber,this);

            spcl_universalFunctions.showSpaceLoader(getContext());
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    //============================ Get Responces
    @Override
    public void get_Responces(String responces) {

        // Hidden before any branching, so success, failure and parse errors all leave the loader
        // off.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null or empty reply counts as a failure and only rolls the page back.
        if (!TextUtils.isEmpty(responces)) {
            try {
                JSONObject jobject = new JSONObject(responces);
                boolean responce = jobject.getBoolean("IsSuccessful");
                // Message is read before IsSuccessful is checked. A reply without Message throws
                // and lands in the catch, even when it reports success.
                String Message = jobject.getString("Message");

                if (responce) {
                    // Clearing loading on success re-arms the scroll trigger for the next page.
                    // Failures roll the page back through resetPaging.
                    isLastPage = false;
                    loading = false;

                    // getJSONArray throws if Data is missing or is not an array, and the catch
                    // then rolls the page back.
                    JSONArray jsonArray = jobject.getJSONArray("Data");

                    for (int i=0;i<jsonArray.length();i++) {
                        JSONObject jo_inside = jsonArray.getJSONObject(i);

                        MeetingData  meetingData= new MeetingData();
                        // Each key is required, because getString throws when a key is absent and
                        // control goes to the catch. Rows added before that row stay in
                        // mlistTodoArraylist without a notify call.
                        meetingData.setmMetingId(jo_inside.getString("MeetingNumber"));
                        meetingData.setmSubType(jo_inside.getString("MeetingSubTypeName"));
                        meetingData.setmCategory(jo_inside.getString("MeetingCategory"));
                        meetingData.setmPresdiedBy(jo_inside.getString("PrecidedBy"));
                        meetingData.setmStartDateTime(jo_inside.getString("ScheduleStartDateTime"));
                        meetingData.setmTopic(jo_inside.getString("Topic"));
                        meetingData.setmType(jo_inside.getString("MeetingTypeName"));
                        meetingData.setmStatus(jo_inside.getString("Status"));
                        meetingData.setCreatedBy(jo_inside.getString("CreatedBy"));
                        meetingData.setmDate(jo_inside.getString("ScheduledDate"));
                        meetingData.setmTime(jo_inside.getString("ScheduledTime"));

                        // Every row carries the total, so the value from the last row wins. An
                        // empty Data array leaves totalCount unchanged. For example, 10 rows each
                        // with 25 gives a totalCount of 25, and the next scroll to the bottom asks
                        // for page 2.
                        totalCount = jo_inside.getInt("TotalRecordCount");

                        mlistTodoArraylist.add(meetingData);
                  }

                    // Notified once per page, after all rows have been appended.
                    meetingListAdaptor.notifyDataSetChanged();

                } else {
                    // Rolled back before the logout check, so pageNumber is restored even when the
                    // session is ended.
                    resetPaging();
                    // checkForTokenInvalid decides from Message alone whether to log out, with no
                    // prior match against action_logout.
                    boolean isLogout = spcl_universalFunctions.checkForTokenInvalid(Message);

                    if (isLogout) {
                        spcl_universalFunctions.logout(getActivity());
                    }

                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), Message);
                }
            } catch (Exception e) {
                e.printStackTrace();
                resetPaging();
            }
        } else {
            resetPaging();
        }
    }

    /**
     * Undoes a scroll-triggered increment only while loading is set, so a failed first load keeps
     * page 1. For example, loading true with pageNumber 3 becomes false and 2, and the next scroll
     * to the bottom requests page 3 again. The greater-than-1 check stops the page from reaching
     * 0.
     */
    private void resetPaging() {
        if (loading) {
            loading = false;
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    }

    /**
     * Tints the back arrow and title with the theme colour. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read as a colour.
     */
    public void applyTheme(String selectedTeme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), selectedTeme);

        Drawable mbackDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping lets DrawableCompat.setTint take effect on older platform versions.
        mbackDrawable = DrawableCompat.wrap(mbackDrawable);
        DrawableCompat.setTint(mbackDrawable, Color.parseColor(selectedTeme));

        img_Back.setImageDrawable(mbackDrawable);
        mtxtTitle.setTextColor(Color.parseColor(selectedTeme));
    }


}
