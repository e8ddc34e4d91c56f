/*
 * Shows the signed-in user's draft articles in a paged RecyclerView and lets the user delete a
 * draft or open it for editing. Pages come from a Retrofit draft call and are appended to
 * myDraftResponses, the same list the adapter renders. The scroll listener asks for the next page,
 * and pageIndex, isLoadMore and isLoading keep those requests in order. Delete runs after a
 * confirmation dialog and removes the row from the list. Edit fetches the full article, saves its
 * fields as JSON in shared preferences and in SharedConfig, then starts CreateNewSnippetActivity
 * with the content id.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateNewSnippetActivity;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AddDetailSharedPrefDataClass;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.gson.Gson;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDraftFragment extends BaseFragment {


	/**
	 * Starts true and gates scroll paging. It is set false after an empty page or a server page
	 * shorter than 15 items, and true again after a full page.
	 */
	boolean isLoadMore = true;
	/**
	 * The page to request, starting at 1. The scroll listener raises it before each next-page
	 * request.
	 */
	int pageIndex = 1;
	/**
	 * True while a draft page request is in flight.
	 */
	boolean isLoading = false;

	/**
	 * Each article returned by a successful edit fetch is appended here. Nothing in this class
	 * removes entries.
	 */
	ArrayList<EditArticleResponseDataClass> editArticleResponseDataClassArrayList;
	Context context;
	View view;

	RecyclerView recycleViewMyDraft;
	/**
	 * The same list instance is handed to MyDraftAdapter, so rows are added or removed here and
	 * then shown with notifyDataSetChanged. Swapping in a new list would detach it from the
	 * adapter.
	 */
	ArrayList<MyDraftResponse> myDraftResponses;
	MyDraftAdapter myDraftAdapter;

	public MyDraftFragment() {
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_my_draft, container, false);

		// init and the network calls read context, so it must be set before init runs. init also
		// needs view to be inflated first.
		context = getContext();
		init();
		return view;
	}

	void init() {

		recycleViewMyDraft = view.findViewById(R.id.recycleViewMyDraft);
		myDraftResponses = new ArrayList<>();
		editArticleResponseDataClassArrayList = new ArrayList<>();

		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		recycleViewMyDraft.setLayoutManager(layoutManager);

		// Clicks are routed by the id of the tapped child view. The delete icon asks for
		// confirmation, and the edit icon fetches the article. Any other id is ignored.
		myDraftAdapter = new MyDraftAdapter(context, myDraftResponses, new MyDraftAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, MyDraftResponse obj, View itemView) {
				switch (itemView.getId()) {
					case R.id.imgDelete:
						showDeleteConfirmationDialog(position, obj);
						break;

					case R.id.imgEdit:

						getEditArticle(position, obj);
						break;
				}
			}
		});

		recycleViewMyDraft.setAdapter(myDraftAdapter);

		// Loads page 1 as soon as the list is wired up. Later pages come only from the scroll
		// listener below.
		getDraftDataFromApi(isLoadMore, pageIndex);


		recycleViewMyDraft.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);


				// True when the last adapter row is fully on screen. For example, with 15 rows, a
				// last completely visible position of 14 equals 15 - 1.
				boolean onLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == myDraftAdapter.getItemCount() - 1;
				// onScrolled can fire several times while the last item stays visible, and
				// pageIndex is raised only when no page request is in flight.
				if (onLastItem && isLoadMore && !isLoading) {
					pageIndex++;
					getDraftDataFromApi(isLoadMore, pageIndex);
				}
			}
		});
	}


	/**
	 * Checks connectivity, marks a request in flight, then posts the page number with the stored
	 * auth token. The callback appends accepted drafts to myDraftResponses and recomputes
	 * isLoadMore. Pages build up in request order and are never cleared here.
	 */
	public void getDraftDataFromApi(boolean isLodingShow, int pageNo) {
		try {

			if (!NetworkUtils.isNetworkConnected(context)) {
				showToast(getString(R.string.no_internet_message));
				return;
			}

			try {

				showLoading();
				// Set before enqueue so that later onScrolled events skip starting a second
				// request for the same end of the list.
				isLoading = true;

				RequestDataModel requestDataModel = new RequestDataModel();
				requestDataModel.setPageIndex(pageNo);

				Call<ResponseListBaseModel<MyDraftResponse>> call = Request.create().getDraftApi(SharedConfig.getInstance(context).getAuthToken(), requestDataModel);
				call.enqueue(new Callback<ResponseListBaseModel<MyDraftResponse>>() {
					@Override
					public void onResponse(Call<ResponseListBaseModel<MyDraftResponse>> call, Response<ResponseListBaseModel<MyDraftResponse>> response) {
						hideLoading();
						// Cleared at the top of every response, whatever its content, so paging
						// can resume.
						isLoading = false;

						Log.d("RESPONSE", "" + String.valueOf(response.body()));
						// A response that is not HTTP 2xx leaves the list, its visibility and
						// isLoadMore as they were.
						if (response.isSuccessful()) {
							if (response.body() != null) {

								// The status code inside the body is checked separately from the
								// HTTP status.
								if (response.body().getStatus_code() == 200) {

									if (response.body().getData() != null) {
										if (response.body().getData().size() > 0) {
											recycleViewMyDraft.setVisibility(View.VISIBLE);

											// Only content types 2 and 3 are listed as drafts
											ArrayList<MyDraftResponse> obj = new ArrayList<>();
											for (int i = 0; i < response.body().getData().size(); i++) {
												if (response.body().getData().get(i).getContentTypeId() == 2) {
													obj.add(response.body().getData().get(i));
												} else if (response.body().getData().get(i).getContentTypeId() == 3) {
													obj.add(response.body().getData().get(i));
												}
											}

											// A page of 15 items where 4 have content type 1 adds
											// 11 rows. isLoadMore still stays true because the
											// server returned 15.
											myDraftResponses.addAll(obj);
											myDraftAdapter.notifyDataSetChanged();

											// This checks the size of the page returned by the
											// server, before filtering, so only a page shorter
											// than 15 stops paging.
											if (response.body().getData().size() < 15) {
												isLoadMore = false;
											} else {
												isLoadMore = true;
											}
											recycleViewMyDraft.setVisibility(View.VISIBLE);

										} else {

											// An empty page stops paging; the list is hidden only
											// when no drafts have been loaded.
											isLoadMore = false;

											if (myDraftResponses.isEmpty()) {
												recycleViewMyDraft.setVisibility(View.GONE);
											}
										}
									} else {
										// A null data list hides the whole RecyclerView, even if
										// earlier pages are already showing.
										Toast.makeText(context, "No Data found", Toast.LENGTH_SHORT).show();
										recycleViewMyDraft.setVisibility(View.GONE);
									}
								} else {
									// A body status other than 200 only shows a toast. The list
									// and isLoadMore are left unchanged.
									Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
									String msg = response.body().getMessage();
								}
							} else {
								// A successful response with no body hides the list.
								recycleViewMyDraft.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onFailure(Call<ResponseListBaseModel<MyDraftResponse>> call, Throwable t) {
						// A failed call only clears the loading state. The list and isLoadMore
						// keep their values.
						hideLoading();
						isLoading = false;
					}
				});

			} catch (Exception e) {
				// Catches errors thrown while building or enqueuing the call, and clears both the
				// overlay and the in-flight flag.
				Log.e("Error", e.getMessage());
				hideLoading();
				isLoading = false;
			}
		} catch (Exception e) {
			Log.e("Error", e.getMessage());
			hideLoading();
		}
	}




	/**
	 * OK calls deleteArticle with the same row. The Cancel listener has an empty body.
	 */
	void showDeleteConfirmationDialog(final int pos, final MyDraftResponse obj) {
		Utility.AlertDialog(getActivity(), "Delete?", "Are you sure want to delete?", false, "OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						deleteArticle(pos, obj);
					}
				}, "Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
	}



	/**
	 * Sends the draft's content id to the delete endpoint. When the body status is 200, the row is
	 * removed from the list by object reference, not by pos. Without a network connection it only
	 * shows a toast.
	 */
	void deleteArticle(final int pos, final MyDraftResponse obj) {

		try {

			if (!NetworkUtils.isNetworkConnected(context)) {
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
				return;
			}

			final DeleteArticleRequestDataClass dardc = new DeleteArticleRequestDataClass();
			dardc.setContentId(obj.getContentId());


			Call<ResponseBaseModel<DeleteArticleResponseDataClass>> deleteArticle = Request.create().getDeleteArticle(SharedConfig.getInstance(context).getAuthToken(), dardc);
			deleteArticle.enqueue(new Callback<ResponseBaseModel<DeleteArticleResponseDataClass>>() {
				@Override
				public void onResponse(Call<ResponseBaseModel<DeleteArticleResponseDataClass>> call, Response<ResponseBaseModel<DeleteArticleResponseDataClass>> response) {
					try {

						// The status is compared as text, so only the exact string "200" counts as
						// success. A null body throws here and lands in the catch below.
						if (!String.valueOf(response.body().getStatus_code()).equals("200")) {
							Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();

						} else {

							String strRespMsg = response.body().getData().getMessage();
							if (response.body().getData().isStatus()) {

								myDraftResponses.remove(obj);
								Toast.makeText(context, strRespMsg, Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(context, strRespMsg, Toast.LENGTH_SHORT).show();
							}

							// This runs for both outcomes of isStatus. Whenever the body status is
							// 200, the draft is removed from the list and the adapter refreshed.
							// Calling remove on an item that is already gone changes nothing.
							myDraftResponses.remove(obj);
							Toast.makeText(context, strRespMsg, Toast.LENGTH_SHORT).show();
							myDraftAdapter.notifyDataSetChanged();


						}
					} catch (Exception e) {


						// Any exception in the callback, such as a null body or null data, is only
						// printed. The list stays as it was.
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Call<ResponseBaseModel<DeleteArticleResponseDataClass>> call, Throwable t) {
				}
			});


		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}
	}


	/**
	 * Fetches the full article by content id and copies its fields into an
	 * AddDetailSharedPrefDataClass. It stores that object as JSON under "AddDetailForm" and puts
	 * the content type id and body into SharedConfig. Only after these writes does it start
	 * CreateNewSnippetActivity.
	 */
	void getEditArticle(final int pos, final MyDraftResponse obj) {
		try {

			if (!NetworkUtils.isNetworkConnected(context)) {
				hideLoading();
				Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
				return;
			}

			showLoading();
			EditArticleRequestDataClass eardc = new EditArticleRequestDataClass();
			eardc.setId(obj.getContentId());

			Call<ResponseBaseModel<EditArticleResponseDataClass>> editArticle = Request.create().getEditArticle(SharedConfig.getInstance(context).getAuthToken(), eardc);
			Log.d("", "");
			editArticle.enqueue(new Callback<ResponseBaseModel<EditArticleResponseDataClass>>() {
				@Override
				public void onResponse(Call<ResponseBaseModel<EditArticleResponseDataClass>> call, Response<ResponseBaseModel<EditArticleResponseDataClass>> response) {
					try {

						if (String.valueOf(response.body().getStatus_code()).equals("200")) {

							String data = response.body().getData().toString();


							// The content type id and the rich-text body are saved in SharedConfig
							// before navigation, next to the JSON form.
							SharedConfig.getInstance(getActivity()).setContenttypeid(response.body().getData().getContentTypeId());


							editArticleResponseDataClassArrayList.add(response.body().getData());

							AddDetailSharedPrefDataClass adspdc = new AddDetailSharedPrefDataClass();
							adspdc.setTitle(response.body().getData().getTitle());
							adspdc.setPhoto_banner(response.body().getData().getBanner());

							adspdc.setSummary(response.body().getData().getSummary());
							adspdc.setBody(response.body().getData().getBody());

							SharedConfig.getInstance(getActivity()).setRichtextbodyContent(response.body().getData().getBody());
							SharedConfig.getInstance(getActivity()).setRichTextDatatoServer(response.body().getData().getBody());

							adspdc.setReferences(response.body().getData().getReferences());
							adspdc.setCredit_ids(response.body().getData().getCreditIds());
							adspdc.setCredits(response.body().getData().getCredits());

							adspdc.setNonStandardkeyword(response.body().getData().getNonStandardKeywordId());
							adspdc.setLevel_ids(String.valueOf(response.body().getData().getLevelId()));
							adspdc.setVertical_ids(response.body().getData().getVerticalsIds());
							adspdc.setVertical(response.body().getData().getVerticals());
							adspdc.setRegion_ids(response.body().getData().getRegionsIds());
							adspdc.setRegion(response.body().getData().getRegions());
							adspdc.setDepartment_ids(response.body().getData().getDepartmentsIds());
							adspdc.setDepartment(response.body().getData().getDepartments());
							adspdc.setProject_ids(response.body().getData().getProjectsIds());
							adspdc.setProject(response.body().getData().getProjects());

							adspdc.setAuthor_ids(response.body().getData().getAuthorIds());
							adspdc.setAuthor(response.body().getData().getAuthors());


							adspdc.setStandardKeyword_ids(response.body().getData().getStandardKeywordIds());
							adspdc.setStandardKeyword(response.body().getData().getStandardKeywords());
							adspdc.setTagPeoples_ids(response.body().getData().getTagpeopleIds());
							adspdc.setTagPeoples(response.body().getData().getTagpeoples());

							List<String> strfiles = new ArrayList<>();
							// Keeps only each attachment's source file, in server order. A null
							// attachments list throws, and the catch below hides loading without
							// navigating.
							for (int i = 0; i < response.body().getData().getAttachments().size(); i++) {

								AttachmentsItem pro = response.body().getData().getAttachments().get(i);
								strfiles.add(pro.getSourceFile());
							}

							adspdc.setAttachFiles(strfiles);

							SharedPreferences pref = context.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE); // 0 - for private mode
							SharedPreferences.Editor editor = pref.edit();
							String addDetailForm = new Gson().toJson(adspdc);
							Log.d("abc", String.valueOf(adspdc));
							editor.putString("AddDetailForm", addDetailForm);
							// commit writes synchronously, so the form is saved before
							// startActivity below is reached.
							editor.commit();


							Bundle args = new Bundle();
							// The activity receives the article's content id as the int extra
							// "content_id".
							args.putInt("content_id", response.body().getData().getContentId());

							hideLoading();
							Intent intent = new Intent(context, CreateNewSnippetActivity.class);
							intent.putExtras(args);
							startActivity(intent);
						} else {
							hideLoading();
							Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						// Any failure while copying fields hides the loading indicator and leaves
						// the user on the draft list.
						e.printStackTrace();
						hideLoading();
					}
				}

				@Override
				public void onFailure(Call<ResponseBaseModel<EditArticleResponseDataClass>> call, Throwable t) {
					// A failed call only hides the loading indicator. No message is shown.
					hideLoading();
				}
			});

		} catch (Exception e) {
			Log.e("Error", e.getMessage());
		}

	}


}
