/*
 * A SeekBar shown vertically by transposing it. Measuring and size changes are passed to the
 * superclass with width and height swapped, and drawing rotates the canvas back. Touches map the
 * vertical position to progress, with the top giving the maximum. updateView colours the bar and
 * places it through RelativeLayout margins, which x() and y() read back.
 */
package cx.grapho.melarossa.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import cx.grapho.melarossa.R;

public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(Context context) {
		super(context);
		// Built in code, the bar starts full, and its touch listener consumes every touch, so
		// onTouchEvent never runs and the user cannot drag it.
		setThumb(getResources().getDrawable(R.drawable.weight_graph_vseekbar_thumb));
		setProgressDrawable(getResources().getDrawable(R.drawable.weight_check_vseekbar_progress));
		setProgress(getMax());
		setOnTouchListener(new android.view.View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The superclass sizes its horizontal track from the swapped values, so the track runs
		// along the view's height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// Repeating the swapped size change after each update recomputes the superclass bounds for
		// the current size.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// Reports the transposed result, so a horizontally measured bar of 300x40 becomes 40x300.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onDraw(Canvas c) {
		c.rotate(-90);
		// After the -90 rotation the track lies above the view; shifting by -height brings it
		// back, with progress 0 at the bottom.
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
				// Example: max 100, height 200, touch at y 50 gives 100 - 25 = 75.
				int newProgress = getMax() - (int) (getMax() * event.getY() / getHeight());
				setProgress(newProgress);
				onSizeChanged(getWidth(), getHeight(), 0, 0);
				break;
		}
		// True for every action on an enabled bar, so the rest of the gesture keeps arriving.
		return true;
	}

	public void updateView(int leftMargin, int topMargin, int vseekBarHeight, int vseekBarWidth, String labelName, int seekBarWeight, boolean firstColor, String colorName) {
		changeColorDynamic(seekBarWeight, this, firstColor, colorName);
		// Layout width takes vseekBarHeight and layout height takes vseekBarWidth.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(vseekBarHeight, vseekBarWidth);
		params.setMargins(leftMargin, topMargin, 0, 0);
		setLayoutParams(params);
	}

	public int x() {
		// Casts, so it needs RelativeLayout.LayoutParams, as set by updateView.
		return ((RelativeLayout.LayoutParams) getLayoutParams()).leftMargin;
	}

	public int y() {
		return ((RelativeLayout.LayoutParams) getLayoutParams()).topMargin;
	}

	private void changeColorDynamic(int progress, SeekBar seekBar, boolean firstColor, String colorName) {
		Resources resource = getResources();
		Drawable progressDrawable = seekBar.getProgressDrawable();
		Drawable thumb = seekBar.getThumb();
		// firstColor overrides colorName; otherwise a case-insensitive red, green or yellow picks
		// its colour, any other name the universal one, and colorName must be non-null.
		if (firstColor) {
			progressDrawable.setColorFilter(resource.getColor(R.color.weight_graph_first_color), PorterDuff.Mode.SRC_IN);
			thumb.setColorFilter(resource.getColor(R.color.weight_graph_first_color), PorterDuff.Mode.SRC_IN);
		} else {
			if (colorName.equalsIgnoreCase("red")) {
				progressDrawable.setColorFilter(resource.getColor(R.color.weight_check_red), PorterDuff.Mode.SRC_IN);
				thumb.setColorFilter(resource.getColor(R.color.weight_check_red), PorterDuff.Mode.SRC_IN);
			} else if (colorName.equalsIgnoreCase("green")) {
				progressDrawable.setColorFilter(resource.getColor(R.color.weight_check_green), PorterDuff.Mode.SRC_IN);
				thumb.setColorFilter(resource.getColor(R.color.weight_check_green), PorterDuff.Mode.SRC_IN);
			} else if (colorName.equalsIgnoreCase("yellow")) {
				progressDrawable.setColorFilter(resource.getColor(R.color.weight_check_yellow), PorterDuff.Mode.SRC_IN);
				thumb.setColorFilter(resource.getColor(R.color.weight_check_yellow), PorterDuff.Mode.SRC_IN);
			} else {
				progressDrawable.setColorFilter(resource.getColor(R.color.weight_check_universal), PorterDuff.Mode.SRC_IN);
				thumb.setColorFilter(resource.getColor(R.color.weight_check_universal), PorterDuff.Mode.SRC_IN);
			}
		}
	}
}
