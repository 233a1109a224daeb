package com.umeng.socialize.bean;

/**
 * Stand-in for the share SDK's SHARE_MEDIA (com.umeng.socialize.bean), written from its callers:
 * the platforms a share can go to.
 */
public enum SHARE_MEDIA {
	WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
