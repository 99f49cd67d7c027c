/*
 * Operations the detail presenter calls to show an advert. One of three layout methods first
 * selects the car, house or rentable screen. The rest fill in summaries, title and dates, service
 * and comfort lists, characteristics, contact details, badge state, picture states and the network
 * error. setActions hands over the three action flags with a DetailPageCallbacks object for the
 * buttons to call back into.
 */
package com.brivezo.mobile.ui.detail;

import com.brivezo.mobile.base.BaseView;

import java.util.HashMap;
import java.util.List;

public interface DetailView extends BaseView{
    void showTitleAndDate(String title, String date);
    void showCarDetails(String brand, String model, int sourceId, String fuel, int millage, String city, String date, int price);
    void showHouseAddress(String region, String address, String between);
    void showHouseRooms(String price, String type, String rooms, String plaques, String area);
    void showRentableSummary(String price, String offer, String type, String rooms, String vacations, String address, String city);
    void showCarCharacteristics(HashMap<String, String> map);
    void showDistributionServices(List<String> source);
    void setSharable(boolean action);
    /**
     * The presenter calls this again after each photo download or save finishes, so an
     * implementation should replace the previous action state rather than add to it.
     */
    void setActions(boolean largePhotosStored, boolean smallPhotosStored, boolean canSellFaster,
                    DetailPageCallbacks callback);

    void showCarLayout();
    void showHouseLayout();
    void showRentableLayout();

    void showNetworkError();
    void showNoPictures();
    void showSinglePicture();
    void showServices(List<String> list);
    void setContactName(String source);
    /**
     * The presenter sends "-" for a missing phone or mobile, never null.
     */
    void setContactPhones(String contact, String fixed, String mobile);
    void setVisible(boolean isVisible);
    void showLocationServices(List<String> list);
    void setTitle(String source);
    void showOtherServices(List<String> list);
    void setDateInfo(String source);
    void showComforts(List<String> list);
    void setDescription(String source);
    void showRoomList(List<String> list);
    void setToolbarTitle(String title);
}
