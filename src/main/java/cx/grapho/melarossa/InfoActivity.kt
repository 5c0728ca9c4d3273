/*
 * Shows a title and body text taken from two string extras of the launching intent. Each view is
 * set only when its extra is present, so a missing extra leaves that view's layout text unchanged;
 * the back button closes the screen.
 */
package cx.grapho.melarossa

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cx.grapho.melarossa.util.AppGlobal

class InfoActivity : AppCompatActivity() {

    /**
     * Keys that callers must use when putting the body text and the title into the intent.
     */
    companion object {
        const val EXTRAS_INFO = "info"
        const val EXTRAS_TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        AppGlobal.setLightColorDecoration(this, R.color.white)

        val info = this.intent?.getStringExtra(EXTRAS_INFO)
        val title = this.intent?.getStringExtra(EXTRAS_TITLE)

        if (title != null) {
            val view = findViewById<TextView>(R.id.title_view)
            view.text = title
        }

        if (info != null) {
            val view = findViewById<TextView>(R.id.text_view)
            view.text = info
        }
    }

    fun onBackButtonClick(view: View) {
        finish()
    }
}
