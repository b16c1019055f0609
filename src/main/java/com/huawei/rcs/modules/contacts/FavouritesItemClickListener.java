/*
 * Handles taps on the favourites grid. In delete mode any tap only leaves that mode. Otherwise the
 * cell just past the last favourite opens the contact picker, and other cells call the stored
 * number.
 */
package com.huawei.rcs.modules.contacts;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.modules.call.biz.CallEntity;
import com.huawei.rcs.modules.call.biz.CallLauncher;

class FavouritesItemClickListener implements AdapterView.OnItemClickListener {
    final FRA_ContactsFavourites owner;

    FavouritesItemClickListener(FRA_ContactsFavourites owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long row) {
        if (this.owner.isDeleting) {
            this.owner.setDeleteMode(false);
        } else if (position == this.owner.favourites.size()) {
            this.owner.openContactPicker();
        } else {
            String number = (String) this.owner.favourites
                    .get(position);
            // An empty stored number places no call.
            if (!TextUtils.isEmpty(number)) {
                CallLauncher.launchCall(this.owner.context,
                        new CallEntity(number, 102));
            }
        }
    }
}
