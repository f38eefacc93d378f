/*
 * Shows a list of media URLs as RecyclerView rows, each with a size estimate, thumbnail and type
 * label, and downloads a row's file into a subfolder of the public Downloads directory. A download
 * starts when the row's button is tapped, or when the row is checked and bulk download is chosen.
 * Each start passes through a Dexter storage-permission check; newDownload then switches the row
 * to progress mode and runs a DownloadTask, whose callbacks update that row's views, record the
 * outcome and append the file to all_files. Shared mutable fields (the selection counter i, the
 * bulk flags, filename1, fileExt, urlString) are read and written by binds and by tasks, so their
 * values depend on the order those run. The bar buttons passed in act on all of all_files, while
 * the row buttons act on filename1.
 */
package com.norroro.social.network.allinone.videodownloader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.v_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.norroro.social.network.allinone.Lite;
import com.norroro.social.network.allinone.R;
import com.squareup.picasso.Picasso;

import prefs.PrefsHelper;

import app.download.DownloadFileUtils;
import app.files.FileActions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Binds one row per entry of mLinks; the bar views given to the constructor belong to the hosting
 * screen, and their listeners are rewired on every bind.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ViewHolder> {
    /**
     * Request code passed to requestPermissions in checkPermission; the activity receives the
     * user's answer tagged with it.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 123;
    /**
     * Static and reassigned in onPostExecute by the host found in the URL, so it sets the
     * subfolder under public Downloads for downloads started after that point.
     */
    public static String FOLDER_NAME = "/LiteDownloader/Instagram";
    /**
     * Source URLs, one per row; getItemCount and the all-done check in onPostExecute both use its
     * size.
     */
    private ArrayList<String> mLinks;
    /**
     * Extension of the last successfully downloaded file, set in onPostExecute and read by the row
     * WhatsApp button to pick a MIME type.
     */
    String fileExt;
    /**
     * Extension parsed from the last URL loaded by loaddata; onPostExecute reads it to choose
     * video or photo for the recorded outcome.
     */
    String fileExtention;
    /**
     * Taken from jsonObject on each bind; a throwing lookup leaves the previous value.
     */
    String insta_url_thumanail = "";
    /**
     * File of the most recently started download, set in doInBackground; onPostExecute and the row
     * share buttons all read this single field.
     */
    File filename1 = null;
    /**
     * Caption from jsonObject, empty when extraction throws; stored alongside the file's MD5 after
     * an Instagram-folder download.
     */
    String file_caption = "";
    String fileN = null;
    /**
     * Selection counter shown as "N Selected"; checkbox clicks and select-all binds add to it,
     * unchecks and finished downloads subtract.
     */
    int i = 0;
    /**
     * While true, every bind checks that row's box and adds one to i.
     */
    boolean isallslected = false;
    /**
     * Set by the bulk download button; once set, binding a checked row starts its download.
     */
    boolean isallDownld = false;
    /**
     * Finished downloads, compared with mLinks.size() to swap the select bar for the share bar.
     */
    int dwnld_count = 0;
    Activity activity;
    TextView select_all;
    TextView select_no;
    TextView select_download;
    ImageView re_post2;
    ImageView share2;
    ImageView whatsppp2;
    RelativeLayout selectall_lyout;
    RelativeLayout shareall_layout;
    JsonObject jsonObject;
    /**
     * Every file a task has started writing, added before any data arrives; the three bar buttons
     * send all of them.
     */
    private ArrayList<File> all_files = new ArrayList<File>();
    Context context;
    /**
     * URL of the last row loaded; onPostExecute matches hosts against this rather than against the
     * task's own URL.
     */
    String urlString;

    /**
     * Only stores references; no listener is attached until rows are bound.
     */
    public MediaAdapter(ArrayList<String> mLinks, Context context, JsonObject jsonObject, Activity activity, TextView select_all,
                        TextView select_no, TextView select_download, RelativeLayout selectall_lyout, RelativeLayout shareall_layout, ImageView re_post2, ImageView share2, ImageView whatsppp2) {
        this.mLinks = mLinks;
        this.context = context;
        this.jsonObject = jsonObject;
        this.activity = activity;

        this.select_all = select_all;
        this.select_no = select_no;
        this.select_download = select_download;
        this.selectall_lyout = selectall_lyout;
        this.shareall_layout = shareall_layout;

        this.re_post2 = re_post2;
        this.share2 = share2;
        this.whatsppp2 = whatsppp2;
    }

    /**
     * Looks up the row's views once so binding and the download task can reach them directly;
     * fields it does not assign stay null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, downloadbtn, filename;
        TextView filesize, cancel, pause;
        ImageView searchImg, filethumbnail, share, whatsapp, re_post, downl_icon;
        CheckBox check_box;
        TextView copiedtext;
        LinearLayout btncontainer, share_layout, permission_denied_lyout, permission_lyout_allow;
        ProgressBar dwloadprogress;
        TextView allow_permission;

        public ViewHolder(View itemView) {
            super(itemView);
            this.downloadbtn = itemView.findViewById(R.id.dwnloadbtn);
            this.filename = itemView.findViewById(R.id.filename);
            this.btncontainer = itemView.findViewById(R.id.dwnloadtskbtn);
            this.filesize = itemView.findViewById(R.id.filesize);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.filethumbnail = itemView.findViewById(R.id.filethumbnail);
            this.check_box = itemView.findViewById(R.id.check_box);
            this.dwloadprogress = itemView.findViewById(R.id.downloadeprogress);
            this.cancel = itemView.findViewById(R.id.cancelbtn);
            this.pause = itemView.findViewById(R.id.pausebtn);
            this.share_layout = itemView.findViewById(R.id.share_layout);
            this.share = itemView.findViewById(R.id.share);
            this.whatsapp = itemView.findViewById(R.id.whatsapp);
            this.re_post = itemView.findViewById(R.id.re_post);
            this.downl_icon = itemView.findViewById(R.id.downl_icon);
        }
    }

    /**
     * Returns true only when write storage is already granted. Otherwise it asks for read and
     * write storage and returns false without waiting: it uses a dialog when a rationale is due
     * and requests directly if not. The answer arrives later in the activity's permission
     * callback.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // True when the user refused before but can still be asked, so the request waits
            // behind the dialog's positive button.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // If we should give explanation of requested permissions

                // Show an alert dialog here with request explanation
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setCancelable(true);
                builder.setTitle("Permission necessary");
                builder.setMessage("Write Storage permission is necessary to Download Images and Videos!!!");
                builder.setPositiveButton(android.R.string.yes, (DialogInterface.OnClickListener) (dialog, which) -> ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE));
                builder.create().show();
            } else {
                ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
            }
            // False even while the dialog is showing; callers must not proceed on this result.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fills a row in its not-yet-downloaded state: size estimate, type label, file name, thumbnail
     * and the download button's listener.
     */
    private void loaddata(final ViewHolder holder, final int position) {
        Log.e("WEBVIEWJS", "RUN");
        Log.e("WEBVIEWJS", mLinks.get(position));
        Bundle param = new Bundle();
        param.putString("vid_data", mLinks.get(position));
        urlString = mLinks.get(position);

        int filesize;
        // Integer division by 1000000 truncates, so 2,500,000 bytes shows "2 MB" and 800,000 shows
        // "<1 MB"; a throwing size lookup shows 2.
        try {
            filesize = DownloadingMethod.getFileSize(mLinks.get(position)) / 1000000;
        } catch (Exception e) {
            filesize = 2;
        }
        holder.share_layout.setVisibility(View.GONE);
        holder.downloadbtn.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.GONE);
        holder.filesize.setVisibility(View.VISIBLE);

        // getFileExtensionFromUrl gives an empty string when the URL has no extension, which falls
        // to Photo; doInBackground later reads this label to choose the saved file's extension.
        fileExtention = MimeTypeMap.getFileExtensionFromUrl(urlString);
        if (fileExtention.contains("mp4"))
            holder.tv_time.setText("Video");
        else
            holder.tv_time.setText("Photo");
        // If Picasso throws, the fallback sets the name again and repeats the load after opening a
        // MediaMetadataRetriever on the URL with no extra headers.
        try {
            holder.filename.setText(URLUtil.guessFileName(urlString, null, null));
            Picasso.get().load(urlString).into(holder.filethumbnail);
        } catch (Exception e) {
            holder.filename.setText(URLUtil.guessFileName(urlString, null, null));
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(urlString, new HashMap<String, String>());
            retriever.getFrameAtTime(1 * 1000);
            Picasso.get().load(urlString).into(holder.filethumbnail);
        }

        if (filesize == 0) {
            holder.filesize.setText("<1 MB");
        } else {
            holder.filesize.setText(filesize + " MB");

        }

        // The click goes through the permission check before downloading; position is captured at
        // bind time.
        holder.downloadbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMutiplePermission(mLinks.get(position), holder.btncontainer, holder.downloadbtn, holder.dwloadprogress, holder.filesize, holder.tv_time, holder.cancel, holder.share_layout, holder.re_post, holder.downl_icon, holder.check_box, shareall_layout, selectall_lyout);
            }
        });

    }

    /**
     * Runs the Dexter check for read and write storage. Only when both are granted does it ensure
     * the storage-root folder exists and start the download for this row's views. onSameThread
     * delivers the listener on the calling thread. A permanent denial falls back to
     * checkPermission, which re-requests or shows its dialog.
     */
    private void requestMutiplePermission(final String urllink, final LinearLayout btncontainer, final TextView downloadbtn, final ProgressBar dwloadprogress,
                                          final TextView filesize, final TextView tv_time, final TextView cancel, final LinearLayout share_layout, final ImageView re_post, final ImageView downl_icon, final CheckBox checkBox, final RelativeLayout share_allLy, final RelativeLayout select_allLy) {
        Dexter.withActivity(this.activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    checkFolder();
                    newDownload(urllink, btncontainer, downloadbtn, dwloadprogress, filesize, tv_time, cancel, share_layout, re_post, downl_icon, checkBox, share_allLy, select_allLy);
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    checkPermission();

                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Goes straight on to the system prompt without any explanation screen.
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Dexter errors are only reported as a toast; no download starts.
                Toast.makeText(activity, "Error occurred!" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }).onSameThread()
                .check();
    }

    /**
     * Creates LiteDownloader at the root of external storage; mkdir makes only that one level, and
     * a false result is neither logged nor thrown.
     */
    public static void checkFolder() {
        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String targetPath = ExternalStorageDirectoryPath + "/LiteDownloader/";
        File targetDirector = new File(targetPath);
        boolean dirExists = targetDirector.exists();
        if (dirExists == true) {
            Log.d("Folder", "Already Created");
        } else {
            dirExists = targetDirector.mkdir();
            if (dirExists) {
                Log.d("Folder", "Already Created");
            }
        }
    }

    @Override
    public int getItemCount() {
        return mLinks.size();
    }

    /**
     * Switches the row to its in-progress state and starts a DownloadTask bound to that row's
     * views. execute uses AsyncTask's default serial executor, so several started downloads run
     * one at a time.
     */
    public void newDownload(final String urllink, final LinearLayout btncontainer, final TextView downloadbtn, final ProgressBar dwloadprogress,
                            final TextView filesize, final TextView tv_time, final TextView cancel, final LinearLayout share_layout,
                            final ImageView re_post, final ImageView download_icon, final CheckBox checkBox, final RelativeLayout shareall_layout, final RelativeLayout selectall_lyout) {
        btncontainer.setVisibility(View.VISIBLE);
        downloadbtn.setVisibility(View.GONE);
        dwloadprogress.setVisibility(View.VISIBLE);
        filesize.setVisibility(View.GONE);
        final DownloadTask downloadTask = new DownloadTask(context, tv_time, cancel, downloadbtn, filesize, share_layout, btncontainer, dwloadprogress, re_post, download_icon, checkBox, shareall_layout, selectall_lyout);
        downloadTask.execute(urllink);
    }

    /**
     * Inflates media_adapter without attaching it, since RecyclerView attaches rows itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_adapter, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Must run before the bulk check below so that, during select-all, this row is already
        // checked when tested.
        checkBoxes(holder.check_box);

        // During bulk download a checked row starts its own download when bound, then unchecks and
        // hides its box so a later rebind does not start it again.
        if (isallDownld && holder.check_box.isChecked()) {
            requestMutiplePermission(mLinks.get(position), holder.btncontainer, holder.downloadbtn, holder.dwloadprogress, holder.filesize, holder.tv_time, holder.cancel, holder.share_layout, holder.re_post, holder.downl_icon, holder.check_box, shareall_layout, selectall_lyout);
            holder.check_box.setChecked(false);
            holder.check_box.setVisibility(View.GONE);
        }

        // The three bar listeners are reassigned with the same behavior on each bind; each builds
        // an ACTION_SEND_MULTIPLE with one FileProvider URI per file in all_files.
        re_post2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setType("*/*");
                shareIntent.setPackage("com.instagram.android");
                ArrayList<Uri> files = new ArrayList<>();
                for (File file : all_files) {
                    // The authority is the app package plus ".provider"; getUriForFile throws when
                    // a file lies outside that provider's configured paths.
                    files.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                // resolveActivityInfo returns null when nothing handles the intent for the set
                // package, and the toast replaces the chooser.
                if (shareIntent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share via:"));
                } else {
                    Toast.makeText(context, "Install Instagram First", Toast.LENGTH_SHORT).show();
                }
            }
        });
        share2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String share_url = "Download any video from Instagram " + context.getResources().getString(R.string.share_video_url);
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_TEXT, share_url);
                shareIntent.setType("*/*");
                ArrayList<Uri> files = new ArrayList<>();
                for (File file : all_files) {
                    files.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                if (shareIntent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share via:"));
                } else {
                    Toast.makeText(context, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }

            }
        });

        whatsppp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String share_url = "Download any video from Instagram " + context.getResources().getString(R.string.share_video_url);
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_TEXT, share_url);
                shareIntent.setType("*/*");
                shareIntent.setPackage("com.whatsapp");
                ArrayList<Uri> files = new ArrayList<>();
                for (File file : all_files) {
                    files.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                if (shareIntent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(shareIntent, "Share via:"));
                } else {
                    Toast.makeText(context, "Install Whatsapp First", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // notifyDataSetChanged only schedules rebinds, so flags set right after still apply to
        // them: checked rows start downloading and select-all stops re-checking.
        select_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                isallDownld = true;
                isallslected = false;


            }
        });

        // Resets the counter before rebinding, because checkBoxes adds one per bound row while
        // isallslected stays true.
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = 0;
                isallslected = true;
                notifyDataSetChanged();
            }
        });

        holder.check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with two boxes checked, unchecking one leaves i at 1 and keeps the bar;
                // unchecking the last hides it.
                if (holder.check_box.isChecked()) {
                    i++;
                    select_no.setText(i + " Selected");
                    select_download.setVisibility(View.VISIBLE);
                    select_no.setVisibility(View.VISIBLE);
                } else {
                    i--;
                    if (i > 0) {
                        select_no.setText(i + " Selected");
                        select_download.setVisibility(View.VISIBLE);
                        select_no.setVisibility(View.VISIBLE);
                    } else {
                        select_download.setVisibility(View.GONE);
                        select_no.setVisibility(View.GONE);

                    }

                }
            }
        });
        // Caption and thumbnail come from the same jsonObject for every row, so all rows share
        // them.
        try {

            file_caption = DownloadingMethod.getVideoDetails(jsonObject);
        } catch (Exception e) {
            file_caption = "";
        }


        try {
            insta_url_thumanail = DownloadingMethod.getInstaThumbnail(jsonObject);

        } catch (Exception e) {

        }

        // A holder recycled from another link is no longer a finished row.
        if (!mLinks.get(position).equals(holder.itemView.getTag()))
            holder.downl_icon.setVisibility(View.GONE);
        holder.itemView.setTag(mLinks.get(position));
        // Rows already finished keep their download state instead of being reset by loaddata.
        if (holder.downl_icon.getVisibility() != View.VISIBLE)
            loaddata(holder, position);

        // Row buttons are rewired on every bind, finished or not.
        actionbtns(holder);

    }

    /**
     * While select-all is on, each bind checks the given box and adds one to i, so i counts binds
     * since select_all reset it.
     */
    private void checkBoxes(CheckBox checkBox) {
        if (isallslected) {
            i++;
            select_no.setText(i + " Selected");
            select_download.setVisibility(View.VISIBLE);
            select_no.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
        }
    }

    /**
     * Wires the row's share, repost and WhatsApp buttons; all three act on the adapter field
     * filename1 rather than on a file kept per row.
     */
    private void actionbtns(@NonNull final ViewHolder holder) {
        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileActions.shareFile(context, filename1);

            }
        });

        holder.re_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new File is built from filename1's path before being handed to FileActions.
                File originalFile = new File(filename1.getPath());
                FileActions.repostFile(context, originalFile);
            }
        });


        holder.whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 6 of the path split on "/" is the subfolder:
                // /storage/emulated/0/Download/LiteDownloader/Instagram/x.mp4 splits into "",
                // storage, emulated, 0, Download, LiteDownloader, Instagram, x.mp4, so index 6 is
                // Instagram.
                String share_url = "Download any video from " + filename1.getPath().split("/")[6];
                share_url += " " + context.getResources().getString(R.string.share_video_url);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                if (fileExt.equals("mp4")) {
                    whatsappIntent.setType("video/*");
                } else {
                    whatsappIntent.setType("image/jpeg");
                }
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", filename1);
                whatsappIntent.setPackage("com.whatsapp");
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                whatsappIntent.putExtra(Intent.EXTRA_TEXT, share_url);
                // When no activity handles the intent for the set package, the click does nothing.
                if (whatsappIntent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    context.startActivity(Intent.createChooser(whatsappIntent, "Share via:"));
                }
            }
        });
    }

    /**
     * Downloads one URL on a background thread into a new file and updates the views of the row
     * that started it. doInBackground returns null on success or a message string on failure, and
     * onPostExecute branches on that. It writes the adapter fields filename1, fileN and all_files,
     * which all tasks share.
     */
    public class DownloadTask extends AsyncTask<String, Integer, String> {
        TextView tv_time, cancel, downloadbtn, filesize;
        LinearLayout share_layout;
        LinearLayout btncontainer;
        ProgressBar dwloadprogress;
        /**
         * Shadows the adapter's context with the one passed in.
         */
        private Context context;
        private PowerManager.WakeLock mWakeLock;
        ImageView re_post;
        ImageView download_icon;
        RelativeLayout shareall_layout, selectall_lyout;
        CheckBox checkBox;

        public DownloadTask(Context context, TextView tv_time, TextView cancel, TextView downloadbtn,
                            TextView filesize, LinearLayout share_layout, LinearLayout btncontainer, ProgressBar dwloadprogress,
                            ImageView re_post, ImageView download_icon, CheckBox checkBox, RelativeLayout shareall_layout, RelativeLayout selectall_lyout) {
            this.context = context;
            this.tv_time = tv_time;
            this.cancel = cancel;
            this.downloadbtn = downloadbtn;
            this.filesize = filesize;
            this.share_layout = share_layout;
            this.btncontainer = btncontainer;
            this.dwloadprogress = dwloadprogress;
            this.re_post = re_post;
            this.download_icon = download_icon;
            this.checkBox = checkBox;
            this.shareall_layout = shareall_layout;
            this.selectall_lyout = selectall_lyout;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Tagged with the class name; released at the start of onPostExecute for both
            // outcomes.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();

            // cancel(true) interrupts the worker and makes isCancelled true, which the copy loop
            // checks after each read.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancel(true);

                }
            });


            // The bar runs 0 to 100 to match the percentage published from doInBackground.
            dwloadprogress.setProgress(0);
            dwloadprogress.setMax(100);

        }

        @Override
        public String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                // Firebase Performance wraps the connection to record the request; reading and
                // status codes stay HttpURLConnection's.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();


                // download the file
                input = connection.getInputStream();

                // The label set in loaddata picks the extension: Photo gives .jpg, anything else
                // .mp4, with the first 10 characters of a random UUID keeping names distinct.
                if (tv_time.getText().toString().contains("Photo"))
                    fileN = "Photo_videoDownloader" + UUID.randomUUID().toString().substring(0, 10) + ".jpg";
                else
                    fileN = "Video_videoDownloader" + UUID.randomUUID().toString().substring(0, 10) + ".mp4";


                // The target is public Downloads plus FOLDER_NAME as read at this moment; if that
                // folder is missing, FileOutputStream throws and the exception text becomes the
                // result.
                filename1 = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + FOLDER_NAME, fileN);


                // Added before any byte is written, so a failed or cancelled file is still listed.
                all_files.add(filename1);

                output = new FileOutputStream(filename1);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                // read returns -1 at end of stream; only the count bytes actually read are
                // written.
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // total is a long, so total * 100 cannot overflow on large files; example:
                    // 2048 of 8192 bytes publishes 25.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);

                }
            } catch (Exception e) {

                // Any exception becomes the result string, which onPostExecute treats as failure.
                return e.toString();
            } finally {
                // This block runs on every exit above, including the non-200 and cancel returns,
                // closing both streams and disconnecting.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();

            }
            // Null signals success to onPostExecute.
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Only the first published value is used.
            dwloadprogress.setProgress(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            mWakeLock.release();

            if (result != null) {
                // Failure path: the result is logged and v_2.W is called with arguments chosen by
                // which host string appears in urlString.
                Log.d("Download erro:r", result);if(urlString.contains("facebook")) {
                     v_2.W(context, "site","media_type","link","fb","video","media_download_failed");

                }
                else if(urlString.contains("instagram")){
                    if(fileExtention.equals("mp4"))
                        v_2.W(context, "site","media_type","link","instagram","video","media_download_failed");
                else
                        v_2.W(context, "site","media_type","link","instagram","photo","media_download_failed");
            }
               else if(urlString.contains("twitter")){
                    v_2.W(context, "site","media_type","link","twitter","video","media_download_failed");

                }

            } else {
                // Success path: the row moves to its finished state with share actions shown and
                // progress controls hidden.
                DownloadingMethod.updatemodellist(filename1, context, Lite.fileModels);
                share_layout.setVisibility(View.VISIBLE);
                downloadbtn.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                btncontainer.setVisibility(View.GONE);
                dwloadprogress.setVisibility(View.GONE);
                // The size now comes from the written file rather than the earlier estimate.
                filesize.setText(DownloadFileUtils.getFormattedSize(filename1));
                filesize.setVisibility(View.VISIBLE);
                String pathname = filename1.getPath();
                String[] parts = pathname.split("/");
                fileExt = MimeTypeMap.getFileExtensionFromUrl(filename1.toString());
                // parts[6] is the subfolder, as in the path example at the WhatsApp button; only
                // the Instagram subfolder shows repost and stores the caption with the file's MD5.
                if (parts[6].equals("Instagram")) {
                    re_post.setVisibility(View.VISIBLE);
                    // MD5 of the downloaded file, null when it cannot be read
                    String md5;
                    InputStream fileInput = null;
                    try {
                        fileInput = new FileInputStream(filename1.getPath());
                        byte[] buffer = new byte[1024];
                        MessageDigest digest = MessageDigest.getInstance("MD5");
                        int read = 0;
                        // Reads 1 KB chunks until -1; the read > 0 check keeps the final -1 out of
                        // update.
                        while (read != -1) {
                            read = fileInput.read(buffer);
                            if (read > 0) {
                                digest.update(buffer, 0, read);
                            }
                        }
                        // The 16-byte digest is turned into a hex string.
                        md5 = DownloadFileUtils.toHexString(digest.digest());
                    } catch (Exception e) {
                        // Any failure leaves md5 null, which addcaption receives as is.
                        md5 = null;
                    } finally {
                        if (fileInput != null) {
                            try {
                                fileInput.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    DownloadingMethod.addcaption(context, file_caption, md5);
                }

                // Reads the stored counter, adds one and writes it back; apply updates the
                // in-memory prefs at once, so the reads below see the new value.
                PrefsHelper.prefs(context).edit().putInt("download_count", PrefsHelper.prefs(context).getInt("download_count", 0) + 1).apply();
                try {
                    // Shows the dialog when the count equals download_count_firsttime, or else is
                    // a multiple of download_count_everytime; with 3 and 5, counts 3, 5, 10 and 15
                    // qualify. A stored every-time value of 0 throws ArithmeticException, which
                    // the empty catch absorbs.
                    if (PrefsHelper.prefs(context).getInt("download_count", 0) == PrefsHelper.prefs(context).getInt("download_count_firsttime", 0) || (PrefsHelper.prefs(context).getInt("download_count", 0) % PrefsHelper.prefs(context).getInt("download_count_everytime", 0) == 0))

                    {
                        Lite.showRateUsDialog(activity);
                    }
                } catch (Exception e) {

                }
              // FOLDER_NAME is static, so the folder picked here applies to downloads started
              // later; this file is already written.
              if(urlString.contains("facebook")) {
                  FOLDER_NAME="/LiteDownloader/Facebook";
                  v_2.W(context, "site","media_type","link","fb","video","media_download_success");
              }
                else  if(urlString.contains("instagram")) {
                  FOLDER_NAME="/LiteDownloader/Instagram";
                  if(fileExtention.contains("mp4"))
                      v_2.W(context, "site","media_type","link","instagram","video","media_download_success");
                  else
                      v_2.W(context, "site","media_type","link","instagram","image","media_download_success");
              }
                else if(urlString.contains("twitter")) {
                  FOLDER_NAME="/LiteDownloader/Twitter";
                  v_2.W(context, "site","media_type","link","twitter","video","media_download_success");
                }
                // A visible download icon marks the row finished, which onBindViewHolder uses to
                // skip loaddata.
                download_icon.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.GONE);


                dwnld_count++;
                // One fewer pending selection.
                i--;
                // Example with three links: the third success makes dwnld_count 3, swaps the
                // select bar for the share bar and steps it back to 2, so a later success matches
                // again.
                if (dwnld_count == mLinks.size()) {
                    dwnld_count--;
                    selectall_lyout.setVisibility(View.GONE);
                    shareall_layout.setVisibility(View.VISIBLE);



                }
                // The media scan lets the gallery and other apps see the new file; the callback
                // only logs.
                MediaScannerConnection.scanFile(context,
                        new String[]{filename1.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                Log.i("ExternalStorage", "Scanned " + path + ":");
                                Log.i("ExternalStorage", "-> uri=" + uri);
                            }
                        });
            }
        }
    }

}
