/*
 * Adapter listing ContactSummary rows, each with a name, a portrait and three quick-action
 * buttons. Every bind creates fresh ContactActionListener objects that hold the summary, the
 * holder, the current SelectionCallback and an action code. setListener must therefore run before
 * rows are bound for their buttons to reach the callback. setSummaries turns searchMode on and
 * setSearchResults turns it off, and only while searchMode is on does the name binding also
 * highlight the search match. The message button is enabled for RCS users, or for every row when
 * SMS over IP or non-RCS IM capability is on.
 */
package com.huawei.rcs.modules.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.ADA_Base;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.modules.contacts.adapter.click.ContactActionListener;
import com.huawei.rcs.modules.contacts.biz.ContactUtils;
import com.huawei.rcs.modules.messaging.conversation.MessageUtil;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.HashMap;
import java.util.List;

public class ADA_ContactsSummary extends ADA_ContactsBase {

    /**
     * Null until a setter runs, giving a count of 0.
     */
    private List summaries;
    private SelectionCallback listener;
    private final Context context;

    public ADA_ContactsSummary(Context context, XSContactPortraitLoader portraitLoader, int functionId) {
        this.context = context;
        // The title is always the favourites string. functionId is the list's header count, by
        // which the section positions are offset.
        this.title = this.context.getResources().getString(R.string.str_favourites);
        this.loader = portraitLoader;
        this.headerCount = functionId;
    }

    @Override
    public int getCount() {
        return summaries == null ? 0 : summaries.size();
    }

    @Override
    public Object getItem(int position) {
        return this.getSummary(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_contacts_listview_item;
    }

    @Override
    protected void initItemViewDatas(int position, View convertView, ViewGroup parent, ADA_Base.HolderViewBase holder) {
        // getSummary returns null for positions outside the list.
        ContactSummary summary = this.getSummary(position);
        if (holder instanceof SummaryViewHolder) {
            SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
            bindSummary(summary, summaryHolder, position);
            setClickListeners(summaryHolder, summary);
        }
    }

    private void bindSummary(ContactSummary summary, SummaryViewHolder holder, int position) {
        bindName(summary, holder);
        bindAvatar(summary, holder);
        bindRcsActions(summary, holder);
        bindPosition(holder, position);
    }

    private void setClickListeners(SummaryViewHolder holder, ContactSummary summary) {
        // Action codes: 0 for the call button, 1 for the more button, 2 for the message button.
        // New listeners on each bind keep recycled rows pointing at their current summary.
        holder.callButton.setOnClickListener(new ContactActionListener(summary, holder, listener, 0));
        holder.moreButton.setOnClickListener(new ContactActionListener(summary, holder, listener, 1));
        holder.messageButton.setOnClickListener(new ContactActionListener(summary, holder, listener, 2));
    }

    private void bindName(ContactSummary summary, SummaryViewHolder holder) {
        holder.nameView.setText(summary.getDisplayName());
        // The detail line starts hidden on every bind; only a search match on a field other than
        // the name shows it again.
        holder.detailView.setVisibility(View.GONE);
        if (searchMode) {
            bindSearchMatch(summary, holder);
        }
    }

    private void bindAvatar(ContactSummary summary, SummaryViewHolder holder) {
        holder.portraitView.setTag(Long.valueOf(summary.getContactId()));
        holder.portraitView.setImageBitmap(loader.getPortrait(summary));
    }

    private boolean isRcsEnabled() {
        // True when either SMS over IP or IM capability for non-RCS users is enabled.
        return MessageUtil.isSmsOverIpEnabled() || MessageUtil.isImCapNonRcsEnabled();
    }

    private void bindRcsActions(ContactSummary summary, SummaryViewHolder holder) {
        boolean rcsUser = summary.isRcsUser();
        boolean rcsEnabled = isRcsEnabled();

        // Example: a non-RCS summary with both settings off gets a disabled message button.
        holder.messageButton.setEnabled(rcsUser || rcsEnabled);
    }

    private void bindSearchMatch(ContactSummary summary, SummaryViewHolder holder) {
        String text = summary.getSearchMatchContent();
        // An empty match text leaves the plain name in place and the detail line hidden.
        if (!TextUtils.isEmpty(text)) {
            int begin = summary.getSearchMatchBegin();
            int end = summary.getSearchMatchEnd();
            // If the match equals the display name, ignoring case, the name view is highlighted.
            // Otherwise the match text goes into the detail line, which is made visible.
            boolean matchedDisplayName = summary.getDisplayName().equalsIgnoreCase(text);
            TextView view = matchedDisplayName ? holder.nameView : holder.detailView;
            holder.detailView.setVisibility(matchedDisplayName ? View.GONE : View.VISIBLE);
            view.setText(ContactUtils.getHighlightText(context, text, begin, end));
        }
    }

    public ContactSummary getSummary(int position) {
        // Returns null for a null list, a negative position or one at or past the end.
        return ((summaries != null) && (position >= 0) && (position < summaries.size())) ? (ContactSummary) summaries.get(position) : null;
    }

    @Override
    protected PhoneViewHolder createHolder() {
        return new SummaryViewHolder(this);
    }

    @Override
    protected void findViews(View view, PhoneViewHolder holder) {
        super.findViews(view, holder);
        // createHolder always returns a SummaryViewHolder, so this branch runs for every row of
        // this adapter.
        if ((holder instanceof SummaryViewHolder)) {
            SummaryViewHolder summaryHolder = (SummaryViewHolder) holder;
            summaryHolder.callButton = ((ImageButton) view.findViewById(R.id.quick_action_call));
            // The more button is the view with id quick_action_video.
            summaryHolder.moreButton = ((ImageButton) view.findViewById(R.id.quick_action_video));
            summaryHolder.messageButton = ((ImageButton) view.findViewById(R.id.quick_action_im));
        }
    }

    @Override
    protected Context getContext() {
        return this.context;
    }

    public void setListener(SelectionCallback listener) {
        this.listener = listener;
    }

    public void setSummaries(List list) {
        this.summaries = list;
        // Turns on search highlighting for the rows passed here.
        this.searchMode = true;
    }

    public void setSearchResults(List contactSummaries, HashMap searchResults) {
        this.summaries = contactSummaries;
        this.searchResults = searchResults;
        // Stores the result map for the base class and turns search highlighting off.
        this.searchMode = false;
    }
}
