/*
 * Screen for choosing an advert's images while publishing: it shows either an empty-selection
 * panel or a two-column grid of chosen images, and forwards user actions to a PublishImagesView
 * presenter. Images come back from the camera or the gallery through onActivityResult, are wrapped
 * as BitmapWrapper and handed to the presenter, while public methods such as refreshImages,
 * showImageGallery, setImageSelected and onImageMoved let a caller update the grid. Drag and drop
 * reorders images through an ItemTouchHelper, and a switch toggles paid mode. The presenter has to
 * be set before onViewCreated, because the adapter is built from it there.
 */
package com.brivezo.mobile.ui.publish;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SelectedImagesAdapter;
import com.brivezo.mobile.adapter.ViewHolderRemovalListener;
import com.brivezo.mobile.adapter.viewholder.SelectedImageViewHolder;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.dialog.ChoosePicturesDialog;
import com.brivezo.mobile.dialog.NoImagesSelectedDialog;
import com.brivezo.mobile.helper.BitmapUtils;
import com.brivezo.mobile.helper.PhotoPicker;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.model.BitmapWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase se encarga de gestionar la interfaz de usuario para las imagenes en el alta,
 * esta dividida en 2 partes, una muestra la seleccion de imagenes y la otra muestra las imagenes
 * que se a podido seleccionar.
 * los botones de esta pantalla son para navegar hasta la proxima pantalla o hasta la pantalla camara.
 */
public class PublishImagesFragment extends BaseFragment implements ViewHolderRemovalListener, ChoosePicturesDialog.PictureSourceListener, NoImagesSelectedDialog.NoImagesSelectedListener {

    /**
     * Set through newInstance or setPresenter; every action below dereferences it.
     */
    private PublishImagesView presenter;
    /**
     * Created in onViewCreated, so calls that reach it earlier throw NullPointerException.
     */
    private SelectedImagesAdapter imagesAdapter;
    /**
     * Also used by onItemRemoved to start a drag from code.
     */
    private ItemTouchHelper touchHelper;

    // view elements

    @BindView(R.id.fragment_publish_images_no_selection_container) protected View containerSelection;
    @BindView(R.id.fragment_publish_images_container)             protected View containerImages;
    @BindView(R.id.fragment_publish_images_recyclerview)          protected RecyclerView imagesRecyclerview;
    @BindView(R.id.fragment_publish_paid_images_switch)           protected SwitchCompat paidSwitch;

    /**
     * Used only for the paid-limit message.
     */
    protected SnackbarFactory presenterService = new SnackbarFactory();

    // static values

    public static PublishImagesFragment newInstance(PublishImagesView presenter) {
        // Attaches the presenter before the fragment is ever shown, which onViewCreated depends
        // on.
        PublishImagesFragment fragment = new PublishImagesFragment();
        fragment.setPresenter(presenter);
        return fragment;
    }

    /**
     * Matches the dialog click listener signature so it can serve as the OK handler; the button
     * index is ignored.
     */
    private static void dismissDialog(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    /**
     * Managing the switch, to set the app in paid mode or not.
     * @see PublishImagesView#setPaidMode(boolean)
     */
    private void onPaidSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes the switch state straight through, so checked means paid mode.
        presenter.setPaidMode(isChecked);
    }

    /**
     * Setup the Drag and drops movements for the images
     */
    private void setupItemTouchHelper() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions because the grid has two columns, so
                // an image can move sideways as well as up and down.
                final int dragFlags = ItemTouchHelper.DOWN |
                        ItemTouchHelper.UP |
                        ItemTouchHelper.LEFT |
                        ItemTouchHelper.RIGHT;

                // A swipe flag of 0 disables swiping.
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                             RecyclerView.ViewHolder target) {
                // The presenter reorders the data, and the adapter notification is left to
                // onImageMoved; returning false tells ItemTouchHelper the move was not applied
                // here.
                presenter.moveImage(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            // Never reached while the swipe flags are 0.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            // When a drag ends, the delete button shows again and the whole grid is rebound to
            // match the reordered data; the cast assumes each holder in this grid is a
            // SelectedImageViewHolder.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                ((SelectedImageViewHolder) viewHolder).showDeleteButton();
                imagesAdapter.notifyDataSetChanged();
            }
        };

        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(imagesRecyclerview);
    }

    // view operations

    @Override
    public void onResume() {
        super.onResume();

        // The panel is chosen from the adapter's count each time the screen resumes: 0 images
        // shows the selection panel and hides the grid, 1 or more does the reverse.
        boolean someImageSelected = imagesAdapter.getItemCount() > 0;

        containerSelection.setVisibility(someImageSelected ? View.GONE : View.VISIBLE);
        containerImages.setVisibility(someImageSelected ? View.VISIBLE : View.GONE);
    }

    /**
     * + Recuperar la Imagen seleccionada por camara y se añade a la lista.
     * + Recuperar las imagenes de la galeria
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results add nothing.
        if(resultCode == Activity.RESULT_OK) {
            final Bitmap bitmap;

            // The comments mark 123 as the camera result and 456 as the gallery result; any other
            // code returns without adding an image.
            switch(requestCode) {
                // camera
                case 123:
                    // onCameraSelected launches the camera with this same file name, so the photo
                    // is read back from that file rather than from the intent.
                    bitmap = BitmapUtils.loadBitmap(getContext(), "tmp_image.jpg");
                    presenter.notifyImagesChanged();
                    break;

                // gallery
                case 456:
                    presenter.notifyImagesChanged();

                    // A multi-select from the gallery arrives as ClipData, which needs API 16 or
                    // later; each item is loaded through the same temporary file name, all are
                    // added in one call, and the early return skips the single-image path below.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && data.getClipData() != null) {
                        List<BitmapWrapper> imagesList = new ArrayList<>();
                        for(int i = 0; i < data.getClipData().getItemCount(); i ++){
                            ClipData.Item item = data.getClipData().getItemAt(i);
                            imagesList.add(BitmapWrapper.createFromDeviceBitmap(BitmapUtils.loadBitmapFromUri(getContext(), item.getUri(), "tmp_image.jpg")));
                        }
                        presenter.addImages(imagesList);
                        return;
                    }

                    // A single gallery pick arrives as the intent's data URI.
                    bitmap = BitmapUtils.loadBitmapFromUri(getContext(), data.getData(), "tmp_image.jpg");
                    break;
                default:
                    return;
            }

            // Shared tail for a camera photo and a single gallery pick.
            presenter.addImage(BitmapWrapper.createFromDeviceBitmap(bitmap));
        }
    }

    /**
     * When the limit flag is set the grid is hidden and the selection panel shown; in either case
     * the row at position is animated out.
     */
    public void setImageSelected(int position, boolean isLimitreached) {
        if(isLimitreached) {
            containerSelection.setVisibility(View.VISIBLE);
            containerImages.setVisibility(View.GONE);
        }

        imagesAdapter.notifyItemRemoved(position);
    }

    @Override
    public void onItemRemoved(RecyclerView.ViewHolder holder) {
        // The adapter's removal callback starts a drag on that holder through the touch helper.
        touchHelper.startDrag(holder);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built only after the views are bound and the presenter is set; the fragment passes
        // itself as the removal listener.
        imagesAdapter = new SelectedImagesAdapter(presenter, this);
        // Two columns, which is why dragging allows left and right as well.
        imagesRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        imagesRecyclerview.setAdapter(imagesAdapter);

        setupItemTouchHelper();

        paidSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> PublishImagesFragment.this.onPaidSwitchChanged(buttonView, isChecked));

        // Runs each time the view is created, before onResume counts the adapter's items.
        presenter.clearSelection();
    }

    // view operations

    public void showImageChooser() {
        final ChoosePicturesDialog fragment = new ChoosePicturesDialog();
        fragment.setListener(this);
        fragment.show(getFragmentManager(), ChoosePicturesDialog.class.getName());
    }

    public void showPaidLimitMessage() {
        // In paid mode the limit is shown as a passing snackbar, while the free limit below uses a
        // dialog the user must close.
        presenterService.makeSnackbar(getView(),
            getString(R.string.fragment_publish_images_max_images_reached_paid), 0).show();
    }

    public void showFreeLimitDialog() {
        new AlertDialog.Builder(getContext())
            .setMessage(R.string.fragment_publish_images_max_images_reached_free)
            .setPositiveButton(android.R.string.ok, (d, id) -> dismissDialog(d, id)).show();
    }

    /**
     * Call the adapter to refresh the list of the selected pictures.
     */
    public void refreshImages() {
        imagesAdapter.notifyDataSetChanged();
    }

    /**
     * The fragment listens to this dialog itself, and its skip answer returns through onSkip.
     */
    public void showPhotoDialog(){
        final NoImagesSelectedDialog fragment = new NoImagesSelectedDialog();
        fragment.setListener(this);
        fragment.show(getFragmentManager(), NoImagesSelectedDialog.class.getName());
    }

    // listeners

    @OnClick(R.id.fragment_publish_images_choose)
    public void onChooseClicked() {
        showImageChooser();
    }

    @OnClick(R.id.fragment_publish_images_next)
    public void onNextClicked() {
        // Moving on to the next step is left entirely to the presenter.
        presenter.goToNextStep();
    }

    // overrides

    @Override
    public void onGallerySelected() {
        // Gallery choice from ChoosePicturesDialog; the picked images come back through
        // onActivityResult.
        new PhotoPicker().launchGalleryPicker(this);
    }

    public void onImageMoved(int oldIndex, int newIndex) {
        // Notifies only the moved pair; clearView rebinds the whole grid once the drag ends.
        imagesAdapter.notifyItemMoved(oldIndex, newIndex);
    }

    public void setPresenter(PublishImagesView presenter) {
        this.presenter = presenter;
    }

    public void showImageGallery(int imagesCount) {
        // The argument is used as the inserted position, so passing 3 animates a new fourth cell
        // after the grid is made visible.
        containerSelection.setVisibility(View.GONE);
        containerImages.setVisibility(View.VISIBLE);
        imagesAdapter.notifyItemInserted(imagesCount);
    }

    @Override
    public void onCameraSelected() {
        // Same file name that the camera branch of onActivityResult reads back.
        new PhotoPicker().launchCamera(this, "tmp_image.jpg");
    }

    @Override
    public void onSkip() {
        // Skipping the no-images dialog is reported to the presenter as the gallery having been
        // opened.
        presenter.onGalleryOpened();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_images;
    }
}
