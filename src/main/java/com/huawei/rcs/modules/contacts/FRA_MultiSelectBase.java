/*
 * Base for multi-choice contact pickers. It adds a selected-count button and a footer image to the
 * list and puts the list in multiple-choice mode. On each row tap it either finishes with the
 * selection or records the toggle. Subclasses supply the title bar setup, the per-item check
 * callback, the checked count and, where kept, the selected items. updateSelectionState keeps the
 * title bar's right button, the count button and the footer in step with that count. initViews2
 * binds selectedButton, which initListeners uses, so the views must be bound before the listeners
 * are set.
 */
package com.huawei.rcs.modules.contacts;

import android.os.Bundle;

import java.util.ArrayList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.rcs.modules.contacts.widget.XSWSelectedButton;
import com.huawei.xs.component.base.widegt.XSPTitlebarView;

public abstract class FRA_MultiSelectBase extends FRA_ContactsSelectBase {
    protected XSWSelectedButton selectedButton;
    /**
     * A value of zero or less makes isSelectionAllowed return true for any count.
     */
    protected int maxCount;
    protected View footerView;
    protected ImageView footerImage;

    @Override
    protected void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        this.selectedButton = (XSWSelectedButton) view.findViewById(R.id.btn_selected);
        this.footerView = LayoutInflater.from(this.activity)
                .inflate(R.layout.contact_assist_listview_foot, null);
        this.footerImage = (ImageView) this.footerView.findViewById(R.id.assist_foot);
        this.listView.addFooterView(this.footerView);
        setupTitlebar(this.titleBar);
        initFooter();
    }

    @Override
    protected void configureListView() {
        // Multiple-choice mode, so isItemChecked reports each row's toggled state.
        this.listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void quitSelection() {
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        this.selectedButton.setOnClickButtonListener(
                new MultiSelectEnterManagerListener(this));
    }

    protected void initFooter() {
    }

    @Override
    protected void handleItemClick(AdapterView<?> adapterView, View view,
                                   int itemIdx, long row) {
        // Header rows are ignored.
        if (!isHeaderPosition(itemIdx)) {
            boolean checked = this.listView.isItemChecked(itemIdx);
            // When isSelectionAllowed accepts the count and the row now reads checked, the row is
            // unchecked again and the picker finishes with getSelectedItems instead of keeping the
            // new check.
            if (isSelectionAllowed(getCheckedCount())
                    && checked) {
                this.listView.setItemChecked(itemIdx, false);
                ContactUtils.finishWithSelectedFrom(activity, getSelectedItems(), this.maxCount);
                return;
            }
            this.listView.setItemChecked(itemIdx, checked);
            // The callback index drops the header rows; with one header, list position 2 is item
            // 1.
            onItemCheckedChanged(itemIdx - this.headerCount, checked);
            updateSelectionState(getCheckedCount());
        }
    }

    /**
     * Returns true once current reaches maxCount, for example maxCount 5 and current 5, and for
     * every count when maxCount is zero or negative.
     */
    protected boolean isSelectionAllowed(int current) {
        if (current >= this.maxCount || this.maxCount <= 0) {
            return true;
        }
        return false;
    }

    protected void updateSelectionState(int selectedCount) {
        this.titleBar.setRightEnable(selectedCount > 0);
        this.selectedButton.updateSelectedCount(selectedCount);
        // The footer image shows only while at least one item is selected.
        this.footerImage.setVisibility(selectedCount > 0 ? View.VISIBLE : View.GONE);
    }

    protected abstract void setupTitlebar(XSPTitlebarView xSPTitlebarView);

    protected abstract void onItemCheckedChanged(int i, boolean z);

    protected abstract int getCheckedCount();

    /** The selected accounts; a picker that keeps a selection overrides this. */
    protected ArrayList getSelectedItems() {
        return new ArrayList();
    }
}
