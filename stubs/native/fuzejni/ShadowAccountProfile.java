/*
 * Stand-in for FuzeJni's account profile (applayer.model.AccountProfile): the signed-in account of
 * the data file; edits are kept until commit() sends them, photos upload a moment later.
 */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.AccountProfile;
import com.valrivio.fuzemeeting.dispatch.EventSink;
import com.valrivio.fuzemeeting.jni.alerts.IAlert;
import com.valrivio.fuzemeeting.jni.application.CApplicationEvent;
import com.valrivio.fuzemeeting.jni.preferences.IAccountProfile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

@Implements(AccountProfile.class)
public class ShadowAccountProfile {
    /** Edits made with the setters, per account, until commit(). */
    private static final Map<AppState.Account, Map<String, String>> sEdits = new HashMap<>();

    static {
        Fuze.onReset(() -> {
            synchronized (AppState.class) {
                sEdits.clear();
            }
        });
    }

    private static AppState.Account account(long handle) {
        return Fuze.get(handle, AppState.Account.class);
    }

    private static void changed(AppState.Account a, long mask) {
        Fuze.event(a, (int) CApplicationEvent.Type.PropertiesChanged.swigValue()).mask(mask).send();
    }

    private static void edit(long handle, String field, String value) {
        AppState.Account a = account(handle);
        if (a != null) {
            synchronized (AppState.class) {
                sEdits.computeIfAbsent(a, k -> new HashMap<>()).put(field, Fuze.str(value).trim());
            }
        }
    }

    @Implementation
    public long subscribeForEvents_(long handle, EventSink eventSink) {
        return Fuze.subscribe(account(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long eventSinkHandle) {
        Fuze.unsubscribe(eventSinkHandle);
    }

    @Implementation
    public String getLargeAvatar(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.largeAvatar;
    }

    /** Uploads the photo file: Transferring now, the account's avatar a moment later. */
    @Implementation
    public long uploadPhoto(long handle, String photoPath) {
        AppState.Account a = account(handle);
        if (a == null || Fuze.str(photoPath).isEmpty()) {
            return Fuze.E_INFORMATION_REQUIRED;
        }
        synchronized (AppState.class) {
            a.uploadState = IAccountProfile.UploadStates.UploadStateTransferring.swigValue();
        }
        Fuze.later(() -> changed(a, IAccountProfile.Properties.UploadState.swigValue()));
        Fuze.later(() -> {
            synchronized (AppState.class) {
                a.uploadState = IAccountProfile.UploadStates.UploadStateNone.swigValue();
                a.largeAvatar = photoPath;
            }
            changed(a, IAccountProfile.Properties.UploadState.swigValue() | IAccountProfile.Properties.LargeAvatar.swigValue());
            Alerts.raise(IAlert.AlertId.AlertIDProfilePhotoUpdated, "", "", "");
        }, AppState.SERVER_DELAY_MS);
        return Fuze.OK;
    }

    @Implementation
    public long getUploadState(long handle) {
        AppState.Account a = account(handle);
        synchronized (AppState.class) {
            return a == null ? 0 : a.uploadState;
        }
    }

    @Implementation
    public long removePhoto(long handle) {
        AppState.Account a = account(handle);
        if (a == null) {
            return Fuze.E_UNKNOWN;
        }
        Fuze.later(() -> {
            synchronized (AppState.class) {
                a.largeAvatar = "";
            }
            changed(a, IAccountProfile.Properties.LargeAvatar.swigValue());
        });
        return Fuze.OK;
    }

    @Implementation
    public String getFirstName(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.firstName;
    }

    @Implementation
    public void setFirstName(long handle, String firstName) {
        edit(handle, "firstName", firstName);
    }

    @Implementation
    public String getLastName(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.lastName;
    }

    @Implementation
    public void setLastName(long handle, String lastName) {
        edit(handle, "lastName", lastName);
    }

    @Implementation
    public String getTitle(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.title;
    }

    @Implementation
    public void setTitle(long handle, String title) {
        edit(handle, "title", title);
    }

    @Implementation
    public String getCompany(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.company;
    }

    @Implementation
    public void setCompany(long handle, String company) {
        edit(handle, "company", company);
    }

    @Implementation
    public String getEmailAddress(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.username;
    }

    @Implementation
    public String getPhoneNumber(long handle) {
        AppState.Account a = account(handle);
        return a == null ? "" : a.phone;
    }

    @Implementation
    public void setPhoneNumber(long handle, String phoneNumber) {
        edit(handle, "phone", phoneNumber);
    }

    /** Sends the edits: a first or last name left empty keeps the account's name. */
    @Implementation
    public long commit(long handle) {
        AppState.Account a = account(handle);
        if (a == null) {
            return Fuze.E_UNKNOWN;
        }
        Map<String, String> e;
        synchronized (AppState.class) {
            e = sEdits.remove(a);
        }
        if (e == null) {
            return Fuze.OK;
        }
        Fuze.later(() -> {
            synchronized (AppState.class) {
                a.firstName = e.getOrDefault("firstName", "").isEmpty() ? a.firstName : e.get("firstName");
                a.lastName = e.getOrDefault("lastName", "").isEmpty() ? a.lastName : e.get("lastName");
                a.title = e.getOrDefault("title", a.title);
                a.company = e.getOrDefault("company", a.company);
                a.phone = e.getOrDefault("phone", a.phone);
            }
            changed(a, IAccountProfile.Properties.FirstName.swigValue() | IAccountProfile.Properties.LastName.swigValue()
                    | IAccountProfile.Properties.FullName.swigValue() | IAccountProfile.Properties.Title.swigValue()
                    | IAccountProfile.Properties.Company.swigValue() | IAccountProfile.Properties.PhoneNumber.swigValue());
        }, AppState.SERVER_DELAY_MS);
        return Fuze.OK;
    }

    @Implementation
    public boolean getCanCreateOpenMeeting(long handle) {
        AppState.Account a = account(handle);
        return a != null && a.data.optBoolean("canCreateOpenMeeting", true);
    }

    @Implementation
    public boolean getCanCreatePrivateMeeting(long handle) {
        AppState.Account a = account(handle);
        return a != null && a.data.optBoolean("canCreatePrivateMeeting", true);
    }

    @Implementation
    public boolean getCanCreateWebinarMeeting(long handle) {
        AppState.Account a = account(handle);
        return a != null && a.data.optBoolean("canCreateWebinarMeeting", true);
    }
}
