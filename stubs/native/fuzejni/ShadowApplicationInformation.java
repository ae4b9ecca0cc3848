/* Stand-in for FuzeJni's build information: the app's version as the app reported it, and the stand-in's build. */
package fuzejni;

import com.valrivio.fuzemeeting.applayer.model.ApplicationInformation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ApplicationInformation.class)
public class ShadowApplicationInformation {
    @Implementation
    public String getAppVersion() {
        return ShadowAppLayerJNI.appVersion();
    }

    @Implementation
    public String getGitBranch() {
        return "stand-in";
    }

    @Implementation
    public String getGitCommit() {
        return "";
    }
}
