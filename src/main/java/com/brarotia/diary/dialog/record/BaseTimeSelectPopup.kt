/*
 * Base bottom sheet for choosing a time on two wheels: hours come from the subclass's getHoursList
 * and minutes are fixed five-minute steps. onCreate binds views and listeners, fills both wheels
 * and sets the starting pair. Every wheel change, and that first pair, goes through
 * updateSelection, which subclasses override to redraw the shown time. Tapping the time text
 * checks the pair with the optional supplier, then dismisses and reports it to the callback.
 * Tapping the other text reports no sleep instead.
 */
package com.brarotia.diary.dialog.record

import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.brarotia.diary.R
import com.brarotia.diary.view.PopTitleView
import unnamed.TimeSelectCallback
import unnamed.TimeSelectSupplier
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener

/**
 * 时间选择
 */
abstract class BaseTimeSelectPopup : BottomPopupView {
    // 标题
    private var titleView: PopTitleView? = null
    // 时间文本
    private var timeText: TextView? = null
    /**
     * Tapping this text (没睡着) dismisses and calls onNoSleep.
     */
    private var insText: TextView? = null
    // 时间选择
    private var hourWheel: WheelView? = null
    // 分钟选择
    private var minsWheel: WheelView? = null
    // 时间选择回调返回
    private var timeCallback: TimeSelectCallback? = null
    // 时间选择是否可选回调
    private var timeSupplier: TimeSelectSupplier? = null

    /**
     * Starting values given at construction; the wheels open on them only when both are non-null.
     */
    private val initHour: WheelTimeSelectBean?
    private val initMins: WheelTimeSelectBean?
    private var currentHour: WheelTimeSelectBean? = null
    private var currentMins: WheelTimeSelectBean? = null

    /**
     * Built once per popup on first access in onCreate. The listeners index this same list that
     * the wheel shows, so wheel positions map straight to entries.
     */
    private val hoursLazy = lazy {
        getHoursList()
    }
    /**
     * MinsListProvider serves as the initializer and yields 12 entries, from 0 to 55.
     */
    private val minsLazy = lazy(MinsListProvider)
    val hours by hoursLazy
    val minutes by minsLazy

    constructor(context: Context, initHour: WheelTimeSelectBean?, initMins: WheelTimeSelectBean?) : super(context) {
        this.initHour = initHour
        this.initMins = initMins
    }

    abstract fun getHoursList(): List<WheelTimeSelectBean>

    fun getTimeSelectCallback(): TimeSelectCallback? {
        return timeCallback
    }

    fun setTimeSelectCallback(callback: TimeSelectCallback?) {
        timeCallback = callback
    }

    fun getTimeSelectSupplier(): TimeSelectSupplier? {
        return timeSupplier
    }

    fun setTimeSelectSupplier(supplier: TimeSelectSupplier?) {
        timeSupplier = supplier
    }

    fun getVPopTitleView(): PopTitleView? {
        return titleView
    }

    fun setVPopTitleView(view: PopTitleView?) {
        titleView = view
    }

    fun getVTime(): TextView? {
        return timeText
    }

    fun setVTime(view: TextView?) {
        timeText = view
    }

    fun getVIns(): TextView? {
        return insText
    }

    fun setVIns(view: TextView?) {
        insText = view
    }

    fun getVHourWheelLayout(): WheelView? {
        return hourWheel
    }

    fun setVHourWheelLayout(view: WheelView?) {
        hourWheel = view
    }

    fun getVMiusWheelLayout(): WheelView? {
        return minsWheel
    }

    fun setVMiusWheelLayout(view: WheelView?) {
        minsWheel = view
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_time_select
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun onCreate() {
        super.onCreate()

        titleView = findViewById(R.id.vPopTitleView)
        titleView?.apply {
            vPopRightBtn?.setOnClickListener(this@BaseTimeSelectPopup::onCloseClick)
        }

        timeText = findViewById(R.id.vTime)
        timeText?.setOnClickListener(this::onConfirmClick)

        insText = findViewById(R.id.vIns)
        insText?.setOnClickListener(this::onCancelClick)

        hourWheel = findViewById(R.id.vHourWheelLayout)
        hourWheel?.setFormatter {
            formatHour(it)
        }
        hourWheel?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                // Pairs the new hour with the minute wheel's current position; the !! relies on
                // onCreate having bound the minute wheel.
                updateSelection(hours[position], minutes[getVMiusWheelLayout()!!.currentPosition])
            }
        })

        minsWheel = findViewById(R.id.vMiusWheelLayout)
        minsWheel?.setFormatter {
            formatMins(it)
        }
        minsWheel?.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelSelected(view: WheelView?, position: Int) {
                updateSelection(hours[getVHourWheelLayout()!!.currentPosition], minutes[position])
            }
        })

        hourWheel?.setData(hours)

        minsWheel?.setData(minutes)

        // Without both initial values, the wheels' first entries are the current items, so
        // confirm passes the time they show.
        if (initHour != null && initMins != null) {
            val hour = initHour
            val mins = initMins
            currentHourItem = hour
            currentMinsItem = mins
            // If a starting value is not found in the list, its wheel starts at index 0, while the
            // current item still holds the value that was passed in.
            hourWheel?.setDefaultPosition(indexOfHour(hour))
            minsWheel?.setDefaultPosition(indexOfMins(mins))
            updateSelection(hour, mins)
        } else {
            updateSelection(hours[0], minutes[0])
        }
    }

    /**
     * Joins prefix, time and suffix with single spaces, so an empty prefix leaves a leading space,
     * as in every minute entry.
     */
    private fun formatHour(item: Any): String {
        val items = item as WheelTimeSelectBean
        return items.prefix + " " + items.time + " " + items.suffix
    }

    private fun formatMins(item: Any): String {
        val items = item as WheelTimeSelectBean
        return items.prefix + " " + items.time + " " + items.suffix
    }

    /**
     * Matches by toString and then takes the index of the found element. With no match, find
     * returns null, indexOf gives -1 and the result falls back to 0.
     */
    fun indexOfHour(hour: WheelTimeSelectBean): Int {
        return hours.indexOf(
            hours.find { t ->
                t.toString() == hour.toString()
            }
        ).let { if (it < 0) 0 else it }
    }

    fun indexOfMins(mins: WheelTimeSelectBean): Int {
        return minutes.indexOf(
            minutes.find { t ->
                t.toString() == mins.toString()
            }
        ).let { if (it < 0) 0 else it }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // When the supplier rejects the pair, the sheet stays open and the callback is skipped;
        // with no supplier, every pair is accepted.
        if (timeSupplier != null && !timeSupplier!!.isValid(currentHourItem, currentMinsItem)) {
            return
        }

        dismiss()

        timeCallback?.onTimeSelected(currentHourItem, currentMinsItem)
    }

    var currentHourItem: WheelTimeSelectBean?
        get() = currentHour
        set(value) {
            currentHour = value
        }

    var currentMinsItem: WheelTimeSelectBean?
        get() = currentMins
        set(value) {
            currentMins = value
        }

    private fun onCancelClick(view: View) {
        dismiss()
        timeCallback?.onNoSleep()
    }

    /**
     * Open hook, run on each wheel change and once in onCreate. An override must call super, or
     * the stored pair that confirm reports goes stale.
     */
    open fun updateSelection(hour: WheelTimeSelectBean, mins: WheelTimeSelectBean) {
        currentHourItem = hour
        currentMinsItem = mins
    }

    /**
     * Used as a lazy initializer, so the list is built once per popup; values are not zero-padded,
     * so 5 stays "5".
     */
    private object MinsListProvider : () -> List<WheelTimeSelectBean> {
        private val mins = arrayOf(0, 5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55).asList()
        override fun invoke(): List<WheelTimeSelectBean> {
            val list = arrayListOf<WheelTimeSelectBean>()
            mins.forEach {
                list.add(WheelTimeSelectBean("", it.toString(), "分"))
            }
            return list
        }
    }
}
