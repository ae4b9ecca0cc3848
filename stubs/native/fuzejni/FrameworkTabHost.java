/*
 * Host (Robolectric) fix, not a stand-in for app code: Robolectric's own TabHost shadow finds the
 * tab widget only through the activity, so a TabHost set up in a fragment's onCreateView (before its
 * view is attached) has none. This empty shadow takes its place: Android's own TabHost runs.
 */
package fuzejni;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {
}
