/* Stand-in for FuzeJni's contact search (applayer.model.ContactSearch): see LibraryState.startSearch. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ContactSearch;
import com.valrivio.fuzemeeting.dispatch.EventSink;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ContactSearch.class)
public class ShadowContactSearch {
    private static LibraryState.SearchObj search(long handle) {
        LibraryState.SearchObj s = Fuze.get(handle, LibraryState.SearchObj.class);
        return s == null ? new LibraryState.SearchObj() : s;
    }

    @Implementation
    public long getContacts_atIndex(long handle, long n) {
        synchronized (LibraryState.class) {
            LibraryState.SearchObj s = search(handle);
            return n >= 0 && n < s.results.size() ? Fuze.id(s.results.get((int) n)) : 0;
        }
    }

    @Implementation
    public long getContacts_count(long handle) {
        synchronized (LibraryState.class) {
            return search(handle).results.size();
        }
    }

    @Implementation
    public void setRequiredProperties(long handle, long properties) {
        synchronized (LibraryState.class) {
            search(handle).requiredProperties = properties;
        }
    }

    @Implementation
    public void setTypeFilter(long handle, long typeFilter) {
        synchronized (LibraryState.class) {
            search(handle).typeFilter = typeFilter;
        }
    }

    @Implementation
    public long start(long handle, String text) {
        return LibraryState.startSearch(search(handle), text);
    }

    @Implementation
    public long stop(long handle) {
        return Fuze.OK;
    }

    @Implementation
    public long subscribeForEvents(long handle, EventSink eventSink) {
        return Fuze.subscribe(search(handle), eventSink, null);
    }

    @Implementation
    public void unsubscribeForEvents(long handle, long sinkNativeHandle) {
        Fuze.unsubscribe(sinkNativeHandle);
    }
}
