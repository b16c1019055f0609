/*
 * Search bar view that inflates its layout into itself and wires the edit text, clear button and
 * cancel button to listener objects that hold this bar. While a search is active, serviceCallback
 * stays registered in the shared KeyHandlerRegistry under key 1. searchRegistered records this, so
 * the registration is dropped on detach and restored on reattach. Outside code learns of start and
 * clear through OnActionChangedListener; editorActionListener is only stored here.
 */
package com.huawei.xs.component.base.widegt;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutIds;
import com.huawei.xs.component.ViewIds;
import com.huawei.xs.widget.base.service.KeyEventListener;
import com.huawei.xs.widget.base.service.KeyHandlerRegistry;

/**
 * 当前组件：搜索状态条
 */
public class XSWSearchBar extends RelativeLayout {

	/**
	 * 取消按钮
	 */
	private ImageButton cancelButton;

	/**
	 * 上下文
	 */
	private final Context context;

	/**
	 * edt-search输入框
	 */
	EditText searchEdit;

	/**
	 * 删除按钮
	 */
	ImageButton clearButton;

	/**
	 * 操作变化监听，用于通知外部搜索开始或已清除
	 */
	OnActionChangedListener actionChangedListener;

	/**
	 * 输入框内容变化监听块，用于监听文本口的内容变化
	 */
	private final TextWatcher textWatcher = new SearchTextWatcher(this);

	/**
	 * 搜索服务通信监听回调
	 */
	private final KeyEventListener serviceCallback = new SearchServiceListener(this);

	/**
	 * 回车、等操作事件监听，提供给外面使用
	 */
	TextView.OnEditorActionListener editorActionListener;

	/**
	 * 搜索服务
	 */
	private final KeyHandlerRegistry searchService;

	/**
	 * 搜索回调是否已注册
	 */
	private boolean searchRegistered;

	/**
	 * 输入法管理辅助者
	 */
	private InputMethodManager inputMethodManager;

	/**
	 * 搜索框的编辑动作监听
	 */
	private final TextView.OnEditorActionListener editorListener = new SearchEditorActionListener(this);

	/**
	 * 构造XSWSearchBar对象
	 * 
	 * @param context
	 */
	public XSWSearchBar(Context context) {
		// Delegates with null attributes, so the same setup runs for both constructors.
		this(context, null);
	}

	/**
	 * 隐藏输入键盘
	 */
	public final void hideKeyboard() {
		if ((inputMethodManager != null) && (inputMethodManager.isActive())) {
			if (searchEdit != null) {
				// The flag 2 equals InputMethodManager.HIDE_NOT_ALWAYS.
				inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 2);
			}
		}
	}

	/**
	 * 构造XSWSearchBar对象
	 * 
	 * @param context
	 * @param attrs
	 */
	public XSWSearchBar(Context context, AttributeSet attrs) {
		// Field initializers such as textWatcher and editorListener run after super returns and
		// before initViews, so bindListeners never attaches null.
		super(context, attrs);
		this.context = context;
		initViews();
		// searchService is taken only after the views exist, so nothing in initViews may use it.
		searchService = KeyHandlerRegistry.getInstance();

	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		searchEdit.addTextChangedListener(textWatcher);
		clearButton.setOnClickListener(new ClearClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		searchEdit.setOnEditorActionListener(this.editorListener);
	}

	/**
	 * 初始化布局和关键变量，为组件形成做完组建工作
	 */
	private void initViews() {
		setFocusable(true);
		((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(LayoutIds.base_xsw_search_bar, this);
		this.searchEdit = ((EditText) findViewById(ViewIds.search_edit));
		this.clearButton = ((ImageButton) findViewById(ViewIds.search_clear));
		this.cancelButton = ((ImageButton) findViewById(ViewIds.search_cancel));
		bindListeners();
		this.inputMethodManager = ((InputMethodManager) this.context.getSystemService("input_method"));
	}

	/**
	 * 显示虚拟键盘
	 */
	private void showKeyboard() {
		if ((this.inputMethodManager != null) && (this.searchEdit != null)) {
			// Focus moves to the edit text first, since the soft keyboard is shown for a focused
			// view.
			this.searchEdit.requestFocus();
			this.inputMethodManager.showSoftInput(this.searchEdit, 0);
		}
	}

	/**
	 * 清除搜索内容
	 */
	public void clearSearch() {
		// Key 1 must match the one used in startSearch's register.
		searchService.unregister(Integer.valueOf(1));
		// Cleared so onAttachedToWindow does not register the callback again.
		searchRegistered = false;
		// The bar itself is focusable, so focus leaves the edit text before the keyboard is
		// hidden; the setText below also fires textWatcher.
		requestFocus();
		hideKeyboard();
		searchEdit.setText("");
		if (actionChangedListener != null) {
			actionChangedListener.onActionCancel();
		}
	}

	/**
	 * 开始搜索
	 */
	public void startSearch() {
		// The int 1 autoboxes to the same key that clearSearch and onDetachedFromWindow
		// unregister.
		searchService.register(1, serviceCallback);
		searchRegistered = true;
		if (actionChangedListener != null) {
			actionChangedListener.onActionStart();
		}
		cancelButton.setVisibility(View.VISIBLE);
		showKeyboard();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A search still active when the bar was detached gets its callback back on reattach.
		if (searchRegistered) {
			searchService.register(1, serviceCallback);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregisters without clearing searchRegistered, so a later reattach can restore the
		// callback.
		if (searchRegistered) {
			searchService.unregister(Integer.valueOf(1));
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 注册操作的变化监听器
	 * 
	 * @param listener
	 */
	public void setOnActionChangedListener(OnActionChangedListener listener) {
		actionChangedListener = listener;
	}

	/**
	 * 设置操作编辑监听器，供外部设置。
	 * 
	 * @param listener
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
		// Only stored; the edit text keeps editorListener, set in bindListeners.
		editorActionListener = listener;
	}

	/**
	 * 设置搜索框的提示文本
	 * 
	 * @param hint
	 */
	public void setSearchHint(String hint) {
		if (searchEdit != null) {
			this.searchEdit.setHint(hint);
		}
	}

}
