/*
 * Keeps at most one AlertDialog per instance, built by a set of show methods that each call
 * dismiss first (except showEditDialog), create and show a fresh AlertDialog, put one of the
 * component layouts into its window, and fill it. The dialog and window fields are the shared
 * state: the private set helpers find views through window, so they only work after a show method
 * has assigned it and before dismiss clears it. Most dialogs are sized to 90% of the screen width.
 * Listeners passed in are attached to the layout's buttons or list items as given. The edit dialog
 * is a plain Dialog of which only the window is kept.
 */
package com.huawei.xs.component.base.widegt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.DrawableResources;
import com.huawei.xs.component.LayoutIds;
import com.huawei.xs.component.ViewIds;
import com.huawei.xs.widget.base.util.ViewUtil;

/**
 * 包含内容:多个提示warning的通用dialog,只有具体的内容区是不同的：
 * 相当于模板，具体显示内容由入口参数确定
 * <ul>
 * <li>带标题,2个按钮的提示框</li>
 * <li>带标题,1个按钮的提示框</li>
 * <li>带有两个按钮,提示框无标题</li>
 * </ul>
 */
public class XSPAlertDialog {

	/**
	 * The dialog now shown, or null before the first show and after dismiss; the edit dialog is
	 * never stored here.
	 */
	private AlertDialog dialog;

	/**
	 * Window of the latest dialog built, including the edit dialog; every private helper that
	 * looks up a view or the screen size reads it, so it must be set before they run.
	 */
	private Window window;

	/**
	 * Used to build every dialog, to inflate layouts and to resolve string resources.
	 */
	private final Context context;

	/**
	 * XSPAlertDialog构造
	 * 
	 * @param context
	 */
	public XSPAlertDialog(Context context) {
		this.context = context;
	}

	/**
	 * 设置dialog宽度
	 * 
	 * @param width
	 *            宽度
	 */
	private void setDialogWidth(int width) {
		// Reads the window's layout attributes, changes only the width in pixels and writes them
		// back; callers pass 90% of the screen width, e.g. a 1080 px wide screen gives 972 px
		// after the int cast truncates.
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.width = width;
		window.setAttributes(attributes);
	}

	/**
	 * 
	 * 设置dialog子item。
	 * 
	 * @param resId
	 * @param displayData
	 * @param txt
	 * @param listener
	 */
	private void setItemContent(int resId, Object displayData, String txt, View.OnClickListener listener) {
		// A null argument leaves that property of the view as the layout or an earlier call left
		// it, so unused select items keep whatever the layout holds.
		TextView textView = (TextView) window.findViewById(resId);
		if (displayData != null) {
			textView.setTag(displayData);
		}
		if (txt != null) {
			textView.setText(txt);
		}
		if (listener != null) {
			textView.setOnClickListener(listener);
		}
	}

	/**
	 * 设置dialog的单个按钮。
	 * 
	 * @param resId
	 * @param txt
	 * @param listener
	 */
	private void setButton(int resId, String txt, View.OnClickListener listener) {
		// Unlike setItemContent, text and listener are set even when null; a null listener leaves
		// the button with no click handler.
		Button button = (Button) window.findViewById(resId);
		button.setText(txt);
		button.setOnClickListener(listener);
	}

	/**
	 * 显示指定的控件。
	 * 
	 * @param resId
	 */
	private void showView(int resId) {
		((TextView) this.window.findViewById(resId)).setVisibility(View.VISIBLE);
	}

	/**
	 * Dialog的button
	 * 
	 * @param resId
	 * @param txt
	 * @param listener
	 */
	private void setStyledButton(int resId, String txt, View.OnClickListener listener) {
		Button button = (Button) window.findViewById(resId);
		button.setText(txt);
		// The size is 17 dp regardless of screen density.
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
		button.setOnClickListener(listener);
	}

	/**
	 * 设置传入的标题
	 * 
	 * @param txt
	 */
	private void setTitle(String txt) {
		// A null or empty title is hidden with GONE so it takes no space; otherwise only the text
		// is set and visibility stays as the layout has it.
		TextView textView = (TextView) window.findViewById(ViewIds.layout_dialog_title);
		if (TextUtils.isEmpty(txt)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setText(txt);
		}
	}

	/**
	 * Builds a plain Dialog from the edit-text layout instead of an AlertDialog, so dismiss and
	 * isShowing do not see it. The title is set even when null, while the preset text and the
	 * cancel label are applied only when non-empty. Each button listener gets this object, the
	 * dialog and the edit text along with the caller's listener.
	 */
	private void buildEditDialog(String title, String content, String cancelBtnText, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
		View view = LayoutInflater.from(context).inflate(LayoutIds.base_xsp_dialog_006_edit_text, null);
		Dialog editDialog = new Dialog(context);
		((TextView) view.findViewById(ViewIds.layout_dialog_title)).setText(title);
		EditText editText = (EditText) view.findViewById(ViewIds.edt_new_group_name);
		if (!TextUtils.isEmpty(content)) {
			editText.setText(content);
		}

		Button confirmButton = (Button) view.findViewById(ViewIds.dialog_button_confirm);
		Button cancelButton = (Button) view.findViewById(ViewIds.dialog_button_cancel);
		if (!TextUtils.isEmpty(cancelBtnText)) {
			cancelButton.setText(cancelBtnText);
		}
		// window must point at this dialog before setDialogWidth, which reads it both for the
		// screen size and to apply the width.
		window = editDialog.getWindow();
		confirmButton.setOnClickListener(new EditConfirmClickListener(this, editText, editDialog, positiveListener));

		cancelButton.setOnClickListener(new EditCancelClickListener(this, editDialog, negativeListener, editText));

		// It must be requested before setContentView, or the window throws.
		editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		editDialog.setContentView(view);
		editDialog.getWindow().setBackgroundDrawableResource(DrawableResources.common_floating_middle_bg);
		editDialog.setCanceledOnTouchOutside(false);
		setDialogWidth((int) (0.9D * getScreenWidth()));
		editDialog.show();

	}

	/**
	 * Pixel height of the default display, read through the current window, so window must be
	 * non-null; only showConfirmDialog uses it.
	 */
	private int getScreenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Unlike setTitle, an empty title is not hidden; the view stays visible with empty text.
	 */
	private void setLargeTitle(String txt) {
		TextView textView = (TextView) this.window.findViewById(ViewIds.layout_dialog_title);
		textView.setText(txt);
		// In dp, as in setStyledButton.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19.0F);
	}

	/**
	 * Pixel width of the default display, read through the current window; every caller multiplies
	 * it by 0.9.
	 */
	private int getScreenWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * 消息内容
	 * 
	 * @param content
	 */
	private void setStyledMessage(String content) {
		// Same 17 dp size as the styled buttons, so message and buttons match in the two-button
		// key dialog.
		TextView textView = (TextView) this.window.findViewById(ViewIds.alert_dialog_message);
		textView.setText(content);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0F);
	}

	/**
	 * Dialog的标题
	 * 
	 * @param titleText
	 */
	private void setSelectTitle(String titleText) {
		// Only null hides the whole title bar; an empty string keeps the bar visible with no text,
		// unlike setTitle.
		View titleLayout = this.window.findViewById(ViewIds.layout_select_dialog_title);
		TextView textView = (TextView) this.window.findViewById(ViewIds.select_dialog_title);
		if (titleText == null) {
			titleLayout.setVisibility(View.GONE);
		} else {
			textView.setText(titleText);
		}
	}

	/**
	 * Dialog消失处理
	 */
	public void dismiss() {
		// With no dialog stored it does nothing. hide runs only while shown, then dismiss frees
		// the dialog, and both fields are cleared so the next show starts fresh.
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.hide();
			}
			dialog.dismiss();
			dialog = null;
			window = null;
		}
	}

	/**
	 * 显示自定义View
	 * 
	 * @param view
	 * @param isCancel
	 */
	public void showCustomView(View view, boolean isCancel) {
		// A null view still closes any current dialog but shows nothing new.
		dismiss();
		if (view != null) {
			dialog = new AlertDialog.Builder(context).create();
			dialog.show();
			window = dialog.getWindow();
			// The content is set after show(), so it replaces the content the AlertDialog puts in
			// its window when first shown; the other show methods keep the same order.
			window.setContentView(view);
			// Width is set after show because the window and its size are read from the shown
			// dialog.
			setDialogWidth((int) (0.9D * getScreenWidth()));
			dialog.setCancelable(isCancel);
		}

	}

	/**
	 * 展示通用的选择列表对话框。最大支持十项，可提供 所有项的控件内容，点击监听器，以及每个控件的附属信息
	 * 
	 * @param data
	 *            附加的数据对象
	 * @param titleText
	 *            列表框的标题
	 * @param textItem1
	 *            第一项的内容
	 * @param listener1
	 *            第一项的监听器
	 */
	public void showSelectDialog1(Object data, String titleText, String textItem1, View.OnClickListener listener1) {
		// Every unused text and listener slot is null, so showSelectDialog10 leaves items 2 to 10
		// untouched.
		showSelectDialog10(data, titleText, textItem1, listener1, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * 同上
	 * 
	 * @param object
	 * @param titleText
	 * @param textItem1
	 * @param listener1
	 * @param textItem2
	 * @param listener2
	 */
	public void showSelectDialog2(Object object, String titleText, String textItem1, View.OnClickListener listener1, String textItem2, View.OnClickListener listener2) {
		// Same padding as showSelectDialog1, leaving items 3 to 10 untouched.
		showSelectDialog10(object, titleText, textItem1, listener1, textItem2, listener2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * 3项的
	 * 
	 * @param object
	 * @param titleText
	 * @param textItem1
	 * @param listener1
	 * @param textItem2
	 * @param listener2
	 * @param textItem3
	 * @param listener3
	 */
	public void showSelectDialog3(Object object, String titleText, String textItem1, View.OnClickListener listener1, String textItem2, View.OnClickListener listener2,
			String textItem3, View.OnClickListener listener3) {
		showSelectDialog10(object, titleText, textItem1, listener1, textItem2, listener2, textItem3, listener3, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null);
	}

	/**
	 * 4项的
	 * 
	 * @param object
	 * @param titleText
	 * @param textItem1
	 * @param listener1
	 * @param textItem2
	 * @param listener2
	 * @param textItem3
	 * @param listener3
	 * @param textItem4
	 * @param listener4
	 */
	public void showSelectDialog4(Object object, String titleText, String textItem1, View.OnClickListener listener1, String textItem2, View.OnClickListener listener2,
			String textItem3, View.OnClickListener listener3, String textItem4, View.OnClickListener listener4) {
		showSelectDialog10(object, titleText, textItem1, listener1, textItem2, listener2, textItem3, listener3, textItem4, listener4, null, null, null, null, null, null, null, null, null,
				null, null, null);
	}

	/**
	 * 5项的
	 * 
	 * @param object
	 * @param titleText
	 * @param textItem1
	 * @param listener1
	 * @param textItem2
	 * @param listener2
	 * @param textItem3
	 * @param listener3
	 * @param textItem4
	 * @param listener4
	 * @param textItem5
	 * @param listener5
	 */
	public void showSelectDialog5(Object object, String titleText, String textItem1, View.OnClickListener listener1, String textItem2, View.OnClickListener listener2,
			String textItem3, View.OnClickListener listener3, String textItem4, View.OnClickListener listener4, String textItem5, View.OnClickListener listener5) {
		showSelectDialog10(object, titleText, textItem1, listener1, textItem2, listener2, textItem3, listener3, textItem4, listener4, textItem5, listener5, null, null, null, null, null,
				null, null, null, null, null);
	}

	/**
	 * Fills the select layout's ten fixed item slots in order; no width is set here, unlike
	 * showItemsDialog, which uses the same layout.
	 */
	public void showSelectDialog10(Object data, String titleText, String textItem1, View.OnClickListener listener1, String textItem2, View.OnClickListener listener2, String textItem3,
			View.OnClickListener listener3, String textItem4, View.OnClickListener listener4, String textItem5, View.OnClickListener listener5, String textItem6, View.OnClickListener listener6,
			String textItem7, View.OnClickListener listener7, String textItem8, View.OnClickListener listener8, String textItem9, View.OnClickListener listener9, String textItem10,
			View.OnClickListener listener10) {
		dismiss();
		dialog = new AlertDialog.Builder(this.context).create();
		dialog.show();
		window = dialog.getWindow();
		window.setContentView(LayoutIds.base_xsp_dialog_004_select);
		// An item is made visible only when it has both non-empty text and a listener; e.g.
		// textItem2 = "Delete" with listener2 = null leaves item 2 as the layout has it, though
		// its text is still set below.
		if ((!TextUtils.isEmpty(textItem1)) && (listener1 != null)) {
			showView(ViewIds.dialog_select_item_1);
		}

		if ((!TextUtils.isEmpty(textItem2)) && (listener2 != null)) {
			showView(ViewIds.dialog_select_item_2);
		}

		if ((!TextUtils.isEmpty(textItem3)) && (listener3 != null)) {
			showView(ViewIds.dialog_select_item_3);
		}

		if ((!TextUtils.isEmpty(textItem4)) && (listener4 != null)) {
			showView(ViewIds.dialog_select_item_4);
		}

		if ((!TextUtils.isEmpty(textItem5)) && (listener5 != null)) {
			showView(ViewIds.dialog_select_item_5);
		}

		if ((!TextUtils.isEmpty(textItem6)) && (listener6 != null)) {
			showView(ViewIds.dialog_select_item_6);
		}

		if ((!TextUtils.isEmpty(textItem7)) && (listener7 != null)) {
			showView(ViewIds.dialog_select_item_7);
		}

		if ((!TextUtils.isEmpty(textItem8)) && (listener8 != null)) {
			showView(ViewIds.dialog_select_item_8);
		}

		if ((!TextUtils.isEmpty(textItem9)) && (listener9 != null)) {
			showView(ViewIds.dialog_select_item_9);
		}

		if ((!TextUtils.isEmpty(textItem10)) && (listener10 != null)) {
			showView(ViewIds.dialog_select_item_10);
		}

		// Only a null title hides the title bar; an empty one shows an empty bar.
		setSelectTitle(titleText);

		// data becomes the tag of every item it is given to, so a click handler can read it back
		// from the clicked view with getTag.
		setItemContent(ViewIds.dialog_select_item_1, data, textItem1, listener1);

		setItemContent(ViewIds.dialog_select_item_2, data, textItem2, listener2);

		setItemContent(ViewIds.dialog_select_item_3, data, textItem3, listener3);

		setItemContent(ViewIds.dialog_select_item_4, data, textItem4, listener4);

		setItemContent(ViewIds.dialog_select_item_5, data, textItem5, listener5);

		setItemContent(ViewIds.dialog_select_item_6, data, textItem6, listener6);

		setItemContent(ViewIds.dialog_select_item_7, data, textItem7, listener7);

		setItemContent(ViewIds.dialog_select_item_8, data, textItem8, listener8);

		setItemContent(ViewIds.dialog_select_item_9, data, textItem9, listener9);

		setItemContent(ViewIds.dialog_select_item_10, data, textItem10, listener10);
	}

	/**
	 * 具体设置dialog的消息内容
	 * 
	 * @param msg
	 */
	public void setMessage(String msg) {
		((TextView) window.findViewById(ViewIds.alert_dialog_message)).setText(msg);
	}

	/**
	 * 提示框。无标题。一个按钮，点击后关闭
	 * 
	 * @param message
	 *            消息
	 * @param buttonText
	 *            显示文本
	 */
	public void showSingleButtonDialog(String message, String buttonText) {
		this.dismiss();
		this.dialog = new AlertDialog.Builder(this.context).create();
		this.dialog.show();
		this.window = this.dialog.getWindow();
		this.window.setContentView(LayoutIds.base_xsp_dialog_002_no_title_alert_1_button);
		setDialogWidth((int) (0.9D * getScreenWidth()));
		setMessage(message);
		// A DismissClickListener makes the single button close this dialog; back closes it too, as
		// it is cancelable.
		setButton(ViewIds.alert_dialog_button_1, buttonText, new DismissClickListener(this));
		this.dialog.setCancelable(true);
	}

	/**
	 * 确认框。带两个按钮
	 * 
	 * @param message
	 *            消息
	 * @param okButtonText
	 * @param okClickListener
	 *            第一个按钮的点击处理
	 * @param cancelButtonText
	 * @param cancelClickListener
	 *            第二个按钮的点击处理
	 * @param isCancelable
	 */
	public void showConfirmDialog(String message, String okButtonText, View.OnClickListener okClickListener, String cancelButtonText, View.OnClickListener cancelClickListener,
			boolean isCancelable) {
		dismiss();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		window = dialog.getWindow();
		// -1 is MATCH_PARENT for the width; the height is a quarter of the screen height, e.g.
		// 1920 px gives 480 px. setDialogWidth is not called, so the window keeps its default
		// width.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) (getScreenHeight() * 0.25F));
		View view = LayoutInflater.from(context).inflate(LayoutIds.base_xsp_dialog_confrim, null);
		// The view is inflated with no parent, so these params decide its size in the window.
		window.setContentView(view, layoutParams);
		setMessage(message);
		setButton(ViewIds.alert_dialog_button_1, okButtonText, okClickListener);
		setButton(ViewIds.alert_dialog_button_2, cancelButtonText, cancelClickListener);
		dialog.setCancelable(isCancelable);
	}

	/**
	 * 设置多条消息内容
	 * 
	 * @param message0
	 * @param message1
	 * @param message2
	 */
	public void setMessages(String message0, String message1, String message2) {
		((TextView) window.findViewById(ViewIds.alert_dialog_message)).setText(message0);
		((TextView) window.findViewById(ViewIds.alert_dialog_message1)).setText(message1);
		((TextView) window.findViewById(ViewIds.alert_dialog_message2)).setText(message2);
	}

	/**
	 * 具有标题的Dialog。一个按钮
	 * 
	 * @param title
	 * @param msg
	 * @param btnText
	 * @param clickListener
	 */
	public void showTitleDialog(String title, String msg, String btnText, final View.OnClickListener clickListener) {
		dismiss();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		window = dialog.getWindow();
		window.setContentView(LayoutIds.base_xsp_dialog_010_with_one_button);
		setDialogWidth((int) (0.9D * getScreenWidth()));
		// An empty title is hidden, leaving only message and button.
		setTitle(title);
		setMessage(msg);
		setButton(ViewIds.alert_dialog_button_1, btnText, clickListener);
		// Back and outside touches do not close it, so the button listener or a call to dismiss
		// must close it.
		dialog.setCancelable(false);
	}

	/**
	 * Edit输入框
	 * 
	 * @param title
	 * @param content
	 * @param btnText
	 * @param clickListener
	 * @param negativeClickListener
	 */
	public void showEditDialog(String title, String content, String btnText, View.OnClickListener clickListener, View.OnClickListener negativeClickListener) {
		// Does not call dismiss first, so a dialog already shown by this object stays open beneath
		// the edit dialog.
		buildEditDialog(title, content, btnText, clickListener, negativeClickListener);
	}

	/**
	 * 进度条
	 * 
	 * @param title
	 * @param msg
	 * @param btnText
	 * @param clickListener
	 * @param onKeyListener
	 */
	public void showProgressDialog(String title, String msg, String btnText, final View.OnClickListener clickListener, DialogInterface.OnKeyListener onKeyListener) {
		dismiss();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		window = dialog.getWindow();
		setDialogWidth((int) (0.9D * getScreenWidth()));
		window.setContentView(LayoutIds.base_xsp_dialog_010_with_progress);
		setTitle(title);
		setMessage(msg);
		setButton(ViewIds.alert_dialog_button_1, btnText, clickListener);
		// Only outside touches are blocked; back still cancels, since cancelable keeps its
		// default, unless onKeyListener consumes the key.
		dialog.setCanceledOnTouchOutside(false);
		if (onKeyListener != null) {
			dialog.setOnKeyListener(onKeyListener);
		}
	}

	/**
	 * 两个按钮
	 * 
	 * @param title
	 * @param message
	 * @param okText
	 * @param okListener
	 * @param cancelText
	 * @param cancelListener
	 * @param onKeyListener
	 */
	public void showTwoButtonKeyDialog(String title, String message, String okText, View.OnClickListener okListener, String cancelText, View.OnClickListener cancelListener,
			final DialogInterface.OnKeyListener onKeyListener) {
		dismiss();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		window = dialog.getWindow();
		setDialogWidth((int) (0.9D * getScreenWidth()));
		window.setContentView(LayoutIds.base_xsp_dialog_011_with_two_button);
		// The styled helpers give a 19 dp title that is never hidden, a 17 dp message and 17 dp
		// buttons.
		setLargeTitle(title);
		setStyledMessage(message);
		setStyledButton(ViewIds.alert_dialog_button_1, okText, okListener);
		setStyledButton(ViewIds.alert_dialog_button_2, cancelText, cancelListener);
		dialog.setCanceledOnTouchOutside(false);
		if (onKeyListener != null) {
			dialog.setOnKeyListener(onKeyListener);
		}
	}

	/**
	 * 两个按钮的Dialog
	 * 
	 * @param title
	 * @param message
	 * @param okText
	 * @param okListener
	 * @param cancelText
	 * @param cancelListener
	 * @param isCancelable
	 */
	public void showTwoButtonDialog(String title, String message, String okText, View.OnClickListener okListener, String cancelText, View.OnClickListener cancelListener,
			boolean isCancelable) {
		dismiss();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		window = dialog.getWindow();
		window.setContentView(LayoutIds.base_xsp_dialog_003_alert_2_button);
		setDialogWidth((int) (0.9D * getScreenWidth()));
		setTitle(title);
		setMessage(message);
		setButton(ViewIds.alert_dialog_button_1, okText, okListener);
		setButton(ViewIds.alert_dialog_button_2, cancelText, cancelListener);
		dialog.setCancelable(isCancelable);
	}

	/**
	 * 多个消息的Dialog
	 * 
	 * @param title
	 * @param content0
	 * @param content1
	 * @param content2
	 * @param btnText
	 * @param clickListener
	 * @param onKeyListener
	 */
	public void showMultiMessageDialog(String title, String content0, String content1, String content2, String btnText, final View.OnClickListener clickListener,
			final DialogInterface.OnKeyListener onKeyListener) {
		dismiss();
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		window = dialog.getWindow();
		// No width is set; this layout must hold all three message views, because setMessages
		// looks each one up.
		window.setContentView(LayoutIds.base_xsp_dialog_010_with_one_2_button);
		setTitle(title);
		setMessages(content0, content1, content2);
		setButton(ViewIds.alert_dialog_button_1, btnText, clickListener);
		dialog.setCanceledOnTouchOutside(false);
		if (onKeyListener != null) {
			dialog.setOnKeyListener(onKeyListener);
		}
	}

	/**
	 * 根据字符串资源ID显示选择列表
	 * 
	 * @param title
	 * @param itemIds
	 * @param listeners
	 * @param tags
	 */
	public void showItemsByResId(String title, Integer[] itemIds, View.OnClickListener[] listeners, Object[] tags) {
		// Resolves each string resource id in order, so items[i] still lines up with listeners[i]
		// and tags[i] in showItemsDialog; a null element in itemIds throws on intValue.
		String[] items = new String[itemIds.length];
		for (int i = 0; i < items.length; ++i) {
			items[i] = context.getResources().getString(itemIds[i].intValue());
		}
		showItemsDialog(title, items, listeners, tags);
	}

	/**
	 * 选择列表对话框
	 * 
	 * @param title
	 *            标题
	 * @param items
	 *            分项名
	 * @param listeners
	 *            可以设置，也可以不设置
	 * @param tags
	 *            可以设置，也可以不设置
	 */
	public void showItemsDialog(String title, String[] items, View.OnClickListener[] listeners, Object[] tags) {
		// Any current dialog is closed even when context is null, in which case nothing new is
		// shown.
		dismiss();
		if (context == null)
			return;
		dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.setCancelable(true);
		window = dialog.getWindow();
		window.setContentView(LayoutIds.base_xsp_dialog_004_select);
		setDialogWidth((int) (0.9D * getScreenWidth()));

		LinearLayout container = (LinearLayout) window.findViewById(ViewIds.items_container);
		setSelectTitle(title);

		// Child 0 of the container is skipped and child j shows items[j - 1]; the loop stops at
		// the last item or the last child, whichever comes first, so extra items are dropped. E.g.
		// 3 items fill children 1 to 3.
		int childCount = container.getChildCount();
		for (int j = 1; (j <= items.length) && (j < childCount); ++j) {
			TextView textView = (TextView) container.getChildAt(j);
			// Null or empty entries are skipped and keep the layout's state, but they still use up
			// a child slot.
			if (items[(j - 1)] == null || "".equals(items[(j - 1)]))
				continue;
			textView.setText(items[(j - 1)]);
			// A one-element tags array is shared by every item; otherwise it is indexed like
			// items, so it needs an entry for each item shown.
			if (tags != null) {
				if (tags.length == 1) {
					textView.setTag(tags[0]);
				} else {
					textView.setTag(tags[(j - 1)]);
				}
			}
			if (listeners != null) {
				// Same rule as tags: one listener serves all items, otherwise one per item index.
				if (listeners.length == 1) {
					textView.setOnClickListener(listeners[0]);
				} else {
					textView.setOnClickListener(listeners[(j - 1)]);
				}
			}
			// The last item gets the bottom background; if that last entry is empty it was skipped
			// above and no item gets it.
			if (j == items.length) {
				ViewUtil.setBackground(textView, DrawableResources.base_selector_007_alert_dialog_down_selector);
			}
			textView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置CanceledOnTouchOutside状态
	 * 
	 * @param cancel
	 */
	public void setCanceledOnTouchOutside(boolean cancel) {
		// Does nothing when no dialog is stored, as after dismiss or while only the edit dialog is
		// shown.
		if (dialog != null) {
			dialog.setCanceledOnTouchOutside(cancel);
		}
	}

	/**
	 * 当前对话框在显示状态
	 * 
	 * @return boolean
	 */
	public boolean isShowing() {
		// False for the edit dialog, which is not stored in dialog.
		return (dialog != null) && (dialog.isShowing());
	}
	/**
	 * Sets whether back closes the dialog shown now (the next show method decides anew).
	 */
	public void setCancelable(boolean cancelable) {
		if (dialog != null) {
			dialog.setCancelable(cancelable);
		}
	}
}
