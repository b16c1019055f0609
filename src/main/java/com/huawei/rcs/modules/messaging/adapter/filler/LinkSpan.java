/*
 * Makes links in a TextView tappable with custom handling. linkify lets Linkify find the links,
 * then rebuilds the text with a LinkSpan over each one, drawn underlined in the site-link color.
 * Tapping a tel: link stores the number in target and opens a bottom popup whose five buttons read
 * target and popupWindow through package-private fields. A mailto: link opens an email app
 * chooser, and other schemes do nothing.
 */
package com.huawei.rcs.modules.messaging.adapter.filler;

import com.huawei.xs.widget.base.util.KeyboardUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSPDownUpPopupWindow;
import com.huawei.rcs.modules.call.biz.CallLauncher;
import com.huawei.rcs.modules.call.biz.CallEntity;

public class LinkSpan extends ClickableSpan {

	public LinkSpan(Context ctx, String url) {
		super();
		context = ctx;
		this.text = url;
	}

	@Override
	public void onClick(View widget) {
		handleLink(text);
	}

	public static void linkify(Context ctx, CharSequence s, TextView view) {
		if (Linkify.addLinks(view, Linkify.ALL)) {
			// Fresh copy of s with all spans cleared; the offsets still come from the linkified
			// text, so that text must match s character for character.
			Spannable t = (Spannable) view.getText();
			URLSpan[] urlSpans = t.getSpans(0, s.length(), URLSpan.class);
			SpannableStringBuilder ss = new SpannableStringBuilder(s);
			ss.clearSpans();

			for (URLSpan urlSpan : urlSpans) {
				String url = urlSpan.getURL();
				ss.setSpan(new LinkSpan(ctx, url), t.getSpanStart(urlSpan),
						t.getSpanEnd(urlSpan),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			view.setText(ss);
			// LinkMovementMethod routes taps on the text to each LinkSpan's onClick.
			view.setMovementMethod(LinkMovementMethod.getInstance());
		}
	}

	// fields
	final Context context;
	private final String text;
	String target;
	XSPDownUpPopupWindow popupWindow;
	protected View.OnClickListener callListener = new CallClickListener(this);
	protected View.OnClickListener videoCallListener = new VideoCallClickListener(
			this);
	private final View.OnClickListener createContactListener = new CreateContactClickListener(
			this);
	private final View.OnClickListener addContactListener = new AddContactClickListener(
			this);
	public View.OnClickListener dismissListener = new DismissClickListener(this);

	final void startCall(String number) {
		CallLauncher.launchCall(context, new CallEntity(number, 101));
	}

	final void startVideoCall(String number) {
		CallLauncher.launchCall(context, new CallEntity(number, 102));
	}

	private void handleLink(String text) {
		// The context must be an Activity, because it is cast for the keyboard, the popup and the
		// layout lookup; substring(4) drops the "tel:" prefix, so "tel:555" yields "555".
		if (text.startsWith("tel:")) {
			KeyboardUtil.hideKeyboard((Activity) context);
			// cut the tel: stamp
			target = text.substring(4, text.length());
			int columns = 0;
			// These five arrays are parallel: index i gives button i's label, background, text
			// color and listener, with cancel last, on a gray background with white text.
			int[] names = new int[] { R.string.str_messaging_menu_call,
					R.string.str_messaging_menu_videoCall,
					R.string.str_messaging_action_create_contact,
					R.string.str_messaging_action_add_contact,
					R.string.str_cancel_delete_allcalllog, };
			int[] buttonBg = new int[] { R.drawable.common_button_white_selector,
					R.drawable.common_button_white_selector,
					R.drawable.common_button_white_selector,
					R.drawable.common_button_white_selector,
					R.drawable.common_button_gray_selector };
			int[] textColor = new int[] { R.color.rcs_dark_gray,
					R.color.rcs_dark_gray, R.color.rcs_dark_gray,
					R.color.rcs_dark_gray, R.color.rcs_white };
			View.OnClickListener[] listeners = new View.OnClickListener[] { callListener,
					videoCallListener, createContactListener,
					addContactListener, dismissListener };
			int[] customLayouts = null;

			popupWindow = new XSPDownUpPopupWindow((Activity) context,
					columns, names, buttonBg, textColor, listeners,
					customLayouts);
			// The popup is anchored at the bottom centre of R.id.layout, so the hosting activity
			// must contain that view.
			popupWindow.showAtLocation(
					(View) ((Activity) context).findViewById(R.id.layout),
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
		if (text.startsWith("mailto:")) {
			Uri uri = Uri.parse(text);
			Intent it = new Intent(Intent.ACTION_SENDTO, uri);
			String subject = "";
			it.putExtra(Intent.EXTRA_SUBJECT, subject); // 主题
			it.putExtra(Intent.EXTRA_TEXT, "2131296585");
			context.startActivity(Intent.createChooser(it, context
					.getResources().getString(R.string.email_app)));
		}
	}

	/**
	 * Links always draw in rcs_web_site_color with an underline, whatever the TextView's own link
	 * color is.
	 */
	public void updateDrawState(TextPaint drawState) {
		drawState.setColor(context.getResources().getColor(
				R.color.rcs_web_site_color));
		drawState.setUnderlineText(true);
	}

}
