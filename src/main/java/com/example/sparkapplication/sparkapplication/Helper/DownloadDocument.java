/*
 * Downloads the chosen documents from the document service in one request and saves the response
 * body in the public Downloads folder. onPreExecute shows the loader on the main thread, then
 * doInBackground joins the ids and queues the call. The call is asynchronous, so doInBackground
 * returns, and onPostExecute runs, before anything is saved. The callbacks then ask for storage
 * permissions, pick a file name that does not clash with existing files and write the body. Every
 * outcome path dismisses the loader through hideLoading, which shares mProgressDialog with
 * showLoading.
 */
package com.example.sparkapplication.sparkapplication.Helper;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.sparkapplication.sparkapplication.DMS.Request.DMSDowloadDocumentRequest;
import com.example.sparkapplication.sparkapplication.retrofit.Request1;
import com.example.sparkapplication.sparkapplication.retrofit.WebService;
import com.talvotix.kms.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadDocument extends AsyncTask<Void, Void, String> {
    public final Context context;
    /**
     * The loader owned by this task; showLoading replaces it and hideLoading dismisses it.
     */
    private ProgressDialog mProgressDialog;
    public ProgressDialog progressDialog;

    /**
     * Document ids, sent to the service as one comma-separated string.
     */
    List<String> Selecteddocuments;
    public DownloadDocument(Context context, List<String> docids) {
        this.context = context;
        this.Selecteddocuments=docids;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // For example, ["12", "40"] becomes "12, 40"; an empty list becomes "".
        final String join = TextUtils.join(", ", Selecteddocuments);
        Log.d("STRING S",join.toString());

        DMSDowloadDocumentRequest documentRequest=new DMSDowloadDocumentRequest();
        documentRequest.setDocumentId(join);


        if (NetworkUtils.isNetworkConnected(context)) {
            WebService webService =  Request1.create(WebService.class, Constants.BASE_URL_DMS);
            Call<ResponseBody> call=webService.getDownloadDocument(SharedConfig.getInstance(context).getDMSToken(),documentRequest);
            // Retrofit on Android delivers these callbacks on the main thread, which is why their
            // toasts and dialog calls need no handler.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String ResponseStatusCode = String.valueOf(response.code());

                    // isSuccessful accepts any 2xx status, and the string check narrows it to
                    // exactly 200. A 204, for example, goes to the else branch and shows
                    // response.message().
                    if(response.isSuccessful()&&ResponseStatusCode.equals("200")) {

                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // The body is read only inside onPermissionGranted, so on denial it is
                        // never read and no file is created.
                        GrantPermission grantPermission=new GrantPermission(context, new GrantPermission.OnPermissionResult() {
                            @Override
                            public void onPermissionGranted() {
                                try {
                                    // Given a header like attachment; filename="report.pdf", the
                                    // parts are trimmed and the first one starting with
                                    // "filename=" loses that prefix and its quotes, giving
                                    // "report.pdf". A "filename*=" part does not match. Without
                                    // the header, the name stays "file" with no extension.
                                    String contentDisposition = response.headers().get("Content-Disposition");
                                    String[] headerParts = contentDisposition != null ? contentDisposition.split(";") : new String[0];
                                    String fileName = "file";
                                    String fileExtension = "";
                                    for (String part : headerParts) {
                                        part = part.trim();
                                        if (part.startsWith("filename=")) {
                                            // getName keeps only the last path segment, so
                                            // "../x.pdf" becomes "x.pdf" and the file stays inside
                                            // Downloads.
                                            fileName = new File(part.substring(9).replaceAll("\"", "")).getName();
                                            if (fileName.isEmpty() || fileName.equals(".") || fileName.equals("..")) {
                                                fileName = "file";
                                            }
                                            Log.d("FILE NAME",fileName);
                                            if (fileName.contains(".")) {
                                                // Only the part from the last dot is taken, so
                                                // "a.tar.gz" gives ".gz".
                                                fileExtension = fileName.substring(fileName.lastIndexOf("."));

                                            }
                                            break;
                                        }
                                    }
                                    String downloadDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
                                    File file = new File(downloadDirectory, fileName);
                                    // Name without extension, so a numbered copy keeps a single extension
                                    String baseName = fileName.substring(0, fileName.length() - fileExtension.length());
                                    // Suffixes count up until a free name is found. For example,
                                    // if report.pdf and report_1.pdf both exist, the file is saved
                                    // as report_2.pdf.
                                    int count = 0;
                                    while (file.exists()) {
                                        count++;
                                        String newFileName = baseName + "_" + count + fileExtension;
                                        file = new File(downloadDirectory, newFileName);
                                    }
                                    // The whole body is copied in one writeAll. The sink is
                                    // flushed and closed so the bytes reach the file before the
                                    // success toast.
                                    BufferedSink sink = Okio.buffer(Okio.sink(file));
                                    BufferedSource source = Okio.buffer(response.body().source());
                                    sink.writeAll(source);
                                    sink.flush();
                                    sink.close();
                                    source.close();
                                    hideLoading();
                                    Toast.makeText(context,"File Downloaded Successfully",Toast.LENGTH_SHORT).show();

                                } catch (IOException e) {
                                    hideLoading();
                                    Log.e("EXCEPTION",e.getMessage());
                                    Toast.makeText(context,"Something went wrong with the file",Toast.LENGTH_SHORT).show();
                                }
                                // Logged whether the write succeeded or threw.
                                Log.e("PERMISSION GRANTED", "PERMISSION GRANTED");
                            }

                            @Override
                            public void onPermissionDenied() {
                                hideLoading();
                                Toast.makeText(context, "Permissions are not granted..", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // GrantPermission reports its result through one of the two callbacks
                        // above, and only then does the dialog close.
                        grantPermission.requestPermissions(permissions);
                    } else {
                        hideLoading();
                        Toast.makeText(context,""+response.message(),Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    hideLoading();
                    Log.e("DOWNLOAD FAILED", "" + t.getMessage());
                    Toast.makeText(context,"Something went wrong with the download",Toast.LENGTH_SHORT).show();

                }


            });


            } else {
            // Toasts must be shown from the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    Toast.makeText(context, context.getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Always null, because the result arrives later through the callbacks.
        return null;
    }

    @Override
    protected void onPreExecute() {
        showLoading();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String imgPath) {
        Log.d("IMAGE PATH", "" + imgPath);

    }
    /**
     * Dismisses any earlier loader first, so repeated calls never leave an orphaned dialog on
     * screen.
     */
    public void showLoading() {
        hideLoading();
        mProgressDialog = CommonUtils.showLoadingDialog(context);
    }

    /**
     * Does nothing when no dialog exists or it is already dismissed, so each outcome path can call
     * it without checks.
     */
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
    }
}
