/*
 * Robolectric tests that run JDKeplerModule's jsmethod_ calls against KeplerApiManager, reading
 * answers from page.ret and page.err and opened pages from page.opened(). setUp starts the SDK
 * with the jdKepler feature's appKey_android and appSecret_android params. KeplerApiManager needs
 * both params before it opens any page. Its Application, account and cart are static or held by
 * one shared instance, so they persist from one test to the next.
 */
package com.dorrobex.jdkepler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dorrobex.Page;
import com.kepler.jd.login.KeplerApiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JDKeplerModuleTest {

	/**
	 * Both params are needed, because asyncInitSdk succeeds only when key and secret are both
	 * non-empty.
	 */
	private static final String KEYS = "<param name='appKey_android' value='key-1'/><param name='appSecret_android' value='secret-1'/>";

	private Page page;
	private JDKeplerModule module;

	@Before
	public void setUp() throws Exception {
		page = new Page("<feature name='jdKepler'>" + KEYS + "</feature>");
		module = new JDKeplerModule(page.webView);
		module.jsmethod_init(page.call("{}"));
	}

	@Test
	public void initStartsTheSdkWithKeyAndSecret() throws Exception {
		assertTrue(page.ret.getBoolean("status"));
	}

	@Test
	public void initWithoutASecretFailsAndNoWebPageOpens() throws Exception {
		// Without appSecret_android, init fails and KeplerApiManager's Application is set to null,
		// so opening the web detail page returns without starting anything.
		Page noSecret = new Page("<feature name='jdKepler'><param name='appKey_android' value='key-1'/></feature>");
		JDKeplerModule unkeyed = new JDKeplerModule(noSecret.webView);
		unkeyed.jsmethod_init(noSecret.call("{}"));
		assertFalse(noSecret.ret.getBoolean("status"));
		unkeyed.jsmethod_openDetail(noSecret.call("{sku:'1'}"));
		assertNull(noSecret.opened());
	}

	@Test
	public void loginFailsWithoutAnAccountAndSucceedsWithOne() throws Exception {
		module.jsmethod_login(page.call("{}"));
		assertFalse(page.ret.getBoolean("success"));
		// login answers success only once KeplerApiManager holds an account.
		KeplerApiManager.getWebViewService().setAccount("jd-user");
		module.jsmethod_login(page.call("{}"));
		assertTrue(page.ret.getBoolean("success"));
	}

	@Test
	public void cancelAuthEndsTheSignIn() throws Exception {
		KeplerApiManager.getWebViewService().setAccount("jd-user");
		// cancelAuth sets the account back to null, so the following login fails.
		module.jsmethod_cancelAuth(page.call("{}"));
		module.jsmethod_login(page.call("{}"));
		assertFalse(page.ret.getBoolean("success"));
	}

	/** Each page job, its params, the page and what it shows. */
	private void openEachPage(boolean web) throws Exception {
		// page.opened() takes the next started Activity, so each assertOpened must follow exactly
		// the call it checks.
		module.jsmethod_openPage(page.call("{url:'https://item.m.jd.com/1.html'}"));
		assertOpened(web, "url", "url", "https://item.m.jd.com/1.html");
		module.jsmethod_openDetail(page.call("{sku:'100012043978'}"));
		assertOpened(web, "detail", "sku", "100012043978");
		module.jsmethod_openOrderList(page.call("{}"));
		assertOpened(web, "orderList", null, null);
		module.jsmethod_openNav(page.call("{}"));
		assertOpened(web, "navigation", null, null);
		module.jsmethod_openSearch(page.call("{searchKey:'耳机'}"));
		assertOpened(web, "search", "searchKey", "耳机");
		module.jsmethod_openShoppingCart(page.call("{}"));
		assertOpened(web, "cart", null, null);
	}

	private void assertOpened(boolean web, String name, String key, String value) {
		Intent opened = page.opened();
		assertEquals(name, opened.getStringExtra("page"));
		// With the default set to !web, a missing 'web' extra fails the check whichever value is
		// expected.
		assertEquals(web, opened.getBooleanExtra("web", !web));
		if (key != null) {
			assertEquals(value, opened.getStringExtra(key));
		}
	}

	@Test
	public void pagesOpenAsWebPagesByDefault() throws Exception {
		openEachPage(true);
	}

	@Test
	public void openByH5SwitchesPagesBetweenTheAppAndTheWeb() throws Exception {
		// h5:false is expected to switch the module to the JD app's pages, and openByH5 with no h5
		// is expected to switch back to web pages.
		module.jsmethod_openByH5(page.call("{h5:false}"));
		openEachPage(false);
		module.jsmethod_openByH5(page.call("{}"));
		module.jsmethod_openNav(page.call("{}"));
		assertOpened(true, "navigation", null, null);
	}

	@Test
	public void addToCartAddsOneByDefault() throws Exception {
		// With no num the module is expected to add one; add2Cart then answers through onDateCall
		// with the whole cart as JSON.
		module.jsmethod_addToCart(page.call("{sku:'100012043978'}"));
		assertTrue(page.ret.getBoolean("success"));
		assertNull(page.err);
	}

	@Test
	public void addToCartWithoutSkuOrWithNoCountAnswersAnError() throws Exception {
		// An empty sku, or num 0 (below the minimum of 1), makes add2Cart call onErrCall with code
		// 2 before adding anything; the module is expected to answer success false with an err
		// that holds a code.
		module.jsmethod_addToCart(page.call("{}"));
		assertFalse(page.ret.getBoolean("success"));
		assertTrue(page.err.has("code"));
		module.jsmethod_addToCart(page.call("{sku:'1', num:0}"));
		assertFalse(page.ret.getBoolean("success"));
	}
}
