/*
 * Ties the visibility of the owner's animation background to an animation. The background becomes
 * visible when the animation starts and invisible when it ends, and repeats change nothing.
 * INVISIBLE keeps its layout space.
 */
package com.huawei.rcs.modules.call;

import android.view.View;
import android.view.animation.Animation;

/**
 * 背景动画监听
 * 
 */
class TopInfoAnimationListener implements Animation.AnimationListener {
		TopInfoAnimationListener(FRA_CallTopInfo caller) {
			owner = caller;
		}

		final FRA_CallTopInfo owner;

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(final Animation animation) {
			owner.animationBackground.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(final Animation animation) {
			owner.animationBackground.setVisibility(View.INVISIBLE);
		}

}
