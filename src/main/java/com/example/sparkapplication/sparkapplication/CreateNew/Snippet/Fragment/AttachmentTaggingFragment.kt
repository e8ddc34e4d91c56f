/*
 * Runs the attachment and tagging page of a multi-page snippet form held in a ViewPager. The user
 * picks files, adds removable chips for tag-people, vertical, region, project, department and
 * standard-keyword values, and picks a level. Each view creation fetches every option list from
 * the server once and wires one AutoCompleteTextView per category, so picking an entry adds a chip
 * and appends its name to a matching string list. Each time the page becomes visible, it reloads
 * the form JSON stored in shared preferences and rebuilds the chips and attachment paths from it.
 * Next and save-as-draft both turn the chosen names back into ids by matching them against the
 * fetched lists. Next writes the result back to the same preference key, while save-as-draft posts
 * a multipart request and opens the landing screen on success.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateNewSnippetActivity
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.adapter.AttachmentAdapter
import com.example.sparkapplication.sparkapplication.Helper.Compression.ImageCompression
import com.example.sparkapplication.sparkapplication.Helper.Compression.ImageCompressionListener
import com.example.sparkapplication.sparkapplication.Helper.FileUtilsProfile
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig
import com.example.sparkapplication.sparkapplication.Helper.Utility
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.TagpeopleIdsItem
import com.example.sparkapplication.sparkapplication.base.BaseFragment
import com.example.sparkapplication.sparkapplication.retrofit.Request
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvotix.kms.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback

/**
 * The back button sends the given ViewPager to page 0, and a passed validation sends it to page 2.
 * contentId is copied unchanged into each save-as-draft request body.
 */
class AttachmentTaggingFragment(private var viewPager: ViewPager, private var contentId: Int) : BaseFragment() {
    private lateinit var relTagPeopleCommunityEdit: RelativeLayout
    private lateinit var txtTagPeopleCommunity: AutoCompleteTextView
    private lateinit var chipGroupTagPeopleCommunityEdit: ChipGroup
    /**
     * Filled only by getTagPeopleCommunityData from the JSON literal inside it; that method's
     * chips and dropdown listener read it.
     */
    private lateinit var addPeopleCommunityDataClassList: MutableList<AddPeopleCommunityDataClass>
    /**
     * getTagPeopleCommunityData appends an item here each time one of its chips is closed.
     */
    val addPeopleCommunityDataClassListRemove: MutableList<AddPeopleCommunityDataClass> = mutableListOf()
    val standardKeywordDataClassListRemove: MutableList<StandardKeywordDataClass> = mutableListOf()
    /**
     * Starts as a fresh object, but setUserVisibleHint replaces it with whatever Gson parses from
     * preferences, which can be null. validation and sendAttachmentTaggingRequestToAPI dereference
     * it with !!, so it must be non-null when they run.
     */
    private var addDetailSharedPrefDataClass: AddDetailSharedPrefDataClass? = AddDetailSharedPrefDataClass()
    private var nestedScrollView: NestedScrollView? = null
    private lateinit var etx_attachfiles: TextInputEditText
    private lateinit var btnAttachmentTagging: Button
    private lateinit var btnAttachmentBackButton: Button
    private lateinit var tagPeopleLayout: LinearLayout
    private lateinit var levelLayout: LinearLayout
    private lateinit var view: View
    private lateinit var context: Context
    /**
     * Request code passed to startActivityForResult in getAttachments and matched again in
     * onActivityResult.
     */
    private var SELECT_PICTURES = 11
    /**
     * Holds bare file names, not full paths, of picked files. This list is handed to the
     * AttachmentAdapter in init, and each addition is followed by notifyDataSetChanged.
     */
    private val selectedPaths: MutableList<String> = mutableListOf()
    private lateinit var attachfile: List<String>
    /**
     * Full file paths that validation stores in the form and the draft request uploads. File picks
     * append to it, and setSharedPreferenceData replaces it with a copy of the stored paths.
     */
    private var attachments: ArrayList<String>? = ArrayList()
    /**
     * Source URIs of picked files, appended in step with selectedPaths.
     */
    private val uri: ArrayList<Uri> = ArrayList()
    private lateinit var adapter: AttachmentAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnSaveAsDraftAttachment: Button
    private lateinit var relLevel: RelativeLayout
    private lateinit var spinnerLevel: Spinner
    private lateinit var txvTagPeople: TextView
    private lateinit var txvLevel: TextView
    private lateinit var txvVertical: TextView
    private lateinit var txvRegion: TextView
    private lateinit var txvProject: TextView
    private lateinit var txvDepartment: TextView
    private lateinit var txvKeywords: TextView
    private lateinit var verticalLayout: LinearLayout
    private lateinit var regionLayout: LinearLayout

    private var txtStartDateSPExperience: TextView? = null
    private var txtEndDateSPExperience: TextView? = null

    private lateinit var keywordLayout: LinearLayout
    private lateinit var projectLayout: LinearLayout
    private lateinit var departmentLayout: LinearLayout
    /**
     * The option lists from here down are filled by getTagCommunity from the server response, or
     * set empty when the first request fails. They are lateinit, so reading them before either
     * callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var tagListItems: MutableList<TagListItem>
    private lateinit var levelListItems: MutableList<LevelListItem>
    private lateinit var standardKeywordList: MutableList<StandardKeywordListItem>
    private lateinit var verticaList: MutableList<VerticaListItem>
    private lateinit var regionList: MutableList<RegionListItem>
    private lateinit var projectList: MutableList<ProjectListItem>
    private lateinit var departmentList: MutableList<DepartmentListItem>
    /**
     * Names the user has chosen for tag-people. A bracketed entry is stored in its original
     * spacing, so it equals TagListItem.text, which the id lookups compare against with equals.
     */
    private var tagPeopleCommunityStringArray: MutableList<String> = mutableListOf()
    /**
     * Rebuilt from scratch by validation and the draft path. Each entry takes a tag item's name as
     * its type and its value as its id.
     */
    private  val tagPeopleData: MutableList<TagpeopleIdsItem> = mutableListOf()


    /**
     * Reassigned to a new TagpeopleIdsItem for every match before it is added, so earlier entries
     * in tagPeopleData are never overwritten through this shared field.
     */
    private var tagpeopleIdsItem : TagpeopleIdsItem= TagpeopleIdsItem()
    /**
     * Each *StringArray list holds the names shown on one chip group. Its *Ids partner is cleared
     * and refilled from those names by validation and the draft path, so the ids only match the
     * chips right after one of those runs.
     */
    private var verticalStringArray: MutableList<String> = mutableListOf()
    private  val verticalIds: ArrayList<Int> = ArrayList()
    private var regionStringArray: MutableList<String> = mutableListOf()
    private  val regionIds: ArrayList<Int> = ArrayList()
    private var projectStringArray: MutableList<String> = mutableListOf()
    private  val projectIds: ArrayList<Int> = ArrayList()
    private var departmentStringArray: MutableList<String> = mutableListOf()
    private  val departmentIds: ArrayList<Int> = ArrayList()
    private var chipGroupStandardKeywordEdit: ChipGroup? = null
    private var standardKeywordStringArray: MutableList<String> = mutableListOf()
    private  val standardKeywordIds: ArrayList<Int> = ArrayList()


    private lateinit var chipGroupRegion: ChipGroup
    private lateinit var chipGroupProject: ChipGroup
    private lateinit var chipGroupDepartment: ChipGroup
    private lateinit var chipGroupvertical: ChipGroup
    private var relStandardKeywordEdit: RelativeLayout? = null
    private lateinit var txtDepartment: AutoCompleteTextView
    private lateinit var txtRegion: AutoCompleteTextView
    private lateinit var txtVertical: AutoCompleteTextView
    private lateinit var txtProject: AutoCompleteTextView
    private var txtStandardKeyword: AutoCompleteTextView? = null
    private var edNonStandardKeyword: TextInputEditText? = null
    /**
     * Level id at the spinner's selected position, kept as a string. It keeps its previous value,
     * null at first, when the level list is empty.
     */
    private var levelIDs: String? = null
    /**
     * Set in onCreate by casting the host activity. The cast throws for any other activity type
     * and gives null only when there is no host.
     */
    private var createNewSnippetActivity: CreateNewSnippetActivity? = null
    lateinit var tilAttachFiles: TextInputLayout

    companion object {
        private const val TAG = "Attachment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored here so the draft path can call hideAtLoading and showAfterLoading around its
        // request.
        createNewSnippetActivity = activity as CreateNewSnippetActivity?
    }

    /**
     * view and context must be assigned before init(), which reads both. init() must run before
     * getTagCommunity, whose callback sets listeners and adapters on the views that init binds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.fragment_attachment_tagging, container, false)
        context = requireContext()
        init()
        getTagCommunity()
        return view
    }

    /**
     * Binds every view, builds the attachment strip on selectedPaths, and registers the click and
     * selection listeners; it creates no chips itself.
     */
    private fun init() {
        relTagPeopleCommunityEdit = view.findViewById(R.id.relTagPeopleCommunityEdit)
        relStandardKeywordEdit = view.findViewById(R.id.relStandardKeywordEdit)
        txtTagPeopleCommunity = view.findViewById(R.id.txtTagPeopleCommunity)
        txtVertical = view.findViewById(R.id.txtVertical)
        txtRegion = view.findViewById(R.id.txtRegion)
        txtProject = view.findViewById(R.id.txtProject)
        txtDepartment = view.findViewById(R.id.txtDepartment)
        txtStandardKeyword = view.findViewById(R.id.txtStandardKeyword)
        tilAttachFiles = view.findViewById(R.id.tilAttachFiles)
        chipGroupTagPeopleCommunityEdit = view.findViewById(R.id.chipGroupTagPeopleCommunityEdit)
        chipGroupvertical = view.findViewById(R.id.chipGroupvertical)
        chipGroupRegion = view.findViewById(R.id.chipGroupRegion)
        chipGroupProject = view.findViewById(R.id.chipGroupProject)
        chipGroupDepartment = view.findViewById(R.id.chipGroupDepartment)
        chipGroupStandardKeywordEdit = view.findViewById(R.id.chipGroupStandardKeywordEdit)
        spinnerLevel = view.findViewById(R.id.spinnerLevel)
        nestedScrollView = view.findViewById(R.id.nestedScrollView)
        edNonStandardKeyword = view.findViewById(R.id.edNonStandardKeyword)
        etx_attachfiles = view.findViewById(R.id.edAddDetails)
        tagPeopleLayout = view.findViewById(R.id.tagPeopleLayout)
        levelLayout = view.findViewById(R.id.levelLayout)
        verticalLayout = view.findViewById(R.id.verticalLayout)
        regionLayout = view.findViewById(R.id.regionLayout)
        projectLayout = view.findViewById(R.id.projectLayout)
        departmentLayout = view.findViewById(R.id.departmentLayout)
        keywordLayout = view.findViewById(R.id.keyworkLayout)
        txvTagPeople = view.findViewById(R.id.txvTagPeople)
        txvLevel = view.findViewById(R.id.txvLevel)
        txvVertical = view.findViewById(R.id.txvVertical)
        txvRegion = view.findViewById(R.id.txvRegion)
        txvProject = view.findViewById(R.id.txvProject)
        txvDepartment = view.findViewById(R.id.txvDepartment)
        txvKeywords = view.findViewById(R.id.txvStandardKeyword)
        recyclerView = view.findViewById(R.id.recyclerview)
        // Created once here; setSharedPreferenceData later calls setData on this same adapter
        // instead of building a new one.
        adapter = AttachmentAdapter(selectedPaths, activity)
        // Horizontal, so picked attachments are shown as a single scrolling row.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        relLevel = view.findViewById(R.id.relLevel)

        txtStartDateSPExperience = view.findViewById(R.id.txtStartDateSPExperience)
        // A failure while opening the start-date picker is logged under the "Attachment" tag and
        // the click does nothing more.
        txtStartDateSPExperience!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                try{
                    datePickerStartDate()
                }catch(ex:Exception){
                    Log.e("Attachment",ex.message)
                }

            }

        })

        txtEndDateSPExperience = view.findViewById(R.id.txtEndDateSPExperience)
        txtEndDateSPExperience!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                datePickerEndDate()
            }

        })

        // Runs validation, which moves to page 2 only when none of the checked fields carries an
        // error.
        btnAttachmentTagging = view.findViewById(R.id.btngotonext)
        btnAttachmentTagging.setOnClickListener {
            validation()
        }
        btnAttachmentBackButton = view.findViewById(R.id.btnAttachmentBackButton)
        // Returns to the first page without storing anything chosen on this page.
        btnAttachmentBackButton.setOnClickListener {
            viewPager.currentItem = 0
        }
        // Tapping the attachment field launches the system file chooser through getAttachments.
        etx_attachfiles.setOnClickListener {
            getAttachments()

        }
        btnSaveAsDraftAttachment = view.findViewById(R.id.btnSaveAsDraftAttachment)
        // The draft is built from the current in-memory selections and attachments. Title,
        // summary, references, credits, authors, banner and body come from
        // addDetailSharedPrefDataClass.
        btnSaveAsDraftAttachment.setOnClickListener {
            Log.d("ATTACHMENT SIZE", attachments!!.size.toString() + "")
            sendAttachmentTaggingRequestToAPI()
        }
        //level on click
        spinnerLevel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Sets the text of the spinner's first child view to 14sp on every selection.
            // setSharedPreferenceData replaces this listener, so the resize stops once the page
            // has reloaded its stored form.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                (parent!!.getChildAt(0) as TextView).setTextSize(14f)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    /**
     * Asks for any MIME type with multiple selection allowed. The result comes back to
     * onActivityResult under request code 11.
     */
    private fun getAttachments() {
        //on below lines we are creating a new intent.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        //on below line we are setting a type for our intent.
        intent.type = "*/*"
        //on below line we are setting a multi selection mode to true for our intent.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        //on below line calling start activity for result to start our intent.
        startActivityForResult(Intent.createChooser(intent, "Select Attachment"), SELECT_PICTURES)
        // Clearing the field's error here lets the all-errors-null check in validation pass for
        // this field.
        etx_attachfiles.error = null
    }


    /**
     * super always gets true, whatever the argument. The reload runs only while isVisible is true,
     * which is false before onCreateView has attached the view, so the lateinit views are never
     * touched too early. Each reload rebuilds the chips of every non-empty stored list, replacing
     * in-memory choices for those lists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(true)
        if (this.isVisible) {
            // Same preferences file and key that validation writes, so a form saved with Next is
            // read back here.
            val prefs = (context?.getSharedPreferences("CreateSnippetFirstForm", AppCompatActivity.MODE_PRIVATE))
            var jsonAddDetailForm = prefs?.getString("AddDetailForm", "")
            // If parsing gives null, setSharedPreferenceData returns without changing anything and
            // the field stays null.
            addDetailSharedPrefDataClass = Gson().fromJson(jsonAddDetailForm, AddDetailSharedPrefDataClass::class.java)
            setSharedPreferenceData()

        }
        Log.d("", "")
    }

    private fun setSharedPreferenceData() {
        // Copied to a local val because the property is a mutable var, and Kotlin smart-casts only
        // the local to non-null.
        val addDetailSharedPrefDataClass = this.addDetailSharedPrefDataClass
        if (addDetailSharedPrefDataClass != null) {
            // Stored attachment paths; they are also what the draft request later uploads.
            attachfile = addDetailSharedPrefDataClass.getAttachFiles()
            recyclerView.visibility = View.VISIBLE
            // A fresh list replaces attachments, so paths added by picks before this reload are
            // dropped in favour of the stored ones.
            attachments = ArrayList()
            for (attachment in attachfile) {
                attachments!!.add(attachment)
            }

            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            Log.d("abc", "abc")
            adapter.setData(attachments)

            // verticalStringArray is refreshed only inside this check, unlike the region, project,
            // department and keyword lists, which are copied in their own blocks below.
            if(addDetailSharedPrefDataClass.tagPeoples != null) {

                tagPeopleCommunityStringArray = (addDetailSharedPrefDataClass.tagPeoples).toMutableList()
                verticalStringArray = (addDetailSharedPrefDataClass.vertical).toMutableList()

                if (addDetailSharedPrefDataClass.tagPeoples.size > 0) {
                    Log.d("", "a")


                    // Clearing first keeps chips from piling up each time the page is shown again.
                    chipGroupTagPeopleCommunityEdit.removeAllViews()
                    for (i in 0 until addDetailSharedPrefDataClass.tagPeoples.size) {
                        val text = addDetailSharedPrefDataClass.tagPeoples[i]

                        val chip = Chip(context)
                        // 3dp is converted to pixels and truncated. At density 2.0 that is 6px; at
                        // density 1.5 it is 4.5, which becomes 4px.
                        val paddingDp = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 3f,
                            resources.displayMetrics
                        ).toInt()
                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                        chip.text = addDetailSharedPrefDataClass.tagPeoples[i] as CharSequence?
                        chip.setTextColor(resources.getColor(R.color.grey_text))
                        chip.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.lightSkyBlue
                                )
                            )
                        )
                        chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                        chip.isCloseIconEnabled = true
                        Log.d("", "")


                        // List.remove drops only the first equal entry, so with duplicate names
                        // each close removes one copy.
                        chip.setOnCloseIconClickListener {
                            tagPeopleCommunityStringArray.remove(text)
                            chipGroupTagPeopleCommunityEdit.removeView(chip)
                        }
                        chipGroupTagPeopleCommunityEdit.addView(chip)
                        // Each pass replaces the list with a new copy of all stored names. The
                        // close listeners read the property rather than a captured list, so they
                        // edit whichever copy is left after the loop.
                        tagPeopleCommunityStringArray = (addDetailSharedPrefDataClass.tagPeoples).toMutableList()
                    }
                }
            }


            //level
            val level = addDetailSharedPrefDataClass.level
            // Only the prompt comes from the stored level; the spinner's selected position is left
            // as it was.
            spinnerLevel.prompt = level
            spinnerLevel.isEnabled = true
            // Replaces the listener set in init, so from here on a selection only logs.
            spinnerLevel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                    Log.d("yup", "yup")
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
            }


            //vertical
            if (addDetailSharedPrefDataClass.getVertical().size > 0) {

                // Rebuilds the vertical chips from the stored names; the backing list was already
                // copied in the tag-people block above.
                chipGroupvertical.removeAllViews()
                for (i in 0 until addDetailSharedPrefDataClass.vertical.size) {
                    val text = addDetailSharedPrefDataClass.vertical[i]
                    val chip = Chip(context)
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = addDetailSharedPrefDataClass.vertical[i] as CharSequence?
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")

                    chip.setOnCloseIconClickListener {
                        verticalStringArray.remove(text)
                        chipGroupvertical.removeView(chip)
                    }
                    chipGroupvertical.addView(chip)
                }
            }
            //region
            if (addDetailSharedPrefDataClass.getRegion().size > 0) {
                // From here each group clears its chips, copies the stored names into its backing
                // list, and adds one closable chip per name. An empty stored list leaves both
                // chips and list unchanged.
                chipGroupRegion.removeAllViews()
                regionStringArray = (addDetailSharedPrefDataClass.region).toMutableList()

                for (i in 0 until addDetailSharedPrefDataClass.region.size) {
                    val text = addDetailSharedPrefDataClass.region[i]
                    val chip = Chip(context)
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = addDetailSharedPrefDataClass.region[i] as CharSequence?
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")

                    chip.setOnCloseIconClickListener {
                        regionStringArray.remove(text)
                        chipGroupRegion.removeView(chip)
                    }
                    chipGroupRegion.addView(chip)
                }
            }

            // Project names follow the same rebuild as regions.
            if (addDetailSharedPrefDataClass.getProject().size > 0) {
                chipGroupProject.removeAllViews()
                projectStringArray = (addDetailSharedPrefDataClass.project).toMutableList()

                for (i in 0 until addDetailSharedPrefDataClass.project.size) {
                    val text = addDetailSharedPrefDataClass.project[i]
                    val chip = Chip(context)
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = addDetailSharedPrefDataClass.project[i] as CharSequence?
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")

                    chip.setOnCloseIconClickListener {
                        projectStringArray.remove(text)
                        chipGroupProject.removeView(chip)
                    }
                    chipGroupProject.addView(chip)
                }
            }

            //department
            if (addDetailSharedPrefDataClass.getDepartment().size > 0) {
                // Department names follow the same rebuild; the close listener removes the view
                // before the name, which has the same effect.
                chipGroupDepartment.removeAllViews()
                departmentStringArray = (addDetailSharedPrefDataClass.department).toMutableList()

                for (i in 0 until addDetailSharedPrefDataClass.department.size) {
                    val text = addDetailSharedPrefDataClass.department[i]

                    val chip = Chip(context)
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = addDetailSharedPrefDataClass.department[i] as CharSequence?
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")

                    chip.setOnCloseIconClickListener {
                        chipGroupDepartment.removeView(chip)
                        departmentStringArray.remove(text)
                    }
                    chipGroupDepartment.addView(chip)
                }
            }

            // Standard keywords are rebuilt the same way. validation needs at least one of them
            // for Next to proceed.
            if (addDetailSharedPrefDataClass.getStandardKeyword().size > 0) {
                chipGroupStandardKeywordEdit!!.removeAllViews()
                standardKeywordStringArray = (addDetailSharedPrefDataClass.standardKeyword).toMutableList()
                for (i in 0 until addDetailSharedPrefDataClass.standardKeyword.size) {
                    val text = addDetailSharedPrefDataClass.standardKeyword[i]

                    val chip = Chip(context)
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = addDetailSharedPrefDataClass.standardKeyword[i] as CharSequence?
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")

                    chip.setOnCloseIconClickListener {
                        standardKeywordStringArray.remove(text)
                        chipGroupStandardKeywordEdit!!.removeView(chip)
                    }
                    chipGroupStandardKeywordEdit!!.addView(chip)
                }
            }

            // Restores the free-text keyword; the draft request sends this field's current text as
            // nonStandardKeywordId.
            edNonStandardKeyword!!.setText(addDetailSharedPrefDataClass.nonStandardkeyword)
        }
    }

    /**
     * Turns a picked URI into a local File and also appends its absolute path to attachments as a
     * side effect. It returns null, adding nothing, when the URI is null or its resolved path is
     * not local.
     */
    private fun getImageFromUri(uri: Uri?): File? {
        if (uri != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                Log.d("IMAGE URI", "" + uri)
                // On API 26 and above the content is copied by Utility.copyFileToInternal, and the
                // copy's path is recorded.
                val file: File = Utility.copyFileToInternal(activity, uri)
                attachments!!.add(file.absolutePath)
                return file
            } else {
                // Below API 26 the URI is resolved to a file-system path, and it is used only if
                // FileUtilsProfile.isLocal accepts it.
                val path: String? = FileUtilsProfile.getPath(activity, uri)
                if (path != null && FileUtilsProfile.isLocal(path)) {
                    val file = File(path)
                    attachments!!.add(file.absolutePath)
                    Log.e("Path:", file.absolutePath)

                    return file
                }
            }
        }
        return null
    }

    /**
     * Despite its name, the result is a file extension. For example, a content URI that the
     * resolver types as "application/pdf" gives "pdf", and a plain path ending in ".pdf" gives
     * "pdf".
     */
    private fun getMimeType(context: Context, uri: Uri): String? {
        val extension: String?
        extension = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // A content URI has no usable file name, so its MIME type is asked from the
            // ContentResolver and mapped to an extension. An unknown type gives null.
            val mime: MimeTypeMap = MimeTypeMap.getSingleton()
            mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
        } // "txt", etc.
        return extension
    }

    /**
     * Opening the input stream first makes an unreadable URI throw before any file is made, so the
     * method returns null. The stream itself is not read.
     */
    private fun createTmpFileFromUri(context: Context, uri: Uri, fileName: String, mimeType: String): File? {
        return try {
            context.contentResolver.openInputStream(uri)
            // File.createTempFile throws IllegalArgumentException for a prefix shorter than three
            // characters, which the catch turns into null. The mimeType argument is used as the
            // file-name suffix.
            val file = File.createTempFile(fileName, mimeType, activity!!.cacheDir)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Any other request code, or a cancelled pick, falls through to super only. data!! assumes
     * RESULT_OK always comes with an Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_PICTURES && resultCode == Activity.RESULT_OK) {
            if (data!!.clipData != null) {
                val count: Int = data.clipData!!.itemCount //evaluate the count before the for loop --- otherwise, the count is evaluated every loop.
                for (i in 0 until count) {
                    val imageUri: Uri? = data.clipData!!.getItemAt(i).uri
                    Log.d("IMAGEPATH", "" + imageUri)
                    // getImageFromUri has already appended the resolved path to attachments; the
                    // compressed file below contributes only its name to selectedPaths.
                    val file = getImageFromUri(imageUri)
                    if (file != null) {
                        // Compression runs on the original URI. Its name reaches selectedPaths
                        // only from onCompressed and only when the output path is local, so a file
                        // can be in attachments without appearing in the strip.
                        ImageCompression(activity, imageUri, object : ImageCompressionListener {
                            override fun onStart() {}
                            override fun onCompressed(filePath: String?) {
                                Log.d("FILE PATH ==>>", "" + filePath)
                                if (filePath != null && FileUtilsProfile.isLocal(filePath)) {
                                    val file = File(filePath)
                                    selectedPaths.add(file.name)
                                    recyclerView.visibility = View.VISIBLE
                                    uri.add(imageUri!!)
                                    Log.d("DATAIZE", "MULTIPLE!!@@" + file.length())
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }).execute()
                        Log.d("FILE_>NAME", file.name)
                    }
                }
            } else if (data.data != null) {
                // Single-file pick: the chooser returned a URI in data.data instead of clipData.
                val imagePath: String? = data.data!!.path
                Log.d("IMAGEPATH-->", imagePath)
                recyclerView.visibility = View.VISIBLE
                if (data.data.toString().contains("image")) {
                    // Unlike the multi-select branch, this branch appends the compressed file's
                    // path to attachments, not the original's.
                    ImageCompression(activity, data.data, object : ImageCompressionListener {
                        override fun onStart() {}
                        override fun onCompressed(filePath: String?) {
                            if (filePath != null && FileUtilsProfile.isLocal(filePath)) {
                                val file = File(filePath)
                                selectedPaths.add(file.name)
                                recyclerView.visibility = View.VISIBLE
                                uri.add(data.data!!)
                                attachments!!.add(file.absolutePath)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }).execute()
                } else {
                    // Non-image picks skip compression; getImageFromUri appends the resolved path
                    // to attachments, and only its name goes to selectedPaths.
                    val file = getImageFromUri(data.data)
                    if (file != null) {
                        selectedPaths.add(file.name)
                        recyclerView.visibility = View.VISIBLE
                        uri.add(data.data!!)
                        adapter.notifyDataSetChanged()
                        Log.d("FILE_>NAME", file.name)
                    }
                }
            }
            Log.d("SELECTED PATHS__>", "" + selectedPaths.size)
            // Refreshes the strip once more after the loop, in addition to the refreshes made per
            // file.
            adapter.notifyDataSetChanged()

        }
    }


    /**
     * With no network it shows a toast and returns, leaving the option lists uninitialized. On
     * success it stores each list and wires its dropdown; on failure it makes sure the lists
     * exist, even if empty.
     */
    fun getTagCommunity() {
        if (!NetworkUtils.isNetworkConnected(activity)) {
            showToast(getString(R.string.no_internet_message))
            return
        }
        Request.create().getAllAttachmentList(SharedConfig.getInstance(context).authToken).enqueue(object : Callback<ResponseBaseModel<Data>> {
            override fun onResponse(call: Call<ResponseBaseModel<Data>>, response: retrofit2.Response<ResponseBaseModel<Data>>) {
                try {

                    // status_code is compared as text, so a numeric 200 and the string "200" both
                    // count as success.
                    if (!response.body()!!.status_code.toString().equals("200")) {
                        hideLoading()
                        showToast(response.body()!!.message)
                        return
                    }

                    // The local and the field refer to the same list. The field feeds the id
                    // lookups in validation and the draft path, and the local builds the dropdown.
                    val tagList = response.body()!!.data!!.tagList
                    tagListItems = response.body()!!.data!!.tagList
                    getTagListChipData(tagList)

                    //level
                    levelListItems = response.body()!!.data!!.levelList
                    // Fills the spinner in server order, which lets validation and the draft path
                    // map the selected position back to levelListItems by index.
                    getLevelData(levelListItems)
                    val verticalList = response.body()!!.data!!.verticaList
                    verticaList = response.body()!!.data!!.verticaList
                    val regionList = response.body()!!.data!!.regionList
                    this@AttachmentTaggingFragment.regionList = response.body()!!.data!!.regionList
                    val projectList = response.body()!!.data!!.projectList
                    this@AttachmentTaggingFragment.projectList = response.body()!!.data!!.projectList
                    val departmentList = response.body()!!.data!!.departmentList
                    this@AttachmentTaggingFragment.departmentList = response.body()!!.data!!.departmentList
                    getVerticalChipData(verticalList)
                    getRegionChipData(regionList)
                    getProjectChipData(projectList)
                    getDepartmentChipData(departmentList)
                    val standardKeywordList = response.body()!!.data!!.standardKeywordList
                    Log.d("", standardKeywordList.toString())
                    this@AttachmentTaggingFragment.standardKeywordList = response.body()!!.data!!.standardKeywordList
                    getStandardKeywordChipData(standardKeywordList)


                    Log.d("tag response", standardKeywordList.toString())


                } catch (ex: Exception) {
                    // A null body or data hit through !! ends up here. Lists already assigned stay
                    // set, and the rest remain uninitialized.
                    hideLoading()
                    ex.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBaseModel<Data>>, t: Throwable) {
                hideLoading()
                Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
                // Only when the first request has never succeeded: the lists are set empty so the
                // id loops in validation and the draft path run without an
                // UninitializedPropertyAccessException.
                if (!this@AttachmentTaggingFragment::tagListItems.isInitialized) {
                    tagListItems = mutableListOf()
                    levelListItems = mutableListOf()
                    verticaList = mutableListOf()
                    regionList = mutableListOf()
                    projectList = mutableListOf()
                    departmentList = mutableListOf()
                    standardKeywordList = mutableListOf()
                }
            }
        })
    }

    /**
     * Wires the tag-people dropdown. Display strings get spaces around the bracketed part, and a
     * selection is turned back into the server's spelling before it is stored.
     */
    private fun getTagListChipData(tagList: MutableList<TagListItem>) {
        try {
            // Collects the items whose chips were closed; it lives only as long as this listener.
            val itemsRemove: MutableList<TagListItem> = ArrayList()
            txtTagPeopleCommunity.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    // A pick restores the gray border and label color of the tag-people section.
                    tagPeopleLayout.setBackground(resources.getDrawable(R.drawable.border_gray_textview))
                    txvTagPeople.setTextColor(resources.getColor(R.color.grey_text))
                    val selectedItemClick = adapterView.getItemAtPosition(i) as String
                    var listItem: TagListItem = TagListItem()
                    // Spaces are removed on both sides before comparing, so "Team A ( 7 )" and
                    // "Team A(7)" both become "TeamA(7)" and match. If several items match, the
                    // last one wins; if none does, listItem stays a fresh TagListItem.
                    for (it in 0 until tagList.size) {
                        if (selectedItemClick.replace(" ", "").equals(tagList.get(it).text.replace(" ", ""))) {
                            listItem = tagList.get(it)
                        }
                    }
                    // The duplicate test compares the selected display string with the stored
                    // strings using exact equals.
                    var b = true
                    for (ti in 0 until tagPeopleCommunityStringArray!!.size) {
                        if (tagPeopleCommunityStringArray!!.get(ti).equals(selectedItemClick)) {
                            b = false
                        }
                    }
                    if (b) {


                        // Strip the spaces that were inserted around the bracketed part for display
                        if (selectedItemClick.contains("(")) {
                            val builder = StringBuilder(selectedItemClick)
                            // Worked trace for "Team A ( 7 )". The space before "(" goes, giving
                            // "Team A( 7 )". Then the space after "(", giving "Team A(7 )". Then
                            // the space before ")", giving "Team A(7)", which is the server text
                            // again.
                            builder.replace(builder.lastIndexOf("(") - 1, builder.lastIndexOf("("), "")
                            builder.replace(builder.lastIndexOf("(") + 1, builder.lastIndexOf("(") + 2, "")
                            builder.replace(builder.lastIndexOf(")") - 1, builder.lastIndexOf(")"), "")
                            Log.e("Substring", builder.toString())
                            tagPeopleCommunityStringArray!!.add(builder.toString())
                        } else {
                            tagPeopleCommunityStringArray!!.add(selectedItemClick)
                        }
                        // Captured so a close removes exactly the string stored for this chip,
                        // even after other entries are added.
                        val storedText = tagPeopleCommunityStringArray!!.last()

                        val chip = Chip(context)
                        val paddingDp = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 3f,
                            resources.displayMetrics
                        ).toInt()
                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                        // The chip shows the matched item's original text, not the spaced display
                        // string.
                        chip.text = listItem.text
                        chip.setTextColor(resources.getColor(R.color.grey_text))
                        chip.setChipBackgroundColor(
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    context!!,
                                    R.color.lightSkyBlue
                                )
                            )
                        )
                        chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                        chip.isCloseIconEnabled = true
                        Log.d("", "")
                        val finalO = listItem
                        chip.setOnCloseIconClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                tagPeopleCommunityStringArray!!.remove(storedText)
                                itemsRemove.add(finalO)
                                chipGroupTagPeopleCommunityEdit.removeView(chip)

                            }
                        })
                        chipGroupTagPeopleCommunityEdit.addView(chip)
                        txtTagPeopleCommunity.setText("")
                    } else {
                        Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show()
                    }
                    txtTagPeopleCommunity.setText("")
                }
            }

            // Builds the dropdown labels, one per tag item and in the same order.
            val items = arrayOfNulls<String>(tagList!!.size)
            for (i in tagList!!.indices) {
                val builder = StringBuilder(tagList[i].text)
                if (tagList[i].text.contains("(")) {

                    // Worked trace for "Team A(7)": a space before "(" gives "Team A (7)", a space
                    // after "(" gives "Team A ( 7)", and a space before ")" gives "Team A ( 7 )".
                    // Text without "(" is used as is.
                    builder.insert(tagList[i].text.lastIndexOf("("), " ")
                    builder.insert(builder.lastIndexOf("(") + 1, " ")
                    builder.insert(builder.lastIndexOf(")"), " ")
                }

                items[i] = builder.toString()
            }


            val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, items)
            // Suggestions appear only after three characters have been typed.
            txtTagPeopleCommunity.threshold = 3
            txtTagPeopleCommunity.setAdapter(adapter)
        } catch (ex: Exception) {
            Log.e("Error", ex.message)
        }
    }

    /**
     * Same pick, duplicate and chip flow as tag-people, but names are matched exactly with no
     * bracket spacing. The chosen strings go to standardKeywordStringArray, which validation
     * requires to be non-empty.
     */
    fun getStandardKeywordChipData(standardKeywordList: MutableList<StandardKeywordListItem>) {
        val itemsRemove: MutableList<StandardKeywordListItem> = ArrayList()
        txtStandardKeyword!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                keywordLayout.setBackground(resources.getDrawable(R.drawable.border_gray_textview))
                txvKeywords.setTextColor(resources.getColor(R.color.grey_text))
                val selectedItemClick = adapterView.getItemAtPosition(i) as String
                var listItem = StandardKeywordListItem()
                // Exact match on text; the last match wins, and no match leaves a fresh
                // StandardKeywordListItem.
                for (it in 0 until standardKeywordList!!.size) {
                    if (selectedItemClick.equals(standardKeywordList!!.get(it).text)) {
                        listItem = standardKeywordList!!.get(it)
                    }
                }
                // The duplicate test is exact too, so a name differing only in spacing or case
                // counts as new.
                var b = true
                for (ti in 0 until standardKeywordStringArray.size) {
                    if (standardKeywordStringArray.get(ti).equals(selectedItemClick)) {
                        b = false
                    }
                }
                if (b) {

                    standardKeywordStringArray.add(selectedItemClick)

                    val chip = Chip(context)
                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = listItem.text
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")
                    val finalO = listItem
                    chip.setOnCloseIconClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            // Removes the selected name captured for this chip, which is the same
                            // string that was appended above.
                            standardKeywordStringArray.remove(selectedItemClick)
                            itemsRemove.add(finalO)
                            chipGroupStandardKeywordEdit!!.removeView(chip)

                        }
                    })
                    chipGroupStandardKeywordEdit!!.addView(chip)
                    txtStandardKeyword!!.setText("")
                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show()
                }
                txtStandardKeyword!!.setText("")
            }
        }

        // Labels are the raw keyword texts in server order.
        val items = arrayOfNulls<String>(standardKeywordList!!.size)
        for (i in standardKeywordList!!.indices) {
            items[i] = standardKeywordList!![i].text
        }

        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, items)
        txtStandardKeyword!!.threshold = 3
        txtStandardKeyword!!.setAdapter(adapter)
    }

    /**
     * Vertical picker: same flow, matching and storing verticalName, with verticalStringArray as
     * the backing list.
     */
    private fun getVerticalChipData(verticalList: MutableList<VerticaListItem>) {
        val itemsRemove: MutableList<VerticaListItem> = ArrayList()
        txtVertical.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                verticalLayout.setBackground(resources.getDrawable(R.drawable.border_gray_textview))
                txvVertical.setTextColor(resources.getColor(R.color.grey_text))
                val selectedItemClick = adapterView.getItemAtPosition(i) as String
                var listItem = VerticaListItem()
                // The last item whose verticalName equals the pick is used for the chip text.
                for (it in 0 until verticalList!!.size) {
                    if (selectedItemClick.equals(verticalList!!.get(it).verticalName)) {
                        listItem = verticalList!!.get(it)
                    }
                }
                var b = true
                for (ti in 0 until verticalStringArray.size) {
                    if (verticalStringArray.get(ti).equals(selectedItemClick)) {
                        b = false
                    }
                }
                if (b) {

                    verticalStringArray.add(selectedItemClick)

                    val chip = Chip(context)

                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = listItem.verticalName
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")
                    val finalO = listItem
                    chip.setOnCloseIconClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            verticalStringArray.remove(selectedItemClick)
                            itemsRemove.add(finalO)
                            chipGroupvertical.removeView(chip)

                        }
                    })
                    chipGroupvertical.addView(chip)
                    txtVertical.setText("")

                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show()
                }
                txtVertical.setText("")
            }
        }

        // Labels are the vertical names in server order; validation later maps chosen names back
        // to verticalId in the same order.
        val items = arrayOfNulls<String>(verticalList!!.size)
        for (i in verticalList!!.indices) {
            items[i] = verticalList!![i].verticalName
        }

        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, items)
        txtVertical.threshold = 3
        txtVertical.setAdapter(adapter)
    }

    /**
     * Region picker: same flow over regionName and regionStringArray.
     */
    fun getRegionChipData(regionList: MutableList<RegionListItem>) {
        val itemsRemove: MutableList<RegionListItem> = ArrayList()
        txtRegion!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                regionLayout.setBackground(resources.getDrawable(R.drawable.border_gray_textview))
                txvRegion.setTextColor(resources.getColor(R.color.grey_text))
                val selectedItemClick = adapterView.getItemAtPosition(i) as String
                var listItem = RegionListItem()
                // Exact, case-sensitive match; the last match wins.
                for (it in 0 until regionList!!.size) {
                    if (selectedItemClick.equals(regionList!!.get(it).regionName)) {
                        listItem = regionList!!.get(it)
                    }
                }
                var b = true
                for (ti in 0 until regionStringArray.size) {
                    if (regionStringArray.get(ti).equals(selectedItemClick)) {
                        b = false
                    }
                }
                if (b) {

                    regionStringArray.add(selectedItemClick)

                    val chip = Chip(context)

                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = listItem.regionName
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")
                    val finalO = listItem
                    chip.setOnCloseIconClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            regionStringArray.remove(selectedItemClick)
                            itemsRemove.add(finalO)
                            chipGroupRegion.removeView(chip)

                        }
                    })
                    chipGroupRegion.addView(chip)
                    txtRegion!!.setText("")

                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show()
                }
                txtRegion!!.setText("")
            }
        }

        // Labels are the region names in server order.
        val items = arrayOfNulls<String>(regionList!!.size)
        for (i in regionList!!.indices) {
            items[i] = regionList!![i].regionName
        }

        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, items)
        txtRegion!!.threshold = 3
        txtRegion!!.setAdapter(adapter)
    }

    /**
     * Project picker: same flow over projectName and projectStringArray.
     */
    fun getProjectChipData(projectList: MutableList<ProjectListItem>) {
        val itemsRemove: MutableList<ProjectListItem> = ArrayList()
        txtProject.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                projectLayout.setBackground(resources.getDrawable(R.drawable.border_gray_textview))
                txvProject.setTextColor(resources.getColor(R.color.grey_text))
                val selectedItemClick = adapterView.getItemAtPosition(i) as String
                var listItem = ProjectListItem()
                // Exact match; with no match the chip shows a fresh ProjectListItem's projectName.
                for (it in 0 until projectList!!.size) {
                    if (selectedItemClick.equals(projectList!!.get(it).projectName)) {
                        listItem = projectList!!.get(it)
                    }
                }
                var b = true
                for (ti in 0 until projectStringArray.size) {
                    if (projectStringArray.get(ti).equals(selectedItemClick)) {
                        b = false
                    }
                }
                if (b) {

                    projectStringArray.add(selectedItemClick)

                    val chip = Chip(context)

                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = listItem.projectName
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")
                    val finalO = listItem
                    chip.setOnCloseIconClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            projectStringArray.remove(selectedItemClick)
                            itemsRemove.add(finalO)
                            chipGroupProject.removeView(chip)

                        }
                    })
                    chipGroupProject.addView(chip)
                    txtProject.setText("")


                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show()
                }
                txtProject.setText("")
            }
        }

        // Labels are the project names in server order.
        val items = arrayOfNulls<String>(projectList!!.size)
        for (i in projectList!!.indices) {
            items[i] = projectList!![i].projectName
        }

        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, items)
        txtProject.threshold = 3
        txtProject.setAdapter(adapter)
    }

    /**
     * Department picker: same flow over departmentName and departmentStringArray.
     */
    fun getDepartmentChipData(departmentList: MutableList<DepartmentListItem>) {
        val itemsRemove: MutableList<DepartmentListItem> = ArrayList()
        txtDepartment.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                departmentLayout.setBackground(resources.getDrawable(R.drawable.border_gray_textview))
                txvDepartment.setTextColor(resources.getColor(R.color.grey_text))
                val selectedItemClick = adapterView.getItemAtPosition(i) as String
                var listItem = DepartmentListItem()
                // Exact match; the last match wins.
                for (it in 0 until departmentList!!.size) {
                    if (selectedItemClick.equals(departmentList!!.get(it).departmentName)) {
                        listItem = departmentList!!.get(it)
                    }
                }
                var b = true
                for (ti in 0 until departmentStringArray.size) {
                    if (departmentStringArray.get(ti).equals(selectedItemClick)) {
                        b = false
                    }
                }
                if (b) {

                    departmentStringArray.add(selectedItemClick)

                    val chip = Chip(context)

                    val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                    ).toInt()
                    chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    chip.text = listItem.departmentName
                    chip.setTextColor(resources.getColor(R.color.grey_text))
                    chip.setChipBackgroundColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context!!,
                                R.color.lightSkyBlue
                            )
                        )
                    )
                    chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                    chip.isCloseIconEnabled = true
                    Log.d("", "")
                    val finalO = listItem
                    chip.setOnCloseIconClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            departmentStringArray.remove(selectedItemClick)
                            itemsRemove.add(finalO)
                            chipGroupDepartment.removeView(chip)

                        }
                    })
                    chipGroupDepartment.addView(chip)
                    txtDepartment.setText("")


                } else {
                    Toast.makeText(context, "already exist", Toast.LENGTH_SHORT).show()
                }
                txtDepartment.setText("")
            }
        }

        // Labels are the department names in server order.
        val items = arrayOfNulls<String>(departmentList!!.size)
        for (i in departmentList!!.indices) {
            items[i] = departmentList!![i].departmentName
        }

        val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, items)
        txtDepartment.threshold = 3
        txtDepartment.setAdapter(adapter)
    }

    /**
     * Parses a JSON literal embedded here, makes one closable chip per entry, and sets a dropdown
     * whose picks add further chips. It changes no string list, so validation and the draft path
     * do not see these chips.
     */
    private fun getTagPeopleCommunityData() {
        try {
            val obj = JSONObject("{\n" +
                    "\"status_code\":\"200\",\n" +
                    "\"message\":\"TagPeopleCommunity DataDropDownSuggestion\",\n" +
                    "\"data\":[\n" +
                    "{\n" +
                    "\"tagPeopleCommunity_id\":\"1\",\n" +
                    "\"tagPeopleCommunity_title\":\"Ms Sample User_100001 (100001)\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"tagPeopleCommunity_id\":\"2\",\n" +
                    "\"tagPeopleCommunity_title\":\"Ms Sample User_100001 (100001)\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"tagPeopleCommunity_id\":\"3\",\n" +
                    "\"tagPeopleCommunity_title\":\"Ms Sample User_100001 (100001)\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"tagPeopleCommunity_id\":\"4\",\n" +
                    "\"tagPeopleCommunity_title\":\"Ms Sample User_100001 (100001)\"\n" +
                    "},\n" +
                    "{\n" +
                    "\"tagPeopleCommunity_id\":\"5\",\n" +
                    "\"tagPeopleCommunity_title\":\"Ms Sample User_100001 (100001)\"\n" +
                    "}\n" +
                    "]\n" +
                    "}\n")
            // Only the "data" array is passed to Gson, which maps each object to an
            // AddPeopleCommunityDataClass.
            val userData = obj["data"].toString()
            addPeopleCommunityDataClassList = Gson().fromJson(userData, object : TypeToken<List<AddPeopleCommunityDataClass?>?>() {}.type)
            for (i in addPeopleCommunityDataClassList.indices) {
                val text = addPeopleCommunityDataClassList[i].tagPeopleCommunity_title
                val chip = Chip(context)
                val itemObj = addPeopleCommunityDataClassList[i]
                val paddingDp = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3f,
                        resources.displayMetrics
                ).toInt()
                chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                chip.text = text
                chip.setTextColor(resources.getColor(R.color.grey_text))
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.lightSkyBlue)))
                chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                chip.isCloseIconEnabled = true
                chip.setOnCloseIconClickListener {
                    addPeopleCommunityDataClassListRemove.add(itemObj)
                    chipGroupTagPeopleCommunityEdit.removeView(chip)
                }
                chipGroupTagPeopleCommunityEdit.addView(chip)
                // The adapter is rebuilt on every outer pass with the full title list, so the last
                // one set has the same content as the first.
                val items = arrayOfNulls<String>(addPeopleCommunityDataClassList.size)
                for (j in addPeopleCommunityDataClassList.indices) {
                    items[j] = addPeopleCommunityDataClassList[j].tagPeopleCommunity_title
                }
                val adapter = ArrayAdapter(context!!, android.R.layout.simple_dropdown_item_1line, items)
                txtTagPeopleCommunity.threshold = 3
                txtTagPeopleCommunity.setAdapter(adapter)
            }
            txtTagPeopleCommunity.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                    val item = adapterView.getItemAtPosition(i) as String
                    var itemObj = AddPeopleCommunityDataClass()
                    for (it in addPeopleCommunityDataClassList.indices) {
                        if (item.equals(addPeopleCommunityDataClassList[it].tagPeopleCommunity_title)) {
                            itemObj = addPeopleCommunityDataClassList[it]
                        }
                    }
                    // The picked item comes from the parsed list whenever a title matched, so a
                    // matched title always takes the "Already there" branch.
                    if (addPeopleCommunityDataClassList.contains(itemObj)) {
                        Toast.makeText(context, "Already there", Toast.LENGTH_SHORT).show()
                    } else {
                        val chip = Chip(context)
                        val paddingDp = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 3f,
                                resources.displayMetrics
                        ).toInt()
                        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                        chip.text = itemObj.tagPeopleCommunity_title
                        chip.setTextColor(resources.getColor(R.color.grey_text))
                        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.lightSkyBlue)))
                        chip.closeIconTint = ColorStateList.valueOf(resources.getColor(R.color.grey_text))
                        chip.isCloseIconEnabled = true
                        chip.setOnCloseIconClickListener {
                            addPeopleCommunityDataClassListRemove.add(itemObj)
                            chipGroupTagPeopleCommunityEdit.removeView(chip)
                        }
                        chipGroupTagPeopleCommunityEdit.addView(chip)
                    }
                }
            }
        } catch (t: Throwable) {
            // Catching Throwable covers both JSONException from the literal and Gson parse errors;
            // the chips made so far stay.
            Log.e("My App", "Could not parse malformed JSON: ")
        }
    }

    /**
     * A new adapter is set on every pass, each built over an array whose later slots are still
     * null. For three levels three adapters are made, and the last one, holding all three names,
     * stays. An empty list sets no adapter.
     */
    private fun getLevelData(list: List<LevelListItem>) {
        val items = arrayOfNulls<String>(list!!.size)
        for (i in list!!.indices) {
            items[i] = list!![i].levelName
            val adapterState = ArrayAdapter(context!!, android.R.layout.simple_spinner_item, items)
            adapterState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerLevel!!.setAdapter(adapterState)
        }
    }


    /**
     * Shows a toast, then opens a date dialog that starts on today's date and writes the chosen
     * date into the start-date field.
     */
    fun datePickerStartDate() {
        try {
            Toast.makeText(context, "Start date", Toast.LENGTH_SHORT).show()
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            var datePickerDialog =
                DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
                        // This deprecated Date constructor adds 1900 to the year, but "yy" prints
                        // only the last two digits, which are unchanged. For example, 5 March 2024
                        // shows as "05 Mar 24", with the month name in the default locale.
                        val pickedDate = Date(year, month, day)
                        val simpleDateFormat = SimpleDateFormat("dd MMM yy")
                        txtStartDateSPExperience!!.text = simpleDateFormat.format(pickedDate)
                    }
                }, year, month, day)
            datePickerDialog.show()
        }catch (ex:Exception){
            Log.e(TAG,ex.message)
        }
    }

    /**
     * Same as datePickerStartDate but without the toast, and it writes into the end-date field.
     */
    fun datePickerEndDate() {
        try {
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar.get(Calendar.YEAR)
            val month: Int = calendar.get(Calendar.MONTH)
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            var datePickerDialog =
                DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, day: Int) {
                        val pickedDate = Date(year, month, day)
                        val simpleDateFormat = SimpleDateFormat("dd MMM yy")
                        txtEndDateSPExperience!!.text = simpleDateFormat.format(pickedDate)
                    }
                }, year, month, day)
            datePickerDialog.show()
        }catch (ex:Exception){
            Log.e(TAG,ex.message)
        }
    }

    /**
     * Checks the form and, if no field has an error, works out the ids, stores the whole form as
     * JSON in preferences, and moves to page 2.
     */
    fun validation() {
        val errorIcon: Drawable = context!!.getDrawable(R.drawable.alert_circle)!!
        errorIcon.setBounds(0, 0, errorIcon.intrinsicWidth, errorIcon.intrinsicHeight)
        val colorEnableTint: Int = resources.getColor(R.color.error_box_color)
        val colorActiveTint: Int = resources.getColor(R.color.grey_text)
        val enabledColors = ColorStateList.valueOf(colorEnableTint)
        val activeColors = ColorStateList.valueOf(colorActiveTint)
        val icon: Drawable = context!!.getDrawable(R.drawable.alert_circle)!!
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        // The only requirement checked here is at least one standard keyword; the error icon is
        // drawn at its intrinsic size.
        if (standardKeywordStringArray!!.size < 1) {
            txtStandardKeyword!!.setError("Standard keyword field is required", icon)
        } else {
            txtStandardKeyword!!.setError(null)
        }

        // Nothing is stored while any of these seven fields carries an error, so an error left on
        // one of them blocks Next.
        if (txtTagPeopleCommunity.getError() == null && etx_attachfiles.getError() == null && txtVertical.getError() == null && txtRegion.getError() == null && txtProject.getError() == null && txtDepartment.getError() == null && txtStandardKeyword!!.getError() == null) {


            // Spinner position i matches levelListItems[i] because getLevelData filled the spinner
            // in that order. For example, position 1 gives the levelId of the second item.
            val items = arrayOfNulls<String>(levelListItems!!.size)
            for (i in levelListItems!!.indices) {
                items[i] = levelListItems!![i].levelName
                if (i == spinnerLevel.selectedItemPosition) {
                    levelIDs = levelListItems!!.get(i).levelId.toString()
                }
            }

            Log.d("level ids", levelIDs.toString())
            // Clearing first keeps repeated Next presses from adding the same ids again.
            verticalIds.clear()
            regionIds.clear()
            projectIds.clear()
            departmentIds.clear()
            standardKeywordIds.clear()
            tagPeopleData.clear()

            // Each server item whose name is among the chosen names adds its id, in server-list
            // order. A name with no matching item adds nothing, and two items with the same name
            // both add their ids.
            for (i in verticaList!!.indices) {
                if (verticalStringArray!!.contains(verticaList!!.get(i).verticalName)) {
                    verticalIds!!.add(verticaList!!.get(i).verticalId)
                }
            }

            //region
            for (i in regionList!!.indices) {
                if (regionStringArray!!.contains(regionList!!.get(i).regionName)) {
                    regionIds!!.add(regionList!!.get(i).regionId)
                }
            }
            //Project
            for (i in projectList!!.indices) {
                if (projectStringArray!!.contains(projectList!!.get(i).projectName)) {
                    projectIds!!.add(projectList!!.get(i).projectId)
                }
            }
            //department
            for (i in departmentList!!.indices) {
                if (departmentStringArray!!.contains(departmentList!!.get(i).departmentName)) {
                    departmentIds!!.add(departmentList!!.get(i).departmentId)
                }
            }
            //StandardKeyword
            for (i in standardKeywordList!!.indices) {
                if (standardKeywordStringArray!!.contains(standardKeywordList!!.get(i).text)) {
                    standardKeywordIds!!.add(standardKeywordList!!.get(i).value)
                }
            }


            // Fresh objects per match keep the entries in tagPeopleData distinct. A name equal to
            // several tag items adds one entry per item.
            for (i in 0 until tagListItems!!.size) {

                for (j in 0 until tagPeopleCommunityStringArray!!.size) {

                    if (tagPeopleCommunityStringArray!!.get(j).equals(tagListItems!!.get(i).text)) {
                        tagpeopleIdsItem = TagpeopleIdsItem()
                        tagpeopleIdsItem.type = tagListItems!!.get(i).name
                        tagpeopleIdsItem.id = tagListItems!!.get(i).value
                        tagPeopleData.add(tagpeopleIdsItem)
                    }
                }
            }


            // The form object now refers to the live lists of this fragment, so later clears of
            // the id lists change it in memory.
            addDetailSharedPrefDataClass!!.attachFiles = this@AttachmentTaggingFragment.attachments
            addDetailSharedPrefDataClass!!.tagPeoples = tagPeopleCommunityStringArray!!
            addDetailSharedPrefDataClass!!.tagPeoples_ids = tagPeopleData!!

            // toString is taken from the spinner's selected item, which is the level name shown.
            addDetailSharedPrefDataClass!!.level = spinnerLevel.getSelectedItem().toString()

            addDetailSharedPrefDataClass!!.level_ids = levelIDs


            addDetailSharedPrefDataClass!!.vertical = verticalStringArray
            addDetailSharedPrefDataClass!!.vertical_ids = verticalIds
            addDetailSharedPrefDataClass!!.region = regionStringArray
            addDetailSharedPrefDataClass!!.region_ids = regionIds
            addDetailSharedPrefDataClass!!.project = projectStringArray
            addDetailSharedPrefDataClass!!.project_ids = projectIds
            addDetailSharedPrefDataClass!!.department = departmentStringArray
            addDetailSharedPrefDataClass!!.department_ids = departmentIds
            addDetailSharedPrefDataClass!!.standardKeyword = standardKeywordStringArray
            addDetailSharedPrefDataClass!!.standardKeyword_ids = standardKeywordIds
            addDetailSharedPrefDataClass!!.nonStandardkeyword = edNonStandardKeyword!!.text.toString()

            // commit writes synchronously, so the stored JSON is in place before the pager moves
            // on.
            val editor =
                context?.getSharedPreferences("CreateSnippetFirstForm", AppCompatActivity.MODE_PRIVATE)
                    ?.edit()
            // Serialized now, so later clears of the id lists do not change the stored string.
            var json: String? = Gson().toJson(addDetailSharedPrefDataClass)
            Log.d("abc", addDetailSharedPrefDataClass.toString() + "")
            editor?.putString("AddDetailForm", json)
            editor?.commit()
            // Page 2 follows this page in the pager.
            viewPager.setCurrentItem(2)
        }
    }

    /**
     * Hides the form and shows loading, works out ids like validation does, builds the draft body
     * and file parts, and posts them. Every exit path restores the form and hides loading again.
     */
    fun sendAttachmentTaggingRequestToAPI() {
        nestedScrollView!!.visibility = View.GONE
        if (createNewSnippetActivity != null) {
            createNewSnippetActivity!!.hideAtLoading()
        }
        showLoading()

        // Same position-to-id mapping as in validation.
        val items = arrayOfNulls<String>(levelListItems!!.size)
        for (i in levelListItems!!.indices) {
            items[i] = levelListItems!![i].levelName
            if (i == spinnerLevel.selectedItemPosition) {
                levelIDs = levelListItems!!.get(i).levelId.toString()
            }
        }
        Log.d("verticalStringArray", "" + verticalStringArray!!.size)
        // Cleared before refilling so an earlier validation or draft attempt does not leave stale
        // ids.
        verticalIds.clear()
        regionIds.clear()
        projectIds.clear()
        departmentIds.clear()
        standardKeywordIds.clear()
        tagPeopleData.clear()
        for (i in verticaList!!.indices) {
            if (verticalStringArray!!.contains(verticaList!!.get(i).verticalName)) {
                verticalIds!!.add(verticaList!!.get(i).verticalId)
            }
        }

        Log.d("VERTICAL IDS", "" + verticalIds.size)

        //region
        for (i in regionList!!.indices) {
            if (regionStringArray!!.contains(regionList!!.get(i).regionName)) {
                regionIds!!.add(regionList!!.get(i).regionId)
            }
        }
        //Project
        for (i in projectList!!.indices) {
            if (projectStringArray!!.contains(projectList!!.get(i).projectName)) {
                projectIds!!.add(projectList!!.get(i).projectId)
            }
        }
        //department
        for (i in departmentList!!.indices) {
            if (departmentStringArray!!.contains(departmentList!!.get(i).departmentName)) {
                departmentIds!!.add(departmentList!!.get(i).departmentId)
            }
        }
        //StandardKeyword
        for (i in standardKeywordList!!.indices) {
            if (standardKeywordStringArray!!.contains(standardKeywordList!!.get(i).text)) {
                standardKeywordIds!!.add(standardKeywordList!!.get(i).value)
            }
        }

        Log.d("VERTICAL ARRAY", "" + verticalStringArray!!.size)
        Log.d("Department ARRAY", "" + departmentStringArray!!.size)
        Log.d("Standard ARRAY", "" + standardKeywordIds.size)



        //set Object
        val sadrdc = SaveAsDraftRequestDataClass()
        // status 1 and formTab 2 are fixed values; the type name, status name and dates are sent
        // as empty strings.
        sadrdc.contentId = contentId
        sadrdc.title = addDetailSharedPrefDataClass!!.title
        sadrdc.summary = addDetailSharedPrefDataClass!!.summary
        sadrdc.references = addDetailSharedPrefDataClass!!.references
        sadrdc.credits = addDetailSharedPrefDataClass!!.credits
        sadrdc.nonStandardKeywordId = edNonStandardKeyword!!.text.toString()
        sadrdc.status = 1
        sadrdc.statusName = ""
        // The content type id comes from SharedConfig, not from the stored form.
        sadrdc.contentTypeId = SharedConfig.getInstance(context).contenttypeid
        sadrdc.levelId = levelIDs
        sadrdc.verticalsIds = verticalIds!!
        sadrdc.verticals = verticalStringArray!!
        sadrdc.regionsIds = regionIds!!
        sadrdc.regions = regionStringArray!!
        sadrdc.departmentsIds = departmentIds!!
        sadrdc.departments = departmentStringArray!!
        sadrdc.projectsIds = projectIds!!
        sadrdc.projects = projectStringArray!!
        sadrdc.formTab = 2
        sadrdc.contentTypeName = ""
        sadrdc.publishDate = ""
        sadrdc.expiryDate = ""
        sadrdc.authorIds = addDetailSharedPrefDataClass!!.author_ids
        sadrdc.authors = addDetailSharedPrefDataClass!!.author
        sadrdc.standardKeywordIds = standardKeywordIds!!
        sadrdc.standardKeywords = standardKeywordStringArray!!

        // Unlike validation, which loops over each chosen name, this adds at most one entry per
        // tag item, however many chosen names equal its text.
        for (i in 0 until tagListItems!!.size) {

            if (tagPeopleCommunityStringArray!!.contains(tagListItems!!.get(i).text)) {
                tagpeopleIdsItem = TagpeopleIdsItem()
                tagpeopleIdsItem!!.type = tagListItems!!.get(i).name
                tagpeopleIdsItem!!.id = tagListItems!!.get(i).value
                tagPeopleData.add(tagpeopleIdsItem)
            }
        }

        sadrdc.tagpeopleIds = tagPeopleData!!
        sadrdc.tagpeoples = tagPeopleCommunityStringArray!!

        // The whole draft body goes to the request as one JSON string.
        val sadrdc_s = Gson().toJson(sadrdc)


        // The banner is only uploaded when it is a local file path
        val isImageFieldTobeSent =
            if (addDetailSharedPrefDataClass!!.photo_banner.startsWith("data:image/") || addDetailSharedPrefDataClass!!.photo_banner.startsWith(
                    "https://"
                )
            ) 0 else 1

        var mBanner: MultipartBody.Part? = null
        if (isImageFieldTobeSent == 1) {
            val file = File(addDetailSharedPrefDataClass!!.photo_banner)
            val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
            mBanner = MultipartBody.Part.createFormData("Banner", file.name, requestFile)
        }

        val filesToBeSent = ArrayList<MultipartBody.Part>()


        // Entries starting with "/Attachment Img" are skipped, and every other path is checked
        // before it is turned into a part.
        for (i in 0 until attachments!!.size) {
            if (!attachments!!.get(i).startsWith("/Attachment Img")) {
                val file = File(attachments!![i].toString())
                Log.d("files", file.toString())
                Log.d("files-getAbsolutepath", "" + file.absolutePath)
                // A path whose absolute form is only "/" plus the file name, such as "/a.pdf", is
                // logged and skipped. A path with a directory, such as "/data/x/a.pdf", becomes a
                // part named "Attachment".
                if (file.absolutePath.equals("/" + file.name)) {
                    Log.d("PATH NOT FOUND", "PATH NOT FOUND")
                } else {
                    val requestBody = RequestBody.create(
                        MediaType.parse(getMimeType(context!!, Uri.parse(file.absolutePath))!!),
                        file
                    )
                    val mMultipart =
                        MultipartBody.Part.createFormData("Attachment", file.name, requestBody)
                    filesToBeSent.add(mMultipart)
                }
            }
        }
        Log.d("", "")
        // The network check comes after the parts are built; without a connection it restores the
        // form and loading state before returning.
        if (!NetworkUtils.isNetworkConnected(activity)) {
            showToast(getString(R.string.no_internet_message))
            nestedScrollView!!.visibility = View.VISIBLE
            if (createNewSnippetActivity != null) {
                createNewSnippetActivity!!.showAfterLoading()
            }
            hideLoading()
            return
        }
        // An empty file list is passed as null, and the banner is passed only when it was built
        // above. The stored rich-text body goes as the last argument.
        Request.create().getSaveAsDraftAPIDataAddDetail(
            SharedConfig.getInstance(context).authToken,
            sadrdc_s,
            if (isImageFieldTobeSent == 1) mBanner else null,
            if (filesToBeSent.size > 0) filesToBeSent else null,
            addDetailSharedPrefDataClass!!.body
        )
            .enqueue(object : Callback<Response?> {
                // The form is shown again and loading hidden before the body is read, so a null
                // body caught below still leaves the screen usable.
                override fun onResponse(call: Call<Response?>, response: retrofit2.Response<Response?>) {
                    try {
                        nestedScrollView!!.visibility = View.VISIBLE
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity!!.showAfterLoading()
                        }
                        hideLoading()
                        // Compared as text, so a numeric 200 and "200" both count.
                        if (response.body()!!.statusCode.toString().equals("200")) {
                            val addDetailForm_Success = response.body()!!.data.toString()
                            // The draft counts as saved only when the response data reads "true".
                            // Any other value shows the server message and keeps the user on the
                            // form. The stored rich text is cleared only once the save is confirmed.
                            if (addDetailForm_Success.equals("true")) {
                                SharedConfig.getInstance(activity).setRichTextDatatoServer("")
                                SharedConfig.getInstance(activity).richtextbodyContent = ""
                                Toast.makeText(
                                    context,
                                    "Save Draft Successfully",
                                    Toast.LENGTH_SHORT
                                ).show()

                                // Finishing the host after starting LandingActivity means the back
                                // button does not return to this form.
                                val intent = Intent(context, LandingActivity::class.java)
                                startActivity(intent)
                                activity!!.finish()

                            } else {
                                Toast.makeText(
                                    context,
                                    response.body()!!.message,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        } else {
                            // A non-200 status repeats the restore steps, which only set the same
                            // state again, and then shows the server message.
                            nestedScrollView!!.visibility = View.VISIBLE
                            if (createNewSnippetActivity != null) {
                                createNewSnippetActivity!!.showAfterLoading()
                            }
                            hideLoading()
                            showToast(response.body()!!.message)
                            return
                        }
                    } catch (ex: Exception) {
                        // Any exception, such as a null body reached through !!, restores the form
                        // without a message.
                        nestedScrollView!!.visibility = View.VISIBLE
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity!!.showAfterLoading()
                        }
                        hideLoading()
                        ex.printStackTrace()
                    }
                }

                // Network or parse failures restore the form and show the throwable's message;
                // nothing is cleared, so the user can retry.
                override fun onFailure(call: Call<Response?>, t: Throwable) {
                    Log.d("", "")
                    nestedScrollView!!.visibility = View.VISIBLE
                    if (createNewSnippetActivity != null) {
                        createNewSnippetActivity!!.showAfterLoading()
                    }
                    hideLoading()
                    Toast.makeText(context, t.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
