/*
 * View contract: a presenter only needs a Context from it.
 */
package com.brivezo.mobile.base;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
