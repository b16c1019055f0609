/*
 * The countries live in one field that the click handler, the letter lookup and the inner adapter
 * all read; each list position has the header count subtracted before it is used as an index.
 * setCountryList and setAlreadySelectedCountry each call notifyDataSetChanged so that visible rows
 * are rebound. A row's section letter comes from comparing its first sort-key letter with the
 * previous row's, so entries are grouped correctly only when countries with the same letter sit
 * next to each other.
 */
package com.huawei.xs.component.login.widegt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.xs.component.login.model.Country;
import com.huawei.xs.component.login.util.CountryCodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * List of countries with their calling codes, a section letter above the first country of each
 * letter, and the already selected country marked. It loads the full country list itself; a
 * search replaces it through setCountryList.
 */
public class XSWCountryCodeList extends ListView {

    /**
     * Backs the adapter; it is emptied and refilled in place, never reassigned, so the adapter
     * always sees the current entries.
     */
    private final List<Country> countries = new ArrayList<Country>();

    private final CountryAdapter adapter = new CountryAdapter();

    /**
     * Compared with equals, that is by region name, so another Country object for the same region
     * is still marked.
     */
    private Country selectedCountry;

    private OnCountrySelectedListener countrySelectedListener;

    private OnListStateChangeListener headerClickListener;

    public XSWCountryCodeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        countries.addAll(CountryCodeUtil.getCountryList(context));
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on a header or the footer gives null here; of those, only a header
                // position reaches the header listener.
                Country country = getCountry(position);
                if (country != null) {
                    if (countrySelectedListener != null) {
                        countrySelectedListener.onCountrySelected(country);
                    }
                } else if (position < getHeaderViewsCount() && headerClickListener != null) {
                    // The header is the search entry: state 0 asks for the search mode.
                    headerClickListener.onStateChanged(0);
                }
            }
        });
    }

    public void setCountryCodeSelectedListener(OnCountrySelectedListener listener) {
        countrySelectedListener = listener;
    }

    public void setOnHeaderClickListener(OnListStateChangeListener listener) {
        headerClickListener = listener;
    }

    public void setAlreadySelectedCountry(Country country) {
        selectedCountry = country;
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the header views above the list and the footer below it. Must be called before the
     * list is shown, as ListView requires.
     */
    public void initHeaderAndFooter(View[] headers, View footer) {
        // Clearing the adapter and setting it again makes ListView wrap it together with the
        // headers and footer just added.
        setAdapter(null);
        for (View header : headers) {
            // Headers are selectable, so their taps reach the item click listener; the footer is
            // not, so its taps never do.
            addHeaderView(header, null, true);
        }
        if (footer != null) {
            addFooterView(footer, null, false);
        }
        setAdapter(adapter);
    }

    /**
     * The country at a list position (headers counted), or null for a header or footer.
     */
    public Country getCountry(int position) {
        // Example with one header: position 0 gives index -1 and null, position 1 gives the first
        // country, and positions past the list, such as the footer, also give null.
        int index = position - getHeaderViewsCount();
        return index >= 0 && index < countries.size() ? countries.get(index) : null;
    }

    /**
     * Scrolls to the first country whose sort key starts with the letter.
     */
    public void setSelectionLetter(String letter) {
        // A linear scan from the top, so the first match wins; a letter that no country starts
        // with leaves the list where it is.
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getSortKey().startsWith(letter)) {
                // Adds the header count back to turn the country index into a list position.
                setSelection(i + getHeaderViewsCount());
                return;
            }
        }
    }

    public void setCountryList(List list) {
        countries.clear();
        for (Object item : list) {
            // Every element must be a Country; the cast throws otherwise.
            countries.add((Country) item);
        }
        adapter.notifyDataSetChanged();
    }

    private static String letterOf(Country country) {
        String key = country.getSortKey();
        // A country with an empty sort key falls under "#".
        return key.length() > 0 ? key.substring(0, 1) : "#";
    }

    private class CountryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return countries.size();
        }

        @Override
        public Object getItem(int position) {
            return countries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            // Rows are always the LinearLayouts built below. Their children are found by index on
            // reuse, so the build order must stay as it is: the letter first, then a line holding
            // the name and the code.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                        context.getResources().getDisplayMetrics());
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                TextView letter = new TextView(context);
                letter.setPadding(pad, pad / 3, pad, pad / 3);
                letter.setBackgroundColor(Color.LTGRAY);
                row.addView(letter);
                LinearLayout line = new LinearLayout(context);
                line.setPadding(pad, pad, pad, pad);
                TextView name = new TextView(context);
                // Zero width with weight 1 lets the name take the space left over and pushes the
                // code to the right end.
                line.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                TextView code = new TextView(context);
                line.addView(code);
                row.addView(line);
            }
            Country country = countries.get(position);
            TextView letter = (TextView) row.getChildAt(0);
            LinearLayout line = (LinearLayout) row.getChildAt(1);
            String countryLetter = letterOf(country);
            // Example: "CHINA" after "CHILE" shares "C" and hides its letter, while a following
            // row starting with "D" shows "D".
            boolean first = position == 0 || !countryLetter.equals(letterOf(countries.get(position - 1)));
            letter.setText(countryLetter);
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            ((TextView) line.getChildAt(0)).setText(country.getCountryName());
            ((TextView) line.getChildAt(1)).setText(country.getCountryCode());
            // The selected state and the background are both set on every bind, since a reused row
            // may still carry the highlight of the country it showed before.
            line.setSelected(country.equals(selectedCountry));
            line.setBackgroundColor(country.equals(selectedCountry) ? 0x3300A0E0 : Color.TRANSPARENT);
            return row;
        }
    }
}
