/*
 * Binds static resource items into cells showing an image, subtitle and play badge, and sends a
 * tap on a cell to audio playback. Items with needPay 1 play only for a VIP session. Otherwise a
 * tip is shown, and the badge shows a VIP icon instead of the play icon. Each bound cell is
 * resized to a third of the screen width.
 */
package com.brarotia.diary.fragments

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.model.resp.RespStaticResourceBean
import unnamed.ImageLoader
import unnamed.AudioNavigator
import unnamed.UserSession

class CellAdapter(list: List<RespStaticResourceBean>) :
    SingleItemAdapter<RespStaticResourceBean>(R.layout.helptab_adapter_cell, list) {

    companion object {
        /**
         * Uses the same needPay and VIP test as the badge choice in convert, so change both
         * together; any needPay value other than 1 counts as free.
         */
        private fun onItemClick(item: RespStaticResourceBean, view: View) {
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
    }

    override fun convert(holder: BaseViewHolder, item: RespStaticResourceBean) {
        super.convert(holder, item)
        // The listener is set again on every bind, so a recycled holder acts on its current item.
        holder.itemView.setOnClickListener {
            onItemClick(item, it)
        }
        val ivPlay = holder.getView<ImageView>(R.id.vPlay)
        if (item.needPay == 1) {
            if (UserSession.isVip()) {
                ivPlay.setImageResource(R.drawable.ic_audio_play)
            } else {
                ivPlay.setImageResource(R.drawable.vip_2)
            }
        } else {
            ivPlay.setImageResource(R.drawable.ic_audio_play)
        }

        val imageView = holder.getView<ImageView>(R.id.vImage)
        ImageLoader.load(item.imgPath, imageView)
        holder.getView<TextView>(R.id.vSubTitle).text = item.subTitle

        // Integer division drops the remainder: a 1080 or 1081 pixel screen gives 360. Layout
        // params are replaced only when the width differs, and null params stay null.
        val currentWidth = holder.itemView.layoutParams?.width
        var dstWidth: Int = ScreenUtils.getScreenWidth()
        dstWidth /= 3
        if (currentWidth != dstWidth) {
            holder.itemView.layoutParams =
                holder.itemView.layoutParams?.apply { width = dstWidth }
        }
    }
}
