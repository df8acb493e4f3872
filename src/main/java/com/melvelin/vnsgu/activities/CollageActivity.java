/*
 * Lets the user download a college list file, then open it from local storage. The file name comes
 * from the stored master response, is read again whenever fresh master data arrives from
 * NewViewModel, and is kept in the static URL field. checkFileExits sets the button to DOWNLOAD or
 * OPEN from whether that file is present. downloadCollegeList either opens the file through a
 * FileProvider or starts a DownloadTask, which reports back through onDownloadComplete.
 */
package com.melvelin.vnsgu.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.melvelin.vnsgu.databinding.ActivityCollageBinding;
import com.melvelin.vnsgu.listners.SetOnDownloadCompleteListners;
import com.melvelin.vnsgu.models.masterlinks.MasterLink;
import com.melvelin.vnsgu.utility.AppShared;
import com.melvelin.vnsgu.utility.CustPrograssbar;
import com.melvelin.vnsgu.utility.DownloadTask;
import com.melvelin.vnsgu.viewMode.NewViewModel;

import java.io.File;

public class CollageActivity extends AppCompatActivity implements SetOnDownloadCompleteListners {

    /**
     * Static, so the file name set by one instance is still there for the next one. onCreate
     * replaces the start value with the name from the master response before any check or download
     * uses it.
     */
    private  static String URL = "https://file-examples-com.github.io/uploads/2017/02/file_example_XLS_5000.xls";
    private static final int PER_CODE_REQ = 101;

    private ActivityCollageBinding binding;
    private NewViewModel model;
    private File file;
    /**
     * True when the button currently means OPEN; downloadCollegeList reads it to choose between
     * opening and downloading.
     */
    private boolean is_exits=false;
    private CustPrograssbar prograssbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("College");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        model = new ViewModelProvider(this).get(NewViewModel.class);
        // Starts observing fresh master data, but the next line reads the stored response straight
        // away, so the button shows the saved state before any new data arrives.
        getDownloadFile();
        URL = new AppShared(CollageActivity.this).getMasterResponse().getDwn();
        checkWriteExternalPermission();
        checkFileExits();
    }


    /**
     * On each master update, saves its data part as JSON in AppShared, reads the file name back,
     * asks for storage permission again and refreshes the button.
     */
    private void getDownloadFile() {
        prograssbar=new CustPrograssbar();
        model.getMaster().observe(this, new Observer<MasterLink>() {
            @Override
            public void onChanged(MasterLink masterLink) {
                prograssbar.closePrograssBar();
                String req_string = new Gson().toJson(masterLink.getData());
                new AppShared(CollageActivity.this).addMasterData(req_string);
                URL = new AppShared(CollageActivity.this).getMasterResponse().getDwn();
                checkWriteExternalPermission();
                checkFileExits();
            }
        });
    }

    /**
     * Builds the path from the public "download" directory, a fixed subfolder and the file name.
     * For a name of list.xls it is <Download>/<subfolder>/list.xls. It resets the state to
     * DOWNLOAD first, so a file that has since vanished makes the button offer a download again.
     */
    private void checkFileExits() {
        String filePath = Environment.getExternalStoragePublicDirectory("download") + "/" + "VNSGU/" + URL;
        is_exits = false;
        SpannableString content = new SpannableString("DOWNLOAD");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.btnDown.setText(content);
        file = new File(filePath);
        if (file.exists()) {
            is_exits = true;
            SpannableString contentOpen = new SpannableString("OPEN");
            contentOpen.setSpan(new UnderlineSpan(), 0, contentOpen.length(), 0);
            binding.btnDown.setText(contentOpen);
        }

    }


    /**
     * Takes a View parameter, as a click handler does.
     */
    public void downloadCollegeList(View view) {
        // The builder has no detections set, so this replaces any VM policy in force with one that
        // checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (is_exits) {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for this app. The MIME type is taken from the content resolver, and the
            // grant flag lets the viewer app read the URI.
            Uri path = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
            String type = getContentResolver().getType(path);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(path, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }else {
            // The download address is a fixed base folder plus the same file name used in
            // checkFileExits. Completion is reported to this activity's onDownloadComplete.
            String url = "https://app.portal.example/public/assets/files/" + URL;
            new DownloadTask(CollageActivity.this, url,CollageActivity.this);
        }
    }

    /**
     * Requests read and write storage together if either is missing. The request does not block,
     * so checkFileExits runs before the user answers.
     */
    private void checkWriteExternalPermission() {
        String per1 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String per2 = Manifest.permission.READ_EXTERNAL_STORAGE;
        int res1 = checkCallingOrSelfPermission(per1);
        int res2 = checkCallingOrSelfPermission(per2);
        if (res1 != PackageManager.PERMISSION_GRANTED || res2 != PackageManager.PERMISSION_GRANTED) {
            String[] per = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(per, PER_CODE_REQ);
        }
    }

    /**
     * Sets the same state checkFileExits would set for a file that is present, without checking
     * the disk again.
     */
    @Override
    public void onDownloadComplete() {
        is_exits=true;
        SpannableString contentOpen = new SpannableString("OPEN");
        contentOpen.setSpan(new UnderlineSpan(), 0, contentOpen.length(), 0);
        binding.btnDown.setText(contentOpen);

    }

    /**
     * Checks again on every return to the screen, since the file may have been downloaded or
     * deleted while it was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkFileExits();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
