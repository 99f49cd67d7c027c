package com.brivezo.mobile.ui.publish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.NavBarItem;
import com.brivezo.mobile.dialog.NoDescriptionDialog;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.helper.BitmapUtils;
import com.brivezo.mobile.ui.main.HomeActivity;
import com.brivezo.mobile.ui.myadvertisements.MyAdvertisementsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Steps the publish tests share: the drawer of the home screen, a photo coming back from the
 * camera, the page on top, the server's copy of an ad and the connection state.
 */
public final class PublishFlow {

    private PublishFlow() {
    }

    /**
     * Starts the home screen, which gets its token when the system reports the connection, taps
     * the drawer entry and starts the activity it fires.
     */
    public static <T extends Activity> T openFromDrawer(DrawerItem entry, Class<T> type) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        ExpandableListView list = home.findViewById(R.id.activity_home_expandable_list_view);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            if (((NavBarItem) adapter.getGroup(g)).getDrawerItem() == entry) {
                int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
                list.measure(0, 0);
                list.layout(0, 0, 720, 5000);
                list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, 0);
            }
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((NavBarItem) adapter.getChild(g, c)).getDrawerItem() == entry) {
                    list.expandGroup(g);
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, flat, 0);
                }
            }
        }
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the edit button of the My ads entry with that title, and starts the editor it fires. */
    public static <T extends Activity> T editFromMyAds(String title, Class<T> type) {
        Activity myAds = openFromDrawer(DrawerItem.MY_ADS, MyAdvertisementsActivity.class);
        RecyclerView list = myAds.findViewById(R.id.fragment_my_advertisements_recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.equals(((TextView) item.findViewById(R.id.item_my_advertisements_title)).getText().toString())) {
                item.findViewById(R.id.item_my_advertisements_edit_button).performClick();
                return Robolectric.buildActivity(type, shadowOf(myAds).getNextStartedActivity()).setup().get();
            }
        }
        throw new AssertionError("no " + title + " in My ads");
    }

    /** The page fragment on top of the activity's container. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(AppCompatActivity activity, int containerId) {
        ShadowLooper.idleMainLooper();
        return (F) activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** The camera wrote a photo of the given colour and the images page gets its result. */
    public static void takePhoto(Fragment imagesPage, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(BitmapUtils.cacheFile(imagesPage.getContext(), "tmp_image.jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        imagesPage.onActivityResult(123, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }

    /** The gallery hands back photos: one in the intent's data, more in its ClipData. */
    public static void pickFromGallery(Fragment imagesPage, int count) {
        Intent result = new Intent();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(200, 30 * i, 60));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            Uri uri = Uri.parse("content://media/external/images/media/" + (100 + i));
            shadowOf(imagesPage.getContext().getContentResolver())
                    .registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
            if (count == 1) {
                result.setData(uri);
            } else if (result.getClipData() == null) {
                result.setClipData(ClipData.newRawUri("", uri));
            } else {
                result.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        imagesPage.onActivityResult(456, Activity.RESULT_OK, result);
        ShadowLooper.idleMainLooper();
    }

    public static void takePhotos(Fragment imagesPage, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            takePhoto(imagesPage, Color.rgb(40 * i, 100, 200));
        }
    }

    /**
     * Drags the photo at position "from" by its handle onto the photo at position "to" of the
     * images grid, as a finger would.
     */
    public static void dragPhoto(RecyclerView grid, int from, int to) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, 4000);
        View handle = grid.getChildAt(from).findViewById(R.id.list_item_selected_image_drag);
        float x = handle.getWidth() / 2f;
        float y = handle.getHeight() / 2f;
        for (View v = handle; v != grid; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // A little past the target, as the drop needs the dragged photo beyond its edge.
        float dx = Math.signum(to - from) * 20 + grid.getChildAt(to).getLeft() - grid.getChildAt(from).getLeft();
        float dy = grid.getChildAt(to).getTop() - grid.getChildAt(from).getTop();
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE,
                    x + dx * step / 10, y + dy * step / 10, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds; Glide loads photos on its own threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Picks the spinner entry whose text is given. */
    public static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            Object item = spinner.getItemAtPosition(i);
            if (item != null && text.equals(item.toString())) {
                spinner.setSelection(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + text + " in spinner");
    }

    /** Clicks the view and lets the main looper run what it posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The control number the upload panel shows at its end, 500 ms after the upload. */
    public static String controlNumber(Activity activity, int labelId) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        String text = ((TextView) activity.findViewById(labelId)).getText().toString();
        return text.replaceAll("^\\D*(\\d+)\\D*$", "$1");
    }

    /** The server's public copy of an ad, e.g. get("carros/1"). */
    public static JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8080/api/" + path).openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Mobile and Wi-Fi down (or back up). */
    public static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.DetailedState state = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(state,
                ConnectivityManager.TYPE_MOBILE, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(state,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Whether the DividerWithError of that id shows its error. */
    public static boolean hasError(Activity activity, int dividerId) {
        return activity.findViewById(dividerId).findViewById(R.id.view_divider_error).getVisibility() == View.VISIBLE;
    }

    /** Answers the NoDescriptionDialog with its skip button. */
    public static void skipDescription(AppCompatActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(NoDescriptionDialog.class.getName());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the view showing that text in the dialog fragment of that tag. */
    public static void clickInDialog(AppCompatActivity activity, String tag, String text) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        View view = find(dialog.getDialog().getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no " + text + " in " + tag);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE && view.isShown();
    }
}
