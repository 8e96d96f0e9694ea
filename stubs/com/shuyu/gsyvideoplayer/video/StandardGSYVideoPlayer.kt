// Stand-in for com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (GSYVideoPlayer, not served here):
// the standard player view; it adds the loading title (the sample players' setLoadingTitle) over the base.
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

open class StandardGSYVideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GSYVideoPlayer(context, attrs) {

    /** Shows the text as the player's title while the sound loads and plays. */
    fun setLoadingTitle(title: String?) {
        titleView.text = title ?: ""
    }
}
