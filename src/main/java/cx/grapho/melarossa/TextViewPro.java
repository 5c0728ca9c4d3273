/*
 * Positions a TextView inside a RelativeLayout: setProFrame stores x and y as left and top margins
 * with a fixed w-by-h size, and x() and y() read those margins back.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

class TextViewPro extends TextView {
	
	public TextViewPro(Context context) {
		
		super(context);
		
	}
	
	public void setProFrame(int x, int y, int w, int h) {

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
		params.setMargins(x, y, 0, 0);
		this.setLayoutParams(params);
		
	}

	/**
	 * Requires RelativeLayout.LayoutParams, such as those set by setProFrame, or the cast fails.
	 */
	public int x() {
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
		return params.leftMargin;
		
	}

	public int y() {
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
		return params.topMargin;
		
	}
	
	/**
	 * Returns the laid-out size, which is 0 before the first layout pass.
	 */
	public int w() {

		return this.getWidth();
		
	}

	public int h() {
		
		return this.getHeight();
		
	}
	
}
