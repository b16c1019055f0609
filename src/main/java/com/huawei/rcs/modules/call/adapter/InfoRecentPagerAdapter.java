package com.huawei.rcs.modules.call.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.CallLogApi;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.common.widget.XSWScrollView;
import com.huawei.rcs.contact.Contact;
import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.Phone;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.modules.call.widget.XSPScrollInnerListView;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.component.login.util.CountryCodeUtil;
import com.huawei.xs.widget.base.service.ContactsItemInfo;
import com.huawei.xs.widget.contacts.db.DBContactsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * InfoRecentPagerAdapter is the pager adapter for 2 different views for the contact detail
 * which includes a recent call log list view and phones information list view
 * 
 */
public class InfoRecentPagerAdapter extends PagerAdapter {
	
	//call log comparator
	private static final Comparator callLogComparator = new CallLogTimeComparator();
	
	/////////////////////////////////////////////////
	//current context
	/////////////////////////////////////////////////
	final Context context;
	
	/////////////////////////////////////////////////
	//the view list stores different pages
	/////////////////////////////////////////////////
	private final List pages = new ArrayList();
	
	//phoneLayout for the phone numbers
	private LinearLayout phoneLayout;
	
	private final LinearLayout singlePhoneLayout;
	private final XSPScrollInnerListView innerListView;
	
	//phone numbers that are related with the contact
	private String[] numbers;
	
	//contact information
	private final Contact contact;
	
	//call log list in detail
	private List callLogs = new ArrayList();
	
	private final String peerNumber;
	private final long contactId;
	private final ContactsItemInfo itemInfo;
	
	//call log list refresh listener
	private RefreshCallback listener;
	
	//call log list adapter
	private XSPDetailCallLogListAdapter callLogAdapter;
	
	////////////////////////////////////////////////////////////////////////////////////////////
	//main constructor of InfoRecentPagerAdapter
	////////////////////////////////////////////////////////////////////////////////////////////
	public InfoRecentPagerAdapter(
			Context context,
			XSWScrollView scrollView, 
			Contact contact, 
			String peerNumber, 
			long contactId, 
			ContactsItemInfo itemInfo) {
		
		super();
		this.context = context;
		this.contact = contact; 
		this.peerNumber = peerNumber;
		this.contactId = contactId;
		this.itemInfo = itemInfo;
		
		/////////////////////////////////////////
		//inflate the details as adapter pages
		/////////////////////////////////////////
		singlePhoneLayout = (LinearLayout)LayoutInflater.from(this.context).inflate(R.layout.contact_detail_single_phone_layout, null);
		
		innerListView = new XSPScrollInnerListView(this.context, scrollView);
		innerListView.setDividerHeight(0);
		innerListView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT));		
		// The list view is registered as its own scroll listener.
		innerListView.setOnScrollListener(innerListView);
		
		//set two views to the adapter pages
		pages.add(singlePhoneLayout);
		// Page 0 is the phone list and page 1 is the call log list; these two views are reused for
		// the adapter's whole life. initPhoneLayout must run before refreshCallLogs, because the
		// call log query for a contact reads the numbers array that loadPhones fills.
		pages.add(innerListView);
		
		//initialize the phone layout view
		initPhoneLayout();
		
		//refresh the call log list at last
		refreshCallLogs();
	}
	
	//set the phone type as text label
	private void setPhoneTypeLabel(TextView typeText, int type) {
		// Types other than 1, 2, 3 and 7 leave the label text unchanged.
		switch (type){
			case 1:
				typeText.setText(context.getString(R.string.home));
				break;
			case 2:
				typeText.setText(context.getString(R.string.mobile));
				break;
			case 3:
				typeText.setText(context.getString(R.string.work));
				break;
			case 7:
				typeText.setText(context.getString(R.string.other));
				break;
		}
	}
	
	//set the phone status text
	private void setOnlineStatus(TextView statusText, boolean hasRcsDevice) {
		String onlineStatusStr;
		if (hasRcsDevice)
			onlineStatusStr = context.getString(R.string.common_user_online);
		else
			onlineStatusStr = context.getString(R.string.common_user_offline);
		statusText.setText(onlineStatusStr);
		
		// When this DM setting is "0", the status text is replaced with the app name string.
		String userCapNonRcs = SysApi.getDMConfig("./HuaweiExt/BuddyManagement/SuptActiveStatus");
		if (userCapNonRcs.equals("0")) {
			statusText.setText(context.getString(R.string.str_app_name_001));
		}
		// The status view always ends up hidden, whatever text was set above.
		statusText.setVisibility(View.GONE);
	}

	//add a single phone view item in the phone list
	@SuppressLint("InflateParams")
	private void addSinglePhoneView(
			boolean userCapNonRcs, 
			boolean smsOverIpEnable, 
			ContactsItemInfo itemInfo,
			String number) {
		// An empty number adds no row. The number shown comes from itemInfo, not from the number
		// parameter.
		if (TextUtils.isEmpty(number)) {
			return;
		} 
		
		PhoneDetailViewHolder holder = new PhoneDetailViewHolder(this);
		
		/////////////////////////////////////////
		//get and set the phone type
		/////////////////////////////////////////
		holder.typeText.setText(context.getString(R.string.phone));
		
		/////////////////////////////////////////
		//get and set the phone number
		/////////////////////////////////////////
		holder.numberText.setText(itemInfo.getNumbers());
		
		holder.longDivider.setVisibility(View.VISIBLE);
		holder.shortDivider.setVisibility(View.GONE);
		holder.statusText.setVisibility(View.GONE);
		
		//////////////////////////////////////////////
		//add the generated view to phone layout
		//////////////////////////////////////////////

		phoneLayout.addView(holder.view);
	}
	
	//add a phone view item in the phone list
	@SuppressLint("InflateParams")
	private void addPhoneView(
			boolean userCapNonRcs, 
			boolean smsOverIpEnable, 
			List phones,
			int counter,
			String[] uniqueNumbers) {
		// counter indexes uniqueNumbers; the matching phone is looked up by its number.
		if (TextUtils.isEmpty(uniqueNumbers[counter])) {
			return;
		}
		int phoneIndex = indexOfPhone(phones, uniqueNumbers[counter]);
		
		PhoneDetailViewHolder holder = new PhoneDetailViewHolder(this); 
		
		/////////////////////////////////////////
		//get and set the phone number
		/////////////////////////////////////////
		holder.numberText.setText(((Phone)phones.get(phoneIndex)).getNumber());
		
		/////////////////////////////////////////
		//get and set the phone type
		/////////////////////////////////////////
		setPhoneTypeLabel(holder.typeText, ((Phone)phones.get(phoneIndex)).getType());
		
		/////////////////////////////////////////
		//get and set up the divider line 
		/////////////////////////////////////////
		if (counter == uniqueNumbers.length - 1) {
			// Only the last entry gets the end divider. For example, with 3 numbers, rows 0 and 1
			// get the middle divider and row 2 gets the last one.
			holder.longDivider.setVisibility(View.VISIBLE);
			holder.shortDivider.setVisibility(View.GONE);
		} else {
			holder.longDivider.setVisibility(View.GONE);
			holder.shortDivider.setVisibility(View.VISIBLE);
		}
		
		/////////////////////////////////////////
		//set the labels
		/////////////////////////////////////////
		Phone tempPhone = (Phone)phones.get(phoneIndex);
		boolean isRcsUser = tempPhone.isRcsUser();
		
		if (isRcsUser) {
			// Status 0 counts as online.
			boolean hasRcsDevice = tempPhone.getStatus() == 0;
			setOnlineStatus(holder.statusText, hasRcsDevice);
		} else {
			holder.statusText.setVisibility(View.GONE);
		}
			
		//////////////////////////////////////////////
		//add the generated view to phone layout
		//////////////////////////////////////////////				
		phoneLayout.addView(holder.view);
	}
	
	//find the index of the first phone holding the given number
	private int indexOfPhone(List phones, String number) {
		for (int i = 0; i < phones.size(); i++) {
			if (number.equals(((Phone)phones.get(i)).getNumber())) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * 查询通话详情
	 * @param normalizedNum the number without country code
	 * @param countryCode the country code to prepend for short numbers
	 * @return the call logs of the number
	 */
	private List queryCallLogs(final String normalizedNum, final String countryCode) {
		final String finalUriString = normalizedNum;
		
		List callLogs = CallLogApi.getCallLogListByNumber(finalUriString);
		
		String lengthForMatch = UTIL_Customize.getProperty("max_uri_length_for_compare");
		// If the property is unset the limit stays 0, so the second query is never made. A
		// non-numeric value makes Integer.valueOf throw NumberFormatException.
		int maxUriLength = 0;
		if (!TextUtils.isEmpty(lengthForMatch)) {
			maxUriLength = Integer.valueOf(lengthForMatch);
		}
		
		// For example, with a limit of 12 and the normalized number "5551234" (7 characters), the
		// logs for countryCode + "5551234" are appended to the first result.
		if (finalUriString.length() < maxUriLength) {
			//short numbers may lack the country code, so also query with it prepended
			String anotherUri = countryCode + normalizedNum;
			List anotherLogs = CallLogApi.getCallLogListByNumber(anotherUri);
			callLogs.addAll(anotherLogs);
		}
		
		return callLogs;
	}
	
	//initialize the phone layout
	private void initPhoneLayout() {
		//get phoneLayout controller and load phones from xml phone list
		phoneLayout = (LinearLayout)singlePhoneLayout.findViewById(R.id.phone_layout);
		loadPhones();
	}

	//load phone numbers related with the current contact controller into phone layout
	@SuppressLint("InflateParams")
	private void loadPhones() {
		//remove all the child views first
		phoneLayout.removeAllViews();
		
		//get the configuration of rcs for further usage
		boolean userCapNonRcs = "1".equals(SysApi.getDMConfig("./APPLICATION/IM/imCapNonRCS"));
		boolean smsOverIpEnable = "1".equals(SysApi.getDMConfig("./3GPP_IMS/RCS/SMS_Over_IP_Networks_Indication")) 
				&& !"9".equals(SysApi.getDMConfig("./HuaweiExt/SMS/ModeType"));
		
		// A contact id above 0 lists the contact's numbers. Any other id shows only peerNumber.
		if (this.contactId > 0){
			// When itemInfo is given, only its single number is shown.
			if (this.itemInfo != null){
				numbers = new String[1];
				numbers[0] = itemInfo.getNumbers();
				addSinglePhoneView(userCapNonRcs, smsOverIpEnable, itemInfo, itemInfo.getNumbers());
				
			}else{
				List phones = contact.getPhones();
				if (phones != null){
					numbers = new String[phones.size()];
					for (int i = 0; i < phones.size(); i++){
						((Phone)phones.get(i)).queryCapability(context);
						// Capability is queried for each phone before its number is read, so that
						// isRcsUser and getStatus in addPhoneView have data.
						numbers[i] = ((Phone)phones.get(i)).getNumber();
					}
					// Duplicate and excluded numbers are dropped before any rows are built.
					numbers = removeDuplicateNumbers(numbers);
					
					for (int i = 0; i < numbers.length; i++){
						addPhoneView(userCapNonRcs, smsOverIpEnable, phones, i, numbers);
					}
				}
			}
		}else{
			PhoneDetailViewHolder holder = new PhoneDetailViewHolder(this);

			holder.typeText.setText(context.getString(R.string.phone));
			holder.numberText.setText(peerNumber);
			
			holder.longDivider.setVisibility(View.VISIBLE);
			
			if(ContactApi.getPhone(peerNumber).isRcsUser()){
				boolean hasRcsDevice = ContactApi.getPhone(peerNumber).getStatus() == 0;
				setOnlineStatus(holder.statusText, hasRcsDevice);
			}
			
			//////////////////////////////////////////////
			//add the generated view to phone layout
			//////////////////////////////////////////////
			phoneLayout.addView(holder.view);
			
			// numbers is still filled here, so refreshCallLogs can query the peer number when
			// contactId is 0.
			numbers = new String[1];
			numbers[0] = peerNumber;
		}
	}
	
	
	public XSPDetailCallLogListAdapter getCallLogAdapter(){
		return callLogAdapter;
	}
	
	public String normalizeNumber(String phone) {
		final String normalizedNum;
		// For example, "0044123" becomes "+44123" before the country code is stripped. A number
		// without "+" is returned unchanged.
		if (phone.startsWith("00")) {
			phone = "+" + phone.substring(2);
		}
		normalizedNum = 
				(phone.contains("+")) 
					? CountryCodeUtil.stripCountryCode(phone) 
					: phone;
		return normalizedNum;
	}
	
	public String getCountryCode(String phone,final String normalizedNum) {
		String countryCode = "";
		// Whatever is left after removing the normalized part is the code. For example, phone
		// "+44123" with normalized "123" gives "+44". Callers pass the original number, so
		// "0044123" with normalized "123" gives "0044". If nothing is found, "+86" is returned.
		if (phone.contains(normalizedNum)) {
			countryCode = phone.replace(normalizedNum, "");
		}
		return "".equals(countryCode) ? "+86" : countryCode;
	}
	
	public void setListener(RefreshCallback listener) {
		this.listener = listener;
	}
	
	/**
	 * Keeps the first occurrence of each number in its original order and drops excluded numbers.
	 * For example, {"1","2","1"} gives {"1","2"} when none are excluded.
	 */
	public String[] removeDuplicateNumbers(String[] rawNumbers){
		List uniqueNumbers = new ArrayList();
		
		for (int i = 0; i < rawNumbers.length; i++){
			if (!uniqueNumbers.contains(rawNumbers[i])){
				if (!DBContactsUtil.checkNumber(rawNumbers[i])){
					uniqueNumbers.add(rawNumbers[i]);
				}
			}
		}
		
		return (String[])uniqueNumbers.toArray(new String[uniqueNumbers.size()]);
	}
	
	public List getCallLogs() {
		return callLogs;
	}
	
	public void setNumbers(String[] numbers){
		// Both the setter and the getter clone the array, so callers never share it with the
		// adapter.
		this.numbers = numbers.clone();
	}
	
	public String[] getNumbers(){
		return numbers.clone();
	}
	
	public void refreshCallLogs() {
		final String mContactPhoneNum = peerNumber;
		final long mContactId = contactId;
		
		if (mContactPhoneNum != null){
			LogApi.d("ACT_CallLogDetail", "mPeerNum = " + mContactPhoneNum);
		}
		
		// A negative contact id queries only the peer number and replaces the list. A null peer
		// number returns before the adapter is touched.
		if (mContactId < 0){
			if (mContactPhoneNum != null){
				final String normalizedNum = normalizeNumber(mContactPhoneNum);
				final String countryCode = getCountryCode(mContactPhoneNum,normalizedNum);
				
				callLogs = queryCallLogs(normalizedNum, countryCode);
				Collections.sort(callLogs, callLogComparator);
				LogApi.d("ACT_CallLogDetail", "contactId < 0-----callLogDetailsList size = " + callLogs.size());
			} else {
				return;
			}
		} else {
			// For other ids the list is cleared and refilled from every entry of numbers. The sort
			// after each addition leaves the whole list in comparator order.
			callLogs.clear();
			
			if (numbers != null && numbers.length > 0){
				String normalizedNum = "";
				String countryCode = "";
				String tempNumber; 
				for(int i = 0; i < numbers.length; i++){
					tempNumber = numbers[i];
					normalizedNum = normalizeNumber(tempNumber);
					countryCode = getCountryCode(tempNumber,normalizedNum);
					
					callLogs.addAll(queryCallLogs(normalizedNum, countryCode));
					Collections.sort(callLogs, callLogComparator);
				}
			}
			LogApi.d("ACT_CallLogDetail", "else callLogDetailsList size = " + callLogs.size());
		}
		
		// The adapter is created and attached on the first refresh. Later refreshes hand it the
		// new list.
		if (null == callLogAdapter) {
			callLogAdapter = new XSPDetailCallLogListAdapter(context, callLogs);
			innerListView.setAdapter(callLogAdapter);
		} else {
			callLogAdapter.setCallLogs(callLogs);
			callLogAdapter.notifyDataSetChanged();
		}
		
		// The listener is notified only after the adapter holds the new list.
		if (null != listener) {
			listener.refresh();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView((View) pages.get(position), 0);
		// The stored page view itself is returned as the page key, and it is added at child index
		// 0.
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself, so the key and the view are the same object and
		// their hash codes match.
		return view.hashCode() == object.hashCode();
	}

}
