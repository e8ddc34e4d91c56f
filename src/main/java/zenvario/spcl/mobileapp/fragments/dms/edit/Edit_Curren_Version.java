/*
 * Shows a document's file name, number and current version as read-only fields, lets the user edit
 * a rich-text remark and a plain error note, and sends both to the server. onCreateView copies the
 * argument bundle into fields, then inti looks up and fills the views, then applyTheme colours
 * them; this order matters because applyTheme and the rlTop background use views that only inti
 * assigns. Save builds a JSON body and starts Update_Current_Version with this fragment as the
 * callback. getResponce parses the reply, shows its message, and on success hands the new remark
 * and error note to the listener registered through GetUpdate before leaving the screen. Cancel,
 * back and success all clear the shared Constants.checkForDialog flag.
 */
package zenvario.spcl.mobileapp.fragments.dms.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.dms.Update_Current_Version;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.dailog.Rich_Text_Dailog;
import zenvario.spcl.mobileapp.interfaces.dms.CurrentVersionUpdate;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import jp.wasabeef.richeditor.RichEditor;

import org.json.JSONObject;

public class Edit_Curren_Version extends Fragment implements View.OnClickListener, GetAPICallBack {

	private EditText           editText_File_Name;
	private EditText           editText_Document_Number;
	private EditText           editText_Remark;
	private EditText           editText_Error;
	private EditText           editText_Current_Version;
	private Button             button_Save,button_Cancel;
	private ImageView          img_Back;
	/**
	 * These hold the raw argument strings; the literal text "null", in any case, is treated as an
	 * absent value when they are shown.
	 */
	private String             FileName,Doc_Number,Remark,Error,DocumentFileId,colorTheme,Version;
	/**
	 * Parsed from Current_Version and displayed in place of the raw string, so an argument of "2"
	 * is shown as "2.0".
	 */
	private float vNumber;
	/**
	 * When false, the remark editor and error field start empty even if the arguments carry
	 * values.
	 */
	private boolean isNullSet;
	/**
	 * Set through GetUpdate and notified only after a successful save; it may be null, in which
	 * case nothing is notified.
	 */
	private CurrentVersionUpdate currentVersionUpdate;
	private TextView textView_Read_More_ErrorNote,txt_view_Point_IssueReadMore;
	private RelativeLayout rlTop;
	private View  view_IssuePoint;

	private RichEditor edit_Point_Issue;
	private TextView             textView_Title;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();
		View view =  inflater.inflate(R.layout.edit_current_version, null);

		// Panning keeps the focused editor visible above the keyboard instead of resizing the
		// layout.
		getActivity().getWindow()
				.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		
		view.setBackgroundColor(Color.WHITE);
		
		Bundle bundle =getArguments();
		
		// Arguments are required: inti calls equalsIgnoreCase on FileName, Doc_Number and Remark
		// with no null check. Float.parseFloat also throws if Current_Version is missing or is not
		// numeric.
		if (bundle!=null) {
			
			FileName       = bundle.getString("File_Name");
			Doc_Number     = bundle.getString("Document_Number");
			Version        = bundle.getString("Current_Version");
			vNumber = Float.parseFloat(Version);
			Remark         = bundle.getString("Remark");
			Error          = bundle.getString("Error");
			DocumentFileId = bundle.getString("DocumentFileId");
			isNullSet   = bundle.getBoolean("isNullSet")	;
		}

		// Opens the remark HTML in a full-screen Rich_Text_Dailog, and does nothing while the
		// editor is empty. edit_Point_Issue is assigned in inti, which runs before any click can
		// arrive.
		txt_view_Point_IssueReadMore=(TextView)view.findViewById(R.id.txt_view_Point_IssueReadMore);
		txt_view_Point_IssueReadMore.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					if(!TextUtils.isEmpty(edit_Point_Issue.getHtml()))
					{
						Constants.CLICK_ON_DIALOG=false;
						Rich_Text_Dailog editCHIssuePoint = new Rich_Text_Dailog();
						Bundle bndl = new Bundle();
						bndl.putString("Title","Remark");
						bndl.putString("text",edit_Point_Issue.getHtml());
						editCHIssuePoint.setArguments(bndl);
						editCHIssuePoint.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
						editCHIssuePoint.show(getFragmentManager(), "Check");
					}
				}
		});

		// Must run before the two lines below, which use rlTop and other views that inti looks up.
		inti(view);
		rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
		colorTheme=spcl_universalFunctions.globalTheme();
		applyTheme(colorTheme);
		
		return view;
	}

	/**
	 * Connects the formatting toolbar inside view_IssuePoint to edit_Point_Issue. The editor must
	 * already be assigned, which is why inti assigns it before calling this method.
	 */
	private  void onFountChangeIssuePoint(View rootView)
	{
		view_IssuePoint=rootView.findViewById(R.id.view_IssuePoint);
		view_IssuePoint.findViewById(R.id.bold).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				edit_Point_Issue.setBold();
			}
		});
		view_IssuePoint.findViewById(R.id.italik).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				edit_Point_Issue.setItalic();
			}
		});
		view_IssuePoint.findViewById(R.id.unorderlist).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				edit_Point_Issue.setBullets();
			}
		});
		view_IssuePoint.findViewById(R.id.orterlist).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				edit_Point_Issue.setNumbers();
			}
		});
		view_IssuePoint.findViewById(R.id.Underline).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				edit_Point_Issue.setUnderline();
			}
		});
	}

	private void inti(View view) {

		rlTop=view.findViewById(R.id.rlTop);
		edit_Point_Issue = (RichEditor)view.findViewById(R.id.edit_Point_Issue);
		onFountChangeIssuePoint(view);
		edit_Point_Issue.setPlaceholder("Remark");
		textView_Title = (TextView) view.findViewById(R.id.textView_Title);
		textView_Read_More_ErrorNote = (TextView) view.findViewById(R.id.textView_Read_More_ErrorNote);
		textView_Read_More_ErrorNote.setOnClickListener(this);


		// The file name is shown in the view whose id is editText_Email_Id.
		editText_File_Name  = (EditText) view.findViewById(R.id.editText_Email_Id);
		editText_File_Name  .setEnabled(false);
		editText_Document_Number  = (EditText) view.findViewById(R.id.editText_Document_Number);
		editText_Document_Number  .setEnabled(false);
		editText_Remark = (EditText) view.findViewById(R.id.editText_Remark);
		editText_Error  = (EditText) view.findViewById(R.id.editText_Error);
		editText_Current_Version  = (EditText) view.findViewById(R.id.editText_Current_Version);
		editText_Current_Version  .setEnabled(false);

		button_Save                       = (Button) view.findViewById(R.id.button_Save);
		button_Cancel                              = (Button) view.findViewById(R.id.button_Cancel);
		img_Back                                   = (ImageView) view.findViewById(R.id.img_Back);

		button_Save.setOnClickListener(this);
		button_Cancel.setOnClickListener(this);
		img_Back.setOnClickListener(this);

		
		// For example, a FileName of "NULL" displays as an empty field.
		editText_File_Name.setText(FileName.equalsIgnoreCase("null")?"":FileName);
		editText_Document_Number.setText(Doc_Number.equalsIgnoreCase("null")?"":Doc_Number);
		// The plain remark field stays hidden; remarks are edited in the rich editor, and Save
		// reads only the editor's HTML.
		editText_Remark.setVisibility(View.GONE);
		editText_Remark.setText(Remark.equalsIgnoreCase("null")?"":Remark);
		editText_Current_Version.setText(vNumber+"");

        // With Remark "<b>ok</b>" and isNullSet true, the editor loads that HTML; with isNullSet
        // false, it starts blank.
        if (!TextUtils.isEmpty(Remark)&&!Remark.equalsIgnoreCase("null")&&isNullSet)
			edit_Point_Issue.setHtml(Remark);
		else
			edit_Point_Issue.setHtml("");

		if (!TextUtils.isEmpty(Error)&&!Error.equalsIgnoreCase("null")&&isNullSet)
 			editText_Error.setText(Error);
		else
			editText_Error.setText("");

	}
	
	@Override
	public void onResume() {


		super.onResume();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId())
		{

		// Cancel and the back image behave the same way: they clear the shared dialog flag and pop
		// this screen.
		case R.id.button_Cancel:
			Constants.checkForDialog = false;
			getActivity().onBackPressed();
			break;

		case R.id.button_Save:
			try
			{

				// Without connectivity no request is sent and a toast is shown instead.
				if (Connectivity.isConnected(getActivity()))
				{

					// The body has this shape:
					// {"sessionDto":{"UserId":...},"DocumentFileId":...,"Notes":editorHtml,"ErrorNote":errorText}.
					JSONObject mainObject = new JSONObject();
					JSONObject objInner = new JSONObject();
					objInner.put("UserId", Constants.USER_ID);
					mainObject.put("sessionDto", objInner);
					mainObject.put("DocumentFileId",DocumentFileId);
					System.out.println("Remark : "+edit_Point_Issue.getHtml());
					mainObject.put("Notes", edit_Point_Issue.getHtml());
					mainObject.put("ErrorNote",editText_Error.getText().toString());
					// The call is asynchronous; the reply comes back through getResponce because
					// this fragment is passed as the GetAPICallBack.
					Update_Current_Version.Update_Current_Versio_Async(getActivity(), mainObject, this);

				}
				else
					new GlobalToast().showToastMessage(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection_msg));

			} 
			catch (Exception e) 
			{
				// A JSON error here is printed and swallowed, and no request is sent.
				e.printStackTrace();
			}

			break;
			
		case R.id.img_Back:
			Constants.checkForDialog = false;
			getActivity().onBackPressed();
			break;
			// The first tap only swaps this fragment's listener for the lambda below, so the
			// error-note dialog opens only from the second tap onward.
			case R.id.textView_Read_More_ErrorNote:
				textView_Read_More_ErrorNote.setVisibility(View.VISIBLE);
				textView_Read_More_ErrorNote.setOnClickListener(v1 -> {

					// An empty error note opens nothing.
					if (!TextUtils.isEmpty(editText_Error.getText().toString()))

					{
						ReadMoreDialog dailog = new ReadMoreDialog();
						Bundle bndl = new Bundle();
						bndl.putString("text", editText_Error.getText().toString());
						bndl.putString("Title", "Error Notes");
						dailog.setArguments(bndl);
						dailog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
						dailog.show(getFragmentManager(), " Check");
					}

				});
				break;
		default:
			break;
		}
		
	}


	/**
	 * Must be called before the save reply arrives for the caller to be notified.
	 */
	public void GetUpdate(CurrentVersionUpdate  currentVersionUpdate){

        this.currentVersionUpdate=currentVersionUpdate;

    }


	@Override
	public void getResponce(boolean isSuccess, String strResponce) {
		
		 try
		 {
			 JSONObject jsonObject        = new JSONObject(strResponce);			 
			 boolean isReceiveSuccess     = jsonObject.getBoolean("WasSuccessful");
			 String   message = jsonObject.getString("Message");
			 
			 new GlobalToast().showToastMessage(getActivity(), message);
			 
			 if (isReceiveSuccess)
			 {
				 if (currentVersionUpdate!=null)
				 {
					 Log.e("remark "," "+edit_Point_Issue.getHtml());
					 Log.e("error "," "+editText_Error.getText());
                     // The editor values are read when the reply arrives, so any edits made while
                     // the request was pending are what the listener receives.
                     currentVersionUpdate.currentVersionUpdated(edit_Point_Issue.getHtml(),editText_Error.getText().toString());
                 }

				Constants.checkForDialog = false;
				 getActivity().onBackPressed();
			 }
			 else
			 {
				 // On failure, a message that signals an invalid token logs the user out; other
				 // failures leave the screen open.
				 if(spcl_universalFunctions.checkForTokenInvalid(message))
					 spcl_universalFunctions.logout(getActivity());	 
			 }

		 } 
		 catch (Exception e)
		 {
			e.printStackTrace();
		 }
		
	}

	/**
	 * themeColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws
	 * IllegalArgumentException.
	 */
	public void applyTheme(String themeColor)
	{
		spcl_universalFunctions.toolBarBgColor(getActivity(),themeColor);
		img_Back.setColorFilter(Color.parseColor(themeColor));
		textView_Title.setTextColor(Color.parseColor(themeColor));
		txt_view_Point_IssueReadMore.setTextColor(Color.parseColor(themeColor));
		textView_Read_More_ErrorNote.setTextColor(Color.parseColor(themeColor));

		button_Save      .setBackgroundColor(Color.parseColor(themeColor));
		button_Cancel.setBackgroundColor(Color.parseColor(themeColor));

	}
	

}
