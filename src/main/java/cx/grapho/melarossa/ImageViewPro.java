/*
 * Places this ImageView inside a RelativeLayout by absolute offsets: setProFrame stores x and y as
 * left and top margins with a w-by-h size, and x() and y() read those margins back.
 */
package cx.grapho.melarossa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class ImageViewPro extends ImageView {

	public ImageViewPro(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setProFrame(int x, int y, int w, int h) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,
				h);
		params.setMargins(x, y, 0, 0);
		this.setLayoutParams(params);
	}
	
	/**
	 * x() and y() need RelativeLayout.LayoutParams, as setProFrame sets; w() and h() instead
	 * return the laid-out size, which is 0 before layout.
	 */
	public int x(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
		return params.leftMargin;
	}
	
	public int y(){
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.getLayoutParams();
		return params.topMargin;
	}
	
	public int w(){
		return this.getWidth();
	}
	
	public int h(){
		return this.getHeight();
	}
	
}
