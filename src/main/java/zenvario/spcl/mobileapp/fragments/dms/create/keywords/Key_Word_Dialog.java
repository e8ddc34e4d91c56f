/*
 * Bottom-sheet dialog where the user collects up to ten keywords, either by tapping entries in a
 * categorized, searchable list or by typing one and pressing Done. Chosen keywords appear as chips
 * in a FlowLayout and are mirrored in list_Keyword, which Save hands to the SelectedKeyword
 * listener. Categories come from the static Constants cache when it is filled, otherwise from
 * Get_Keywords_Async, which calls back listKeyword and fills that cache. The adapter shares
 * listDataHeader and listDataChild with this class, so its filter rewrites the same collections
 * the click handlers read. onSelectKeyword must be called before Save or pause, and the fragment
 * needs an arguments bundle.
 */
package zenvario.spcl.mobileapp.fragments.dms.create.keywords;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.dms.Get_Keywords_Async;
import zenvario.spcl.mobileapp.model.dms.Keywords;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.CheckOnline;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;

public class Key_Word_Dialog extends BottomSheetDialogFragment implements View.OnClickListener, getkeyword {
    private Button button_Cancel, button_Save;
    private TextView textViewTitle;
    private ExpandableListView expandede_View;
    private CustomEditText edit_Search;
    private ExpandableListAdapter expandableListAdapter;
    private FlowLayout flow;
    private boolean isAdd, isRemove;
    /**
     * Shared by reference with the adapter; filtering replaces their contents, so they describe
     * the rows currently on screen.
     */
    private List<String> listDataHeader = new ArrayList<>();
    private HashMap<String, List<String>> listDataChild = new HashMap<>();
    /**
     * Selected keywords in chip order; setTag keeps them unique by title and at most ten.
     */
    private ArrayList<Key_Word_Model> list_Keyword = new ArrayList<>();
    private SelectedKeyword selectedKeyword;
    private List<String> copy_listDataHeader = new ArrayList<>();
   private HashMap<String, List<String>> copy__listDataChild = new HashMap<>();
    private boolean isFirst = false;
    /**
     * Read on Save; when true, the rule requiring one keyword from the list is skipped.
     */
    boolean isFromSearch;
    String standedTag;
    int tag;


    /**
     * Holds the category list being scanned during the Done-key search.
     */
    List<String> list;
   private SPCL_UniversalFunctions spcl_universalFunctions;
   private String colorTheme;

    String blockCharacterSet = ",";
    private InputFilter filtereble = new InputFilter() {
        @Nullable
        @Override
        public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {


            // contains is true for an empty insertion or a lone ","; an empty one (a deletion) is
            // accepted, a comma is dropped by returning "". A longer insertion such as a pasted
            // "a,b" is not in the block set and passes, which setTag's split on commas handles.
            if (s != null && blockCharacterSet.contains(("" + s))) {

               if(s.length()==0)
               {
                   return null;
               }
                else
                    {
                        new GlobalToast().showToastMessage(getActivity(),"Comma not allowed");
                        return "";
                      }


            }
            return null;
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the framework builds the dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        // Once shown, forces the sheet into its fully expanded state rather than the peek height.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        View view = inflater.inflate(R.layout.dms_keyword, null);

        // init must run before the lines below, which use edit_Search and expandede_View looked up
        // there.
        init(view);

        edit_Search.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);


        // Without a connection no adapter is created and only a toast appears; the search watcher
        // then meets a null adapter, which its catch absorbs.
        if(Connectivity.isConnected(getActivity()))
        {

            // A cache filled by an earlier fetch is copied in, so the list appears at once without
            // a request.
            if(Constants.LIST_KEYWOARD_CHILD.size()>0) {
            listDataHeader.addAll(Constants.LIST_KEYWORD_HEADER);
            listDataChild.putAll(Constants.LIST_KEYWOARD_CHILD);


            copy_listDataHeader.addAll(Constants.LIST_KEYWORD_HEADER);
            copy__listDataChild.putAll(Constants.LIST_KEYWOARD_CHILD);


            // Debug output of the loaded categories; nothing below depends on it.
            for (Map.Entry listDataChildHash : listDataChild.entrySet())
            {
                String key = (String) listDataChildHash.getKey();
                Object value = listDataChildHash.getValue();

                System.out.println("@@ listDataChild : "+key+" = "+value);
            }

            for (Map.Entry copy__listDataChildHash : copy__listDataChild.entrySet())
            {
                String key = (String) copy__listDataChildHash.getKey();
                Object value = copy__listDataChildHash.getValue();

                System.out.println("@@ copy__listDataChild : "+key+" = "+value);
            }

            for (String s : listDataHeader)
            {
                System.out.println("@@ List of Data Header : "+s);
            }

            expandableListAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
            expandede_View.setAdapter(expandableListAdapter);
            }
            else
            {
                // No cache yet: the task is passed this dialog so it can deliver categories to
                // listKeyword, which builds the adapter.
                Get_Keywords_Async.GetKeywordsAsync(getActivity(),Key_Word_Dialog.this);
            }


        }
        else
        {
            new GlobalToast().showToastMessage(getActivity(),getActivity().getResources().getString(R.string.no_internet_connection_msg));
        }


        edit_Search.addTextChangedListener(new TextWatcher()
        {
            int total_count = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                total_count = s.length();

                System.out.println("Charecter Count on :" + total_count);

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Starts a connectivity check, then reads the static CheckOnline.status flag right
                // away; the search filters only while that flag is true.
                new CheckOnline().execute();
                if(CheckOnline.status)
                {


                    if (s != null)
                    {
                        try
                        {
                            isFirst = true;

                            // Filter.filter runs the matching off the UI thread and publishes into
                            // the shared lists; a NullPointerException here means no adapter
                            // exists yet, and the keystroke is ignored.
                            expandableListAdapter.getFilter().filter(s.toString());
                        }
                        catch (NullPointerException e)
                        {

                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });


        // Looked up here rather than in init, so applyTheme below must stay after this line.
        button_Cancel = (Button) view.findViewById(R.id.button_Cancel);
        button_Cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Registers the receiver of Save results and pause notices; onClick and onPause both call it
     * without a null check.
     */
    public void onSelectKeyword(SelectedKeyword selectedKeyword)
    {
        this.selectedKeyword = selectedKeyword;
    }

    private void init(View view)
    {


        // The arguments bundle is dereferenced below, so the caller must supply one.
        Bundle args = getArguments();
        textViewTitle = (TextView) view.findViewById(R.id.txt_recent_transact);

        button_Save = (Button) view.findViewById(R.id.button_Save);
        button_Save.setOnClickListener(this);
        expandede_View = (ExpandableListView) view.findViewById(R.id.expandede_View);
        edit_Search = (CustomEditText) view.findViewById(R.id.search);

        // Comma blocker plus a 50-character cap on the search field.
        edit_Search.setFilters(new InputFilter[]{filtereble,new InputFilter.LengthFilter(50)});


        flow = (FlowLayout) view.findViewById(R.id.flow);
        flow.removeAllViews();
        // Restores earlier selections: each saved keyword goes through setTag with its stored
        // flag, and isFrom decides whether its chip is removable.
        if (args.containsKey("Data"))
        {
            isAdd = args.getBoolean("isAdd");
            isRemove = args.getBoolean("isRevoke");
             boolean isformview = args.getBoolean("isFrom");
            isFromSearch=args.getBoolean("isFromSearch");
             ArrayList<Key_Word_Model> data = (ArrayList<Key_Word_Model>) args.getSerializable("Data");

            for (int d = 0; d < data.size(); d++) {
                setTag(data.get(d).getKey_Title(), data.get(d).isCustome(),isformview);
            }
        }

        expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {

                // Works only in add mode; the row is read from the shared, possibly filtered
                // lists, so it matches what the user tapped.
                if (isAdd)
                {
                    // AllReadyPresent returns true when the title is not yet selected; a list pick
                    // is stored with the flag true, which Save counts as a standard keyword.
                    if (AllReadyPresent((String) listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition)))
                    {

                        setTag((String) listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition), true,true);
                    }
                    else
                    {
                        new GlobalToast().showToastMessage(getActivity()," Keyword already present ");
                    }
                }
                // Returning false leaves the list's default click handling in place.
                return false;
            }
        });
        edit_Search.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {

                if (isAdd)
                {
                    if (actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        String searchText = v.getText().toString();
                        String matchStr = "";
                        // Looks for an exact, case-sensitive match among the listed keywords; if
                        // several categories contain it, the last one scanned wins.
                        for (Iterator<Map.Entry<String, List<String>>> it = listDataChild.entrySet().iterator(), mapItr = it; it.hasNext(); )
                        {
                           Map.Entry<String, List<String>> entry = mapItr.next();

                            list = entry.getValue();


                            for (String s : list)
                            {
                                if (s.equals(searchText))
                                {
                                    System.out.println("list of standerd key word :" + s);
                                    matchStr = s;
                                }

                            }
                        }

                        // Word limit by splitting on single spaces: "tax return q1" gives 3 pieces
                        // and passes, six pieces are refused, and runs of spaces add empty pieces,
                        // so "a  b" counts 3.
                        if (searchText.contains(" "))
                        {
                            int spaceCount = searchText.split(" ").length;
                            if (spaceCount <= 5)
                            {
                                // Text equal to a list keyword is stored as a standard pick;
                                // otherwise it is stored as custom, with ends trimmed and inner
                                // runs of spaces collapsed to one.
                                if (matchStr.length()!=0)
                                {
                                    setTag(matchStr,true,true);
                                }
                                else
                                {
                                    setTag(v.getText().toString().trim().replaceAll("\\s{2,}", " "),false,true);
                                }

                            }
                            else
                            {
                                new GlobalToast().showToastMessage(getActivity()," Allowed only 5 words");
                            }
                        }
                        else
                        {
                            if (matchStr.length() != 0)
                            {
                                setTag(matchStr,true,true);
                            }
                            else
                            {
                                setTag(v.getText().toString().trim(),false,true);
                            }

                        }
                    }
                }
                return false;
            }
        });
    }


    private void onTextChangeSet(String s){

    }


    /**
     * Adds one or more chips, since KeyWorde may hold several comma-separated keywords. iscustome
     * picks the chip background and is saved on the model; isRemove or isformkeyselect make the
     * chip removable on tap.
     */
    private void setTag(String KeyWorde, boolean iscustome,boolean isformkeyselect) {

        // Refuses once ten are stored; the count is checked again per piece below, so a comma list
        // cannot push past ten.
        if(list_Keyword.size() >= 10) {
            new GlobalToast().showToastMessage(getActivity()," Only 10 Keywords Allowed ");
        }
        else
        {
            // Checks the whole text for a duplicate first; each comma piece is checked again
            // before it is added.
            if (AllReadyPresent(KeyWorde.trim()))
            {
                String[] split = KeyWorde.trim().split(",");
                for (int i=0;i<split.length;i++) {

                TextView tv;
                if (isRemove || isformkeyselect)
                {
                    tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.key_words_cancle, flow, false);
                } else
                    {
                    tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.single_text_view, flow, false);
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(14, 14, 14, 14);

                if (iscustome)
                {
                    tv.setBackgroundResource(R.drawable.squre_box_blue);
                } else
                    {
                    tv.setBackgroundResource(R.drawable.squre_box_blue_custome);
                }
                tv.setPadding(5, 5, 5, 5);
                tv.setText(split[i].trim());
                tv.setLayoutParams(params);
                // Empty pieces, duplicates and pieces beyond the tenth are skipped and their
                // inflated view is discarded: for "a,,b" with nothing selected, only chips a and b
                // are added.
                if (!TextUtils.isEmpty(split[i]) && split[i].trim().length() > 0 && list_Keyword.size() < 10 && AllReadyPresent(split[i].trim())) {
                    flow.addView(tv, params);
                    Key_Word_Model key_word_model = new Key_Word_Model();
                    key_word_model.setCustome(iscustome);
                    key_word_model.setKey_Title(tv.getText().toString());
                    list_Keyword.add(key_word_model);
                }

                if (isRemove || isformkeyselect)
                {
                    final TextView textView = tv;
                    // A tap removes the chip and the first entry whose title equals its text;
                    // titles are unique because of the AllReadyPresent checks.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            flow.removeView(v);
                            int s = 0;
                            for (int index = 0; index < list_Keyword.size(); index++) {
                                if (list_Keyword.get(index).getKey_Title().equals(textView.getText().toString())) {
                                    s = index;
                                    break;
                                }
                            }
                            list_Keyword.remove(s);


                        }
                    });
                }
                // After a typed keyword the search box is cleared, which fires the text watcher
                // with empty text and restores the full sorted list.
                if (!iscustome) {
                    edit_Search.setText("");
                }
            }
            }
            else {
                new GlobalToast().showToastMessage(getActivity()," Keyword already present ");
           }
        }
    }

    /**
     * Returns false as soon as an entry has exactly this title and true when none does, so true
     * means the keyword can still be added.
     */
    private boolean AllReadyPresent(String KeyWorde)
    {
        boolean stutas = false;
        for (int i = 0; i < list_Keyword.size(); i++) {
            if (list_Keyword.get(i).getKey_Title().equals(KeyWorde)) {
                return stutas;

            }
        }
        stutas = true;
        return stutas;

    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.button_Save) {
            try
            {
                if(list_Keyword.size()<=10)
                {

                    boolean iscustom = false;

                    // At least one entry picked from the list (flag true) is required, unless the
                    // dialog was opened from search.
                    for (int d = 0; d < list_Keyword.size(); d++)
                    {
                        if (list_Keyword.get(d).isCustome())
                        {
                            iscustom = true;
                            break;
                        }
                    }
                    if (iscustom || isFromSearch)
                    {
                        selectedKeyword.keyWordList(list_Keyword);
                        // Closes by removing the fragment in a transaction rather than calling
                        // dismiss().
                        getFragmentManager().beginTransaction().remove(this).commit();
                    }
                     else
                    {
                        new GlobalToast().showToastMessage(getActivity()," Minimum 1 standard Keyword required. ");
                    }
                }
                else
                {
                    new GlobalToast().showToastMessage(getActivity()," Only 10 Keywords are Allowed ");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Callback from Get_Keywords_Async: fills the local lists and the static Constants cache, so
     * the next dialog reads the cache instead of fetching again.
     */
    @Override
    public void listKeyword(ArrayList<Keywords> keywords) {
        for (int i=0;i<keywords.size();i++)
        {
            Keywords key = keywords.get(i);
            listDataHeader.add(key.getCategory());
            copy_listDataHeader.add(key.getCategory());
            Constants.LIST_KEYWORD_HEADER.add(key.getCategory());
            JSONArray jsonArray=key.getJsonArray();
            List<String> list=new ArrayList<>();
            for (int j=0;j<jsonArray.length();j++)
            {
                try {
                    // Elements that are not strings fail the cast and are skipped after the stack
                    // trace is printed.
                    list.add((String) jsonArray.get(j));
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The cache and both maps share one list object per category.
            Constants.LIST_KEYWOARD_CHILD.put(key.getCategory(),list);
            listDataChild.put(key.getCategory(), list);
            copy__listDataChild.put(key.getCategory(), list);
        }
        // The adapter is created only here or in onCreateView, so search filtering starts working
        // only once data exists.
        expandableListAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild);
        expandede_View.setAdapter(expandableListAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d("onDestroy", "onDestroy: OnDestroy is callled");
    }

    @Override
    public void onPause() {
        super.onPause();

        // Notifies the listener on every pause, including when the dialog closes.
        selectedKeyword.titelEnable();
        Log.d("onPause", "onPause: onPause is callled");
    }

    public void applyTheme(String theme)
    {
        // theme must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // IllegalArgumentException is thrown.
        textViewTitle.setTextColor(Color.parseColor(theme));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_blue);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(theme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // Compound drawable tint lists exist only from API 23, so older devices keep the default
        // icon color.
        if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {
            edit_Search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        button_Save.setBackgroundColor(Color.parseColor(theme));
        button_Cancel.setBackgroundColor(Color.parseColor(theme));

    }
}
