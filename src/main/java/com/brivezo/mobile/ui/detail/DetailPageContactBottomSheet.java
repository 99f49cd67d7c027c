/*
 * Bottom sheet that offers to dial or text a single phone number. The number is kept both in a
 * field and in the fragment arguments. Arguments survive when the system recreates the fragment
 * while the field does not, so onCreateView refills the field from them.
 */
package com.brivezo.mobile.ui.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivezo.mobile.R;

public class DetailPageContactBottomSheet extends BottomSheetDialogFragment {

    private String phoneNumber;

    private static final String ARG_PHONE_NUMBER = "phone_number";

    public static DetailPageContactBottomSheet newInstance(String phoneNumber) {
        DetailPageContactBottomSheet fragment = new DetailPageContactBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        fragment.setArguments(args);
        // Setting the field as well makes the number available at once, before onCreateView runs.
        fragment.setPhoneNumber(phoneNumber);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Refills only when the field is empty, so a number given through setPhoneNumber takes
        // priority over the arguments.
        if (phoneNumber == null && getArguments() != null) {
            phoneNumber = getArguments().getString(ARG_PHONE_NUMBER);
        }
        final View result = inflater.inflate(R.layout.bottom_sheet_number_action, container, false);
        // Hooks the two click handlers below to the inflated layout.
        ButterKnife.bind(this, result);
        return result;
    }

    /**
     * Changes only the field and not the arguments, so after a recreation the number given to
     * newInstance comes back.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @OnClick(R.id.bottom_sheet_number_action_call_container)
    public void onCallClicked() {
        // With no number, both actions do nothing.
        if (phoneNumber == null) {
            return ;
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        final Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        getContext().startActivity(callIntent);
    }

    @OnClick(R.id.bottom_sheet_number_action_message_container)
    public void onMessageClicked() {
        if (phoneNumber == null) {
            return;
        }
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as '+'
        // or spaces are escaped rather than read as URI syntax.
        final Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null));
        getContext().startActivity(smsIntent);
    }
}
