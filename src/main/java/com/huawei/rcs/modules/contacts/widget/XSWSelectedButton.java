/*
 * Shows the number of selected items on a button. It starts GONE, plays the show animation when
 * the count becomes non-zero and the hide animation when it drops back to zero. It consumes every
 * touch on its own area.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import com.huawei.jialeshi.R;

public class XSWSelectedButton extends LinearLayout implements View.OnTouchListener {

    private final Context context;
    private Button selectedButton;
    private Animation showAnimation, hideAnimation;
    OnSelectManagerClickListener clickListener;

    public XSWSelectedButton(Context context) {
        this(context, null);
    }

    public XSWSelectedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        setOnTouchListener(this);
        // In the layout editor the click listener is not attached; the hide animation listener is
        // attached in both cases.
        if (!isInEditMode()) {
            selectedButton.setOnClickListener(new SelectedClickListener(this));
        }

        hideAnimation.setAnimationListener(new SelectedAnimationListener(this));
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.contact_widget_selected_button, this);
        selectedButton = (Button) findViewById(R.id.selected);
        setVisibility(View.GONE);
        showAnimation = AnimationUtils.loadAnimation(context, R.anim.contact_anim_selected_button_up);
        hideAnimation = AnimationUtils.loadAnimation(context, R.anim.contact_anim_selected_button_down);
    }

    public void updateSelectedCount(int count) {
        int visibility = getVisibility();
        // A zero count only starts the hide animation; startAnimation leaves the visibility as it
        // was, and the text keeps its last count.
        if (count == 0) {
            if (visibility == View.VISIBLE) {
                startAnimation(hideAnimation);
            }
        } else {
            // The show animation runs only on the change from GONE to VISIBLE, so going from 2 to
            // 3 updates just the text.
            if (View.GONE == visibility) {
                setVisibility(View.VISIBLE);
                startAnimation(showAnimation);
            }
            // For a count of 3 the text is the str_contact_fragment_selected string followed by
            // "(3)".
            String selectedNubText = "(" + count + ")";
            String selectedButtonText = context.getResources().getString(R.string.str_contact_fragment_selected);
            selectedButtonText += selectedNubText;
            selectedButton.setText(selectedButtonText);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch on this layout, so the touch is not passed on to the
        // views behind it.
        return true;
    }

    public void setOnClickButtonListener(OnSelectManagerClickListener listener) {
        clickListener = listener;
    }

    public void setSelectedButtonEnabled(boolean enabled) {
        if (selectedButton != null) {
            selectedButton.setEnabled(enabled);
        }
    }
}
