/*
 * Shows the add-content popup menus and turns each choice into a file upload, or into a list of
 * content items handed to the delegate. Menu clicks are routed to one of six sources. The photo
 * picker and camera launch through startActivityForResult on the parent fragment and return
 * through onActivityResult. The file dialog calls back directly, while the two web pages and the
 * content locker are pushed onto the navigation stack with this object as their delegate. Each
 * path that yields a local file ends in uploadFile(String), which drops null or empty files before
 * calling Delegate.uploadFile; content URIs without a path are first copied on a background task,
 * with the upload posted back to the main thread.
 */
package com.valrivio.fuzemeeting.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.ContentItem;
import com.valrivio.fuzemeeting.applayer.model.Meeting;
import com.valrivio.fuzemeeting.applayer.model.MeetingsManager;
import com.valrivio.fuzemeeting.applayer.model.VideoModality;
import com.valrivio.fuzemeeting.jni.application.IApplication;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.ui.BaseFragment;
import com.valrivio.fuzemeeting.ui.BaseFragmentWithNavigation;
import com.valrivio.fuzemeeting.ui.ContentLockerFragment;
import com.valrivio.fuzemeeting.ui.FuzeMainActivity;
import com.valrivio.fuzemeeting.ui.WebviewFragment;
import com.valrivio.fuzemeeting.ui.external.SimpleFileDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Serves as the click listener for both popup menus, the delegate of the pushed web and locker
 * fragments, the listener for the camera-in-use dialog, and the receiver of activity results
 * registered on the navigation fragment.
 */
public class AddFilesMenuController implements
        PopupMenu.OnMenuItemClickListener,
        WebviewFragment.Delegate,
        ContentLockerFragment.Delegate,
        DialogInterface.OnClickListener,
        BaseFragmentWithNavigation.OnActivityResultListenerInterface {

    private final static String TAG = AddFilesMenuController.class.getName();

    /**
     * Host callbacks: the two URL getters supply the pages opened for the web sources, uploadFile
     * receives each accepted local file with its base name and full path, and
     * addContentItemsToMeeting receives the locker selection.
     */
    public interface Delegate {
        public String getBoxUrl();
        public String getDropboxUrl();
        public void uploadFile(AddFilesMenuController controller, String fileName, String pathToFile);
        public void addContentItemsToMeeting(ArrayList<ContentItem> itemsToAdd);
    }

    private PopupMenu mAddFilesPopupMenu;
    private PopupMenu mCameraPopupMenu;
    private FuzeMainActivity mActivity;
    private AddFilesMenuController.Delegate mDelegate;
    private BaseFragment mFragment;

    /**
     * Request codes passed to startActivityForResult and switched on in onActivityResult, so the
     * two values must stay distinct.
     */
    private final int REQUEST_PHOTO_CAPTURE = 17;
    private final int REQUEST_ADD_FILES = 16;
    /**
     * Target path handed to the camera; it is set just before the capture intent starts and read
     * when REQUEST_PHOTO_CAPTURE returns OK, so starting a second capture first replaces it.
     */
    private String _fullPathToPhoto;

    /**
     * Looks up locker and web fragments stored under an empty tag on the navigation stack, so that
     * one already pushed sends its callbacks to this instance.
     */
    public AddFilesMenuController(FuzeMainActivity activity, BaseFragment fragment, AddFilesMenuController.Delegate delegate) {
        mActivity = activity;
        mDelegate = delegate;
        mFragment = fragment;

        // Re-attach to a content locker fragment already on the navigation stack
        BaseFragment  fragmentToSearch = mFragment.getNavigationFragment().fragmentWithTag(ContentLockerFragment.class, "");
        if (null != fragmentToSearch ) {
            ((ContentLockerFragment) fragmentToSearch).setDelegate(this);
        }
        // Re-attach to a webview fragment already on the navigation stack
        fragmentToSearch = mFragment.getNavigationFragment().fragmentWithTag(WebviewFragment.class, "");
        if (null != fragmentToSearch) {
            ((WebviewFragment) fragmentToSearch).delegate = this;
        }
    }

    public void inMeetingAddFiles(View v) {
        addFiles(v, R.menu.content_add_files_in_meeting);
    }

    public void addFiles(View v) {
        addFiles(v, R.menu.content_add_files);
    }

    /**
     * The popup is built once and cached, so the menuID of the first call decides its items and
     * anchor; later calls, even with the other menu ID, just show the cached menu again.
     */
    private void addFiles(View v, int menuID) {
        if (null == mAddFilesPopupMenu) {
            mAddFilesPopupMenu = new PopupMenu(mActivity, v);
            MenuInflater inflater = mAddFilesPopupMenu.getMenuInflater();
            inflater.inflate(menuID, mAddFilesPopupMenu.getMenu());
            // Items are hidden by position (0, 2 and 3), so reordering the in-meeting menu
            // resource changes which entries anonymous users lose.
            if (menuID == R.menu.content_add_files_in_meeting) {
                if (isAnonymousSignin()) {
                    // Hide the menu items not offered to anonymous users
                    mAddFilesPopupMenu.getMenu().getItem(0).setVisible(false);
                    mAddFilesPopupMenu.getMenu().getItem(2).setVisible(false);
                    mAddFilesPopupMenu.getMenu().getItem(3).setVisible(false);
                }
            }
            mAddFilesPopupMenu.setOnMenuItemClickListener(this);
        }

        mAddFilesPopupMenu.show();
    }

    /**
     * Built once and cached like the add-files menu, and its clicks go to the same
     * onMenuItemClick.
     */
    public void onCameraButton(View v) {
        if (null == mCameraPopupMenu) {
            mCameraPopupMenu = new PopupMenu(mActivity, v);
            MenuInflater inflater = mCameraPopupMenu.getMenuInflater();
            inflater.inflate(R.menu.camera_option, mCameraPopupMenu.getMenu());
            mCameraPopupMenu.setOnMenuItemClickListener(this);
        }

        mCameraPopupMenu.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.choose_photo:
                addFilesFromPhotoAlbum();
                break;
            case R.id.take_photo:
                addFilesFromCamera();
                break;
            case R.id.content_add_files_sdcard:
                addFilesFromSDCard();
                break;
            case R.id.content_add_files_dropbox:
                addFilesfromDropbox();
                break;
            case R.id.content_add_files_box:
                addFilesFromBox();
                break;
            case R.id.content_add_files_fuze:
                addFilesFromFuze();
                break;
            default:
                ret = false;    // event wasn't consumed
        }

        return ret;
    }

    /**
     * The locker reports back through onContentLockerAddItems or onContentLockerCancel, and both
     * of these pop it off the stack.
     */
    private void addFilesFromFuze() {
        ContentLockerFragment fragment = new ContentLockerFragment();
        fragment.setDelegate(this);
        mFragment.getNavigationFragment().pushFragment(fragment);
    }
    /**
     * The dialog opens at the external storage root, and the chosen path goes straight to
     * uploadFile from the dialog callback, with no activity result involved.
     */
    private void addFilesFromSDCard() {
        SimpleFileDialog FileOpenDialog = new SimpleFileDialog(mActivity, "FileOpen..",
                new SimpleFileDialog.SimpleFileDialogListener() {
                    @Override
                    public void onChosenDir(String chosenDir) {
                        FuzeLogger.error("Content file to upload " + chosenDir);
                        uploadFile(chosenDir);
                    }
                });
        FileOpenDialog.default_file_name = "";
        FileOpenDialog.chooseFile_or_Dir(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * The page is closed by filterUrl on this controller, which pops it when given a URL starting
     * with the add-button command prefix.
     */
    private void addFilesfromDropbox() {
        String url = mDelegate.getDropboxUrl();
        WebviewFragment fragment =
                WebviewFragment.newInstance(url, mFragment.getString(R.string.lkid_add_content_from_dropbox),
                        false
                  );
        fragment.delegate = this;
        mFragment.getNavigationFragment().pushFragment(fragment);
    }

    private void addFilesFromBox() {
        String url = mDelegate.getBoxUrl();
        WebviewFragment fragment =
                WebviewFragment.newInstance(url, mFragment.getString(R.string.lkid_add_content_from_box),
                        false
                );
        fragment.delegate = this;
        mFragment.getNavigationFragment().pushFragment(fragment);
    }

    /**
     * Registers this controller with the navigation fragment before launching, since its
     * onActivityResult is how the REQUEST_ADD_FILES result reaches uploadFile.
     */
    private void addFilesFromPhotoAlbum() {
        mFragment.getNavigationFragment().setOnActivityResultListener(this);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Launched from the parent fragment, so the result is delivered to that fragment's
        // onActivityResult with this request code.
        mFragment.getParentFragment().startActivityForResult(Intent.createChooser(intent, mFragment.getString(R.string.lkid_cs_add_files)), REQUEST_ADD_FILES);
    }

    private void addFilesFromCamera() {
        // The camera can't be used while the meeting video is streaming
        Application app = new Application();
        MeetingsManager mgr = app.getMeetingsManager_();
        Meeting activeMeeting = mgr.getActiveMeeting();
        // The manager is released once the meeting is taken from it; inside the branch, the
        // meeting and the modality are each released right after the next value is read from them.
        mgr.release();
        // With no valid active meeting the streaming check is skipped and the capture goes ahead.
        if (null != activeMeeting && activeMeeting.isValid()) {
            VideoModality currentVideoModality = activeMeeting.getVideoModality();
            activeMeeting.release();
            boolean isCameraInUse = currentVideoModality.getIsStreaming();
            currentVideoModality.release();

            // While streaming, only an alert is shown, and no temp file or intent is created; its
            // button goes to this controller's no-op onClick.
            if (isCameraInUse) {
                AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(mActivity);
                errorDialogBuilder.setTitle(R.string.lkid_camera);
                errorDialogBuilder.setMessage(R.string.lkid_camera_in_use);
                errorDialogBuilder.setNegativeButton(R.string.lkid_ok, this);
                errorDialogBuilder.show();
                return;
            }
        }

        // A time-based .png name becomes a temp path that is stored for onActivityResult and
        // passed as EXTRA_OUTPUT, so the camera writes the full image to that file.
        String tempFileName = Utils.createFileNameBasedOnTime(".png");
        _fullPathToPhoto = Utils.createTempFile(tempFileName);
        File theFile = new File(_fullPathToPhoto);
        Uri imageUri = Uri.fromFile(theFile);

        mFragment.getNavigationFragment().setOnActivityResultListener(this);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


        mFragment.getParentFragment().startActivityForResult(takePictureIntent, REQUEST_PHOTO_CAPTURE);
    }

    /**
     * Final gate for every local upload: a null path, or a file whose length is 0, is logged and
     * dropped. File.length also returns 0 for a missing file, so nonexistent paths are dropped the
     * same way. The delegate gets the base name, e.g. photo.png for /sdcard/photo.png, along with
     * the full path.
     */
    private void uploadFile(String pathToFile) {
        if (null == pathToFile ) {
            FuzeLogger.error("File to upload path is null");
            return;
        }
        File f = new File(pathToFile);
        long lenght = f.length();
        if (lenght == 0) {
            FuzeLogger.error("File to upload with path '" + pathToFile + "' has size of 0");
            return;
        }
        String fileName = f.getName();
        if (mDelegate != null) {
            mDelegate.uploadFile(AddFilesMenuController.this, fileName, pathToFile);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        switch (requestCode) {
            case REQUEST_ADD_FILES:
                if (resultCode == Activity.RESULT_OK) {
                    Uri filePathUri = data.getData();
                    if (null != filePathUri) {
                        FuzeLogger.debug("Photo upload " + filePathUri.toString());
                        if ("file".equalsIgnoreCase(filePathUri.getScheme())) {
                            String imageSavePath = filePathUri.getPath();
                            uploadFile(imageSavePath);
                        } else if ("content".equalsIgnoreCase(filePathUri.getScheme())){
                            uploadContentFile(filePathUri);
                        }
                    }
                }
                break;
            case REQUEST_PHOTO_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    uploadFile(_fullPathToPhoto);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Queries the URI's metadata for a DATA path column and a DISPLAY_NAME column; either may be
     * absent (index -1), and its value then stays null.
     */
    private void uploadContentFile(Uri theUri) {
        ContentResolver cr = mActivity.getContentResolver();
        Cursor metaCursor = cr.query(theUri, null, null, null, null);
        if (null == metaCursor) {
            FuzeLogger.error("No content found for " + theUri.toString());
            return;
        }
        // Only the first row is read. An empty cursor is closed and nothing is uploaded.
        if (!metaCursor.moveToFirst()) {
            FuzeLogger.error("No content found for " + theUri.toString());
            metaCursor.close();
            return;
        }
        final String theFilePath;
        final String theFileName;
        int dataWholeFileIndx = metaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
        int displayNameIndx = metaCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        if (dataWholeFileIndx != -1) {
            theFilePath = metaCursor.getString(dataWholeFileIndx);
        } else {
            theFilePath = null;
        }
        if (displayNameIndx != -1) {
            theFileName = metaCursor.getString(displayNameIndx);
        } else {
            theFileName = null;
        }
        metaCursor.close();
        FuzeLogger.debug("Absolute path = " + theFilePath);
        FuzeLogger.debug("File name = " + theFileName);
        // A provider that exposes a real path is uploaded from directly; otherwise the display
        // name is used to name a copy made from the stream.
        if (theFilePath != null) {
            uploadFile(theFilePath);
        } else {
            // No local path: copy the content to a file first
            try{
                uploadFile(theUri, theFileName);
            } catch (Exception e)
            {
                FuzeLogger.error(Log.getStackTraceString(e));
            }
        }

    }

    /**
     * The copy runs on an AsyncTask to keep stream reading off the main thread, and the resulting
     * upload is posted back to the main looper, so uploadFile and the delegate run on the UI
     * thread. A failed copy is only logged, and nothing is uploaded.
     */
    private void uploadFile(final Uri theUri, final String theFileName) {
        AsyncTask<Void, Void, Void> uploadTask = new AsyncTask <Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                final String imageSavePath = saveFileToTemp(theUri, theFileName);
                if (imageSavePath == null) {
                    FuzeLogger.error("Failed to get the imageSavePath for the content.");
                } else {
                    FuzeLogger.info("Content image path: " + imageSavePath);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadFile(imageSavePath);
                        }
                    });
                }
                return null;
            }
        };
        uploadTask.execute();
    }

    /**
     * Copies the stream into the external storage root under the base name of fileName and returns
     * that path, e.g. docs/report.pdf becomes <root>/report.pdf. It returns null on a FileNotFound
     * or IO error, and an existing file of that name is overwritten.
     */
    private String saveFileToTemp(Uri uri, String fileName) {
        FileOutputStream fileOut = null;
        FileInputStream fileInputStream = null;
        ContentResolver contentResolver = null;
        try {
            String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            String baseName = (fileName == null) ? null : new File(fileName).getName();
            fileName = externalStorageDir + "/" + baseName;
            contentResolver = mActivity.getContentResolver();
            fileInputStream = (FileInputStream) contentResolver.openInputStream(uri);
            fileOut = new FileOutputStream(fileName);
            // Copies in 1 KB chunks, writing only the byteRead bytes of each chunk; read returns
            // -1 at end of stream, which ends the loop.
            byte[] buffer = new byte[1024];
            int byteRead = fileInputStream.read(buffer);
            while (byteRead != -1) {
                fileOut.write(buffer, 0, byteRead);
                byteRead = fileInputStream.read(buffer);
            }
            fileInputStream.close();
            fileOut.close();
            return fileName;
        } catch (FileNotFoundException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
        } catch (IOException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fileOut != null) {
                    fileOut.close();
                }
            } catch (IOException ex) {
                FuzeLogger.error(Log.getStackTraceString(ex));
            }
        }
        return null;
    }


    @Override
    public boolean filterUrl(String url) {
        boolean ret = false;

        if(url.startsWith("fuzecommand:FuzeAddButton")) {
            mFragment.getNavigationFragment().popFragment();
            ret = true;
        }

        return ret;
    }
    
    @Override
    public void onContentLockerCancel() {
        mFragment.getNavigationFragment().popFragment();
    }

    @Override
    public void onContentLockerAddItems(ArrayList<ContentItem> contentItemsToAdd) {
        mDelegate.addContentItemsToMeeting(contentItemsToAdd);
        onContentLockerCancel();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No op. code required for the camera in use dialog (dismissed on positive and negative clicks)
    }


    /**
     * Dismisses either popup that has been built; the cached instances are kept, so later calls to
     * addFiles or onCameraButton show them again.
     */
    public void destroyPopupMenu() {
        if (mAddFilesPopupMenu != null) {
            mAddFilesPopupMenu.dismiss();
        }

        if (mCameraPopupMenu != null) {
            mCameraPopupMenu.dismiss();
        }

    }

    /**
     * True only when the state is anything other than SignedOut and the sign-in type is the
     * join-anonymously one; a signed-out user counts as not anonymous.
     */
    private boolean isAnonymousSignin() {
        boolean result = false;
        Application application = new Application();
        if((application.getSignInStates() != IApplication.SignInStates.SignedOut)) {

            IApplication.SignInTypes signInType = application.getSignInTypes();
            if(signInType == IApplication.SignInTypes.SignInTypeJoinMeetingAnonymously)
                result = true;
        }
        return result;
    }
    
}
