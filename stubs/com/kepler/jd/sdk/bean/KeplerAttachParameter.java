// Stand-in for JD's Kepler SDK: what a page opens with beside its own address.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
