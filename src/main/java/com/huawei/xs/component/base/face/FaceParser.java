package com.huawei.xs.component.base.face;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.huawei.jialeshi.R;

/**
 * Turns the face codes in a text (e.g. "[smile]") into face images. Texts travel with the codes;
 * only the display shows the images.
 */
public class FaceParser {

    /** The face codes, in panel order. */
    public static final String[] FACE_CODES = {"[smile]", "[laugh]", "[wink]", "[sad]", "[cry]", "[angry]",
        "[surprise]", "[love]"};

    private static final int[] FACE_RES_IDS = {R.drawable.face_smile, R.drawable.face_laugh, R.drawable.face_wink,
        R.drawable.face_sad, R.drawable.face_cry, R.drawable.face_angry, R.drawable.face_surprise, R.drawable.face_love};

    private static FaceParser instance;

    private final Context context;

    private FaceParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FaceParser getInstance(Context context) {
        if (instance == null) {
            instance = new FaceParser(context);
        }
        return instance;
    }

    /** The text with each face code shown as its image; null gives "". */
    public CharSequence parse(CharSequence text) {
        if (text == null) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String plain = text.toString();
        for (int i = 0; i < FACE_CODES.length; i++) {
            int start = plain.indexOf(FACE_CODES[i]);
            while (start >= 0) {
                Drawable face = context.getResources().getDrawable(FACE_RES_IDS[i]);
                face.setBounds(0, 0, 48, 48);
                builder.setSpan(new ImageSpan(face), start, start + FACE_CODES[i].length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = plain.indexOf(FACE_CODES[i], start + FACE_CODES[i].length());
            }
        }
        return builder;
    }
}
