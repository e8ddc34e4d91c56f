/*
 * Loads one profile from the server and rebuilds the whole screen from the reply, then lets the
 * owner change it through inline forms that post back and reload. onCreate works out whose profile
 * it is, and that decides which owner-only controls are shown. loadProfile fetches the data and
 * showProfile fills the header and the professional block, while fillSection inflates one form per
 * entry for the five sections. Every successful save, delete, follow or photo upload ends in
 * loadProfile, so the screen is redrawn from server data and unsaved forms are dropped. The edit
 * forms depend on suggestions, and certificateTarget with certificateFile carries a picked file
 * from onActivityResult to the form that asked for it.
 */
package com.example.sparkapplication.sparkapplication.UserProfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Helper.DownloadDocument;
import com.example.sparkapplication.sparkapplication.Helper.FileUtils;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.UserProfile.AnchorUser.UserListActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.FollowFollowingUserListActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.RequestFollowFollowing;
import com.example.sparkapplication.sparkapplication.UserProfile.model.DataDropDownSuggestion;
import com.example.sparkapplication.sparkapplication.UserProfile.model.DropDownItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.ProfessionalIntersetIdsItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.ProfessionalSkillIdsItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddSPECExperience;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddUpdateCertification;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddUpdateEducation;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddUpdateExternalExperience;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestAddUpdateProfessionalMembership;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestDeleteUserProfile;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestGetUserProfile;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestUpdateProfessionalInfo;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestUpdateRoleSummary;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.CertificationListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.EducationListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.ExtExperienceListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.ProfessionalMembershipListItem;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserDetailViewModel;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserProfessionalInfoViewModel;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserProfileResponse;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserSPExperienceListItem;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBooleanBaseModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.talvotix.kms.R;
import com.talvotix.kms.databinding.UserProfileCertificationBinding;
import com.talvotix.kms.databinding.UserProfileEducationBinding;
import com.talvotix.kms.databinding.UserProfileExternalExperienceBinding;
import com.talvotix.kms.databinding.UserProfileLayoutBinding;
import com.talvotix.kms.databinding.UserProfileProfessionalMembershipBinding;
import com.talvotix.kms.databinding.UserProfileSpEcExperienceBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A user's profile (String extra "UserId"): details, points, followers and followings, skills
 * and interests, and the SP experience, external experience, education, certification and
 * professional membership sections. Another user's profile can be followed or unfollowed; on the
 * user's own profile every part can be edited, entries added and deleted, and the photo changed.
 */
public class UserProfileActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell a new profile photo from a certificate file
     * picked for an education or certification form.
     */
    private static final int PICK_PROFILE_PHOTO = 21;
    private static final int PICK_CERTIFICATE = 22;

    private UserProfileLayoutBinding binding;
    private String userId;
    /**
     * True only when the shown id equals the logged-in user's id. It gates every edit, add and
     * delete control, and it hides the follow button.
     */
    private boolean ownProfile;
    /**
     * Last loaded detail and professional parts. Cancel buttons restore the view from these, and
     * each successful load replaces both.
     */
    private UserDetailViewModel detail;
    private UserProfessionalInfoViewModel professional;
    /**
     * Dropdown choices for all edit forms. The field is null until loadSuggestions gets a 200
     * reply, and forms that need it refuse to open while it is null.
     */
    private DataDropDownSuggestion suggestions;
    /**
     * Working copies of the skills and interests in the professional edit form, kept in step with
     * the removable chips. saveProfessional sends exactly these lists.
     */
    private final List<DropDownItem> editSkills = new ArrayList<>();
    private final List<DropDownItem> editInterests = new ArrayList<>();
    /**
     * The certificate field waiting for a picked file, and the file picked for it.
     */
    private TextView certificateTarget;
    /**
     * Cleared each time a certificate field is tapped, so a cancelled pick cannot leave behind a
     * file picked earlier.
     */
    private File certificateFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserProfileLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar("Profile");
        findViewById(R.id.ivLeftArrowIcon).setOnClickListener(v -> finish());

        // The extra is read as a plain Object, so both a String and a numeric UserId are accepted.
        // With no extra, the logged-in user's own id is used.
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get("UserId");
        userId = extra == null ? SharedConfig.getInstance(this).getUserId() : String.valueOf(extra);
        // A null id never counts as the own profile.
        ownProfile = userId != null && userId.equals(SharedConfig.getInstance(this).getUserId());

        // Entry forms are added to these sections one after another, so the sections must stack
        // them vertically.
        for (LinearLayout section : new LinearLayout[]{binding.lnrSPECExperience, binding.lnrExternalExperience,
                binding.lnrEducation, binding.lnrCertification, binding.lnrProfessionalMembership}) {
            section.setOrientation(LinearLayout.VERTICAL);
        }
        binding.recyclerViewYear.setVisibility(View.GONE);
        // Controls are set before the first load, so the owner-only icons are already hidden for
        // other users while the profile loads. The choices are fetched up front only for the
        // owner, whose forms use them.
        setOwnControls();
        setListeners();
        loadProfile();
        if (ownProfile) {
            loadSuggestions();
        }
    }

    private void setOwnControls() {
        // Owner-only icons: the photo update, the detail edit, the professional edit and the five
        // add buttons.
        int own = ownProfile ? View.VISIBLE : View.GONE;
        for (View v : new View[]{binding.imgUpdate, binding.imgUserDetailEdit, binding.imgExpandCollapseUserDetailEdit,
                binding.imgAddSPECExperience, binding.imgAddExternalExperience, binding.imgAddEducation,
                binding.imgAddCertifications, binding.imgAddProfessionalMembership}) {
            v.setVisibility(own);
        }
        // The follow button is the reverse: it shows only on another user's profile.
        binding.btnFollowUnfollow.setVisibility(ownProfile ? View.GONE : View.VISIBLE);
        // Both edit modes start closed, so the summaries stay read-only until an edit icon is
        // tapped.
        showUserDetailEdit(false);
        showProfessionalEdit(false);
    }

    private void setListeners() {
        binding.btnFollowUnfollow.setOnClickListener(v -> followUnfollow());
        // Followers passes isFollowing false and Followings passes true. The list screen gets this
        // profile's id and shows its buttons only when the lists are the own user's.
        binding.lnrFollowers.setOnClickListener(v -> openFollowList("Followers", false));
        binding.lnrFollowing.setOnClickListener(v -> openFollowList("Followings", true));
        // Any image type may be picked; the result returns to onActivityResult under
        // PICK_PROFILE_PHOTO.
        binding.imgUpdate.setOnClickListener(v -> pick("image/*", PICK_PROFILE_PHOTO));

        // Each arrow shows or hides a section container; the entries inside are kept and only
        // hidden.
        binding.imgExpandCollapseUserDetail.setOnClickListener(v -> toggle(binding.cardviewExpandUsedDetail));
        binding.imgExpandCollapseSPECExperience.setOnClickListener(v -> toggle(binding.lnrSPECExperience));
        binding.imgExpandCollapseExternalExperience.setOnClickListener(v -> toggle(binding.lnrExternalExperience));
        binding.imgExpandCollapseEducation.setOnClickListener(v -> toggle(binding.lnrEducation));
        binding.imgExpandCollapseCertifications.setOnClickListener(v -> toggle(binding.lnrCertification));
        binding.imgExpandCollapseProfessionalMembership.setOnClickListener(v -> toggle(binding.lnrProfessionalMembership));

        binding.imgUserDetailEdit.setOnClickListener(v -> showUserDetailEdit(true));
        // Cancel discards the typed text by restoring the role summary last loaded; with no detail
        // loaded, the field is emptied.
        binding.btnCancelUserDetail.setOnClickListener(v -> {
            showUserDetailEdit(false);
            binding.edtRoleSummary.setText(detail == null ? "" : detail.getRoleSummary());
        });
        binding.btnSaveUserDetail.setOnClickListener(v -> saveRoleSummary());

        binding.imgExpandCollapseUserDetailEdit.setOnClickListener(v -> startProfessionalEdit());
        // Cancel redraws the read-only block from the last loaded professional info. The edit
        // lists are rebuilt on the next startProfessionalEdit.
        binding.btnCancelProfessional.setOnClickListener(v -> {
            showProfessionalEdit(false);
            showProfessional();
        });
        binding.btnSaveProfessional.setOnClickListener(v -> saveProfessional());
        // Until the choices arrive, the null choice list makes addChip reject every entry with a
        // toast.
        binding.imgAddSkill.setOnClickListener(v -> addChip(binding.txtProfessionalSkills, suggestions == null ? null : suggestions.getSkillList(), editSkills, binding.chipGroupProfessionalSkillsEdit));
        binding.imgAddInterest.setOnClickListener(v -> addChip(binding.txtProfessionalInterests, suggestions == null ? null : suggestions.getInterestList(), editInterests, binding.chipGroupProfessionalInterestsEdit));

        // A null item means a new, empty entry form placed at the top of its section.
        binding.imgAddSPECExperience.setOnClickListener(v -> showSpExperience(null));
        binding.imgAddExternalExperience.setOnClickListener(v -> showExternalExperience(null));
        binding.imgAddEducation.setOnClickListener(v -> showEducation(null));
        binding.imgAddCertifications.setOnClickListener(v -> showCertification(null));
        binding.imgAddProfessionalMembership.setOnClickListener(v -> showMembership(null));
    }

    private static void toggle(View v) {
        // Anything that is not VISIBLE, including INVISIBLE, becomes VISIBLE.
        v.setVisibility(v.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private boolean online() {
        // Guard used before most server calls. When offline it shows a toast and returns false, so
        // the caller stops.
        if (NetworkUtils.isNetworkConnected(this)) {
            return true;
        }
        showToast(getString(R.string.no_internet_message));
        return false;
    }

    private String token() {
        // The auth token is passed as the first argument of every call made on Request.create() in
        // this class.
        return SharedConfig.getInstance(this).getAuthToken();
    }

    private static Integer toInt(String value) {
        try {
            // Trims first, so " 42 " gives 42. Null input and non-numeric text such as "abc" give
            // null instead of throwing.
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String text(TextView v) {
        // Never returns null, and the text is trimmed, so a field holding only spaces counts as
        // empty in required.
        return v.getText() == null ? "" : v.getText().toString().trim();
    }

    private static String orDash(Object value) {
        // Null or an empty string shows as "-". Any other value goes through String.valueOf, so a
        // number 0 prints "0", and text made only of spaces is shown as it is.
        return value == null || String.valueOf(value).isEmpty() ? "-" : String.valueOf(value);
    }

    // ---------------------------------------------------------------- loading and showing

    private void loadProfile() {
        // When offline, the toast appears and the screen keeps whatever it showed before.
        if (!online()) {
            return;
        }
        showLoading();
        RequestGetUserProfile request = new RequestGetUserProfile();
        // A non-numeric id becomes a null UserId in the request.
        request.setUserId(toInt(userId));
        Request.create().getUserProfile(token(), request).enqueue(new Callback<ResponseBaseModel<UserProfileResponse>>() {
            @Override
            public void onResponse(Call<ResponseBaseModel<UserProfileResponse>> call, Response<ResponseBaseModel<UserProfileResponse>> response) {
                hideLoading();
                // Only status 200 with data redraws the screen. Another status shows the server
                // message, and a missing body or a network failure only hides the loader, so the
                // old content stays.
                if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null) {
                    showProfile(response.body().getData());
                } else if (response.body() != null) {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel<UserProfileResponse>> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * The choices of the edit forms (own profile only).
     */
    private void loadSuggestions() {
        // Unlike online(), this check shows no toast; callers that need the choices show their own
        // wait message.
        if (!NetworkUtils.isNetworkConnected(this)) {
            return;
        }
        Request.create().getUserProfileSuggestionDropDownData(token()).enqueue(new Callback<ResponseBaseModel<DataDropDownSuggestion>>() {
            @Override
            public void onResponse(Call<ResponseBaseModel<DataDropDownSuggestion>> call, Response<ResponseBaseModel<DataDropDownSuggestion>> response) {
                // Only a 200 reply stores the choices. On any other status or a failure
                // suggestions keeps its old value, and choicesReady or startProfessionalEdit
                // request the choices again later.
                if (response.body() != null && response.body().getStatus_code() == 200) {
                    suggestions = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel<DataDropDownSuggestion>> call, Throwable t) {
            }
        });
    }

    private void showProfile(UserProfileResponse profile) {
        // Both cached parts are replaced even when null. A null detail leaves the header as it was
        // last drawn, and a null professional part shows dashes.
        detail = profile.getUserDetailViewModel();
        professional = profile.getUserProfessionalInfoViewModel();
        if (detail != null) {
            binding.txtUserName.setText(detail.getName());
            binding.txtUserId.setText(detail.getEmployeeId());
            binding.txtEmail.setText(orDash(detail.getEmail()));
            binding.txtMobile.setText(orDash(detail.getContactNo()));
            // The birth date comes from Dob and falls back to DateOfBirth when Dob is null.
            binding.txtBirthDate.setText(orDash(detail.getDob() != null ? detail.getDob() : detail.getDateOfBirth()));
            binding.txtDateJoin.setText(orDash(detail.getJoiningDate()));
            binding.txtCadre.setText(orDash(detail.getCadre()));
            // Each count defaults to 0 when the server leaves it out.
            binding.txtPointsCount.setText(String.valueOf(detail.getMyPoints() == null ? 0 : detail.getMyPoints()));
            binding.txtFollowersCount.setText(String.valueOf(detail.getFollowers() == null ? 0 : detail.getFollowers()));
            binding.txtFollowingsCount.setText(String.valueOf(detail.getFollowing() == null ? 0 : detail.getFollowing()));
            // Only an explicit false shows Inactive; a null flag shows Active.
            binding.txtTitleStatus.setText(Boolean.FALSE.equals(detail.isIsActive()) ? "Inactive" : "Active");
            binding.edtRoleSummary.setText(detail.getRoleSummary());
            // IsFollow 1 means the user is already followed, so the button offers Unfollow; any
            // other value offers Follow.
            binding.btnFollowUnfollow.setText(detail.getIsFollow() == 1 ? "Unfollow" : "Follow");
            // A missing or empty selfie loads the bundled icon, and the result is cropped to a
            // circle.
            Glide.with(this).load(detail.getSelfie() == null || detail.getSelfie().isEmpty() ? R.drawable.profile_icon : detail.getSelfie())
                    .placeholder(R.drawable.profile_icon).circleCrop().into(binding.imgUser);
            // The badge row appears only when a badge path is present.
            boolean badge = detail.getBadgepath() != null && !detail.getBadgepath().isEmpty();
            binding.lnrUserType.setVisibility(badge ? View.VISIBLE : View.GONE);
            if (badge) {
                Glide.with(this).load(detail.getBadgepath()).into(binding.imgUserType);
            }
            // On the own profile the selfie URL is stored through setUserprofile in SharedConfig.
            if (ownProfile && detail.getSelfie() != null && !detail.getSelfie().isEmpty()) {
                SharedConfig.getInstance(this).setUserprofile(detail.getSelfie());
            }
        }
        // Position is cleared first and then set to the designation of an SP experience marked as
        // current. "yes" or "true" in any case counts as current, and when several entries match,
        // the last one wins.
        binding.txtPosition.setText("");
        if (profile.getUserSPExperienceList() != null) {
            for (UserSPExperienceListItem item : profile.getUserSPExperienceList()) {
                if ("yes".equalsIgnoreCase(item.getIsCurrentRole()) || "true".equalsIgnoreCase(item.getIsCurrentRole())) {
                    binding.txtPosition.setText(item.getDesginationName());
                }
            }
        }
        showProfessional();
        // Each section is rebuilt from scratch, and the method reference adds one read-only form
        // per entry. Any open edit form or unsaved new entry in the section is lost.
        fillSection(binding.lnrSPECExperience, binding.txtSpEcExperience, "SP Experience", profile.getUserSPExperienceList(), this::showSpExperience);
        fillSection(binding.lnrExternalExperience, binding.txtExternalExperience, "External Experience", profile.getExtExperienceList(), this::showExternalExperience);
        fillSection(binding.lnrEducation, binding.txtEducation, "Education", profile.getEducationList(), this::showEducation);
        fillSection(binding.lnrCertification, binding.txtCertifications, "Certifications", profile.getCertificationList(), this::showCertification);
        fillSection(binding.lnrProfessionalMembership, binding.txtProfessionalMembership, "Professional Membership", profile.getProfessionalMembershipList(), this::showMembership);
    }

    /**
     * Adds one entry form to its section; the five show methods for the entry types fit this
     * shape.
     */
    private interface EntryView<T> {
        void show(T item);
    }

    private <T> void fillSection(LinearLayout container, TextView title, String name, List<T> items, EntryView<T> entry) {
        // The old forms go first, so a reload never duplicates entries.
        container.removeAllViews();
        int count = items == null ? 0 : items.size();
        // Three education items give "Education (3)"; a null list counts as 0. With no items
        // nothing calls addEntry, so the section keeps its current visibility.
        title.setText(name + " (" + count + ")");
        if (items != null) {
            for (T item : items) {
                entry.show(item);
            }
        }
    }

    private void showProfessional() {
        // A null professional part shows "-" for department and location and clears the chips.
        binding.txtDepartment.setText(orDash(professional == null ? null : professional.getDepartmentName()));
        binding.txtLocation.setText(orDash(professional == null ? null : professional.getLocationName()));
        binding.edtProfessionalSummary.setText(professional == null ? "" : professional.getProfessionalSummary());
        // The table name tells UserListActivity whether the chip word is a skill or an interest.
        showChips(binding.chipGroupProfessionalSkills, professional == null ? null : professional.getObjprofessionalSkills(), "SparkUserProfessionalSkill");
        showChips(binding.chipGroupProfessionalInterests, professional == null ? null : professional.getObjprofessionalIntersetIds(), "SparkUserProfessionalInterest");
    }

    /**
     * Skills or interests as chips; a chip lists the people who share it.
     */
    private void showChips(ChipGroup group, List<? extends DropDownItem> items, String tableName) {
        group.removeAllViews();
        if (items == null) {
            return;
        }
        for (DropDownItem item : items) {
            Chip chip = new Chip(this);
            chip.setText(item.getText());
            // Tapping a chip opens the list of users for that word; a missing value is sent as
            // wordId 0.
            chip.setOnClickListener(v -> {
                Intent intent = new Intent(this, UserListActivity.class);
                intent.putExtra("tableName", tableName);
                intent.putExtra("word", item.getText());
                intent.putExtra("wordId", item.getValue() == null ? 0 : item.getValue());
                intent.putExtra("isShowButton", true);
                startActivity(intent);
            });
            group.addView(chip);
        }
    }

    private void openFollowList(String title, boolean following) {
        Intent intent = new Intent(this, FollowFollowingUserListActivity.class);
        intent.putExtra("title", title);
        // The list's buttons show only when the lists belong to the logged-in user.
        intent.putExtra("isShowButton", ownProfile);
        intent.putExtra("UserID", userId);
        intent.putExtra("isFollowing", following);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Follows changed in the lists change the counts.
        if (SharedConfig.getInstance(this).isEditFollowUnfollow()) {
            SharedConfig.getInstance(this).setEditFollowUnfollow(false);
            loadProfile();
        }
    }

    // ---------------------------------------------------------------- follow, photo, summaries

    private void followUnfollow() {
        if (!online()) {
            return;
        }
        RequestFollowFollowing request = new RequestFollowFollowing();
        // FollowerId is the shown user's id. The same request goes out for follow and unfollow,
        // and after the reload the button label shows the server's new state.
        request.setFollowerId(toInt(userId));
        Request.create().followUnFollow(token(), request).enqueue(resultCallback(() -> {
            // The shared follow-changed flag is set before reloading. This activity's onRestart
            // reads it and clears it, which causes one more reload on the next restart.
            SharedConfig.getInstance(this).setEditFollowUnfollow(true);
            loadProfile();
        }));
    }

    private void pick(String type, int requestCode) {
        // ACTION_GET_CONTENT with a MIME filter; the chooser result returns to onActivityResult
        // with the given request code.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        startActivityForResult(Intent.createChooser(intent, "Select file"), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without a URI, is ignored.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The content URI is turned into a File because the multipart bodies are built from files.
        File file = FileUtils.getFileFromUri(this, data.getData());
        if (file == null) {
            showToast("Something went wrong with the file");
            return;
        }
        if (requestCode == PICK_PROFILE_PHOTO) {
            uploadPhoto(file, data.getData());
        } else if (requestCode == PICK_CERTIFICATE && certificateTarget != null) {
            certificateFile = file;
            certificateTarget.setText(file.getName());
        }
    }

    private MultipartBody.Part filePart(File file) {
        if (file == null) {
            return null;
        }
        // The MIME type is looked up for the file URI and falls back to application/octet-stream.
        // The part is always named Image.
        String type = getContentResolver().getType(Uri.fromFile(file));
        return MultipartBody.Part.createFormData("Image", file.getName(),
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
    }

    private void uploadPhoto(File file, Uri uri) {
        if (!online()) {
            return;
        }
        String type = getContentResolver().getType(uri);
        MultipartBody.Part part = MultipartBody.Part.createFormData("Image", file.getName(),
                RequestBody.create(MediaType.parse(type == null ? "image/*" : type), file));
        showLoading();
        Request.create().uploadProfilePic(token(), part).enqueue(resultCallback(() -> {
            // The upload succeeded, so the profile is flagged as updated before the picture is
            // copied into preferences below.
            SharedConfig.getInstance(this).setisProfileUpdated(true);
            // The home screen shows the picture kept under profile1 and img1 (the image in Base64).
            try {
                // The whole file is read into memory and encoded without line breaks, and commit
                // writes synchronously. A read failure only shows a toast, and the profile still
                // reloads.
                getSharedPreferences("com.example.sparkapplication.SharedConfig", MODE_PRIVATE).edit().putBoolean("profile1", true)
                        .putString("img1", android.util.Base64.encodeToString(java.nio.file.Files.readAllBytes(file.toPath()), android.util.Base64.NO_WRAP)).commit();
            } catch (java.io.IOException e) {
                showToast("Something went wrong with the file");
            }
            loadProfile();
        }));
    }

    private void showUserDetailEdit(boolean editing) {
        // Save and cancel are shown only while editing, and the summary field takes input only
        // then.
        binding.lnrEditUserDetailButton.setVisibility(editing ? View.VISIBLE : View.GONE);
        binding.edtRoleSummary.setEnabled(editing);
    }

    private void saveRoleSummary() {
        if (!online()) {
            return;
        }
        RequestUpdateRoleSummary request = new RequestUpdateRoleSummary();
        // Sent trimmed; an empty summary is not blocked.
        request.setRoleSummary(text(binding.edtRoleSummary));
        showLoading();
        // On success the form closes and the reload shows the saved text. On failure the form
        // stays open with the typed text.
        Request.create().addUpdateRoleSummary(token(), request).enqueue(resultCallback(() -> {
            showUserDetailEdit(false);
            loadProfile();
        }));
    }

    private void showProfessionalEdit(boolean editing) {
        // Edit widgets and read-only widgets swap places: the first group shows while editing and
        // the second while viewing.
        int edit = editing ? View.VISIBLE : View.GONE;
        int view = editing ? View.GONE : View.VISIBLE;
        for (View v : new View[]{binding.lnrEditButton, binding.relDepartment, binding.relLocation, binding.spinnerDepartment,
                binding.spinnerLocation, binding.relProfessionalSkillEdit, binding.relProfessionalInterestsEdit,
                binding.chipGroupProfessionalSkillsEdit, binding.chipGroupProfessionalInterestsEdit, binding.txtProfessionalSkills,
                binding.txtProfessionalInterests, binding.imgAddSkill, binding.imgAddInterest}) {
            v.setVisibility(edit);
        }
        for (View v : new View[]{binding.txtDepartment, binding.txtLocation, binding.relProfessionalSkill,
                binding.relProfessionalInterests, binding.chipGroupProfessionalSkills, binding.chipGroupProfessionalInterests}) {
            v.setVisibility(view);
        }
        binding.edtProfessionalSummary.setEnabled(editing);
    }

    private void startProfessionalEdit() {
        // The spinners and autocomplete fields need the choices. Without them a wait toast
        // appears, the choices are requested again, and the user has to tap once more.
        if (suggestions == null) {
            showToast("Please wait, loading the choices");
            loadSuggestions();
            return;
        }
        showProfessionalEdit(true);
        // The spinners preselect the current department and location by id, and the autocomplete
        // fields start empty.
        spinner(binding.spinnerDepartment, suggestions.getDepartmentList(), professional == null ? null : professional.getDepartment());
        spinner(binding.spinnerLocation, suggestions.getLocationList(), professional == null ? null : professional.getLocation());
        auto(binding.txtProfessionalSkills, suggestions.getSkillList(), "");
        auto(binding.txtProfessionalInterests, suggestions.getInterestList(), "");
        // The edit lists and chips are rebuilt from the last loaded skills and interests, so
        // changes from an earlier cancelled edit do not carry over.
        editSkills.clear();
        editInterests.clear();
        binding.chipGroupProfessionalSkillsEdit.removeAllViews();
        binding.chipGroupProfessionalInterestsEdit.removeAllViews();
        if (professional != null && professional.getObjprofessionalSkills() != null) {
            for (DropDownItem item : professional.getObjprofessionalSkills()) {
                editChip(item, editSkills, binding.chipGroupProfessionalSkillsEdit);
            }
        }
        if (professional != null && professional.getObjprofessionalIntersetIds() != null) {
            for (DropDownItem item : professional.getObjprofessionalIntersetIds()) {
                editChip(item, editInterests, binding.chipGroupProfessionalInterestsEdit);
            }
        }
    }

    /**
     * Adds the suggestion typed or picked in the field as a removable chip, once.
     */
    private void addChip(AutoCompleteTextView field, List<? extends DropDownItem> choices, List<DropDownItem> chosen, ChipGroup group) {
        // The text must match a choice, ignoring case and surrounding spaces: typing " java "
        // finds "Java". Free text that matches no choice is rejected.
        DropDownItem item = find(choices, text(field));
        if (item == null) {
            showToast("Please select from the list");
            return;
        }
        // Duplicates are found by value, so an item with a null value is never treated as a
        // duplicate.
        for (DropDownItem c : chosen) {
            if (c.getValue() != null && c.getValue().equals(item.getValue())) {
                showToast("Already there");
                return;
            }
        }
        // The field is cleared only after a successful add.
        field.setText("");
        editChip(item, chosen, group);
    }

    private void editChip(DropDownItem item, List<DropDownItem> chosen, ChipGroup group) {
        // The working list and the chip group change together, and the close icon removes both, so
        // saveProfessional sends what is shown.
        chosen.add(item);
        Chip chip = new Chip(this);
        chip.setText(item.getText());
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(v -> {
            group.removeView(chip);
            chosen.remove(item);
        });
        group.addView(chip);
    }

    private void saveProfessional() {
        if (!online()) {
            return;
        }
        RequestUpdateProfessionalInfo request = new RequestUpdateProfessionalInfo();
        // An empty spinner has no selected item, so null is sent.
        request.setDepartment(selected(binding.spinnerDepartment));
        request.setLocation(selected(binding.spinnerLocation));
        request.setProfessionalSummary(text(binding.edtProfessionalSummary));
        List<ProfessionalSkillIdsItem> skills = new ArrayList<>();
        // Skills and interests are sent in chip order as value and text pairs; removing every chip
        // sends empty lists.
        for (DropDownItem item : editSkills) {
            skills.add(new ProfessionalSkillIdsItem(item.getValue(), item.getText()));
        }
        List<ProfessionalIntersetIdsItem> interests = new ArrayList<>();
        for (DropDownItem item : editInterests) {
            interests.add(new ProfessionalIntersetIdsItem(item.getValue(), item.getText()));
        }
        request.setProfessionalSkillIds(skills);
        request.setProfessionalIntersetIds(interests);
        showLoading();
        // On success the form closes and the reload redraws the chips from the server.
        Request.create().addUpdateUserDetailsProfessionalSummary(token(), request).enqueue(resultCallback(() -> {
            showProfessionalEdit(false);
            loadProfile();
        }));
    }

    // ---------------------------------------------------------------- form helpers

    private static DropDownItem find(List<? extends DropDownItem> items, String text) {
        // Returns the first item whose trimmed text equals the trimmed input, ignoring case. A
        // null list, null text or no match gives null.
        if (items == null || text == null) {
            return null;
        }
        for (DropDownItem item : items) {
            if (item.getText() != null && item.getText().trim().equalsIgnoreCase(text.trim())) {
                return item;
            }
        }
        return null;
    }

    /**
     * A typed value that is not in the list gives a null id. Several saves send the typed text as
     * well, so the value is still kept there.
     */
    private static Integer idOf(List<? extends DropDownItem> items, String text) {
        DropDownItem item = find(items, text);
        return item == null ? null : item.getValue();
    }

    /**
     * The items are copied into a fresh list for the adapter. Threshold 1 shows suggestions after
     * one typed character, and setText with filter false fills the value without opening the
     * dropdown.
     */
    private void auto(AutoCompleteTextView field, List<? extends DropDownItem> items, String value) {
        List<DropDownItem> choices = new ArrayList<>();
        if (items != null) {
            choices.addAll(items);
        }
        field.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, choices));
        field.setThreshold(1);
        field.setText(value == null ? "" : value, false);
    }

    /**
     * Selects the choice whose value equals selectedValue. A null or unknown value leaves the
     * first choice selected.
     */
    private void spinner(Spinner spinner, List<? extends DropDownItem> items, Integer selectedValue) {
        List<DropDownItem> choices = new ArrayList<>();
        if (items != null) {
            choices.addAll(items);
        }
        ArrayAdapter<DropDownItem> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, choices);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        for (int i = 0; i < choices.size(); i++) {
            if (choices.get(i).getValue() != null && choices.get(i).getValue().equals(selectedValue)) {
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Null when nothing is selected or the item is not a DropDownItem.
     */
    private static Integer selected(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item instanceof DropDownItem ? ((DropDownItem) item).getValue() : null;
    }

    /**
     * Only the click is wired here. The picker opens on the date when the form was built, and
     * disabled fields get no clicks, so dates change only in edit mode. The month is 0-based, so
     * day 7 with month index 0 is written 07/01 followed by the four-digit year.
     */
    private void date(TextView field) {
        Calendar calendar = Calendar.getInstance();
        field.setOnClickListener(v -> new DatePickerDialog(this, (picker, year, month, day) ->
                field.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
    }

    private static void visible(boolean show, View... views) {
        for (View v : views) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Checks the values in order and stops at the first null or empty one with a single toast.
     * Callers pass only their mandatory fields.
     */
    private boolean required(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                showToast("Please fill all the fields");
                return false;
            }
        }
        return true;
    }

    /**
     * Works like the check in startProfessionalEdit: with no choices yet it shows a toast,
     * requests them and returns false, so the caller stops and the user tries again.
     */
    private boolean choicesReady() {
        if (suggestions == null) {
            showToast("Please wait, loading the choices");
            loadSuggestions();
            return false;
        }
        return true;
    }

    /**
     * Toast the server's message; on status 200 run onSuccess.
     */
    private Callback<ResponseBooleanBaseModel> resultCallback(Runnable onSuccess) {
        return new Callback<ResponseBooleanBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBooleanBaseModel> call, Response<ResponseBooleanBaseModel> response) {
                // The loader is hidden on every outcome. With no body nothing is shown; otherwise
                // the server message is shown whatever the status.
                hideLoading();
                if (response.body() == null) {
                    return;
                }
                showToast(response.body().getMessage());
                // Comparing from the constant side makes a null status code count as failure
                // instead of throwing.
                if (Integer.valueOf(200).equals(response.body().getStatusCode())) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure(Call<ResponseBooleanBaseModel> call, Throwable t) {
                // A network failure only hides the loader, and the form stays as it was.
                hideLoading();
            }
        };
    }

    /**
     * Delete asks for confirmation first. Yes checks the connection, sends the entry id to the
     * section's endpoint and reloads on success; No does nothing.
     */
    private void confirmDelete(Integer id, DeleteCall deleteCall) {
        new AlertDialog.Builder(this).setTitle("Delete?").setMessage("Are you sure want to delete?")
                .setPositiveButton("Yes", (d, w) -> {
                    if (!online()) {
                        return;
                    }
                    RequestDeleteUserProfile request = new RequestDeleteUserProfile();
                    request.setId(id);
                    showLoading();
                    // The method reference to the section's delete endpoint was taken when the
                    // delete icon was tapped. It is called here with the token and the id.
                    deleteCall.call(token(), request).enqueue(resultCallback(this::loadProfile));
                })
                .setNegativeButton("No", null).show();
    }

    /**
     * Lets one confirmation dialog call whichever delete endpoint a section passes in.
     */
    private interface DeleteCall {
        Call<ResponseBooleanBaseModel> call(String token, RequestDeleteUserProfile request);
    }

    /**
     * An entry is added at the top of its section and shown read-only; editing (or a new entry)
     * turns its fields into inputs.
     */
    private void addEntry(LinearLayout section, View entry, boolean isNew) {
        // Adding to a collapsed section opens it.
        section.setVisibility(View.VISIBLE);
        if (isNew) {
            // New forms go on top, and loaded entries follow below in server order.
            section.addView(entry, 0);
        } else {
            section.addView(entry);
        }
    }

    // ---------------------------------------------------------------- SP experience

    private void showSpExperience(UserSPExperienceListItem item) {
        // A new entry needs the choices before its form opens; a loaded entry is shown read-only
        // without them.
        if (item == null && !choicesReady()) {
            return;
        }
        UserProfileSpEcExperienceBinding b = UserProfileSpEcExperienceBinding.inflate(getLayoutInflater(), binding.lnrSPECExperience, false);
        addEntry(binding.lnrSPECExperience, b.getRoot(), item == null);
        // Loaded entries are numbered by position. The count is read just after appending, so the
        // third loaded entry reads 3; a new entry reads New.
        b.txtCount.setText(item == null ? "New" : String.valueOf(binding.lnrSPECExperience.getChildCount()));
        if (item != null) {
            b.txtDesignationView.setText(orDash(item.getDesginationName()));
            b.txtFunctionView.setText(orDash(item.getFunctionName()));
            b.txtLevelView.setText(orDash(item.getLevelName()));
            b.txtProjectView.setText(orDash(item.getProjectName()));
            b.txtRegionView.setText(orDash(item.getRegionName()));
            b.txtVerticalView.setText(orDash(item.getVerticalName()));
            b.txtStartDateSPExperience.setText(item.getStartDate());
            b.txtEndDateSPExperience.setText(item.getEndDate());
            b.edtAchievements.setText(item.getAchievement());
            // The current role counts as yes for "yes" or "true" in any case, and No is checked as
            // its opposite.
            b.optYes.setChecked("yes".equalsIgnoreCase(item.getIsCurrentRole()) || "true".equalsIgnoreCase(item.getIsCurrentRole()));
            b.optNo.setChecked(!b.optYes.isChecked());
        }
        Runnable edit = () -> {
            // The button row's visibility is the mode flag: while it is visible the form is
            // editing, so a tap while it is hidden enters edit mode. Entering edit mode needs the
            // choices.
            boolean editing = b.lnrEditButtonSPECExperience.getVisibility() != View.VISIBLE;
            if (editing && !choicesReady()) {
                return;
            }
            visible(editing, b.lnrEditButtonSPECExperience, b.txtDesignation, b.txtFunction, b.txtLevel, b.txtProject, b.txtRegion, b.txtVertical, b.optCurrentRole);
            visible(!editing, b.txtDesignationView, b.txtFunctionView, b.txtLevelView, b.txtProjectView, b.txtRegionView, b.txtVerticalView);
            b.edtAchievements.setEnabled(editing);
            b.txtStartDateSPExperience.setEnabled(editing);
            b.txtEndDateSPExperience.setEnabled(editing);
            if (editing) {
                // The autocomplete fields are filled with the entry's current names, or left empty
                // for a new entry.
                auto(b.txtDesignation, suggestions.getDesiginationList(), item == null ? "" : item.getDesginationName());
                auto(b.txtFunction, suggestions.getFunctionList(), item == null ? "" : item.getFunctionName());
                auto(b.txtLevel, suggestions.getLevelList(), item == null ? "" : item.getLevelName());
                auto(b.txtProject, suggestions.getProjectList(), item == null ? "" : item.getProjectName());
                auto(b.txtRegion, suggestions.getRegionList(), item == null ? "" : item.getRegionName());
                auto(b.txtVertical, suggestions.getVerticalList(), item == null ? "" : item.getVerticalName());
            }
        };
        // Making the row visible first means the first toggle always switches to read-only,
        // whatever the layout's default. A new entry toggles a second time so it opens straight in
        // edit mode.
        b.lnrEditButtonSPECExperience.setVisibility(View.VISIBLE);
        edit.run();
        if (item == null) {
            edit.run();
        }
        date(b.txtStartDateSPExperience);
        date(b.txtEndDateSPExperience);
        // The edit and delete icons appear only on the own profile.
        visible(ownProfile, b.imgEditSPECExperience, b.imgDeleteSPECExperience);
        b.imgEditSPECExperience.setOnClickListener(v -> edit.run());
        // Cancel reloads the whole profile, which drops this form's changes and any unsaved new
        // entry.
        b.btnCancelSPECExperience.setOnClickListener(v -> loadProfile());
        b.imgDeleteSPECExperience.setOnClickListener(v -> confirmDelete(item == null ? null : item.getSpId(), Request.create()::deleteSpExperience));
        b.btnSaveSPECExperience.setOnClickListener(v -> {
            // Designation and start date are required, and the connection is checked only after
            // them.
            if (!required(text(b.txtDesignation), text(b.txtStartDateSPExperience)) || !online()) {
                return;
            }
            RequestAddSPECExperience request = new RequestAddSPECExperience();
            // A null SpId marks an add; a loaded entry's SpId makes the call an update.
            request.setSpId(item == null ? null : item.getSpId());
            // Only ids are sent for this section, so a designation typed but not in the list sends
            // a null id.
            request.setDesginationId(idOf(suggestions.getDesiginationList(), text(b.txtDesignation)));
            request.setFunctionId(idOf(suggestions.getFunctionList(), text(b.txtFunction)));
            request.setLevelId(idOf(suggestions.getLevelList(), text(b.txtLevel)));
            request.setProjectId(idOf(suggestions.getProjectList(), text(b.txtProject)));
            request.setRegionId(idOf(suggestions.getRegionList(), text(b.txtRegion)));
            request.setVerticalId(idOf(suggestions.getVerticalList(), text(b.txtVertical)));
            // Both dates go as one string, start then end joined by " - ". A start S with an empty
            // end gives "S - ".
            request.setBothDate(text(b.txtStartDateSPExperience) + " - " + text(b.txtEndDateSPExperience));
            // Saved as Yes or No, which the loader reads without regard to case.
            request.setIsCurrentRole(b.optYes.isChecked() ? "Yes" : "No");
            request.setAchievement(text(b.edtAchievements));
            showLoading();
            Request.create().addUpdateSPECExperience(token(), request).enqueue(resultCallback(this::loadProfile));
        });
    }

    // ---------------------------------------------------------------- external experience

    private void showExternalExperience(ExtExperienceListItem item) {
        // As with SP experience, only a new entry needs the choices before its form opens.
        if (item == null && !choicesReady()) {
            return;
        }
        UserProfileExternalExperienceBinding b = UserProfileExternalExperienceBinding.inflate(getLayoutInflater(), binding.lnrExternalExperience, false);
        addEntry(binding.lnrExternalExperience, b.getRoot(), item == null);
        b.txtCount.setText(item == null ? "New" : String.valueOf(binding.lnrExternalExperience.getChildCount()));
        if (item != null) {
            b.txtCompanyView.setText(orDash(item.getCompanyData()));
            b.txtIndustryView.setText(orDash(item.getIndustryData()));
            b.txtFunctionExternalExperienceView.setText(orDash(item.getFunctionData()));
            b.txtRoleView.setText(orDash(item.getRoleData()));
            b.txtLocationExternalExperienceView.setText(orDash(item.getLocationData()));
            b.txtEmploymentType.setText(orDash(item.getEmployementTypeName()));
            b.txtStartDateExternalExperience.setText(item.getStartDate());
            b.txtEndDateExternalExperience.setText(item.getEndDate());
            b.edtAchievementsExternalExperience.setText(item.getAchievements());
        }
        // Same mode toggle as SP experience, with an employment type spinner in place of free
        // text.
        Runnable edit = () -> {
            boolean editing = b.lnrEditButtonExternalExperience.getVisibility() != View.VISIBLE;
            if (editing && !choicesReady()) {
                return;
            }
            visible(editing, b.lnrEditButtonExternalExperience, b.txtCompany, b.txtIndustry, b.txtFunctionExternalExperience,
                    b.txtRole, b.txtLocationExternalExperience, b.relEmploymentType, b.spinnerEmploymentType);
            visible(!editing, b.txtCompanyView, b.txtIndustryView, b.txtFunctionExternalExperienceView, b.txtRoleView,
                    b.txtLocationExternalExperienceView, b.txtEmploymentType);
            b.edtAchievementsExternalExperience.setEnabled(editing);
            b.txtStartDateExternalExperience.setEnabled(editing);
            b.txtEndDateExternalExperience.setEnabled(editing);
            if (editing) {
                auto(b.txtCompany, suggestions.getCompanieList(), item == null ? "" : item.getCompanyData());
                auto(b.txtIndustry, suggestions.getIndustrieList(), item == null ? "" : item.getIndustryData());
                auto(b.txtFunctionExternalExperience, suggestions.getExtExperiencefunctionList(), item == null ? "" : item.getFunctionData());
                auto(b.txtRole, suggestions.getRoleList(), item == null ? "" : item.getRoleData());
                auto(b.txtLocationExternalExperience, suggestions.getExtExperienceLocationList(), item == null ? "" : item.getLocationData());
                // The employment type is preselected by its id.
                spinner(b.spinnerEmploymentType, suggestions.getEmploymentTypeList(), item == null ? null : item.getEmployementTypeId());
            }
        };
        b.lnrEditButtonExternalExperience.setVisibility(View.VISIBLE);
        edit.run();
        if (item == null) {
            edit.run();
        }
        date(b.txtStartDateExternalExperience);
        date(b.txtEndDateExternalExperience);
        visible(ownProfile, b.imgEditExternalExperience, b.imgDeleteExternalExperience);
        b.imgEditExternalExperience.setOnClickListener(v -> edit.run());
        b.btnCancelExternalExperience.setOnClickListener(v -> loadProfile());
        b.imgDeleteExternalExperience.setOnClickListener(v -> confirmDelete(item == null ? null : item.getId(), Request.create()::deleteExtExperience));
        b.btnSaveExternalExperience.setOnClickListener(v -> {
            // Company and start date are required.
            if (!required(text(b.txtCompany), text(b.txtStartDateExternalExperience)) || !online()) {
                return;
            }
            RequestAddUpdateExternalExperience request = new RequestAddUpdateExternalExperience();
            request.setId(item == null ? null : item.getId());
            // Each lookup field sends both the matched id and the typed text, so a company not in
            // the list goes as text with a null id.
            request.setCompany(idOf(suggestions.getCompanieList(), text(b.txtCompany)));
            request.setCompanyData(text(b.txtCompany));
            request.setIndustry(idOf(suggestions.getIndustrieList(), text(b.txtIndustry)));
            request.setIndustryData(text(b.txtIndustry));
            request.setFunction(idOf(suggestions.getExtExperiencefunctionList(), text(b.txtFunctionExternalExperience)));
            request.setFunctionData(text(b.txtFunctionExternalExperience));
            request.setRole(idOf(suggestions.getRoleList(), text(b.txtRole)));
            request.setRoleData(text(b.txtRole));
            request.setLocation(idOf(suggestions.getExtExperienceLocationList(), text(b.txtLocationExternalExperience)));
            request.setLocationData(text(b.txtLocationExternalExperience));
            request.setEmployementTypeId(selected(b.spinnerEmploymentType));
            // The dates are joined as "start - end", as in the SP experience section.
            request.setBothDate(text(b.txtStartDateExternalExperience) + " - " + text(b.txtEndDateExternalExperience));
            request.setAchievements(text(b.edtAchievementsExternalExperience));
            showLoading();
            Request.create().addUpdateExtExperience(token(), request).enqueue(resultCallback(this::loadProfile));
        });
    }

    // ---------------------------------------------------------------- education

    private void showEducation(EducationListItem item) {
        if (item == null && !choicesReady()) {
            return;
        }
        UserProfileEducationBinding b = UserProfileEducationBinding.inflate(getLayoutInflater(), binding.lnrEducation, false);
        addEntry(binding.lnrEducation, b.getRoot(), item == null);
        b.txtCount.setText(item == null ? "New" : String.valueOf(binding.lnrEducation.getChildCount()));
        if (item != null) {
            b.txtDegreeView.setText(orDash(item.getDegree()));
            b.txtNameDegreeView.setText(orDash(item.getDegreeName()));
            b.txtBranchView.setText(orDash(item.getBranchName()));
            b.txtInstituteView.setText(orDash(item.getInstituteName()));
            b.txtCourseType.setText(orDash(item.getCourseTypeName()));
            b.txtYear.setText(orDash(item.getYear()));
            b.txtCertificate.setText(orDash(item.getCertificateDoc()));
        }
        // The download icon shows only for an entry with a document id, and DownloadDocument gets
        // that single id as a list.
        boolean hasDocument = item != null && item.getDocumnetId() != null && !item.getDocumnetId().isEmpty();
        b.imgDownloaeducationcertificate.setVisibility(hasDocument ? View.VISIBLE : View.GONE);
        b.imgDownloaeducationcertificate.setOnClickListener(v ->
                new DownloadDocument(this, java.util.Collections.singletonList(item.getDocumnetId())).execute());
        Runnable edit = () -> {
            boolean editing = b.lnrEditButtonEducation.getVisibility() != View.VISIBLE;
            if (editing && !choicesReady()) {
                return;
            }
            visible(editing, b.lnrEditButtonEducation, b.txtDegree, b.txtNameDegree, b.txtBranch, b.txtInstitute,
                    b.relCourseType, b.spinnerCourseType, b.spinnerYear);
            visible(!editing, b.txtDegreeView, b.txtNameDegreeView, b.txtBranchView, b.txtInstituteView, b.txtCourseType, b.txtYear);
            // The certificate field can be tapped only in edit mode.
            b.txtCertificate.setEnabled(editing);
            if (editing) {
                auto(b.txtDegree, suggestions.getDegreeList(), item == null ? "" : item.getDegree());
                auto(b.txtNameDegree, suggestions.getDegreeNamesList(), item == null ? "" : item.getDegreeName());
                auto(b.txtBranch, suggestions.getBranchList(), item == null ? "" : item.getBranchName());
                auto(b.txtInstitute, suggestions.getInstituteList(), item == null ? "" : item.getInstituteName());
                spinner(b.spinnerCourseType, suggestions.getCourseTypeList(), item == null ? null : item.getCourseTypeId());
                spinner(b.spinnerYear, suggestions.getYearsList(), item == null ? null : item.getYearId());
            }
        };
        b.lnrEditButtonEducation.setVisibility(View.VISIBLE);
        edit.run();
        if (item == null) {
            edit.run();
        }
        // Tapping claims the shared certificate slot for this form, clears any file picked before,
        // and opens a picker for any file type.
        b.txtCertificate.setOnClickListener(v -> {
            certificateTarget = b.txtCertificate;
            certificateFile = null;
            pick("*/*", PICK_CERTIFICATE);
        });
        visible(ownProfile, b.imgEditEducation, b.imgDeleteEducation);
        b.imgEditEducation.setOnClickListener(v -> edit.run());
        b.btnCancelEducation.setOnClickListener(v -> loadProfile());
        b.imgDeleteEducation.setOnClickListener(v -> confirmDelete(item == null ? null : item.getId(), Request.create()::deleteEducation));
        b.btnSaveEducation.setOnClickListener(v -> {
            // Degree and institute are required.
            if (!required(text(b.txtDegree), text(b.txtInstitute)) || !online()) {
                return;
            }
            RequestAddUpdateEducation request = new RequestAddUpdateEducation();
            request.setEducationId(item == null ? null : item.getId());
            request.setDegreeId(idOf(suggestions.getDegreeList(), text(b.txtDegree)));
            request.setDegree(text(b.txtDegree));
            request.setDegreeNameId(idOf(suggestions.getDegreeNamesList(), text(b.txtNameDegree)));
            request.setDegreeName(text(b.txtNameDegree));
            request.setBranchId(idOf(suggestions.getBranchList(), text(b.txtBranch)));
            request.setBranchName(text(b.txtBranch));
            request.setInstituteId(idOf(suggestions.getInstituteList(), text(b.txtInstitute)));
            request.setInstituteName(text(b.txtInstitute));
            request.setCourseTypeId(selected(b.spinnerCourseType));
            request.setYearId(selected(b.spinnerYear));
            // The token goes into the JSON body as well as being the call's first argument.
            request.setAuthToken(token());
            showLoading();
            // The request goes as a Gson JSON string beside an optional file part. The file is
            // attached only when the last certificate field tapped belongs to this form;
            // otherwise, or when no file was picked, the part is null and no file is sent.
            Request.create().addUpdateEducation(token(), new Gson().toJson(request),
                    certificateTarget == b.txtCertificate ? filePart(certificateFile) : null)
                    .enqueue(resultCallback(this::loadProfile));
        });
    }

    // ---------------------------------------------------------------- certification

    private void showCertification(CertificationListItem item) {
        if (item == null && !choicesReady()) {
            return;
        }
        UserProfileCertificationBinding b = UserProfileCertificationBinding.inflate(getLayoutInflater(), binding.lnrCertification, false);
        addEntry(binding.lnrCertification, b.getRoot(), item == null);
        b.txtCount.setText(item == null ? "New" : String.valueOf(binding.lnrCertification.getChildCount()));
        if (item != null) {
            b.txtCertificationNameView.setText(orDash(item.getCertificationName()));
            b.txtInstituteCertificationView.setText(orDash(item.getCertificateInstituteName()));
            b.txtCertificationType.setText(orDash(item.getCertificationTypeName()));
            b.txtYear.setText(orDash(item.getYear()));
            b.txtCertificateCertification.setText(orDash(item.getCertificateDoc()));
        }
        // As in education, the download icon depends on a document id being present.
        boolean hasDocument = item != null && item.getDocumnetId() != null && !item.getDocumnetId().isEmpty();
        b.imgDownload.setVisibility(hasDocument ? View.VISIBLE : View.GONE);
        b.imgDownload.setOnClickListener(v ->
                new DownloadDocument(this, java.util.Collections.singletonList(item.getDocumnetId())).execute());
        Runnable edit = () -> {
            boolean editing = b.lnrEditButtonCertification.getVisibility() != View.VISIBLE;
            if (editing && !choicesReady()) {
                return;
            }
            visible(editing, b.lnrEditButtonCertification, b.txtCertificationName, b.txtInstituteCertification,
                    b.relCertificationType, b.spinnerCertificationType, b.spinnerYear);
            visible(!editing, b.txtCertificationNameView, b.txtInstituteCertificationView, b.txtCertificationType, b.txtYear);
            b.txtCertificateCertification.setEnabled(editing);
            if (editing) {
                auto(b.txtCertificationName, suggestions.getCertificateNameList(), item == null ? "" : item.getCertificationName());
                auto(b.txtInstituteCertification, suggestions.getCertificateInstituteList(), item == null ? "" : item.getCertificateInstituteName());
                spinner(b.spinnerCertificationType, suggestions.getCertifcateTypeList(), item == null ? null : item.getCertificationTypeId());
                spinner(b.spinnerYear, suggestions.getYearsList(), item == null ? null : item.getYearId());
            }
        };
        b.lnrEditButtonCertification.setVisibility(View.VISIBLE);
        edit.run();
        if (item == null) {
            edit.run();
        }
        // This form claims the shared certificate slot in the same way as education.
        b.txtCertificateCertification.setOnClickListener(v -> {
            certificateTarget = b.txtCertificateCertification;
            certificateFile = null;
            pick("*/*", PICK_CERTIFICATE);
        });
        visible(ownProfile, b.imgEditCertification, b.imgDeleteCertification);
        b.imgEditCertification.setOnClickListener(v -> edit.run());
        b.btnCancelCertification.setOnClickListener(v -> loadProfile());
        b.imgDeleteCertification.setOnClickListener(v -> confirmDelete(item == null ? null : item.getId(), Request.create()::deleteCertifications));
        b.btnSaveCertification.setOnClickListener(v -> {
            // Certification name and institute are required.
            if (!required(text(b.txtCertificationName), text(b.txtInstituteCertification)) || !online()) {
                return;
            }
            RequestAddUpdateCertification request = new RequestAddUpdateCertification();
            request.setId(item == null ? null : item.getId());
            request.setCertificationNameId(idOf(suggestions.getCertificateNameList(), text(b.txtCertificationName)));
            request.setCertificationName(text(b.txtCertificationName));
            request.setCertificateInstituteId(idOf(suggestions.getCertificateInstituteList(), text(b.txtInstituteCertification)));
            request.setCertificateInstituteName(text(b.txtInstituteCertification));
            // The type id is sent as a string, and no selection sends null.
            Integer type = selected(b.spinnerCertificationType);
            request.setCertificationTypeId(type == null ? null : String.valueOf(type));
            request.setYearId(selected(b.spinnerYear));
            request.setAuthToken(token());
            showLoading();
            // As with education, the file is attached only if this form's field was the last one
            // to claim the slot.
            Request.create().addUpdateCertifications(token(), new Gson().toJson(request),
                    certificateTarget == b.txtCertificateCertification ? filePart(certificateFile) : null)
                    .enqueue(resultCallback(this::loadProfile));
        });
    }

    // ---------------------------------------------------------------- professional membership

    private void showMembership(ProfessionalMembershipListItem item) {
        if (item == null && !choicesReady()) {
            return;
        }
        UserProfileProfessionalMembershipBinding b = UserProfileProfessionalMembershipBinding.inflate(getLayoutInflater(), binding.lnrProfessionalMembership, false);
        addEntry(binding.lnrProfessionalMembership, b.getRoot(), item == null);
        b.txtCount.setText(item == null ? "New" : String.valueOf(binding.lnrProfessionalMembership.getChildCount()));
        if (item != null) {
            // The name sits in an edit field that is enabled only while editing.
            b.edtMembershipName.setText(item.getTitle());
            b.txtInstituteProfessionalMembershipView.setText(orDash(item.getInstituteName()));
            b.txtStartDateProfessionalMembership.setText(item.getStartDate());
            b.txtEndDateProfessionalMembership.setText(item.getEndDate());
        }
        Runnable edit = () -> {
            boolean editing = b.lnrEditButtonProfessionalMembership.getVisibility() != View.VISIBLE;
            if (editing && !choicesReady()) {
                return;
            }
            // Only the institute has separate view and edit widgets; the name and dates are edited
            // in place.
            visible(editing, b.lnrEditButtonProfessionalMembership, b.txtInstituteProfessionalMembership);
            visible(!editing, b.txtInstituteProfessionalMembershipView);
            b.edtMembershipName.setEnabled(editing);
            b.txtStartDateProfessionalMembership.setEnabled(editing);
            b.txtEndDateProfessionalMembership.setEnabled(editing);
            if (editing) {
                auto(b.txtInstituteProfessionalMembership, suggestions.getProMemberShipInstituteList(), item == null ? "" : item.getInstituteName());
            }
        };
        b.lnrEditButtonProfessionalMembership.setVisibility(View.VISIBLE);
        edit.run();
        if (item == null) {
            edit.run();
        }
        date(b.txtStartDateProfessionalMembership);
        date(b.txtEndDateProfessionalMembership);
        visible(ownProfile, b.imgEditProfessionalMembership, b.imgDeleteProfessionalMembership);
        b.imgEditProfessionalMembership.setOnClickListener(v -> edit.run());
        b.btnCancelProfessionalMembership.setOnClickListener(v -> loadProfile());
        b.imgDeleteProfessionalMembership.setOnClickListener(v -> confirmDelete(item == null ? null : item.getId(), Request.create()::deleteProMemberShip));
        b.btnSaveProfessionalMembership.setOnClickListener(v -> {
            // Name and institute are required, and the dates are optional.
            if (!required(text(b.edtMembershipName), text(b.txtInstituteProfessionalMembership)) || !online()) {
                return;
            }
            RequestAddUpdateProfessionalMembership request = new RequestAddUpdateProfessionalMembership();
            request.setId(item == null ? null : item.getId());
            request.setTitle(text(b.edtMembershipName));
            // The institute goes as its matched id together with the typed name.
            request.setInstituteId(idOf(suggestions.getProMemberShipInstituteList(), text(b.txtInstituteProfessionalMembership)));
            request.setInstituteName(text(b.txtInstituteProfessionalMembership));
            // Start and end dates go as separate fields here, not as one joined string.
            request.setStartDate(text(b.txtStartDateProfessionalMembership));
            request.setEndDate(text(b.txtEndDateProfessionalMembership));
            showLoading();
            Request.create().addUpdateProMemberShip(token(), request).enqueue(resultCallback(this::loadProfile));
        });
    }
}
