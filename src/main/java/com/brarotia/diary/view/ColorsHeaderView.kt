/*
 * Shows every sleep-feel status as a colored swatch with its text, inside a layout that a stored
 * switch can hide. The constructor inflates the layout and binds a ColorAdapter with an empty list
 * to the RecyclerView. It then calls initViews, which fills the list and wires the clicks. A tap
 * on the outer layout and a tap on any swatch both end in the same ColorLayoutClicker.click()
 * call.
 */
package com.brarotia.diary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.beans.SleepFeelStatus
import unnamed.ColorLayoutClicker
import unnamed.SleepFeelStatusEnum
import unnamed.SpUtils
import unnamed.ViewClickBinder

class ColorsHeaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var colorLayout: View? = null
    private var colorsRecyclerView: RecyclerView? = null
    private var colorAdapter: ColorAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.recordtab_adapter_colors, this, true)

        colorLayout = findViewById(R.id.viColorLayout)

        colorsRecyclerView = findViewById(R.id.colorsRecycleView)
        colorAdapter = ColorAdapter(mutableListOf())
        // The adapter is attached to the list here, so the data set in initViews shows without a
        // second attach.
        colorAdapter?.bindToRecyclerView(colorsRecyclerView)

        initViews()
    }

    fun reset() {
    }

    fun initViews() {
        colorAdapter?.setNewData(SleepFeelStatusEnum.all())
        colorAdapter?.notifyDataSetChanged()

        val layoutClick = Runnable {
            ColorLayoutClicker.click()
        }
        ViewClickBinder.bind(colorLayout, colorLayout) { _ ->
            layoutClick.run()
        }
        colorAdapter?.setOnItemClickListener { adapter, view, position ->
            layoutClick.run()
        }

        // The layout is GONE only when the stored switch reads true; otherwise it is visible.
        colorLayout?.visibility = if (SpUtils.getBoolean("SWITCH_HIDE_COLOR_STATUS_VIEW")) View.GONE else View.VISIBLE
    }

    inner class ColorAdapter(private val list: MutableList<SleepFeelStatus>) :
        SingleItemAdapter<SleepFeelStatus>(R.layout.recordtab_adapter_header_color_status, list) {
        override fun convert(holder: BaseViewHolder, item: SleepFeelStatus) {
            holder.setBackgroundColor(R.id.tvColor, Color.parseColor(item.colorHex))
            holder.setText(R.id.tvStatus, item.text)
            // The first swatch gets 12dp of left padding and each later swatch gets 4dp.
            // Color.parseColor throws if colorHex is not a valid color string.
            if (holder.bindingAdapterPosition == 0) {
                holder.itemView.setPadding(ConvertUtils.dp2px(12f), 0, 0, 0)
            } else {
                holder.itemView.setPadding(ConvertUtils.dp2px(4f), 0, 0, 0)
            }
        }
    }
}
