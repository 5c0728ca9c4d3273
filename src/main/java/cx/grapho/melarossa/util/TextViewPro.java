/*
 * A TextView placed in a RelativeLayout by its left and top margins; setProFrame fixes the width
 * but lets the height wrap the text, and x, y, w and h read the frame back.
 */
package cx.grapho.melarossa.util;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TextViewPro extends TextView {
    public TextViewPro(Context c) {
        super(c);
    }

    public void setProFrame(int x, int y, int w, int h) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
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
     * Returns the laid-out size, which is 0 before the first layout pass.
     */
    public int w() {
        return this.getWidth();
    }

    public int h() {
        return this.getHeight();
    }
}
