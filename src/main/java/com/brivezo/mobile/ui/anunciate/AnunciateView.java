/*
 * Screen contract for @nunciate views: show a title, and restart the hosting activity.
 */
package com.brivezo.mobile.ui.anunciate;

import com.brivezo.mobile.base.BaseView;

public interface AnunciateView extends BaseView {
    void setTitle(String title);
    void restartActivity();
}
