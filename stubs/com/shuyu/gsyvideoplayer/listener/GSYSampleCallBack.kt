// Stand-in for com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (GSYVideoPlayer, not served here): every
// VideoAllCallBack method does nothing until overridden.
package com.shuyu.gsyvideoplayer.listener

open class GSYSampleCallBack : VideoAllCallBack {
    override fun onPrepared(url: String, vararg objects: Any) {}
    override fun onAutoComplete(url: String, vararg objects: Any) {}
    override fun onEnterFullscreen(url: String, vararg objects: Any) {}
    override fun onQuitFullscreen(url: String, vararg objects: Any) {}
    override fun onClickStartError(url: String, vararg objects: Any) {}
    override fun onPlayError(url: String, vararg objects: Any) {}
}
