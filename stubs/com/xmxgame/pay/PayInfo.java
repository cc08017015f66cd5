// Stand-in for the TV payment SDK's order: it keeps what its setters set.
package com.xmxgame.pay;

import org.json.JSONObject;

public class PayInfo {
	private JSONObject customData;
	private String notifyUrl, name, extras;
	private int quantity;
	private float price;

	public void setCustomData(JSONObject customData) { this.customData = customData; }
	public void setNotifyUrl(String notifyUrl) { this.notifyUrl = notifyUrl; }
	public void setName(String name) { this.name = name; }
	public void setQuantity(int quantity) { this.quantity = quantity; }
	public void setPrice(float price) { this.price = price; }
	public void setExtras(String extras) { this.extras = extras; }
}
