/*
 * Drives a screen of eighteen tappable rows, each paired with a panel. Tapping a row highlights it
 * and shows only its panel. onCreate inflates the layout, initUI stores the row and panel views
 * into fields by id, and clickData then attaches one click handler per row. Each handler rewrites
 * the background of every row and the visibility of every panel, so after any tap exactly one row
 * carries filter_color and exactly one panel is visible. No field records the current choice; it
 * exists only in the views' own backgrounds and visibilities.
 */
package zenvario.spcl.mobileapp.fragments.dms.search;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;

/**
 * An activity, despite the Fragment in its name. The rows and panels are tied together only inside
 * the click handler bodies; nothing in the class maps a row to its panel.
 */
public class DMS_FIlter_Fragment extends AppCompatActivity {



    /**
     * Panel containers, one per row. Every handler makes exactly one of these VISIBLE and sets the
     * other seventeen to GONE, so the panels take turns filling the same screen area.
     */
    LinearLayout  lin_file_name,lin_aceess,lin_document_no,lin_document_date,lin_created_on,
            lin_updated_on,lin_created_by,lin_updated_by,lin_shared_with,lin_title,lin_keyword,
            lin_content_information,lin_level,lin_vertical,lin_region,lin_project,lin_function,lin_position;

    /**
     * Tappable row headers that initUI binds and clickData wires. After the first tap, one of them
     * has filter_color and the other seventeen have filter_original_color. Before that, they show
     * whatever background the layout gives them.
     */
    RelativeLayout rel_file_name,rel_access,rel_document_no,rel_document_date,rel_created_on,
            rel_updated_on,rel_created_by,rel_updated_by,rel_shared_with,rel_title,rel_keywords,
            rel_content_information,rel_level,rel_vertical,rel_region,rel_project,rel_function,rel_position;

    CustomTextView textView_from_date_Label, textView_to_date_Label,textView_CreatedOn_from_date_Label,textView_CreatedOn_to_date_Label
            ,textView_updatedOn_from_date_Label,textView_updatedOn_to_date_Label;

    /**
     * Of these inputs, only dms_search_Shared_With_Edt and dms_search_Title_Edt are read in this
     * class. The shared-with and title handlers read them and empty them when they hold a view.
     */
    EditText dms_search_fileName_Edt,dms_search_Doc_Num_Edt,dms_search_Title_Edt
            ,dms_search_Shared_With_Edt,function_search,updated_by_search,dms_search_contentInfo_Edt;
    EditText keyword_search;
    Switch dms_access_toggleButton;


    private ExpandableListView expandede_View;



    /**
     * Sets up the screen in a fixed order: inflate the layout, bind the views, then attach
     * listeners. Each step depends on the one before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Activity requires the superclass onCreate to run; skipping it throws
        // SuperNotCalledException. AppCompatActivity also prepares its compatibility layer here,
        // before any content view is set.
        super.onCreate(savedInstanceState);
        // Must come before initUI, because findViewById searches only the hierarchy set as the
        // content view. Before this call, every lookup would return null.
        setContentView(R.layout.dms_filter_fragment);
        // Has to precede clickData, which dereferences every rel_ field. A row left null would
        // throw NullPointerException while onCreate is still running.
        initUI();
        // Once this returns, each row responds to taps. Until the first tap, no code here has
        // changed any background or visibility.
        clickData();
    }


    /**
     * Binds the eighteen rows and eighteen panels from the inflated layout. findViewById returns
     * null for an id absent from that layout, so each id named here must exist in
     * dms_filter_fragment for the handlers to work.
     */
    private void initUI()
    {

        // The order among these lookups does not matter. What matters is that all of them finish
        // before clickData calls setOnClickListener on each row; a null row fails at that
        // registration, during onCreate.
        rel_file_name=findViewById(R.id.rel_file_name);
        rel_access=findViewById(R.id.rel_access);
        rel_document_no=findViewById(R.id.rel_document_no);
        rel_document_date=findViewById(R.id.rel_document_date);
        rel_created_on=findViewById(R.id.rel_created_on);
        rel_updated_on=findViewById(R.id.rel_updated_on);
        rel_created_by=findViewById(R.id.rel_created_by);
        rel_updated_by=findViewById(R.id.rel_updated_by);
        rel_shared_with=findViewById(R.id.rel_shared_with);
        rel_title=findViewById(R.id.rel_title);
        rel_keywords=findViewById(R.id.rel_keywords);
        rel_content_information=findViewById(R.id.rel_content_information);
        rel_level=findViewById(R.id.rel_level);
        rel_vertical=findViewById(R.id.rel_vertical);
        rel_region=findViewById(R.id.rel_region);
        rel_project=findViewById(R.id.rel_project);
        rel_function=findViewById(R.id.rel_function);
        rel_position=findViewById(R.id.rel_position);

        // A missing panel fails later than a missing row. Panels are touched only inside the
        // handlers, and every handler sets all eighteen panels, so a null lin_ field surfaces as a
        // NullPointerException on the first tap of any row.
        lin_file_name=findViewById(R.id.lin_file_name);
        // lin_aceess is the panel that the rel_access handler makes visible. The field and its id
        // share this spelling, and renaming one requires renaming the other.
        lin_aceess=findViewById(R.id.lin_aceess);
        lin_document_no=findViewById(R.id.lin_document_no);
        lin_document_date=findViewById(R.id.lin_document_date);
        lin_created_on=findViewById(R.id.lin_created_on);
        lin_updated_on=findViewById(R.id.lin_updated_on);
        lin_created_by=findViewById(R.id.lin_created_by);
        lin_updated_by=findViewById(R.id.lin_updated_by);
        lin_shared_with=findViewById(R.id.lin_shared_with);
        lin_title=findViewById(R.id.lin_title);
        // lin_keyword is the panel for the rel_keywords row. The singular and plural forms differ
        // between row and panel, and the handlers pair them by hand.
        lin_keyword=findViewById(R.id.lin_keyword);
        lin_content_information=findViewById(R.id.lin_content_information);
        lin_level=findViewById(R.id.lin_level);
        lin_vertical=findViewById(R.id.lin_vertical);
        lin_region=findViewById(R.id.lin_region);
        lin_project=findViewById(R.id.lin_project);
        lin_function=findViewById(R.id.lin_function);
        lin_position=findViewById(R.id.lin_position);

    }

    /**
     * Registers one anonymous OnClickListener per row, eighteen in all. A View holds a single
     * click listener, so calling this again replaces the handlers rather than stacking them. The
     * listeners are inner classes of the activity and read the row and panel fields at tap time,
     * not at registration.
     */
    public void clickData()
{

    // Handler for the file-name row. Like every row handler, it first repaints all rows, then sets
    // all panels. The result therefore never depends on which row was selected before the tap.
    rel_file_name.setOnClickListener(new View.OnClickListener()
    {
        // The view argument is unused. The handler reaches the rows and panels through the
        // enclosing activity's fields.
        @Override
        public void onClick(View view) {
            // Each of the eighteen rows gets exactly one setBackgroundColor call in this block.
            // The tapped row gets filter_color and the other seventeen get filter_original_color,
            // so reordering these lines would not change the result. A new row needs a line here
            // in every handler.
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            // GONE, unlike INVISIBLE, removes a panel from layout so it takes no space. With
            // lin_file_name the only VISIBLE panel, the file-name panel holds the area alone.
            lin_file_name.setVisibility(View.VISIBLE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the access row. Example: with file name selected, a tap here sets rel_file_name
    // to filter_original_color, rel_access to filter_color, lin_file_name to GONE and lin_aceess
    // to VISIBLE. The other sixteen rows and panels are rewritten with the values they already
    // had.
    rel_access.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // The rows are listed in the same fixed order in every handler, with function,
            // project, region and vertical placed before created_by. Comparing handlers line by
            // line shows which single row gets filter_color.
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            // lin_aceess is shown only here. No other handler sets it VISIBLE, so this row is the
            // one way to reach the access panel.
            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.VISIBLE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the document-number row. It writes absolute values instead of toggling, so a
    // second tap on an already selected row leaves the screen exactly as the first tap did.
    rel_document_no.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // filter_color marks the selected row. The actual color comes from the app's color
            // resources; this code only picks between the two resource ids.
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            // The document-number panel becomes the only visible panel. Views inside the panels
            // now set to GONE keep their contents, since changing visibility does not clear child
            // views.
            lin_document_no.setVisibility(View.VISIBLE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the document-date row. Like most handlers, it changes only backgrounds and
    // visibility; it reads no input and stores nothing.
    rel_document_date.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // getResources().getColor turns the resource id into an int color on each call. Every
            // tap therefore resolves the two color resources eighteen times between them.
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            // lin_document_date is the sole VISIBLE panel after this tap. Before any row is
            // tapped, panel visibility is whatever the layout declares, since onCreate sets none.
            lin_document_date.setVisibility(View.VISIBLE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the created-on row. It touches all thirty-six views, not just the two it
    // selects, so a missing view anywhere makes this handler throw when tapped.
    rel_created_on.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // Only rel_created_on gets filter_color here. The other rows are reset even if they
            // already show filter_original_color, which keeps the handler free of any check on
            // prior state.
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            // The created-on panel is shown; the other seventeen are collapsed. The same two-step
            // order holds here: rows first, panels second.
            lin_created_on.setVisibility(View.VISIBLE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the updated-on row. It mirrors the created-on handler except for which row and
    // panel it selects.
    rel_updated_on.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_updated_on is highlighted. The handler reads no state, so it makes the same
            // change from any starting selection.
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            // lin_updated_on becomes the only visible panel. For example, switching here from the
            // created-on row hides lin_created_on and shows this one in its place.
            lin_updated_on.setVisibility(View.VISIBLE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the created-by row. It runs on the main thread, like all click callbacks, so its
    // thirty-six view updates happen together before the next frame is drawn.
    rel_created_by.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_created_by is placed after rel_vertical in this list rather than in declaration
            // order. Only its filter_color value sets it apart from the surrounding lines.
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            // lin_created_by is shown; every other panel is GONE, including any panel the user was
            // editing before the tap.
            lin_created_by.setVisibility(View.VISIBLE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the updated-by row. Like the other plain handlers, it has no early exit, so
    // every line runs on every tap.
    rel_updated_by.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view) {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // The updated-by row alone takes filter_color. A later tap on any other row is the
            // only thing that resets it to filter_original_color.
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            // lin_updated_by is made VISIBLE. As with every panel, this handler is the only code
            // in the class that shows it.
            lin_updated_by.setVisibility(View.VISIBLE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the shared-with row. Unlike most handlers, it clears its input field before
    // changing the selection.
    rel_shared_with.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // the search field is never bound in initUI
            if (dms_search_Shared_With_Edt != null) {
                // Setting empty text runs on every tap of this row, including repeat taps while
                // the row is already selected. When the field is null, the handler goes straight
                // to repainting the rows.
                dms_search_Shared_With_Edt.setText("");
            }

            // Repainting follows the clear, so the row highlight changes even when no field was
            // cleared.
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_shared_with receives filter_color. The clearing step above never affects the
            // backgrounds.
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            // lin_shared_with becomes the only visible panel, so any field cleared above appears
            // empty when the panel is shown.
            lin_shared_with.setVisibility(View.VISIBLE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the title row. Like the shared-with handler, it resets its own input first and
    // then performs the usual row and panel rewrite.
    rel_title.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // the search field is never bound in initUI
            if (dms_search_Title_Edt != null) {
                // Empties the title field on each tap of this row, but only when the field holds a
                // view. Text typed into other panels is left alone.
                dms_search_Title_Edt.setText("");
            }

            // The row repaint starts only after the clear, so the title row's highlight is set
            // whether or not a field existed to clear.
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_title is the one row painted with filter_color. The highlight reflects only the
            // last tap, not whether the title field holds text.
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            // lin_title is shown and the rest collapse. The title panel therefore appears after
            // its input, if any, has been emptied.
            lin_title.setVisibility(View.VISIBLE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the keywords row, which drives the lin_keyword panel. It has no field-clearing
    // step, so anything typed in that panel survives switching away and back.
    rel_keywords.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_keywords takes filter_color. Its panel field is lin_keyword, so a search for the
            // plural name alone finds only this half of the pair.
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            // lin_keyword becomes the only visible panel. The tapped row and the shown panel are
            // linked only by this line and the filter_color line above.
            lin_keyword.setVisibility(View.VISIBLE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the content-information row. It writes the same thirty-six view properties as
    // the others; only the selected pair differs.
    rel_content_information.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // The content-information row is highlighted. Example: a tap here after the keywords
            // row sets rel_keywords back to filter_original_color and this row to filter_color.
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            // lin_content_information is made visible; lin_keyword and all the other panels are
            // set to GONE.
            lin_content_information.setVisibility(View.VISIBLE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the level row. Like the others, it can be run any number of times and always
    // lands in the same state.
    rel_level.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_level alone takes filter_color. Every other row gets filter_original_color on
            // each tap, whatever it showed before.
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            // lin_level is the panel shown. Its position among the panels on screen comes from the
            // layout, not from this order of calls.
            lin_level.setVisibility(View.VISIBLE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the vertical row. Because no field stores the selection, any logic that needs
    // the current row would have to infer it from the views' states.
    rel_vertical.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_vertical is given filter_color. A row's place in this list has no effect on the
            // final colors.
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            // lin_vertical becomes the only visible panel after this tap.
            lin_vertical.setVisibility(View.VISIBLE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the region row, with the same all-rows, all-panels rewrite as the others.
    rel_region.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // Only rel_region gets filter_color; the other seventeen rows are set to
            // filter_original_color.
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            // lin_region is shown. Exactly one VISIBLE assignment appears in each handler's panel
            // block.
            lin_region.setVisibility(View.VISIBLE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the project row. Adding a new row and panel pair would mean a new handler like
    // this one, plus a new line in both blocks of every existing handler; otherwise the older
    // handlers would leave the new panel showing.
    rel_project.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_project takes filter_color. A row missing from another handler's list would keep
            // its old highlight after that handler runs.
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            // lin_project becomes the single visible panel.
            lin_project.setVisibility(View.VISIBLE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the function row. Like the rest, it runs only after clickData has registered it.
    rel_function.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_function is highlighted. It sits seventh in every handler's row list.
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_original_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            // lin_function is shown. Like every other panel, it starts in its layout-defined
            // visibility until some row is tapped.
            lin_function.setVisibility(View.VISIBLE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            lin_position.setVisibility(View.GONE);
        }
    });

    // Handler for the position row, the last one registered. Its structure matches the others, so
    // the one-selected-row, one-visible-panel state holds after it too.
    rel_position.setOnClickListener(new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            rel_file_name.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_access.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_no.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_document_date.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_on.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_function.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_project.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_region.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_vertical.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_created_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_updated_by.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_shared_with.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_title.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_keywords.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_content_information.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            rel_level.setBackgroundColor(getResources().getColor(R.color.filter_original_color));
            // rel_position takes filter_color while the seventeen rows above it in this list
            // revert to filter_original_color.
            rel_position.setBackgroundColor(getResources().getColor(R.color.filter_color));

            lin_file_name.setVisibility(View.GONE);
            lin_aceess.setVisibility(View.GONE);
            lin_document_no.setVisibility(View.GONE);
            lin_document_date.setVisibility(View.GONE);
            lin_created_on.setVisibility(View.GONE);
            lin_updated_on.setVisibility(View.GONE);
            lin_created_by.setVisibility(View.GONE);
            lin_updated_by.setVisibility(View.GONE);
            lin_shared_with.setVisibility(View.GONE);
            lin_function.setVisibility(View.GONE);
            lin_project.setVisibility(View.GONE);
            lin_region.setVisibility(View.GONE);
            lin_vertical.setVisibility(View.GONE);
            lin_title.setVisibility(View.GONE);
            lin_keyword.setVisibility(View.GONE);
            lin_content_information.setVisibility(View.GONE);
            lin_level.setVisibility(View.GONE);
            // lin_position becomes the only visible panel, completing the eighteen-way switch.
            lin_position.setVisibility(View.VISIBLE);
        }
    });
}

}
