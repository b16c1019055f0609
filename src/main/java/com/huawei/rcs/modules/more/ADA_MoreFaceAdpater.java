/*
 * Supplies an AdapterView with 28 face icons, one ImageView per position, drawn from a fixed table
 * of drawable resource ids.
 */
package com.huawei.rcs.modules.more;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.jialeshi.R;

/**
 * 表情选择适配器
 */
public class ADA_MoreFaceAdpater extends BaseAdapter {
    
    /**表情图标*/
    private static final int[] faceIcons = {
		R.drawable.im_face_ax, 
		R.drawable.im_face_bhys, 
		R.drawable.im_face_bs, 
        R.drawable.im_face_bz, 
        R.drawable.im_face_danxin, 
        R.drawable.im_face_dx,
        R.drawable.im_face_em, 
        R.drawable.im_face_fn, 
        R.drawable.im_face_gb, 
        R.drawable.im_face_id,
        R.drawable.im_face_jy, 
        R.drawable.im_face_kf, 
        R.drawable.im_face_kl, 
        R.drawable.im_face_ku,
        R.drawable.im_face_kun, 
        R.drawable.im_face_lzx, 
        R.drawable.im_face_qw, 
        R.drawable.im_face_sb,
        R.drawable.im_face_sdz, 
        R.drawable.im_face_sk, 
        R.drawable.im_face_sw, 
        R.drawable.im_face_sx,
        R.drawable.im_face_ts, 
        R.drawable.im_face_tst, 
        R.drawable.im_face_wp, 
        R.drawable.im_face_yh,
        R.drawable.im_face_yqmm, 
        R.drawable.im_face_zy
    };

	private ImageView imageView;

	private Activity activity;

	/**
	 * Count equals the table size, so valid positions run from 0 to 27.
	 */
	@Override
    public int getCount() {
        // 返回图片数组总长度
        return faceIcons.length;
    }

	@Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the drawable.
        return position;
    }

	@Override
    public long getItemId(int position) {
        // The item id is the drawable resource id at that position rather than the position.
        return faceIcons[position];
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds a new ImageView on each call; the field holds only the most recent one.
        imageView = new ImageView(parent.getContext());
        imageView.setImageResource(faceIcons[position]);
        // Padding is 5 pixels on each side, since setPadding takes raw pixels.
        imageView.setPadding(5, 5, 5, 5);// 设置间距
        imageView.setAdjustViewBounds(true);// 设置边框可调整
        return imageView;
    }

}
