/*
 * Binds one audio item to each grid cell. A selected item shows its dark icon, highlighted colours
 * and a volume seek bar; an unselected item shows its normal icon and colours and hides the bar.
 * Clicking a cell flips the item's selected flag, redraws that cell, toggles playback through
 * AudioPlayer, notifies the optional listener and logs an analytics event. Dragging the bar writes
 * the new volume both onto the item and into AudioPlayer, so the item object is the state shared
 * between the cell and playback.
 */
package com.brarotia.diary.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespAudioBean
import com.xw.repo.BubbleSeekBar
import unnamed.ActivityTracker
import unnamed.AudioPlayer
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ResultConsumer
import unnamed.logd

class AudioGridItemAdapter(
    val groupTitle: String,
    list: MutableList<RespAudioBean>, val fromSearch: Boolean
) :
    SingleItemAdapter<RespAudioBean>(R.layout.dark_audio_grid_item, list) {

    /**
     * This listener is optional and is set through setItemClickListener. It runs after the click
     * has already toggled playback.
     */
    private var itemClickListener: ResultConsumer<RespAudioBean>? = null

    override fun convert(holder: BaseViewHolder, item: RespAudioBean) {
        super.convert(holder, item)

        val vItem = holder.getView<View>(R.id.vItem)
        val vIcon = holder.getView<ImageView>(R.id.vIcon)
        val vName = holder.getView<TextView>(R.id.vName)
        val vSeekBar = holder.getView<BubbleSeekBar>(R.id.vSeekBar)
        // playerVolume is a fraction that is scaled up to the bar's progress, so 0.5 becomes 50.
        vSeekBar.progress = item.playerVolume * 100
        vSeekBar.onProgressChangedListener = object : BubbleSeekBar.OnProgressChangedListenerAdapter() {

            override fun getProgressOnActionUp(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float
            ) {
                logd("getProgressOnActionUp progress=$progress,progressFloat=$progressFloat")
            }

            override fun getProgressOnFinally(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                logd("getProgressOnFinally progress=$progress,progressFloat=$progressFloat,fromUser=$fromUser")
            }

            override fun onProgressChanged(
                bubbleSeekBar: BubbleSeekBar?,
                progress: Int,
                progressFloat: Float,
                fromUser: Boolean
            ) {
                logd("onProgressChanged progress=$progress,progressFloat=$progressFloat,fromUser=$fromUser")

                // Only user drags change the volume, so the progress set during binding does not
                // feed back into AudioPlayer.
                if (fromUser) {
                    // Progress is turned back into a fraction of the bar's max; with a max of 100,
                    // progress 30 gives a volume of 0.3.
                    val newVolume = progress / bubbleSeekBar!!.max.toFloat()
                    logd("newVolume=$newVolume")
                    item.playerVolume = newVolume
                    AudioPlayer.setVolume(item, newVolume)
                }
            }
        }

        vName.text = item.audioNameCn

        if (item.itemSelect) {
            ImageLoader.load(item.audioIconDark, vIcon)
            vItem.setBackgroundColor(ActivityTracker.getColor(R.color.color_dark_text_color_c9a16f))
            vName.setTextColor(ActivityTracker.getColor(R.color.color_dark_bg))
            vSeekBar.visibility = View.VISIBLE
        } else {
            ImageLoader.load(item.audioIcon, vIcon)
            vItem.setBackgroundColor(ActivityTracker.getColor(R.color.color_dark_color_161b26))
            vName.setTextColor(ActivityTracker.getColor(R.color.color_dark_text_color_c9a16f))
            // INVISIBLE, unlike GONE, keeps the bar's space, so selected and unselected cells stay
            // the same height.
            vSeekBar.visibility = View.INVISIBLE
        }

        vItem.setOnClickListener {
            KeyboardUtils.hideSoftInput(ActivityTracker.getTopActivity()!!)

            // The flag is flipped before notifyItemChanged, so the rebind draws the new style and
            // seek bar visibility.
            item.itemSelect = !item.itemSelect

            notifyItemChanged(holder.adapterPosition)

            AudioPlayer.toggle(item)

            itemClickListener?.accept(item)

            var map = HashMap<String?, Any?>();
            map["id"] = item.id
            map["fromSearch"] = fromSearch
            map["groupTitle"] = groupTitle
            map["title"] = item.audioNameCn
            // The label describes the new state: an item that has just become selected is logged
            // as play, and any other as pause.
            map["playOrPause"] = if (item.itemSelect) "播放" else "暂停"

            EventTracker.onEvent("whiteAudioPageGridItemClick", "白噪音界面网格Item点击", map)
        }
    }

    fun setItemClickListener(c: ResultConsumer<RespAudioBean>) {
        itemClickListener = c
    }
}
