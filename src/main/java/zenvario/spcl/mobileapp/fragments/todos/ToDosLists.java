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
import zenvario.spcl.mobileapp.adapter.todos.ToDosListAdaptor;
import zenvario.spcl.mobileapp.async.todos.TodosFetchingData;
import zenvario.spcl.mobileapp.fragments.todos.interfaces.interface_get_ToDosList_Data;
import zenvario.spcl.mobileapp.fragments.todos.modelclass.ToDoListData;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ToDosLists extends Fragment implements interface_get_ToDosList_Data {

    private String mTitleName;
    private TextView mtxtTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView mreTodoitemList;
    private ArrayList<ToDoListData> mlistTodoArraylist;
    private ToDosListAdaptor mToDosListAdaptor;
    /**
     * Category code from the arguments. RequestCall maps 0 to 5 to a server path; any other value
     * still shows the loader but sends no request.
     */
    int cases;
    private Bundle bundle;
    ImageView img_Back;
    private String colorTheme;

    /**
     * One-based page to request. It is raised before each follow-up request and lowered again if
     * that request fails.
     */
    private int pageNumber = 1;

    /**
     * Item count the server reports for the whole category, replaced on every delivered page.
     * Paging goes on only while it is larger than the number of rows already shown.
     */
    private int totalCount = 0;

    /**
     * True only while a follow-up page is in flight; the first request leaves it false.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private LinearLayoutManager mLayoutManager;
    private RelativeLayout rlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.todohomepage, null);
        // The arguments must carry "titlename" and "cases". With no arguments, getArguments()
        // returns null and the getString call throws.
        bundle = this.getArguments();
        mTitleName = bundle.getString("titlename");
        cases = bundle.getInt("cases");
        // inti has to run before RequestCall and the listeners, because they use the adapter, list
        // and layout manager it creates.
        inti(view);
        RequestCall();
        // An empty listener still makes the root view clickable, so taps are used up here and
        // don't reach the menu fragment, which stays underneath because this screen is added over
        // it rather than replacing it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mreTodoitemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int scrollState) {
                super.onScrollStateChanged(rv, scrollState);

                // request the next page once the last item is visible
                if (mLayoutManager.findLastVisibleItemPosition() == mToDosListAdaptor.getItemCount() - 1)
                    if (!loading && !isLastPage) {
                        // Set before the request so that further state changes while it is in
                        // flight cannot fetch the same page twice. lisnerGetlistData clears it;
                        // a failed request clears it and steps pageNumber back.
                        if (totalCount > mToDosListAdaptor.getItemCount() && Connectivity.isConnected(getActivity())) {
                            loading = true;
                            pageNumber++;
                            RequestCall();
                        } else if (totalCount > mToDosListAdaptor.getItemCount()) {
                            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
                        }

                    }
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        // applyTheme depends on the views that inti found.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    private void RequestCall() {
        // When offline, a toast replaces the request and the loader is not shown.
        if (Connectivity.isConnected(getActivity())) {
            TodosFetchingData todosFetchingData = new TodosFetchingData();
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);

            // Only lisnerGetlistData or errorMsg hides the loader again.
            spcl_universalFunctions.showSpaceLoader(getContext());

            // Cases 3, 4 and 5 all request "QualityToDos/". Every call passes this fragment as the
            // listener, together with the current pageNumber.
            switch (cases) {
                case 0:
                    todosFetchingData.fetchTodosFetchingDataProcess(getActivity(), userId, "ActionEscalationToDos/", this, pageNumber);
                    break;
                case 1:
                    todosFetchingData.fetchTodosFetchingDataProcess(getActivity(), userId, "ActionToDos/", this, pageNumber);
                    break;
                case 2:
                    todosFetchingData.fetchTodosFetchingDataProcess(getActivity(), userId, "HSEToDos/", this, pageNumber);
                    break;
                case 3:
                    todosFetchingData.fetchTodosFetchingDataProcess(getActivity(), userId, "QualityToDos/", this, pageNumber);

                    break;
                case 4:
                    todosFetchingData.fetchTodosFetchingDataProcess(getActivity(), userId, "QualityToDos/", this, pageNumber);
                    break;
                case 5:
                    todosFetchingData.fetchTodosFetchingDataProcess(getActivity(), userId, "QualityToDos/", this, pageNumber);
                    break;
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private void inti(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        mtxtTitle = view.findViewById(R.id.textview_title);
        img_Back = view.findViewById(R.id.img_Back);
        mtxtTitle.setText(mTitleName);
        // The adapter holds this same list, so the screen updates only through addAll on it
        // followed by notifyDataSetChanged.
        mlistTodoArraylist = new ArrayList<ToDoListData>();
        mreTodoitemList = view.findViewById(R.id.recycler_view_todo_items);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mreTodoitemList.setLayoutManager(mLayoutManager);
        mToDosListAdaptor = new ToDosListAdaptor(getActivity(), mlistTodoArraylist);
        mreTodoitemList.setAdapter(mToDosListAdaptor);

    }

    @Override
    public void lisnerGetlistData(ArrayList<ToDoListData> fetchdata, int totalCount) {
        // Pages add up: each batch is appended after the earlier rows, and totalCount takes the
        // server's latest figure.
        isLastPage = false;
        loading = false;
        this.totalCount = totalCount;
        mlistTodoArraylist.addAll(fetchdata);
        mToDosListAdaptor.notifyDataSetChanged();
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void errorMsg(String error) {
        // Only a failed follow-up page is rolled back. For example, if page 3 fails, pageNumber
        // returns to 2, so the next scroll asks for page 3 again. A failed first page leaves
        // pageNumber at 1.
        if (loading) {
            loading = false;
            pageNumber--;
        }
        new GlobalToast().showToastMessage(getActivity(), error);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The user is logged out only when the message matches the action_logout string, ignoring
        // case, and checkForTokenInvalid also accepts it.
        if (error.equalsIgnoreCase(getString(R.string.action_logout))) {
            if (spcl_universalFunctions.checkForTokenInvalid(error)) {
                spcl_universalFunctions.logout(getActivity());
            }
        }

    }

    /**
     * color must be in a form Color.parseColor accepts, such as "#RRGGBB", or
     * IllegalArgumentException is thrown. The same colour tints the toolbar, the back arrow and
     * the title.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable drawableicon = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        drawableicon = DrawableCompat.wrap(drawableicon);
        DrawableCompat.setTint(drawableicon, Color.parseColor(color));
        img_Back.setImageDrawable(drawableicon);
        mtxtTitle.setTextColor(Color.parseColor(color));
    }
}
