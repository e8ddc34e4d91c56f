package zenvario.spcl.mobileapp.fragments.todos;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import zenvario.spcl.mobileapp.adapter.todos.ToDoEscalationListAdaptor;
import zenvario.spcl.mobileapp.async.todos.TodosFetchingData;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.interface_get_Todos_Escalation_List;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoEscalationListData;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ToDo_Escalation_List_Fragment extends Fragment implements interface_get_Todos_Escalation_List {
    private String mTitleName;
    private RelativeLayout rlTop;
    private TextView mtxtTitle;
    ImageView img_Back;
    private RecyclerView mreTodoitemList;
    /**
     * Chooses the endpoint in RequestCall: 0 is action escalation, 1 action, 2 HSE, 3 quality, 4
     * HSE escalation and 5 quality escalation. Any other value sends no request.
     */
    int cases;
    private ToDoEscalationListAdaptor mToDoEscalationListAdaptor;
    private Bundle bundle;
    /**
     * Shared with the adapter. Each page is appended, so rows from earlier pages stay in place.
     */
    private ArrayList<ToDoEscalationListData> mEscalationListTodoArraylist;
    private String colorTheme;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based page number for the next request. The scroll listener raises it first, and
     * getErrorMsg lowers it if that request fails.
     */
    private int pageNumber = 1;
    /**
     * Server-reported total, which starts at 0. Until the first reply arrives, the scroll listener
     * never asks for more.
     */
    private int totalCount = 0;
    private boolean loading = false;
    private boolean isLastPage = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Built first, since inti, RequestCall, both callbacks and applyTheme all use it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.todohomepage, null);
        bundle = this.getArguments();
        // Arguments with "titlename" and "cases" must be set before the fragment is shown. Without
        // them this line fails.
        mTitleName = bundle.getString("titlename");
        cases = bundle.getInt("cases");

        //Initialization
        inti(view);
        // Must follow inti, because lisnerGetlistData writes into the list and adapter that inti
        // creates.
        RequestCall();

        // The empty listener makes the root clickable, so taps on blank areas stop here and do not
        // reach views beneath it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mreTodoitemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The bottom row is visible. With no rows, both positions are -1, but totalCount
                // is 0, so no request is made.
                if (mLayoutManager.findLastVisibleItemPosition() == mToDoEscalationListAdaptor.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        // loading is raised only when a page is requested. If the adapter already
                        // holds totalCount rows, no request is sent. For example, 30 total and 30
                        // shown sends nothing; 30 total and 10 shown asks for page 2.
                        if (totalCount > mToDoEscalationListAdaptor.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            RequestCall();
                        } else if (totalCount > mToDoEscalationListAdaptor.getItemCount()) {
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

        // applyTheme needs the views from inti, so the theme is applied last.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Shows the loader and sends a request for pageNumber. The loader is hidden by whichever
     * callback answers. When offline it only shows a toast.
     */
    private void RequestCall() {
        if (Connectivity.isConnected(getActivity())) {
            TodosFetchingData todosFetchingData = new TodosFetchingData();

            String uid_encrypted = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            spcl_universalFunctions.showSpaceLoader(getContext());

            switch (cases) {
                case 0:
                    //actionEscalation
                    todosFetchingData.fetchTodosFetchingDataProcessEscalation(getActivity(), uid_encrypted, "ActionEscalationToDos/", this,pageNumber);

                    break;
                case 1:
                    //action
                    todosFetchingData.fetchTodosFetchingDataProcessEscalation(getActivity(), uid_encrypted, "ActionToDos/", this,pageNumber);
                    break;

                case 2:
                    //HSE
                    todosFetchingData.fetchTodosFetchingDataProcessEscalation(getActivity(), uid_encrypted, "HSEToDos/", this,pageNumber);
                    break;
                case 3:
                    //Quality
                    todosFetchingData.fetchTodosFetchingDataProcessEscalation(getActivity(), uid_encrypted, "QualityToDos/", this,pageNumber);
                    break;

                case 4:
                    //HSE escalation
                    todosFetchingData.fetchTodosFetchingDataProcessEscalation(getActivity(), uid_encrypted, "HSEEscalationToDos/", this,pageNumber);
                    break;

                case 5:
                    //Quality escalation
                    todosFetchingData.fetchTodosFetchingDataProcessEscalation(getActivity(), uid_encrypted, "QualityEscalationToDos/", this,pageNumber);
                    break;
            }

        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private void inti(View view) {
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        mtxtTitle = (TextView) view.findViewById(R.id.textview_title);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        mtxtTitle.setText(mTitleName);
        mEscalationListTodoArraylist = new ArrayList<>();
        mreTodoitemList = (RecyclerView) view.findViewById(R.id.recycler_view_todo_items);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mreTodoitemList.setLayoutManager(mLayoutManager);
        mToDoEscalationListAdaptor = new ToDoEscalationListAdaptor(getActivity(), mEscalationListTodoArraylist);
        mreTodoitemList.setAdapter(mToDoEscalationListAdaptor);
    }

    @Override
    public void lisnerGetlistData(ArrayList<ToDoEscalationListData> listData,int count) {
        // Reset on every reply so the scroll trigger is armed again. totalCount is replaced with
        // the latest server figure. For example, a count of 30 after a first page of 10 rows lets
        // the next scroll to the bottom request page 2.
        isLastPage = false;
        loading = false;
        this.totalCount = count;

        // Appended, so earlier pages stay visible above the new rows.
        this.mEscalationListTodoArraylist.addAll(listData);

        mToDoEscalationListAdaptor.notifyDataSetChanged();

        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void getErrorMsg(String error) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getActivity(), error);

        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Only a scroll request sets loading, and it does so after raising pageNumber to at least
        // 2, so this never drops the page below 1. A failed first load leaves page 1 untouched.
        // For example, if page 2 fails, pageNumber returns to 1.
        if (loading) {
            loading = false;
            pageNumber--;
        }

        // Logout is attempted only when the message equals the action_logout string, ignoring
        // case, and checkForTokenInvalid agrees.
        if (error.equalsIgnoreCase(getString(R.string.action_logout))) {

            boolean isLogout = spcl_universalFunctions.checkForTokenInvalid(error);

            if (isLogout) {
                spcl_universalFunctions.logout(getActivity());
            }
        }
    }

    /**
     * Tints the back arrow and title with the theme colour. Color.parseColor throws
     * IllegalArgumentException if the string is not a colour it can parse.
     */
    public void applyTheme(String selectedTeme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), selectedTeme);

        Drawable mbackDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping is what lets DrawableCompat.setTint apply on older platform versions.
        mbackDrawable = DrawableCompat.wrap(mbackDrawable);
        DrawableCompat.setTint(mbackDrawable, Color.parseColor(selectedTeme));

        img_Back.setImageDrawable(mbackDrawable);
        mtxtTitle.setTextColor(Color.parseColor(selectedTeme));
    }
}
