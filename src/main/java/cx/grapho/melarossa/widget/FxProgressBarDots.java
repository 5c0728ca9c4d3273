package cx.grapho.melarossa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.util.FxUtils;

/**
 * Custom ProgressBar.<br>
 * Progress bar with bouncing dots.
 *
 */
public class FxProgressBarDots extends View {
	/**
	 * These sizes start as dp-like values and hold pixels once initDotSize has scaled them.
	 */
	private int mDotDistOOC	/* Distance between their centers out of the container */ = 20;
	private int mDotRadius	/* Small dots radius */ = 4;
	private int mBigDotRadius	/* Big dots radius */ = 7;
	private int mDotPosition	/* Big dot actual position */ = 1;
	private int mDotCount	/* Number of dots */ = 10;
	private int mTimeout	/* Timeout for a complete rotation */ = 500;
	private int mDotColor	/* Color of the points */ = Color.parseColor("#000000");

	/* CONSTANTS */
	/** Timeout for a complete rotation.	Lower means more frequency */
	private static final int DEF_TIMEOUT = 500;
	/** Bottom limit for a complete rotation */
	private static final int MIN_TIMEOUT = 100;
	/** The highest limit for a complete rotation */
	private static final int MAX_TIMEOUT = 3000;

	/** Default number of dots */
	private static final int DEF_COUNT = 10;
	/** Bottom limit for the number of dots */
	private static final int MIN_COUNT = 1;
	/** The highest limit for the number of dots */
	private static final int MAX_COUNT = 100;

	public FxProgressBarDots(Context context) {
		super(context);
		// Sizes must be scaled before applyAttrs and onMeasure read them.
		initDotSize();
	}

	public FxProgressBarDots(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDotSize();
		applyAttrs(context, attrs);
	}

	public FxProgressBarDots(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDotSize();
		applyAttrs(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Nothing is drawn while the view or an ancestor is hidden.
		if (isShown()) {
			Paint customDots = new Paint();
			/* Set dots color. */
			customDots.setColor(mDotColor);

			/* Draw dots */
			createDots(canvas, customDots);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		/*
		 * Normalizing values that will be used by onDraw
		 */
		getValues();

		/*
		 * Measure the View dimension
		 */
		setMeasuredDimension(
				/* Width: distance between 2 dots * number of dots */
				(mDotDistOOC * mDotCount),
				/* Height: 2 * big dot radius */
				mBigDotRadius * 2
		);
	}

	/**
	 * Scale dot sizes by the screen density.
	 */
	private void initDotSize() {
		float scale = getResources().getDisplayMetrics().density;
		// Example: at density 2, the distance 20 becomes 40, the radius 4 becomes 8 and the big
		// radius 7 becomes 14.
		mDotDistOOC = (int) (mDotDistOOC * scale);
		mDotRadius = (int) (mDotRadius * scale);
		mBigDotRadius = (int) (mBigDotRadius * scale);
	}

	/**
	 * Apply attributes set in xml Tag.
	 */
	private void applyAttrs(Context context, AttributeSet attrs) {
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FxProgressBarDots, 0, 0);

		try {
			mDotColor = a.getColor(0, mDotColor);

			// A missing attribute keeps the current timeout, which is then clamped; for example,
			// 50 becomes 100 and 5000 becomes 3000.
			mTimeout = a.getInteger(2, mTimeout);

			/* Set values between a bottom and a high limit to exclude wrong values */
			mTimeout = Math.min(Math.max(mTimeout, MIN_TIMEOUT), MAX_TIMEOUT);

			getValues();
		} finally {
			a.recycle();
		}
	}

	/**
	 * Set the actual position of the big dot
	 *
	 * @return the zero-based position of the big dot
	 */
	private int getValues() {
		/* DotPos */
		try {
			if (getTag() != null) {
				if (getTag() instanceof String) {
					String str = getTag().toString();
					// A String tag is split at ':' into a position part and a count part.
					String pos = FxUtils.getLeft(str, "1", ":");
					String count = FxUtils.getRight(str, "1", ":");

					mDotPosition = FxUtils.getInt(pos, 1);
					mDotCount = FxUtils.getInt(count, 1);
				} else if (getTag() instanceof Integer) {
					// An Integer tag sets position and count to the same value, so every dot is
					// filled.
					mDotPosition = mDotCount = (Integer) getTag();
				} else {
					mDotPosition = 1;
					mDotCount = 1;
				}
			}
		} catch (Exception e) {
			// On failure only the position is reset; the count keeps whatever was already
			// assigned.
			mDotPosition = 1;
		}

		/* Set values between a bottom and a high limit to exclude wrong values */
		mDotPosition = Math.min(Math.max(mDotPosition, MIN_COUNT), MAX_COUNT);
		// This converts the 1-based tag position to the 0-based index used when drawing; a
		// position of 3 fills dots 0 to 2.
		mDotPosition -= 1;

		return mDotPosition;
	}

	/**
	 * Draw the dots: filled up to the big dot position, outlined after it.
	 *
	 * @param canvas
	 * @param customDots
	 */
	private void createDots(Canvas canvas, Paint customDots) {
		for (int i = 0; i < mDotCount; i++) {
			int radius = mDotRadius;
			// Dots up to the position are filled and 1 px larger. Later dots switch the shared
			// Paint to a 2 px outline, which stays set for the rest of the loop.
			if (i <= mDotPosition) {
				radius++;
			} else {
				customDots.setStyle(Paint.Style.STROKE);
				customDots.setStrokeWidth(2);
			}

			// Centres sit half a spacing in, then one spacing apart; with 40 px spacing they fall
			// at 20, 60, 100 and so on.
			canvas.drawCircle(
					(mDotDistOOC / 2) + (mDotDistOOC * i), mBigDotRadius, radius, customDots
			);
		}
	}

	/**
	 * Start animation:
	 * when current position is increased, only the big dot moves.
	 * This creates the illusion of rotation.
	 */
	private void startAnimation() {
		BounceAnimation anim = new BounceAnimation();
		anim.setDuration(mTimeout);
		anim.setRepeatCount(Animation.INFINITE);
		anim.setInterpolator(new LinearInterpolator());

		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// After the last dot the position wraps back to the first.
				if (++mDotPosition >= mDotCount) {
					mDotPosition = 0;
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});

		startAnimation(anim);
	}

	/**
	 * Used only to call invalidate during rotation.
	 *
	 */
	private class BounceAnimation extends Animation {

		@Override
		protected void applyTransformation(float i, Transformation transformation) {
			super.applyTransformation(i, transformation);
			// Every animation frame forces a redraw, so the moving dot is repainted.
			invalidate();/* Call onDraw */
		}
	}

}
