// Stand-in for Alibaba's Baichuan trade SDK: Taobao's sign-in service. It signs nobody in by itself:
// showLogin fails unless a test has given it an account with setAccount.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {

	private static final AlibcLogin instance = new AlibcLogin();

	private Session account;
	private Session session;

	public static AlibcLogin getInstance() {
		return instance;
	}

	/** For tests: the account that showLogin signs in; null for none. */
	public void setAccount(Session account) {
		this.account = account;
	}

	public boolean isLogin() {
		return session != null;
	}

	public Session getSession() {
		return session;
	}

	public void showLogin(AlibcLoginCallback callback) {
		if (account == null) {
			callback.onFailure(1, "no account signed in");
			return;
		}
		session = account;
		callback.onSuccess(0, session.openId, session.nick);
	}

	public void logout(AlibcLoginCallback callback) {
		session = null;
		callback.onSuccess(0, null, null);
	}
}
