/*
 * Shows a call-signal icon in a layout and, on demand, a popup with call quality figures for the
 * current audio or video session. The two-argument constructor, which the one-argument constructor
 * also calls, inflates the icon layout and builds the popup from a separate layout. It then sets
 * the icon to yellow, records the current session id and wires the listeners. showQos fills the
 * popup's text views from the session's QoS object, an extended parameter array from _CallApi and
 * the diagnosis codes, then shows the popup centred horizontally. A QoS report receiver is
 * registered with LocalBroadcastManager only while the view is attached to a window.
 */
package com.huawei.rcs.modules.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.jialeshi.R;
import com.huawei.rcs.call.AudioQosInfo;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.call.VideoQosInfo;
import com.huawei.rcs.call._CallApi;
import com.huawei.rcs.log.LogApi;
import com.huawei.xs.widget.call.manager.CallSessionManager;

public class XSPCallQosLayout extends LinearLayout {
	private final Context context;

	/**
	 * Created once in inflateQosInfo and reused by every showQos call.
	 */
	public PopupWindow qosPopupWindow;

	/**
	 * Holds the popup's text views, which inflateQosInfo fills in, so every show method depends on
	 * that having run first.
	 */
	private final QosViewHolder qosViews = new QosViewHolder();

	private LinearLayout videoExtendLayout;

	private View qosInfoView;

	private ImageView signalIcon;

	/**
	 * Id of the session that was current at construction; it stays 0 if CallSessionManager had
	 * none.
	 */
	long sessionId = 0L;

	/**
	 * The receiver and both listeners are built with this layout as their argument, before the
	 * constructor body runs, so they already exist when init wires them.
	 */
	private final BroadcastReceiver qosReceiver = new CallQosReportReceiver(
			this);

	private final View.OnClickListener clickListener = new CallQosDismissClickListener(
			this);

	private final View.OnLongClickListener longClickListener = new CallQosLongClickListener(
			this);

	public XSPCallQosLayout(Context context) {
		this(context, null);
	}

	public XSPCallQosLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		init();
	}

	private void findSignalIcon(View rootView) {
		signalIcon = (ImageView) rootView.findViewById(R.id.iv_mobile_signal1);
	}

	/**
	 * Order matters: signalIcon must be found before loadCurrentSession calls setCallQOS, and
	 * qosInfoView must be inflated before setListeners attaches a listener to it. Otherwise either
	 * step hits a null view.
	 */
	private void init() {
		View rootView = LayoutInflater.from(context).inflate(
				R.layout.call_xsw_qos_layout, this, true);
		findSignalIcon(rootView);
		inflateQosInfo();
		loadCurrentSession();
		setListeners();
	}

	private void loadCurrentSession() {
		// The icon starts yellow (1) before any report arrives.
		setCallQOS(1);
		CallSession currSession = CallSessionManager.getCurrentSession();
		if (currSession != null) {
			this.sessionId = currSession.getSessionId();
		}
	}

	private void showAudioQos(CallSession session) {
		// Eight slots are passed to _CallApi.getExtendPara and read afterwards: slot 0 picks the
		// title and slots 1 to 5 form the loss detail. A new Java array starts zeroed, so any slot
		// left unset reads as 0.
		int extendData[] = new int[8];
		_CallApi.getExtendPara(session.getSessionId(), 1, extendData);
		AudioQosInfo qosInfo = session.getAudioQos();

		int diagResult = session.getDiagnosesResult();
		int diagReason = session.getDiagnosesSrc();
		LogApi.d("V2OIP XSPCallQosLayout", "diagResult = " + diagResult
				+ "    diagReason = " + diagReason);
		// The diagnosis labels are set even when the audio QoS object is null; every other field
		// then keeps its previous text.
		setVQMDiagnoseResult(diagResult);
		setVQMDiagnoseReason(diagReason);

		if (qosInfo != null) {
			// A zero delay or jitter is shown as "---" rather than "0ms"; a delay of 120 shows
			// "120ms".
			if (qosInfo.getDelay() == 0) {
				this.qosViews.delay.setText("---");
			} else {
				this.qosViews.delay.setText(new StringBuffer("").append(
						qosInfo.getDelay()).append("ms"));
			}

			if (qosInfo.getJitter() == 0) {
				this.qosViews.jitter.setText("---");
			} else {
				this.qosViews.jitter.setText(new StringBuffer("").append(
						qosInfo.getJitter()).append("ms"));
			}

			// The lost ratio is divided by 100 and shown with two decimals, so 250 shows as
			// "2.50%".
			double dValue = qosInfo.getLostRatio() / 100.0;
			this.qosViews.lost.setText(String.format("%.2f", new Object[] { Double
					.valueOf(dValue) })
					+ "%");

			// Bit rates are divided by 1024 and shown with two decimals, so 2048 shows as
			// "2.00kbps".
			dValue = qosInfo.getSendBitRate() / 1024.0;
			this.qosViews.sendBitRate.setText(String.format("%.2f", new Object[] { Double
					.valueOf(dValue) })
					+ "kbps");

			dValue = qosInfo.getRecvBitRate() / 1024.0;
			this.qosViews.recvBitRate.setText(String.format("%.2f", new Object[] { Double
					.valueOf(dValue) })
					+ "kbps");

			// A ratio of 10000 or more (100.00% and up) replaces the detail with "---". Below
			// that, the detail reads "a (b c d) - e" from slots 1 to 5, for example "3 (1 1 1) -
			// 0".
			if (qosInfo.getLostRatio() < 10000) {
				StringBuffer buffer = new StringBuffer("").append(
						extendData[1]).append(" (").append(extendData[2])
						.append(" ").append(extendData[3]).append(" ").append(
								extendData[4]).append(") - ").append(
								extendData[5]);

				this.qosViews.lostDetail.setText(buffer);
			} else {
				this.qosViews.lostDetail.setText("---");
			}
			setVoiceQosTitle(extendData[0]);
		}
	}

	private void showRedSignal() {
		signalIcon.setImageResource(R.drawable.call_signal_red);
	}

	/**
	 * Follows showAudioQos for delay, jitter, loss, loss detail and title, but leaves the
	 * diagnosis labels untouched, so they keep whatever an earlier audio display set.
	 */
	private void showVideoQos(CallSession session) {
		int extendData[] = new int[8];
		_CallApi.getExtendPara(session.getSessionId(), 1, extendData);
		VideoQosInfo PS = session.getVideoQos();
		if (PS != null) {
			if (PS.getDelay() == 0) {
				this.qosViews.delay.setText("---");
				LogApi
						.d("V2OIP XSPCallQosLayout",
								"showVideoQosInfoData 0 == qosInfo.getDelay()");
			} else {
				this.qosViews.delay.setText(new StringBuffer("").append(
						PS.getDelay()).append("ms"));
			}

			if (PS.getJitter() == 0) {
				this.qosViews.jitter.setText("---");
				LogApi
						.d("V2OIP XSPCallQosLayout",
								"showVideoQosInfoData 0 == qosInfo.getJitter()");
			} else {
				this.qosViews.jitter.setText(new StringBuffer("").append(
						PS.getJitter()).append("ms"));
			}

			double dValue = PS.getLostRatio() / 100.0;
			this.qosViews.lost.setText(String
					.format("%.2f", new Object[] { Double.valueOf(dValue) })
					+ "%");

			// The two values from getCallvideoInfo, 26 and 27, are joined with " x ".
			StringBuffer imgSizeBuffer = new StringBuffer("").append(
					session.getCallvideoInfo(26)).append(" x ").append(
					session.getCallvideoInfo(27));
			this.qosViews.imageSize.setText(imgSizeBuffer);

			// Frame rates get no zero check, so a zero rate shows as "0fps".
			this.qosViews.sendFrameRate.setText(new StringBuffer("").append(
					PS.getSendFramRate()).append("fps"));

			this.qosViews.recvFrameRate.setText(new StringBuffer("").append(
					PS.getRecvFramRate()).append("fps"));

			// Each bit rate shows the QoS value plus an extra value from the extended array (slot
			// 6 for send, 7 for receive), both divided by 1024. For example, 4096 and 1024 give
			// "4.00+1.00kbps".
			dValue = PS.getSendBitRate() / 1024.0;
			StringBuffer sendBuffer = new StringBuffer(String.format("%.2f",
					new Object[] { Double.valueOf(dValue) }));
			dValue = extendData[6] / 1024.0;
			sendBuffer.append("+").append(
					String.format("%.2f", new Object[] { Double
							.valueOf(dValue) })).append("kbps");
			this.qosViews.sendBitRate.setText(sendBuffer);

			dValue = PS.getRecvBitRate() / 1024.0;
			StringBuffer recvBuffer = new StringBuffer(String.format("%.2f",
					new Object[] { Double.valueOf(dValue) }));
			dValue = extendData[7] / 1024.0;
			recvBuffer.append("+").append(
					String.format("%.2f", new Object[] { Double
							.valueOf(dValue) })).append("kbps");
			this.qosViews.recvBitRate.setText(recvBuffer);

			if (PS.getLostRatio() < 10000) {
				StringBuffer buffer = new StringBuffer("").append(
						extendData[1]).append(" (").append(extendData[2])
						.append(" ").append(extendData[3]).append(" ").append(
								extendData[4]).append(") - ").append(
								extendData[5]);
				this.qosViews.lostDetail.setText(buffer);
			} else {
				this.qosViews.lostDetail.setText("---");
			}
			setVoiceQosTitle(extendData[0]);
		}
	}

	private void showGreenSignal() {
		signalIcon.setImageResource(R.drawable.call_signal_green);
	}

	private void showYellowSignal() {
		signalIcon.setImageResource(R.drawable.call_signal_yellow);
	}

	/**
	 * Values 1, 2 and 3 choose a specific title; 0 and any other value fall back to the plain
	 * title.
	 */
	private void setVoiceQosTitle(int call_type) {
		switch (call_type) {
		case 1:
			this.qosViews.title.setText(R.string.str_call_talk_qos_p2p);
			break;
		case 2:
			this.qosViews.title.setText(R.string.str_call_talk_qos_p2n);
			break;
		case 3:
			this.qosViews.title.setText(R.string.str_call_talk_qos_n2n);
			break;
		case 0:
		default:
			this.qosViews.title.setText(R.string.str_call_talk_qos);
		}
	}

	private void inflateQosInfo() {
		// Inflated with no parent, so this view is not part of the layout and lives only inside
		// the popup.
		this.qosInfoView = LayoutInflater.from(this.context).inflate(
				R.layout.call_qos_info, null);

		// This container holds the video-only rows, which showQos shows or hides by call type.
		this.videoExtendLayout = (LinearLayout) this.qosInfoView
				.findViewById(R.id.call_qos_video_extend);

		this.qosViews.title = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_title));
		this.qosViews.delay = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_delay));
		this.qosViews.jitter = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_jitter));
		this.qosViews.lost = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_lost));
		this.qosViews.sendBitRate = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_sendbitrate));
		this.qosViews.recvBitRate = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_recvbitrate));
		this.qosViews.lostDetail = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_lostdetail));

		this.qosViews.sendFrameRate = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_sendframerate));
		this.qosViews.recvFrameRate = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_recvframerate));
		this.qosViews.imageSize = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_imagesize));

		this.qosViews.vqmResult = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_vqm_result));
		this.qosViews.vqmReason = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_vqm_reason));
		this.qosViews.vqmResultFlag = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_vqm_result_flag));
		this.qosViews.vqmReasonFlag = ((TextView) this.qosInfoView
				.findViewById(R.id.call_qos_vqm_reason_flag));

		// Both sizes are -2, which is ViewGroup.LayoutParams.WRAP_CONTENT; false makes the popup
		// non-focusable.
		this.qosPopupWindow = new PopupWindow(qosInfoView, -2, -2, false);
	}

	/**
	 * Codes 0 to 5 map to labels; any other code returns null, which the caller still passes to
	 * setText.
	 */
	private String diagnoseResultText(int result) {
		switch (result) {
		case 0:
			return "NORMAL";
		case 1:
			return "INACTIVE";
		case 2:
			return "INTERMITTENCE";
		case 3:
			return "LOW_VOLUME";
		case 4:
			return "WITH_ECHO";
		case 5:
			return "WITH_NOISE";
		default:
			break;
		}

		return null;
	}

	/**
	 * Codes 0 to 14 map to labels; anything else, including 15, returns "NONE".
	 */
	private String diagnoseReasonText(int reason) {
		switch (reason) {
		case 0:
			return "CAPTURE NO RUNNING";
		case 1:
			return "RENDER NO RUNNING";
		case 2:
			return "NO PACKET RECEIVED";
		case 3:
			return "PACKET MASS_LOSS";
		case 4:
			return "SRTP UNPACK";
		case 5:
			return "MULTI STREAM";
		case 6:
			return "PLAYLOAD TYPE NOT SUPPORT";
		case 7:
			return "DECODE EXCEPTION";
		case 8:
			return "PACKET EXCEPTION";
		case 9:
			return "JITTER BUFFER DISCARD";
		case 10:
			return "SIGNAL MUTE";
		case 11:
			return "LOSS PACKET";
		case 12:
			return "DISCARD PACKE";
		case 13:
			return "RENDER BLOCK";
		case 14:
			return "SIGNAL INTERMITTENCE";
		default:
			break;
		}

		return "NONE";
	}

	/**
	 * 0 is green, 1 yellow and 2 red; any other value leaves the icon unchanged.
	 */
	final void setCallQOS(int value) {
		switch (value) {
		case 0:
			showGreenSignal();
			break;
		case 1:
			showYellowSignal();
			break;
		case 2:
			showRedSignal();
		}
	}

	private void setListeners() {
		// Taps on the popup content go to clickListener, and a long press on this layout goes to
		// longClickListener.
		this.qosInfoView.setOnClickListener(this.clickListener);
		setOnLongClickListener(this.longClickListener);
	}

	private void setVQMDiagnoseReason(int reason) {
		String reasonStr = diagnoseReasonText(reason);
		// Only 15 uses the normal colour. Every listed reason is shown in red.
		if (15 != reason) {
			this.qosViews.vqmReason.setTextColor(Color.RED);
			this.qosViews.vqmReasonFlag.setTextColor(Color.RED);
		} else {
			this.qosViews.vqmReason.setTextColor(getResources().getColor(
					R.color.color_1));
			this.qosViews.vqmReasonFlag.setTextColor(getResources().getColor(
					R.color.color_1));
		}
		this.qosViews.vqmReason.setText(reasonStr);
	}

	private void setVQMDiagnoseResult(int result) {
		String resultStr = diagnoseResultText(result);

		// Only result 0 gets the normal colour; every other code, including codes with no label,
		// is shown in red.
		if (result != 0) {
			this.qosViews.vqmResult.setTextColor(Color.RED);
			this.qosViews.vqmResultFlag.setTextColor(Color.RED);
		} else {
			this.qosViews.vqmResult.setTextColor(getResources().getColor(
					R.color.color_1));
			this.qosViews.vqmResultFlag.setTextColor(getResources().getColor(
					R.color.color_1));
		}
		this.qosViews.vqmResult.setText(resultStr);
	}

	/**
	 * Type 0 is audio and 1 is video. Other types show nothing. The last argument is the y offset.
	 */
	public void showQos(CallSession session) {
		// The session must be non-null, since getType is called on it directly.
		switch (session.getType()) {
		case 0:
			videoExtendLayout.setVisibility(View.GONE);
			showAudioQos(session);
			qosPopupWindow.showAtLocation(getRootView(), Gravity.CENTER_HORIZONTAL, 0, -150);
			break;
		case 1:
			// The video extension is made visible before its fields are filled. The audio case
			// hides it again.
			videoExtendLayout.setVisibility(View.VISIBLE);
			showVideoQos(session);
			qosPopupWindow.showAtLocation(getRootView(), Gravity.CENTER_HORIZONTAL, 0, -50);
		}
	}

	/**
	 * 注册信息，以便接收消息
	 * 
	 */
	private void registerQosReceiver() {
		// Registered on attach and removed on detach, so reports arrive only while the view is in
		// a window.
		LocalBroadcastManager.getInstance(context).registerReceiver(
				qosReceiver, new IntentFilter("com.huawei.rcs.call.QOS_REPORT"));
	}

	private void unregisterQosReceiver() {
		// Unregisters through the application context. LocalBroadcastManager.getInstance keeps one
		// instance per application, so this reaches the same manager used for registering.
		LocalBroadcastManager.getInstance(context.getApplicationContext())
				.unregisterReceiver(qosReceiver);
	}

	@Override
	protected void onAttachedToWindow() {
		registerQosReceiver();
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		unregisterQosReceiver();
		super.onDetachedFromWindow();
	}
}
