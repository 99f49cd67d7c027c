/*
 * Spinner adapter decorator. Each position-based call subtracts one before it reaches the
 * delegate. Position 0 is answered locally, with an inflated prompt layout, a null item, id -1 and
 * a disabled state. The count, stable ids, emptiness and data-change observers come from the
 * delegate, so changes in the wrapped adapter refresh the spinner.
 */
package com.brivezo.mobile.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a SpinnerAdapter and shows a prompt view at position 0, shifting the wrapped items by one.
 */
public class HeaderSpinnerAdapter implements ListAdapter, SpinnerAdapter {

  protected final SpinnerAdapter delegate;
  private final LayoutInflater inflater;

  protected final Context context;
  private final int        itemLayoutRes;
  private final int        dropDownLayoutRes;

  public HeaderSpinnerAdapter(SpinnerAdapter delegate, int layoutRes, Context context) {
    this.delegate = delegate;
    this.context = context;
    this.itemLayoutRes = layoutRes;
    // No constructor parameter sets the drop-down prompt layout, so it stays at -1.
    this.dropDownLayoutRes = -1;

    inflater = LayoutInflater.from(context);
  }

  private View createPromptView(ViewGroup parent) {
    return inflater.inflate(itemLayoutRes, parent, false);
  }

  private View createDropDownPromptView(ViewGroup parent) {
    return inflater.inflate(dropDownLayoutRes, parent, false);
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public int getCount() {
    int count = delegate.getCount();
    // An empty delegate yields 0 rather than 1, so no lone prompt row appears; for example, 3
    // delegate items give 4 rows.
    return count == 0 ? 0 : count + 1;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    if (position == 0) {
      // When dropDownLayoutRes is -1, the prompt row in the drop-down list is an empty View.
      return dropDownLayoutRes == -1 ? new View(context) : createDropDownPromptView(parent);
    }

    // convertView is dropped and null is passed, so the delegate never receives a recycled prompt
    // view to reuse as an item.
    return delegate.getDropDownView(position - 1, null, parent);
  }

  @Override
  public Object getItem(int position) {
    // Position 0 maps to null, and position n maps to delegate item n - 1; for example, position 2
    // gives the delegate's item 1.
    return position == 0 ? null : delegate.getItem(position - 1);
  }

  @Override
  public long getItemId(int position) {
    // The prompt row gets 0 - 1 = -1 as its id; every other row reports the delegate's id for
    // position - 1.
    return position >= 1 ? delegate.getItemId(position - 1) : position - 1;
  }

  @Override
  public int getItemViewType(int position) {
    // With one view type, any recycled row may arrive as convertView, which is why both view
    // methods ignore it.
    return 0;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    if (position == 0) {
      return createPromptView(parent);
    } else {
      // The delegate is asked with a null convertView for the same reason as in getDropDownView.
      return delegate.getView((position - 1), null, parent);
    }
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public boolean hasStableIds() {
    return delegate.hasStableIds();
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public boolean isEnabled(int position) {
    // Returning false only for position 0 makes the prompt unselectable; areAllItemsEnabled
    // returning false makes the list consult this method.
    return position != 0;
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    // Observers are registered on the delegate, so its change notifications reach the spinner that
    // uses this wrapper.
    delegate.registerDataSetObserver(observer);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    delegate.unregisterDataSetObserver(observer);
  }
}
