/* Stand-in for FuzeJni's news items: the data file's "news". */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.NewsItem;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NewsItem.class)
public class ShadowNewsItem {
    @Implementation
    public String getDescription(long handle) {
        AppState.News n = Fuze.get(handle, AppState.News.class);
        return n == null ? "" : n.description;
    }

    @Implementation
    public String getLink(long handle) {
        AppState.News n = Fuze.get(handle, AppState.News.class);
        return n == null ? "" : n.link;
    }
}
