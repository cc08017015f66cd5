// Stand-in for the TV payment SDK's set-up: there is no payment service here to connect to.
package com.xmxgame.pay;

import android.content.Context;

public class TVPayment {
	public static void init(Context context) {}
}
