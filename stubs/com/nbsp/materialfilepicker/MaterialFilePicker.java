// Stand-in for the MaterialFilePicker library (com.nbsp:materialfilepicker), which no registry
// serves here. Only the builder members the import screen calls: it opens FilePickerActivity for
// a result, which lists the files matching the filter and returns the chosen file's absolute path
// in the "result_file_path" extra.
package com.nbsp.materialfilepicker;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

public class MaterialFilePicker {

    private Fragment supportFragment;
    private Pattern filter;
    private int requestCode;
    private boolean hiddenFiles;

    public MaterialFilePicker withSupportFragment(Fragment fragment) {
        this.supportFragment = fragment;
        return this;
    }

    public MaterialFilePicker withFilter(Pattern pattern) {
        this.filter = pattern;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean show) {
        this.hiddenFiles = show;
        return this;
    }

    public void start() {
        Intent intent = new Intent(supportFragment.getContext(), FilePickerActivity.class);
        if (filter != null) {
            intent.putExtra(FilePickerActivity.ARG_FILTER, filter.pattern());
        }
        intent.putExtra(FilePickerActivity.ARG_SHOW_HIDDEN, hiddenFiles);
        supportFragment.startActivityForResult(intent, requestCode);
    }
}
