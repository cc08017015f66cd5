/*
 * Robolectric tests that launch the game activity `lkpy` from the package's launcher intent and
 * check its window, content view, payment toasts, lifecycle and back-key handling. Static state
 * outlives a test: the payment stub keeps a singleton, which one test swaps by reflection and
 * `@After` clears. The default stub answers every order with status 4.
 */
package com.caltatia.lkpy;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.xmxgame.pay.PayInfo;
import com.xmxgame.pay.XMXPayManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class lkpyTest {
	private static Intent launchIntent() {
		// Resolved from the manifest; the first test checks it names `lkpy`.
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.caltatia.lkpy");
	}

	private static ActivityController<lkpy> start() {
		// `setup()` drives the activity through create, start and resume and makes it visible.
		return Robolectric.buildActivity(lkpy.class, launchIntent()).setup();
	}

	/**
	 * Reflection reads the stubs' private fields and swaps the pay-manager singleton.
	 */
	private static Field field(Class<?> type, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	@After
	public void restorePayManager() throws Exception {
		// Clearing the static singleton makes the next `getInstance` build a default stub, so no
		// test sees the fake set by another.
		field(XMXPayManager.class, "instance").set(null, null);
	}

	@Test
	public void launcherStartsGameWithScreenOnAndGameView() {
		assertEquals(lkpy.class.getName(), launchIntent().getComponent().getClassName());
		lkpy activity = start().get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The view's constructor records itself as the instance, so this checks that the created
		// view is the content's first child.
		assertSame(Cocos2dxGLSurfaceView.getInstance(), content.getChildAt(0));
	}

	@Test
	public void unpaidOrderShowsStatusError() {
		start();
		// With the default stub the order answers status 4, which must show the status-error
		// toast.
		lkpy.pay("金币", 6f, "A1");
		assertEquals("请求订单状态出错，请重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payBuildsOrderAndShowsToastForEachStatus() throws Exception {
		start();
		final PayInfo[] sent = new PayInfo[1];
		final XMXPayManager.PayCallback[] callback = new XMXPayManager.PayCallback[1];
		// The fake keeps the order and callback without answering, so the test feeds statuses by
		// hand.
		field(XMXPayManager.class, "instance").set(null, new XMXPayManager() {
			@Override
			public void pay(PayInfo payInfo, PayCallback payCallback) {
				sent[0] = payInfo;
				callback[0] = payCallback;
			}
		});
		lkpy.pay("金币", 6f, "A1");
		assertEquals("金币", field(PayInfo.class, "name").get(sent[0]));
		assertEquals(6f, field(PayInfo.class, "price").get(sent[0]));
		assertEquals(1, field(PayInfo.class, "quantity").get(sent[0]));
		assertEquals("A1", field(PayInfo.class, "extras").get(sent[0]));
		// `customData` is a `JSONObject`; `toString()` gives compact JSON holding the order id.
		assertEquals("{\"OrderID\":\"A1\"}", field(PayInfo.class, "customData").get(sent[0]).toString());
		callback[0].OnStatusCallback(11, sent[0]);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		callback[0].OnStatusCallback(2, sent[0]);
		assertEquals("订单信息请求出错,请重试", ShadowToast.getTextOfLatestToast());
		callback[0].OnStatusCallback(0, sent[0]);
		assertEquals("请求订单超时，请重试", ShadowToast.getTextOfLatestToast());
		// Resetting the toast count lets the next check prove that status 3 and a null order show
		// no toast.
		ShadowToast.reset();
		callback[0].OnStatusCallback(3, sent[0]);
		callback[0].OnStatusCallback(11, null);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void lifecycleReachesPluginsAndAnalytics() {
		ActivityController<lkpy> controller = start();
		controller.get().onActivityResult(1, 0, new Intent());
		controller.newIntent(new Intent()).pause().stop().restart().start().resume().pause().stop().destroy();
		assertTrue(controller.get().isDestroyed());
	}

	@Test
	public void backKeyReleaseIsSwallowed() {
		lkpy activity = start().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// `true` means the back release was consumed, and the activity stays unfinished.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		// Other key releases are not swallowed.
		assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
	}
}
