/*
 * Declares the client side of a Retrofit HTTP API: each method maps to one POST endpoint, and
 * Retrofit builds the implementation at runtime from the annotations, turning the arguments into a
 * request and the reply body into the declared return type. Request models go out as the converted
 * @Body, or as multipart parts for uploads. Replies come back wrapped in ResponseBaseModel,
 * ResponseListBaseModel or ResponseBooleanBaseModel, or as a bare model for a few endpoints. Every
 * call except userLogin, getSpaceToken and getDMSToken carries a token header; getDownloadDocument
 * names it Token and the rest name it AuthToken.
 */
package com.example.sparkapplication.sparkapplication.retrofit;

import com.example.sparkapplication.sparkapplication.Accounts.AddFCMTokenRequest;
import com.example.sparkapplication.sparkapplication.Accounts.LoginRequest;
import com.example.sparkapplication.sparkapplication.Accounts.LoginResponse;
import com.example.sparkapplication.sparkapplication.Accounts.TokenRequestSPACE;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchSPWayRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.AdvanceSearchUserProfileRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.GlobalSearchRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileCertificationSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileEducationSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileExternalExperienceSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileProfessionalMembershipSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileSPECExperienceSearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.UserProfileSummarySearch;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchSPWayResponseModel.AdvanceSearchSPWayResponseItem;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.AdvanceSearchUserProfileResponse;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.UserProfiles;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.AddCommentRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.GetCommentRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.RecommendedArticleRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Request.ReplyCommentRequest;
import com.example.sparkapplication.sparkapplication.CaseStudies.Response.GetCommentResponse;
import com.example.sparkapplication.sparkapplication.Competitions.RequestCompetitionResult;
import com.example.sparkapplication.sparkapplication.Competitions.ResponseCompetitionResult;
import com.example.sparkapplication.sparkapplication.Competitions.ResponseCompetitonList;
import com.example.sparkapplication.sparkapplication.ContentData.ContentDataRequest;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorRequestClass;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AuthorsDataClass;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.Data;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.Response;
import com.example.sparkapplication.sparkapplication.DMS.Request.DMSDowloadDocumentRequest;
import com.example.sparkapplication.sparkapplication.DMS.Request.DmsTokenRequest;
import com.example.sparkapplication.sparkapplication.DMS.Request.DmsTokenResponse;
import com.example.sparkapplication.sparkapplication.Home.BannerResponse;
import com.example.sparkapplication.sparkapplication.Home.FlagResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeRequest;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
import com.example.sparkapplication.sparkapplication.Home.ReportFlagRequest;
import com.example.sparkapplication.sparkapplication.Home.ShareRequestClass;
import com.example.sparkapplication.sparkapplication.Home.SpSocial.SpSocialRequestDataClass;
import com.example.sparkapplication.sparkapplication.Home.TokenRequestClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.RequestModel.LeaderBoardRequestClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.GetRegionListResponseDataClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderBoardCaseSnippetResponse;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderBoardDashBoardResponseModel;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderComponentsListResponseDataClassItem;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderPorojectsResponseModel;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderRegionResponseModel;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.DeleteArticleRequestDataClass;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.DeleteArticleResponseDataClass;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.EditArticleRequestDataClass;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.EditArticleResponseDataClass;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.MyDraftResponse;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.RequestDataModel;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.NotificationResponseModel;
import com.example.sparkapplication.sparkapplication.Notification.SeenNotificationRequest;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.RequestProjectClosureDetail;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.RequestProjectClosureList;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.ResponseProjectClosureDetail;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.ResponseProjectClosureList;
import com.example.sparkapplication.sparkapplication.SPWay.ResponseModel.SPWayResponseModel;
import com.example.sparkapplication.sparkapplication.SurveyPolls.model.RequestSurveyPoll;
import com.example.sparkapplication.sparkapplication.SurveyPolls.model.ResponseSurveyList;
import com.example.sparkapplication.sparkapplication.UserProfile.AnchorUser.RequestAnchorUserField;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.RequestFollowFollowing;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.RequestFollowFollowingUser;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.ResponseFollowFollowingUser;
import com.example.sparkapplication.sparkapplication.UserProfile.model.DataDropDownSuggestion;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddSPECExperience;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddUpdateExternalExperience;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddUpdateProfessionalMembership;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestDeleteUserProfile;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestGetUserProfile;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestUpdateProfessionalInfo;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestUpdateRoleSummary;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserDetailViewModel;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserProfileResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

public interface WebService {

    //GetBannerData
    @POST("api/Home/Announcements")
    Call<ResponseListBaseModel<BannerResponse>> getBannerData(@Header("AuthToken") String token);

    //    PublisherButton
    @POST("api/Content/AuthorList")
    Call<ResponseListBaseModel<AuthorsDataClass>> getAuthorsAndCredits(@Header("AuthToken") String token, @Body AuthorRequestClass authorrequest);


    //SPACE APIs
    @POST("api/home/Login")
    Call<ResponseBaseModel<LoginResponse>> userLogin(@Body LoginRequest req);

    /**
     * Sent with no AuthToken header, like userLogin, so only the TokenRequestSPACE body describes
     * the request. The raw ResponseBaseModel type passes no payload type argument to the
     * converter. Callers should therefore rely only on the wrapper fields that do not depend on
     * that argument.
     */
    @POST("api/home/AddUpdateMobileToken")
    Call<ResponseBaseModel> getSpaceToken(@Body TokenRequestSPACE req);


    //CaseStudyRecommendedList
    @POST("API/Action/ReadMoreDetails")
    Call<ResponseBaseModel<KnowledgeResponse>> getRecommendedArticles(@Header("AuthToken") String token, @Body RecommendedArticleRequest recommendedArticleRequest);

    //AddToken
    @POST("api/Home/InsertMobileUserTokens")
    Call<ResponseBooleanBaseModel> addFCMToken(@Header("AuthToken") String token, @Body AddFCMTokenRequest req);

    /**
     * Unlike most calls here, the reply is mapped straight onto LikeResponseModel rather than a
     * base wrapper. Any status fields must therefore come from that class itself. A change on the
     * server side to the wrapped shape would break the mapping.
     */
    @POST("api/Action/LikeContent")
    Call<LikeResponseModel> getLiked(@Header("AuthToken") String token, @Body LikeRequestModel likeRequest);

    @POST("api/Action/FlagPopUpView")
    Call<ResponseListBaseModel<FlagResponse>> getFlagList(@Header("AuthToken") String token);

    /**
     * Posts a ReportFlagRequest under the caller's AuthToken. It returns the same
     * ResponseBooleanBaseModel wrapper used by the other write calls in this interface, such as
     * sharing, commenting, following and the profile add, update and delete calls. Callers can
     * handle all of these results in the same way.
     */
    @POST("api/Action/FlagArticle")
    Call<ResponseBooleanBaseModel> postFlagArticle(@Header("AuthToken") String token, @Body ReportFlagRequest report);

    /**
     * Sends a ShareRequestClass and, like postFlagArticle, receives only the boolean-style
     * wrapper, not a content model. To refresh displayed content after sharing, the caller must
     * fetch it again through one of the content list calls.
     */
    @POST("api/Action/ShareArticle")
    Call<ResponseBooleanBaseModel> shareArtical(@Header("AuthToken") String token, @Body ShareRequestClass shareRequest);

    /**
     * Shares its request type, AdvanceSearchUserProfileRequest, with
     * getAdvanceSearchUserProfileWithoutFilter. This path has no leading slash and its reply is
     * AdvanceSearchUserProfileResponse, while the other uses a root-relative path and maps to
     * UserProfiles. The same request object can therefore be sent to either endpoint, but the
     * result types are not interchangeable.
     */
    @POST("api/AdvanceSearch/UserProfileSearch")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getAdvancesearchUserProfile(@Header("AuthToken") String token, @Body AdvanceSearchUserProfileRequest advancesearchrequest);

    /**
     * The leading slash makes this path resolve from the host root, not under any path in the base
     * URL. The same holds for the other /api/AdvanceSearch calls below, while
     * getAdvanceSearchResult and the global search use relative paths. Both forms reach the same
     * place only when the base URL ends at the host.
     */
    @POST("/api/AdvanceSearch/UserProfileAdvanceSearch")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getAdvanceSearchUserProfileSummary(@Header("AuthToken") String token, @Body UserProfileSummarySearch advancesearchrequest);

    /**
     * Returns a list of SearchResultItem, the same element type as globalsearch. The two calls can
     * therefore feed one result list even though they hit different endpoints with different
     * request models, AdvanceSearchRequest here and GlobalSearchRequest there.
     */
    @POST("api/AdvanceSearch/GetSerachByCatagory")
    Call<ResponseListBaseModel<SearchResultItem>> getAdvanceSearchResult(@Header("AuthToken") String token, @Body AdvanceSearchRequest advancesearchrequest);

    /**
     * Reuses AdvanceSearchUserProfileRequest from getAdvancesearchUserProfile but maps the reply
     * to UserProfiles, not AdvanceSearchUserProfileResponse. Its root-relative path also resolves
     * differently from that call's relative path whenever the base URL has a path segment.
     */
    @POST("/api/AdvanceSearch/ProfileSearch")
    Call<ResponseBaseModel<UserProfiles>> getAdvanceSearchUserProfileWithoutFilter(@Header("AuthToken") String token, @Body AdvanceSearchUserProfileRequest advancesearchrequest);

    /**
     * This call and the four that follow share one pattern: each has its own request model per
     * profile section (membership, certificate, education, external and SPEC experience) but the
     * same AdvanceSearchUserProfileResponse result. Code that renders results can therefore be
     * shared across them.
     */
    @POST("/api/AdvanceSearch/UserProfileAdvanceSearchForProfessionalMembership")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getAdvanceSearchProfessionalMembership(@Header("AuthToken") String token, @Body UserProfileProfessionalMembershipSearch advancesearchrequest);

    /**
     * The certificate search follows the same section pattern. Only the request model,
     * UserProfileCertificationSearch, and the path suffix change. The reply type and the AuthToken
     * header are the same as the other section searches.
     */
    @POST("/api/AdvanceSearch/UserProfileAdvanceSearchForCertificate")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getAdvanceSearchCertification(@Header("AuthToken") String token, @Body UserProfileCertificationSearch advancesearchrequest);

    /**
     * Education section search, sent with a UserProfileEducationSearch body to a root-relative
     * path. The reply is the shared AdvanceSearchUserProfileResponse, so the caller decodes it the
     * same way as the summary and membership searches.
     */
    @POST("/api/AdvanceSearch/UserProfileAdvanceSearchForEducation")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getAdvanceSearchEducation(@Header("AuthToken") String token, @Body UserProfileEducationSearch advancesearchrequest);

    /**
     * External-experience section search. It differs from the SPEC-experience search below only in
     * request type and path; both return AdvanceSearchUserProfileResponse under the same AuthToken
     * header.
     */
    @POST("/api/AdvanceSearch/UserProfileAdvanceSearchForExternalExperience")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getAdvanceSearchExternalExperience(@Header("AuthToken") String token, @Body UserProfileExternalExperienceSearch advancesearchrequest);

    /**
     * SPEC-experience section search, the last of the root-relative /api/AdvanceSearch section
     * calls. Any change to the shared response shape affects every method in this group together
     * with getAdvancesearchUserProfile and getAdvanceSearchUserProfileSummary, since all of them
     * return AdvanceSearchUserProfileResponse.
     */
    @POST("/api/AdvanceSearch/UserProfileAdvanceSearchForSPECExperience")
    Call<ResponseBaseModel<AdvanceSearchUserProfileResponse>> getUSerSPECEXperienceSearch(@Header("AuthToken") String token, @Body UserProfileSPECExperienceSearch advancesearchrequest);

    //GlobalSearchView
    @POST("api/AdvanceSearch/AdvanceSearch")
    Call<ResponseListBaseModel<SearchResultItem>> globalsearch(@Header("AuthToken") String token, @Body GlobalSearchRequest req);

    //FollowerPopUp
    @POST("api/Action/FollowerPopUpView")
    Call<ResponseListBaseModel<ResponseFollowFollowingUser>> followerPopUpView(@Header("AuthToken") String token, @Body RequestFollowFollowingUser request);

    //FollowingPopUp
    @POST("api/Action/FollowingPopUpView")
    Call<ResponseListBaseModel<ResponseFollowFollowingUser>> followingPopUpView(@Header("AuthToken") String token, @Body RequestFollowFollowingUser request);

    //FollowUnFollow
    @POST("api/Home/FollowUnFollow")
    Call<ResponseBooleanBaseModel> followUnFollow(@Header("AuthToken") String token, @Body RequestFollowFollowing request);

    //SaveUpdateContent
    @POST("api/Content/SaveUpdateContent")
    @Multipart
    Call<Response> getSaveAsDraftAPIDataAddDetail(@Header("AuthToken") String token,
                                                  @Part("req") String req,
                                                  @Part MultipartBody.Part image,
                                                  @Part List<MultipartBody.Part> file,
                                                  @Part("Body") String body);

    //GetAttachmentTaggingList
    @POST("api/Content/AttachmentTagging")
    Call<ResponseBaseModel<Data>> getAllAttachmentList(@Header("AuthToken") String token);

    //KnowledgeList
    @POST("api/content/GetContentData")
    Call<ResponseBaseModel<KnowledgeResponse>> getContentData(@Header("AuthToken") String token, @Body ContentDataRequest req);

    //KnowledgeSort
    @POST("api/content/FilterSortContent")
    Call<ResponseBaseModel<KnowledgeResponse>> knowledgeFilterSortContent(@Header("AuthToken") String token, @Body KnowledgeRequest knowledgeResponse);

    //SpSocialSort
    @POST("api/content/FilterSortContent")
    Call<ResponseBaseModel<KnowledgeResponse>> spSocialFilterSortContent(@Header("AuthToken") String token, @Body SpSocialRequestDataClass spSocialResponse);

    //MyPageDraftList
    @POST("api/Content/MyArticleList")
    Call<ResponseListBaseModel<MyDraftResponse>> getDraftApi(@Header("AuthToken") String token, @Body RequestDataModel request);

    //MyPageDeleteList
    @POST("api/Content/DeleteContent")
    Call<ResponseBaseModel<DeleteArticleResponseDataClass>> getDeleteArticle(@Header("AuthToken") String token, @Body DeleteArticleRequestDataClass req);

    //MyPageEditList
    @POST("api/Content/CreateEditContent")
    Call<ResponseBaseModel<EditArticleResponseDataClass>> getEditArticle(@Header("AuthToken") String token, @Body EditArticleRequestDataClass req);

    //MyPagePublishedList
    @POST("api/Content/MyArticlePublished")
    Call<ResponseBaseModel<KnowledgeResponse>> getPublishedArticles(@Header("AuthToken") String token, @Body RequestDataModel req);

    //LeaderBoardPoints
    @POST("api/LeaderTally/PointsScoreLeader")
    Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> getLeaderPoints(@Header("AuthToken") String token, @Body LeaderBoardRequestClass leaderBoardRequestClass);

    //LeaderBoardRegions
    @POST("api/LeaderTally/RegionsLeader")
    Call<ResponseListBaseModel<LeaderRegionResponseModel>> getLeaderRegions(@Header("AuthToken") String token, @Body LeaderBoardRequestClass leaderBoardRequestClass);

    //LeaderBoardProjects
    @POST("api/LeaderTally/ProjectsLeader")
    Call<ResponseListBaseModel<LeaderPorojectsResponseModel>> getLeaderProjects(@Header("AuthToken") String token, @Body LeaderBoardRequestClass leaderBoardRequestClass);

    //LeaderBoardSnippets
    @POST("api/LeaderTally/SnippetLeader")
    Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> getSnippet(@Header("AuthToken") String token, @Body LeaderBoardRequestClass leaderBoardRequestClass);

    //LeaderBoardCaseStudies
    @POST("api/LeaderTally/CaseStudyLeader")
    Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> getCaseStudy(@Header("AuthToken") String token, @Body LeaderBoardRequestClass leaderBoardRequestClass);

    //LeaderBoardBadges
    @POST("api/LeaderTally/BadgeScoreLeader")
    Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> getBadges(@Header("AuthToken") String token, @Body LeaderBoardRequestClass leaderBoardRequestClass);

    //LeaderBoardRegionList
    @POST("api/LeaderTally/RegionList")
    Call<ResponseBaseModel<GetRegionListResponseDataClass>> getRegionList(@Header("AuthToken") String token);

    //LeaderBoardMain
    @POST("api/LeaderTally/LeaderTallyMain")
    Call<ResponseBaseModel<LeaderBoardDashBoardResponseModel>> getLeaderBoardData(@Header("AuthToken") String token);

    //CommentBottomSheet
    @POST("api/Action/ReplyComment")
    Call<ResponseBooleanBaseModel> replyComment(@Header("AuthToken") String token, @Body ReplyCommentRequest req);

    //CommentBottomSheet
    @POST("api/Action/SaveComment")
    Call<ResponseBooleanBaseModel> addComment(@Header("AuthToken") String token, @Body AddCommentRequest addCommentRequest);

    //CommentBottomSheet
    @POST("api/Action/CommentList")
    Call<GetCommentResponse> getCommentList(@Header("AuthToken") String token, @Body GetCommentRequest getCommentRequest);

    //DMS Token
    @POST("UM/Token/Generate")
    Call<DmsTokenResponse> getDMSToken(@Body DmsTokenRequest req);

    //DMS DownloadDocument
    @Streaming
    @POST("DMS/Document/Download")
    Call<ResponseBody> getDownloadDocument(@Header("Token") String token, @Body DMSDowloadDocumentRequest req);


    //SPWay Process
    @POST("api/Spway/GetProcess")
    Call<ResponseListBaseModel<SPWayResponseModel>> getSPWayResponse(@Header("AuthToken") String token, @Body TokenRequestClass req);


    //SPWayAdvanceSearch
    @POST("/api/AdvanceSearch/AdvanaceSearchSpWay")
    Call<ResponseListBaseModel<AdvanceSearchSPWayResponseItem>> getSPWAYAdvanceSearch(@Header("AuthToken") String token, @Body AdvanceSearchSPWayRequest advanceSearchSPWayRequest);


    //Save or UploadProfilePicture
    @POST("api/User/UploadProfilePic")
    @Multipart
    Call<ResponseBooleanBaseModel> uploadProfilePic(@Header("AuthToken") String token,
                                                    @Part MultipartBody.Part image);

    //GetNotifications
    @POST("api/Notification/AllNotification")
    Call<ResponseBaseModel<NotificationResponseModel>> getAllNotofications(@Header("AuthToken") String token);

    //GetViewedNotification
    @POST("api/Notification/ViewedNotification")
    Call<ResponseBaseModel<NotificationResponseModel>> getViewedNotifications(@Header("AuthToken") String token);

    //GetLatestNotification
    @POST("api/Notification/LatestNotification")
    Call<ResponseBaseModel<NotificationResponseModel>> getlatestNotifications(@Header("AuthToken") String token);

    //GetProfileDetail
    @POST("api/User/GetUserProfile")
    Call<ResponseBaseModel<UserProfileResponse>> getUserProfile(@Header("AuthToken") String token,
                                                                 @Body RequestGetUserProfile request);

    //AddUpdateRoleSummary
    @POST("api/User/AddUpdateRoleSummary")
    Call<ResponseBooleanBaseModel> addUpdateRoleSummary(@Header("AuthToken") String token,
                                                             @Body RequestUpdateRoleSummary request);

    //AddUpdateProfessionalSummary
    @POST("api/User/AddUpdateUserDetailsProfessionalSummary")
    Call<ResponseBooleanBaseModel> addUpdateUserDetailsProfessionalSummary(@Header("AuthToken") String token,
                                                        @Body RequestUpdateProfessionalInfo request);

    //DeleteCertification
    @POST("api/User/DeleteCertifications")
    Call<ResponseBooleanBaseModel> deleteCertifications(@Header("AuthToken") String token,
                                                   @Body RequestDeleteUserProfile request);

    //AddUpdateCertification
    @POST("api/User/AddUpdateCertifications")
    @Multipart
    Call<ResponseBooleanBaseModel> addUpdateCertifications(@Header("AuthToken") String token,
                                                  @Part("req") String req,
                                                  @Part MultipartBody.Part image);


    //DeleteEduction
    @POST("api/User/DeleteEducation")
    Call<ResponseBooleanBaseModel> deleteEducation(@Header("AuthToken") String token,
                                                @Body RequestDeleteUserProfile request);

    //AddUpdateEduction
    @POST("api/User/AddUpdateEducation")
    @Multipart
    Call<ResponseBooleanBaseModel> addUpdateEducation(@Header("AuthToken") String token,
                                               @Part("req") String req,
                                               @Part MultipartBody.Part image);

    //DeleteExtExperince
    @POST("api/User/DeleteExtExperence")
    Call<ResponseBooleanBaseModel> deleteExtExperience(@Header("AuthToken") String token,
                                                   @Body RequestDeleteUserProfile request);

    //AddUpdateExtExperince
    @POST("api/User/AddUpdateExtExperience")
    Call<ResponseBooleanBaseModel> addUpdateExtExperience(@Header("AuthToken") String token,
                                               @Body RequestAddUpdateExternalExperience request);

    //DeleteProMwmbership
    @POST("api/User/DeleteProMemberShip")
    Call<ResponseBooleanBaseModel> deleteProMemberShip(@Header("AuthToken") String token,
                                                    @Body RequestDeleteUserProfile request);

    //AddUpdateProMembership
    @POST("api/User/AddUpdateProMemberShip")
    Call<ResponseBooleanBaseModel> addUpdateProMemberShip(@Header("AuthToken") String token,
                                                  @Body RequestAddUpdateProfessionalMembership request);

    //DeleteSPECExperince
    @POST("api/User/DeleteSpExperience")
    Call<ResponseBooleanBaseModel> deleteSpExperience(@Header("AuthToken") String token,
                                                        @Body RequestDeleteUserProfile request);

    //AddUpdateSPECExperince
    @POST("api/User/AddUpdateExperiences")
    Call<ResponseBooleanBaseModel> addUpdateSPECExperience(@Header("AuthToken") String token,
                                                 @Body RequestAddSPECExperience request);


    //UserListByWord
    @POST("api/User/GetUserListByWord")
    Call<ResponseListBaseModel<ResponseFollowFollowingUser>> getUserListByWord(@Header("AuthToken") String token,
                                                                               @Body RequestAnchorUserField request);

    /**
     * Takes the same RequestAnchorUserField body and returns the same ResponseFollowFollowingUser
     * list as getUserListByWord, differing only in path. One request object and one list adapter
     * can serve both. Choosing between them only decides which server endpoint filters the users.
     */
    @POST("api/User/GetInterestSkillUserList")
    Call<ResponseListBaseModel<ResponseFollowFollowingUser>> getInterestSkillUserList(@Header("AuthToken") String token,
                                                                               @Body RequestAnchorUserField request);


    //CompentitionLists
    @POST("api/Content/CompetitonList")
    Call<ResponseListBaseModel<ResponseCompetitonList>> CompetitonList(@Header("AuthToken") String token,
                                                                       @Body RequestSurveyPoll request);

    /**
     * Uses its own RequestCompetitionResult body, while CompetitonList above reuses
     * RequestSurveyPoll from the survey and poll calls. Code that builds a survey-style request
     * for the list cannot pass it here unchanged.
     */
    @POST("api/Content/CompetitonResultList")
    Call<ResponseListBaseModel<ResponseCompetitionResult>> CompetitonResultList(@Header("AuthToken") String token,
                                                                                 @Body RequestCompetitionResult request);


    //SurveyList
    @POST("api/Survey/surveyIndexLists")
    Call<ResponseListBaseModel<ResponseSurveyList>> surveyIndexLists(@Header("AuthToken") String token,
                                                                     @Body RequestSurveyPoll request);

    /**
     * Has the same request and response types as surveyIndexLists, RequestSurveyPoll in and a
     * ResponseSurveyList list out. Surveys and polls can therefore share one request builder and
     * one list adapter and differ only in the endpoint called.
     */
    @POST("api/Poll/pollLists")
    Call<ResponseListBaseModel<ResponseSurveyList>> pollLists(@Header("AuthToken") String token,
                                                              @Body RequestSurveyPoll request);

    //GetSuggestionDropDowm
    @POST("api/User/UserProfileSuggestionDropDownData")
    Call<ResponseBaseModel<DataDropDownSuggestion>> getUserProfileSuggestionDropDownData(@Header("AuthToken") String token);

    //GetProfilePopUp
    @POST("api/User/UserProfilePopup")
    Call<ResponseBaseModel<UserDetailViewModel>> getUserProfilePopup(@Header("AuthToken") String token,
                                                                     @Body RequestGetUserProfile request);

    //GetProjectClosureList
    @POST("api/ProjectClosure/ProjectClosureList")
    Call<ResponseListBaseModel<ResponseProjectClosureList>> projectClosureList(@Header("AuthToken") String token,
                                                                               @Body RequestProjectClosureList request);

    //GetProjectClosureDetail
    @POST("api/ProjectClosure/ProjectClosureForm")
    Call<ResponseBaseModel<ResponseProjectClosureDetail>> projectClosureForm(@Header("AuthToken") String token,
                                                                             @Body RequestProjectClosureDetail request);

    //setSeenNotification
    @POST("api/Notification/NotificationSeens")
    Call<ResponseBaseModel> setSeennotification(@Header("AuthToken") String token,
                                                @Body SeenNotificationRequest seenNotificationRequest);

}
