/*
 * Declares the calls available on the search-criteria download screen, alongside MassDownloadView.
 * For car, house and rentable criteria it has setters for the enabled, active, count and loaded
 * states. Shared setters cover the label, visibility, loading, spinner index and the locks on
 * buttons and controls.
 */
package com.brivezo.mobile.ui.database;

import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.model.SearchCriteriaCar;
import com.brivezo.mobile.model.SearchCriteriaHouse;
import com.brivezo.mobile.model.SearchCriteriaRentable;

public interface SearchCriteriaDownloadView extends BaseView {

    /**
     * Each show method takes that type's criteria model, and showNoCriteria covers the case with
     * nothing to show.
     */
    void showCarCriteria(SearchCriteriaCar searchCriteria);

    void showHouseCriteria(SearchCriteriaHouse searchCriteria);

    void showRentableCriteria(SearchCriteriaRentable searchCriteria);

    void setCriteriaLabel(String label);

    void setCriteriaVisible(boolean triState);

    void setCriteriaDate(long value);

    void setCarCriteriaEnabled(boolean enabled);

    void setHouseCriteriaEnabled(boolean enabled);

    void setRentableCriteriaEnabled(boolean enabled);

    void setCarCriteriaActive(boolean active);

    void setHouseCriteriaActive(boolean active);

    void setRentableCriteriaActive(boolean active);

    void setRentablesCriteriaDate(long value);

    void setCarsCriteriaDate(long value);

    void setCriteriaSpinnerIndex(int index);

    void setCarCriteriaCount(int count);

    void setHouseCriteriaCount(int count);

    void setRentableCriteriaCount(int count);

    void setCarCriteriaLoaded(boolean triState);

    void setHouseCriteriaLoaded(boolean triState);

    void setRentableCriteriaLoaded(boolean triState);

    void setCriteriaButtonsVisible(boolean visible);

    void setCriteriaControlsEnabled(boolean enabled);

    void showNoCriteria();

    void showCriteriaNoConnection();

    /**
     * The busy refusal for this screen, matching showCannotDownloadWhileRunning on the
     * mass-download screen.
     */
    void showCannotSearchWhileRunning();

    void setCriteriaLoading(boolean triState);
}
