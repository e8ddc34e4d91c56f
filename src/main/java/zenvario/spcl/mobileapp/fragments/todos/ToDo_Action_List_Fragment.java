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
import zenvario.spcl.mobileapp.adapter.todos.TodoActionListAdaptor;
import zenvario.spcl.mobileapp.async.todos.TodosFetchingData;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.interface_get_Todos_Action_List;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ActionListDeatils;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ToDo_Action_List_Fragment extends Fragment implements interface_get_Todos_Action_List {
    private String mTitleName;
    private RelativeLayout rlTop;
    private TextView mtxtTitle;
    ImageView img_Back;
    private RecyclerView mreTodoitemList;
    /**
     * Chooses the endpoint in RequestCall: 0 is action escalation, 1 action, 2 HSE and 3 quality.
     * Any other value sends no request.
     */
    int cases;
    private TodoActionListAdaptor mToDosListAdaptor;
    private Bundle bundle;
    /**
     * Backing list shared with the adapter. Callbacks append to it, so pages accumulate instead of
     * replacing each other.
     */
    ArrayList<ActionListDeatils> listDeatilsArrayList;
    private String colorTheme;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based page number sent with each request. It is raised before a scroll-triggered request
     * and lowered again by getErrorMsg when that request fails.
     */
    private int pageNumber = 1;
    /**
     * Record count reported by the server. It starts at 0, so nothing can be paged in before the
     * first reply arrives.
     */
    private int totalCount = 0;
    /**
     * Stays true from a scroll-triggered request until either callback runs, so repeated scroll
     * events in between are ignored.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created first because inti, RequestCall, both callbacks and applyTheme all depend on it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        View view = inflater.inflate(R.layout.todohomepage, null);
        bundle = this.getArguments();
        // The caller must supply arguments holding "titlename" and "cases". A fragment created
        // without arguments fails here.
        mTitleName = bundle.getString("titlename");
        cases = bundle.getInt("cases");

        //Initialization
        inti(view);
        // Must run after inti, because the reply appends to listDeatilsArrayList and notifies the
        // adapter that inti creates.
        RequestCall();
        // Setting a listener makes the root view clickable, so taps on empty space are consumed
        // here and do not reach views underneath.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Do Nothing
            }
        });
        mreTodoitemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // True when the last row is on screen. With an empty list both sides are -1, but
                // totalCount is still 0 then, so nothing is requested.
                if (mLayoutManager.findLastVisibleItemPosition() == mToDosListAdaptor.getItemCount() - 1) {
                    if (!loading && !isLastPage) {
                        // loading is set only when a page is requested, so once every record is
                        // shown later scrolls send nothing. For example, totalCount 45 with 20
                        // rows loaded requests page 2; at 45 rows nothing more is asked.
                        if (totalCount > mToDosListAdaptor.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            RequestCall();
                        } else if (totalCount > mToDosListAdaptor.getItemCount()) {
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

        // Must come after inti, because applyTheme writes to img_Back and mtxtTitle.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Requests the current pageNumber and shows the loader, which both callbacks hide. When
     * offline it only shows a toast. The scroll path checks connectivity before raising
     * pageNumber, so going offline does not skip a page.
     */
    private void RequestCall() {
        if (Connectivity.isConnected(getActivity())) {
            TodosFetchingData todosFetchingData = new TodosFetchingData();

            String uid_encrypted = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            spcl_universalFunctions.showSpaceLoader(getContext());

            switch (cases) {
                case 0:
                    //actionEscalation
                    todosFetchingData.fetchTodosFetchingDataProcessAction(getActivity(), uid_encrypted, "ActionEscalationToDos/", this,pageNumber);

                    break;
                case 1:
                    //action
                    todosFetchingData.fetchTodosFetchingDataProcessAction(getActivity(), uid_encrypted, "ActionToDos/", this,pageNumber);
                    break;

                case 2:
                    //HSE
                    todosFetchingData.fetchTodosFetchingDataProcessAction(getActivity(), uid_encrypted, "HSEToDos/", this,pageNumber);
                    break;
                case 3:
                    //Quality
                    todosFetchingData.fetchTodosFetchingDataProcessAction(getActivity(), uid_encrypted, "QualityToDos/", this,pageNumber);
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
        listDeatilsArrayList = new ArrayList<>();

        mreTodoitemList = (RecyclerView) view.findViewById(R.id.recycler_view_todo_items);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mreTodoitemList.setLayoutManager(mLayoutManager);
        mToDosListAdaptor = new TodoActionListAdaptor(getActivity(), listDeatilsArrayList);
        mreTodoitemList.setAdapter(mToDosListAdaptor);
    }

    @Override
    public void getDeatilsActionList(ArrayList<ActionListDeatils> actionListDeatils,int mtotalCount) {
        // Clearing loading re-arms the scroll trigger. totalCount is overwritten on every page
        // with the latest figure from the server.
        isLastPage = false;
        loading = false;

        this.totalCount = mtotalCount;

        // Appends rather than replaces. For example, 20 rows and then 20 more gives 40 items
        // against a totalCount of 45, so the next scroll to the bottom asks for page 3.
        this.listDeatilsArrayList.addAll(actionListDeatils);
        mToDosListAdaptor.notifyDataSetChanged();

        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void getErrorMsg(String error) {
        // Undoes the increment made before a scroll request, so the same page is asked for next
        // time, and page 1 never drops lower. For example, if page 3 fails, pageNumber goes back
        // to 2 and the next scroll to the bottom requests 3 again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        loading = false;
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getActivity(), error);

        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Logout is considered only when the message matches the action_logout string, ignoring
        // case. Even then it happens only if checkForTokenInvalid confirms it.
        if (error.equalsIgnoreCase(getString(R.string.action_logout))) {

            boolean isLogout = spcl_universalFunctions.checkForTokenInvalid(error);

            if (isLogout) {
                spcl_universalFunctions.logout(getActivity());
            }
        }

    }

    /**
     * Tints the back arrow and title with the theme colour. Color.parseColor throws
     * IllegalArgumentException for text that is neither a "#RRGGBB"-style value nor a known colour
     * name.
     */
    public void applyTheme(String selectedTeme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), selectedTeme);

        Drawable mbackDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping lets DrawableCompat.setTint work on older platform versions too.
        mbackDrawable = DrawableCompat.wrap(mbackDrawable);
        DrawableCompat.setTint(mbackDrawable, Color.parseColor(selectedTeme));

        img_Back.setImageDrawable(mbackDrawable);
        mtxtTitle.setTextColor(Color.parseColor(selectedTeme));
    }
}
