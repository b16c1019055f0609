/*
 * First registration step: the user picks a country on a separate screen, types a
 * phone-number-style username and accepts the terms of service. setupViews finds the views and
 * builds the terms link, and setupListeners connects the country row, username box and checkbox to
 * helper listeners. updateNextButton enables next only while isFormValid passes, and getStepTag
 * then checks the username's length and characters. The chosen country comes back through
 * onActivityResult, matched by countryRequestCode.
 */
package com.huawei.rcs.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.common.widget.XSWInputBox;
import com.huawei.xs.component.login.model.Country;

public class FRA_RegisterInputUsername extends FRA_RegisterBase {
	protected TextView countryCodeView;
	protected Country selectedCountry;

	private RelativeLayout countryCodeLayout;
	private CheckBox termsCheckBox;
	private TextView termsView;

	protected XSWInputBox usernameInput;

	/**
	 * Request code that onActivityResult compares against to recognise a result from the
	 * country-selection screen.
	 */
	static int countryRequestCode = 0x01;

	/**
	 * isFormValid requires the username to be exactly this many characters long.
	 */
	private static int usernameMaxLength=11;
	
	private void setupTermsLink(){
		String termsLinkPrefix = getString(R.string.str_more_base_settings_003_about_002_feedback_002_register_service);
		String termsLink = getString(R.string.str_more_base_settings_002_contact_005_service);
		String termsText = new StringBuilder(termsLinkPrefix).append(termsLink).toString();
		SpannableString textSpan = new SpannableString(termsText);
		// Only the text after the prefix is clickable, since the span runs from the prefix length
		// to the end. For example, a 10-character prefix plus a 6-character link gives a span from
		// 10 to 16.
		textSpan.setSpan(new TermServiceSpan(FRA_RegisterInputUsername.this), termsLinkPrefix.length(), termsText.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		termsView.setText(textSpan);
		termsView.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Builds "(code)name": code "1" and name "Canada" give "(1)Canada". Returns null if the
	 * country is null or either part is empty.
	 */
	protected String formatCountryLabel(Country country) {
        String phoneNumberLabel = null;
        if (country != null) {
        	String countryName = country.getCountryName();
        	String countryCode = country.getCountryCode();
            if ((!TextUtils.isEmpty(countryName)) && (!TextUtils.isEmpty(countryCode))) {
                StringBuffer strBuffer = new StringBuffer();
                strBuffer.append("(").append(countryCode).append(")").append(countryName);
                phoneNumberLabel = strBuffer.toString();
            }
        }
        return phoneNumberLabel;
    }
	
	@Override
	protected void setupListeners() {
		super.setupListeners();
		countryCodeLayout.setOnClickListener(new UsernameClickListener(this));

		usernameInput.setOnInputContentChangeListener(new UsernameInputListener(this));

		setupTermsListener();
	}//end setupListeners()

	protected void initTermsViews(View rootView) {
		titleBar.setTitle(getString(R.string.login_register));
		
		RelativeLayout termsLayout = (RelativeLayout) rootView.findViewById(R.id.terms_of_service);
		// The terms block is made visible here and then filled with the checkbox and the link
		// text.
		termsLayout.setVisibility(View.VISIBLE);

		termsCheckBox = (CheckBox) rootView.findViewById(R.id.accept_terms);
		termsView = (TextView) rootView.findViewById(R.id.terms);

		setupTermsLink();
	}

	@Override
	protected void setupViews(View rootView, Bundle savedInstanceState) {
		super.setupViews(rootView, savedInstanceState);
		/**Setup title banner. */
		titleBar.setLeftIcon(R.drawable.common_title_bar_cancel_btn_selector);

		/**Setup next phase button. */
		nextButton.setText(getString(R.string.str_base_action_next));

		/**Setup username input box. */
		usernameInput = (XSWInputBox) rootView.findViewById(R.id.username);
		usernameInput.setBackgroundResource(R.drawable.common_list_bg_selector);

		/**Setup country code box. */
		countryCodeLayout = (RelativeLayout) rootView.findViewById(R.id.login_layout_country_code);
		countryCodeView = (TextView) rootView.findViewById(R.id.login_txt_country_code);

		// Must run after super.setupViews, because it sets the title on titleBar.
		initTermsViews(rootView);
	}

	@Override
	protected void initContentViews(View view) {
		ViewStub viewStub = (ViewStub) view.findViewById(R.id.register_username_viewstub);
		viewStub.inflate();
	}//end initContentViews(View view)

	protected void setupTermsListener(){
		termsCheckBox.setOnCheckedChangeListener(new UsernameCheckedListener(this));	
	}

	@Override
	protected void loadData() {
		super.loadData();
		// Suggestions are turned off so the keyboard does not offer word completions for a
		// number-like username.
		usernameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		usernameInput.showSoftKeyBoard();
	}

	protected boolean isFormValid() {
		// All four must hold: a country label is shown, the username has exactly 11 characters,
		// and the terms box is checked. A 10-digit entry keeps next disabled.
		return !TextUtils.isEmpty(countryCodeView.getText())
				&& !TextUtils.isEmpty(usernameInput.getInputContent())
				&& (usernameInput.getInputContent().length()==usernameMaxLength)
				&& termsCheckBox.isChecked();
	}

	@Override
	protected String getStepTag() {
		String result = null;
		String username = getUsername();
		if (username.length() > 20){
			result = getString(R.string.register_username_length_limit);
		} else if (!username.matches("^\\+?\\d+")) {
			result = getString(R.string.register_invalid_username);
		}
		return result;
	}//end getStepTag()

	public String getCountryCode() {
		// Returns "" rather than null while no country has been chosen. getCountryName behaves the
		// same way.
		String countryCode = "";
		if (selectedCountry != null) {
			countryCode = selectedCountry.getCountryCode();
		}
		return countryCode;
	}//end getCountryCode()

	public String getCountryName() {
		String countryName = "";
		if (selectedCountry !=null) {
			countryName = selectedCountry.getCountryName();
		}
		return countryName;
	}//end getCountryName()

	public String getUsername() {
		// Returns "" if called before setupViews has found the input box.
		return (usernameInput != null) ? usernameInput.getInputContent() : "";
	}//end getUsername()

	protected void updateNextButton(){
		nextButton.setEnabled(isFormValid());
	}//end updateNextButton()

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results and other request codes are ignored. After a successful selection, the
		// button is re-checked even if the extra turned out to be missing.
		if (Activity.RESULT_OK == resultCode && countryRequestCode == requestCode) {
			// The key must match the one the selection screen puts into its result intent.
			Country selectedCountry = (Country) data.getSerializableExtra(
					"com.huawei.rcs.modules.login.EXTRA_SELECTED_COUNTRY");
			if (selectedCountry != null) {
				countryCodeView.setText(formatCountryLabel(selectedCountry));
				// The country is stored only after its label is shown, and only when the extra was
				// present, so an earlier choice survives an empty result.
				this.selectedCountry = selectedCountry;
			}
			updateNextButton();
		}
	}//end onActivityResult()
}
