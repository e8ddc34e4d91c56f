/*
 * Static UI helpers that keep no shared state between calls. showLoadingDialog shows a
 * non-cancellable animated loader and returns it, and the caller must dismiss it.
 * showSocialmediaplaform encrypts the article and user ids with EncryptionHelper, builds a link
 * from them and offers it through the system share chooser. formattedText shortens a
 * comma-separated name list by passing the first name and the remaining count to
 * ellipsizeFirstName, which uses capitalizeWords. ShowUserProfile shows one winner entry as a
 * one-row list in a dialog.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.LeadersBoard.WinnerUserListModel;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.WinnerListAdapter;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class CommonUtils {
    private static final String ENCRYPTION_KEY = "YOUR_AES_KEY_16B";
    private static final String AES_ALGORITHM = "AES";
    // Base URL components
    private static final String URL_SCHEME = "https";
    private static final String URL_HOST = "uat.portal.example";
    private static final String URL_PATH = "/SPARKWeb/Action/ReadMoreMobile";
    /**
     * The custom layout is set after show() so that it replaces the content the dialog installs
     * when first shown, and findViewById can then reach the loader image. If any step throws, the
     * message is logged and the dialog is still returned, possibly already on screen.
     */
    public static ProgressDialog showLoadingDialog(Context context){
        ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgressDialog);
        try {
            progressDialog.show();
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(R.layout.progress_dialog);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            ImageView imageView = progressDialog.findViewById(R.id.loaderImageView);
            Glide.with(context)
                    .asGif()
                    .load(R.drawable.loadingicon)
                    .into(imageView);
        } catch (Exception e) {
            Log.e("dialog", e.getMessage());
        }

        return progressDialog;
    }

    public static void showSocialmediaplaform(Context context, int ArticalId, int Userid, int ShareSource,String displayFor) {
        Log.d("URL","https://portal.example//Action/ReadMoreMobile?articleId="+ArticalId+"&userId="+Userid+"&displayFor=InApp");
        String encryptedArticleId=null;
        String encryptedUserId=null;
        try {
             // Encryption failures are rethrown unchecked, so callers get a RuntimeException
             // instead of a silent link with null ids.
             encryptedArticleId = EncryptionHelper.encrypt(Integer.toString(ArticalId));
             encryptedUserId = EncryptionHelper.encrypt(Integer.toString(Userid));
        } catch (Exception e){
            throw new RuntimeException(e);
        }

        String baseUrl = "https://portal.example/";
        String resourcePath = "Action/ReadMoreMobile";
        // The ids arrive already percent-escaped by EncryptionHelper. displayFor is appended as
        // given, so it must not contain '&' or other characters that break the query.
        String deepLink = baseUrl + resourcePath + "?articleId=" + encryptedArticleId + "&userId=" + encryptedUserId + "&displayFor=" + displayFor;
        Log.e("DEEP LINK",""+deepLink);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT,deepLink);
        Intent chooser = Intent.createChooser(shareIntent,"Share via");
        // The check resolves the plain share intent rather than the chooser. When no app can take
        // text/plain, the user sees a toast and nothing starts.
        if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, "No apps available to handle the intent.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the input unchanged, with no trimming or capitalizing, when it has no comma. For
     * example, "john smith, Jane, Bob" splits into 3 parts, so the first part "john smith" and a
     * count of 2 give "John Smith & 2 more". An empty string splits into one empty part and is
     * returned as is.
     */
    public static String formattedText(String words){
        String[] authorNames = words.split(",");
        Log.d("Names-Length",""+authorNames.length);
        StringBuilder displayText = new StringBuilder();
        if (authorNames.length > 1) {
            String firstLetter = authorNames[0].trim();
            int moreCount = authorNames.length - 1;
            displayText.append(ellipsizeFirstName(firstLetter, moreCount));
        } else {
            return words;
        }

        return displayText.toString().trim();
    }

    /**
     * A name over 10 characters is cut to its first ten plus "...". For example, "alexandrina"
     * with 2 more gives "Alexandrin... & 2 more". A count of 0 or less adds no suffix.
     */
    public static String ellipsizeFirstName(String firstName, int moreCount) {
        String displayText;
        if (firstName.length() > 10) {
            String firstTenLetters = firstName.substring(0, 10);
            String ellipsizedName = firstTenLetters + "...";
            if (moreCount > 0) {
                displayText = capitalizeWords(ellipsizedName) + " & " + moreCount + " more";
            } else {
                displayText = capitalizeWords(ellipsizedName);
            }
        } else {
            displayText = capitalizeWords(firstName);
            if (moreCount > 0) {
                displayText += " & " + moreCount + " more";
            }
        }
        return displayText;
    }

    /**
     * Uppercases the first character after each space separator and lowercases all others, so
     * "mARY ann" becomes "Mary Ann". Tabs are not space separators, so they do not start a new
     * word.
     */
    private static String capitalizeWords(String str) {
        StringBuilder sb = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : str.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                c = Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                c = Character.toLowerCase(c);
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * WinnerListAdapter takes a list, so the single model is wrapped in a one-item list. The
     * transparent background is inset by 30 pixels on each side, and the cross image dismisses the
     * dialog.
     */
    public static void ShowUserProfile(Context context, WinnerUserListModel winnerUserListModel){
        List<WinnerUserListModel> userListModelList = new ArrayList<>();
        Log.d("AUTHOR NAMES",""+winnerUserListModel.getAuthornames().length);
        AlertDialog.Builder builder=new AlertDialog.Builder(context);
        View userProfile=LayoutInflater.from(context).inflate(R.layout.rv_winner_user_list,null);
        builder.setView(userProfile);
        RecyclerView rv_WinnerList=userProfile.findViewById(R.id.userListRv);
        ImageView imgCross=userProfile.findViewById(R.id.imgCross);
        ColorDrawable swipeBackgroundColor=new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable insetDrawable = new InsetDrawable(swipeBackgroundColor, 30);
        final AlertDialog alertDialog=builder.create();
        alertDialog.getWindow().setBackgroundDrawable(insetDrawable);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        rv_WinnerList.setLayoutManager(new LinearLayoutManager(context));
        userListModelList.add(winnerUserListModel);
        Log.d("LIST_MODEL_SIZE",""+userListModelList.size());
        rv_WinnerList.setAdapter(new WinnerListAdapter(userListModelList));
        alertDialog.show();
    }
}
