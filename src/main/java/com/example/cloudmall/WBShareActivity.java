/*
 * Subclasses Umeng's WBShareCallBackActivity unchanged, adding no members.
 */
package com.example.cloudmall;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity { 

}
