/*
 * Builds a card-flip swap for a ViewAnimator. flipTransition pairs two FlipAnimation instances: an
 * accelerating out turn from 0 to 90 degrees, and a decelerating in turn from -90 to 0. The in
 * turn is delayed by one FLIP_DURATION, so the second half starts as the first ends. Each
 * FlipAnimation records its view's centre in initialize, then on each frame turns the interpolated
 * time into a Y rotation through a Camera pivoted on that centre.
 */
package com.velvonix.brainteasers;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ViewAnimator;

/**
 * Flip transitions for a ViewAnimator: the shown child turns away about its vertical axis and the
 * next child turns in.
 */
public class AnimationFactory {

	public enum FlipDirection {
		LEFT_RIGHT
	}

	/**
	 * Milliseconds per half; because the in turn waits this long, a whole flip takes 600 ms.
	 */
	private static final long FLIP_DURATION = 300;

	/**
	 * Shows the animator's next child; the current one turns from 0 to 90 degrees, then the next
	 * one from -90 to 0.
	 */
	public static void flipTransition(ViewAnimator viewAnimator, FlipDirection dir) {
		Animation out = new FlipAnimation(0, 90);
		out.setInterpolator(new AccelerateInterpolator());
		Animation in = new FlipAnimation(-90, 0);
		in.setInterpolator(new DecelerateInterpolator());
		// Without the offset both halves would run together and the two children would cross
		// edge-on.
		in.setStartOffset(FLIP_DURATION);
		viewAnimator.setOutAnimation(out);
		viewAnimator.setInAnimation(in);
		viewAnimator.showNext();
	}

	/** Turns a view about the vertical axis through its centre. */
	private static class FlipAnimation extends Animation {
		private final float fromDegrees, toDegrees;
		private final Camera camera = new Camera();
		private float centerX, centerY;

		FlipAnimation(float fromDegrees, float toDegrees) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			setDuration(FLIP_DURATION);
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			centerX = width / 2f;
			centerY = height / 2f;
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			Matrix matrix = t.getMatrix();
			camera.save();
			// Linear in interpolated time; for the in turn at 0.5 this gives -90 + 90 × 0.5 = -45
			// degrees.
			camera.rotateY(fromDegrees + (toDegrees - fromDegrees) * interpolatedTime);
			camera.getMatrix(matrix);
			camera.restore();
			// The Camera rotates about the origin, so the matrix is shifted to put the centre
			// there and back; without this the view would swing about its left edge.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
