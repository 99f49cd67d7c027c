// Stand-in for the MaterialFilePicker library's picker screen (not served by any registry here).
// Lists the folders and the files matching the filter under external storage; a tap on a folder
// opens it, back goes up, a tap on a file returns its absolute path as "result_file_path".
package com.nbsp.materialfilepicker.ui;

import android.support.v7.app.AppCompatActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends AppCompatActivity {

    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_SHOW_HIDDEN = "arg_show_hidden";
    public static final String RESULT_FILE_PATH = "result_file_path";

    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Pattern filter;
    private boolean showHidden;
    private File root;
    private File current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String pattern = getIntent().getStringExtra(ARG_FILTER);
        filter = pattern == null ? null : Pattern.compile(pattern);
        showHidden = getIntent().getBooleanExtra(ARG_SHOW_HIDDEN, false);

        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onEntryClicked(entries.get(position)));
        setContentView(list);

        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void onEntryClicked(File file) {
        if (file.isDirectory()) {
            open(file);
        } else {
            Intent result = new Intent();
            result.putExtra(RESULT_FILE_PATH, file.getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private void open(File dir) {
        current = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            // Folders and files are sorted together, by name only, here; MaterialFilePicker's list
            // puts folders ahead of files.
            Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (!showHidden && file.isHidden()) continue;
                if (file.isDirectory() || filter == null || filter.matcher(file.getName()).matches()) {
                    entries.add(file);
                }
            }
        }
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            open(current.getParentFile());
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
