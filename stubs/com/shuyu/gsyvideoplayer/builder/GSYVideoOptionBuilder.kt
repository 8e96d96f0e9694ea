// Stand-in for com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder (GSYVideoPlayer, not served here):
// collects the play options and hands them to a player in build(). Options about touch gestures, rotation,
// full screen and caching have no counterpart in this MediaPlayer-based stand-in and are only accepted.
package com.shuyu.gsyvideoplayer.builder

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class GSYVideoOptionBuilder {
    private var url: String? = null
    private var headers: Map<String, String> = emptyMap()
    private var looping = false
    private var title = ""
    private var callBack: VideoAllCallBack? = null
    private var progressListener: GSYVideoProgressListener? = null
    private var lockClickListener: LockClickListener? = null

    fun setIsTouchWiget(touch: Boolean) = this
    fun setRotateViewAuto(auto: Boolean) = this
    fun setLockLand(lockLand: Boolean) = this
    fun setAutoFullWithSize(auto: Boolean) = this
    fun setShowFullAnimation(show: Boolean) = this
    fun setNeedLockFull(need: Boolean) = this
    fun setCacheWithPlay(cache: Boolean) = this

    fun setUrl(url: String?) = apply { this.url = url }
    fun setMapHeadData(headers: Map<String, String>?) = apply { this.headers = headers ?: emptyMap() }
    fun setLooping(looping: Boolean) = apply { this.looping = looping }
    fun setVideoTitle(title: String?) = apply { this.title = title ?: "" }
    fun setVideoAllCallBack(callBack: VideoAllCallBack?) = apply { this.callBack = callBack }
    fun setLockClickListener(listener: LockClickListener?) = apply { lockClickListener = listener }
    fun setGSYVideoProgressListener(listener: GSYVideoProgressListener?) = apply { progressListener = listener }

    /** Gives the options to the player; playback starts with the player's startPlayLogic(). */
    fun build(player: GSYVideoPlayer) {
        player.setUp(url, looping, headers, title)
        player.videoAllCallBack = callBack
        player.progressListener = progressListener
        player.lockClickListener = lockClickListener
    }
}
