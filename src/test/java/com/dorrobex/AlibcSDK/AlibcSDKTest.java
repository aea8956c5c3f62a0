/*
 * Robolectric tests that drive the AlibcSDK module's jsmethod_ calls through a Page, reading each
 * answer from page.ret and each started Activity from page.opened(). AlibcLogin is one static
 * instance whose account and session outlive a test, so setUp signs out and clears the account
 * before each test. signIn gives AlibcLogin an account and then calls tblogin, so the session is
 * set. Tests that open pages call initsdk first, because AlibcTrade starts nothing until
 * AlibcTradeSDK holds the Activity's Application.
 */
package com.dorrobex.AlibcSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.Session;
import com.dorrobex.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlibcSDKTest {

	private Page page;
	private AlibcSDK module;

	@Before
	public void setUp() throws Exception {
		// The uzkAlibc feature's urlScheme param is what tbopenurl is expected to pass on as the
		// backUrl extra, as checked in the tbopenurl test.
		page = new Page("<feature name='uzkAlibc'><param name='urlScheme' value='tbopen1://back'/></feature>");
		module = new AlibcSDK(page.webView);
		// A session left by an earlier test would make tblogin and getuserinfo answer as signed
		// in; signing out empties the session and clearing the account stops showLogin from
		// signing in again.
		module.jsmethod_tblogout(page.call("{}"));
		AlibcLogin.getInstance().setAccount(null);
	}

	/**
	 * Gives showLogin an account to sign in and then runs tblogin, so afterwards AlibcLogin's
	 * session is that account and page.ret holds tblogin's answer.
	 */
	private void signIn() throws Exception {
		Session account = new Session();
		account.openId = "open-7";
		account.nick = "tb-nick";
		AlibcLogin.getInstance().setAccount(account);
		module.jsmethod_tblogin(page.call("{}"));
	}

	@Test
	public void initsdkStartsTheSdk() throws Exception {
		module.jsmethod_initsdk(page.call("{}"));
		assertTrue(page.ret.getBoolean("status"));
		assertEquals("初始化成功", page.ret.getString("msg"));
	}

	@Test
	public void pagesOpenOnlyAfterInitsdk() throws Exception {
		// Without initsdk, AlibcTradeSDK has no matching Application, so AlibcTrade fails with
		// code 2 before starting any Intent.
		module.jsmethod_tbopendetail(page.call("{itemid:'42'}"));
		assertNull(page.opened());
	}

	@Test
	public void tbloginFailsWithoutAnAccountThenSignsInAndAnswersFromTheSession() throws Exception {
		module.jsmethod_tblogin(page.call("{}"));
		assertFalse(page.ret.getBoolean("status"));
		assertEquals("登录失败", page.ret.getString("msg"));

		signIn();
		assertTrue(page.ret.getBoolean("status"));
		assertEquals("open-7", page.ret.getJSONObject("data").getString("openid"));

		// Clearing the account only stops showLogin from signing in again; the session from signIn
		// stays, and tblogin is expected to answer from it instead of failing.
		AlibcLogin.getInstance().setAccount(null);
		module.jsmethod_tblogin(page.call("{}"));
		assertTrue(page.ret.getBoolean("status"));
		assertEquals("tb-nick", page.ret.getJSONObject("data").getString("nick"));
	}

	@Test
	public void getuserinfoGivesTheSignedInUser() throws Exception {
		signIn();
		module.jsmethod_getuserinfo(page.call("{}"));
		assertTrue(page.ret.getBoolean("status"));
		assertEquals("tb-nick", page.ret.getJSONObject("data").getString("nick"));
	}

	@Test
	public void tblogoutSignsOut() throws Exception {
		signIn();
		module.jsmethod_tblogout(page.call("{}"));
		assertTrue(page.ret.getBoolean("status"));
		module.jsmethod_getuserinfo(page.call("{}"));
		assertFalse(page.ret.getBoolean("status"));
		assertEquals("未登录", page.ret.getString("msg"));
	}

	@Test
	public void tbopenurlOpensTheUrlWithItsParamsAndTheBackUrl() throws Exception {
		module.jsmethod_initsdk(page.call("{}"));
		// opentype 'auto' and nativeFailedMode 'none' are expected to become OpenType.Auto and
		// AlibcNativeFailModeNONE, whose enum names are what the extras carry.
		module.jsmethod_tbopenurl(page.call("{url:'https://s.click.taobao.com/t1', opentype:'auto', nativeFailedMode:'none', linkkey:'tmall', pid:'mm_1_2_3', adzoneid:'3'}"));
		Intent opened = page.opened();
		assertEquals("https://s.click.taobao.com/t1", opened.getDataString());
		assertEquals("Auto", opened.getStringExtra("openType"));
		assertEquals("AlibcNativeFailModeNONE", opened.getStringExtra("nativeFailedMode"));
		assertEquals("tmall", opened.getStringExtra("clientType"));
		assertEquals("tbopen1://back", opened.getStringExtra("backUrl"));
		assertEquals("mm_1_2_3", opened.getStringExtra("pid"));
		assertEquals("3", opened.getStringExtra("adzoneid"));

		// With no url, AlibcTrade calls onFailure with code 3 and starts nothing.
		module.jsmethod_tbopenurl(page.call("{}"));
		assertNull(page.opened());
	}

	@Test
	public void tbopendetailOpensTheItemNativeWithDownloadByDefault() throws Exception {
		module.jsmethod_initsdk(page.call("{}"));
		// opentype 'web' is still expected to give Native, and 'h5' to give
		// AlibcNativeFailModeJumpH5.
		module.jsmethod_tbopendetail(page.call("{itemid:'586374281763', opentype:'web', nativeFailedMode:'h5'}"));
		Intent opened = page.opened();
		assertEquals("https://item.taobao.com/item.htm?id=586374281763", opened.getDataString());
		assertEquals("Native", opened.getStringExtra("openType"));
		assertEquals("AlibcNativeFailModeJumpH5", opened.getStringExtra("nativeFailedMode"));

		// With no nativeFailedMode the mode is expected to fall back to
		// AlibcNativeFailModeJumpDOWNLOAD.
		module.jsmethod_tbopendetail(page.call("{itemid:'7'}"));
		assertEquals("AlibcNativeFailModeJumpDOWNLOAD", page.opened().getStringExtra("nativeFailedMode"));

		// An empty itemid gives AlibcDetailPage a null url, so AlibcTrade fails with code 3 and
		// nothing opens.
		module.jsmethod_tbopendetail(page.call("{}"));
		assertNull(page.opened());
	}

	@Test
	public void tbopenshopOpensTheShopWithSellerAndAppkey() throws Exception {
		module.jsmethod_initsdk(page.call("{}"));
		// sellerid and appkey are expected as the sellerId and taokeAppkey extras, which
		// AlibcTrade copies from taokeParams.extraParams.
		module.jsmethod_tbopenshop(page.call("{shopid:'60552065', sellerid:'1', appkey:'2500'}"));
		Intent opened = page.opened();
		assertEquals("https://shop.m.taobao.com/shop/shop_index.htm?shop_id=60552065", opened.getDataString());
		assertEquals("1", opened.getStringExtra("sellerId"));
		assertEquals("2500", opened.getStringExtra("taokeAppkey"));
	}

	@Test
	public void tbopenmycartOpensTheCartWithTheAppkey() throws Exception {
		module.jsmethod_initsdk(page.call("{}"));
		// The cart is expected to open with bizCode 'cart', and the appkey is expected to travel
		// in taokeParams.extraParams.
		module.jsmethod_tbopenmycart(page.call("{appkey:'2500'}"));
		Intent opened = page.opened();
		assertEquals("https://h5.m.taobao.com/mlapp/cart.html", opened.getDataString());
		assertEquals("2500", opened.getStringExtra("taokeAppkey"));
		assertEquals("cart", opened.getStringExtra("bizCode"));
	}
}
