/*
 * Home screen content: three category tiles with downloaded-ad counts, a horizontal strip of the
 * latest ads, and the banner in the toolbar. Each onResume reloads ads and counts from
 * MainPresenter, shows the banner in HomeActivity's toolbar and registers with the default
 * EventBus. onPause hides the banner and unregisters. While registered, a Placeholder event
 * reloads counts and ads. Tile taps reach the presenter as drawer actions.
 */
package com.brivezo.mobile.ui.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.HomeAdAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.state.Placeholder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends PresenterFragment<MainView, MainPresenter>
        implements ComponentInjector {

    @BindView(R.id.fragment_home_text_cars_description)
    protected TextView carsDescriptionText;
    @BindView(R.id.fragment_home_text_rentables_description)
    protected TextView rentablesDescriptionText;
    @BindView(R.id.fragment_home_text_houses_description)
    protected TextView housesDescriptionText;
    @BindView(R.id.fragment_home_ads_recycler_view)
    protected RecyclerView adsRecyclerView;
    @BindView(R.id.fragment_home_featured_adverts_title)
    protected View featuredAdvertsTitle;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }


    @OnClick(R.id.fragment_home_cars_container)
    public void onCarsClick() {
        // Tile taps use the same handleMenuAction path as drawer items. This tile sends
        // ALL_ADS_CARS.
        getPresenter().handleMenuAction(DrawerItem.ALL_ADS_CARS);
    }

    @OnClick(R.id.fragment_home_houses_container)
    public void onHousesClick() {
        getPresenter().handleMenuAction(DrawerItem.ALL_ADS_HOUSES);
    }

    @OnClick(R.id.fragment_home_rentables_container)
    public void onRentablesClick() {
        getPresenter().handleMenuAction(DrawerItem.ALL_ADS_RENTABLE);
    }

    /**
     * Fills the ads_downloaded format with each category's count. For example, a cars count of 5
     * puts 5 in the format's placeholder. A count of 0 is shown the same way as any other number.
     */
    private void showAdCounts() {
        carsDescriptionText.setText(
                String.format(getString(R.string.ads_downloaded), getPresenter().countCars())
        );
        housesDescriptionText.setText(
                String.format(getString(R.string.ads_downloaded), getPresenter().countHouses())
        );
        rentablesDescriptionText.setText(
                String.format(getString(R.string.ads_downloaded), getPresenter().countRentables())
        );
    }

    private void hideBanner() {
        ((HomeActivity) getActivity()).getToolbar().findViewById(R.id.toolbar_brivezo_banner).setVisibility(View.GONE);
    }

    private void showBanner() {
        ((HomeActivity) getActivity()).getToolbar().findViewById(R.id.toolbar_brivezo_banner).setVisibility(View.VISIBLE);
    }

    private void showAds() {
        // A new adapter is created on each call, so every resume and every Placeholder event
        // replaces the previous one.
        HomeAdAdapter adapter = new HomeAdAdapter(getContext());
        adsRecyclerView.setAdapter(adapter);
        adsRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter.setAds(getPresenter().getLatestAds());
        // The title depends on the adapter's item count after setAds. For example, 0 latest ads
        // gives GONE and 3 gives VISIBLE.
        featuredAdvertsTitle.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    /**
     * Hides the banner and makes the EventBus call that pairs with the one in onResume(), both
     * before super.onPause().
     */
    @Override
    public void onPause() {
        hideBanner();
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Refreshes ads, counts and banner first, then makes the EventBus call that onPause() undoes.
     */
    @Override
    public void onResume() {
        showAds();
        showAdCounts();
        showBanner();
        // EventBus throws if an object registers while it is already registered. Unregistering in
        // onPause keeps each resume's register call valid.
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Subscribe
    public void onDeleteEvent(Placeholder event) {
        showAdCounts();
        showAds();
    }
}
