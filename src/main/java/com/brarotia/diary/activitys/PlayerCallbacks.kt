/*
 * Player callbacks that only write a debug log line for prepare, auto-complete, fullscreen enter
 * and exit, and start-error events. None of them changes playback or screen state.
 */
package com.brarotia.diary.activitys

import unnamed.DebugLog
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class PlayerCallbacks : GSYSampleCallBack() {
    override fun onPrepared(url: String, vararg objects: Any) {
        DebugLog.log("initPlayer onPrepared")
    }


    override fun onAutoComplete(url: String, vararg objects: Any) {
        DebugLog.log("initPlayer onAutoComplete")
    }


    override fun onEnterFullscreen(url: String, vararg objects: Any) {
        DebugLog.log("initPlayer onEnterFullscreen")
    }


    override fun onQuitFullscreen(url: String, vararg objects: Any) {
        DebugLog.log("initPlayer onQuitFullscreen")
    }


    override fun onClickStartError(url: String, vararg objects: Any) {
        DebugLog.log("initPlayer onClickStartError")
    }


}
