package com.umeng.socialize.media;

import android.app.Activity;

/**
 * Stand-in for the share SDK's WBShareCallBackActivity (com.umeng.socialize.media), written from
 * its callers: the screen a platform returns to after a share. Nothing is shared off the device
 * here, so nothing comes back to it.
 */
public class WBShareCallBackActivity extends Activity {
}
