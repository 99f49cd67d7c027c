/*
 * Empty implementations of every DrawerLayout.DrawerListener callback, so that a subclass
 * overrides only the events it needs.
 */
package com.brivezo.mobile.views;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

public abstract class DrawerListenerAdapter implements DrawerLayout.DrawerListener {
  @Override public void onDrawerSlide(View drawerView, float slideOffset) {

  }

  @Override public void onDrawerOpened(View drawerView) {

  }

  @Override public void onDrawerClosed(View drawerView) {

  }

  @Override public void onDrawerStateChanged(int newState) {

  }
}
