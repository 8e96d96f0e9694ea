/*
 * Lets the user edit the color shown for each sleep feeling status. initView loads the list from
 * ColorStatusManager into ColorAdapter. Tapping a row or its ivStatusLayout child opens a color
 * picker, and the picker's confirm button hands that row's status to ColorPickCallback, which
 * edits it and persists statusList. The toolbar menu restores and saves the default colors. On
 * destroy a RefreshEvent tagged ColorChange is posted so listeners can redraw with the new colors.
 */
package com.brarotia.diary.activitys

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.libbaseui.adapter.SingleItemAdapter
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.beans.SleepFeelStatus
import com.brarotia.diary.event.RefreshEvent
import com.skydoves.colorpickerview.flag.BubbleFlag
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import com.skydoves.colorpickerview.ColorPickerDialog
import unnamed.ColorsSettingBinding
import unnamed.ColorStatusManager
import unnamed.EventBusHelper
import unnamed.SpUtils
import unnamed.StatusBarUtils
import unnamed.ToastUtils

class ColorsSettingActivity : SleepActivity<ColorsSettingBinding>() {
    override val binding by lazy {
        ColorsSettingBinding.inflate(layoutInflater)
    }

    private val adapter = ColorAdapter(ArrayList())
    /**
     * This is internal so that ColorPickCallback can serialize it. It should be the list the
     * adapter shows, which is why resetColors reassigns it before calling setNewData.
     */
    internal var statusList: MutableList<SleepFeelStatus> = ArrayList()

    override fun initView() {
        super.initView()
        getToolBar().toolBarTitle.text = "自定义色值"
        getToolBar().toolBarMenu.setVisibility(View.VISIBLE)
        getToolBar().toolBarMenu.setImageResource(R.drawable.baseui_menu_restore)
        getToolBar().toolBarMenu.setOnClickListener {
            resetColors()
        }

        adapter.bindToRecyclerView(binding.rvColors)
        statusList = ColorStatusManager.getStatusList()
        adapter.setNewData(statusList)
        // Row taps and taps on the ivStatusLayout child, which ColorAdapter.convert registers,
        // both open the same picker.
        adapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            showColorPicker(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.ivStatusLayout -> {
                    showColorPicker(adapter, view, position)
                }
            }
        }

        OverScrollDecoratorHelper.setUpOverScroll(binding.rvColors, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    override val viewBinding: ColorsSettingBinding
        get() = binding

    private fun showColorPicker(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val sleepFeelStatus = adapter.getItem(position) as SleepFeelStatus
        ColorPickerDialog.Builder(this,R.style.AlertDialogTheme)
            .setTitle("颜色选择:[${sleepFeelStatus.text}]")
            .setPreferenceName(sleepFeelStatus.status.toString())
            .setPositiveButton("确认", ColorPickCallback(sleepFeelStatus,adapter,this))
            .setNegativeButton("取消") { di, which -> di.dismiss() }
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12)
            .apply {
                // colorHex must be a string that Color.parseColor accepts, or this throws before
                // the dialog is shown.
                getColorPickerView().setInitialColor(Color.parseColor(sleepFeelStatus.colorHex))
                getColorPickerView().flagView = BubbleFlag(this@ColorsSettingActivity)
                getColorPickerView().setLifecycleOwner(this@ColorsSettingActivity)
            }
            .show()
    }

    private fun resetColors() {
        val sleepFeelStatuses = ColorStatusManager.getDefaultStatusList()
        // The defaults are written to storage before the list is swapped, so they are kept even if
        // the screen closes right away.
        SpUtils.put("SLEEP_FEEL_STATUS_JSON", GsonUtils.toJson(sleepFeelStatuses))
        statusList = sleepFeelStatuses
        adapter.setNewData(statusList)
        ToastUtils.show("已还原为默认色值")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.init(this)
    }

    override fun onDestroy() {
        // This is posted on every destroy, whether or not any color was changed.
        EventBusHelper.post(RefreshEvent("ColorChange"))
        super.onDestroy()
    }


    /**
     * Each row shows the status text next to a swatch filled with its colorHex.
     */
    class ColorAdapter(val list: MutableList<SleepFeelStatus>) :
        SingleItemAdapter<SleepFeelStatus>(R.layout.customstatus_adapter_custom_color_status, list) {
        override fun convert(holder: BaseViewHolder, item: SleepFeelStatus) {
            holder.setBackgroundColor(R.id.tvColor, Color.parseColor(item.colorHex))
            holder.setText(R.id.tvStatus, item.text)
            // Sends taps on ivStatusLayout to the adapter's item child click listener.
            holder.addOnClickListener(R.id.ivStatusLayout)
        }

    }
}
