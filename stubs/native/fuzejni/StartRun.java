/* The run of the start command (see Start): starts the app through Host and carries out the commands. */
package fuzejni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    private Host mHost;
    private boolean mShot;

    @Test
    public void run() throws Exception {
        List<Host.Contact> contacts = new ArrayList<>();
        for (String c : System.getProperty("fuze.start.contacts", "").split("\n")) {
            if (!c.trim().isEmpty()) {
                String[] f = Arrays.copyOf(c.split("\\|", -1), 3);
                contacts.add(new Host.Contact(f[0], f[1], f[2]));
            }
        }
        String link = System.getProperty("fuze.start.link", "");
        mHost = Host.start(System.getProperty("fuze.start.data"), link.isEmpty() ? null : link,
                contacts.toArray(new Host.Contact[0]));
        String commands = System.getProperty("fuze.start.commands", "").trim();
        if (commands.equals("-")) {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                run(line);
            }
        } else if (commands.isEmpty()) {
            run("wait 3");
        } else {
            for (String c : commands.split(";")) {
                run(c);
            }
        }
        run("texts");
        if (!mShot) {
            run("shot " + System.getProperty("fuze.start.png"));
        }
    }

    private void run(String command) {
        String c = command.trim();
        if (c.isEmpty()) {
            return;
        }
        String[] w = c.split("\\s+", 3);
        System.out.println("> " + c);
        try {
            switch (w[0]) {
                case "type":
                    mHost.type(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "click":
                    mHost.click(c.substring("click".length()).trim());
                    break;
                case "tap":
                    mHost.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
                    break;
                case "back":
                    mHost.back();
                    break;
                case "wait":
                    // as long in real time, as on a device: the app's timers (a search's delay) count it
                    for (long ms = (long) (Double.parseDouble(w[1]) * 1000); ms > 0; ms -= 50) {
                        mHost.idle(Math.min(ms, 50) / 1000.0);
                        Thread.sleep(50);
                    }
                    break;
                case "texts":
                    for (String t : mHost.texts()) {
                        System.out.println("  " + t);
                    }
                    break;
                case "shot":
                    File f = mHost.png(new File(w.length > 1 ? w[1] : System.getProperty("fuze.start.png")));
                    mShot = true;
                    System.out.println("  PNG: " + f.getAbsolutePath());
                    break;
                case "link":
                    mHost.openLink(w[1]);
                    break;
                case "network":
                    mHost.network(w[1].equals("on"));
                    break;
                case "restart":
                    mHost.restart();
                    break;
                default:
                    System.out.println("  unknown command: " + w[0]);
            }
        } catch (RuntimeException | InterruptedException e) {
            System.out.println("  " + e.getMessage());
        }
    }
}
