/*
 * Binds each audio resource row: the cover image, the subtitle, a play or VIP icon, and a click
 * handler that either opens the audio or shows a membership tip.
 */
package com.brarotia.diary.activitys

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespStaticResourceBean
import unnamed.AudioNavigator
import unnamed.ImageLoader
import unnamed.UserSession

class AudioListAdapter(list: MutableList<RespStaticResourceBean>) :
    SingleItemAdapter<RespStaticResourceBean>(R.layout.audio_list_cell_item, list) {
    override fun convert(holder: BaseViewHolder, item: RespStaticResourceBean) {
        super.convert(holder, item)

        // VIP status is read again when the row is tapped, so a user who became VIP after the row
        // was bound can play it without a rebind.
        holder.itemView.setOnClickListener {
            if (item.needPay == 1) {
                if (UserSession.isVip()) {
                    AudioNavigator.openAudio(item)
                } else {
                    AudioNavigator.showTip("开通会员才能播放哦")
                }
            } else {
                AudioNavigator.openAudio(item)
            }
        }

        val vPlay = holder.getView<ImageView>(R.id.vPlay)
        // The icon follows the same rule as the click handler. needPay equal to 1 marks paid
        // content, and any other value, 0 included, counts as free.
        if (item.needPay == 1) {
            if (UserSession.isVip()) {
                vPlay.setImageResource(R.drawable.ic_audio_play)
            } else {
                vPlay.setImageResource(R.drawable.vip_2)
            }
        } else {
            vPlay.setImageResource(R.drawable.ic_audio_play)
        }

        val vImage = holder.getView<ImageView>(R.id.vImage)
        ImageLoader.load(item.imgPath, vImage)

        holder.getView<TextView>(R.id.vSubTitle).text = item.subTitle
    }

}
