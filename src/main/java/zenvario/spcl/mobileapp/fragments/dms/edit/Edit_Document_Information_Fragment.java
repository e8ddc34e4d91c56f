/*
 * Displays the stored details of one document record, held on the application object, as a
 * read-only screen. The screen shows its level, its selected verticals, regions, projects,
 * functions and positions, and who uploaded and last updated it and when. onCreateView fetches the
 * record before init runs, because init binds the views and fills them from it. init turns each
 * selection JSONArray into a list through Parsing and summarizes it with onSetText. Tapping a
 * field whose list is non-empty opens a GenericUpdateListDorpDowns dialog with that list.
 * applyTheme tints the header controls with the theme color and must run after init, since it uses
 * the bound views.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.fragments.action.dropdowns.GenericUpdateListDorpDowns;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_Document_Information_Fragment extends Fragment implements View.OnClickListener {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private LinearLayout llSearch_view;
    private RelativeLayout rlTop;
    private RadioGroup radioGroup;
    private RadioButton radio_btn_Corporate;
    private RadioButton radio_btn_Region;
    private RadioButton radio_btn_Project;
    private TextView textView_Vertical;
    private TextView textView_Level_Region;
    private TextView textView_Project_Value;
    private TextView textView_Fuction_Value;
    private TextView textView_Position_Value;
    private TextView textView_Title;
    private TextView textView_Uploaded_By_Value;
    private TextView textView_Last_Updated_By_Value;
    private TextView textView_Uploaded_on_Value;
    private TextView textView_Uploaded_on_Time;
    private TextView textView_Updated_Value;
    private TextView textView_Last_Updated_On_on_Time;
    /**
     * Parsed selections for each category, filled once in init and handed to the list dialog in
     * onClick; they stay empty when there is no record or its JSON fails to parse.
     */
    private ArrayList<Details_Dropdown> listVertical;
    private ArrayList<Details_Dropdown> listRegion;
    private ArrayList<Details_Dropdown> listProject;
    private ArrayList<Details_Dropdown> listFunction;
    private ArrayList<Details_Dropdown> listPositionl;
    /**
     * Color string from globalTheme; every tint in applyTheme goes through Color.parseColor, which
     * throws IllegalArgumentException for a string it cannot parse.
     */
    private String colorTheme;
    /**
     * Record to display, taken from the application object; when null, init leaves the level
     * buttons disabled and every field at its layout default.
     */
    private DMS_Details dms_details;
    ImageView img_Back;
    ImageView img_Cancel;
    private String IncripteUserId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {

        // The helper needs the activity for both the font and color themes used further down.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.dms_document_information, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Fetched before init because init reads dms_details to fill the views.
        dms_details = spcl_application.getDms_details();
        init(view);

        // Applies the shared header background image to the top bar.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = spcl_universalFunctions.globalTheme();
        // Tinting happens only after init has bound the views, or the view fields applyTheme uses
        // would still be null.
        applyTheme(colorTheme);
        return view;
    }

    private void init(View view) {
        rlTop = view.findViewById(R.id.rlTop);
        llSearch_view = view.findViewById(R.id.llSearch_view);
        // The search container is forced visible whatever the layout's default is.
        llSearch_view.setVisibility(View.VISIBLE);
        textView_Title = view.findViewById(R.id.textView_Title);

        /*Uploaded By details view*/
        textView_Uploaded_By_Value = view.findViewById(R.id.textView_Uploaded_By_Value);
        textView_Last_Updated_By_Value = view.findViewById(R.id.textView_Last_Updated_By_Value);
        textView_Uploaded_on_Value = view.findViewById(R.id.textView_Uploaded_on_Value);
        textView_Uploaded_on_Time = view.findViewById(R.id.textView_Uploaded_on_Time);
        textView_Updated_Value = view.findViewById(R.id.textView_Updated_Value);
        textView_Last_Updated_On_on_Time = view.findViewById(R.id.textView_Last_Updated_On_on_Time);

        /*Level details view*/
        radio_btn_Corporate = view.findViewById(R.id.radio_btn_Corporate);
        radio_btn_Region = view.findViewById(R.id.radio_btn_Region);
        radio_btn_Project = view.findViewById(R.id.radio_btn_Project);
        // All three level buttons start disabled so the level cannot be changed; below, at most
        // one is re-enabled and checked to mark the stored level.
        radio_btn_Corporate.setEnabled(false);
        radio_btn_Region.setEnabled(false);
        radio_btn_Project.setEnabled(false);
        textView_Vertical = view.findViewById(R.id.textView_Vertical);
        textView_Level_Region = view.findViewById(R.id.textView_Level_Region);
        textView_Project_Value = view.findViewById(R.id.textView_Project_Value);
        textView_Fuction_Value = view.findViewById(R.id.textView_Fuction_Value);
        textView_Position_Value = view.findViewById(R.id.textView_Position_Value);

        img_Back = view.findViewById(R.id.img_Back);
        img_Cancel = view.findViewById(R.id.img_Cancel);

        textView_Vertical.setOnClickListener(this);
        textView_Level_Region.setOnClickListener(this);
        textView_Project_Value.setOnClickListener(this);
        textView_Fuction_Value.setOnClickListener(this);
        textView_Position_Value.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        img_Cancel.setOnClickListener(this);

        // Raw ArrayList constructors; the lists are created even without a record so onClick can
        // test their size without a null check.
        listVertical = new ArrayList();
        listRegion = new ArrayList();
        listProject = new ArrayList();
        listFunction = new ArrayList();
        listPositionl = new ArrayList();

        if (dms_details != null) {
            // Each comparison ignores case, so "project" or "PROJECT" also match. A level string
            // matches at most one of the three names. A value matching none leaves all buttons
            // disabled and unchecked. A null level name would throw here, since equalsIgnoreCase
            // is called on it.
            if (dms_details.getLevelName().equalsIgnoreCase("Project")) {
                radio_btn_Project.setEnabled(true);
                radio_btn_Project.setChecked(true);
            }

            if (dms_details.getLevelName().equalsIgnoreCase("Region")) {
                radio_btn_Region.setEnabled(true);
                radio_btn_Region.setChecked(true);
            }

            if (dms_details.getLevelName().equalsIgnoreCase("Corporate")) {
                radio_btn_Corporate.setEnabled(true);
                radio_btn_Corporate.setChecked(true);
            }

            JSONArray selected_Vertical = dms_details.getSelected_Vertical();
            JSONArray selected_Region = dms_details.getSelected_Region();
            JSONArray selected_Project = dms_details.getSelected_Project();
            JSONArray selected_Function = dms_details.getSelected_Function();
            JSONArray selected_Position = dms_details.getSelected_Position();

            // Each category is parsed separately, so one malformed array empties only its own list
            // and the others still display.
            listVertical.addAll(Parsing(selected_Vertical));
            listRegion.addAll(Parsing(selected_Region));
            listProject.addAll(Parsing(selected_Project));
            listFunction.addAll(Parsing(selected_Function));
            listPositionl.addAll(Parsing(selected_Position));

            // Each field gets a one-line summary of its list, for example one region shows its
            // name and four projects show "4 Selected".
            onSetText(listVertical, textView_Vertical);
            onSetText(listRegion, textView_Level_Region);
            onSetText(listProject, textView_Project_Value);
            onSetText(listFunction, textView_Fuction_Value);
            onSetText(listPositionl, textView_Position_Value);

            // Names, dates and times are shown as the record already formats them; nothing is
            // reformatted here.
            textView_Uploaded_By_Value.setText(dms_details.getUploadedByName());
            textView_Uploaded_on_Value.setText(dms_details.getUploadedOnDateString());
            textView_Uploaded_on_Time.setText(dms_details.getUploadedOnTimeString());

            textView_Last_Updated_By_Value.setText(dms_details.getLastUpdatedByName());
            textView_Updated_Value.setText(dms_details.getLastUpdatedOnDateString());
            textView_Last_Updated_On_on_Time.setText(dms_details.getLastUpdatedOnTimeString());

        }

    }

    /**
     * Summarizes a selection list in a single field. An empty list shows "Select", a single item
     * shows its display value, and two or more show the count, e.g. 3 items give "3 Selected".
     */
    private void onSetText(ArrayList<Details_Dropdown> list, TextView textView) {
        if (list.size() > 0) {
            if (list.size() == 1) {
                textView.setText(list.get(0).getValue());
            } else
                textView.setText(list.size() + " Selected");

        } else
            textView.setText("Select");

        // Black is set in every case, so placeholder and real values look alike.
        textView.setTextColor(Color.BLACK);
    }

    /**
     * Converts an array of objects with "Key" and "Value" strings into Details_Dropdown items,
     * keeping the array order. The loop and the length call sit inside the try, so any failure
     * discards the whole result. A null array, a non-object element or a missing "Key" or "Value"
     * all return an empty list. For example, three elements where the third lacks "Value" give an
     * empty list, not two items.
     */
    private ArrayList<Details_Dropdown> Parsing(JSONArray jsonArray) {
        ArrayList<Details_Dropdown> arrayList = new ArrayList<>();
        try {
            for (int arr = 0; arr < jsonArray.length(); arr++) {
                Details_Dropdown details = new Details_Dropdown();
                JSONObject jsonObject = jsonArray.getJSONObject(arr);
                details.setKey(jsonObject.getString("Key"));
                details.setValue(jsonObject.getString("Value"));
                arrayList.add(details);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Replacing the list drops any items parsed before the failing element, so callers see
            // either all items or none.
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    @Override
    public void onClick(View v) {
        // Each of the five value fields opens the same dialog type with its own title, hint and
        // list. Back and cancel both leave the screen.
        switch (v.getId()) {

            case R.id.textView_Vertical:
                // A field with no items, shown as "Select", does nothing when tapped, so an empty
                // list is never passed to the dialog.
                if (listVertical != null && listVertical.size() > 0) {
                    GenericUpdateListDorpDowns genericUpdateListDorpDowns = new GenericUpdateListDorpDowns();
                    Bundle b = new Bundle();
                    b.putString("title", "Selected Vertical List");
                    b.putString("hint", "Enter vertical name");
                    // The dialog receives the current list under "listData" and the title and hint
                    // strings under their keys.
                    b.putSerializable("listData", listVertical);
                    genericUpdateListDorpDowns.setArguments(b);
                    // Registers this fragment as the dialog's target with request code
                    // Constants.HST_TYPE_KEY; the dialog is shown full-style with MyTheme under
                    // the tag "Status".
                    genericUpdateListDorpDowns.setTargetFragment(this, Constants.HST_TYPE_KEY);
                    genericUpdateListDorpDowns.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    genericUpdateListDorpDowns.show(getFragmentManager(), "Status");
                }
                break;

            case R.id.textView_Level_Region:
                if (listRegion != null && listRegion.size() > 0) {
                    GenericUpdateListDorpDowns genericUpdateListDorpDowns = new GenericUpdateListDorpDowns();
                    Bundle b = new Bundle();
                    b.putString("title", "Selected Region List");
                    b.putString("hint", "Enter region name");
                    b.putSerializable("listData", listRegion);
                    genericUpdateListDorpDowns.setArguments(b);
                    genericUpdateListDorpDowns.setTargetFragment(this, Constants.HST_TYPE_KEY);
                    genericUpdateListDorpDowns.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    genericUpdateListDorpDowns.show(getFragmentManager(), "Status");
                }
                break;

            case R.id.textView_Position_Value:
                if (listPositionl != null && listPositionl.size() > 0) {
                    GenericUpdateListDorpDowns genericUpdateListDorpDowns = new GenericUpdateListDorpDowns();
                    Bundle b = new Bundle();
                    b.putString("title", "Selected Position List");
                    b.putString("hint", "Enter Position name");
                    // Here the arguments are attached before "listData" is added to the same
                    // Bundle object, in the reverse order from the vertical and region cases.
                    genericUpdateListDorpDowns.setArguments(b);
                    b.putSerializable("listData", listPositionl);
                    genericUpdateListDorpDowns.setTargetFragment(this, Constants.HST_TYPE_KEY);
                    genericUpdateListDorpDowns.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    genericUpdateListDorpDowns.show(getFragmentManager(), "Status");
                }
                break;

            case R.id.textView_Fuction_Value:
                if (listFunction != null && listFunction.size() > 0) {
                    GenericUpdateListDorpDowns genericUpdateListDorpDowns = new GenericUpdateListDorpDowns();
                    Bundle b = new Bundle();
                    b.putString("title", "Selected Function List");
                    b.putString("hint", "Enter function name");
                    genericUpdateListDorpDowns.setArguments(b);
                    b.putSerializable("listData", listFunction);
                    genericUpdateListDorpDowns.setTargetFragment(this, Constants.HST_TYPE_KEY);
                    genericUpdateListDorpDowns.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    genericUpdateListDorpDowns.show(getFragmentManager(), "Status");
                }
                break;

            case R.id.textView_Project_Value:
                if (listProject != null && listProject.size() > 0) {
                    GenericUpdateListDorpDowns genericUpdateListDorpDowns = new GenericUpdateListDorpDowns();
                    Bundle b = new Bundle();
                    b.putString("title", "Selected Project List");
                    b.putString("hint", "Enter project name");
                    genericUpdateListDorpDowns.setArguments(b);
                    b.putSerializable("listData", listProject);
                    genericUpdateListDorpDowns.setTargetFragment(this, Constants.HST_TYPE_KEY);
                    genericUpdateListDorpDowns.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    genericUpdateListDorpDowns.show(getFragmentManager(), "Status");
                }
                break;


            case R.id.img_Back:
                // The shared flag is set before the back press, so code reacting to the back
                // navigation already sees it set.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;

            // Cancel behaves the same as back: it sets the flag and performs a back press.
            case R.id.img_Cancel:
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;

        }
    }

    /**
     * Tints the toolbar, back icon, cancel icon, title and the three level buttons with one color
     * string, parsed again for each use. A malformed string throws at the first parse, inside
     * toolBarBgColor or at the back icon.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        img_Back.setColorFilter(Color.parseColor(colorTheme));

        // The vector icon is wrapped before tinting so DrawableCompat.setTint also works on
        // platform versions without native drawable tinting.
        Drawable icon_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(icon_one, Color.parseColor(colorTheme));
        img_Cancel.setImageDrawable(icon_one);

        textView_Title.setTextColor(Color.parseColor(colorTheme));

        // Button tints apply to disabled buttons too, so the checked level marker shows in the
        // theme color even though it cannot be changed.
        radio_btn_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_btn_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }


}
