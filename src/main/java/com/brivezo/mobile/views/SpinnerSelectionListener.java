/*
 * Item-selected listener whose selection callback does nothing and whose nothing-selected callback
 * only writes an error log entry.
 */
package com.brivezo.mobile.views;

import android.view.View;
import android.widget.AdapterView;

import com.brivezo.mobile.helper.DebugLog;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
    DebugLog.logError("onNothingSelected");
  }
}
