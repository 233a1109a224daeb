/*
 * Scanning screen. Once the preview surface exists and the camera permission is held, the first
 * back-facing camera streams frames to onPreviewFrame, which decodes each one with ZXing until one
 * yields a code. A web address opens in a browser and the screen closes; any other text is shown
 * in a dialog, and dismissing the dialog resumes scanning. The camera is released when the surface
 * is destroyed.
 */
package com.example.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.example.abase.Abase;
import com.example.abase.BaseActivity;
import com.example.util.ToastUtil;
import com.example.zh.yggc.shop.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

//扫一扫: 相机预览的每一帧用zxing解码
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private SurfaceView preview_view;
	private Camera camera;
	private boolean decoded;// 已解出一个码, 不再解后面的帧

	@Override
	public void initUI(Bundle savedInstanceState) {
		setContentView(R.layout.activity_capture);
		Abase.getActManager().addActivity(this);
		rl_title.setVisibility(View.VISIBLE);
		bianji.setVisibility(View.GONE);
		edit.setVisibility(View.GONE);
		barname.setText("扫一扫");
		barname.setVisibility(View.VISIBLE);
		img_xx.setVisibility(View.GONE);
		img_sm.setVisibility(View.VISIBLE);
		img_sm.setImageResource(R.drawable.back2);
		img_sm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		rl_title.setBackgroundColor(getResources().getColor(R.color.main_color));
		preview_view = (SurfaceView) findViewById(R.id.preview_view);
		preview_view.getHolder().addCallback(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// When permission has to be asked for first, the camera opens later from
		// onRequestPermissionsResult instead.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array, as when the request is cancelled, counts as a refusal.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		} else {
			ToastUtil.show(this, "没有相机权限");
		}
	}

	private void openCamera() {
		// Both the surface callback and the permission result can call this, so an already open
		// camera is kept as it is. An invalid surface means the preview would have nowhere to
		// draw.
		if (camera != null || !preview_view.getHolder().getSurface().isValid()) {
			return;
		}
		try {
			camera = Camera.open();
			Camera.Parameters parameters = camera.getParameters();
			// 连续对焦, 不然近处的码看不清
			if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			// This rotates only the on-screen preview for portrait; the frame bytes given to
			// onPreviewFrame keep the camera's own orientation.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(preview_view.getHolder());
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			// Releases whatever was opened before the failure, so a held camera does not block a
			// later attempt.
			closeCamera();
			ToastUtil.show(this, "无法打开相机");
		}
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is removed before stopping so that no more frames arrive for a camera
			// about to be released. Clearing the field lets openCamera open it again.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		closeCamera();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Preview callbacks arrive on the thread that opened the camera, here the main thread, so
		// decoded and the dialog are only touched there.
		Camera.Size size = camera.getParameters().getPreviewSize();
		decode(data, size.width, size.height);
	}

	/**
	 * 解码一帧预览(YUV, 先是width*height的亮度): 网址用浏览器打开并关闭本页, 其他文字显示出来
	 */
	public void decode(byte[] data, int width, int height) {
		if (decoded) {
			return;
		}
		Result result;
		try {
			result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
		} catch (Exception e) {
			return;// 这一帧里没有码
		}
		// This is set before acting, so frames still arriving while the browser starts or the
		// dialog is up are skipped.
		decoded = true;
		String text = result.getText();
		if (text.startsWith("http://") || text.startsWith("https://")) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
			finish();
		} else {
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("扫描结果").setMessage(text)
					.setPositiveButton("继续扫描", null).create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The positive button has no listener, so it simply dismisses the dialog, and
					// this reset restarts decoding.
					decoded = false;
				}
			});
			dialog.show();
		}
	}
}
