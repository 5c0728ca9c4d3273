/*
 * Plays one YouTube video chosen by a serialized YoutubeUiItem passed under EXTRAS_UI_ITEM.
 * onCreate reads the item, shows its title in the toolbar, then wires up the player view. When the
 * player is ready it logs an analytics event and loads the video from the start. Errors are logged
 * and shown as a toast. Going full screen switches the window to immersive landscape, and leaving
 * it restores the saved system UI flags and forces portrait.
 */
package cx.grapho.melarossa.ui.common.activities

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import cx.grapho.melarossa.R
import cx.grapho.melarossa.databinding.ActivityYoutubeBinding
import cx.grapho.melarossa.ui.base.InjectionActivity
import cx.grapho.melarossa.ui.common.uiitems.YoutubeUiItem

class YouTubeActivity : InjectionActivity() {

    private lateinit var binding: ActivityYoutubeBinding

    private var youtubeUiItem : YoutubeUiItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_youtube)

        // Both setupToolbar and initYoutube read this item, so it must be set first; a missing
        // extra makes the cast throw.
        this.youtubeUiItem = intent?.getSerializableExtra(EXTRAS_UI_ITEM) as YoutubeUiItem

        setupToolbar()

        initYoutube()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow is handled the same way as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = this.youtubeUiItem?.title
        }
    }


    private fun initYoutube() {
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle on its own.
        lifecycle.addObserver(binding.youtubePlayerView)

        binding.youtubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {

            override fun onReady(youTubePlayer: YouTubePlayer) {
                // The !! throws if the item or its videoId is null, so callers must always supply
                // an id.
                firebaseEventHelper.onVideoRecipeReadyEvent(this@YouTubeActivity.youtubeUiItem?.videoId!!)
                // Play video
                youTubePlayer.loadVideo(this@YouTubeActivity.youtubeUiItem?.videoId!!, 0f)
            }

            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                firebaseEventHelper.onVideoRecipeErrorEvent(this@YouTubeActivity.youtubeUiItem?.videoId!!, error.name)
                // The toast shows the error's enum name as it stands.
                Toast.makeText(this@YouTubeActivity, error.name, Toast.LENGTH_LONG).show()
            }
        })

        binding.youtubePlayerView.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            // The flags saved on entering full screen are kept here. The value starts at 0, so an
            // exit without a prior enter would clear every flag.
            private var mOriginalSystemUiVisibility: Int = 0

            override fun onYouTubePlayerEnterFullScreen() {
                mOriginalSystemUiVisibility = this@YouTubeActivity.window.decorView.systemUiVisibility
                // Both branches set the same layout and hide flags. Only the newer branch adds
                // IMMERSIVE, so swipes reveal the bars without leaving full screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    this@YouTubeActivity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                }
                else {
                    this@YouTubeActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
                // Sensor landscape allows either landscape rotation while in full screen.
                this@YouTubeActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            override fun onYouTubePlayerExitFullScreen() {
                this@YouTubeActivity.window.decorView.systemUiVisibility = mOriginalSystemUiVisibility
                // Exit always forces sensor portrait and does not restore whatever orientation was
                // requested before entering.
                this@YouTubeActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        })
    }

    companion object {
        const val EXTRAS_UI_ITEM = "youtube_activity_ui_item"
    }
}
