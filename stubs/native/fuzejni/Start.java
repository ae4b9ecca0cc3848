/*
 * The start command (no test): runs the app in Robolectric, the host (see Host), for a person to look
 * at and drive. It runs StartRun through JUnit, which is how Robolectric runs code.
 *
 *   Start [--data FILE] [--link URL] [--contact "Name|email|phone"]... [--png FILE] [COMMANDS | -]
 *
 * --data names the stand-in's data file (default stubs/sample-data.json), --link opens the app with a
 * meeting link (a VIEW intent), --contact puts a contact in the device's address book. COMMANDS are
 * separated by ";" ("-" reads them from standard input, one a line):
 *   type <view-id-name> <text>    click <view-id-name or visible text>    tap <x> <y> (PNG pixels)
 *   back    wait <seconds>    texts    shot <file.png>    link <url>    network on|off    restart
 * Without commands: wait 3; texts; shot. The texts of the visible views and the PNG's path are printed
 * at the end. Without arguments, they are read from the system property "start.args" (quotes that
 * begin a word group words), since Maven's exec.args also reaches the build's aapt step.
 */
package fuzejni;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.util.ArrayList;
import java.util.List;

public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        if (args.length == 0) {
            args = words(System.getProperty("start.args", ""));
        }
        String data = "stubs/sample-data.json";
        String png = "target/start.png";
        String link = "";
        List<String> contacts = new ArrayList<>();
        StringBuilder commands = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--data") && i + 1 < args.length) {
                data = args[++i];
            } else if (a.equals("--link") && i + 1 < args.length) {
                link = args[++i];
            } else if (a.equals("--contact") && i + 1 < args.length) {
                contacts.add(args[++i]);
            } else if (a.equals("--png") && i + 1 < args.length) {
                png = args[++i];
            } else {
                commands.append(commands.length() > 0 ? " " : "").append(a);
            }
        }
        System.setProperty("fuze.start.data", new java.io.File(data).getAbsolutePath());
        System.setProperty("fuze.start.link", link);
        System.setProperty("fuze.start.contacts", String.join("\n", contacts));
        System.setProperty("fuze.start.png", new java.io.File(png).getAbsolutePath());
        System.setProperty("fuze.start.commands", commands.toString());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println("FAILED: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The words of a command line: split at spaces, except inside '...' or "..." begun at a word's start. */
    private static String[] words(String line) {
        List<String> words = new ArrayList<>();
        StringBuilder w = null;
        char quote = 0;
        for (char c : line.toCharArray()) {
            if (quote != 0 ? c == quote : w == null && (c == '"' || c == '\'')) {
                quote = quote != 0 ? 0 : c;
                w = w == null ? new StringBuilder() : w;
            } else if (quote == 0 && Character.isWhitespace(c)) {
                if (w != null) {
                    words.add(w.toString());
                }
                w = null;
            } else {
                w = (w == null ? new StringBuilder() : w).append(c);
            }
        }
        if (w != null) {
            words.add(w.toString());
        }
        return words.toArray(new String[0]);
    }
}
