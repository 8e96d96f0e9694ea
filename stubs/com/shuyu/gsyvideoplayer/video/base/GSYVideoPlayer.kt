// Stand-in for com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer (GSYVideoPlayer, not served here):
// a view that hands playback on to android.media.MediaPlayer: url with headers, looping, speed through
// PlaybackParams, start, release, and the callbacks and progress ticks its options name. It shows the title.
package com.shuyu.gsyvideoplayer.video.base

import android.content.Context
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

open class GSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The url given by setUp (GSYVideoOptionBuilder.build). */
    var url: String? = null
        private set
    /** Whether the media restarts at its end. */
    var isLooping = false
        private set
    /** Playback rate, 1 is normal. */
    var speed = 1f
        private set
    private var headers: Map<String, String> = emptyMap()

    internal var videoAllCallBack: VideoAllCallBack? = null
    internal var progressListener: GSYVideoProgressListener? = null
    internal var lockClickListener: LockClickListener? = null

    /** The MediaPlayer playing now, null before startPlayLogic and after release. */
    var mediaPlayer: MediaPlayer? = null
        private set
    private var buffered = 0

    protected val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 16f
    }

    /** No full-screen window exists in this stand-in, so there is never one. */
    val fullWindowPlayer: GSYVideoPlayer? get() = null

    val isPlaying: Boolean get() = runCatching { mediaPlayer?.isPlaying == true }.getOrDefault(false)

    private val tick = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            val position = runCatching { player.currentPosition.toLong() }.getOrDefault(0L)
            val duration = runCatching { player.duration.toLong() }.getOrDefault(0L)
            val percent = if (duration > 0) position * 100 / duration else 0L
            progressListener?.onProgress(percent, buffered.toLong(), position, duration)
            postDelayed(this, 1000)
        }
    }

    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    internal fun setUp(url: String?, looping: Boolean, headers: Map<String, String>, title: String) {
        this.url = url
        this.isLooping = looping
        this.headers = headers
        titleView.text = title
    }

    /** Sets the playback rate (e.g. 0.8f); soundTouch (keep pitch) is what PlaybackParams does anyway. */
    fun setSpeedPlaying(speed: Float, soundTouch: Boolean) {
        this.speed = speed
        mediaPlayer?.let { applySpeed(it) }
    }

    /** Opens the url and starts playing it once prepared; an empty url goes to onClickStartError. */
    fun startPlayLogic() {
        val source = url
        if (source.isNullOrEmpty()) {
            videoAllCallBack?.onClickStartError(source ?: "")
            return
        }
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.isLooping = isLooping
        player.setOnPreparedListener {
            applySpeed(it)
            it.start()
            videoAllCallBack?.onPrepared(source)
            removeCallbacks(tick)
            post(tick)
        }
        player.setOnBufferingUpdateListener { _, percent -> buffered = percent }
        player.setOnCompletionListener { videoAllCallBack?.onAutoComplete(source) }
        player.setOnErrorListener { _, what, extra ->
            videoAllCallBack?.onPlayError(source, what, extra)
            true
        }
        try {
            player.setDataSource(context, Uri.parse(source), headers)
            player.prepareAsync()
        } catch (e: Exception) {
            release()
            videoAllCallBack?.onPlayError(source, e)
        }
    }

    /** Stops and frees the MediaPlayer. */
    open fun release() {
        removeCallbacks(tick)
        mediaPlayer?.let { runCatching { it.reset() }; it.release() }
        mediaPlayer = null
    }

    private fun applySpeed(player: MediaPlayer) {
        // A prepared player takes the rate at once; before prepare it throws, and onPrepared applies it.
        // PlaybackParams exists from Android 6; older players play at normal rate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        runCatching { player.playbackParams = PlaybackParams().setSpeed(speed) }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
