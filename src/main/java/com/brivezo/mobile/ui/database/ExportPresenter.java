/*
 * Exports stored houses, cars and rentals into a single zip archive in the public Downloads
 * directory. prepareExport picks the target file and either asks the view about overwriting or
 * calls runExport. runExport marks the operation busy on the event bus, shows progress, creates an
 * empty archive and starts an AsyncTask. The task writes each non-empty repository as a JSON
 * array, plus info.json with the counts, into the app's external pictures directory, zips that
 * directory into the target and deletes the JSON files. writeFailed carries IOExceptions from the
 * write helpers to the task, which then cleans up and reports a stop; cancellation ends in
 * onCancelled, which deletes the outputs.
 */
package com.brivezo.mobile.ui.database;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.AsyncTask;
import android.os.Environment;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.model.ExportInfo;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.state.FlagHolder;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

/**
 * The lint check suppressed here concerns the anonymous AsyncTask below, which keeps a reference
 * to this presenter and through it the view.
 */
@SuppressLint("StaticFieldLeak")
public class ExportPresenter extends BasePresenter<ExportView> implements LifecycleObserver, ComponentInjector {

    /**
     * The four dependencies are filled by the app component in
     * ExportFragment.createExportPresenter and are null before that call.
     */
    protected RentableRepository rentables;
    protected CarRepository cars;
    protected HouseRepository houses;
    protected AnalyticsTracker tracker;
    private final Gson gson = new Gson();
    /**
     * Set by prepareExport; runExport and every task callback dereference it, so prepareExport
     * must run first.
     */
    private File exportFile;
    /**
     * Kept so cancelExport can cancel it; it still references the last task after that task ends.
     */
    private AsyncTask<Void, Integer, String> exportTask;
    /**
     * Shared by the write helpers on the background thread and the result callback; the task
     * clears it at the start of each run.
     */
    private boolean writeFailed;

    protected ExportPresenter(BrivezoApplication app, ExportView view) {
        super(app, view);
    }

    private void writeInfoJson(String jsonInfo) {
        try {
            // All intermediate files go to the app's external pictures directory, which is later
            // zipped as a whole.
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/info.json");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                BufferedWriter outputStreamWriter = new BufferedWriter(
                        new OutputStreamWriter(outputStream));
                outputStreamWriter.write(jsonInfo);
                outputStreamWriter.flush();
                // Syncing the descriptor forces the bytes to storage before the file is closed and
                // packed.
                outputStream.getFD().sync();
                outputStreamWriter.close();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    /**
     * Streams one Gson object per car into a single JSON array without building the whole text in
     * memory; two cars give [{...},{...}]. Closing the writer flushes the buffered text.
     */
    private void writeCarsJson(List<Car> cars) {
        try {
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/cars.json");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                JsonWriter writer = new JsonWriter(new BufferedWriter(
                        new OutputStreamWriter(outputStream)));

                writer.beginArray();
                for (Car car : cars) {
                    gson.toJson(car, Car.class, writer);
                }
                writer.endArray();
                writer.close();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    /**
     * Same pattern as writeCarsJson, writing houses to houses.json.
     */
    private void writeHousesJson(List<House> houses) {
        try {
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/houses.json");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                JsonWriter writer = new JsonWriter(new BufferedWriter(
                        new OutputStreamWriter(outputStream)));

                writer.beginArray();
                for (House house : houses) {
                    gson.toJson(house, House.class, writer);
                }
                writer.endArray();
                writer.close();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    /**
     * Same pattern again; rentals go to a file named vacationrentals.json.
     */
    private void writeRentablesJson(List<Rentable> rentables) {
        try {
            File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/vacationrentals.json");
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                JsonWriter writer = new JsonWriter(new BufferedWriter(
                        new OutputStreamWriter(outputStream)));

                writer.beginArray();
                for (Rentable rentable : rentables) {
                    gson.toJson(rentable, Rentable.class, writer);
                }
                writer.endArray();
                writer.close();
            } finally {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    /**
     * Each step publishes a number from 1 to 4 once it is done, and the progress callback turns
     * that number into a step text.
     */
    private void startExportTask() {
        exportTask = new AsyncTask<Void, Integer, String>() {
            @Override
            protected String doInBackground(Void... params) {
                writeFailed = false;
                // An empty repository writes no file, so the archive has no entry for it, while
                // info.json still records a count of 0.
                if (houses.count() > 0) {
                    writeHousesJson(houses.getHousesOrderedByGuid());
                }

                // Cancellation is only checked between steps. Once cancelled, the task returns
                // early, and AsyncTask calls onCancelled instead of onPostExecute on the main
                // thread.
                if (isCancelled()) {
                    return "";
                }
                publishProgress(1);

                if (cars.count() > 0) {
                    writeCarsJson(cars.findAllSortedByGuid());
                }

                if (isCancelled()) {
                    return "";
                }
                publishProgress(2);

                if (rentables.count() > 0) {
                    writeRentablesJson(rentables.findAllSortedByGuid());
                }

                if (isCancelled()) {
                    return "";
                }
                publishProgress(3);

                // Counts are queried again here; the constructor takes them in the order houses,
                // rentables, cars.
                ExportInfo exportInfo = new ExportInfo(houses.count(), rentables.count(), cars.count());
                String infoJson = gson.toJson(exportInfo);
                writeInfoJson(infoJson);
                // Checked only after every write, so a failed houses write still lets the later
                // files be written before everything is removed.
                if (writeFailed) {
                    deleteExportFiles();
                    return "";
                }
                // Packs the whole directory, not just the four JSON files, at compression level 0
                // into exportFile, replacing the empty archive made by runExport.
                org.zeroturnaround.zip.ZipUtil.pack(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), exportFile, 0);

                if (isCancelled()) {
                    return "";
                }
                publishProgress(4);

                // Intermediate JSON files are removed here only on success. After a cancel,
                // onCancelled removes them.
                deleteExportFiles();

                return "Executed";
            }

            // Converts a step number into a message; for example, publishProgress(3), sent after
            // the rentals step, shows step_04. Values outside 1 to 4 change nothing, and step_01
            // is shown earlier by onPreExecute.
            protected void updateProgressStep(Integer... values) {
                switch (values[0]) {
                    case 1:
                        getView().setProgressText(getContext().getString(R.string.fragment_database_export_step_02));
                        break;
                    case 2:
                        getView().setProgressText(getContext().getString(R.string.fragment_database_export_step_03));
                        break;
                    case 3:
                        getView().setProgressText(getContext().getString(R.string.fragment_database_export_step_04));
                        break;
                    case 4:
                        getView().setProgressText(getContext().getString(R.string.fragment_database_export_step_05));
                        break;
                }
            }

            // On failure it removes the partial archive and resets the view; otherwise it reports
            // the file. Both paths post FlagHolder(false), so DatabaseActivity stops asking for
            // confirmation on back.
            protected void onExportFinished(String result) {
                if (writeFailed) {
                    if (exportFile.exists()) {
                        exportFile.delete();
                    }
                    getView().onExportStopped();
                } else {
                    getView().onExportCompleted(exportFile);
                }
                EventBus.getDefault().post(new FlagHolder(false));

                super.onPostExecute(result);
            }

            @Override
            protected void onPostExecute(String result) {
                onExportFinished(result);
            }

            @Override
            protected void onPreExecute() {
                // Runs on the main thread before doInBackground, so the first step text appears
                // before any file work.
                getView().setProgressText(getContext().getString(R.string.fragment_database_export_step_01));
                super.onPreExecute();
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                updateProgressStep(values);
                super.onProgressUpdate(values);
            }

            // Replaces onPostExecute for a cancelled task. It clears the busy flag and deletes
            // both the partial archive and any intermediate files.
            @Override
            protected void onCancelled() {
                DebugLog.logDebug("EXPORT: onCancelled");
                EventBus.getDefault().post(new FlagHolder(false));

                if (exportFile.exists()) {
                    exportFile.delete();
                }
                deleteExportFiles();
                super.onCancelled();
            }
        }.execute();
    }

    /**
     * Failed deletes are ignored, so files that were never written, such as those skipped for
     * empty repositories, cause no error.
     */
    private void deleteExportFiles() {
        //Delete all the intermediate files
        new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/houses.json").delete();
        new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/cars.json").delete();
        new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/vacationrentals.json").delete();
        new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/info.json").delete();

    }

    /**
     * The event is logged on every tap, even if the user then declines to overwrite. The fixed
     * file name means each export targets the same file.
     */
    public void prepareExport() {
        tracker.logEvent(R.string.Android_Database_Export);
        exportFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/brivezo_db_export.cub");

        if (exportFile.exists()) {
            getView().showOverwriteDialog(exportFile);
        } else {
            runExport();
        }
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public void runExport() {

        // Posted before any work starts, so back navigation asks for confirmation from this point
        // on.
        EventBus.getDefault().post(new FlagHolder(true));

        getView().showExportProgress();

        if (exportFile.exists()) {
            exportFile.delete();
        }

        // Puts an empty archive with no entries at the target right away; the final pack writes
        // over it.
        org.zeroturnaround.zip.ZipUtil.packEntries(new File[0], exportFile, 0);

        startExportTask();
    }

    /**
     * When the presenter observes a lifecycle, the annotation also runs this on ON_DESTROY. The
     * isCancelled check avoids cancelling twice, and cancel(true) may interrupt the background
     * thread. The view is reset even when no task exists.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void cancelExport() {
        DebugLog.logDebug("EXPORT: cancelExport CALLED");
        if (exportTask != null && !exportTask.isCancelled()) {
            DebugLog.logDebug("EXPORT: Cancelling Task");
            exportTask.cancel(true);
        }
        getView().onExportStopped();
    }

    /**
     * Each count is queried on the calling thread and passed straight to the matching view setter.
     */
    public void refreshCounts() {
        getView().setCarsDownloaded(cars.count());
        getView().setHousesDownloaded(houses.count());
        getView().setRentablesDownloaded(rentables.count());
    }
}
