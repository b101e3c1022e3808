/*
 * Lets the user browse folders and pick a file, which is returned as a file Uri with RESULT_OK.
 * show() rebuilds the files and names lists together, so a clicked position indexes both. A click
 * on a folder, ".." included, calls show again, and a click on anything else finishes with the
 * result.
 */
package cn.zhui.client2398887;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The files of a folder (the storage's at first, or "Path"): a folder opens, ".." goes up, and a
 * file is handed back.
 */
public class FileListActivity extends ListActivity {
    private File folder;
    private final ArrayList<File> files = new ArrayList<File>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("Path");
        show(path != null ? new File(path) : Environment.getExternalStorageDirectory());
    }

    private void show(File folder) {
        this.folder = folder;
        files.clear();
        ArrayList<String> names = new ArrayList<String>();
        // A folder without a parent gets no ".." entry. Otherwise ".." sits at position 0.
        if (folder.getParentFile() != null) {
            files.add(folder.getParentFile());
            names.add("..");
        }
        // listFiles returns null for an unreadable folder or a non-folder, which leaves only "..".
        File[] children = folder.listFiles();
        if (children != null) {
            // File compares by path name, so entries sort by name within the folder.
            Arrays.sort(children);
            for (File child : children) {
                files.add(child);
                names.add(child.isDirectory() ? child.getName() + "/" : child.getName());
            }
        }
        setTitle(folder.getAbsolutePath());
        setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        File file = files.get(position);
        if (file.isDirectory()) {
            show(file);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
