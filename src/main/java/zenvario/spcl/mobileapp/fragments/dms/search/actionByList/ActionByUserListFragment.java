/*
 * Shows a title from the fragment's arguments and a search box, asks GetAllDMSUser for the DMS
 * user list when a connection is reported, and gets it back through onGetAllDMS_user. That
 * callback sorts users into Active, Inactive and Deleted groups by sort sequence and builds an
 * ExpandableActionByList over them. Each edit of the search box runs the adapter's filter, which
 * narrows the groups shown. Tapping a user hands it and the stored option to the registered
 * SelectedUser, then leaves the screen with a back press.
 */
package zenvario.spcl.mobileapp.fragments.dms.search.actionByList;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.CheckOnline;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActionByUserListFragment extends Fragment implements GetAllDMS_UserList {

    private EditText edit_Search;
    private SelectedUser selectedUser;
    private ExpandableListView expandede_View;
    /**
     * Defaults to 1 until onSelectUser replaces it; it is passed back unchanged with every
     * selection.
     */
    private int option = 1;
    private List<String> listDataHeader = new ArrayList<>();
    private HashMap<String, List<DMS_User_Data>> listDataChild = new HashMap<>();
    private ExpandableActionByList expandableListAdapter;

    private List<String> copy_listDataHeader = new ArrayList<>();
    private HashMap<String, List<DMS_User_Data>> copy__listDataChild = new HashMap<>();
    private boolean isFirst = false;
    private Button button_Cancel;
    private SelectedKeyword selectedKeyword;

    String standedTag;
    int tag;

    List<DMS_User_Data> list;

    /**
     * The filter asks whether this set contains the inserted text, so only an insertion of exactly
     * "," matches; a pasted "a,b" is not contained in "," and passes through.
     */
    String blockCharacterSet = ",";

    /**
     * Returning "" drops the inserted text, while returning null keeps the input as typed; the
     * length check keeps deletions, whose source is empty, from raising the toast.
     */
    private InputFilter filtereble = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && (blockCharacterSet.contains(("" + source)))) {
                if (source.length() != 0) {
                    new GlobalToast().showToastMessage(getActivity(), "Comma not allowed");
                    return "";
                }

            }
            return null;
        }
    };

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_action_by_user_list, container,false);
        init(view);
        edit_Search.setInputType(524496);

        view.setBackgroundColor(Color.WHITE);

        // Without a connection only a toast is shown and no adapter is built, so
        // expandableListAdapter stays null until a later load succeeds.
        if (Connectivity.isConnected(getActivity())) {

            // The empty string is passed as the first argument and this fragment as the receiver,
            // so the result lands in onGetAllDMS_user.
            new GetAllDMSUser().getAllDMSUserList(getContext(), "", this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }



        edit_Search.addTextChangedListener(new TextWatcher() {
            int total_count = 0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering happens only while the static CheckOnline.status flag reads true when
                // this check runs.
                new CheckOnline().execute();
                if (CheckOnline.status) {
                    if (s != null) {
                        try {
                            isFirst = true;
                            // An empty string makes the adapter restore every group. The
                            // NullPointerException catch covers edits made before the adapter
                            // exists, for example after a load that never ran.
                            expandableListAdapter.getFilter().filter(s.toString());
                        } catch (NullPointerException e) {

                        }
                    }

                }
            }
        });

        return view;
    }

    private void init(View view) {

        // The fragment must be created with an arguments Bundle; with none, getArguments() returns
        // null and this line throws.
        String title = getArguments().getString("TITLE");
        TextView textView_title = view.findViewById(R.id.textView_Title);
        textView_title.setText(title);
        expandede_View = view.findViewById(R.id.expandede_View);
        edit_Search = view.findViewById(R.id.search);
        // The comma filter runs first, then LengthFilter caps the text at 50 characters.
        edit_Search.setFilters(new InputFilter[]{
                filtereble, new InputFilter.LengthFilter(50)
        });

        // selectedUser must be set through onSelectUser before a child can be clicked. The user is
        // taken from the adapter, which knows the groups the current filter shows.
        expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                selectedUser.onSelectedForUser((DMS_User_Data) expandableListAdapter.getChild(groupPosition, childPosition), option);

                // The selection closes this screen through the activity's back handling.
                getActivity().onBackPressed();
                return false;
            }
        });

        edit_Search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the Done key the typed text is compared with each user in every status group,
                // and the last group's list is left in the list field.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String jsonlist = v.getText().toString();

                    for (Map.Entry<String, List<DMS_User_Data>> entry : listDataChild.entrySet()) {

                        list = entry.getValue();
                        for (DMS_User_Data data : list) {
                            if (data.equals(jsonlist)) {
                                System.out.println("list of standerd key word :"+data);

                                String s = data.getValue();


                            }
                        }
                    }



                }
                // Returning false leaves the Done action to the editor's default handling.
                return false;
            }

        });


    }

    /**
     * Stores the receiver and the option value handed back with the chosen user; call it before
     * any child can be tapped.
     */
    public void onSelectUser(SelectedUser selectedUser, int option) {
        this.selectedUser = selectedUser;
        this.option = option;
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dbValue, ArrayList<String> stringList) {

        // Clearing first makes a repeated callback replace the groups rather than add to them; the
        // three headers are always in this order.
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");


        ArrayList<DMS_User_Data> activeList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedList = new ArrayList<>();
        for (DMS_User_Data data : dbValue) {
            // Sort sequence 10 goes to Active, 20 to Inactive, 30 to Deleted; any other value,
            // such as 40, puts the user in no group, so it is never shown.
            switch (data.getSortSequence()) {

                case 10:
                    activeList.add(data);
                    break;
                case 20:
                    inactiveList.add(data);
                    break;
                case 30:
                    deletedList.add(data);
                    break;
            }

        }

        listDataChild.put("Active", activeList);
        listDataChild.put("Inactive", inactiveList);
        listDataChild.put("Deleted", deletedList);

        // These copies are appended to on every callback, since neither is cleared here.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        // The adapter's groups are named "<sub header>@<status>": here each status is one group
        // with an empty sub header.
        LinkedHashMap<String, List<DMS_User_Data>> groups = new LinkedHashMap<>();
        // For example "Active" becomes the key "@Active", which getGroupView splits into an empty
        // sub header and the status "Active".
        for (String header : listDataHeader) groups.put("@" + header, listDataChild.get(header));
        // The same groups map is passed both as listDataChild and childMap, so the adapter's
        // filter clears and refills this very map. The last argument is a new list of the group
        // keys, and it is the list that decides group count and order.
        expandableListAdapter = new ExpandableActionByList(getActivity(), listDataHeader, groups, new HashMap<String, List<String>>(), groups,
                listDataHeader, new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>(), new ArrayList<>(groups.keySet()));
        expandede_View.setAdapter(expandableListAdapter);


    }
}
