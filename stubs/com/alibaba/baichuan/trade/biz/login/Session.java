// Stand-in for Alibaba's Baichuan trade SDK: a signed-in Taobao account.
package com.alibaba.baichuan.trade.biz.login;

public class Session {

	public String openId;
	public String nick;
	public String avatarUrl;
	public String openSid;
	public String havanaSsoToken;
	public String ssoToken;
	public String topAccessToken;
	public String topAuthCode;
	public String userid;
	public long topExpireTime;
}
