/*
 * Builds a fresh AlertDialog list for one directory on each call to chooseFile_or_Dir, so moving
 * between folders opens a new dialog rather than updating the current one. The rows come from
 * directory.listFiles, folders and files each sorted by name. The click handler calls
 * chooseFile_or_Dir again for folders and for "..". For a file, it records the name in
 * default_file_name before calling the listener.
 */
package com.valrivio.fuzemeeting.ui.external;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A dialog for picking one file. It lists the folder's sub-folders (ending in "/") and files, with
 * ".." to go up. Tapping a folder opens it, tapping a file closes the dialog and passes the file's
 * full path to the listener. Only the open-a-file kind ("FileOpen..") is offered.
 */
public class SimpleFileDialog {

    public interface SimpleFileDialogListener {
        /**
         * Receives the absolute path built from the directory shown and the name of the row
         * tapped.
         */
        public void onChosenDir(String chosenFilePath);
    }

    /**
     * The name of the chosen file, set when the user taps a file.
     */
    public String default_file_name = "";

    private final Context mContext;
    private final SimpleFileDialogListener mListener;

    public SimpleFileDialog(Context context, String fileSelectType, SimpleFileDialogListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void chooseFile_or_Dir(String dir) {
        // dir may be relative; the title and every path passed on are made absolute.
        final File directory = new File(dir);

        ArrayList<String> folders = new ArrayList<String>();
        ArrayList<String> files = new ArrayList<String>();
        File[] children = directory.listFiles();
        // listFiles returns null when dir is not a readable directory. The dialog then lists only
        // "..", or nothing at the root.
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    folders.add(child.getName() + "/");
                } else {
                    files.add(child.getName());
                }
            }
        }
        // Case-insensitive order puts "beta" before "Gamma", which plain String order would
        // reverse.
        Collections.sort(folders, String.CASE_INSENSITIVE_ORDER);
        Collections.sort(files, String.CASE_INSENSITIVE_ORDER);

        final ArrayList<String> entries = new ArrayList<String>();
        // The filesystem root has no parent, so it gets no ".." row. Without this check the ".."
        // branch below would have no parent to open.
        if (directory.getParentFile() != null) {
            entries.add("..");
        }
        entries.addAll(folders);
        entries.addAll(files);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(directory.getAbsolutePath());
        // Tapping any row closes this dialog, as AlertDialog list items do, so each recursive call
        // below shows the next folder in a new dialog.
        builder.setItems(entries.toArray(new String[entries.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String entry = entries.get(which);
                if (entry.equals("..")) {
                    chooseFile_or_Dir(directory.getParentFile().getAbsolutePath());
                } else if (entry.endsWith("/")) {
                    // The trailing slash added for display is cut off to rebuild the folder path:
                    // "b/" shown under "/a" opens "/a/b".
                    chooseFile_or_Dir(new File(directory, entry.substring(0, entry.length() - 1)).getAbsolutePath());
                } else {
                    default_file_name = entry;
                    if (mListener != null) {
                        mListener.onChosenDir(new File(directory, entry).getAbsolutePath());
                    }
                }
            }
        });
        // Cancel only dismisses the dialog. The listener is not called, and default_file_name
        // keeps its last value.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }
}
