/*
 * Extends BaseView with one call that swaps in a new main fragment, with a back-stack flag.
 */
package com.brivezo.mobile.ui.search;

import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.base.BaseView;

interface SearchCallbacks extends BaseView {
  void replaceMainFragment(BaseFragment fragment, boolean addToBackStack);
}
