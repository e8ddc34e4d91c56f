/*
 * Shows birthday or job-anniversary rows in a RecyclerView, with a fast-scroll letter index and a
 * greeting flow for each row. Binding reads each row's model and, depending on the tab name held
 * in Constants, hides the years badge or fills a golden or blue one; the greetings button is
 * coloured and enabled from the row's send-wishes flag. Tapping that button, at most once per
 * debounce interval, opens a bottom sheet with the person's details, and its send button opens a
 * mail app through a mailto link with a prefilled anniversary message. Values pass between these
 * steps through adapter fields (theme colour, years, email, inflated view, context), so the email
 * step reads whatever the latest click stored. getSections must run before the other
 * SectionIndexer methods, because it builds the section-position list they read.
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
 * Adapter over a caller-owned list of event models; it also acts as the SectionIndexer for a
 * fast-scroll letter bar and reports chosen letters through the callback interface.
 */
public class JobAnniversaryListAdapter extends RecyclerView.Adapter<JobAnniversaryListAdapter.DataObjectHolder> implements SectionIndexer
{
    private static final long DEBOUNCE_INTERVAL = 500; // Debounce interval in milliseconds
    Context mContext;
    /**
     * Last row view inflated in onCreateViewHolder; the email step later takes its Context for the
     * package lookup and the toast.
     */
    View view;
    private String fullName;
    /**
     * Theme colour string from the universal functions, parsed with Color.parseColor wherever a
     * themed tint is drawn.
     */
    private String colorTheme;
    String imgBase64;
    /**
     * Years of the row whose button was tapped most recently; every bind of any row also
     * overwrites it.
     */
    private String yearsCompleted;
    private String loggedInUserFullName;

    int getIndex;
    int getWishes;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<BirthdayAnniversaryEventDetail_Model> birthdayAnniversaryEventDetailsArrayList;
    char result;
    /**
     * Adapter position of the first row for each section letter, index-aligned with the array
     * getSections returns.
     */
    private ArrayList<Integer> mSectionPositions;
    ArrayList<String> alphabetList = new ArrayList<>(26);
    private final Handler handler = new Handler();
    /**
     * Time of the last accepted greetings tap; being one adapter field, it debounces taps across
     * all rows, not per row.
     */
    private long lastClickTime = 0;
    /**
     * Trimmed address shown in the bottom sheet, and the same address with inner spaces removed
     * for the mailto link.
     */
    String stringBottomSheetEmailId, stringArrayEmailId;
    String stringEmailYearsCompleted;
    /**
     * Host callback told which letter a fast-scroll section jump landed on.
     */
    alphabet_birth_anni_interface alphabet_birth_anni_interface;

    public JobAnniversaryListAdapter(Context mContext, ArrayList<BirthdayAnniversaryEventDetail_Model> birthdayAnniversaryEventDetailsArrayList, alphabet_birth_anni_interface alphabet_birth_anni_interface) {
        this.mContext = mContext;
        this.birthdayAnniversaryEventDetailsArrayList = birthdayAnniversaryEventDetailsArrayList;
        this.alphabet_birth_anni_interface = alphabet_birth_anni_interface;
    }

    @Override
    public Object[] getSections()
    {
        // Builds the distinct first letters in first-appearance order; for rows starting A, A, B,
        // C this gives sections A, B, C with positions 0, 2, 3.
        List<String> sections = new ArrayList<String>(60);
        // Recreated on each call, so positions always match the sections just returned.
        mSectionPositions = new ArrayList<Integer>(60);

        try {

            if (birthdayAnniversaryEventDetailsArrayList != null && birthdayAnniversaryEventDetailsArrayList.size() != 0) {
                for ( int i = 0, size = birthdayAnniversaryEventDetailsArrayList.size(); i < size; i++ ) {
                    String section = String.valueOf(birthdayAnniversaryEventDetailsArrayList.get(i).getFirstName().charAt(0));
                    // Only the first row with a new letter records a position, so the list must be
                    // sorted by first name for each letter to form one block.
                    if ( !sections.contains(section) ) {
                        sections.add(section);
                        mSectionPositions.add(i);
                    }
                }
            }
        } catch (Exception ex){ex.printStackTrace();}

        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex)
    {
        // With sections A, B, C at positions 0, 2, 3, sectionIndex 1 gives letter B and returns
        // position 2.
        try {

            // The section's letter is the initial of the first row in that section, in list order.
            char getChar = birthdayAnniversaryEventDetailsArrayList.get(mSectionPositions.get(sectionIndex)).getFirstName().charAt(0);

            if (birthdayAnniversaryEventDetailsArrayList != null && birthdayAnniversaryEventDetailsArrayList.size() != 0) {

                // Scans from the top for the first row with that letter, then reports the letter
                // to the host once.
                for (int i = 0; i < birthdayAnniversaryEventDetailsArrayList.size(); i++) {
                    char getCharPivot = birthdayAnniversaryEventDetailsArrayList.get(i).getFirstName().charAt(0);

                    if (getChar == getCharPivot) {

                        alphabet_birth_anni_interface.sendAlphabetPositionAnniversary(getChar);

                        break;
                    }
                }
            }
        } catch (Exception ex){ex.printStackTrace();}

        // The returned position comes from the stored list regardless of the scan, so a
        // sectionIndex outside that list throws here.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        return mSectionPositions.size();
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh helper per created holder; fontTheme() runs before the theme colour is read.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.fragment_birthday_anniversary_row_layout, parent, false);
        // Must be set before the holder is built, because the DataObjectHolder constructor tints
        // its button with this colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        // Snapshot of the signed-in user's name, used later as the email signature.
        loggedInUserFullName = Constants.BIRTHDAY_LOGGEDIN_USER_FULL_NAME;
        return dataObjectHolder;
    }

    /**
     * Keeps the first maxLength characters and appends an ellipsis, so a 26-character name with
     * maxLength 20 becomes 20 characters plus "...", 23 in total.
     */
    public static String truncate(String input, int maxLength) {
        if (input.length() > maxLength) {
            return input.substring(0, maxLength) + "...";
        } else {
            return input;
        }
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position)
    {
        // Stored in a shared field; each bind overwrites it.
        getIndex = holder.getAdapterPosition();

        fullName = birthdayAnniversaryEventDetailsArrayList.get(position).getFirstName() + " " + birthdayAnniversaryEventDetailsArrayList.get(position).getLastName();

        holder.textViewUserName.setText(truncate(fullName, 20));
        holder.textViewUserDesignation.setText(birthdayAnniversaryEventDetailsArrayList.get(position).getDesignation());

        // The tab name in Constants decides the layout; the birthday tab hides both badge sets
        // entirely.
        if(Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("BIRTHDAY"))
        {
            holder.imageYearIcon.setVisibility(View.GONE);
            holder.imageYearIconBlue.setVisibility(View.GONE);
            holder.textYearsTitle.setVisibility(View.GONE);
            holder.textYearsTitleBlue.setVisibility(View.GONE);
            holder.textYears.setVisibility(View.GONE);
            holder.textYearsBlue.setVisibility(View.GONE);
        }

        if(Constants.BIRTHDAY_ANNIVERSARY_TAB_SELECTED.equalsIgnoreCase("JOBANNIVERSARY"))
        {
            int getYear = Integer.parseInt(birthdayAnniversaryEventDetailsArrayList.get(position).getOldness());
            Log.d("getYear", String.valueOf(getYear));
            // Multiples of five get the golden badge, all other years the blue one
            for (int i = 1; i <= 20; i++)
            {
                int result = 5 * i;
                Log.d("resultNumber", String.valueOf(result));
                if (getYear == result) {
                    holder.imageYearIcon.setVisibility(View.VISIBLE);
                    holder.textYearsTitle.setVisibility(View.VISIBLE);
                    holder.textYears.setVisibility(View.VISIBLE);

                    holder.imageYearIconBlue.setVisibility(View.GONE);
                    holder.textYearsTitleBlue.setVisibility(View.GONE);
                    holder.textYearsBlue.setVisibility(View.GONE);

                    holder.imageYearIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yr_golden_icon));
                    break;
                } else {
                    holder.imageYearIcon.setVisibility(View.GONE);
                    holder.textYearsTitle.setVisibility(View.GONE);
                    holder.textYears.setVisibility(View.GONE);

                    holder.imageYearIconBlue.setVisibility(View.VISIBLE);
                    holder.textYearsTitleBlue.setVisibility(View.VISIBLE);
                    holder.textYearsBlue.setVisibility(View.VISIBLE);

                    holder.imageYearIconBlue.setImageDrawable(mContext.getResources().getDrawable(R.drawable.yr_blue_icon));
                }
            }

            // Single digits are zero-padded for the badge, so "7" is shown as "07".
            if(getYear < 10)
            {
                holder.textYears.setText("0" + birthdayAnniversaryEventDetailsArrayList.get(position).getOldness());
                holder.textYearsBlue.setText("0" + birthdayAnniversaryEventDetailsArrayList.get(position).getOldness());
            }

            else
            {
                holder.textYears.setText(birthdayAnniversaryEventDetailsArrayList.get(position).getOldness());
                holder.textYearsBlue.setText(birthdayAnniversaryEventDetailsArrayList.get(position).getOldness());
            }

            yearsCompleted = birthdayAnniversaryEventDetailsArrayList.get(position).getOldness();
            // Singular only for exactly "1"; "01" or any other text gets "Years".
            if(yearsCompleted.equals("1"))
            {
                holder.textYearsTitle.setText("Year");
                holder.textYearsTitleBlue.setText("Year");
            }
            else
            {
                holder.textYearsTitle.setText("Years");
                holder.textYearsTitleBlue.setText("Years");
            }
            holder.textYearsTitle.setAllCaps(false);
            holder.textYearsTitleBlue.setAllCaps(false);
        }

        // Flag 1 gives a themed, enabled button and 0 a grey, disabled one; any other value keeps
        // whatever the recycled row last set.
        getWishes = birthdayAnniversaryEventDetailsArrayList.get(position).getDoSendwishes();
        if(getWishes == 1)
        {
            makeRoundCorner(Color.parseColor(colorTheme), 40, holder.buttonGreetings, 10);
            holder.buttonGreetings.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.buttonGreetings.setEnabled(true);
        }

        if(getWishes == 0)
        {
            makeRoundCorner(Color.parseColor("#efefef"), 40, holder.buttonGreetings, 10);
            holder.buttonGreetings.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.buttonGreetings.setEnabled(false);
        }

        imgBase64 = birthdayAnniversaryEventDetailsArrayList.get(position).getUserProfileImage();

        Log.d("imgBase64", imgBase64);

        // A missing photo arrives as the text "null"; then a default icon by title is loaded
        // instead. Titles other than "Mr" and "Ms" leave the image view as it was.
        if(birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Mr"))
        {
            if(!imgBase64.equals("null"))
            {
                Glide.with(mContext)
                        .load(imgBase64)
                        .into(holder.imageViewProfilePic);
            }

            else
            {
                Glide.with(mContext)
                        .load(R.drawable.ic_man)
                        .into(holder.imageViewProfilePic);
            }

        }

        if(birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Ms"))
        {
            if(!imgBase64.equals("null"))
            {
                Glide.with(mContext)
                        .load(imgBase64)
                        .into(holder.imageViewProfilePic);
            }

            else
            {
                Glide.with(mContext)
                        .load(R.drawable.ic_woman)
                        .into(holder.imageViewProfilePic);
            }

        }

        // The listener captures this bind's position, so it keeps reading that row even if the
        // list changes later.
        holder.buttonGreetings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long currentTime = System.currentTimeMillis();

                // Check if the time between clicks is greater than the debounce interval
                if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
                    // Re-read at tap time because later binds of other rows overwrite
                    // yearsCompleted.
                    yearsCompleted = birthdayAnniversaryEventDetailsArrayList.get(position).getOldness();
                    stringBottomSheetEmailId = birthdayAnniversaryEventDetailsArrayList.get(position).getEmail().trim().toString();
                    stringArrayEmailId = stringBottomSheetEmailId.replace(" ", "");
                    showBottomSheetDialog(position);

                    // Update the last click time
                    lastClickTime = currentTime;
                }

            }
        });
    }

    /**
     * Replaces the view's background with a solid fill and uniform corner radius; borderWidth
     * plays no part in the drawable.
     */
    public static void makeRoundCorner(int colorFillCode,int Round_Radius, View view, int borderWidth){
        GradientDrawable mGradientDrawable = new GradientDrawable();
        //Set background colour
        mGradientDrawable.setColor(colorFillCode);
        //Set Radius for all four corner
        mGradientDrawable.setCornerRadius(Round_Radius);
        //Set the background for the view passed as parameter
        view.setBackgroundDrawable(mGradientDrawable);
    }

    @Override
    public int getItemCount() {
        return birthdayAnniversaryEventDetailsArrayList.size();
    }

    /**
     * Caches the row's views once per holder so binding only sets values.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        private ImageView imageViewProfilePic;
        private ImageView imageYearIcon;
        private ImageView imageYearIconBlue;
        private CustomTextView textViewUserName;
        private CustomTextView textViewUserDesignation;
        private CustomTextView textYears;
        private CustomTextView textYearsBlue;
        private CustomTextView textYearsTitle;
        private CustomTextView textYearsTitleBlue;
        private CustomTextView textYearsOrdinal;
        private AppCompatButton buttonGreetings;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Also replaces the adapter-wide context with this row's context.
            mContext = itemView.getContext();

            imageViewProfilePic = (ImageView) itemView.findViewById(R.id.imageViewProfilePic);
            imageYearIcon = (ImageView) itemView.findViewById(R.id.imageYearIcon);
            imageYearIconBlue = (ImageView) itemView.findViewById(R.id.imageYearIconBlue);
            textViewUserName = (CustomTextView) itemView.findViewById(R.id.textViewUserName);
            textViewUserDesignation = (CustomTextView) itemView.findViewById(R.id.textViewUserDesignation);
            textYears = (CustomTextView) itemView.findViewById(R.id.textYears);
            textYearsBlue = (CustomTextView) itemView.findViewById(R.id.textYearsBlue);
            textYearsTitle = (CustomTextView) itemView.findViewById(R.id.textYearsTitle);
            textYearsTitleBlue = (CustomTextView) itemView.findViewById(R.id.textYearsTitleBlue);
            buttonGreetings = (AppCompatButton) itemView.findViewById(R.id.buttonGreetings);

            Drawable unwrappedDrawable = VectorDrawableCompat.create(mContext.getResources(), R.drawable.background_rectangle_birthday_cardview_button, null);
            Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
            // Reads colorTheme, which onCreateViewHolder sets just before creating the holder.
            DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
            buttonGreetings.setBackground(wrappedDrawable);
        }

    }

    /**
     * Builds a fresh bottom sheet for the row at position, showing its person's details and
     * offering send or cancel.
     */
    private void showBottomSheetDialog(int position) {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);

        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        bottomSheetDialog.setContentView(R.layout.birthday_anniversary_bottom_sheet);

        colorTheme = spcl_universalFunctions.globalTheme();

        // The material sheet container exists only after setContentView; its behavior is forced to
        // expanded so the whole sheet shows at once.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView textViewBottomUserName = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserName);
        TextView textViewBottomUserDesignation = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserDesignation);
        TextView textViewBottomUserMobileNo = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserMobileNo);
        TextView textViewBottomUserEmailId = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomUserEmailId);
        TextView textViewBottomCancel = (TextView) bottomSheetDialog.findViewById(R.id.textViewBottomCancel);

        ImageView imageViewBottomProfilePic = (ImageView) bottomSheet.findViewById(R.id.imageViewBottomProfilePic);
        AppCompatButton buttonBottomSendGreeting = (AppCompatButton) bottomSheet.findViewById(R.id.buttonBottomSendGreeting);

        Drawable unwrappedDrawable = VectorDrawableCompat.create(mContext.getResources(), R.drawable.background_rectangle_blue, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        buttonBottomSendGreeting.setBackground(wrappedDrawable);
        textViewBottomCancel.setTextColor(Color.parseColor(colorTheme));

        String stringBottomUserName = birthdayAnniversaryEventDetailsArrayList.get(position).getFirstName() + " " + birthdayAnniversaryEventDetailsArrayList.get(position).getLastName();
        textViewBottomUserName.setText(stringBottomUserName);
        textViewBottomUserDesignation.setText(birthdayAnniversaryEventDetailsArrayList.get(position).getDesignation());

        String stringBottomMobileNo = birthdayAnniversaryEventDetailsArrayList.get(position).getMobileNo().trim().toString();

        // A missing number is the text "null"; the row then collapses with GONE.
        if(!stringBottomMobileNo.equals("null"))
        {
            textViewBottomUserMobileNo.setVisibility(View.VISIBLE);
            textViewBottomUserMobileNo.setText(stringBottomMobileNo);
        }

        else
        {
            textViewBottomUserMobileNo.setVisibility(View.GONE);
            textViewBottomUserMobileNo.setText("");
        }

        // Uses the address stored by the tap handler, not one re-read from the list; a missing
        // address is hidden with INVISIBLE, keeping its space.
        if(!stringBottomSheetEmailId.equals("null"))
        {
            textViewBottomUserEmailId.setVisibility(View.VISIBLE);

            // Long addresses are wrapped before the domain part
            if (stringBottomSheetEmailId.length() >= 50)
            {
                String[] parts = stringBottomSheetEmailId.split("@");
                textViewBottomUserEmailId.setText(parts[0] + "\n@" + parts[1]);
            }
            else
            {
                textViewBottomUserEmailId.setText(stringBottomSheetEmailId);
            }
        }

        else
        {
            textViewBottomUserEmailId.setVisibility(View.INVISIBLE);
            textViewBottomUserEmailId.setText("");
        }

        imgBase64 = birthdayAnniversaryEventDetailsArrayList.get(position).getUserProfileImage();

        Log.d("imgBase64", imgBase64);

        if(birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Mr"))
        {
            if(!imgBase64.equals("null"))
            {
                Glide.with(mContext)
                        .load(imgBase64)
                        .into(imageViewBottomProfilePic);
            }

            else
            {
                Glide.with(mContext)
                        .load(R.drawable.ic_man)
                        .into(imageViewBottomProfilePic);
            }

        }

        if(birthdayAnniversaryEventDetailsArrayList.get(position).getTitle().equals("Ms"))
        {
            if(!imgBase64.equals("null"))
            {
                Glide.with(mContext)
                        .load(imgBase64)
                        .into(imageViewBottomProfilePic);
            }

            else
            {
                Glide.with(mContext)
                        .load(R.drawable.ic_woman)
                        .into(imageViewBottomProfilePic);
            }

        }

        // Sends with the space-free address and the full name built above, then closes the sheet.
        buttonBottomSendGreeting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sendEmail(stringBottomUserName, stringArrayEmailId);
                bottomSheetDialog.dismiss();
            }
        });

        textViewBottomCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();

    }

    /**
     * Adds the adapter's stored years and signature name, so the years come from the most recent
     * greetings tap.
     */
    public void sendEmail(String fullName, String email)
    {
        sendJobAnniversaryEmail(yearsCompleted, fullName, email, loggedInUserFullName);
    }

    private void sendJobAnniversaryEmail(String yearsCompleted, String userFullName, String to, String loggedInUserFullName) {

        // Singular "Year" only for the exact text "1", matching the badge title rule.
        if(yearsCompleted.equals("1"))
        {
            stringEmailYearsCompleted = "Year";
        }
        else
        {
            stringEmailYearsCompleted = "Years";
        }

        // Collecting system information
        String getAndroidVersion = "App Version Not Found";
        String getAppVersion = "App Version Not Found";

        // Version and device strings are gathered into emailBodyText; if the package lookup fails,
        // the app version keeps its fallback text.
        try {
            getAndroidVersion = "Version Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
            PackageInfo pInfo = view.getContext().getPackageManager().getPackageInfo(view.getContext().getPackageName(), 0);
            getAppVersion = "Version App: " + pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // Collecting device model information
        String deviceModel = "Device: " + Build.MODEL;

        String emailBodyText = "Topic\n\n" + getAndroidVersion + "\n" + getAppVersion + "\n" + deviceModel;
        // For years "5" the message reads "Congratulations on 5 Years of dedicated service ...",
        // signed with the stored user name.
        String body = String.format("Dear " + userFullName + ",\n\nCongratulations on " + yearsCompleted
                + " " + stringEmailYearsCompleted + " of dedicated service to SP E&C! \n\nThank you for your commitment and here's to many more years of success!\n\n"
                + "Best regards," + "\n\n"+loggedInUserFullName+"",emailBodyText);
        // Subject and body are URI-encoded so spaces, newlines and "&" survive inside the mailto
        // query.
        String mailTo = "mailto:" + to + "?subject=" + Uri.encode("Best Wishes for Job Anniversary") + "&body=" + Uri.encode(body);
        Intent emailIntent = new Intent(Intent.ACTION_VIEW);
        emailIntent.setData(Uri.parse(mailTo));
        try {
            // The chooser lets the user pick a mail app; when none can handle the link, a toast is
            // shown instead.
            mContext.startActivity(Intent.createChooser(emailIntent, "Choose Email App"));
        } catch (ActivityNotFoundException e) {
            // Handle case where no email app is available
            Toast.makeText(view.getContext(), "No Email Apps Available.", Toast.LENGTH_LONG).show();
        }

    }
}
