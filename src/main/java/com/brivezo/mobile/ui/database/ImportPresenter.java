/*
 * Imports an exported zip archive of houses, cars and vacation rentals into the local
 * repositories. importFromPath records which JSON entries the archive holds, shows the counts from
 * info.json and warns when free space is below the archive size. beginImport posts a busy
 * FlagHolder and starts an unzip task that extracts the chosen categories into an "import" folder
 * beside the zip. When the unzip finishes, it starts one parallel task per category. Each task
 * streams its JSON array, merges records by modified date and moves pictures. The three running
 * flags are shared by these tasks: once all are false, updateImportState deletes the import folder
 * and posts FlagHolder(false).
 */
package com.brivezo.mobile.ui.database;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.AsyncTask;
import android.os.StatFs;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.PictureStorage;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.enums.PhotoSize;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.model.ExportInfo;
import com.brivezo.mobile.model.db.Car;
import com.brivezo.mobile.model.db.House;
import com.brivezo.mobile.model.db.Rentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.state.FlagHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;

import org.zeroturnaround.zip.ZipUtil;
import org.zeroturnaround.zip.commons.IOUtils;
import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The anonymous AsyncTasks below hold a reference to this presenter; the annotation silences the
 * lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
public class ImportPresenter extends BasePresenter<ImportView> implements LifecycleObserver, ComponentInjector {

    private final Gson gson = new Gson();
    /**
     * Starts with zero counts, so the progress totals stay 0 when the archive has no info.json.
     */
    private ExportInfo exportInfo = new ExportInfo(0L, 0L, 0L);

    protected PictureStorage fileStorage;
    protected ImageLoader nameHelper;
    protected HouseRepository houseDao;
    protected CarRepository carDao;
    protected RentableRepository rentableDao;
    protected AnalyticsTracker analyticsTracker;

    private File zipFile;

    /**
     * Set by loadImportInfo from the archive's entries; beginImport ANDs them with the user's
     * choice, so a category whose JSON entry is absent never starts.
     */
    private boolean hasHouses;
    private boolean hasRentables;
    private boolean hasCars;
    /**
     * Each is set in its task's onPreExecute and cleared in onPostExecute or onCancelled;
     * updateImportState reads all three to decide when cleanup runs.
     */
    private boolean housesRunning;
    private boolean carsRunning;
    private boolean rentablesRunning;
    private AsyncTask<Void, Integer, String> unzipTask;

    private AsyncTask<Void, Integer, String> housesTask;
    private AsyncTask<Void, Integer, String> carsTask;
    private AsyncTask<Void, Integer, String> rentablesTask;


    /**
     * Reset by beginImport and set by copyMediaFiles when a copy fails for lack of space; once
     * set, later picture copies are skipped for the rest of the import.
     */
    private boolean diskFull;

    protected ImportPresenter(BrivezoApplication brivezoApplication, ImportView importView) {
        super(brivezoApplication, importView);
    }

    // While the unzip task is still running it is cancelled instead of the given task
    private void cancelTask(AsyncTask task) {
            // The category tasks are created only in the unzip task's onPostExecute, so while
            // unzipping is unfinished the category task cannot exist yet; cancelling the whole
            // unzip stands in for it. cancel(false) does not interrupt, so doInBackground keeps
            // running until its next isCancelled check.
            if (unzipTask != null && !unzipTask.isCancelled() && unzipTask.getStatus() != AsyncTask.Status.FINISHED) {
                task = unzipTask;
            } else if (task == null || task.isCancelled()) {
                return;
            }
            task.cancel(false);
    }

    /**
     * Entry names are matched exactly, so a JSON file inside a subfolder of the archive does not
     * count.
     */
    private void loadImportInfo(File zipFile) {
        hasHouses = ZipUtil.containsEntry(zipFile, "houses.json");
        hasRentables = ZipUtil.containsEntry(zipFile, "vacationrentals.json");
        hasCars = ZipUtil.containsEntry(zipFile, "cars.json");

        if(ZipUtil.containsEntry(zipFile, "info.json")) {
            // The entry bytes are turned into text with the platform default charset before Gson
            // parses them.
            exportInfo = gson.fromJson(new String(ZipUtil.unpackEntry(zipFile, "info.json")), ExportInfo.class);
            getView().postHousesTotal(exportInfo.getHouseCount());
            getView().postCarsCountReceived(exportInfo.getCarCount());
            getView().postRentablesTotal(exportInfo.getRentableCount());
        }

        // showFileInfo receives true when at least one of the three categories is present.
        getView().updateEntityVisibility(hasCars, hasHouses, hasRentables);
        getView().showFileInfo(zipFile, hasCars || hasHouses || hasRentables);

        checkDiskSpace(zipFile);
    }

    /**
     * Opens the archive from the start on every call, so an import of all three categories reads
     * the zip three times. An entry is extracted when its name contains the technical name
     * anywhere, not only as a prefix.
     */
    private void unzipType(File importFolder, AdCategory type) {
        ZipInputStream zipInputStream = null;
        try{
            FileInputStream fileInputStream = new FileInputStream(zipFile.getAbsolutePath());
            zipInputStream = new ZipInputStream(fileInputStream);

            String techName = type.getTechnicalName();

            ZipEntry zipEntry;
            while((zipEntry = zipInputStream.getNextEntry()) != null){
                // Only the directory entry named exactly techName + "/" creates a folder; other
                // directory entries fall through to the else branch.
                if(zipEntry.isDirectory() && zipEntry.getName().equals(techName + "/")){
                    File dummyFile = new File(importFolder.getAbsolutePath() + "/" + zipEntry.getName());
                    if(!dummyFile.isDirectory())
                        dummyFile.mkdirs();
                }
                else {
                    if(zipEntry.getName().contains(techName)) {
                        // Skip entries that would be written outside the import folder
                        File outFile = new File(importFolder.getAbsolutePath() + "/" + zipEntry.getName());
                        // The canonical path resolves ".." segments, so an entry such as
                        // "x/../../y" lands outside importFolder and is skipped. Appending the
                        // separator stops a sibling folder like "import2" from passing the prefix
                        // test.
                        if(!outFile.getCanonicalPath().startsWith(importFolder.getCanonicalPath() + File.separator))
                            continue;
                        onFileExtracted(zipEntry.getName(), type);
                        // A FileNotFoundException here (for example, when the entry's parent
                        // folder was never created) skips just that entry; the finally still calls
                        // closeEntry, so the loop moves on to the next entry.
                        try{
                            FileOutputStream fileOutputStream = new FileOutputStream(importFolder.getAbsolutePath() + "/" + zipEntry.getName());
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            try {
                                byte[] buf = new byte[8192];
                                int len;
                                // read returns -1 at the end of the current entry, not at the end
                                // of the archive.
                                while((len = zipInputStream.read(buf)) != -1 ){
                                    bufferedOutputStream.write(buf, 0, len);
                                }
                            } finally {
                                bufferedOutputStream.close();
                                fileOutputStream.close();
                            }
                        }
                        catch (FileNotFoundException e){
                            //nothing
                        }
                        finally {
                            zipInputStream.closeEntry();
                        }
                    }
                }
            }
            zipInputStream.close();
        }
        catch (IOException e){
            // Cancelling the unzip task makes onCancelled run instead of onPostExecute, so the
            // partial extraction is deleted and no category task starts.
            cancelUnzip();
            if(e.getMessage().contains("No space left on device"))
                getView().showNotEnoughSpaceOnUi();
        }
        finally {
            // Covers the exception path, where the close above was never reached.
            IOUtils.closeQuietly(zipInputStream);
        }
    }

    /**
     * Runs on the unzip task's background thread, so the view method is called from that thread.
     */
    private void onFileExtracted(String filename, AdCategory type) {
        getView().showEntityDescription(filename, type);
    }

    /**
     * For each picture name, it looks in import/<technicalName>/ for the plain name, then the
     * large-suffixed name, then the small-suffixed name. It copies the first match to the storage
     * file of the same name and deletes the extracted source.
     */
    private void copyMediaFiles(List<String> pictureNames, AdCategory type){
        if(pictureNames == null || diskFull)
            return;
        File source = null, target = null;

        String path = zipFile.getParent() + "/import/" + type.getTechnicalName() + "/";
        for(String picture : pictureNames){
            if(new File(path + picture).exists()) {
                source = new File(path + picture);
                target = fileStorage.getPictureFile(getContext(), type, picture);
            }
            else {
                if (new File(path + nameHelper.insertSuffix(picture, PhotoSize.getLargeSuffixForType(type))).exists()) {
                    source = new File(path + nameHelper.insertSuffix(picture, PhotoSize.getLargeSuffixForType(type)));
                    target = fileStorage.getPictureFile(getContext(), type, nameHelper.insertSuffix(picture, PhotoSize.getLargeSuffixForType(type)));
                } else if (new File(path + nameHelper.insertSuffix(picture, PhotoSize.getSmallSuffixForType(type))).exists()) {
                    source = new File(path + nameHelper.insertSuffix(picture, PhotoSize.getSmallSuffixForType(type)));
                    target = fileStorage.getPictureFile(getContext(), type, nameHelper.insertSuffix(picture, PhotoSize.getSmallSuffixForType(type)));
                }
            }
            // Existing stored pictures are never overwritten. isInsideFolder keeps a picture name
            // containing ".." from reading a file outside the extraction folder.
            if(source != null && !target.exists() && isInsideFolder(source, new File(path))){
                try {
                    org.zeroturnaround.zip.commons.FileUtils.copyFile(source, target);
                    source.delete();
                } catch (FileNotFoundException e) {
                    if(e.getMessage().contains("No space left on device"))
                        diskFull = true;
                } catch (IOException ex) {
                    if(ex.getMessage() != null && ex.getMessage().contains("No space left on device")) {
                        diskFull = true;
                        getView().showNotEnoughSpaceOnUi();
                    }
                }
            }
        }
    }

    /**
     * Uses the same canonical prefix test as the extraction loop; if the path cannot be resolved,
     * it returns false and the picture is not copied.
     */
    private boolean isInsideFolder(File file, File folder) {
        try {
            return file.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void showStatus(int progressMessage){
        getView().postImportButtonText(progressMessage);
    }

    /**
     * Free bytes are the available blocks times the block size, with one side cast to long first.
     * For example, 1,000,000 blocks × 4096 is 4,096,000,000, which would overflow int. The StatFs
     * path comes from the field that importFromPath has just set. The warning only informs the
     * user; the import is not blocked, and extracted data can be larger than the archive.
     */
    private void checkDiskSpace(File zipFile) {
        StatFs stat = new StatFs(this.zipFile.getAbsolutePath());
        if((stat.getAvailableBlocks() * (long)stat.getBlockSize()) < zipFile.length()){
            getView().showLowDiskWarning();
        }
    }

    /**
     * Each flag is already ANDed with the archive contents by beginImport, so only categories that
     * are both present and chosen are extracted and imported.
     */
    private void startUnzip(final boolean importHouses, final boolean importRentables, final boolean importCars) {
        unzipTask = new AsyncTask<Void, Integer, String>(){
            @Override
            protected String doInBackground(Void... voids) {
                // AsyncTask workers run at background priority; raising it to default speeds up
                // extraction.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                showStatus(R.string.import_unzipping);

                File importFolder = new File(zipFile.getParent(), "import");
                // mkdir creates just one level, which is enough because the zip's parent folder
                // already exists.
                importFolder.mkdir();

                if (importHouses) {
                    unzipType(importFolder, AdCategory.HOUSE);
                }

                // Cancellation is checked only between categories; a category that is already
                // extracting runs to completion first.
                if (isCancelled()) {
                    return "CANCELLED";
                }

                if (importRentables) {
                    unzipType(importFolder, AdCategory.RENTABLE);
                }

                if (isCancelled()) {
                    return "CANCELLED";
                }

                if (importCars) {
                    unzipType(importFolder, AdCategory.CAR);
                }
                return "Unzipped";
            }

            @Override
            protected void onPostExecute(String result) {
                // Runs on the main thread only if the task was not cancelled. The selected
                // category tasks then run in parallel on the thread pool.
                showStatus(R.string.import_importing);

                if (importHouses)
                    startHousesImport();
                if (importRentables)
                    startRentablesImport();
                if (importCars)
                    startCarsImport();
                super.onPostExecute(result);
            }

            @Override
            protected void onCancelled(String s) {
                // Clears the busy flag and removes whatever was extracted, since no category task
                // will run to do the cleanup.
                EventBus.getDefault().post(new FlagHolder(false));
                deleteRecursively(new File(zipFile.getParent(), "import"));
                if (getView() != null)
                    getView().resetProgress();
            }

            @Override
            protected void onPreExecute() {
                if (importHouses)
                    getView().showHousesProgress();
                if (importRentables)
                    getView().showRentablesProgress();
                if (importCars)
                    getView().showCarsProgress();
                // Passes true even though no running flag is set yet, because the category tasks
                // have not started.
                getView().postImportEnabled(true);
                super.onPreExecute();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Deletes children first, because File.delete does not remove a non-empty directory.
     */
    private void deleteRecursively(File f) {
        if (f.isDirectory())
            for (File c : f.listFiles())
                deleteRecursively(c);
        f.delete();
    }

    private void startHousesImport() {
        housesTask = new AsyncTask<Void, Integer, String>(){
            @Override
            protected String doInBackground(Void... voids) {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);

                File houseFile = new File(zipFile.getParent() + "/import/houses.json");
                // Returning normally, not via cancel, means onPostExecute still runs and the
                // houses count as finished.
                if(!houseFile.exists())
                    return "CANCELLED";

                int counter = 0;
                JsonReader jsonReader = null;
                try {
                    jsonReader = new JsonReader(
                            new FileReader(houseFile));
                    // The array is read one object at a time, so the whole file is never held in
                    // memory.
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        House house = gson.fromJson(jsonReader, House.class);
                        // Cancellation is checked after each record is parsed and before it is
                        // stored; records written earlier stay in the repository.
                        if(isCancelled())
                            return "CANCELLED";
                        House existing = houseDao.getById(house.getApiId());
                        // && binds tighter than ||. The record is written when there is no local
                        // copy, when the local copy has no date, or when the incoming date is
                        // non-null and compares greater than the local date. Equal dates are not
                        // written.
                        if(existing == null || existing.getModifiedDate() == null || house.getModifiedDate() != null && house.getModifiedDate().compareTo(existing.getModifiedDate()) >= 1) {
                            // When a newer record replaces a local one, the local guid is copied
                            // onto it before put.
                            if(existing != null && existing.getGuid() != null)
                                house.setGuid(existing.getGuid());
                            houseDao.put(house);
                        }
                        // Pictures are copied for every record, including records the date check
                        // did not write.
                        copyMediaFiles(house.getPictures(), AdCategory.HOUSE);
                        counter++;
                        // The total comes from info.json. Without that file it is 0, so the view
                        // receives pairs such as (5, 0).
                        publishProgress(counter, (int)exportInfo.getHouseCount());
                    }
                    jsonReader.endArray();
                    jsonReader.close();
                } catch (IOException | JsonParseException ex) {
                    // A read or parse error cancels the task, so onCancelled runs instead of
                    // onPostExecute and houses are not marked as imported.
                    updateImportState();
                    cancel(false);
                    return "CANCELLED";
                } finally {
                    // Also runs on the early return inside the loop, so the reader is closed when
                    // the task is cancelled.
                    IOUtils.closeQuietly(jsonReader);
                }
                return "Houses imported";
            }

            @Override
            protected void onPostExecute(String result) {
                // Cleared before updateImportState so the cleanup check sees this task as done.
                housesRunning = false;
                getView().setHouseCancelActivated(true);
                updateImportState();
                super.onPostExecute(result);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                // values[0] is the number of records processed, values[1] the expected total.
                getView().updateHousesProgress(values[0], values[1]);
                super.onProgressUpdate(values);
            }

            @Override
            protected void onCancelled(String s) {
                housesRunning = false;
                updateImportState();
            }

            @Override
            protected void onPreExecute() {
                // executeOnExecutor runs this synchronously on the calling thread, so the flag is
                // set before the next category task starts. updateImportState then cannot see all
                // three flags false in between.
                housesRunning = true;
                updateImportState();
                getView().showHousesProgress();
                super.onPreExecute();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Same flow as startHousesImport, reading import/cars.json and updating the car repository and
     * progress.
     */
    private void startCarsImport()
    {
        carsTask = new AsyncTask<Void, Integer, String>(){
            @Override
            protected String doInBackground(Void... voids) {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);

                File carFile = new File(zipFile.getParent() + "/import/cars.json");
                if(!carFile.exists())
                    return "CANCELLED";

                int counter = 0;
                JsonReader jsonReader = null;
                try {
                    jsonReader = new JsonReader(
                            new FileReader(carFile));
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        Car car = gson.fromJson(jsonReader, Car.class);
                        if(isCancelled())
                            return "CANCELLED";
                        Car existing =  carDao.getById(car.getApiId());
                        // Same merge rule as for houses. A car with a later modified date than the
                        // stored one is written; an equal date leaves the stored car unchanged.
                        if(existing == null || existing.getModifiedDate() == null || car.getModifiedDate() != null && car.getModifiedDate().compareTo(existing.getModifiedDate()) >= 1) {
                            if(existing != null && existing.getGuid() != null)
                                car.setGuid(existing.getGuid());
                            carDao.put(car);
                        }
                        copyMediaFiles(car.getPictures(), AdCategory.CAR);
                        counter++;
                        publishProgress(counter, (int)exportInfo.getCarCount());
                    }
                    jsonReader.endArray();
                    jsonReader.close();
                } catch (IOException | JsonParseException ex) {
                    updateImportState();
                    // Cancelling routes completion through onCancelled, so setCarsCancelActivated
                    // is not called after a failed read.
                    cancel(false);
                    return "CANCELLED";
                } finally {
                    IOUtils.closeQuietly(jsonReader);
                }
                return "Cars imported";
            }

            @Override
            protected void onPostExecute(String result) {
                carsRunning = false;
                getView().setCarsCancelActivated(true);
                updateImportState();
                super.onPostExecute(result);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                getView().updateCarsProgress(values[0], values[1]);
                super.onProgressUpdate(values);
            }

            @Override
            protected void onCancelled(String s) {
                carsRunning = false;
                updateImportState();
            }

            @Override
            protected void onPreExecute() {
                carsRunning = true;
                updateImportState();
                getView().showCarsProgress();
                super.onPreExecute();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same flow as startHousesImport, reading the vacationrentals.json file that loadImportInfo
     * checked for.
     */
    private void startRentablesImport() {
        rentablesTask = new AsyncTask<Void, Integer, String>(){
            @Override
            protected String doInBackground(Void... voids) {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);

                File rentableFile = new File(zipFile.getParent() + "/import/vacationrentals.json");

                if(!rentableFile.exists())
                    return "CANCELLED";

                int counter = 0;
                JsonReader jsonReader = null;
                try {
                    jsonReader = new JsonReader(
                            new FileReader(rentableFile));
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        Rentable rentable = gson.fromJson(jsonReader, Rentable.class);
                        if(isCancelled())
                            return "CANCELLED";
                        Rentable existing = rentableDao.getById(rentable.getApiId());

                        // Same merge rule as for houses: written when there is no local copy, the
                        // local copy has no date, or the incoming date is later.
                        if(existing == null || existing.getModifiedDate() == null || rentable.getModifiedDate() != null && rentable.getModifiedDate().compareTo(existing.getModifiedDate()) >= 1) {
                            if(existing != null && existing.getGuid() != null)
                                rentable.setGuid(existing.getGuid());
                            rentableDao.put(rentable);
                        }
                        copyMediaFiles(rentable.getPictures(), AdCategory.RENTABLE);
                        counter++;
                        publishProgress(counter, (int)exportInfo.getRentableCount());
                    }
                    jsonReader.endArray();
                    jsonReader.close();
                } catch (IOException | JsonParseException ex) {
                    updateImportState();
                    cancel(false);
                    return "CANCELLED";
                } finally {
                    IOUtils.closeQuietly(jsonReader);
                }
                return "Rentables imported";
            }

            @Override
            protected void onPostExecute(String result) {
                rentablesRunning = false;
                getView().setRentablesCancelActivated(true);
                updateImportState();
                super.onPostExecute(result);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                getView().updateRentablesProgress(values[0], values[1]);
                super.onProgressUpdate(values);
            }

            @Override
            protected void onCancelled(String s) {
                rentablesRunning = false;
                updateImportState();
            }

            @Override
            protected void onPreExecute() {
                rentablesRunning = true;
                updateImportState();
                getView().showRentablesProgress();
                super.onPreExecute();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called from main-thread callbacks and also from the catch blocks inside doInBackground, so
     * it may run on a worker thread. Once no flag is set, the shared import folder is removed and
     * the busy flag is cleared.
     */
    private void updateImportState() {
        if (getView() != null)
            getView().postImportEnabled(carsRunning || housesRunning || rentablesRunning);
        if(!housesRunning && !rentablesRunning && !carsRunning) {
            DebugLog.logDebug("IMPORT: We are done");
            deleteRecursively(new File(zipFile.getParent(), "import"));
            EventBus.getDefault().post(new FlagHolder(false));
        }
    }

    /**
     * Unlike cancelTask, this does not look at the unzip task's status; it skips only when the
     * task is missing or already cancelled.
     */
    private void cancelUnzip() {
        if(unzipTask != null && !unzipTask.isCancelled()){
            unzipTask.cancel(false);
        }
    }

    /**
     * cancelTask cancels the unzip instead while extraction is still running.
     */
    public void cancelHousesImport() {
        cancelTask(housesTask);
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Must be called before beginImport, because it sets zipFile and the hasHouses, hasRentables
     * and hasCars flags that beginImport reads.
     */
    public void importFromPath(String file) {
        zipFile = new File(file);
        loadImportInfo(zipFile);
    }

    /**
     * diskFull is reset so a new import retries picture copies after an earlier out-of-space
     * failure.
     */
    public void beginImport(boolean houses, boolean rentables, boolean cars) {
        analyticsTracker.logEvent(R.string.Android_Database_Import);
        EventBus.getDefault().post(new FlagHolder(true));
        diskFull = false;
        startUnzip(hasHouses && houses, hasRentables && rentables, hasCars && cars);
    }

    public void cancelCarsImport() {
        cancelTask(carsTask);
    }

    public void cancelRentablesImport() {
        cancelTask(rentablesTask);
    }

    /**
     * Each cancel call is diverted to the unzip task while extraction is unfinished; the final
     * cancelUnzip covers the case where no category cancel reached it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        DebugLog.logDebug("IMPORT: ON DESTROY CALLED");
        cancelHousesImport();
        cancelCarsImport();
        cancelRentablesImport();
        cancelUnzip();
    }
}
