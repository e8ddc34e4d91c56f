/*
 * Shows a list of people as cards, each with a greeting button, and sends a birthday or
 * job-anniversary email to the person picked. Each bound row shows the name, designation and
 * photo, and styles the button from that row's send-wishes flag. A click on the button opens an
 * expanded bottom sheet with the person's contact details. The sheet's send button builds a mailto
 * link and opens an email-app chooser. Section indexing gives each distinct first-name initial the
 * index of the first row with that letter, and reports the letter through the alphabet interface
 * when a section is looked up. The theme colour, the clicked email address and the sender name are
 * kept in adapter fields, so binding, clicking and emailing must happen in that order.
 */
package zenvario.spcl.mobileapp.fragments.birthday_anniversary.birthday;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.birthday_anniversary.BirthdayAnniversary_Events.BirthdayAnniversaryEventDetail_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter feeds the RecyclerView and also answers SectionIndexer queries over the same list of
 * event-detail models.
 */
public class BirthdayListAdapter extends RecyclerView.Adapter<BirthdayListAdapter.DataObjectHolder> implements SectionIndexer {

    Context mContext;
    ArrayList<BirthdayAnniversaryEventDetail_Model> birthdayAnniversaryEventDetailsArrayList;
    /**
     * Holds the row index of the first row for each section, in the same order as the array from
     * getSections. It is rebuilt on every getSections call, and getPositionForSection reads it.
     */
    private ArrayList<Integer> mSectionPositions;
    alphabet_birth_anni_interface alphabet_birth_anni_interface;
    ArrayList<String> alphabetList = new ArrayList<>(26);
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    View view;
    int adapterPosition;
    int doSendWishes;
    String userProfileImage;
    char result;
    private String loggedInUserFullName;
    private String fullName;
    private String yearsCompleted;
    String emailYearsCompleted;
    private final Handler handler = new Handler();
    /**
     * Minimum gap in milliseconds between two accepted greeting-button clicks. It is compared
     * against lastClickTime, which all rows share.
     */
    private static final long DEBOUNCE_INTERVAL = 500;
    private long lastClickTime = 0;
    /**
     * This is bottomSheetEmailId with every space removed, and it is the address placed in the
     * mailto link.
     */
    String emailId;
    /**
     * Holds the trimmed address of the row clicked last. The bottom sheet reads it to decide how
     * to show the email line, so it must be set before showBottomSheetDialog runs.
     */
    String bottomSheetEmailId;

    public BirthdayListAdapter(Context mContext, ArrayList<BirthdayAnniversaryEventDetail_Model> birthdayAnniversaryEventDetailsArrayList, zenvario.spcl.mobileapp.fragments.birthday_anniversary.birthday.alphabet_birth_anni_interface alphabet_birth_anni_interface) {
        this.mContext = mContext;
        this.birthdayAnniversaryEventDetailsArrayList = birthdayAnniversaryEventDetailsArrayList;
        BirthdayListAdapter.this.alphabet_birth_anni_interface = alphabet_birth_anni_interface;
    }

    @Override
    public Object[] getSections() {
        // Walks the list once and keeps each first-name initial the first time it appears. For
        // first names Anna, Ben, Bob and Carl the sections are A, B, C and the positions are 0, 1,
        // 3. If the list is not sorted, a letter that comes back later still maps to its first
        // row. An exception such as an empty first name is caught, and the sections gathered so
        // far are returned.
        List<String> sections = new ArrayList<String>(60);
        mSectionPositions = new ArrayList<Integer>(60);
        try {
            if (birthdayAnniversaryEventDetailsArrayList != null) {
                for (int i = 0, size = birthdayAnniversaryEventDetailsArrayList.size(); i < size; i++) {
                    BirthdayAnniversaryEventDetail_Model category = birthdayAnniversaryEventDetailsArrayList.get(i);

                    String section = String.valueOf(category.getFirstName().charAt(0));
                    if (!sections.contains(section)) {
                        sections.add(section);
                        mSectionPositions.add(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Needs getSections to have filled mSectionPositions first. The scan stops at the first
        // matching row, so the interface gets the letter at most once per call.
        try {
            // The section's letter is the initial of the first row in that section, in list order.
            char sectionLetter = birthdayAnniversaryEventDetailsArrayList.get(mSectionPositions.get(sectionIndex)).getFirstName().charAt(0);
            if (birthdayAnniversaryEventDetailsArrayList != null) {
                for (int i = 0; i < birthdayAnniversaryEventDetailsArrayList.size(); i++) {
                    if (sectionLetter == birthdayAnniversaryEventDetailsArrayList.get(i).getFirstName().charAt(0)) {
                        alphabet_birth_anni_interface.sendAlphabetPositionBirthday(sectionLetter);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The returned row comes from mSectionPositions by index, as does the letter above.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mSectionPositions.size();
    }

    @Override
    public BirthdayListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh helper is made for each view holder. It supplies the theme colour string that
        // the DataObjectHolder constructor tints with.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_birthday_anniversary_row_layout, parent, false);
        // This must run before the holder is built on the next line, because the holder
        // constructor parses colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        BirthdayListAdapter.DataObjectHolder dataObjectHolder = new BirthdayListAdapter.DataObjectHolder(view);
        // The sender's name is read from Constants when the holder is created. The email body uses
        // it later as the signature.
        loggedInUserFullName = Constants.BIRTHDAY_LOGGEDIN_USER_FULL_NAME;
        return dataObjectHolder;
    }

    /**
     * Cuts the string to the given length and appends an ellipsis. A 25-character name with length
     * 20 becomes its first 20 characters plus "...", 23 characters in all.
     */
    public static String truncate(String input, int length) {
        if (input.length() > length) {
            return input.substring(0, length) + "...";
        } else {
            return input;
        }
    }


    @Override
    public void onBindViewHolder(BirthdayListAdapter.DataObjectHolder holder, int position) {

        adapterPosition = holder.getAdapterPosition();

        // A full name over 20 characters is cut to 20 plus an ellipsis. Only the row shows the
        // short form, and the bottom sheet shows the full name.
        fullName = birthdayAnniversaryEventDetailsArrayList.get(position).getFirstName() + " " + birthdayAnniversaryEventDetailsArrayList.get(position).getLastName();
        holder.textViewUserName.setText(truncate(fullName, 20));
        holder.textViewUserDesignation.setText(birthdayAnniversaryEventDetailsArrayList.get(position).getDesignation());

        // The years icon, title and count are hidden only on the birthday tab. On other tabs they
        // keep whatever visibility the layout or an earlier bind gave them.
        if (Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("BIRTHDAY")) {
            holder.imageYearIcon.setVisibility(View.GONE);
            holder.textYearsTitle.setVisibility(View.GONE);
            holder.textYears.setVisibility(View.GONE);
        }

        //******************** Set button color and disable button if its zero *****************
        doSendWishes = birthdayAnniversaryEventDetailsArrayList.get(position).getDoSendwishes();
        // A flag of 1 gives a themed, enabled button and 0 gives a light grey, disabled one. Any
        // other value leaves the styling untouched.
        if (doSendWishes == 1) {
            makeRoundCorner(Color.parseColor(colorTheme), 40, holder.buttonGreetings, 10);
            holder.buttonGreetings.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.buttonGreetings.setEnabled(true);
        }
        if (doSendWishes == 0) {
            makeRoundCorner(Color.parseColor("#efefef"), 40, holder.buttonGreetings, 10);
            holder.buttonGreetings.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.buttonGreetings.setEnabled(false);
        }


        userProfileImage = birthdayAnniversaryEventDetailsArrayList.get(position).getUserProfileImage();
        Log.d("imgBase64", userProfileImage);


        // Titles are matched exactly. "Mr" falls back to the man icon and "Ms" to the woman icon
        // when the image field is the text "null". Any other title loads no image into the view.
        if (birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Mr")) {
            if (!userProfileImage.equals("null")) {
                Glide.with(mContext).load(userProfileImage).into(holder.imageViewProfilePic);
            } else {
                Glide.with(mContext).load(R.drawable.ic_man).into(holder.imageViewProfilePic);
            }
        }

        if (birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Ms")) {
            if (!userProfileImage.equals("null")) {
                Glide.with(mContext).load(userProfileImage).into(holder.imageViewProfilePic);
            } else {
                Glide.with(mContext).load(R.drawable.ic_woman).into(holder.imageViewProfilePic);
            }
        }

        // The listener keeps the position passed to this bind. That row's email and details are
        // used when the click happens.
        holder.buttonGreetings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonGreetings) {
                // Mitigate rapid clicks
                final long clickTime = System.currentTimeMillis();
                // Clicks at 1000 ms and 1300 ms differ by 300, which is not over 500, so the
                // second click is ignored. A click at 1600 ms differs by 600 and is accepted.
                // lastClickTime moves only on accepted clicks.
                if ((clickTime - lastClickTime) > DEBOUNCE_INTERVAL) {
                    // Both email fields are set before the sheet opens, because the sheet and its
                    // send button read them from the adapter.
                    bottomSheetEmailId = birthdayAnniversaryEventDetailsArrayList.get(position).getEmail().trim().toString();
                    emailId = BirthdayListAdapter.this.bottomSheetEmailId.replace(" ", "");

                    showBottomSheetDialog(position);

                    lastClickTime = clickTime;
                }
            }
        });

    }

    /**
     * Gives the view a solid background of the given colour with rounded corners of the given
     * radius. Each call replaces any earlier background.
     */
    public static void makeRoundCorner(int backGroundColor, int cornerRadius, final View buttonSave, int width) {
        // Initialize a new GradientDrawable
        GradientDrawable gd = new GradientDrawable();

        // Specify a solid color for the drawable
        gd.setColor(backGroundColor);

        // Specify the corner radius for the drawable
        gd.setCornerRadius(cornerRadius);

        // Finally, apply the GradientDrawable as background to button widget
        buttonSave.setBackgroundDrawable(gd);
    }

    @Override
    public int getItemCount() {
        return birthdayAnniversaryEventDetailsArrayList.size();
    }


    /**
     * Caches the row's child views, and on creation tints the greeting button background with the
     * current theme colour.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewProfilePic;
        private ImageView imageYearIcon;
        private CustomTextView textViewUserName;
        private CustomTextView textViewUserDesignation;
        private CustomTextView textYears;
        private CustomTextView textYearsTitle;
        private CustomTextView textYearsOrdinal;
        private AppCompatButton buttonGreetings;
        private LinearLayout linearLayoutUserDetails;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // This replaces the adapter's context with the context of the inflated row, and later
            // Glide and resource calls use it.
            mContext = itemView.getContext();

            imageViewProfilePic = (ImageView) itemView.findViewById(R.id.imageViewProfilePic);
            imageYearIcon = (ImageView) itemView.findViewById(R.id.imageYearIcon);
            textViewUserName = (CustomTextView) itemView.findViewById(R.id.textViewUserName);
            textViewUserDesignation = (CustomTextView) itemView.findViewById(R.id.textViewUserDesignation);
            textYears = (CustomTextView) itemView.findViewById(R.id.textYears);
            textYearsTitle = (CustomTextView) itemView.findViewById(R.id.textYearsTitle);
            buttonGreetings = (AppCompatButton) itemView.findViewById(R.id.buttonGreetings);
            linearLayoutUserDetails = (LinearLayout) itemView.findViewById(R.id.linearLayoutUserDetails);

            Drawable greetingButtonDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.background_rectangle_birthday_cardview_button, null));
            // parseColor throws if colorTheme is null or not a valid colour string, so
            // onCreateViewHolder must set it first.
            DrawableCompat.setTint(greetingButtonDrawable, Color.parseColor(colorTheme));
            buttonGreetings.setBackground(greetingButtonDrawable);
        }
    }


    //************************************************* Bottom Sheet ********************************************************//

    private void showBottomSheetDialog(int position) {
        // A new dialog and helper are made on every open, and the theme colour is read again for
        // the sheet's send and cancel controls.
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();

        bottomSheetDialog.setContentView(R.layout.birthday_anniversary_bottom_sheet);

        colorTheme = spcl_universalFunctions.globalTheme();


        // Open the bottom sheet fully expanded
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView textViewBottomUserName = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserName);
        TextView textViewBottomUserDesignation = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserDesignation);
        TextView textViewBottomUserMobileNo = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserMobileNo);
        TextView textViewBottomUserEmailId = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserEmailId);
        TextView textViewBottomCancel = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomCancel);
        ImageView imageViewBottomProfilePic = (ImageView) bottomSheet.findViewById(R.id.imageViewBottomProfilePic);
        AppCompatButton buttonBottomSendGreeting = (AppCompatButton) bottomSheet.findViewById(R.id.buttonBottomSendGreeting);

        Drawable saveButtonDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(mContext.getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(saveButtonDrawable, Color.parseColor(colorTheme));
        buttonBottomSendGreeting.setBackground(saveButtonDrawable);
        textViewBottomCancel.setTextColor(Color.parseColor(colorTheme));


        String stringBottomUserName = birthdayAnniversaryEventDetailsArrayList.get(position).getFirstName() + " " + birthdayAnniversaryEventDetailsArrayList.get(position).getLastName();
        textViewBottomUserName.setText(stringBottomUserName);
        textViewBottomUserDesignation.setText(birthdayAnniversaryEventDetailsArrayList.get(position).getDesignation());


        String mobileNo = birthdayAnniversaryEventDetailsArrayList.get(position).getMobileNo().trim().toString();
        // The text "null" marks a missing number, and the row is then removed from the layout with
        // GONE.
        if (!mobileNo.equals("null")) {
            textViewBottomUserMobileNo.setVisibility(View.VISIBLE);
            textViewBottomUserMobileNo.setText(mobileNo);
        } else {
            textViewBottomUserMobileNo.setVisibility(View.GONE);
            textViewBottomUserMobileNo.setText("");
        }

        // A missing email uses INVISIBLE, so its space stays reserved, unlike the mobile row.
        if (!bottomSheetEmailId.equals("null")) {
            textViewBottomUserEmailId.setVisibility(View.VISIBLE);
            // An address of 50 characters or more is shown on two lines: the part before the first
            // "@", then "@" and the part after it.
            if (bottomSheetEmailId.length() >= 50) {
                String[] splitedEmail = bottomSheetEmailId.split("@");
                textViewBottomUserEmailId.setText(splitedEmail[0] + "\n@" + splitedEmail[1]);
            } else {
                textViewBottomUserEmailId.setText(bottomSheetEmailId);
            }
        } else {
            textViewBottomUserEmailId.setVisibility(View.INVISIBLE);
            textViewBottomUserEmailId.setText("");
        }


        userProfileImage = birthdayAnniversaryEventDetailsArrayList.get(position).getUserProfileImage();
        Log.d("imgBase64", userProfileImage);


        // The sheet uses the same Mr/Ms image rule as the row.
        if (birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Mr")) {
            if (!userProfileImage.equals("null")) {
                Glide.with(mContext).load(userProfileImage).into(imageViewBottomProfilePic);
            } else {
                Glide.with(mContext).load(R.drawable.ic_man).into(imageViewBottomProfilePic);
            }
        }

        if (birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Ms")) {
            if (!userProfileImage.equals("null")) {
                Glide.with(mContext).load(userProfileImage).into(imageViewBottomProfilePic);
            } else {
                Glide.with(mContext).load(R.drawable.ic_woman).into(imageViewBottomProfilePic);
            }
        }


        // The listener captures the full untruncated name. It sends to emailId, the space-free
        // address from the last accepted click, then closes the sheet.
        buttonBottomSendGreeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonBottomSendGreeting) {
                sendEmail(stringBottomUserName, emailId);

                bottomSheetDialog.dismiss();

            }
        });


        textViewBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonBottomSendGreeting) {
                bottomSheetDialog.dismiss();

            }
        });


        bottomSheetDialog.show();

    }

    //************************************************* Bottom Sheet Ends ********************************************************//

    //Email Functionality For Both Birthday and Anniversary
    public void sendEmail(String empName, String emailid) {
        // The tab text chooses the email type. A value that matches neither "BIRTHDAY" nor
        // "JOBANNIVERSARY" sends nothing.
        if (Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("BIRTHDAY")) {
            sendBirthdayEmail(empName, emailid, loggedInUserFullName);
        }
        if (Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("JOBANNIVERSARY")) {
            // The year values come from adapter fields and are passed through unchanged into the
            // anniversary body.
            sendJobAnniversaryEmail(yearsCompleted, emailYearsCompleted, empName, emailid, loggedInUserFullName);
        }
    }

    //Birthday Email
    private void sendBirthdayEmail(String empName, String emailid, String loginUserName) {
        // The fallback texts stay when the package lookup throws NameNotFoundException. The
        // Android version string is built before the lookup, so it is set even then.
        String appVersion = "App Version Not Found";
        String operatingSystemVersion = "App Version Not Found";
        try {
            operatingSystemVersion = "Version Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
            // The package lookup uses the context of the last inflated row view, so it needs at
            // least one row to have been created.
            PackageInfo pInfo = view.getContext().getPackageManager().getPackageInfo(view.getContext().getPackageName(), 0);
            appVersion = "Version App: " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String topic = "Topic";
        String deviceModel = Build.MODEL;
        String emailBody = String.format("Dear " + empName + "," + "\n\nWishing you a very Happy Birthday! May this year bring you continued success. Have a fantastic birthday celebration!\n\nBest regards,\n\n" + loginUserName, topic + "\n\n" + operatingSystemVersion + "\n" + appVersion + "\nDevice: " + deviceModel);
        // Uri.encode percent-encodes the subject and body, so spaces, commas and line breaks
        // survive inside the mailto query.
        String mailto = "mailto:" + emailid + "?subject=" + Uri.encode("Best Wishes for Birthday") + "&body=" + Uri.encode(emailBody);

        // Create a new Intent with ACTION_VIEW
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mailto));
        try {
            // Launch the email client
            mContext.startActivity(Intent.createChooser(intent, "Choose Email App"));
        } catch (ActivityNotFoundException e) {//if there is no email client installed
            Toast.makeText(view.getContext(), "No Email Apps Available.", Toast.LENGTH_LONG).show();
        }

    }

    //Job Anniversary Email
    private void sendJobAnniversaryEmail(String yearsCompleted, String emailYearsCompleted, String empName, String emailid, String loginUserName) {
        // Follows the same steps as the birthday email, except for the subject and a body that
        // adds the years completed and their label.
        String appVersion = "App Version Not Found";
        String operatingSystemVersion = "App Version Not Found";
        try {
            operatingSystemVersion = "Version Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
            PackageInfo pInfo = view.getContext().getPackageManager().getPackageInfo(view.getContext().getPackageName(), 0);
            appVersion = "Version App: " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        String topic = "Topic";
        String deviceModel = Build.MODEL;
        String emailBody = String.format("Dear " + empName + "," + "\n\nCongratulations on " + yearsCompleted + " " + emailYearsCompleted + " of dedicated service to Acme Works! \n\nThank you for your commitment and here's to many more years of success!\n\nBest regards,\n\n" + loginUserName, topic + "\n\n" + operatingSystemVersion + "\n" + appVersion + "\nDevice: " + deviceModel);
        // Only the address goes into the link unencoded; the subject and body are encoded as in
        // the birthday email.
        String mailto = "mailto:" + emailid + "?subject=" + Uri.encode("Best Wishes for Job Anniversary") + "&body=" + Uri.encode(emailBody);

        // Create a new Intent with ACTION_VIEW
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(mailto));

        try {
            // Launch the email client
            mContext.startActivity(Intent.createChooser(intent, "Choose Email App"));
        } catch (ActivityNotFoundException e) {//if there is no email client installed
            Toast.makeText(view.getContext(), "No Email Apps Available.", Toast.LENGTH_LONG).show();
        }

    }
}
