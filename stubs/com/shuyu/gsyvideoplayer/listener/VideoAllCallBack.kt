// Stand-in for com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (GSYVideoPlayer, not served here):
// the player's playback callbacks, each given the played url.
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack {
    /** The media is prepared and playback starts. */
    fun onPrepared(url: String, vararg objects: Any)

    /** Playback reached the end (never while looping). */
    fun onAutoComplete(url: String, vararg objects: Any)

    /** Full screen entered (this stand-in has no full-screen window, so it never fires). */
    fun onEnterFullscreen(url: String, vararg objects: Any)

    /** Full screen left (never fires, see onEnterFullscreen). */
    fun onQuitFullscreen(url: String, vararg objects: Any)

    /** Start was asked without a url. */
    fun onClickStartError(url: String, vararg objects: Any)

    /** The media could not be opened or played. */
    fun onPlayError(url: String, vararg objects: Any)
}
