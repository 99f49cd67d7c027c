/*
 * Lists the user's own advertisements in one RecyclerView, with unpublished drafts first and
 * published ones after them. When drafts are set, each published entry whose API id matches the
 * object wrapped by a draft is removed. An ad that has a local draft therefore appears only once,
 * as the draft. The published list is the caller's own list and is changed in place.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.viewholder.MyAdvertisementsViewHolder;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;

import java.util.ArrayList;
import java.util.List;

public class MyAdvertisementsAdapter extends RecyclerView.Adapter<MyAdvertisementsViewHolder> {
    private final List<BaseDBObject> publishedAds;
    /**
     * Starts empty so counting and binding work before setUnpublishedAds is first called.
     */
    private List<UnpublishedBaseDBObject> unpublishedAds = new ArrayList<>();
    private final MyAdvertisementsViewHolder.ActionListener listener;

    private final LayoutInflater inflater;

    public MyAdvertisementsAdapter(Context context, List<BaseDBObject> publishedAds, MyAdvertisementsViewHolder.ActionListener listener) {
        this.listener = listener;
        this.publishedAds = publishedAds;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unwraps a draft to the published object it carries, chosen by its advert type. Any type
     * other than CAR or RENTABLE goes through the HOUSE branch and is cast to UnpublishedHouse.
     */
    private BaseDBObject toPublishedObject(UnpublishedBaseDBObject unpublishedObject) {
        switch (unpublishedObject.getAdvertType()) {
            case HOUSE:
            default:
                return ((UnpublishedHouse)unpublishedObject).getHouse();
            case CAR:
                return ((UnpublishedCar) unpublishedObject).getCar();
            case RENTABLE:
                return ((UnpublishedRentable) unpublishedObject).getRentable();
        }
    }

    private void removePublishedDuplicates() {
        for (UnpublishedBaseDBObject undDbObject : unpublishedAds) {
            BaseDBObject publishedDuplicate = toPublishedObject(undDbObject);
            // Matches are collected first and removed after the inner loop, because removing
            // inside the for-each over publishedAds would throw ConcurrentModificationException.
            List<BaseDBObject> publicationsToRemove = new ArrayList<>();
            for (BaseDBObject publicationsEntry : publishedAds) {
                if (publicationsEntry.getApiId() == publishedDuplicate.getApiId())
                    publicationsToRemove.add(publicationsEntry);
            }
            publishedAds.removeAll(publicationsToRemove);
        }
    }

    @Override
    public int getItemCount() {
        // Drafts and published ads share one position range, e.g. 2 drafts and 3 published ads
        // give 5 rows.
        return publishedAds.size() + unpublishedAds.size();
    }

    @Override
    public MyAdvertisementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyAdvertisementsViewHolder(inflater.inflate(R.layout.item_advertisement, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(MyAdvertisementsViewHolder holder, int position) {
        // Positions below the draft count show drafts, and the rest are shifted down by that
        // count. For example, with 2 drafts, position 3 binds publishedAds index 1.
        if (position < unpublishedAds.size())
            holder.bindUnpublished(unpublishedAds.get(position));
        else
            holder.bind(publishedAds.get(position - unpublishedAds.size()), true, false);
    }

    /**
     * Keeps the given list itself rather than a copy, then prunes the duplicates. It does not call
     * notifyDataSetChanged, so the caller must refresh the view.
     */
    public void setUnpublishedAds(List<UnpublishedBaseDBObject> unpublishedAds) {
        this.unpublishedAds = unpublishedAds;
        removePublishedDuplicates();
    }
}
