/*
 * Hosts one database screen, picked by an intent extra, inside a single fragment container. The
 * start helpers put the screen and, when needed, an ad category into the intent. onCreate reads
 * them back, sets the toolbar title and back arrow, and installs the matching fragment. FlagHolder
 * events from the event bus set operationOngoing. While it is set, leaving the screen first asks
 * the user to confirm.
 */
package com.brivezo.mobile.ui.database;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.DatabaseScreen;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.state.FlagHolder;

import org.greenrobot.eventbus.Subscribe;

public class DatabaseActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    // Set while an import or export is running, so leaving asks for confirmation
    private boolean operationOngoing;

    /**
     * Refuses SEARCH_CRITERIA_DOWNLOAD_FRAGMENT and only logs an error, because showFragment reads
     * an ADVERT_TYPE extra for that screen and this method never sets one; use startWithAdvertType
     * for it.
     */
    public static void start(Context context, DatabaseScreen databaseScreen) {
        if (databaseScreen != DatabaseScreen.SEARCH_CRITERIA_DOWNLOAD_FRAGMENT) {
            Intent starter = new Intent(context, DatabaseActivity.class);
            starter.putExtra("DATABASE_FRAGMENT_TYPE", databaseScreen);
            context.startActivity(starter);
        } else {
            DebugLog.logError("You have to set an advert type for the search criteria download fragment.");
        }
    }

    /**
     * Also stores the ad category under ADVERT_TYPE; only the search criteria screen reads it, and
     * the other screens ignore it.
     */
    public static void startWithAdvertType(Context context, DatabaseScreen databaseScreen, AdCategory advertType) {
        Intent starter = new Intent(context, DatabaseActivity.class);
        starter.putExtra("DATABASE_FRAGMENT_TYPE", databaseScreen);
        starter.putExtra("ADVERT_TYPE", advertType);
        context.startActivity(starter);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_database;
    }

    @Override
    protected int getContainerId() {
        return R.id.activity_database_fragment_container;
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Builds a new fragment for the requested screen; for any value not listed it returns without
     * replacing anything, so the container stays empty.
     */
    private void showFragment(DatabaseScreen databaseScreen) {
        PresenterFragment fragment;
        switch (databaseScreen) {
            case MASSIVE_DOWNLOAD_FRAGMENT:
                fragment = MassiveDownloadFragment.newInstance();
                break;
            case DATA_IMPORT_FRAGMENT:
                fragment = ImportFragment.newInstance();
                break;
            case DATA_EXPORT_FRAGMENT:
                fragment = ExportFragment.newInstance();
                break;
            case SEARCH_CRITERIA_DOWNLOAD_FRAGMENT:
                // Reads the category that startWithAdvertType stored; the extra key must match the
                // one used there.
                AdCategory adCategory = (AdCategory) getIntent().getExtras().get("ADVERT_TYPE");
                fragment = SearchCriteriaDownloadFragment.newInstance(adCategory);
                break;
            default:
                return;
        }

        replaceMainFragment(fragment, false);
    }

    /**
     * Calls the superclass directly, skipping the override below, so confirming does not open the
     * same dialog again.
     */
    private void confirmExit(DialogInterface dialogInterface, int i) {
        super.onBackPressed();
    }

    private void setupToolbar(DatabaseScreen databaseScreen) {
        toolbar.setTitle(databaseScreen.getTitleResId());
        toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        toolbar.setNavigationIcon(R.drawable.ic_back);
    }

    @Override
    public void onBackPressed() {
        // "Yes" leaves through confirmExit; "no" only closes the dialog and stays on the screen.
        if (operationOngoing) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.dialog_cancel_ongoing_operation)
                    .setPositiveButton(R.string.yes, (id, i) -> confirmExit(id, i))
                    .setNegativeButton(android.R.string.no, (id, i) -> dismissDialog(id, i))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: the intent comes from start or startWithAdvertType, which are the only
        // shown callers that put this extra.
        DatabaseScreen databaseScreen = (DatabaseScreen) getIntent().getExtras().get("DATABASE_FRAGMENT_TYPE");

        setupToolbar(databaseScreen);
        showFragment(databaseScreen);
    }

    /**
     * ExportPresenter posts FlagHolder(true) when an export begins and FlagHolder(false) when it
     * finishes or is cancelled, which keeps this flag in step with the running task.
     */
    @Subscribe
    public void onImportExportEvent(FlagHolder flagHolder) {
        operationOngoing = flagHolder.isEnabled();
    }
}
