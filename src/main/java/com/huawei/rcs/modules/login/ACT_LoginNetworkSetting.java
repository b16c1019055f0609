/*
 * Edits and stores the client's login network configuration: the DM mode, address and ports,
 * optional spare DM and spare OMP servers, the OMP server, the IMS, RPG and XCAP addresses, SyncML
 * settings and several call-feature flags. initViews must run first because it binds every view
 * field; initDatas then fills the fields from LoginApi config values, a named PreferenceStore and
 * UTIL_Customize properties, and bindEvents attaches listeners to the checkboxes it created.
 * Pressing back or the save handler runs saveAllSettings. It writes the raw field text to
 * preferences, builds a NetworkSettings object, and pushes it to LoginApi and CaasOmpCfg through
 * applyNetworkSettings. It then stores the checkbox flags, mirrors them into CallAppModule and
 * finishes the activity.
 */
package com.huawei.rcs.modules.login;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.huawei.jialeshi.R;
import com.huawei.rcs.caasomp.CaasOmpCfg;
import com.huawei.rcs.client.NetworkSettings;
import com.huawei.rcs.common.ACT_Base;
import com.huawei.rcs.common.UTIL_Customize;
import com.huawei.rcs.log.LogApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.modules.call.CallAppModule;
import com.huawei.rcs.system.SysApi;
import com.huawei.xs.widget.base.util.PreferenceStore;

/**
 * Activity for editing the login network settings.
 */
public class ACT_LoginNetworkSetting extends ACT_Base {

    /**
     * Used as the log tag for every LogApi call in applyNetworkSettings.
     */
    static String className = ACT_LoginNetworkSetting.class.getName();
    
    /**
     * The order is tied to toModeIndex, getNetworkModeByPosition and showLayoutsForMode: position 0 is DM mode
     * 0, position 1 is mode 1, and position 2 is mode 2. Reordering these names means changing all
     * three.
     */
    private static final String[] dmModeNames = {
            "Disable DM", "OMA", "HTTP"
    };
    
    /** Version mode choices */
    private static final String[] versionModeNames = {
            "Normal", "Exhibition"
    };
    
    /** Adapter of the version mode spinner */
    private ArrayAdapter versionModeAdapter;

    /** Adapter of the DM mode spinner */
    private ArrayAdapter dmModeAdapter;

    /** Version mode spinner */
    private Spinner versionModeSpinner;
    
    // spinner view for the DM mode
    private Spinner dmModeSpinner;
    
    /** Layout shown when DM is enabled */
    private LinearLayout dmLayout;
    
    /** Layout shown when DM is disabled */
    private LinearLayout noneDmLayout;
    
    /** Layout for HTTPS DM */
    private LinearLayout httpsDmLayout;
    
    /** Layout for HTTP DM */
    private LinearLayout httpDmLayout;

    // checkbox view
    private CheckBox loadStgApiCheckBox;
    
    /**
     * At load, a stored three-party flag of true clears this box, so if both stored flags are true
     * only threePartyCallCheckBox starts checked; bindEvents gives both boxes click listeners.
     */
    CheckBox multiCallCheckBox;
    
    CheckBox threePartyCallCheckBox;
    
    /**
     * Loaded from CONFIG_CALL_ECT_VERSION in initViews; on save it is written back under the same
     * key and passed to CallAppModule.setCallEctVersion.
     */
    private CheckBox ectCallCheckBox;
    
    /**
     * Loaded and saved under the literal key "LoginSharedPreferenceKey.IS_SHOW_NEW_FEATURE"; both
     * places must keep the same string.
     */
    private CheckBox newFeatureCheckBox;
    
    /**
     * Unlike the other flags, its stored value defaults to true when absent; saveAllSettings does
     * not write it, and bindEvents attaches a checked-change listener instead.
     */
    private CheckBox umengCountCheckBox;

    // edittext view
    private EditText dmIpEdit;
    /**
     * The DM IP and port are filled from LoginApi config, and on save are sent back to LoginApi
     * and also copied as raw text to MAIN_DM_IP and MAIN_DM_PORT.
     */
    private EditText dmPortEdit;

    /**
     * Filled, saved and applied only when the customization property spare_dm_switcher is "1";
     * otherwise their rows stay in the layout's default visibility and their text is ignored.
     */
    private EditText spareDmIpEdit;
    private EditText spareDmPortEdit;

    /**
     * The three spare OMP slots map in order to CaasOmpCfg spare indices 0, 1 and 2, so slot 1
     * writes EN_OMP_CFG_SERVER_SPARE_IP0/PORT0 and slot 3 writes SPARE_IP2/PORT2.
     */
    private EditText spareOmpIp1Edit;
    private EditText spareOmpPort1Edit;
    private EditText spareOmpIp2Edit;
    private EditText spareOmpPort2Edit;
    private EditText spareOmpIp3Edit;
    private EditText spareOmpPort3Edit;

    /**
     * Filled from preferences only when both stored values are non-empty; applyNetworkSettings
     * pushes them to CaasOmpCfg only when both fields are non-empty and the port parses.
     */
    private EditText ompServerIpEdit;
    private EditText ompServerPortEdit;

    /**
     * Read from LoginApi indices 7 and 8 and written back to the same indices.
     */
    private EditText rpgIpEdit;
    private EditText rpgPortEdit;

    /**
     * DM http port
     */
    private EditText dmHttpPortEdit;

    /**
     * DM https port
     */
    private EditText dmHttpsPortEdit;

    private EditText domainEdit;

    /**
     * Read from LoginApi indices 3 and 4 and written back to them; an empty IMS port field is
     * written as "0" through readIntField.
     */
    private EditText imsIpEdit;
    private EditText imsPortEdit;

    // xcap
    private EditText xcapIpEdit;
    /**
     * Filled from the NetworkSettings returned by loadNetworkSettings and copied back into a new
     * NetworkSettings on save.
     */
    private EditText xcapPortEdit;
    
    private EditText xcapProxyIpEdit;
    private EditText xcapProxyPortEdit;

    /**
     * Shown and saved like the XCAP fields; the URL and URI are kept as plain text with no number
     * parsing.
     */
    private EditText syncMLServerIpEdit;
    private EditText syncMLServerPortEdit;
    private EditText syncMLServerUrlEdit;
    private EditText syncMLServerUriEdit;

    /**
     * Custom parameter name
     */
    EditText customParaNameEdit;

    /**
     * Custom parameter value
     */
    EditText customParaValueEdit;

    /**
     * Written by saveMainDmPrefs on every save; initDatas fills the DM fields from LoginApi rather
     * than from these keys.
     */
    private static final String MAIN_DM_IP = "main_dm_ip";

    private static final String MAIN_DM_PORT = "main_dm_port";

    /**
     * Read in initDatas with the omp_server_ip and omp_server_https_port customization properties
     * as defaults, and written by saveOmpPrefs.
     */
    private static final String OMP_SERVER_IP = "omp_server_ip";

    private static final String OMP_SERVER_PORT = "omp_server_https_port";

    /**
     * Preference keys for the spare DM and spare OMP addresses; each one is read with a
     * customization property of the same text as its default.
     */
    private static final String SPARE_DM_IP = "spare_dm_ip";

    private static final String SPARE_DM_PORT = "spare_dm_port";

    private static final String SPARE_OMP_IP1 = "spare_omp_ip1";

    private static final String SPARE_OMP_PORT1 = "spare_omp_port1";

    private static final String SPARE_OMP_IP2 = "spare_omp_ip2";

    private static final String SPARE_OMP_PORT2 = "spare_omp_port2";

    private static final String SPARE_OMP_IP3 = "spare_omp_ip3";

    private static final String SPARE_OMP_PORT3 = "spare_omp_port3";

    /**
     * Keys of boolean flags; every flag defaults to false when absent.
     */
    private static final String CONFIG_ISLOADSTGAPI = "load_stg_api";

    private static final String CONFIG_MULTI_CALL_VERSION = "is_multi_call_version";

    private static final String CONFIG_THREE_PARTY_CALL_VERSION = "is_three_party_call_version";

    private static final String CONFIG_CALL_ECT_VERSION = "is_call_ect_version";
    
    private static final String UMENG_COUNT_STATE = "umengCountState";
    
    /**
     * Only read here: a stored true presets the version spinner to "Exhibition" in initDatas.
     */
    private static final String KEY_EXHIBITION_MODE = "is_exhibition_mode";

    /**
     * A single watcher instance, attached to customParaNameEdit at the end of initDatas.
     */
    private final TextWatcher customParaNameWatcher = new CustomParaTextWatcher(this);

	/**
	 * Dereferences checkboxes that initViews assigns, so it must run after initViews.
	 */
	@Override
	protected void bindEvents() {
		loadStgApiCheckBox.setOnCheckedChangeListener(new StgApiCheckedListener(this));
		umengCountCheckBox.setOnCheckedChangeListener(new UmengCountCheckedListener(this));
		multiCallCheckBox.setOnClickListener(new CheckBoxAExclusiveListener(this));
		threePartyCallCheckBox.setOnClickListener(new CheckBoxBExclusiveListener(this));
	}

	/**
	 * Fills every field from stored configuration; it relies on the views and adapters that
	 * initViews creates.
	 */
	@Override
	protected void initDatas() {
		// Only the DM, domain, IMS and RPG values are read from LoginApi by loadNetworkSettings;
		// the remaining NetworkSettings fields keep whatever the object starts with.
		NetworkSettings networkSettings = loadNetworkSettings();

		// dmmode
		dmModeSpinner.setSelection(toModeIndex(networkSettings.dmMode));
		// exhibition mode
		if(PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS")
				.getBoolean(KEY_EXHIBITION_MODE, false)) {
			// Without this flag the spinner keeps position 0 ("Normal").
			versionModeSpinner.setSelection(1);
		}
		// Called explicitly so the layouts match the stored mode even before any spinner selection
		// callback fires.
		showLayoutsForMode(networkSettings.dmMode);

		dmIpEdit.setText(networkSettings.dmIp);
		dmPortEdit.setText(String.valueOf(networkSettings.dmPort));
		// Stored preferences win over customization defaults: a key that was saved once, even as
		// an empty string, replaces the property value from then on.
		PreferenceStore prefs = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS");
		
		// spare DM
		if ("1"
                .equals(UTIL_Customize.getProperty("spare_dm_switcher"))) {
			String spareDmIpContent = prefs.getString(SPARE_DM_IP, UTIL_Customize
                    .getProperty("spare_dm_ip"));
	        String spareDmPortContent = prefs.getString(SPARE_DM_PORT, UTIL_Customize
                    .getProperty("spare_dm_port"));
			
			spareDmIpEdit.setText(spareDmIpContent);
			spareDmPortEdit.setText(spareDmPortContent);
		}

		// spare OMP servers
		if("1".equals(UTIL_Customize.getProperty("disaster_spare_omp_switcher"))) {
			// Each slot reads its own preference key and falls back to the matching customization
			// property, for example SPARE_OMP_IP2 falls back to spare_omp_ip2.
			String spareOMPIp1 = prefs.getString(SPARE_OMP_IP1, UTIL_Customize.getProperty("spare_omp_ip1"));
			String spareOMPPort1 = prefs.getString(SPARE_OMP_PORT1, UTIL_Customize.getProperty("spare_omp_port1"));
			spareOmpIp1Edit.setText(spareOMPIp1);
			spareOmpPort1Edit.setText(spareOMPPort1);

			String spareOMPIp2 = prefs.getString(SPARE_OMP_IP2, UTIL_Customize.getProperty("spare_omp_ip2"));
			String spareOMPPort2 = prefs.getString(SPARE_OMP_PORT2, UTIL_Customize.getProperty("spare_omp_port2"));
			spareOmpIp2Edit.setText(spareOMPIp2);
			spareOmpPort2Edit.setText(spareOMPPort2);

			String spareOMPIp3 = prefs.getString(SPARE_OMP_IP3, UTIL_Customize.getProperty("spare_omp_ip3"));
			String spareOMPPort3 = prefs.getString(SPARE_OMP_PORT3, UTIL_Customize.getProperty("spare_omp_port3"));
			spareOmpIp3Edit.setText(spareOMPIp3);
			spareOmpPort3Edit.setText(spareOMPPort3);
		}
		
		// A set_dm_mode property of "0" hides the OMP server section and leaves its fields empty;
		// saveAllSettings still stores and applies whatever text they hold.
		if(TextUtils.equals(UTIL_Customize
                .getProperty("set_dm_mode"), "0")) {
		    findViewById(R.id.omp_server_config_layout).setVisibility(View.GONE);
		}
		else{
		    findViewById(R.id.omp_server_config_layout).setVisibility(View.VISIBLE);
    		// omp server ip
    		String ompIpContent = prefs.getString(OMP_SERVER_IP, UTIL_Customize.getProperty("omp_server_ip"));
    		// omp server port
    		String ompPortContent = prefs.getString(OMP_SERVER_PORT, UTIL_Customize.getProperty("omp_server_https_port"));
            // If either value is empty both fields keep their layout defaults, so a lone IP or a
            // lone port is never shown.
            if(!TextUtils.isEmpty(ompIpContent) 
                    && !TextUtils.isEmpty(ompPortContent)) {
                ompServerIpEdit.setText(ompIpContent);
                ompServerPortEdit.setText(ompPortContent);
            }
		}
        rpgIpEdit.setText(networkSettings.rpgServerAddr);
        rpgPortEdit.setText(String.valueOf(networkSettings.rpgServerPort));

		// http port
		long httpPort = networkSettings.dmHttpPort;
        // The HTTP port is read through loadNetworkSettings and stays at its default when the
        // stored text is empty or not all digits.
        dmHttpPortEdit.setText(String.valueOf(httpPort));
		// https port
        String httpsPort = LoginApi.getConfig(19, Integer.MAX_VALUE);
        // The HTTPS port is read straight from LoginApi index 19, the same index saveAllSettings
        // writes.
        dmHttpsPortEdit.setText(String.valueOf(httpsPort));

		domainEdit.setText(networkSettings.domain);

		imsIpEdit.setText(networkSettings.imsIp);
		imsPortEdit.setText(String.valueOf(networkSettings.imsPort));

		xcapIpEdit.setText(networkSettings.xcapIp);
		xcapPortEdit.setText(String.valueOf(networkSettings.xcapPort));
		xcapProxyIpEdit.setText(networkSettings.xcapProxyIp);
		xcapProxyPortEdit.setText(String.valueOf(networkSettings.xcapProxyPort));

		syncMLServerIpEdit.setText(networkSettings.syncMLServerIp);
		syncMLServerPortEdit.setText(String.valueOf(networkSettings.syncMLServerPort));
		syncMLServerUrlEdit.setText(networkSettings.syncMLServerUrl);
		syncMLServerUriEdit.setText(networkSettings.syncMLServerUri);

		// The watcher is added only once per initDatas call; calling initDatas again would add a
		// second listener.
		customParaNameEdit.addTextChangedListener(customParaNameWatcher);
	}

    @Override
    protected void initViews() {
        // Must come first: every findViewById below returns views from this layout.
        setContentView(R.layout.login_network_setting);
    	// spinner
        dmModeSpinner = (Spinner) this.findViewById(R.id.DMMode_spinner);
        versionModeSpinner = (Spinner) this.findViewById(R.id.Version_Mode_spinner);

        // linear
        dmLayout = (LinearLayout) this.findViewById(R.id.DM_LinearLayout);
        noneDmLayout = (LinearLayout) this.findViewById(R.id.NoneDM_LinearLayout);
        httpDmLayout = (LinearLayout) this.findViewById(R.id.HTTP_DM_LinearLayout);
        httpsDmLayout = (LinearLayout) this.findViewById(R.id.HTTPS_DM_LinearLayout);

        // edittext
        dmIpEdit = (EditText) this.findViewById(R.id.DMIP_edit);
        dmPortEdit = (EditText) this.findViewById(R.id.DMPort_edit);

        // spare dm
        spareDmIpEdit = (EditText) this.findViewById(R.id.spare_DMIP_edit);
        spareDmPortEdit = (EditText) this.findViewById(R.id.spare_DMPort_edit);

        // spare omp servers
        spareOmpIp1Edit = (EditText) this.findViewById(R.id.spare_OMPIP_edit1);
        spareOmpPort1Edit = (EditText) this.findViewById(R.id.spare_OMPPort_edit1);
        spareOmpIp2Edit = (EditText) this.findViewById(R.id.spare_OMPIP_edit2);
        spareOmpPort2Edit = (EditText) this.findViewById(R.id.spare_OMPPort_edit2);
        spareOmpIp3Edit = (EditText) this.findViewById(R.id.spare_OMPIP_edit3);
        spareOmpPort3Edit = (EditText) this.findViewById(R.id.spare_OMPPort_edit3);

        // spare dm rows
        if ("1".equals(UTIL_Customize.getProperty("spare_dm_switcher"))) {
            // These rows are only made visible here; initDatas and the save path check the same
            // switcher before touching their fields.
            findViewById(R.id.spare_dm_ip_linear_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.spare_dm_port_linear_layout).setVisibility(View.VISIBLE);
        }

        // spare omp server rows
        if ("1".equals(UTIL_Customize.getProperty("disaster_spare_omp_switcher"))) {
            findViewById(R.id.spare_omp_ip_linear_layout1).setVisibility(View.VISIBLE);
            findViewById(R.id.spare_omp_port_linear_layout1).setVisibility(View.VISIBLE);
            findViewById(R.id.spare_omp_ip_linear_layout2).setVisibility(View.VISIBLE);
            findViewById(R.id.spare_omp_port_linear_layout2).setVisibility(View.VISIBLE);
            findViewById(R.id.spare_omp_ip_linear_layout3).setVisibility(View.VISIBLE);
            findViewById(R.id.spare_omp_port_linear_layout3).setVisibility(View.VISIBLE);
        }

        // omp server ip
        ompServerIpEdit = (EditText) this.findViewById(R.id.omp_ip_edit);
        // omp server port
        ompServerPortEdit = (EditText) this.findViewById(R.id.omp_port_edit);

        rpgIpEdit = (EditText) this.findViewById(R.id.RPGIP_edit);
        rpgPortEdit = (EditText) this.findViewById(R.id.RPGPort_edit);

        // dm http port
        dmHttpPortEdit = (EditText) this.findViewById(R.id.DMHTTPPort_edit);
        // dm https port
        dmHttpsPortEdit = (EditText) this.findViewById(R.id.DMHTTPSPort_edit);
        domainEdit = (EditText) this.findViewById(R.id.Domain_edit);
        imsIpEdit = (EditText) this.findViewById(R.id.IMSIP_edit);
        imsPortEdit = (EditText) this.findViewById(R.id.IMSPort_edit);

        xcapIpEdit = (EditText) this.findViewById(R.id.XCAPIP_edit);
        xcapPortEdit = (EditText) this.findViewById(R.id.XCAPPort_edit);
        xcapProxyIpEdit = (EditText) this.findViewById(R.id.XCAPProxyIP_edit);
        xcapProxyPortEdit = (EditText) this.findViewById(R.id.XCAPProxyPort_edit);

        syncMLServerIpEdit = (EditText) this.findViewById(R.id.SyncMLServerIP_edit);
        syncMLServerPortEdit = (EditText) this.findViewById(R.id.SyncMLServerPort_edit);
        syncMLServerUrlEdit = (EditText) this.findViewById(R.id.SyncMLServerURL_edit);
        syncMLServerUriEdit = (EditText) this.findViewById(R.id.SyncMLServerURI_edit);

        customParaNameEdit = (EditText) this.findViewById(R.id.CustomParaName_edit);
        customParaValueEdit = (EditText) this.findViewById(R.id.CustomParaValue_edit);
        // DM adapt
        dmModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, dmModeNames);
        dmModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinner shows dmModeNames in array order, so a position returned by toModeIndex
        // selects the matching name.
        dmModeSpinner.setAdapter(dmModeAdapter);
        // Setting the adapter before the listener means the initial selection made in initDatas
        // goes to an already attached listener.
        dmModeSpinner.setOnItemSelectedListener(new NetworkSpinnerItemSelectedListener(this));
        dmModeSpinner.setVisibility(View.VISIBLE);
        // version mode adapter
        versionModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,versionModeNames);
        versionModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        versionModeSpinner.setAdapter(versionModeAdapter);
        // Attached after the adapter so that selecting position 1 in initDatas reaches this
        // listener.
        versionModeSpinner.setOnItemSelectedListener(new ExhibitionModeSpinnerListener(this));
        versionModeSpinner.setVisibility(View.VISIBLE);

        // load staging api
        loadStgApiCheckBox = (CheckBox) this.findViewById(R.id.load_stg_api);
        // Every flag here is read from the same named PreferenceStore that saveAllSettings writes
        // to.
        loadStgApiCheckBox.setChecked(PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                    .getBoolean(CONFIG_ISLOADSTGAPI, false));

        // multi call
        multiCallCheckBox = (CheckBox) this.findViewById(R.id.checkbox_multi_call);
        multiCallCheckBox.setChecked(PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                    .getBoolean(CONFIG_MULTI_CALL_VERSION, false));

        // three party call
        threePartyCallCheckBox = (CheckBox) this.findViewById(R.id.checkbox_three_party_call);
        boolean threePartyCallState = PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                    .getBoolean(CONFIG_THREE_PARTY_CALL_VERSION, false);
        threePartyCallCheckBox.setChecked(threePartyCallState);
        // Keeps the two call-mode flags exclusive at load time: with both stored as true,
        // multiCallCheckBox is unchecked.
        if (threePartyCallState) {
            multiCallCheckBox.setChecked(false);
        }

        // ect call
        ectCallCheckBox = (CheckBox) this.findViewById(R.id.checkbox_ect_call);
        ectCallCheckBox.setChecked(PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                    .getBoolean(CONFIG_CALL_ECT_VERSION, false));

        // new feature
        newFeatureCheckBox = (CheckBox) this.findViewById(R.id.multi_video_register_feature);
        newFeatureCheckBox.setChecked(PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS")
                    .getBoolean("LoginSharedPreferenceKey.IS_SHOW_NEW_FEATURE", false));

        // umeng count
        umengCountCheckBox = (CheckBox) this.findViewById(R.id.open_umeng_count);
        // Defaults to true, so a fresh install shows this box checked.
        boolean umengCountState = PreferenceStore.getInstance(
                this, "com.huawei.rcs.common.APP_RCS").getBoolean(UMENG_COUNT_STATE, true);
        umengCountCheckBox.setChecked(umengCountState);
    }

    /** Maps a DM mode value to its spinner position. */
    private int toModeIndex(long modeValue) {
        // Inverse of getNetworkModeByPosition for the three known modes; any other value, such as
        // 5 or -1, maps to position 2.
        return (0L == modeValue) ? 0 : 
            ((1L == modeValue) ? 1 : 2);
    }

    /**
     * read dm login settings from cache
     */
    private static NetworkSettings loadNetworkSettings() {
        // Reads from LoginApi with Integer.MAX_VALUE as the second argument, the same argument
        // every setConfig call in this class uses.
        NetworkSettings networkSettings = new NetworkSettings();

        networkSettings.dmIp = LoginApi.getConfig(1, Integer.MAX_VALUE);

        // port
        String portStr = LoginApi.getConfig(2, Integer.MAX_VALUE);
        // Port text is parsed only when it is all digits, so "8080" becomes 8080 while "80a"
        // leaves dmPort at its default; the empty check first makes the "*" and "+" patterns
        // behave alike.
        if (!TextUtils.isEmpty(portStr)) {
            if (portStr.matches("^[0-9]*$")) {
                networkSettings.dmPort = Long.valueOf(portStr);
            }
        }

        // http port
        portStr = LoginApi.getConfig(18, Integer.MAX_VALUE);
        if (!TextUtils.isEmpty(portStr)) {
            if (portStr.matches("^[0-9]+$")) {
                networkSettings.dmHttpPort = Long.valueOf(portStr);
            }
        }

        // These values are parsed with no guard, so they must hold numeric text.
        networkSettings.dmMode = Long.valueOf(LoginApi.getConfig(0, Integer.MAX_VALUE));
        networkSettings.domain = LoginApi.getConfig(5, Integer.MAX_VALUE);

        networkSettings.imsIp = LoginApi.getConfig(3, Integer.MAX_VALUE);
        networkSettings.imsPort = Long.valueOf(LoginApi.getConfig(4, Integer.MAX_VALUE));

        networkSettings.rpgServerAddr = LoginApi.getConfig(7,
                Integer.MAX_VALUE);

        networkSettings.rpgServerPort = Long.valueOf(LoginApi.getConfig(8,
                        Integer.MAX_VALUE));

        return networkSettings;
    }


    /**
	 * Shows the layouts that belong to the given DM mode.
	 * @param mode DM login type
	 */
	final void showLayoutsForMode(long mode) {
		// The long mode is narrowed to int for the switch; only 0, 1 and 2 change visibility.
		switch((int) mode) {
		// Mode 0 swaps the DM block for the non-DM block and leaves the HTTP and HTTPS blocks as
		// they were.
		case 0:
			dmLayout.setVisibility(View.GONE);
			noneDmLayout.setVisibility(View.VISIBLE);
			break;
		// Mode 1 shows only the DM block and hides the HTTP and HTTPS sub-blocks.
		case 1:
			dmLayout.setVisibility(View.VISIBLE);
			httpsDmLayout.setVisibility(View.GONE);
			noneDmLayout.setVisibility(View.GONE);
			httpDmLayout.setVisibility(View.GONE);
			break;
		// Mode 2 shows the DM block together with both the HTTP and HTTPS port blocks.
		case 2:
			httpDmLayout.setVisibility(View.VISIBLE);
			httpsDmLayout.setVisibility(View.VISIBLE);
			dmLayout.setVisibility(View.VISIBLE);
			noneDmLayout.setVisibility(View.GONE);
			break;
		// Unknown modes leave every layout unchanged.
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Saving runs before the superclass back handling; saveAllSettings also calls finish.
		saveAllSettings();
		super.onBackPressed();
	}

	/** Maps a spinner position to its DM mode value. */
	long getNetworkModeByPosition(int itemPos) {
		// Position 0 gives 0, 1 gives 1, and any other position, including -1 when nothing is
		// selected, gives 2.
		return 0 == itemPos ? 0L
                   : (1 == itemPos ? 
                           1L
                           : 2L);
	}

	/** Saves all settings and closes the screen. */
	private void saveAllSettings() {
		// A new NetworkSettings is filled only from the fields; values that are not on screen are
		// not carried over from loadNetworkSettings.
		NetworkSettings networkSettings = new NetworkSettings();

		networkSettings.dmIp = dmIpEdit.getText().toString();
        networkSettings.rpgServerAddr = rpgIpEdit.getText().toString();
		// port
		networkSettings.dmPort = readIntField(dmPortEdit);
        networkSettings.rpgServerPort = readIntField(rpgPortEdit);

		// Raw field text goes to preferences first, before any number parsing, so preferences may
		// hold text such as "80a" that LoginApi receives as 0.
		saveMainDmPrefs();
		
		if ("1".equals(UTIL_Customize.getProperty("spare_dm_switcher"))) {
            saveSpareDmPrefs();
		}
		
		saveOmpPrefs();

		if ("1".equals(UTIL_Customize.getProperty("disaster_spare_omp_switcher"))) {
			saveSpareOmpPrefs();
		}
		
		
		networkSettings.dmHttpPort = readIntField(dmHttpPortEdit);
		// The spinner position is converted back to a mode value, so reordering dmModeNames
		// changes which mode is saved.
		networkSettings.dmMode = getNetworkModeByPosition(dmModeSpinner.getSelectedItemPosition());
		// domain
		networkSettings.domain = domainEdit.getText().toString();
		// ims
		networkSettings.imsIp = imsIpEdit.getText().toString();
		networkSettings.imsPort = readIntField(imsPortEdit);

		// xcap
		networkSettings.xcapIp = xcapIpEdit.getText().toString();
		networkSettings.xcapPort = readIntField(xcapPortEdit);

		networkSettings.xcapProxyIp = xcapProxyIpEdit.getText().toString();
		networkSettings.xcapProxyPort = readIntField(xcapProxyPortEdit);

		// syncml
		networkSettings.syncMLServerIp = syncMLServerIpEdit.getText().toString();
		networkSettings.syncMLServerPort = readIntField(syncMLServerPortEdit);
		networkSettings.syncMLServerUrl = syncMLServerUrlEdit.getText().toString();
		networkSettings.syncMLServerUri = syncMLServerUriEdit.getText().toString();

		String customParaName = customParaNameEdit.getText().toString();
		String customParaValue = customParaValueEdit.getText().toString();

		// Pushes the DM, IMS, domain, RPG and OMP values to LoginApi and CaasOmpCfg before the
		// HTTPS port and flags are stored.
		applyNetworkSettings(networkSettings);
		
		// custom parameter is only set when both name and value are given
		if (customParaName.length() > 0 && customParaValue.length() > 0) {
		    // Both fields must be non-empty, and the name is passed as a number: "12" sends 12,
		    // while "abc" becomes 0 through readIntField.
		    SysApi.setCustomPara(readIntField(customParaNameEdit),
                    customParaValue);
		}

		// https port
		int dmHttpsPort = readIntField(dmHttpsPortEdit);
		// An empty or non-numeric HTTPS port field is stored as "0".
		LoginApi.setConfig(19, 
		        Integer.MAX_VALUE, String.valueOf(dmHttpsPort));
		
		// Each call flag is both persisted and pushed to CallAppModule, so the running module
		// matches the saved preference without a restart.
		PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putBoolean(CONFIG_MULTI_CALL_VERSION, multiCallCheckBox.isChecked());
		CallAppModule.setMultiCallVersion(multiCallCheckBox.isChecked());
		PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putBoolean(CONFIG_THREE_PARTY_CALL_VERSION, threePartyCallCheckBox.isChecked());
		CallAppModule.setThreePartyCallVersion(threePartyCallCheckBox.isChecked());
		PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putBoolean(CONFIG_CALL_ECT_VERSION, ectCallCheckBox.isChecked());
		CallAppModule.setCallEctVersion(ectCallCheckBox.isChecked());
		PreferenceStore.getInstance(this, "com.huawei.rcs.common.APP_RCS").putBoolean("LoginSharedPreferenceKey.IS_SHOW_NEW_FEATURE", newFeatureCheckBox.isChecked());

		// Closes the screen after every setting is written.
		finish();
	}


	/**
	 * Stores the main DM address.
	 */
	private void saveMainDmPrefs() {
		// Stores the text exactly as typed, with no trimming or validation.
		PreferenceStore prefs = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS");
		prefs.putString(MAIN_DM_IP, dmIpEdit.getText().toString());
		prefs.putString(MAIN_DM_PORT, dmPortEdit.getText().toString());
	}

	/**
	 * Stores the OMP server address.
	 */
	private void saveOmpPrefs() {
		// Runs on every save, whatever the set_dm_mode property says, so a hidden and empty OMP
		// section stores empty strings.
		PreferenceStore prefs = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS");
		prefs.putString(OMP_SERVER_IP, ompServerIpEdit.getText().toString());
		prefs.putString(OMP_SERVER_PORT, ompServerPortEdit.getText().toString());
	}

	/**
	 * Stores the spare DM address.
	 */
	private void saveSpareDmPrefs() {
		// Called only when spare_dm_switcher is "1", matching the guard in initDatas.
		PreferenceStore prefs = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS");
		prefs.putString(SPARE_DM_IP, spareDmIpEdit.getText().toString());
		prefs.putString(SPARE_DM_PORT, spareDmPortEdit.getText().toString());
	}

	/**
	 * Stores the spare OMP server addresses.
	 */
	private void saveSpareOmpPrefs() {
		// Stores all three slots, including empty ones; applyNetworkSettings skips those.
		PreferenceStore prefs = PreferenceStore.getInstance(mContext, "com.huawei.rcs.common.APP_RCS");
		prefs.putString(SPARE_OMP_IP1, spareOmpIp1Edit.getText().toString());
		prefs.putString(SPARE_OMP_PORT1, spareOmpPort1Edit.getText().toString());
		prefs.putString(SPARE_OMP_IP2, spareOmpIp2Edit.getText().toString());
		prefs.putString(SPARE_OMP_PORT2, spareOmpPort2Edit.getText().toString());
		prefs.putString(SPARE_OMP_IP3, spareOmpIp3Edit.getText().toString());
		prefs.putString(SPARE_OMP_PORT3, spareOmpPort3Edit.getText().toString());
	}


	/** Reads a non-negative number from the field, 0 if it is empty or not numeric. */
	private int readIntField(EditText edit) {
		// Trims, then accepts only plain digits: " 5060 " gives 5060, while "-1", "5.0" and ""
		// give 0.
		int value = 0;
		String field = edit.getText().toString().trim();
		// The regex lets through digit strings too large for int, such as "99999999999"; parseInt
		// then throws and the catch returns 0.
		if(field.length() > 0 && field.matches("^[0-9]+$")) {
			try {
				value = Integer.parseInt(field);
			} catch (NumberFormatException e) {
				value = 0;
			}
		}
		return value;
	}

	/**
	 * Logs the main values, then writes them to LoginApi and CaasOmpCfg; spare and OMP values come
	 * straight from the edit fields, not from the passed object.
	 */
	private void applyNetworkSettings(NetworkSettings networkSettings) {
		LogApi.i(className, "networkSettings=\n"
				+ " networkSettings.dmIp=" + networkSettings.dmIp + "\n"
				+ " networkSettings.dmMode=" + networkSettings.dmMode + "\n"
				+ " networkSettings.dmPort=" + networkSettings.dmPort + "\n"
				+ " networkSettings.dmHttpPort=" + networkSettings.dmHttpPort + "\n"
				+ " networkSettings.imsIp=" + networkSettings.imsIp + "\n"
				+ " networkSettings.imsPort=" + networkSettings.imsPort);

		// An empty or null DM IP is written as an empty string.
		LoginApi.setConfig(1, Integer.MAX_VALUE,
		        TextUtils.isEmpty(networkSettings.dmIp) ? "" : networkSettings.dmIp);
		LoginApi.setConfig(0, Integer.MAX_VALUE,
		        String.valueOf(networkSettings.dmMode));
		LoginApi.setConfig(2, Integer.MAX_VALUE,
		        String.valueOf(networkSettings.dmPort));
		LoginApi.setConfig(18, Integer.MAX_VALUE,
		        String.valueOf(networkSettings.dmHttpPort));

		// spare DM
		if ("1".equals(UTIL_Customize.getProperty("spare_dm_switcher"))) {
			String spareDMIp = spareDmIpEdit.getText().toString();
			String spareDMPort = spareDmPortEdit.getText().toString();
			if (!TextUtils.isEmpty(spareDMIp) && !TextUtils.isEmpty(spareDMPort)) {
				if (!"127.0.0.1".equals(spareDMIp)) {
					LoginApi.setConfig(91, Integer.MAX_VALUE, spareDMIp);
					LoginApi.setConfig(92, Integer.MAX_VALUE, spareDMPort);
				}
			}
		}

		// spare OMP servers
		if ("1".equals(UTIL_Customize.getProperty("disaster_spare_omp_switcher"))) {
			String spareOMPIp1 = spareOmpIp1Edit.getText().toString();
			String spareOMPPort1 = spareOmpPort1Edit.getText().toString();
			if (!TextUtils.isEmpty(spareOMPIp1) && !TextUtils.isEmpty(spareOMPPort1)) {
				if (!"127.0.0.1".equals(spareOMPIp1)) {
					LogApi.i(className, "spareOMPIp1=" + spareOMPIp1
                            + "  spareOMPPort1=" + spareOMPPort1);	
					// The port is parsed before either setter runs, so a value like "80a" logs an
					// error and leaves both the IP and the port of that slot unchanged.
					try {
						int port = Integer.parseInt(spareOMPPort1);
						CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT0, port);
						CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP0, spareOMPIp1);
					} catch (NumberFormatException e) {
						LogApi.e(className, "NumberFormatException spareOMPPort1:" + spareOMPPort1);
					}
				}
			}

			String spareOMPIp2 = spareOmpIp2Edit.getText().toString();
			String spareOMPPort2 = spareOmpPort2Edit.getText().toString();
			if (!TextUtils.isEmpty(spareOMPIp2) && !TextUtils.isEmpty(spareOMPPort2)) {
				if (!"127.0.0.1".equals(spareOMPIp2)) {
					LogApi.i(className, "spareOMPIp2=" + spareOMPIp2
							+ "  spareOMPPort2=" + spareOMPPort2);	
					try {
						int port = Integer.parseInt(spareOMPPort2);
						CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT1, port);
						CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP1, spareOMPIp2);
					} catch (NumberFormatException e) {
						LogApi.e(className, "NumberFormatException spareOMPPort2:" + spareOMPPort2);
					}
				}
			}

			String spareOMPIp3 = spareOmpIp3Edit.getText().toString();
			String spareOMPPort3 = spareOmpPort3Edit.getText().toString();
			if (!TextUtils.isEmpty(spareOMPIp3) && !TextUtils.isEmpty(spareOMPPort3)) {
				if (!"127.0.0.1".equals(spareOMPIp3)) {
					LogApi.i(className, "spareOMPIp3=" + spareOMPIp3
                            + "  spareOMPPort3=" + spareOMPPort3);	
					try {
						int port = Integer.parseInt(spareOMPPort3);
						CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_PORT2, port);
						CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_SPARE_IP2, spareOMPIp3);
					} catch (NumberFormatException e) {
						LogApi.e(className, "NumberFormatException spareOMPPort3:" + spareOMPPort3);
					}
				}
			}
		}
		
		// main OMP server
		String ompServerIp = ompServerIpEdit.getText().toString();
		String ompServerPort = ompServerPortEdit.getText().toString();
		// The main OMP server has no loopback check, unlike the spare slots.
		if (!TextUtils.isEmpty(ompServerIp)
                && !TextUtils.isEmpty(ompServerPort)) {
			
			LogApi.i(className, "setNetworkSettings -> modify omp ip and port");
					
			// Parsing before both setters means a bad port writes neither the IP nor the port.
			try {
				int port = Integer.parseInt(ompServerPort);
				CaasOmpCfg.setString(CaasOmpCfg.EN_OMP_CFG_SERVER_IP, ompServerIp);
				CaasOmpCfg.setUint(CaasOmpCfg.EN_OMP_CFG_SERVER_PORT, port);
			} catch (NumberFormatException e) {
				LogApi.e(className, "NumberFormatException ompServerPort:" + ompServerPort);
			}
		}

		// Null strings are turned into empty strings before they reach LoginApi.
		LoginApi.setConfig(5, Integer.MAX_VALUE,
                networkSettings.domain == null ? "" : networkSettings.domain);

		LoginApi.setConfig(3, Integer.MAX_VALUE,
                networkSettings.imsIp == null ? "" : networkSettings.imsIp);
		LoginApi.setConfig(4, Integer.MAX_VALUE,
                String.valueOf(networkSettings.imsPort));

		LoginApi.setConfig(7, Integer.MAX_VALUE, 
		        networkSettings.rpgServerAddr == null ? "" : networkSettings.rpgServerAddr);
		LoginApi.setConfig(8, Integer.MAX_VALUE,
                String.valueOf(networkSettings.rpgServerPort));
	}

    @Override
    public void onDestroy() {
        // Only delegates to the superclass; the activity holds no resources of its own to release
        // here.
        super.onDestroy();
    }

    /**
     * Has the public void (View) signature Android requires for a handler named in a layout's
     * android:onClick attribute.
     */
    public void onClick_saveNetworkSettings(View v) {
        saveAllSettings();
    }
}
