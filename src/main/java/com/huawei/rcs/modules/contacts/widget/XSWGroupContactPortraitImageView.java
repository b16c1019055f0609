/*
 * Draws a group portrait from a list of member bitmaps, using one of several fixed arrangements in
 * the inflated layout. setBitmapList first hides every slot and then shows only the slots for the
 * chosen case. The cases are a single portrait, two on a diagonal, three in a triangle, a 2x2
 * grid, or three portraits plus the member count. A null or empty list falls back to one default
 * portrait picked at random. Both constructors inflate the layout and find all slots at once, so
 * the views exist before any call.
 */
package com.huawei.rcs.modules.contacts.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.base.util.DefaultPortraitProvider;

import java.security.SecureRandom;
import java.util.List;

public class XSWGroupContactPortraitImageView extends RelativeLayout {

    /**
     * Kept so getRandomDefaultBitmap can reach the resources when decoding the default portrait.
     */
    private Context context;
    private ImageView singleMemberView;
    private ImageView portrait00View;
    private ImageView portrait00DiagonalView;
    private ImageView portrait01View;
    private ImageView portrait02View;
    private ImageView portrait10View;
    private ImageView portrait11View;
    private ImageView portrait11DiagonalView;
    private TextView memberCountView;

    /**
     * The one-argument constructor goes through the two-argument one, so it also inflates the
     * layout and finds the views.
     */
    public XSWGroupContactPortraitImageView(Context context) {
        this(context, null);
    }

    public XSWGroupContactPortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.base_xsw_group_contact_portrait_image, this, true);
        initViews();
    }

    public XSWGroupContactPortraitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.base_xsw_group_contact_portrait_image, this, true);
        initViews();
    }

    private void initViews() {
        singleMemberView = (ImageView) findViewById(R.id.group_contact_portrait_single_member);

        portrait00View = (ImageView) findViewById(R.id.group_contact_portrait_00);
        portrait00DiagonalView = (ImageView) findViewById(R.id.group_contact_portrait_00_diagonal);

        portrait01View = (ImageView) findViewById(R.id.group_contact_portrait_01);

        portrait02View = (ImageView) findViewById(R.id.group_contact_portrait_02);

        portrait10View = (ImageView) findViewById(R.id.group_contact_portrait_10);

        portrait11View = (ImageView) findViewById(R.id.group_contact_portrait_11);
        portrait11DiagonalView = (ImageView) findViewById(R.id.group_contact_portrait_11_diagonal);

        memberCountView = (TextView) findViewById(R.id.group_contact_portrait_member_count);
    }

    /**
     * Needs at least three bitmaps; only the first three are shown, in slots 00, 02 and 10, and
     * the count view shows contactCount, so 7 bitmaps with a count of 9 show three portraits and
     * "9".
     */
    private void setPortraitMoreMembers(List<Bitmap> bitmapList, int contactCount) {
        // three portraits, with the last slot showing the group
        // contact count text
        portrait00View.setVisibility(View.VISIBLE);
        portrait00View.setImageBitmap(bitmapList.get(0));

        portrait02View.setVisibility(View.VISIBLE);
        portrait02View.setImageBitmap(bitmapList.get(1));

        portrait10View.setVisibility(View.VISIBLE);
        portrait10View.setImageBitmap(bitmapList.get(2));

        memberCountView.setVisibility(View.VISIBLE);
        String countTextString = Integer.toString(contactCount);
        memberCountView.setText(countTextString);
    }

    /**
     * Every slot, including the count text, is set to GONE, so no view from an earlier call stays
     * visible when the list size changes.
     */
    private void hideAllPortraits() {
        singleMemberView.setVisibility(View.GONE);
        portrait00View.setVisibility(View.GONE);
        portrait00DiagonalView.setVisibility(View.GONE);
        portrait01View.setVisibility(View.GONE);
        portrait02View.setVisibility(View.GONE);
        portrait10View.setVisibility(View.GONE);
        portrait11View.setVisibility(View.GONE);
        portrait11DiagonalView.setVisibility(View.GONE);
        memberCountView.setVisibility(View.GONE);
    }

    /**
     * A fresh SecureRandom gives a random long that DefaultPortraitProvider maps to a portrait
     * resource, so repeated calls with an empty list can show different defaults.
     */
    private Bitmap getRandomDefaultBitmap() {
        SecureRandom random = new SecureRandom();
        Resources resources = context.getResources();
        int portraitId = DefaultPortraitProvider.getPortraitResId(random.nextLong());
        return BitmapFactory.decodeResource(resources, portraitId);
    }

    /**
     * Uses the first four bitmaps, in slots 00, 02, 10 and 11.
     */
    private void setPortraitFourMember(List<Bitmap> bitmapList) {
        // a 2x2 portrait grid
        portrait00View.setVisibility(View.VISIBLE);
        portrait00View.setImageBitmap(bitmapList.get(0));

        portrait02View.setVisibility(View.VISIBLE);
        portrait02View.setImageBitmap(bitmapList.get(1));

        portrait10View.setVisibility(View.VISIBLE);
        portrait10View.setImageBitmap(bitmapList.get(2));

        portrait11View.setVisibility(View.VISIBLE);
        portrait11View.setImageBitmap(bitmapList.get(3));
    }

    private void setPortraitSingleMember(Bitmap bitmap) {
        singleMemberView.setImageBitmap(bitmap);
        singleMemberView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses slots 01, 10 and 11, while the more-members case uses 00, 02 and 10 plus the count.
     */
    private void setPortraitThreeMember(List<Bitmap> bitmapList) {
        // one portrait in the top row, two in the bottom row
        portrait01View.setVisibility(View.VISIBLE);
        portrait01View.setImageBitmap(bitmapList.get(0));

        portrait10View.setVisibility(View.VISIBLE);
        portrait10View.setImageBitmap(bitmapList.get(1));

        portrait11View.setVisibility(View.VISIBLE);
        portrait11View.setImageBitmap(bitmapList.get(2));
    }

    /**
     * The diagonal slots are separate views from slots 00 and 11, and only this case uses them.
     */
    private void setPortraitTwoMember(List<Bitmap> bitmapList) {
        // two portraits in diagonal alignment
        portrait00DiagonalView.setVisibility(View.VISIBLE);
        portrait00DiagonalView.setImageBitmap(bitmapList.get(0));

        portrait11DiagonalView.setVisibility(View.VISIBLE);
        portrait11DiagonalView.setImageBitmap(bitmapList.get(1));
    }

    /**
     * Worked cases: 1 bitmap is shown alone; 2 use the diagonal pair; 3 with contactCount 5 show
     * three portraits and "5", while 3 with a count of 4 or less use the triangle; 4 use the grid
     * whatever the count; 5 or more show the first three and the count.
     */
    public void setBitmapList(List<Bitmap> bitmapList, int contactCount) {
        hideAllPortraits();

        // hideAllPortraits has already run, so the default portrait is the only visible slot.
        if (bitmapList == null || bitmapList.isEmpty()) {
            LogApi.d("IM_XSWGroupContactPortraitImageView", "setBitmapList bitmapList is null or empty list");
            setPortraitSingleMember(getRandomDefaultBitmap());
            return;
        }

        switch (bitmapList.size()) {
            case 1: {
                setPortraitSingleMember(bitmapList.get(0));
            }
                break;
            case 2: {
                setPortraitTwoMember(bitmapList);
            }
                break;
            case 3: {
                if (contactCount > 4) {
                    setPortraitMoreMembers(bitmapList, contactCount);
                } else {
                    setPortraitThreeMember(bitmapList);
                }
            }
                break;
            case 4: {
                setPortraitFourMember(bitmapList);
            }
                break;
            default: {
                setPortraitMoreMembers(bitmapList, contactCount);
            }
                break;
        }
    }
}
