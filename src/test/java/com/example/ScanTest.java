/*
 * Robolectric tests of the scan screen that feed it a QR code built with ZXing, in place of a
 * camera image. The code's dark modules become 0 and its light modules 255 in the luminance plane
 * of a 240×240 NV21 buffer. The scan button on the main screen is tapped, the started capture
 * screen is built from that intent, and its `decode` is called directly. The two tests then check
 * which path the decoded text took: a web address is opened as a VIEW intent and the screen
 * finishes, while any other text is shown in a dialog and the screen stays open.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.activity.MainActivity;
import com.example.activity.MipcaActivityCapture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** The scan screen, opened by the title bar's scan button and fed a camera frame (NV21: luminance first) of a QR code made here. */
public class ScanTest extends StandInCase {

	private MipcaActivityCapture scan(String text) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		// NV21 keeps width×height luminance bytes followed by half as many chroma bytes, so
		// 240×240×3/2 gives 86400 bytes, of which the first 57600 are luminance.
		byte[] frame = new byte[240 * 240 * 3 / 2];
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 240; x++) {
				// Only the luminance plane is written; the chroma bytes stay 0, so the frame is a
				// plain grey picture of the code.
				frame[y * 240 + x] = (byte) (code.get(x, y) ? 0 : 255);
			}
		}
		MainActivity main = start();
		main.img_sm.performClick();
		MipcaActivityCapture a = Robolectric.buildActivity(MipcaActivityCapture.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		// The frame is decoded directly with its 240×240 size, so no camera preview is needed.
		a.decode(frame, 240, 240);
		return a;
	}

	@Test
	public void aWebAddressOpensInTheBrowser() throws Exception {
		MipcaActivityCapture a = scan("http://mall.shop.example/products/7");
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("http://mall.shop.example/products/7", next.getDataString());
		// The screen closes after handing the address on.
		assertTrue(a.isFinishing());
	}

	@Test
	public void otherTextIsShownAndOpensNothing() throws Exception {
		MipcaActivityCapture a = scan("order 0042");
		assertEquals("order 0042", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Plain text starts no activity and leaves the screen open for another scan.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
	}
}
