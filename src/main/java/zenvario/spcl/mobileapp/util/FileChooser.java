/*
 * fill is the only place the shown folder changes, so currentDir always names the folder the
 * listed rows came from. onListItemClick calls fill again for a folder row, the parent row
 * included, or ends the activity with the picked file.
 */
package zenvario.spcl.mobileapp.util;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.FileArrayAdapter;
import zenvario.spcl.mobileapp.model.DirectoryDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Browses the external storage from its root: folders first, then files, each sorted by name,
 * and a "Parent Directory" row above them below the root. Tapping a folder opens it; tapping a
 * file returns RESULT_OK with the folder under "GetPath" and the file name under "GetFileName".
 */
public class FileChooser extends ListActivity {

    /**
     * Folder whose rows are shown now; read when a file is picked to build the result.
     */
    private File currentDir;
    /**
     * Browsing floor: fill offers no parent row here, so the user can't climb above it.
     */
    private File rootDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootDir = Environment.getExternalStorageDirectory();
        fill(rootDir);
    }

    private void fill(File dir) {
        currentDir = dir;
        setTitle(dir.getName());
        List<DirectoryDetails> folders = new ArrayList<>();
        List<DirectoryDetails> files = new ArrayList<>();
        File[] children = dir.listFiles();
        // listFiles gives null when the folder can't be read; the list then holds only the parent
        // row, if there is one.
        if (children != null) {
            for (File child : children) {
                String date = DateFormat.format("dd/MM/yyyy HH:mm", child.lastModified()).toString();
                if (child.isDirectory()) {
                    File[] inner = child.listFiles();
                    // An unreadable subfolder counts as 0 items; a count of 1 gives "1 item",
                    // while 0 or 3 give "0 items" and "3 items".
                    int count = inner == null ? 0 : inner.length;
                    folders.add(new DirectoryDetails(child.getName(), count + (count == 1 ? " item" : " items"), date, child.getAbsolutePath(), "file_plaseholder"));
                } else {
                    files.add(new DirectoryDetails(child.getName(), child.length() + " Byte", date, child.getAbsolutePath(), "document_icon"));
                }
            }
        }
        // Case is ignored, so "apple" sorts before "Banana".
        Comparator<DirectoryDetails> byName = new Comparator<DirectoryDetails>() {
            @Override
            public int compare(DirectoryDetails a, DirectoryDetails b) {
                return a.getName().compareToIgnoreCase(b.getName());
            }
        };
        Collections.sort(folders, byName);
        Collections.sort(files, byName);
        // Files go after all folders, and this one list is what the adapter shows.
        folders.addAll(files);
        // The parent row goes first and its path is the parent folder, so tapping it takes the
        // folder branch of onListItemClick.
        if (!dir.equals(rootDir) && dir.getParentFile() != null) {
            folders.add(0, new DirectoryDetails("..", "Parent Directory", "", dir.getParent(), "ic_white_filled_arrow_up"));
        }
        setListAdapter(new FileArrayAdapter(this, R.layout.file_view, folders));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The position indexes the adapter's list directly, the parent row being 0 when present.
        DirectoryDetails item = (DirectoryDetails) getListAdapter().getItem(position);
        File file = new File(item.getPath());
        if (file.isDirectory()) {
            fill(file);
        } else {
            Intent intent = new Intent();
            // The shown folder and the row's name together make the file's full path.
            intent.putExtra("GetPath", currentDir.toString());
            intent.putExtra("GetFileName", item.getName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
