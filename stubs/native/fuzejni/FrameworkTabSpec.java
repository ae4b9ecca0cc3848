/*
 * Host (Robolectric) fix, not a stand-in for app code: with Android's own TabHost (FrameworkTabHost),
 * its tab specs must be Android's own too (Robolectric's shadow keeps the indicator to itself).
 */
package fuzejni;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

@Implements(TabHost.TabSpec.class)
public class FrameworkTabSpec {
}
