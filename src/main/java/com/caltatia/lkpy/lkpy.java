/*
 * Hosts the Cocos2d-x game as an Android activity: it loads the native libraries, starts the
 * plugin, analytics, TV payment and NDK helper libraries in onCreate, and passes each lifecycle
 * event to PluginWrapper. The static pay method builds a one-item PayInfo and reports the payment
 * status with a toast. pay reads the static lkpy_ field, so it needs onCreate to have run first.
 */
package com.caltatia.lkpy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.anysdk.framework.PluginWrapper;
import com.easyndk.classes.AndroidNDKHelper;
import com.umeng.analytics.game.UMGameAgent;
import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.TVPayment;
import com.xmxgame.pay.XMXPayManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class lkpy extends Cocos2dxActivity{
	private static final int READ_PHONE_STATE_REQUEST_CODE = 1;
	
    static {
        // Runs once when the class is initialized, so both native libraries are loaded before the
        // activity's native code is first called.
        System.loadLibrary("YvImSdk");
        System.loadLibrary("cocos2dcpp");
    }
    
    /**
     * Set in onCreate and read by the static pay method and its callback, which have no instance
     * of their own.
     */
    static lkpy lkpy_;
    String CPPFunctionToBeCalled;
    
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        lkpy_=this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PluginWrapper.init(this);
        PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
        UMGameAgent.setDebugMode(false);//true 是调试模式
        UMGameAgent.init(this);
        TVPayment.init(this);
        // Registers this activity as the NDK helper's receiver, so it should stay after the other
        // initialization calls.
        AndroidNDKHelper.SetNDKReciever(this);
    }
    
    
	/**
	 * Uses lkpy_ both for the application context and for its toasts, so calling it before
	 * onCreate would throw a NullPointerException.
	 */
	public static void pay(final String productName,final float price,final String orderId)
	{
		
			
		PayInfo payInfo = new PayInfo();
		
		JSONObject object = new JSONObject();
		// If put fails, the stack trace is printed and the payment still goes ahead with an empty
		// custom-data object.
		try {
			object.put("OrderID", orderId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		payInfo.setCustomData(object);
        payInfo.setNotifyUrl("http://cz.example/ShaFaPay/CallBack.aspx");
		
		payInfo.setName(productName);			// 商品名称
		payInfo.setQuantity(1);					// 商品数量，固定填1
		payInfo.setPrice(price);				// 商品价格
		payInfo.setExtras(orderId);				// 游戏订单号
		
		XMXPayManager.getInstance(lkpy_.getApplicationContext()).pay(payInfo, new XMXPayManager.PayCallback() { 
			@Override
			public void OnStatusCallback(int status, PayInfo payInfo) {
				// Only statuses 11, 2, 0 and 4 show a toast, and only when payInfo is non-null.
				// Any other status is ignored without a message.
				switch (status)
				{
					case 11:				//支付成功
						{
							if (payInfo != null) {	
								Toast.makeText(lkpy_, "支付成功", Toast.LENGTH_SHORT).show();
							}
						}
						break;
					case 2:				//订单信息请求错误
						{
							if (payInfo != null) {	
								Toast.makeText(lkpy_, "订单信息请求出错,请重试", Toast.LENGTH_SHORT).show();
							}
						}
						break;
					case 0:				//请求订单超时
						{
							if (payInfo != null) {	
								Toast.makeText(lkpy_, "请求订单超时，请重试", Toast.LENGTH_SHORT).show();
							}
						}
						break;
					case 4:				//订单状态错误
						{
							if (payInfo != null) {	
								Toast.makeText(lkpy_, "请求订单状态出错，请重试", Toast.LENGTH_SHORT).show();
							}
						}
						break;
			    }
			}
		});
	}
	
	
    @Override
    protected void onDestroy() {
    	PluginWrapper.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
    	PluginWrapper.onPause();
        super.onPause();
        UMGameAgent.onPause(this); 
    }

    @Override
    protected void onResume() {
    	PluginWrapper.onResume();
        super.onResume();
        UMGameAgent.onResume(this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	PluginWrapper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
  
    @Override
    protected void onNewIntent(Intent intent) {
    	PluginWrapper.onNewIntent(intent);
        super.onNewIntent(intent);
    }
    
    @Override
    protected void onStop() {
    	PluginWrapper.onStop();
        super.onStop();
    }
    
    @Override
    protected void onRestart() {
    	PluginWrapper.onRestart();
        super.onRestart();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a 5-6-5 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }
    
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	// Returning true consumes the back key's release, so the default back handling never runs
    	// for it.
    	if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
    	}else{
    		return super.onKeyUp(keyCode, event);
    	}
	}
    
}
