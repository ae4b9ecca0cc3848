/*
 * Shows and edits the account profile's name, title, company, phone and avatar. serviceStarted
 * subscribes mAccountProfileSink to the profile, fills the fields and avatar, and attaches
 * watchers that reveal the save/cancel actions once a focused field is edited; onStop unsubscribes
 * again. Save writes the five editable fields and commits them, while cancel reloads them from the
 * profile. A new photo comes from the camera or a picker, goes through a crop step where possible,
 * is written to a PNG file in the background and is handed to the profile for upload; a progress
 * flag stays set until an upload-state event reports no upload. Each profile access opens
 * Application, Preferences and AccountProfile, then releases the profile and then the preferences.
 */
package com.valrivio.fuzemeeting.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valrivio.fuzemeeting.R;
import com.valrivio.fuzemeeting.applayer.AppLayer;
import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.applayer.model.Application;
import com.valrivio.fuzemeeting.applayer.model.Preferences;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.preferences.IAccountProfile;
import com.valrivio.fuzemeeting.log.FuzeLogger;
import com.valrivio.fuzemeeting.util.Utils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ProfileFragment extends BaseNavigationalFragment implements View.OnClickListener, BaseFragmentWithNavigation.OnActivityResultListenerInterface {
    /**
     * Bundle key under which onSaveInstanceState stores whether the avatar progress bar was
     * showing.
     */
    private final String SAVE_INSTANCE_STATE_PROFILE_IN_PROGRESS = "profilePhotoInProgress";

    private final static String TAG = ProfileFragment.class.getName();

    /**
     * Request codes matched in onActivityResult. REQUEST_PIC_CROP is used for the external crop
     * app after a camera shot, apart from Crop.REQUEST_CROP, which the crop library uses after a
     * gallery pick.
     */
    private static final int REQUEST_PHOTO_CAPTURE = 1;
    private static final int REQUEST_PHOTO_SELECT = 2;
    private static final int REQUEST_PIC_CROP = 4;

    /**
     * True while an avatar upload is pending. It is restored in onCreate, and updateAvatar uses it
     * so the progress bar survives recreation.
     */
    private boolean isInProgress;

    private LinearLayout mChangePhotoPopup;
    private ProgressBar mProgressBar;
    private ImageView mProfileImage;
    private View mSaveButton;
    private View mProfileAction;

    public ProfileFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flag saved from the progress bar's visibility, so a recreated fragment
        // keeps the spinner until the upload-state event clears it.
        if (savedInstanceState != null) {
            this.isInProgress = savedInstanceState.getBoolean(
                    this.SAVE_INSTANCE_STATE_PROFILE_IN_PROGRESS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.profile, container, false);
        initUi(fragmentView);
        return fragmentView;
    }

    @Override
    public void onStop() {
        super.onStop();

        // The profile is only touched while the app layer is initialized; otherwise the
        // unsubscribe is skipped.
        if (AppLayer.getInstance().isInitialized()) {
            Application application = new Application();
            Preferences prefs = application.getPreferences_();
            AccountProfile acctProf = prefs.getAccountProfile();
            acctProf.unsubscribeForEvents(this.mAccountProfileSink);

            acctProf.release();
            prefs.release();
        }
    }

    @Override
    protected void initUi(View view) {
        View hamburgerButton = view.findViewById(R.id.hamburger_button);
        hamburgerButton.setOnClickListener(this);

        mProfileImage = (ImageView) view.findViewById(R.id.profile_imageveiw);
        this.mProgressBar = (ProgressBar) view.findViewById(R.id.profile_avatar_progress);
        final View changeButton = view.findViewById(R.id.profile_change_avatar);
        changeButton.setOnClickListener(this);

        // if phone and portrait orientation -> make layout in single column
        LinearLayout mainProfileView = (LinearLayout) view.findViewById(R.id.profile_main_layout);
        // Tablets and landscape phones keep the layout's own orientation. onConfigurationChanged
        // switches it later on phones.
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if (isPhone() && isPortrait) {
            mainProfileView.setOrientation(LinearLayout.VERTICAL);
        }

        final View cancelButton = view.findViewById(R.id.profile_cancel);
        cancelButton.setOnClickListener(this);
        mSaveButton = view.findViewById(R.id.profile_save);
        mSaveButton.setOnClickListener(this);
        final View emailInfoButton = view.findViewById(R.id.profile_email_address);
        emailInfoButton.setOnClickListener(this);

        // Container shown once editing starts and hidden again by hideActionButtons.
        mProfileAction = view.findViewById(R.id.profile_action);
    }

    @Override
    public void serviceStarted(boolean freshStart) {
        super.serviceStarted(freshStart);
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile acctProf = prefs.getAccountProfile();
        // Pairs with the unsubscribe in onStop. Events through this sink drive avatar refresh,
        // upload progress and field reloads.
        acctProf.subscribeForEvents(this.mAccountProfileSink);

        acctProf.release();
        prefs.release();

        // The fields are filled before the watchers below are added, so this initial setText
        // cannot reveal the save actions.
        updateProfileInfo();
        updateAvatar();

        addTextWaterListeners();
    }

    private void addTextWaterListeners() {
        // One focus listener is shared by all fields. Each field gets its own watcher so it can
        // check its own focus.
        GenericFocusChangeListener focusChangeListener = new GenericFocusChangeListener();
        EditText firstName = (EditText) getView().findViewById(R.id.profile_first_name);
        firstName.addTextChangedListener(new GenericTextWatcher(firstName));
        firstName.setOnFocusChangeListener(focusChangeListener);
        EditText latName = (EditText) getView().findViewById(R.id.profile_last_name);
        latName.addTextChangedListener(new GenericTextWatcher(latName));
        latName.setOnFocusChangeListener(focusChangeListener);
        EditText title = (EditText) getView().findViewById(R.id.profile_title);
        title.addTextChangedListener(new GenericTextWatcher(title));
        title.setOnFocusChangeListener(focusChangeListener);
        EditText company = (EditText) getView().findViewById(R.id.profile_company);
        company.addTextChangedListener(new GenericTextWatcher(company));
        company.setOnFocusChangeListener(focusChangeListener);
        EditText phone = (EditText) getView().findViewById(R.id.profile_phone_number);
        phone.addTextChangedListener(new GenericTextWatcher(phone));
        phone.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    public boolean onBackPressed() {
        getMainActivity().hideKeyboard(); // if keyboard is up, dismiss it
        // The keyboard is hidden before the base class handles back.
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hamburger_button) {
            this.onHamburgerButton();
        } else if (v.getId() == R.id.profile_change_avatar) {
            this.onChangeButton(v);
        } else if (v.getId() == R.id.profile_cancel) {
            this.onCancel();
        } else if (v.getId() == R.id.profile_save) {
            this.onSaveButton();
        } else if (v.getId() == R.id.profile_email_address) {
            this.onEmailAddress();
        }


    }

    private void onCancel() {
        // Reloading from the profile discards unsaved edits. hideActionButtons must come after it:
        // setText on a field that still has focus fires its watcher and shows the actions again,
        // and the hide undoes that.
        updateProfileInfo();

        hideActionButtons();
    }

    private void hideActionButtons() {
        // Save is disabled and focus cleared, so the actions reappear only after a field is
        // focused or edited again.
        mSaveButton.setEnabled(false);
        mProfileAction.setVisibility(View.GONE);
        getView().clearFocus();
    }

    private void onEmailAddress() {
        // The email field is read-only here; tapping it only shows this two-line notice in the
        // middle of the screen.
        Toast toast = Toast.makeText(getMainActivity(), getString(R.string.lkid_to_change_your_email) + "\n" + getString(R.string.lkid_contact_customer_care), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void onHamburgerButton() {
        getNavigationFragment().openDrawer();
    }

    /**
     * Only the five editable fields are written; the email address is never set from the view.
     */
    private void onSaveButton() {
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile acctProf = prefs.getAccountProfile();

        EditText firstName = (EditText) getView().findViewById(R.id.profile_first_name);
        acctProf.setFirstName(firstName.getText().toString());
        EditText latName = (EditText) getView().findViewById(R.id.profile_last_name);
        acctProf.setLastName(latName.getText().toString());
        EditText title = (EditText) getView().findViewById(R.id.profile_title);
        acctProf.setTitle(title.getText().toString());
        EditText company = (EditText) getView().findViewById(R.id.profile_company);
        acctProf.setCompany(company.getText().toString());
        EditText phone = (EditText) getView().findViewById(R.id.profile_phone_number);
        acctProf.setPhoneNumber(phone.getText().toString());

        // Values set above are persisted by commit before the objects are released.
        // hideActionButtons then resets the edit state.
        acctProf.commit();

        acctProf.release();
        prefs.release();

        hideActionButtons();
    }

    /**
     * Returns true only when the large avatar path is non-null and non-empty.
     */
    private boolean showDeletePhoto() {
        boolean show = false;
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile acctProf = prefs.getAccountProfile();

        String avatarPath = acctProf.getLargeAvatar();
        if (avatarPath != null && avatarPath.length() > 0) {
            show = true;
        }

        acctProf.release();
        prefs.release();
        return show;
    }

    private void onChangeButton(View view) {
        // Setup popup
        PopupMenu popup = new PopupMenu(this.getActivity(), view);
        MenuInflater inflater = popup.getMenuInflater();
        // Item index 2 of the inflated camera_option menu is hidden when there is no avatar, so
        // deleting is offered only when one exists.
        inflater.inflate(R.menu.camera_option, popup.getMenu());
        // hide delete menu if there is no avatar
        popup.getMenu().getItem(2).setVisible(showDeletePhoto());
        popup.show();

        // Unknown item ids return false so the click is not consumed.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean rv = true;

                switch (item.getItemId()) {
                    case R.id.choose_photo:
                        ProfileFragment.this.choosePhoto();
                        break;

                    case R.id.take_photo:
                        ProfileFragment.this.takePhoto();
                        break;

                    case R.id.delete_photo:
                        ProfileFragment.this.deletePhoto();
                        break;

                    default:
                        rv = false;
                        break;
                }

                return rv;
            }
        });

    }

    private void takePhoto() {
        // The camera is started from the parent fragment, so this fragment registers itself as the
        // navigation fragment's activity-result listener; onActivityResult clears it again.
        this.getNavigationFragment().setOnActivityResultListener(this);
        // camera stuff
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing is started.
        if (takePictureIntent.resolveActivity(getMainActivity().getPackageManager()) != null) {
            getParentFragment().startActivityForResult(takePictureIntent, ProfileFragment.REQUEST_PHOTO_CAPTURE);
        }
    }

    private void choosePhoto() {
        this.getNavigationFragment().setOnActivityResultListener(this);
        // getPhotoIntent adds aspect and output-size extras. The chooser's result arrives as
        // REQUEST_PHOTO_SELECT and continues in beginCrop.
        Intent photoIntent = getPhotoIntent(Intent.ACTION_GET_CONTENT);
        photoIntent.setType("image/*");
        photoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        getParentFragment().startActivityForResult(Intent.createChooser(photoIntent, getString(R.string.lkid_choose_photo)), ProfileFragment.REQUEST_PHOTO_SELECT);

    }

    private void deletePhoto() {
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile accProf = prefs.getAccountProfile();
        // The image view is not changed here. It refreshes when a PropertiesChanged event flags
        // LargeAvatar.
        accProf.removePhoto();
        accProf.release();
        prefs.release();
    }

    @Override
    public int getIcon() {

        return R.drawable.button_profile_selector;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.lkid_profile);
    }

    private void updateProfileInfo() {
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile acctProf = prefs.getAccountProfile();

        EditText firstName = (EditText) getView().findViewById(R.id.profile_first_name);
        firstName.setText(acctProf.getFirstName());
        EditText latName = (EditText) getView().findViewById(R.id.profile_last_name);
        latName.setText(acctProf.getLastName());
        EditText title = (EditText) getView().findViewById(R.id.profile_title);
        title.setText(acctProf.getTitle());
        EditText company = (EditText) getView().findViewById(R.id.profile_company);
        company.setText(acctProf.getCompany());
        TextView email = (TextView) getView().findViewById(R.id.profile_email_address);
        email.setText(acctProf.getEmailAddress());
        EditText phone = (EditText) getView().findViewById(R.id.profile_phone_number);
        phone.setText(acctProf.getPhoneNumber());

        acctProf.release();
        prefs.release();
    }

    /**
     * Output size is the dimension resource in pixels divided by screen density. For example, a
     * 200dp width on a density-2.0 screen gives 400 / 2.0 = 200.
     */
    private Intent getPhotoIntent(String action) {
        Intent photoIntent = new Intent(action);
        photoIntent.putExtra("aspectX", 0);
        photoIntent.putExtra("aspectY", 0);

        float density = getResources().getDisplayMetrics().density;
        int outputX = (int) (getResources().getDimension(R.dimen.ld_profile_image_width) / density);
        int outputY = (int) (getResources().getDimension(R.dimen.ld_profile_image_height) / density);
        photoIntent.putExtra("outputX", outputX);
        photoIntent.putExtra("outputY", outputY);
        return photoIntent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FuzeLogger.info("Lifecycle onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // The listener is cleared on every result. doCrop and beginCrop register it again for
        // their follow-up request.
        this.getNavigationFragment().setOnActivityResultListener(null);
        // Camera shot: doCrop sends it to REQUEST_PIC_CROP, or else the thumbnail is used. Gallery
        // pick: beginCrop leads to Crop.REQUEST_CROP, then handleCrop. Every path that gets a
        // bitmap uploads it and shows it at once.
        switch (requestCode) {
            case REQUEST_PHOTO_CAPTURE:
                if (resultCode == Activity.RESULT_OK) {
                    // if cropping could not be started, use the camera picture as is
                    if (!doCrop(data)) {
                        // Without a crop app or a data URI, the camera's "data" extra bitmap is
                        // uploaded and shown as is.
                        Bundle extras = data.getExtras();
                        Bitmap imageBitmap = (Bitmap) extras.get("data");

                        uploadPhoto(imageBitmap);
                        mProfileImage.setImageBitmap(imageBitmap);
                    }
                }
                break;
            case REQUEST_PHOTO_SELECT:
                if (resultCode == Activity.RESULT_OK) {
                    final Uri imageUri = data.getData();
                    // Picked images always go through the crop library's square crop.
                    beginCrop(imageUri);
                }
                break;
            case REQUEST_PIC_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The crop app may return a content URI or, because return-data was requested,
                    // the bitmap itself in the "data" extra.
                    Uri uri = data.getData();
                    if (uri != null) {
                        Bitmap imageBitmap = null;
                        try {
                            imageBitmap = MediaStore.Images.Media.getBitmap(
                                    getMainActivity().getContentResolver(), uri);
                            uploadPhoto(imageBitmap);
                            mProfileImage.setImageBitmap(imageBitmap);
                        } catch (IOException e) {
                            FuzeLogger.error(Log.getStackTraceString(e));
                        }

                    } else {
                        // no uri returned. Try to get the bitmap from the extras
                        Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                        if (imageBitmap != null) {
                            uploadPhoto(imageBitmap);
                            mProfileImage.setImageBitmap(imageBitmap);
                        }
                    }

                }
                break;

            case Crop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    handleCrop(resultCode, data);
                } else if (resultCode == Crop.RESULT_ERROR) {
                    Toast.makeText(getMainActivity(), Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void beginCrop(Uri imageUri) {
        getNavigationFragment().setOnActivityResultListener(this);
        // The crop output always goes to the same "cropped" file in the cache dir, so each crop
        // overwrites the last one.
        Uri destination = Uri.fromFile(new File(getMainActivity().getCacheDir(), "cropped"));

        // The library starts its activity through the parent fragment; the result comes back as
        // Crop.REQUEST_CROP.
        Crop.of(imageUri, destination).asSquare().start(getMainActivity(), getParentFragment());
    }

    private void handleCrop(int resultCode, Intent result) {
        // resultCode is not checked here, because the caller only calls this on RESULT_OK.
        final Uri imageUri = Crop.getOutput(result);
        Bitmap imageBitmap = null;
        try {
            imageBitmap = MediaStore.Images.Media.getBitmap(
                    getMainActivity().getContentResolver(), imageUri);
            uploadPhoto(imageBitmap);
            mProfileImage.setImageBitmap(imageBitmap);
        } catch (IOException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
        }
    }

    // could be not available on some devices
    private boolean doCrop(Intent data) {
        // Returns true only when a crop activity exists and the camera result carries a data URI.
        // The caller then waits for REQUEST_PIC_CROP instead of using the thumbnail. When no crop
        // app exists, a toast is shown and false is returned.
        boolean result = false;
        this.getNavigationFragment().setOnActivityResultListener(this);
        final String CROP_ACTION = "com.android.camera.action.CROP";
        Intent cropIntent = new Intent(CROP_ACTION);
        cropIntent.setType("image/*");

        List<ResolveInfo> list = getMainActivity().getPackageManager().queryIntentActivities(cropIntent, 0);
        if (list != null) {
            int size = list.size();
            if (size == 0) {
                Toast.makeText(getMainActivity(), "Can not find image crop app", Toast.LENGTH_SHORT).show();
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    cropIntent.setData(uri);

                    cropIntent.putExtra("crop", "true");
                    // indicate aspect of desired crop
                    cropIntent.putExtra("aspectX", 1);
                    cropIntent.putExtra("aspectY", 1);
                    // indicate output X and Y
                    cropIntent.putExtra("outputX", 1024);
                    cropIntent.putExtra("outputY", 1024);

                    // retrieve data on return
                    cropIntent.putExtra("return-data", true);
                    getParentFragment().startActivityForResult(cropIntent, ProfileFragment.REQUEST_PIC_CROP);
                    result = true;
                }
            }
        }

        return result;
    }

    private void uploadPhoto(final Bitmap bitmap) {
        // The progress flag is cleared when a later UploadState event reports UploadStateNone,
        // or when the temporary file cannot be written.
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.isInProgress = true;
        // The PNG is written off the main thread. Both outcomes post back to the main looper,
        // which clears the flag on failure or calls the profile upload.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final String imageSavePath = ProfileFragment.this.saveBitmapToTemp(bitmap);
                if (imageSavePath == null) {
                    FuzeLogger.error("Failed to get the imageSavePath for the new avatar photo.");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ProfileFragment.this.mProgressBar.setVisibility(View.GONE);
                            ProfileFragment.this.isInProgress = false;
                        }
                    });
                } else {
                    FuzeLogger.info("Profile imate path: " + imageSavePath);
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Application application = new Application();
                            Preferences prefs = application.getPreferences_();
                            AccountProfile acctProf = prefs.getAccountProfile();

                            acctProf.uploadPhoto(imageSavePath);

                            acctProf.release();
                            prefs.release();
                        }
                    });
                }
                return null;
            }
        }.execute();
    }

    /**
     * Writes to a fixed avatar.png at the external storage root, overwriting it each time. PNG is
     * lossless, so the quality value 90 is ignored. Returns null when opening the file throws.
     */
    private String saveBitmapToTemp(Bitmap bitmap) {
        String imagePath = null;
        try {
            String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            imagePath = externalStorageDir + "/avatar.png";
            FileOutputStream out = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        } catch (IOException e) {
            FuzeLogger.error(Log.getStackTraceString(e));
            imagePath = null;
        }

        return imagePath;
    }

    /**
     * The progress bar follows isInProgress, so a pending upload keeps it visible after the avatar
     * is redrawn.
     */
    public void updateAvatar() {
        this.mProgressBar.setVisibility(this.isInProgress ? View.VISIBLE : View.GONE);

        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile acctProf = prefs.getAccountProfile();

        String avatarPath = acctProf.getLargeAvatar();
        // An empty path means there is no avatar and shows the bundled placeholder. Otherwise the
        // path is parsed as a URI and loaded.
        if (avatarPath.length() > 0) {
            Uri avatarUri = Uri.parse(avatarPath);
            this.mProfileImage.setImageURI(avatarUri);
        } else {
            // No avatar
            this.mProfileImage.setImageResource(R.drawable.gfx_avatar_profile);
        }

        acctProf.release();
        prefs.release();
    }

    /**
     * Only UploadStateNone clears the flag and hides the bar; any other state leaves the spinner
     * showing.
     */
    private void updateAvatarUploadProgress() {
        Application application = new Application();
        Preferences prefs = application.getPreferences_();
        AccountProfile acctProf = prefs.getAccountProfile();

        IAccountProfile.UploadStates uploadState = acctProf.getUploadState();
        if (uploadState == IAccountProfile.UploadStates.UploadStateNone) {
            this.mProgressBar.setVisibility(View.GONE);
            this.isInProgress = false;
        }
        acctProf.release();
        prefs.release();
    }

    /**
     * Forwards profile events to onAccountProfileEvent and drops the tag.
     */
    EventSink mAccountProfileSink = new EventSink() {
        @Override
        public void onEvent(long event, int type, long properties,
                            int action, long errorCode, Object tag) {
            onAccountProfileEvent(event, type, properties, action, errorCode);
        }
    };

    public void onAccountProfileEvent(long event, int type, long properties,
                                      int action, long errorCode) {
        Utils.logEventMsg(TAG, "onAccountProfileEvent", event, type, properties, action, errorCode);
        // Only PropertiesChanged is handled. properties is a bit mask checked flag by flag, so one
        // event can trigger several updates: with both the LargeAvatar and UploadState bits set,
        // updateAvatar runs and then updateAvatarUploadProgress.
        CApplicationEvent.Type eventType = CApplicationEvent.Type.swigToEnum(type);
        switch (eventType) {
            case PropertiesChanged:
                if (AppLayer.isFlagSet(properties,
                        IAccountProfile.Properties.LargeAvatar.swigValue())) {
                    // updating avatar
                    this.updateAvatar();
                }
                if (AppLayer.isFlagSet(properties,
                        IAccountProfile.Properties.UploadState.swigValue())) {
                    this.updateAvatarUploadProgress();
                }
                if (AppLayer.isFlagSet(properties,
                        IAccountProfile.Properties.FullName.swigValue())) {
                    // A FullName change reloads every field, overwriting any unsaved edits.
                    updateProfileInfo();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored from the bar's visibility rather than from isInProgress; onCreate reads it back
        // into the flag.
        outState.putBoolean(this.SAVE_INSTANCE_STATE_PROFILE_IN_PROGRESS,
                this.mProgressBar.getVisibility() == View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        boolean isPhone = isPhone();
        // Only phones switch orientation, and nothing is done when there is no view yet.
        if (getView() != null && isPhone) {
            LinearLayout mainProfileView = (LinearLayout) getView().findViewById(R.id.profile_main_layout);
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

            if (isPortrait) {
                mainProfileView.setOrientation(LinearLayout.VERTICAL);
            } else {
                mainProfileView.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }

    /**
     * Reveals the actions and enables save only when its own field has focus. Text set on an
     * unfocused field, such as an event-driven reload, leaves them as they are.
     */
    class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (this.view.isFocused()) {
                ProfileFragment.this.mProfileAction.setVisibility(View.VISIBLE);
                ProfileFragment.this.mSaveButton.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Focus alone shows the action container but does not enable save; save is enabled only once a
     * focused field's text changes.
     */
    class GenericFocusChangeListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                ProfileFragment.this.mProfileAction.setVisibility(View.VISIBLE);
            }
        }
    }
}
