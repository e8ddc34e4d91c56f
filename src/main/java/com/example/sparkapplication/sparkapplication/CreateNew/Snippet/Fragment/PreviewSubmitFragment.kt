/*
 * Shows a read-only preview of a snippet whose form fields were stored earlier as JSON in shared
 * preferences. It also sends that same stored data to the server, either as a draft or as a post.
 * setUserVisibleHint re-reads the preferences and rebinds the views whenever the page is visible,
 * so edits made on earlier ViewPager pages appear here on return. sendPreviewRequestToAPI and
 * sendPostRequestToAPI build the same JSON body and multipart file parts from the preferences, not
 * from the views. They differ in the status value and in how responses are reported. Each send
 * hides the scroll container and calls the host's hideAtLoading first, then restores both in the
 * failure, response and offline paths.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateNewSnippetActivity
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity
import com.example.sparkapplication.sparkapplication.base.BaseFragment
import com.example.sparkapplication.sparkapplication.retrofit.Request
import com.google.gson.Gson
import com.talvotix.kms.R
import com.squareup.picasso.Picasso

import java.io.File
import java.util.ArrayList
import java.util.Arrays

import jp.wasabeef.richeditor.RichEditor

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback

/**
 * The ViewPager is the pager this page lives in; the click handlers move it between pages 0 and 1.
 * contentId is copied unchanged into the contentId field of every request body.
 */
class PreviewSubmitFragment(viewPager: ViewPager,contentId:Int) :BaseFragment(){

    /**
     * Set from getContext()!! in onCreateView. Every later method reads it, so none of them may
     * run before the view is created.
     */
    private lateinit var context: Context
    lateinit var btnAttachmentTagging : Button
    /**
     * Root of the inflated layout. init looks up all child views through it, so it must be
     * assigned first.
     */
    private lateinit var view:View
    lateinit var viewPager:ViewPager
    var contentId:Int
    lateinit var txtTitleName: TextView
    lateinit var txtSummary:TextView
    lateinit var txtBody:RichEditor
    lateinit var imvBanner:ImageView
    /**
     * Reassigned once per list in getSharedPreDatafromSecondForm, so after binding it only refers
     * to the adapter of the last list built.
     */
    lateinit var authorAdapter: AuthorAdapter
    lateinit var recycleviewAuthor:RecyclerView
    lateinit var recycleviewVertical:RecyclerView
    lateinit var recycleviewRegion:RecyclerView
    lateinit var recycleviewProject:RecyclerView
    lateinit var recycleviewdepartment:RecyclerView
    lateinit var recycleviewStadardKeyword:RecyclerView
    lateinit var txtnonstandardkeywords:RecyclerView
    lateinit var idGVAttachment:RecyclerView
    lateinit var recycleTagPeopleCommunity:RecyclerView
    lateinit var btnLevel:AppCompatTextView
    lateinit var btnPreviewBAckButton:Button
    /**
     * Hidden while a save or post request is in flight, and made visible again in every callback
     * and in the offline branch.
     */
    lateinit var llmain:NestedScrollView
    lateinit var imvEdit1:ImageView
    lateinit var imvEdit2:ImageView
    lateinit var btnSaveAsDraftPreview: Button

    /**
     * Copies the constructor arguments into the properties. viewPager is lateinit, so this
     * assignment is what makes it safe for the click listeners to read.
     */
    init {
        this.viewPager=viewPager
        this.contentId=contentId
    }

    /**
     * Host activity, taken in onCreate. Every use null-checks it. The cast itself throws
     * ClassCastException if the fragment is attached to an activity of another, non-null type.
     */
    private var createNewSnippetActivity: CreateNewSnippetActivity? = null

    /**
     * Order matters: the view is inflated and context captured before init runs, because init
     * reads both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        view = inflater.inflate(R.layout.fragment_preview_submit, container, false)
        context = getContext()!!
        init()

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createNewSnippetActivity = activity as CreateNewSnippetActivity?
    }
    override fun onResume() {
        super.onResume()

    }
    /**
     * Binds the views and wires the buttons. The back button and imvEdit2 go to page 1 and
     * imvEdit1 goes to page 0. btnSaveAsDraftPreview saves a draft with status 1, and
     * btnAttachmentTagging posts with status 3.
     */
    @SuppressLint("WrongViewCast")
    fun init(){

        txtTitleName=view.findViewById(R.id.txtTitleName)
        txtSummary=view.findViewById(R.id.txtSummary)
        txtBody=view.findViewById(R.id.txtBody)
        imvBanner=view.findViewById(R.id.imvBanner)
        recycleviewAuthor=view.findViewById(R.id.recycleviewAuthor)
        recycleviewVertical=view.findViewById(R.id.recycleviewVertical)
        recycleviewRegion=view.findViewById(R.id.recycleviewRegion)
        recycleviewProject=view.findViewById(R.id.recycleviewProject)
        recycleviewdepartment=view.findViewById(R.id.recycleviewdepartment)
        recycleviewStadardKeyword=view.findViewById(R.id.recycleviewStadardKeyword)
        txtnonstandardkeywords=view.findViewById(R.id.txtNonStandardKeywords)
        idGVAttachment=view.findViewById(R.id.idGVAttachment)
        llmain=view.findViewById(R.id.btnPreviewBAckButtonkkkk)
        recycleTagPeopleCommunity=view.findViewById(R.id.recycleTagPeopleCommunity)
        btnLevel=view.findViewById(R.id.btnLevel)
        btnPreviewBAckButton=view.findViewById(R.id.btnPreviewBAckButton)
        btnPreviewBAckButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewPager.currentItem=1
            }
        })

        imvEdit1=view.findViewById(R.id.imvEdit1)
        imvEdit2=view.findViewById(R.id.imvEdit2)
        imvEdit1.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                viewPager.setCurrentItem(0)
            }
        })
        imvEdit2.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                viewPager.setCurrentItem(1)
            }
        })
        btnSaveAsDraftPreview=view.findViewById(R.id.btnSaveAsDraftPreview)
        btnSaveAsDraftPreview.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                sendPreviewRequestToAPI();
            }
        })
        btnAttachmentTagging=view.findViewById(R.id.btnAttachmentTagging)
        // The rich editor only displays the HTML body here. Disabling focus, clicks and input
        // keeps the preview from being edited.
        txtBody.setEditorFontSize(12)
        txtBody.setFocusable(false);
        txtBody.setClickable(false);
        txtBody.setEnabled(false);
        btnAttachmentTagging.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                sendPostRequestToAPI()
            }
        })
    }



    /**
     * Repopulation is guarded by isVisible, which is false until the fragment is added and its
     * view exists. A hint delivered before onCreateView therefore never touches the uninitialized
     * context or views.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {


        super.setUserVisibleHint(true)

        if (isVisible) {
            // we check that the fragment is becoming visible
            getSharedPreDatafromSecondForm()
        }
        Log.d("","")
    }
    /**
     * Rebuilds the whole preview from the stored form each time it runs. If the stored text parses
     * to null, no view is changed and only a log line is written.
     */
    fun getSharedPreDatafromSecondForm(){
        val sharedPreferences=context.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE)
        val savedStudentsInString = sharedPreferences!!.getString("AddDetailForm", "")
        val adspdc=Gson().fromJson(savedStudentsInString, AddDetailSharedPrefDataClass::class.java)
        if(adspdc!=null){
            txtTitleName.text=adspdc.title
            val degree=getCameraPhotoOrientation(context,adspdc.photo_banner)
            if(adspdc.photo_banner.startsWith("https://")){
                var requestOptions=Glide.with(context).load(adspdc.photo_banner).error(R.drawable.placeholder).into(imvBanner)
                Log.d("", Picasso.get().load(adspdc.photo_banner).toString())
                Log.d("","")

            }
            else if(!adspdc.photo_banner.equals("")){
                val myBitmap= BitmapFactory.decodeFile(adspdc.photo_banner)
                imvBanner.setImageBitmap(myBitmap)
                Log.d("","")
            }
            Log.d("OBJ+ PhotoBanner",adspdc.photo_banner)


            txtSummary.text=adspdc.summary
            // The body HTML is taken from SharedConfig rather than from the stored form. The same
            // value is sent as the last argument of both requests.
            var myContent=SharedConfig.getInstance(activity).getRichTextDataFromServer()
            txtBody.setHtml(myContent)

            recycleviewAuthor.setLayoutManager(LinearLayoutManager(context))
            authorAdapter= AuthorAdapter(context,  adspdc.author)
            recycleviewAuthor.setAdapter(authorAdapter)
            var attachmentGridViewAdapter=AttachmentGridViewAdapter(context, adspdc.attachFiles)
            Log.d("ata",adspdc.attachFiles.toString())
            idGVAttachment.setLayoutManager(GridLayoutManager(context,2))
            idGVAttachment.setAdapter(attachmentGridViewAdapter)

            // Single placeholder row. It stands in for any empty list, so a section shows a dash
            // instead of nothing; an empty region list, for example, renders as one row reading
            // the dash.
            var noRecord = ArrayList<String>()
            noRecord.add("    -    ")
            recycleTagPeopleCommunity.setLayoutManager(LinearLayoutManager(context))
            var tagpeoples=adspdc.tagPeoples
            Log.d("ata",tagpeoples.toString())
            authorAdapter= AuthorAdapter(context,if(tagpeoples.size>0) adspdc.tagPeoples else noRecord)
            recycleTagPeopleCommunity.setAdapter(authorAdapter)

            btnLevel.setText(adspdc.level)
            // The keywords are one comma-separated string. Splitting "a,b," gives a, b and an
            // empty entry; dropLastWhile removes only trailing empties, leaving a and b. "a,,b"
            // keeps its middle empty entry. A lone "," splits into two empties, both dropped, so
            // the list is empty and the placeholder is shown.
            if(adspdc.nonStandardkeyword!=null && adspdc.nonStandardkeyword.length>0){
                var nonStandardKeywordList = adspdc.nonStandardkeyword.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                var nonStandardKeywordList2 = Arrays.asList(*nonStandardKeywordList)
                Log.d( "nonstandard-keyword",nonStandardKeywordList2.size.toString())
                txtnonstandardkeywords.setLayoutManager(LinearLayoutManager(context))
                authorAdapter= AuthorAdapter(context,  if(nonStandardKeywordList2.size>0) nonStandardKeywordList2 else noRecord)
                txtnonstandardkeywords.setAdapter(authorAdapter)
            }
            else{
                txtnonstandardkeywords.setLayoutManager(LinearLayoutManager(context))
                authorAdapter= AuthorAdapter(context,  noRecord)
                txtnonstandardkeywords.setAdapter(authorAdapter)

            }



            recycleviewVertical.setLayoutManager(LinearLayoutManager(context))
            authorAdapter= AuthorAdapter(context,  if(adspdc.vertical.size>0) adspdc.vertical else noRecord)
            recycleviewVertical.setAdapter(authorAdapter)
            recycleviewRegion.setLayoutManager(LinearLayoutManager(context))
            authorAdapter= AuthorAdapter(context,  if(adspdc.region.size>0) adspdc.region else noRecord)
            recycleviewRegion.setAdapter(authorAdapter)

            recycleviewProject.setLayoutManager(LinearLayoutManager(context))
            authorAdapter= AuthorAdapter(context,  if(adspdc.project.size>0) adspdc.project else noRecord)
            recycleviewProject.setAdapter(authorAdapter)
            recycleviewdepartment.setLayoutManager(LinearLayoutManager(context))
            authorAdapter= AuthorAdapter(context,  if(adspdc.department.size>0) adspdc.department else noRecord)
            recycleviewdepartment.setAdapter(authorAdapter)
            // Unlike the other lists, standard keywords get no placeholder fallback, so an empty
            // list leaves this section blank.
            recycleviewStadardKeyword.setLayoutManager(LinearLayoutManager(context))
            authorAdapter= AuthorAdapter(context,  adspdc.standardKeyword)
            recycleviewStadardKeyword.setAdapter(authorAdapter)
        }
        else{
            Log.d("u r here","ii")
        }
    }

    /**
     * Returns a file extension, not a MIME type. For content URIs it asks the resolver for the
     * type and maps it back to an extension. Otherwise it builds a file URL from the path and
     * takes the extension from it, so "/sdcard/doc.pdf" gives "pdf". Both callers parse a bare
     * absolute path with no scheme, so they always take the file branch.
     */
    private fun getMimeType(context: Context, uri: Uri): String? {
        val extension: String?
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //If scheme is a content
            val mime = MimeTypeMap.getSingleton()
            extension = mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
        } else {
            //If scheme is a File
            //This will replace white spaces with %20 and also other special characters.
            extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
        }
        return extension
    }

    /**
     * Maps the EXIF orientation tag to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180,
     * ROTATE_270 gives 270. Any other tag, including NORMAL and the flip values, gives 0. Any
     * exception is caught, so a missing file, or an https banner passed as a path, also yields 0.
     */
    fun getCameraPhotoOrientation(context: Context, path: String): Int {
        var rotate = 0
        try {
            val imageFile = File(path)
            val exif: ExifInterface
            exif = ExifInterface(imageFile.absolutePath)
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
            Log.i("RotateImage", "Exif orientation: $orientation")
            Log.i("RotateImage", "Rotate value: $rotate")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return rotate
    }

    /**
     * Saves a draft. The request is built from the stored form, not from what the preview shows,
     * and a precondition is that earlier pages stored that form, since the parsed object is used
     * without a null check. The loading indicator is shown only in the online branch. A non-200
     * status code ends with no message.
     */
    fun sendPreviewRequestToAPI(){
        llmain.setVisibility(View.GONE)
        if (createNewSnippetActivity != null) {
            createNewSnippetActivity!!.hideAtLoading()
        }
        val sharedPreferences=context.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE)
        val savedStudentsInString = sharedPreferences!!.getString("AddDetailForm", "")
        val adspdc=Gson().fromJson(savedStudentsInString, AddDetailSharedPrefDataClass::class.java)
        Log.d("AUTHOR _IDS",""+adspdc.author_ids.size)
        Log.d("Credit _IDS",""+adspdc.credit_ids.size)
        Log.d("Vertical _IDS",""+adspdc.vertical_ids.size)
        Log.d("Region IDS",""+adspdc.region_ids.size)
        Log.d("Project IDS",""+adspdc.project_ids.size)
        Log.d("Department IDS",""+adspdc.department_ids.size)

        // Each taxonomy is sent twice, as its id list and as its display names. Status 1 marks a
        // draft, against 3 in sendPostRequestToAPI. formTab is fixed at 3, and the name and date
        // fields go out as empty strings.
        var saveasDraftRequestDataClass= SaveAsDraftRequestDataClass()
        saveasDraftRequestDataClass.contentId=contentId
        saveasDraftRequestDataClass.title=adspdc.title
        saveasDraftRequestDataClass.banner=adspdc.photo_banner
        saveasDraftRequestDataClass.summary=adspdc.summary
        saveasDraftRequestDataClass.references=adspdc.references
        saveasDraftRequestDataClass.credits=adspdc.credits
        saveasDraftRequestDataClass.nonStandardKeywordId=adspdc.nonStandardkeyword
        saveasDraftRequestDataClass.status=1
        saveasDraftRequestDataClass.statusName=""
        saveasDraftRequestDataClass.contentTypeId=SharedConfig.getInstance(context).getContenttypeid()
        saveasDraftRequestDataClass.levelId=adspdc.level_ids
        saveasDraftRequestDataClass.verticalsIds=adspdc.vertical_ids
        saveasDraftRequestDataClass.verticals=adspdc.vertical
        saveasDraftRequestDataClass.regionsIds=adspdc.region_ids
        saveasDraftRequestDataClass.regions=adspdc.region
        saveasDraftRequestDataClass.departmentsIds=adspdc.department_ids
        saveasDraftRequestDataClass.departments=adspdc.department
        saveasDraftRequestDataClass.projectsIds=adspdc.project_ids
        saveasDraftRequestDataClass.projects=adspdc.project
        saveasDraftRequestDataClass.formTab=3
        saveasDraftRequestDataClass.contentTypeName=""
        saveasDraftRequestDataClass.publishDate=""
        saveasDraftRequestDataClass.expiryDate=""
        saveasDraftRequestDataClass.authorIds=adspdc.author_ids
        saveasDraftRequestDataClass.authors=adspdc.author
        saveasDraftRequestDataClass.standardKeywordIds=adspdc.standardKeyword_ids
        saveasDraftRequestDataClass.standardKeywords= adspdc.standardKeyword
        saveasDraftRequestDataClass.tagpeopleIds=adspdc.tagPeoples_ids
        saveasDraftRequestDataClass.tagpeoples=adspdc.tagPeoples
        val PostAsDratJSON=Gson().toJson(saveasDraftRequestDataClass)

        var filesList = ArrayList<MultipartBody.Part>()
        Log.d("BANNER_IMAGE NAME",adspdc.photo_banner)
        var isfileUploadForBanner=!(adspdc.photo_banner.startsWith("data:image/")) && !(adspdc.photo_banner.startsWith("https://"))
        var filePart: MultipartBody.Part?=null
        if(isfileUploadForBanner){
            var file=File(adspdc.photo_banner.toString())
            filePart = MultipartBody.Part.createFormData("Banner", file.name, RequestBody.create(MediaType.parse("image/*"), file))

        }
        // Entries starting with "/Attachment Img" are left out of the upload. A path whose
        // absolute form equals the separator plus the bare name is skipped as not found. For
        // example, "report.pdf" resolves to "/report.pdf" when the working directory is the root.
        // Each remaining file becomes one "Attachment" part.
        for (i in 0 until adspdc.attachFiles.size) {
            var ignorefile=adspdc.attachFiles.get(i).toString().startsWith("/Attachment Img")
            if(!(ignorefile)) {
                var file=File(adspdc.attachFiles.get(i).toString())
                Log.d("abc",adspdc.attachFiles.toString())
                if (file.absolutePath == File.separator + file.name) {
                    Log.d("PATH NOT FOUND","PATH NOT FOUND")
                } else {
                    val requestFile = RequestBody.create(MediaType.parse(getMimeType(context, Uri.parse(file.absolutePath))),file)
                    var filepart1=MultipartBody.Part.createFormData("Attachment", file.name, requestFile)
                    filesList.add(filepart1!!)

                }

            }
        }
        Log.d("ISUPDATED",""+isfileUploadForBanner)

        Log.d("","")

        // The request takes the auth token, the JSON body, the banner part or null, the attachment
        // list or null when it is empty, and the rich-text HTML.
        if (NetworkUtils.isNetworkConnected(activity)) {
            showLoading()
            Request.create().getSaveAsDraftAPIDataAddDetail(SharedConfig.getInstance(context).getAuthToken(),PostAsDratJSON,if(isfileUploadForBanner) filePart else null,if(filesList.size>0) filesList else null,SharedConfig.getInstance(activity).getRichTextDataFromServer()).enqueue(object :
                Callback<Response> {
                // Restores the hidden container and the host's state so the user can retry. The
                // request body is logged for diagnosis.
                override fun onFailure(call: Call<Response>, t: Throwable) {
                    llmain.setVisibility(View.VISIBLE)
                    if (createNewSnippetActivity != null) {
                        createNewSnippetActivity!!.showAfterLoading()
                    }
                    hideLoading()
                    Log.d("REQUEST", "" + saveasDraftRequestDataClass.toString())
                    Log.d("MESSAGE", "Message" + t.message)
                }


                // The UI is restored before the body is read. Retrofit leaves body() null for
                // non-2xx replies, so the !! then throws into the catch, which restores the UI
                // again and logs.
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                    try {
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity!!.showAfterLoading()
                        }
                        llmain.setVisibility(View.VISIBLE)
                        hideLoading()
                        val data= response.body()!!.statusCode.toString()
                        // The rich-text caches are cleared only once the save is confirmed.
                        // The status code is compared as text. Success also needs the data field
                        // to read "true". In this draft path a code other than 200 shows no
                        // message.
                        if(data.equals("200")){
                            if(response.body()?.data.toString().equals("true")){
                                SharedConfig.getInstance(activity).setRichTextDatatoServer("")
                                SharedConfig.getInstance(activity).setRichtextbodyContent("")
                                Toast.makeText(context,"Draft Save Successfully",Toast.LENGTH_SHORT).show()
                                // The landing screen is started and the host activity finished, so
                                // back navigation cannot return to the submitted form.
                                var intent= Intent(context,LandingActivity::class.java)
                                startActivity(intent)
                                activity!!.finish()

                            }
                            else{
                                Toast.makeText(context,"Could not save draft",Toast.LENGTH_SHORT).show()
                            }

                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                        llmain.setVisibility(View.VISIBLE)
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity!!.showAfterLoading()
                        }
                        hideLoading()
                        Log.e( "EXCEPTION", e.message)
                    }
                }
            })
        }
        else {
            // Offline: no request is made. The UI is restored at once and the no-internet message
            // is shown.
            llmain.setVisibility(View.VISIBLE)
            if (createNewSnippetActivity != null) {
                createNewSnippetActivity!!.showAfterLoading()
            }
            hideLoading()
            showToast(getString(R.string.no_internet_message))
        }

    }

    /**
     * Posts the snippet with status 3. Unlike the draft path, loading is shown before the network
     * check, attachFiles is null-checked, and any non-success reply shows the server's message. On
     * success it also calls setTabnames with the content type id before opening the landing
     * screen.
     */
    fun sendPostRequestToAPI(){
        llmain.setVisibility(View.GONE)
        if (createNewSnippetActivity != null) {
            createNewSnippetActivity!!.hideAtLoading()
        }
        showLoading()
        val sharedPreferences=context.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE)
        val savedStudentsInString = sharedPreferences!!.getString("AddDetailForm", "")
        val adspdc=Gson().fromJson(savedStudentsInString, AddDetailSharedPrefDataClass::class.java)
        Log.d("AUTHORS SIZE",""+adspdc.author_ids.size)

        var saveasDraftRequestDataClass= SaveAsDraftRequestDataClass()
        saveasDraftRequestDataClass.contentId=contentId
        saveasDraftRequestDataClass.title=adspdc.title
        saveasDraftRequestDataClass.banner=adspdc.photo_banner
        saveasDraftRequestDataClass.summary=adspdc.summary
        saveasDraftRequestDataClass.references=adspdc.references
        saveasDraftRequestDataClass.credits=adspdc.credits
        saveasDraftRequestDataClass.nonStandardKeywordId=adspdc.nonStandardkeyword
        // Status 3 distinguishes a post from the draft's status 1; the rest of the body matches
        // the draft request field for field.
        saveasDraftRequestDataClass.status=3
        saveasDraftRequestDataClass.statusName=""
        saveasDraftRequestDataClass.contentTypeId=SharedConfig.getInstance(context).getContenttypeid()
        saveasDraftRequestDataClass.levelId=adspdc.level_ids
        saveasDraftRequestDataClass.verticalsIds=adspdc.vertical_ids
        saveasDraftRequestDataClass.verticals=adspdc.vertical
        saveasDraftRequestDataClass.regionsIds=adspdc.region_ids
        saveasDraftRequestDataClass.regions=adspdc.region
        saveasDraftRequestDataClass.departmentsIds=adspdc.department_ids
        saveasDraftRequestDataClass.departments=adspdc.department
        saveasDraftRequestDataClass.projectsIds=adspdc.project_ids
        saveasDraftRequestDataClass.projects=adspdc.project
        saveasDraftRequestDataClass.formTab=3
        saveasDraftRequestDataClass.contentTypeName=""
        saveasDraftRequestDataClass.publishDate=""
        saveasDraftRequestDataClass.expiryDate=""
        saveasDraftRequestDataClass.authorIds=adspdc.author_ids
        saveasDraftRequestDataClass.authors=adspdc.author
        saveasDraftRequestDataClass.standardKeywordIds=adspdc.standardKeyword_ids
        saveasDraftRequestDataClass.standardKeywords= adspdc.standardKeyword
        saveasDraftRequestDataClass.tagpeopleIds=adspdc.tagPeoples_ids
        saveasDraftRequestDataClass.tagpeoples=adspdc.tagPeoples
        val PostAsDratJSON=Gson().toJson(saveasDraftRequestDataClass)

        var filesList = ArrayList<MultipartBody.Part>()
        var isfileUploadForBanner=!(adspdc.photo_banner.startsWith("data:image/")) && !(adspdc.photo_banner.startsWith("https://"))
        var filePart: MultipartBody.Part?=null
        if(isfileUploadForBanner){
            var file=File(adspdc.photo_banner.toString())
            filePart = MultipartBody.Part.createFormData("Banner", file.name, RequestBody.create(MediaType.parse("image/*"), file))

        }
        // A missing attachment list is skipped rather than iterated, so only the banner part and
        // the JSON are sent.
        if (adspdc.attachFiles != null) {
            for (i in 0 until adspdc.attachFiles.size) {
                var ignorefile=adspdc.attachFiles.get(i).toString().startsWith("/Attachment Img")
                if(!(ignorefile)) {
                    var file=File(adspdc.attachFiles.get(i).toString())
                    if (file.absolutePath == File.separator + file.name) {
                        Log.d("PATH NOT FOUND","PATH NOT FOUND")
                    } else {
                        val requestFile = RequestBody.create(MediaType.parse(getMimeType(context, Uri.parse(file.absolutePath))),file)
                        var filepart1=MultipartBody.Part.createFormData("Attachment", file.name, requestFile)
                        filesList.add(filepart1!!)

                    }

                }
            }
        }
        Log.d("","")

        if (NetworkUtils.isNetworkConnected(activity)) {
            // Same call shape as the draft save. A null banner part or attachment list tells the
            // endpoint that no file of that kind is attached.
            val result = Request.create().getSaveAsDraftAPIDataAddDetail(SharedConfig.getInstance(context).getAuthToken(),PostAsDratJSON,if(isfileUploadForBanner) filePart else null,if(filesList.size>0) filesList else null,SharedConfig.getInstance(activity).getRichTextDataFromServer()).enqueue(object :
                Callback<Response> {
                override fun onFailure(call: Call<Response>, t: Throwable) {
                    llmain.setVisibility(View.VISIBLE)
                    if (createNewSnippetActivity != null) {
                        createNewSnippetActivity!!.showAfterLoading()
                    }
                    Log.d("throwable", ""+t)
                    hideLoading()

                }


                // The UI restore runs at the top of the try, so it has already happened when
                // body()!! throws on a null body. The catch only prints the trace.
                override fun onResponse(call: Call<Response>, response: retrofit2.Response<Response>) {
                    try {
                        llmain.setVisibility(View.VISIBLE)
                        if (createNewSnippetActivity != null) {
                            createNewSnippetActivity!!.showAfterLoading()
                        }
                        hideLoading()
                        var data= response.body()!!.statusCode.toString()
                        if(data.equals("200")){
                            if(response.body()?.data.toString().equals("true")){
                                SharedConfig.getInstance(activity).setRichTextDatatoServer("")
                                SharedConfig.getInstance(activity).setRichtextbodyContent("")
                                Toast.makeText(context,"Post Successfully",Toast.LENGTH_SHORT).show()
                                // Stores the current content type id through setTabnames before
                                // the landing screen opens.
                                SharedConfig.getInstance(activity).setTabnames(SharedConfig.getInstance(context).getContenttypeid())
                                var intent= Intent(context,LandingActivity::class.java)
                                startActivity(intent)
                                activity!!.finish()

                            }
                            else{
                                // The status is 200 but data is not "true", so the server's own
                                // message is shown and the user stays on the preview.
                                Toast.makeText(context,response.body()!!.message,Toast.LENGTH_SHORT).show()
                            }

                        }
                        else{
                            // Any status code other than 200 also shows the server's message,
                            // whereas the draft path stays silent in this case.
                            Toast.makeText(context,response.body()!!.message,Toast.LENGTH_SHORT).show()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
            })
        }
        else {
            // Offline: mirrors the draft path. hideLoading here pairs with the showLoading call
            // made before the network check.
            llmain.setVisibility(View.VISIBLE)
            if (createNewSnippetActivity != null) {
                createNewSnippetActivity!!.showAfterLoading()
            }
            hideLoading()
            showToast(getString(R.string.no_internet_message))
        }


    }
}
