/*
 * An ImageView placed inside a RelativeLayout by its left and top margins; setProFrame positions
 * and sizes it, and x, y, w and h read the frame back.
 */
package cx.grapho.melarossa.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageViewPro extends ImageView {

    public ImageViewPro(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public void setProFrame(int x, int y, int w, int h) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
        layoutParams.setMargins(x, y, 0, 0);
        this.setLayoutParams(layoutParams);
    }

    /**
     * The cast requires RelativeLayout.LayoutParams, as set by setProFrame or by a RelativeLayout
     * parent.
     */
    public int x() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        return layoutParams.leftMargin;
    }

    public int y() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        return layoutParams.topMargin;
    }

    /**
     * Returns the laid-out size, which is 0 before layout has run.
     */
    public int w() {
        return this.getWidth();
    }

    public int h() {
        return this.getHeight();
    }


}
