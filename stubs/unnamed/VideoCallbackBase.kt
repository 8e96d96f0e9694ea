// Stand-in for com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack (GSYVideoPlayer, not served here), under the
// name its caller (PlayerCallbacks) uses: every VideoAllCallBack method does nothing until overridden.
package unnamed

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

open class VideoCallbackBase : VideoAllCallBack {
    override fun onPrepared(url: String, vararg objects: Any) {}
    override fun onAutoComplete(url: String, vararg objects: Any) {}
    override fun onEnterFullscreen(url: String, vararg objects: Any) {}
    override fun onQuitFullscreen(url: String, vararg objects: Any) {}
    override fun onClickStartError(url: String, vararg objects: Any) {}
    override fun onPlayError(url: String, vararg objects: Any) {}
}
