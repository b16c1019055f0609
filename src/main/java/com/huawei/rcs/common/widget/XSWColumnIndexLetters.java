package com.huawei.rcs.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Column of index letters beside a list. Touching or sliding over a letter reports it to the
 * OnTouchedIndexLetterChangeListener.
 */
public class XSWColumnIndexLetters extends View {

    /**
     * Told of the letter under the finger whenever it changes.
     */
    public interface OnTouchedIndexLetterChangeListener {
        void onIndexLetterChanged(String letter);
    }

    private final List<String> letters = new ArrayList<String>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTouchedIndexLetterChangeListener listener;

    private int touchedIndex = -1;

    public XSWColumnIndexLetters(Context context) {
        this(context, null);
    }

    public XSWColumnIndexLetters(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        paint.setColor(0xFF757575);
    }

    /**
     * Sets the letters shown, top to bottom (their toString is drawn).
     */
    public void setLetters(List newLetters) {
        letters.clear();
        if (newLetters != null) {
            for (Object letter : newLetters) {
                letters.add(String.valueOf(letter));
            }
        }
        invalidate();
    }

    /**
     * The kind of list the column serves; every kind shows the letters set with setLetters.
     */
    public void setIconCategory(int category) {
        invalidate();
    }

    public void setOnTouchedIndexLetterChangeListener(OnTouchedIndexLetterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) {
            return;
        }
        float cell = (float) getHeight() / letters.size();
        float x = getWidth() / 2f;
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), x, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2,
                    paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty() || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) (event.getY() / getHeight() * letters.size());
                index = Math.max(0, Math.min(letters.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onIndexLetterChanged(letters.get(index));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                return true;
            default:
                return true;
        }
    }
}
