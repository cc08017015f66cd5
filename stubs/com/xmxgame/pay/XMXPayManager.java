// Stand-in for the TV payment SDK: no payment service here, so every order answers unpaid (status 4).
package com.xmxgame.pay;

import android.content.Context;

public class XMXPayManager {
	private static XMXPayManager instance;

	public interface PayCallback {
		void OnStatusCallback(int status, PayInfo payInfo);
	}

	public static XMXPayManager getInstance(Context context) {
		if (instance == null) {
			instance = new XMXPayManager();
		}
		return instance;
	}

	public void pay(PayInfo payInfo, PayCallback callback) {
		callback.OnStatusCallback(4, payInfo);
	}
}
