/*
 * Builds one page of a work permit questionnaire in code from a JSON question passed in the
 * fragment arguments, and reports the answer when the page is hidden. onCreateView resets the
 * per-page state and calls initializeUI, which wraps a vertical layout in a ScrollView and has
 * parseDataForFieldsGeneration add the group headings, the question text and one answer row chosen
 * by ResponseTypeName: numeric, text, date, time or up to four radio options. The row and its
 * model are kept in uiModelViewHashMap, and a second pass, keyed by fieldTypeID, attaches dialogs
 * or radio listeners that fill answerResponseArrayList with AnswerResponse entries. When
 * setUserVisibleHint reports the page as hidden, edit-text values are read again into that list,
 * the matching WorkPermitResponseId is looked up in the shared CreateWorkPermitModel, and the
 * QuestionResponsesModel is posted on the default EventBus. The fragment observes that shared
 * model from onCreateView until onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.AdditionalUIModel;
import zenvario.spcl.mobileapp.model.AnswerResponse;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.TempModel;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Implementing Observer lets the page register with the shared CreateWorkPermitModel, whose
 * notifications update() ignores.
 */
public class Update_WorkPermit_GroupsDiscussionQuestionOneFragment extends Fragment implements Observer
{
	private View view;
	private LayoutInflater layoutInflater;
	private ScrollView scrollView;
	private LinearLayout linearLayout;
	private LinearLayout.LayoutParams layoutParams;
	private SPCL_UniversalFunctions spcl_universalFunctions;
	/**
	 * Maps the generated answer row's AdditionalUIModel to its inflated view. onCreateView clears
	 * it, and the parse then adds at most one entry, because only one switch case runs per
	 * question.
	 */
	private HashMap<AdditionalUIModel, View> uiModelViewHashMap = new HashMap<>();
	/**
	 * Answers for this question, attached to questionResponsesModel before posting. Date and time
	 * picks replace their earlier entry, while a radio answer is changed in place.
	 */
	private ArrayList<AnswerResponse> answerResponseArrayList = new ArrayList<>();
	/**
	 * Counter passed into AdditionalUIModel for non-option rows. It is reset to 0 in onCreateView,
	 * so the single row made gets 0.
	 */
	private int index = 0;

	/**
	 * Holds the last picked date, so the next date dialog opens on it. It starts at the current
	 * date.
	 */
	private Calendar myCalendarStartDate;
	/**
	 * startMonth is the 1-based month of the last pick. datePosition and timePosition record which
	 * row position the open dialog writes back to.
	 */
	private int startMonth, datePosition, timePosition;
	private SPCL_Application spcl_application;
	private CreateWorkPermitModel createWorkPermitModel;
	/**
	 * Edit-text rows of field types 13 and 16, with TempModel keys and their text as values. A
	 * non-empty map is what triggers the re-read in setUserVisibleHint.
	 */
	private HashMap<TempModel,String> integerStringHashMap=new HashMap<>();
    /**
     * Per-question result that is published on EventBus. It is null until onCreateView runs, and
     * setUserVisibleHint relies on that.
     */
    private QuestionResponsesModel questionResponsesModel;
	private ViewPager viewPager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
		spcl_universalFunctions.fontTheme();

		// The cast requires this fragment to be hosted in a ViewPager container. A container of
		// another type throws ClassCastException here.
		viewPager=(ViewPager)container;

		// Pan mode shifts the window to keep a focused edit text visible instead of resizing the
		// layout.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		spcl_application=(SPCL_Application)getActivity().getApplication();
		createWorkPermitModel=spcl_application.getCreateWorkPermitModel();
		// Registration is paired with deleteObserver in onDestroyView. Without that pairing, the
		// shared application-level model would keep referencing this fragment after its view is
		// gone.
		createWorkPermitModel.addObserver(this);

		// Fresh state for each view creation, so rows, answers and edit-text entries from a
		// previous view of this page do not carry over.
		questionResponsesModel=new QuestionResponsesModel();
		uiModelViewHashMap.clear();
		integerStringHashMap.clear();
		answerResponseArrayList=new ArrayList<>();
		index=0;

		layoutInflater=inflater;

		myCalendarStartDate = Calendar.getInstance();

		initializeUI();
		// The ScrollView built in initializeUI becomes the page's root view.
		return scrollView;
	}

	@Override
	public void onDestroyView()
	{
		createWorkPermitModel.deleteObserver(this);
		super.onDestroyView();
	}
	private void disableEnableControls(boolean enable, ViewGroup vg){
		for (int i = 0; i < vg.getChildCount(); i++){
			View child = vg.getChildAt(i);
			child.setEnabled(enable);
			child.setFocusable(false);
			child.setOnKeyListener(null);
			child.setClickable(false);
			if (child instanceof ViewGroup){
				disableEnableControls(enable, (ViewGroup)child);
			}
		}
	}
	/**
	 * Creates the ScrollView root with one vertical LinearLayout child. The same layoutParams,
	 * with 20 px side margins and 3 px vertical margins, are reused for every row added later.
	 */
	private void initializeUI()
	{
		scrollView=new ScrollView(getActivity());
		linearLayout=new LinearLayout(getActivity());
		linearLayout.setOrientation(LinearLayout.VERTICAL);

		layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.setMargins(20, 3, 20, 3);

		scrollView.setLayoutParams(layoutParams);
		scrollView.addView(linearLayout,layoutParams);

		parseDataForFieldsGeneration();
	}

	/**
	 * Reads the data JSON argument, builds the rows, then wires the row by its model's
	 * fieldTypeID. With no arguments or no data key, nothing is added and the wiring pass finds an
	 * empty map.
	 */
	private void parseDataForFieldsGeneration()
	{
		View view;

		Bundle bundle=getArguments();

		if(bundle!=null)
		{
			if(bundle.containsKey("data"))
			{
				// Headings are added only when the data key exists, and each heading is also
				// copied into questionResponsesModel.
				if(bundle.containsKey("groupName"))
				{
					view=layoutInflater.inflate(R.layout.group_name_layout,null);
					((CustomTextView)view.findViewById(R.id.textView_Checklist_Group_Name)).setText(bundle.getString("groupName"));
                    questionResponsesModel.setGroupName(bundle.getString("groupName"));
					linearLayout.addView(view,layoutParams);
				}

				if(bundle.containsKey("subGroupName"))
				{
					view=layoutInflater.inflate(R.layout.subgroup_name_layout,null);
					((CustomTextView)view.findViewById(R.id.textView_Checklist_Sub_Group_Name)).setText(bundle.getString("subGroupName"));
                    questionResponsesModel.setSubGroupName(bundle.getString("subGroupName"));
					linearLayout.addView(view,layoutParams);
				}

				// A missing key or malformed JSON jumps to the catch. Rows already added stay, and
				// no answer row is made.
				try
				{
                    Log.v("data"," : "+bundle.getString("data"));
					JSONObject jsonObject=new JSONObject(bundle.getString("data"));

					// work permit question
					view=layoutInflater.inflate(R.layout.question_name_layout,null);

					CustomTextView textView_Question_Name=(CustomTextView)view.findViewById(R.id.textView_Question_Name);

					// The question ID stored here is what setUserVisibleHint later matches against
					// WorkPermitQuestionId in the shared response array.
					questionResponsesModel.setQuestionID(jsonObject.getString("WorkPermitQuestionId"));

					textView_Question_Name.setText(jsonObject.getString("Question"));

                    questionResponsesModel.setQuestionName(jsonObject.getString("Question"));

					linearLayout.addView(view,layoutParams);

					// response label
					view=layoutInflater.inflate(R.layout.response_label_layout,null);
					linearLayout.addView(view,layoutParams);

					// These getters throw JSONException when a key is absent, so all three keys
					// must be present for any answer row to appear.
					int responseTypeId=jsonObject.getInt("ResponseTypeId");
					String name=jsonObject.getString("ResponseTypeName");
					String responseValue=jsonObject.getString("ResponseValue");

					// ResponseTypeName picks the row. A name matching none of the cases adds no
					// row and no map entry, so the second pass does nothing.
					switch(name)
					{
						// Numeric and Text build the same editable row, prefilled with
						// ResponseValue. Only the label text differs.
						case "Numeric":

							view=layoutInflater.inflate(R.layout.text_layout,null);

							CustomTextView textView_Challan_Number_Label1=(CustomTextView)view.findViewById(R.id.textView_Challan_Number_Label);
							CustomEditText editText_Challan_No1=(CustomEditText)view.findViewById(R.id.editText_Challan_No);

							textView_Challan_Number_Label1.setText(name);
							editText_Challan_No1.setText(responseValue);

							linearLayout.addView(view,layoutParams);
							// index++ passes 0 here, because index was just reset and only one row
							// is made per page.
							uiModelViewHashMap.put(new AdditionalUIModel(responseTypeId,0,responseTypeId,responseValue,name,index++,""),view);

							break;

						case "Text":

							view=layoutInflater.inflate(R.layout.text_layout,null);

							CustomTextView textView_Challan_Number_Label=(CustomTextView)view.findViewById(R.id.textView_Challan_Number_Label);
							CustomEditText editText_Challan_No=(CustomEditText)view.findViewById(R.id.editText_Challan_No);

							textView_Challan_Number_Label.setText(name);
							editText_Challan_No.setText(responseValue);

							linearLayout.addView(view,layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(responseTypeId,0,responseTypeId,responseValue,name,index++,""),view);

							break;

						// The date is shown in a plain text view. The second pass makes tapping it
						// open the date picker.
						case "Date":

							view=layoutInflater.inflate(R.layout.date_layout,null);

							CustomTextView textView_To_Date_Label=(CustomTextView)view.findViewById(R.id.textView_To_Date_Label);
							CustomTextView textView_To_Date=(CustomTextView)view.findViewById(R.id.textView_To_Date);

							textView_To_Date_Label.setText(name);
							textView_To_Date.setText(responseValue);

							linearLayout.addView(view,layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(responseTypeId,0,responseTypeId,responseValue,name,index++,""),view);

							break;

						case "Time":

							view=layoutInflater.inflate(R.layout.time_layout,null);

							CustomTextView textView_Time_Label=(CustomTextView)view.findViewById(R.id.textView_Time_Label);
							CustomTextView textView_Time=(CustomTextView)view.findViewById(R.id.textView_Time);

							textView_Time_Label.setText(name);
							textView_Time.setText(responseValue);

							linearLayout.addView(view,layoutParams);
							uiModelViewHashMap.put(new AdditionalUIModel(responseTypeId,0,responseTypeId,responseValue,name,index++,""),view);

							break;

						case "Options":

							// getJSONObject throws if ResponseOptionsList is missing, so the build
							// ends in the catch with no option row.
							JSONObject jsonObject1=jsonObject.getJSONObject("ResponseOptionsList");
							// The options are read element by element, so an option containing a
							// comma stays whole. For example, ["Yes","No"] gives Yes and No. An
							// empty array gives one empty entry.
							JSONArray responseOptions=jsonObject1.getJSONArray("ResponseOptions");
							String[] response=new String[Math.max(1,responseOptions.length())];
							response[0]="";
							for(int opt=0;opt<responseOptions.length();opt++)
							{
								response[opt]=responseOptions.getString(opt);
							}

							// index of the option matching the stored value, -1 if none matches
							int length=-1;

							view=layoutInflater.inflate(R.layout.three_radio_buttons_layout,null);

							RadioGroupPlus radioGroupPlus_group_plus=(RadioGroupPlus)view.findViewById(R.id.radio_group_plus);

							RadioButton radioButton_Ok=(RadioButton)view.findViewById(R.id.radioOk);
							RadioButton radioButton_NotOk=(RadioButton)view.findViewById(R.id.radioNotOk);
							RadioButton radioButton_NA=(RadioButton)view.findViewById(R.id.radioNA);
							RadioButton radioButton_Four=(RadioButton)view.findViewById(R.id.radioFour);

							CustomTextView textView_Ok_Value=(CustomTextView)view.findViewById(R.id.textView_Ok_Value);
							CustomTextView textView_NotOk_Value=(CustomTextView)view.findViewById(R.id.textView_radioNotOk_Value);
							CustomTextView textView_NA_Value=(CustomTextView)view.findViewById(R.id.textView_NA_Value);
							CustomTextView textView_Four_Value=(CustomTextView)view.findViewById(R.id.textView_radioFour_Value);

							// The option count decides how many of the four radio rows stay
							// visible: one entry hides three rows, two hide two, three hide one
							// and four hide none. Five or more match no branch, so no label text
							// is set and nothing is hidden.
							if(response.length==1)
							{
								// Backslashes and quotes are stripped before display and before
								// comparing with ResponseValue.
								textView_Ok_Value.setText(response[0].replaceAll("\\\\","").replaceAll("\"",""));

								radioButton_NotOk.setVisibility(View.GONE);
								radioButton_NA.setVisibility(View.GONE);
								radioButton_Four.setVisibility(View.GONE);

								textView_NotOk_Value.setVisibility(View.GONE);
								textView_NA_Value.setVisibility(View.GONE);
								textView_Four_Value.setVisibility(View.GONE);

							}
							else if(response.length==2)
							{
								textView_Ok_Value.setText(response[0].replaceAll("\\\\","").replaceAll("\"",""));
								textView_NotOk_Value.setText(response[1].replaceAll("\\\\","").replaceAll("\"",""));

								radioButton_NA.setVisibility(View.GONE);
								radioButton_Four.setVisibility(View.GONE);

								textView_NA_Value.setVisibility(View.GONE);
								textView_Four_Value.setVisibility(View.GONE);
							}
							else if(response.length==3)
							{
								textView_Ok_Value.setText(response[0].replaceAll("\\\\","").replaceAll("\"",""));
								textView_NotOk_Value.setText(response[1].replaceAll("\\\\","").replaceAll("\"",""));
								textView_NA_Value.setText(response[2].replaceAll("\\\\","").replaceAll("\"",""));

								radioButton_Four.setVisibility(View.GONE);

								textView_Four_Value.setVisibility(View.GONE);
							}
							else if(response.length==4)
							{
								textView_Ok_Value.setText(response[0].replaceAll("\\\\","").replaceAll("\"",""));
								textView_NotOk_Value.setText(response[1].replaceAll("\\\\","").replaceAll("\"",""));
								textView_NA_Value.setText(response[2].replaceAll("\\\\","").replaceAll("\"",""));
								textView_Four_Value.setText(response[3].replaceAll("\\\\","").replaceAll("\"",""));
							}

							// Example: options Yes and No with ResponseValue no compare equal at
							// j=1 when case is ignored. length becomes 1, and the second button is
							// checked.
							for(int j=0;j<response.length;j++)
							{
								if(response[j].replaceAll("\"","").replaceAll("\\\\","").replaceAll("\"","").equalsIgnoreCase(responseValue.replaceAll("\\\\","").replaceAll("\"","")))
								{
									length=j;

									break;
								}
							}

							// No match (-1), or a match past the fourth option, leaves every
							// button unchecked.
							switch(length)
							{
								case 0:

									radioButton_Ok.setChecked(true);
									break;
								case 1:

									radioButton_NotOk.setChecked(true);
									break;
								case 2:

									radioButton_NA.setChecked(true);
									break;
								case 3:

									radioButton_Four.setChecked(true);
									break;
							}

							linearLayout.addView(view,layoutParams);
							// For options, the model gets an empty value and the matched option
							// index in the slot where other types pass index, so -1 is stored when
							// nothing matched.
							uiModelViewHashMap.put(new AdditionalUIModel(responseTypeId,0,responseTypeId,"",name,length,""),view);

							break;
					}
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
			}
		}

		// Second pass. With at most one map entry, at most one branch runs, and each branch reads
		// back what the first pass put into the row view.
		for(Map.Entry<AdditionalUIModel,View> entry:uiModelViewHashMap.entrySet())
		{
			final AdditionalUIModel uiModel=entry.getKey();

			if(uiModel.fieldTypeID==14)
			{
				view=entry.getValue();

				final CustomTextView textView_To_Date=(CustomTextView)view.findViewById(R.id.textView_To_Date);

                // The prefilled value is recorded at once. Each later pick in the date dialog
                // appends another AnswerResponse after the earlier one is removed from the list.
                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID(""+uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                answerResponse.setResponseValue(textView_To_Date.getText().toString());
                answerResponse.setResponses(null);

                answerResponseArrayList.add(answerResponse);

				view.findViewById(R.id.textView_To_Date).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// The row's position is passed so the shared date listener knows which row
						// to write to.
						openDatePicker(uiModel.position);
					}
				});
			}
			else if(uiModel.fieldTypeID==15)
			{
				view=entry.getValue();

				final CustomTextView textView_Time=(CustomTextView)view.findViewById(R.id.textView_Time);

                AnswerResponse answerResponse = new AnswerResponse();
                answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                answerResponse.setResponseValue(textView_Time.getText().toString());
                answerResponse.setResponses(null);

                answerResponseArrayList.add(answerResponse);

				view.findViewById(R.id.textView_Time).setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						openTimePicker(uiModel.position);
					}
				});
			}
			else if(uiModel.fieldTypeID==17)
			{
				view=entry.getValue();

				final RadioButton radioButtonThreeOk=(RadioButton)view.findViewById(R.id.radioOk);
				final RadioButton radioButtonThreeNotOk=(RadioButton)view.findViewById(R.id.radioNotOk);
				final RadioButton radioButtonThreeNA=(RadioButton)view.findViewById(R.id.radioNA);
				final RadioButton fourRadioButton=(RadioButton)view.findViewById(R.id.radioFour);

				final CustomTextView customTextViewThreeOk=(CustomTextView)view.findViewById(R.id.textView_Ok_Value);
				final CustomTextView customTextViewThreeNotOk=(CustomTextView)view.findViewById(R.id.textView_radioNotOk_Value);
				final CustomTextView customTextViewThreeNA=(CustomTextView)view.findViewById(R.id.textView_NA_Value);
				final CustomTextView customTextViewFour=(CustomTextView)view.findViewById(R.id.textView_radioFour_Value);

				// Declared final so the listeners below can update this same object. Because the
				// object stays in the list, a new choice changes the list entry without removing
				// it.
				final AnswerResponse answerResponse = new AnswerResponse();
				answerResponse.setResponseTypeID(""+uiModel.fieldTypeID);
				answerResponse.setResponseTypeName(uiModel.fieldName);
				answerResponse.setOrdering(uiModel.ordering);

				// Seeds the value from the button checked in the first pass. With no button
				// checked, the value is left unset.
				if(radioButtonThreeOk.isChecked())
				{
					answerResponse.setResponseValue(customTextViewThreeOk.getText().toString().trim());
				}
				else if(radioButtonThreeNotOk.isChecked())
				{
					answerResponse.setResponseValue(customTextViewThreeNotOk.getText().toString().trim());
				}
				else if(radioButtonThreeNA.isChecked())
				{
					answerResponse.setResponseValue(customTextViewThreeNA.getText().toString().trim());
				}
				else if(fourRadioButton.isChecked())
				{
					answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());
				}

				// Each listener acts only when its button becomes checked, and then clears the
				// other three. Those setChecked(false) calls re-enter the other listeners with
				// isChecked false, which do nothing, so the calls do not loop.
				radioButtonThreeOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
					{
						if(isChecked)
						{
							answerResponse.setResponseValue(customTextViewThreeOk.getText().toString().trim());

							radioButtonThreeNotOk.setChecked(!isChecked);
							radioButtonThreeNA.setChecked(!isChecked);
							fourRadioButton.setChecked(!isChecked);
						}
					}
				});

				radioButtonThreeNotOk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
					{
						if(isChecked)
						{
							answerResponse.setResponseValue(customTextViewThreeNotOk.getText().toString().trim());

							radioButtonThreeOk.setChecked(!isChecked);
							radioButtonThreeNA.setChecked(!isChecked);
							fourRadioButton.setChecked(!isChecked);
						}
					}
				});

				radioButtonThreeNA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
					{
						if(isChecked)
						{
							answerResponse.setResponseValue(customTextViewThreeNA.getText().toString().trim());

							radioButtonThreeOk.setChecked(!isChecked);
							radioButtonThreeNotOk.setChecked(!isChecked);
							fourRadioButton.setChecked(!isChecked);
						}
					}
				});


				fourRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
				{
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked)
					{
						if(isChecked)
						{
							answerResponse.setResponseValue(customTextViewFour.getText().toString().trim());

							radioButtonThreeOk.setChecked(!isChecked);
							radioButtonThreeNotOk.setChecked(!isChecked);
							radioButtonThreeNA.setChecked(!isChecked);
						}
					}
				});

				// The option list is rebuilt from the labels, dropping trailing empty ones. Labels
				// Yes, No, empty, empty give {Yes, No}. An empty label between filled ones is
				// kept: A, empty, C, empty gives {A, empty, C}.
				if(customTextViewThreeNotOk.getText().toString().trim().isEmpty() && customTextViewThreeNA.getText().toString().trim().isEmpty() && customTextViewFour.getText().toString().trim().isEmpty())
				{
					String[] response={customTextViewThreeOk.getText().toString().trim()};
					answerResponse.setResponses(response);
				}
				else if(customTextViewThreeNA.getText().toString().trim().isEmpty() && customTextViewFour.getText().toString().trim().isEmpty())
				{
					String[] response={customTextViewThreeOk.getText().toString().trim(),customTextViewThreeNotOk.getText().toString().trim()};
					answerResponse.setResponses(response);
				}
				else if(customTextViewFour.getText().toString().trim().isEmpty())
				{
					String[] response={customTextViewThreeOk.getText().toString().trim(),customTextViewThreeNotOk.getText().toString().trim(),customTextViewThreeNA.getText().toString().trim()};
					answerResponse.setResponses(response);
				}
				else
				{
					String[] response={customTextViewThreeOk.getText().toString().trim(),customTextViewThreeNotOk.getText().toString().trim(),customTextViewThreeNA.getText().toString().trim(),customTextViewFour.getText().toString().trim()};
					answerResponse.setResponses(response);
				}

				answerResponseArrayList.add(answerResponse);
			}
			else if(uiModel.fieldTypeID==13)
			{
				view=entry.getValue();
				CustomEditText editText_Challan_No=(CustomEditText)view.findViewById(R.id.editText_Challan_No);

				TempModel tempModel=new TempModel();
				tempModel.setReuqired(false);
				tempModel.setFieldTypeName(uiModel.fieldTypeName);
				tempModel.setId(uiModel.additionalFieldTypeId);
				tempModel.setValue(editText_Challan_No.getText().toString());

				integerStringHashMap.put(tempModel,editText_Challan_No.getText().toString());
			}
			else if(uiModel.fieldTypeID==16)
			{
				view=entry.getValue();
				CustomEditText editText_Challan_No=(CustomEditText)view.findViewById(R.id.editText_Challan_No);

				TempModel tempModel=new TempModel();
				tempModel.setFieldTypeName(uiModel.fieldTypeName);
				tempModel.setReuqired(false);
				tempModel.setId(uiModel.additionalFieldTypeId);
				tempModel.setValue(editText_Challan_No.getText().toString());

				integerStringHashMap.put(tempModel,editText_Challan_No.getText().toString());
			}
		}
	}

	/**
	 * Records which row the dialog serves and opens the dialog on the last picked date. The result
	 * arrives in the startDate listener.
	 */
	private void openDatePicker(int position)
	{
		datePosition=position;

		DatePickerDialog datePickerDialog=new DatePickerDialog(getActivity(),startDate,myCalendarStartDate.get(Calendar.YEAR),myCalendarStartDate.get(Calendar.MONTH),myCalendarStartDate.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	/**
	 * One listener serves every date dialog. It writes to the row whose position equals
	 * datePosition and replaces that row's answer.
	 */
	DatePickerDialog.OnDateSetListener startDate=new DatePickerDialog.OnDateSetListener()
	{
		@Override
		public void onDateSet(DatePicker view,int year,int monthOfYear,int dayOfMonth)
		{
			// DatePicker months are 0-based, so 1 is added for display.
			startMonth=monthOfYear+1;
			myCalendarStartDate.set(Calendar.YEAR,year);
			myCalendarStartDate.set(Calendar.MONTH,monthOfYear);
			myCalendarStartDate.set(Calendar.DAY_OF_MONTH,dayOfMonth);

			// Day and month are zero-padded to two digits. dayOfMonth 5 and monthOfYear 0 give 05
			// and 01, shown in day/month/year order.
			String date=(dayOfMonth<10?("0"+dayOfMonth):(""+dayOfMonth));
			String mDate=(startMonth<10?("0"+startMonth):(""+startMonth));

			for(Map.Entry<AdditionalUIModel,View> entry:uiModelViewHashMap.entrySet())
			{
				AdditionalUIModel uiModel=entry.getKey();

				if(uiModel.fieldTypeID==14)
				{
					CustomTextView textView_To_Date=(CustomTextView)entry.getValue().findViewById(R.id.textView_To_Date);

					if(datePosition==uiModel.position)
					{
						textView_To_Date.setText(date+"/"+mDate+"/"+year);
						// removeAnswers matches on the type ID string, so any other answer built
						// with the same additionalFieldTypeId is dropped as well.
						removeAnswers(""+uiModel.additionalFieldTypeId);

                        AnswerResponse answerResponse = new AnswerResponse();
                        answerResponse.setResponseTypeID(""+uiModel.additionalFieldTypeId);
                        answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                        answerResponse.setResponseValue(textView_To_Date.getText().toString().trim());
                        answerResponse.setResponses(null);

                        answerResponseArrayList.add(answerResponse);
					}
				}
			}
		}
	};

	/**
	 * Opens a 24-hour time dialog at the current time. On confirmation it writes HH:mm into the
	 * row whose position equals timePosition, so 9 h 5 min shows as 09:05, and it replaces that
	 * row's answer.
	 */
	private void openTimePicker(int position)
	{
		timePosition=position;

		final Calendar time=Calendar.getInstance();

		int currentHour=time.get(Calendar.HOUR_OF_DAY);
		int currentMinute=time.get(Calendar.MINUTE);
		int currentSecond=time.get(Calendar.SECOND);

		TimePickerDialog mTimePicker;
		mTimePicker=new TimePickerDialog(getActivity(),new TimePickerDialog.OnTimeSetListener()
		{
			@Override
			public void onTimeSet(TimePicker timePicker,int selectedHour,int selectedMinute)
			{
				for(Map.Entry<AdditionalUIModel, View> entry:uiModelViewHashMap.entrySet())
				{
					AdditionalUIModel uiModel=entry.getKey();

					if(uiModel.fieldTypeID==15)
					{
						CustomTextView textView_Time=(CustomTextView)entry.getValue().findViewById(R.id.textView_Time);

						if(timePosition==uiModel.position)
						{
							String hour=(selectedHour<10?("0"+selectedHour):(""+selectedHour));
							String minutes=(selectedMinute<10?("0"+selectedMinute):(""+selectedMinute));

							textView_Time.setText(hour+":"+minutes);
							removeAnswers(""+uiModel.additionalFieldTypeId);

                            AnswerResponse answerResponse = new AnswerResponse();
                            answerResponse.setResponseTypeID("" + uiModel.additionalFieldTypeId);
                            answerResponse.setResponseTypeName(uiModel.fieldTypeName);
                            answerResponse.setResponseValue(textView_Time.getText().toString().trim());
                            answerResponse.setResponses(null);

                            answerResponseArrayList.add(answerResponse);
						}
					}
				}
			}
		},currentHour,currentMinute,true);
		mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
		mTimePicker.show();
	}
	/**
	 * ViewPager calls this as pages change, possibly before onCreateView. When the page is hidden,
	 * it gathers its answers and posts them.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// On leaving the page, the edit texts are read again, and earlier answers with type ID 13
		// or 16 are dropped before the required entries in the map are added back as answers.
		if (!isVisibleToUser)   // If we are becoming invisible, then...
		{
			// integerStringHashMap is non-empty only when the first pass found an edit-text row,
			// so pages without one skip this re-read.
			if(integerStringHashMap!=null)
				if(integerStringHashMap.size()>0)
				{
					// Clearing first drops the required-false placeholders. checkForEdittextValues
					// then refills the map with the current text, marked required.
					integerStringHashMap.clear();
					checkForEdittextValues();
					//prevent duplicates.
					for(int i=0;i<answerResponseArrayList.size();i++)
					{
						// Answer IDs added in this class are built from ints, so parseInt succeeds
						// on them. i-- keeps the next element from being skipped after a removal.
						if(Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID())==13 || Integer.parseInt(answerResponseArrayList.get(i).getResponseTypeID())==16)
						{
							answerResponseArrayList.remove(i);
							i--;
						}
					}
					for(Map.Entry<TempModel,String> entry:integerStringHashMap.entrySet())
					{
						TempModel tempModel=entry.getKey();

						// tempModel ids come from additionalFieldTypeId, and only ids 13 and 16
						// become answers. Required is always true here, because the map was
						// cleared and then refilled only by checkForEdittextValues.
						if(tempModel.getId()==13)
						{
							if(tempModel.isReuqired())
							{
								AnswerResponse answerResponse=new AnswerResponse();
                            	answerResponse.setResponseTypeID(""+tempModel.getId());
	                            answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
	                            answerResponse.setResponseValue(entry.getValue());
	                            answerResponse.setResponses(null);

								answerResponseArrayList.add(answerResponse);
							}
						}
						else
							if(tempModel.getId()==16)
							{
								if(tempModel.isReuqired())
								{
									AnswerResponse answerResponse=new AnswerResponse();
                            		answerResponse.setResponseTypeID(""+tempModel.getId());
	                                answerResponse.setResponseTypeName(tempModel.getFieldTypeName());
	                                answerResponse.setResponseValue(entry.getValue());
									answerResponse.setResponses(null);

									answerResponseArrayList.add(answerResponse);
								}
							}
					}
				}
			// questionResponsesModel is null until onCreateView, which also sets
			// createWorkPermitModel. This check therefore guards both when the pager hides the
			// page early.
			if(questionResponsesModel!=null)
			{
				try
				{
					// The first entry whose WorkPermitQuestionId equals this question's ID,
					// ignoring case, supplies the WorkPermitResponseId. With no match, the ID
					// stays as it was.
					JSONArray jsonArray=createWorkPermitModel.getWorkPermitResponseArray();
					System.out.println("Total Work Permit Response Array Length :- "+jsonArray.length());
					for(int i = 0; i < jsonArray.length(); i++)
					{
						System.out.println("Question Id :- "+questionResponsesModel.getQuestionID());
						if(questionResponsesModel.getQuestionID().equalsIgnoreCase(jsonArray.getJSONObject(i).getString("WorkPermitQuestionId")))
						{
							System.out.println("Match Question Id :- "+questionResponsesModel.getQuestionID());
							questionResponsesModel.setWorkPermitResponseId(jsonArray.getJSONObject(i).getString("WorkPermitResponseId"));
							System.out.println("================= Set Work Permit Response Id ================");
							break;
						}
					}
				}
				catch(JSONException e)
				{
					// A JSON error stops the search, but the answers are still attached and
					// posted.
					e.printStackTrace();
				}
				questionResponsesModel.setAnswerResponseArrayList(answerResponseArrayList);

				// Posting happens on every hide, so subscribers can receive the same question
				// object more than once.
				EventBus.getDefault().post(questionResponsesModel);
			}
		}
	}
	/**
	 * Reads each edit-text row's current text into integerStringHashMap as a required TempModel
	 * with the row's additionalFieldTypeId. It adds entries without clearing the map, so callers
	 * clear it first.
	 */
	private void checkForEdittextValues()
	{
		for(Map.Entry<AdditionalUIModel,View> entry:uiModelViewHashMap.entrySet())
			{
				AdditionalUIModel uiModel = entry.getKey();
				if(uiModel.fieldTypeID==13)
				{
					CustomEditText editText_Challan_No=(CustomEditText)entry.getValue().findViewById(R.id.editText_Challan_No);

					TempModel tempModel=new TempModel();
					tempModel.setFieldTypeName(uiModel.fieldTypeName);
					tempModel.setReuqired(true);
					tempModel.setId(uiModel.additionalFieldTypeId);
					tempModel.setValue(editText_Challan_No.getText().toString());


				integerStringHashMap.put(tempModel,editText_Challan_No.getText().toString());
				}
				else if(uiModel.fieldTypeID==16)
				{
					CustomEditText editText_Challan_No=(CustomEditText)entry.getValue().findViewById(R.id.editText_Challan_No);

					TempModel tempModel=new TempModel();
					tempModel.setFieldTypeName(uiModel.fieldTypeName);
					tempModel.setReuqired(true);
					tempModel.setId(uiModel.additionalFieldTypeId);
					tempModel.setValue(editText_Challan_No.getText().toString());

					integerStringHashMap.put(tempModel,editText_Challan_No.getText().toString());
				}
			}
	}
	/**
	 * Removes every answer whose type ID equals the argument. Iterating from the end keeps the
	 * indices of unvisited items stable while items are removed.
	 */
	private void removeAnswers(String responseTypeID)
	{
		for(int i=answerResponseArrayList.size()-1;i>=0;i--)
		{
			if(responseTypeID.equals(answerResponseArrayList.get(i).getResponseTypeID()))
				answerResponseArrayList.remove(i);
		}
	}
	/**
	 * Observer callback for the shared CreateWorkPermitModel. Changes to that model do not alter
	 * this page.
	 */
	@Override
	public void update(Observable o,Object arg)
	{
	}
}
