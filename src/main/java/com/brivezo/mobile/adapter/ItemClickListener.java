/*
 * Callback through which a row hands back the database object it shows when it is clicked.
 */
package com.brivezo.mobile.adapter;

import com.brivezo.mobile.model.db.BaseDBObject;

public interface ItemClickListener {
    public void onItemClicked(BaseDBObject obj);
}
