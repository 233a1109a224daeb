/*
 * Plays an animated image resource as a looping animation. setMovieResource decodes the resource
 * into a Movie and resets the start time. onMeasure sizes the view to the movie once one is
 * loaded. Each onDraw picks the frame for the elapsed time and invalidates again, so it keeps
 * redrawing while a movie is set.
 */
package com.example.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/* 播放gif的View (加载框的动画) */
public class GiftView extends View {
	private Movie movie;
	private long start;

	public GiftView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Movie frames are drawn through a software layer instead of a hardware-accelerated
		// canvas.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int resId) {
		movie = Movie.decodeStream(getResources().openRawResource(resId));
		// Zero marks the clock as not started, so the next draw starts playback from the first
		// frame.
		start = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie != null && movie.width() > 0) {
			setMeasuredDimension(movie.width(), movie.height());
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		// The first draw after loading records its own time as time zero.
		if (start == 0) {
			start = now;
		}
		// A movie that reports no duration loops on a 1000 ms cycle. Example: 2500 ms elapsed with
		// a 1000 ms duration shows the frame at 500 ms.
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		movie.setTime((int) ((now - start) % duration));
		movie.draw(canvas, 0, 0);
		// Requests the next frame straight away, which keeps the animation running.
		invalidate();
	}
}
