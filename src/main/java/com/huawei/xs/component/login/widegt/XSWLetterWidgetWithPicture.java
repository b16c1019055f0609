/*
 * Draws the 26 letters in equal cells over the full height and maps a touch's y to a cell the same
 * way, so the drawn letter and the touched letter line up. A letter is reported, and also
 * highlighted, only when it differs from the last one touched in the same gesture.
 */
package com.huawei.xs.component.login.widegt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical index of the letters A to Z beside a list. Touching or sliding over a letter reports
 * it; the letter of the list's first visible row is drawn highlighted.
 */
public class XSWLetterWidgetWithPicture extends View {

    private static final String[] LETTERS = {
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
        "S", "T", "U", "V", "W", "X", "Y", "Z"
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnIndexLetterClickListener letterListener;

    private String selectedLetter;

    /**
     * The letter under the finger in the current gesture; it is cleared when the finger lifts, so
     * tapping the same letter again reports it again.
     */
    private String lastTouched;

    public XSWLetterWidgetWithPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnIndexLetterClickListener listener) {
        letterListener = listener;
    }

    public void setSelectedLetter(String letter) {
        // Skips null and unchanged letters, so there is no redraw without a change.
        if (letter != null && !letter.equals(selectedLetter)) {
            selectedLetter = letter;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 520px view gives 20px cells and 14px text, and "C" (index 2) has its baseline
        // at 56px.
        float cell = getHeight() / (float) LETTERS.length;
        paint.setTextSize(cell * 0.7f);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(LETTERS[i].equals(selectedLetter) ? Color.BLUE : Color.DKGRAY);
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastTouched = null;
            return true;
        }
        // Example: at a height of 520, y = 130 gives 6.5, which is cut to 6, "G"; a finger slid
        // below the view gives 26 or more and is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && !LETTERS[index].equals(lastTouched)) {
            lastTouched = LETTERS[index];
            setSelectedLetter(lastTouched);
            if (letterListener != null) {
                letterListener.onIndexLetterClick(lastTouched);
            }
        }
        // Consumes every event, so the view keeps receiving the rest of the gesture.
        return true;
    }
}
