/*
 * Fetches either an e-hall ticket or a result page and shows it. The RESULT extra chooses the
 * path. The value 1, which is also the default, starts BackTask3 and later opens the returned
 * DownloadLink in a browser app. Any other value starts BackTask4 and loads the returned
 * LinkToHtmlResultFile into the embedded WebView. Both tasks receive the activity, the MID and the
 * TID extras, and each path has a data callback and a no-data callback that close the progress
 * bar. A separate download path saves a PDF under the public download folder and reports back
 * through onDownloadCOmplerte.
 */
package com.melvelin.vnsgu.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvelin.vnsgu.backtasks.BackTask3;
import com.melvelin.vnsgu.backtasks.BackTask4;
import com.melvelin.vnsgu.backtasks.FileDownloader;
import com.melvelin.vnsgu.databinding.ActivityWebResultBinding;
import com.melvelin.vnsgu.listners.SetOnFaculyTaskListner3;
import com.melvelin.vnsgu.listners.SetOnFaculyTaskListner4;
import com.melvelin.vnsgu.listners.SetOnPdfCompleteListner;
import com.melvelin.vnsgu.models.faculty.Faculties;
import com.melvelin.vnsgu.utility.CustPrograssbar;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements the three listener interfaces so the background tasks and FileDownloader can call
 * back into this screen.
 */
public class WebResultActivity extends AppCompatActivity implements SetOnFaculyTaskListner3, SetOnFaculyTaskListner4, SetOnPdfCompleteListner {
    private ActivityWebResultBinding binding;
    /**
     * Taken from the TID extra and null when the intent carries none.
     */
    private String pid;
    private String mobile;
    private int type;
    private CustPrograssbar prograssbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing RESULT extra falls back to 1, the hall-ticket path.
        type = getIntent().getIntExtra("RESULT", 1);
        pid = getIntent().getStringExtra("TID");
        mobile = getIntent().getStringExtra("MID");
        prograssbar = new CustPrograssbar();
        // The progress bar is closed once the portal's answer has been handled, on either path.
        prograssbar.prograssCreate(this);
        // Only the exact value 1 takes the hall-ticket branch, so 0, 2 or any other number shows
        // the result page.
        if (type == 1) {
            setTitle("E-Hall Ticket");
            new BackTask3(this, WebResultActivity.this, mobile, pid).execute();
        } else {
            setTitle("Result");
            new BackTask4(this, WebResultActivity.this, mobile, pid).execute();
        }
    }

    @Override
    public void onNoDataFound3() {
        prograssbar.closePrograssBar();
        Toast.makeText(this, "please check your mobile number", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetFaculty3(String data) {
        // getD() holds a JSON array as a string, and only its first element's "DownloadLink" is
        // used. A first element without it is treated as no data found.
        Faculties faculties = new Gson().fromJson(data, Faculties.class);
        // Gson parsing runs on whatever thread delivered the callback. Only the JSON lookup and
        // the browser launch are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty array also throws here, because index 0 is out of range, and ends
                    // in onNoDataFound3 through the catch.
                    String downloadLink = new JSONArray(faculties.getD()).getJSONObject(0).getString("DownloadLink");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.chrome");
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead
                        intent.setPackage(null);
                        startActivity(intent);
                    }
                    // Reached only after one of the two startActivity calls returns, so the
                    // progress bar stays up while the browser is launched.
                    prograssbar.closePrograssBar();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onNoDataFound3();
                }

            }
        });

    }

    /**
     * The prefix is the current time in milliseconds, for example "1765960000000-HALLTICKET.pdf".
     */
    public void download(String url) {
        Calendar calendar = Calendar.getInstance();
        // DownloadFile reads its two params as url first, then file name, and does the work off
        // the UI thread.
        new DownloadFile().execute(url, calendar.getTimeInMillis() + "-HALLTICKET.pdf");
    }


    @Override
    public void onGetFaculty4(String data) {
        Faculties faculties = new Gson().fromJson(data, Faculties.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Same lookup as the hall-ticket path but for LinkToHtmlResultFile. Here the
                    // page opens inside this screen instead of in another app.
                    String resultLink = new JSONArray(faculties.getD()).getJSONObject(0).getString("LinkToHtmlResultFile");
                    Log.i("TAG", "run: " + resultLink);
                    binding.web.loadUrl(resultLink);
                    binding.web.getSettings().setJavaScriptEnabled(true);
                    prograssbar.closePrograssBar();
                } catch (JSONException e) {
                    e.printStackTrace();
                    onNoDataFound4();
                }
            }
        });

    }

    @Override
    public void onNoDataFound4() {
        // Closes the progress bar and shows the same toast as the hall-ticket path.
        prograssbar.closePrograssBar();
        Toast.makeText(this, "please check your mobile number", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDownloadCOmplerte(File file) {
        // runOnUiThread is needed because FileDownloader.downloadFile is called from
        // DownloadFile.doInBackground, off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(WebResultActivity.this).setTitle("Download Complete").setMessage(file.toString()).setPositiveButton("View",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The file goes out as a file Uri typed application/pdf, so only
                                // apps that accept that type are offered. If none is installed,
                                // the user gets the toast instead.
                                Uri uri = Uri.fromFile(file);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "application/pdf");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(WebResultActivity.this,
                                            "No Application available to view PDF",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Close leaves this screen through the normal back handling.
                        onBackPressed();
                    }
                }).show();
            }
        });
    }

    /**
     * Takes the url and the file name as its two params and saves into a VNSGU folder inside the
     * public "download" directory of external storage.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.getExternalStoragePublicDirectory(
                    "download").toString();
            File folder = new File(extStorageDirectory, "VNSGU");
            // mkdir creates only this last folder level and leaves an existing VNSGU folder
            // untouched.
            folder.mkdir();

            File pdfFile = new File(folder, fileName);
            try {
                // createNewFile leaves an existing file of the same name as it is. The millisecond
                // prefix added in download keeps names apart.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Writing the file and calling onDownloadCOmplerte are left to FileDownloader, which
            // gets this activity as its completion listener.
            FileDownloader.downloadFile(fileUrl, pdfFile, WebResultActivity.this);
            return null;
        }
    }
}
