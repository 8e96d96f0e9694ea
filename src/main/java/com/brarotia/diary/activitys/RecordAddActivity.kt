/*
 * Collects one night's sleep record for the date passed in as a calendar extra, through a chain of
 * popups opened one after another: sleep feel, then bed time, then sleep time and wake time while
 * those rows are visible, then get-up time. Each picker callback stores its choice in this
 * activity's nullable fields, writes the text into the matching form row and opens the next
 * picker, while highlightView dims the other rows until a get-up time re-enables them all. Drug
 * intake and diary text arrive through EventBus subscriber methods, and night waking and get-up
 * feel are set from separate popups outside the chain. Saving checks that the required times exist
 * and are in order, builds a RecordEntity, stores it locally and, for VIP users, through
 * RecordApi, then posts a refresh event and closes. A record that already exists for the date can
 * be deleted from the toolbar menu instead.
 */
package com.brarotia.diary.activitys

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.BasePopupView
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.beans.GetUpBodyFeelStates
import com.brarotia.diary.beans.SleepFeelStatus
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.dialog.record.DeleteRecordPopup
import com.brarotia.diary.dialog.record.GetUpFeelPopup
import com.brarotia.diary.dialog.record.InsomniaPopup
import com.brarotia.diary.dialog.record.LastToBedTimeSelectPopup
import com.brarotia.diary.dialog.record.LastToSleepTimeSelectPopup
import com.brarotia.diary.dialog.record.SleepBreakPopup
import com.brarotia.diary.dialog.record.SleepFeelStatePopup
import com.brarotia.diary.dialog.record.TodayTimeUpPopup
import com.brarotia.diary.dialog.record.TodayWeakPopup
import com.brarotia.diary.dialog.record.WheelTimeSelectBean
import com.brarotia.diary.event.DiaryAddEvent
import com.brarotia.diary.event.DrugsAddEvent
import com.brarotia.diary.event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityRecordAddBinding
import com.haibin.calendarview.Calendar
import unnamed.TimeUtils
import unnamed.DrugsEntryType
import unnamed.EventBusHelper
import unnamed.GetUpBodyFeelStatesEnum
import unnamed.LoopUtils
import unnamed.Navigator
import unnamed.SchemeManager
import unnamed.RecordRepository
import unnamed.RecordTimeUtil
import unnamed.RecordApi
import unnamed.RecordType
import unnamed.ResultConsumer
import unnamed.RightIconUtil
import unnamed.SleepFeelStatusEnum
import unnamed.TimeSelectCallback
import unnamed.ToastUtils
import unnamed.UserSession
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

/**
 * 睡眠记录添加页
 * 通过多个弹窗逐项选择信息，以表单的形式在页面显示。
 * 当某一项被点击时，代表该项是当前操作项，其余项变为不可用。
 */
class RecordAddActivity : SleepActivity<ActivityRecordAddBinding>() {

    /**
     * Read from the "rewrite" extra; nothing else in this class reads it.
     */
    private var rewriteMode: Boolean = false
    /**
     * Date being recorded. Every time conversion, the title, the cache key and the diary link
     * depend on it, so it must be set in readIntentExtras before initViews runs.
     */
    private var calendar: Calendar? = null

    /**
     * Hour and minute wheel selections for each time row, kept in pairs. A null hour means that
     * row has not been chosen yet, and saveRecord checks for exactly that.
     */
    private var bedTime: WheelTimeSelectBean? = null
    private var bedMinute: WheelTimeSelectBean? = null
    private var sleepTime: WheelTimeSelectBean? = null
    private var sleepMinute: WheelTimeSelectBean? = null
    private var noSleep: Boolean = false //没睡着

    private var wakeTime: WheelTimeSelectBean? = null
    private var wakeMinute: WheelTimeSelectBean? = null
    private var noWake: Boolean = false //没有醒来时间

    private var getUpTime: WheelTimeSelectBean? = null
    private var getUpMinute: WheelTimeSelectBean? = null

    /**
     * Last choices from the sleep-feel and get-up-feel popups. buildRecord stores status 0 when
     * either one is still null.
     */
    private var sleepFeel: SleepFeelStatus? = null
    private var getUpFeel: GetUpBodyFeelStates? = null

    //夜醒
    private var nightWake: WheelTimeSelectBean? = null

    //服药相关
    private var drugsInfo: String = ""
    /**
     * Intake time in millis for drugsInfo. Clearing the drugs row leaves this value in place, but
     * buildRecord ignores it whenever drugsInfo is empty.
     */
    private var drugsTime: Long = 0

    /**
     * Filled only by onDiaryAddEvent. It is saved as is, so it stays empty if no diary event
     * arrives.
     */
    private var diaryText: String = ""

    /**
     * Holds only the delete-menu popup. That popup is not destroyed on dismiss, so its confirm
     * callback can close it through getPopupView.
     */
    private var popup: BasePopupView? = null

    /**
     * Inflated once on first access. The synchronized lazy mode makes sure only one binding
     * instance is ever created.
     */
    override val viewBinding: ActivityRecordAddBinding by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { ActivityRecordAddBinding.inflate(layoutInflater) }

    /**
     * Exposed to JVM callers under the name getScreenBinding. Kotlin code in this class calls it
     * as getBinding.
     */
    @JvmName("getScreenBinding") fun getBinding(): ActivityRecordAddBinding {
        return viewBinding
    }

    fun getPopupView(): BasePopupView? {
        return popup
    }

    /**
     * The calendar extra is cast without a null check, so this screen has to be started with a
     * Calendar under the "calendar" key.
     */
    override fun readIntentExtras() {
        super.readIntentExtras()
        rewriteMode = intent.getBooleanExtra("rewrite", false)
        calendar = intent.getSerializableExtra("calendar") as Calendar
    }

    /**
     * Set only by loadExistingRecord when the cache already holds a record for this date. It is
     * used only by the delete action.
     */
    private var existingRecord = null as RecordEntity?

    override fun initViews() {
        super.initViews()

        // The title shows the recorded date, formatted from the calendar's year, month and day
        // fields.
        getToolBar().getToolBarTitle().text = "睡眠记录(${TimeUtils.format(calendar!!.year, calendar!!.month, calendar!!.day)})"
        // Must run after the title is set. It only decides whether the delete menu appears; the
        // existing record's values are not copied into the form.
        loadExistingRecord()

        /** 睡眠状态*/
        getBinding().itemSleepFeel.setOnClickListener(::onSleepFeelClick)

        // Opens the first picker as soon as the screen appears, which starts the chain sleep feel
        // → bed → sleep → wake → get-up.
        showSleepFeelPicker()

        /** 上床时间*/
        getBinding().itemToBedTime.setOnClickListener(::onBedTimeClick)

        /** 睡着时间*/
        getBinding().itemSleepTime.setOnClickListener(::onSleepTimeClick)

        /** 醒来时间*/
        getBinding().itemWakeTime.setOnClickListener(::onWakeWeakClick)

        /** 起床时间*/
        getBinding().itemGetUpTime.setOnClickListener(::onGetUpTimeClick)

        /** 服用药物*/
        getBinding().ivDrugs.setOnClickListener(::onDrugsClick)

        /** 夜醒*/
        getBinding().ivSleepBreak.setOnClickListener(::onSleepBreakClick)

        /** 起床状态*/
        getBinding().itemGetUpFeel.setOnClickListener(::onGetUpFeelClick)

        // Opens the diary screen for this date. The text written there comes back through
        // onDiaryAddEvent.
        getBinding().itemDiary.setOnClickListener(::openSleepDetail)

        getBinding().btnSave.setOnClickListener(::onSaveClick)

    }

    private fun onSleepFeelClick(v: View?) {
        showSleepFeelPicker()
    }

    private fun onBedTimeClick(v: View?) {
        showBedTimePicker()
    }

    private fun onSleepTimeClick(v: View?) {
        showSleepTimePicker()
    }

    private fun onWakeWeakClick(v: View?) {
        showWakeWeakPicker()
    }

    private fun onGetUpTimeClick(v: View?) {
        showGetUpTimePicker()
    }

    private fun onDrugsClick(v: View?) {
        toggleDrugs()
    }

    private fun onSleepBreakClick(v: View?) {
        toggleSleepBreak()
    }

    private fun onGetUpFeelClick(v: View?) {
        showGetUpFeelPicker()
    }

    private fun openSleepDetail(v: View?) {
        Navigator.openDiary(calendar!!, 0)
    }

    private fun onSaveClick(v: View?) {
        saveRecord()
    }

    private fun onMenuClick(v: View?) {
        showDeleteMenu()
    }

    /**
     * Undoes highlightView. It is called only after a get-up time is picked, so until then the
     * other rows stay dimmed and disabled.
     */
    private fun enableAllChildren() {
        LoopUtils.repeatIndexed(getBinding().layoutItems.childCount) { index ->
            val childAt = getBinding().layoutItems.getChildAt(index)
            childAt.alpha = 1f
            childAt.isEnabled = true
        }

    }

    // 除当前操作项外，其余表单项都置灰且不可点击
    private fun highlightView(view: View?) {
        // Dims and disables every child of layoutItems first, then restores only the given row.
        // The active row therefore stays tappable even if its popup is dismissed without a choice.
        LoopUtils.repeatIndexed(getBinding().layoutItems.childCount) { index ->
            val childAt = getBinding().layoutItems.getChildAt(index)
            childAt.alpha = 0.3f
            childAt.isEnabled = false
        }
        view?.alpha = 1f
        view?.isEnabled = true

    }

    /**
     * The toolbar menu (more icon) is shown only when a record already exists for this date. Its
     * click opens the delete popup.
     */
    private fun loadExistingRecord() {
        val data = SchemeManager.getRecordsOf(calendar)
        if (data != null) {
            existingRecord = data
            getToolBar().getToolBarMenu().visibility = View.VISIBLE
            getToolBar().getToolBarMenu().setImageResource(R.drawable.baseui_menu_more_horiz)
            getToolBar().getToolBarMenu().setOnClickListener(::onMenuClick)
        }
    }

    /**
     * Works as a checkbox. With no drug info it opens the drugs entry screen, passing the wake and
     * get-up millis; otherwise it clears the text and unticks the box.
     */
    private fun toggleDrugs() {

        if (StringUtils.isEmpty(drugsInfo)) {
            // Wake and get-up times may still be null here, because this button is not blocked by
            // the picker chain.
            val wake = RecordTimeUtil.toMillis(
                calendar,
                wakeTime, wakeMinute, "醒来时间"
            )
            val getUp = RecordTimeUtil.toMillis(
                calendar,
                getUpTime, getUpMinute, "起床时间"
            )
            // The entry screen is opened with the FullAdd type. Its result is handled in
            // onDrugsAddEvent, not through a return value.
            Navigator.openDrugsAdd(DrugsEntryType.FullAdd, calendar!!, wake, getUp)
        } else {
            drugsInfo = ""
            getBinding().ivDrugs.setImageResource(R.drawable.ic_check_box_outline_blank)
            getBinding().tvDrugs.visibility = View.GONE
            getBinding().tvDrugs.text = ""
        }
    }

    /**
     * Anchors a small popup under the toolbar menu icon, shifted right by a third of the icon's
     * measured width.
     */
    private fun showDeleteMenu() {

        val view = XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .atView(getToolBar().getToolBarMenu())
            .offsetX(getToolBar().getToolBarMenu().measuredWidth / 3)
            .asCustom(
                DeleteRecordPopup(this, calendar).apply {
                    // The steps run in this order: dismiss the popup, toast, drop the cached
                    // record for the date, delete it locally, delete it remotely for VIP users,
                    // post a refresh and finish.
                    clickCallback = object : DeleteRecordPopup.ClickCallback {
                        override fun onClick() {
                            this@RecordAddActivity.getPopupView()?.dismiss()
                            ToastUtils.show("数据已删除")
                            SchemeManager.remove(calendar!!)
                            RecordRepository.delete(existingRecord)
                            // Only VIP users' records are mirrored on the server, so only they
                            // need the remote delete.
                            if (UserSession.isVip()) RecordApi.delete(existingRecord)
                            EventBusHelper.post(RefreshEvent("DeleteRecord", null))
                            finish()
                        }
                    }
                }
            ).show()
        // Stored after show(). The confirm click can only happen later, so popup is already set by
        // the time the callback reads it.
        popup = view

    }

    /**
     * The wheel opens at the previous choice, or at 23:30 on the "昨晚" side when there is none.
     * PopupDismissListener only passes onDismiss on to the base class.
     */
    private fun showBedTimePicker() {
        highlightView(getBinding().itemToBedTime)
        val dialog = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom) // 动画效果 底部出现
            .setPopupCallback(PopupDismissListener())
            .asCustom(
                LastToBedTimeSelectPopup(
                    this@RecordAddActivity,
                    bedTime ?: WheelTimeSelectBean("昨晚", "23", "点"),
                    bedMinute ?: WheelTimeSelectBean("", "30", "分")
                ).apply {
                    setTimeSelectCallback(object : TimeSelectCallback {
                        override fun onTimeSelected(hour: WheelTimeSelectBean?, minute: WheelTimeSelectBean?) {
                            bedTime = hour
                            bedMinute = minute
                            getBinding().itemToBedTime.setRightString(
                                "${hour?.toStringPure()}" +
                                        "${minute?.toStringPure()}"
                            )
                            // The two zeros are passed straight to RightIconUtil.refresh; the same
                            // call is repeated after each row is filled.
                            RightIconUtil.refresh(getBinding().itemToBedTime.getRightIconIV(), 0, 0)
                            // Picks the next step by visibility. When sleep feel is insomnia,
                            // applySleepFeel has hidden the sleep and wake rows, so the chain
                            // jumps straight to the get-up picker.
                            if (getBinding().itemSleepTime.visibility == View.VISIBLE) {
                                showSleepTimePicker()
                            } else if (getBinding().itemWakeTime.visibility == View.VISIBLE) {
                                showWakeWeakPicker()
                            } else {
                                showGetUpTimePicker()
                            }
                        }
                    })
                }
            )
        dialog.show()

    }

    /**
     * The wheel starts at the previous sleep time, or else at the bed time. Example: with bed
     * 23:30 and no sleep yet, it opens at 23:30. The current sleep feel is passed to the popup.
     */
    private fun showSleepTimePicker() {
        this.highlightView(getBinding().itemSleepTime)
        val view = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom) // 动画效果 底部出现
            .asCustom(
                LastToSleepTimeSelectPopup(
                    this@RecordAddActivity,
                    sleepTime ?: bedTime,
                    sleepMinute ?: bedMinute
                ).apply {
                    popSleepFeelState = sleepFeel
                    setTimeSelectCallback(object : TimeSelectCallback {
                        override fun onTimeSelected(hour: WheelTimeSelectBean?, minute: WheelTimeSelectBean?) {
                            sleepTime = hour
                            sleepMinute = minute
                            // Picking a real time cancels an earlier "no sleep" choice, so
                            // saveRecord checks the order again.
                            noSleep = false
                            getBinding().itemSleepTime.setRightString(
                                "${hour?.toStringPure()}" +
                                        "${minute?.toStringPure()}"
                            )
                            RightIconUtil.refresh(getBinding().itemSleepTime.getRightIconIV(), 0, 0)
                            showWakeWeakPicker()
                        }

                        // Called when the popup reports no sleep. The sleep time is cleared and
                        // noSleep is set, so saveRecord skips the missing-sleep-time check.
                        override fun onNoSleep() {

                            sleepTime = null
                            sleepMinute = null
                            noSleep = true
                            getBinding().itemSleepTime.setRightString("没睡着")
                            RightIconUtil.refresh(getBinding().itemSleepTime.getRightIconIV(), 0, 0)

                            // 显示 失眠原因选择视图
                            XPopup.Builder(getActivityContext())
                                .hasShadowBg(true)
                                .isDestroyOnDismiss(true)
                                .asCustom(
                                    InsomniaPopup(getActivityContext()).apply {
                                        // The wake picker opens only from this reason callback.
                                        // The right text is limited to one line of 10 ems with an
                                        // ellipsis, because the reason can be long.
                                        callback = ResultConsumer {
                                            getBinding().itemSleepTime.rightTextView?.maxEms = 10
                                            getBinding().itemSleepTime.rightTextView.setSingleLine(true)
                                            getBinding().itemSleepTime.rightTextView.ellipsize = TextUtils.TruncateAt.END
                                            getBinding().itemSleepTime.setRightString("没睡着:原因($it)")
                                            showWakeWeakPicker()

                                        }
                                    }
                                ).show()

                        }
                    })
                }
            )
        view.show()
    }

    /**
     * The wheel starts at the previous wake time, or at 6:30 on the "上午" side.
     */
    private fun showWakeWeakPicker() {
        this.highlightView(getBinding().itemWakeTime)
        val popView = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                TodayWeakPopup(
                    this@RecordAddActivity,
                    wakeTime ?: WheelTimeSelectBean("上午", "6", "点"),
                    wakeMinute ?: WheelTimeSelectBean("", "30", "分")
                ).apply {
                    setTimeSelectCallback(object : TimeSelectCallback {
                        override fun onTimeSelected(hour: WheelTimeSelectBean?, minute: WheelTimeSelectBean?) {
                            wakeTime = hour
                            wakeMinute = minute
                            // A real wake time cancels an earlier "no wake" choice, so the
                            // ordering checks in saveRecord apply again.
                            noWake = false
                            getBinding().itemWakeTime.setRightString("${hour?.toStringPure()}${minute?.toStringPure()}")
                            RightIconUtil.refresh(getBinding().itemWakeTime.getRightIconIV(), 0, 0)
                            showGetUpTimePicker()
                        }

                        // Marks the wake time as absent so that saveRecord skips the missing-wake
                        // check and the wake-order check, then moves straight on to the get-up
                        // picker.
                        override fun onNoSleep() {
                            wakeTime = null
                            wakeMinute = null
                            noWake = true
                            getBinding().itemWakeTime.also {
                                it.setRightString("失眠:没睡着")
                                RightIconUtil.refresh(getBinding().itemWakeTime.getRightIconIV(), 0, 0)
                                // 失眠后自动选起床时间
                                showGetUpTimePicker()
                            }

                        }
                    })
                }
            )
        popView.show()
    }

    /**
     * The wheel default falls back from the previous get-up time to the wake time, then to 6:30.
     * Example: with wake 7:15 and no get-up time yet, it opens at 7:15.
     */
    private fun showGetUpTimePicker() {
        this.highlightView(getBinding().itemGetUpTime)
        val dialog = XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .popupAnimation(PopupAnimation.TranslateFromBottom)
            .asCustom(
                TodayTimeUpPopup(
                    this@RecordAddActivity, getUpTime
                        ?: wakeTime ?: WheelTimeSelectBean("上午", "6", "点"),
                    getUpMinute ?: wakeMinute ?: WheelTimeSelectBean("", "30", "分")
                ).apply {
                    setTimeSelectCallback(object : TimeSelectCallback {
                        override fun onTimeSelected(hour: WheelTimeSelectBean?, minute: WheelTimeSelectBean?) {
                            getUpTime = hour
                            getUpMinute = minute
                            getBinding().itemGetUpTime.setRightString("${hour?.toStringPure()}${minute?.toStringPure()}")
                            RightIconUtil.refresh(getBinding().itemGetUpTime.getRightIconIV(), 0, 0)
                            // This is the end of the chain. All rows become enabled again so any
                            // item can be edited.
                            enableAllChildren()
                        }
                    })
                }
            )
        dialog.show()
    }

    /**
     * Works as a checkbox like toggleDrugs. When unset it opens SleepBreakPopup; when set it
     * clears the night-wake value and hides the count.
     */
    private fun toggleSleepBreak() {
        if (nightWake == null) {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(
                    SleepBreakPopup(this@RecordAddActivity).apply {
                        callback = ResultConsumer {
                            nightWake = it
                            getBinding().ivSleepBreak.setImageResource(R.drawable.ic_check_box)
                            getBinding().tvSleepBreak.visibility = View.VISIBLE
                            // The row shows the wake count taken from the popup result, for
                            // example "夜醒2次" for a count of 2.
                            getBinding().tvSleepBreak.text = "夜醒${it.time}次"
                        }
                    }
                )
                .show()
        } else {
            nightWake = null
            getBinding().ivSleepBreak.setImageResource(R.drawable.ic_check_box_outline_blank)
            getBinding().tvSleepBreak.visibility = View.GONE
            getBinding().tvSleepBreak.text = ""
        }

    }

    /**
     * Outside the picker chain: it does not call highlightView and does not open another picker
     * afterwards.
     */
    private fun showGetUpFeelPicker() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                GetUpFeelPopup(getActivityContext()).apply {
                    callback = ResultConsumer { state ->
                        applyGetUpFeel(state)
                    }
                }
            )
            .show()
    }

    private fun applyGetUpFeel(state: GetUpBodyFeelStates) {
        getUpFeel = state
        // The row shows both the icon and the text of the chosen state.
        getBinding().itemGetUpFeel.setRightIcon(state.icon)
        getBinding().itemGetUpFeel.setRightString(state.text)
    }

    /**
     * The row is highlighted first, so the other rows stay disabled while the first choice is
     * made.
     */
    private fun showSleepFeelPicker() {
        highlightView(getBinding().itemSleepFeel)
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                SleepFeelStatePopup(getActivityContext()).apply {
                    callback = ResultConsumer { feel ->
                        applySleepFeel(feel)
                    }
                }
            )
            .show()
    }

    private fun applySleepFeel(feel: SleepFeelStatus) {
        sleepFeel = feel
        getBinding().itemSleepFeel.setRightIcon(feel.icon)
        getBinding().itemSleepFeel.setRightString(feel.text)
        // Insomnia hides the sleep, wake and night-wake rows and sets both "no" flags, so
        // saveRecord asks for only the bed and get-up times.
        if (feel.status == SleepFeelStatusEnum.Insomnia.status) {
            // 失眠时不再需要睡着时间、醒来时间
            getBinding().itemSleepTime.visibility = View.GONE
            getBinding().itemWakeTime.visibility = View.GONE
            getBinding().layoutSleepBreak.visibility = View.GONE
            noSleep = true
            noWake = true
        } else if (SleepFeelStatusEnum.isNoSleepBreak(feel.status)) {
            // Other statuses that isNoSleepBreak accepts hide only the night-wake row.
            getBinding().layoutSleepBreak.visibility = View.GONE
        }
        // Removes the row's click listener, so sleep feel can be chosen only once on this screen;
        // the flags set above are never reset.
        getBinding().itemSleepFeel.setOnClickListener(null)
        // Moves the chain on to the bed-time picker.
        showBedTimePicker()
    }

    /**
     * The checks run in a fixed order: the required fields first, then the time order. The first
     * failure shows a toast, reopens the related picker and returns without saving.
     */
    private fun saveRecord() {
        //上床时间必须记录
        if (bedTime == null) {
            ToastUtils.show("""请先添加上床时间""")
            showBedTimePicker()
            return
        }
        //睡着时间必须记录
        if (sleepTime == null && !noSleep) {
            // Skipped when noSleep is set by the sleep popup or by insomnia.
            ToastUtils.show("""请先添加睡着时间""")
            showSleepTimePicker()
            return
        }
        //醒来时间必须记录
        if (wakeTime == null && !noWake) {
            // Skipped when noWake is set by the wake popup or by insomnia.
            ToastUtils.show("""请先添加醒来时间""")
            showWakeWeakPicker()
            return
        }
        //起床时间必须记录
        if (getUpTime == null) {
            ToastUtils.show("""请先添加起床时间""")
            showGetUpTimePicker()
            return
        }

        //睡着时间 不小于 上床时间
        if (sleepTime != null) {
            // Every time is converted against the same calendar, so the millis values can be
            // compared directly.
            val bedLong = RecordTimeUtil.toMillis(
                calendar,
                bedTime, bedMinute, "上床时间"
            )
            val sleepLong = RecordTimeUtil.toMillis(
                calendar,
                sleepTime, sleepMinute, "睡觉时间"
            )
            // Example: bed at 23:30 and sleep at 23:00 in the same evening give sleepLong <
            // bedLong. The sleep time is cleared and its picker reopens.
            if (sleepLong < bedLong) {
                ToastUtils.show("[睡着时间]不能小于[上床时间]\n请重新设置[睡着时间]")
                sleepTime = null
                sleepMinute = null
                showSleepTimePicker()
                return
            }
        }
        //醒来时间 不小于 上床时间
        //醒来时间 不小于 睡觉时间
        if (wakeTime != null) {
            val bedLong = RecordTimeUtil.toMillis(
                calendar,
                bedTime, bedMinute, "上床时间"
            )
            val sleepLong = RecordTimeUtil.toMillis(
                calendar,
                sleepTime, sleepMinute, "睡觉时间"
            )
            val wakeLong = RecordTimeUtil.toMillis(
                calendar,
                wakeTime, wakeMinute, "醒来时间"
            )

            // When both checks fail, the message about bed time wins.
            val wakeBefore = wakeLong < bedLong
            val wakeBeforeSleep = wakeLong < sleepLong

            if (wakeBefore || wakeBeforeSleep) {
                val errorMsg = if(wakeBefore) "[醒来时间]不能小于[上床时间]\n请重新设置[醒来时间]"
                                else  "[醒来时间]不能小于[睡觉时间]\n请重新设置[醒来时间]"
                ToastUtils.show(errorMsg)
                // Only the wake time is cleared; the bed and sleep times stay as they were.
                wakeTime = null
                wakeMinute = null
                showWakeWeakPicker()
                return
            }
        }
        //起床时间 不小于 上床时间
        //起床时间 不小于 睡觉时间
        //起床时间 不小于 醒来时间
        if (getUpTime != null) {
            val bedLong = RecordTimeUtil.toMillis(
                calendar,
                bedTime, bedMinute, "上床时间"
            )
            val sleepLong = RecordTimeUtil.toMillis(
                calendar,
                sleepTime, sleepMinute, "睡觉时间"
            )

            val wakeLong = RecordTimeUtil.toMillis(
                calendar,
                wakeTime, wakeMinute, "醒来时间"
            )

            val getUpLong = RecordTimeUtil.toMillis(
                calendar,
                getUpTime, getUpMinute, "起床时间"
            )

            // The message priority is bed first, then sleep, then wake, following the if-else
            // order below. Only the get-up time is cleared.
            val upErrorBed = getUpLong < bedLong
            val upErrorSleep = getUpLong < sleepLong
            val upErrorWake = getUpLong < wakeLong

            if (upErrorBed || upErrorSleep || upErrorWake) {
                val errorMsg = if(upErrorBed) { "[起床时间]不能小于[上床时间]\n请重新设置[起床时间]" }
                                else if(upErrorSleep){ "[起床时间]不能小于[睡觉时间]\n请重新设置[起床时间]" }
                                else{ "[起床时间]不能小于[醒来时间]\n请重新设置[起床时间]" }
                ToastUtils.show(errorMsg)
                getUpTime = null
                getUpMinute = null
                showGetUpTimePicker()
                return
            }
        }


        // buildRecord also writes the record into SchemeManager before the insert, so the cache is
        // updated even though this method does not touch it directly.
        val record = buildRecord()
        // Saved to local storage first; the remote add below is only for VIP users.
        RecordRepository.insert(record)
        // Members' records are kept on the server too.
        if (UserSession.isVip()) RecordApi.add(record)

        // Posts an event so that other screens reload, then this screen closes.
        EventBusHelper.post(RefreshEvent("AddNewRecord"))
        finish()
    }

    /**
     * EventBus subscriber. It keeps the text for buildRecord and shows it on one line of at most
     * 10 ems, ellipsized at the end.
     */
    @Subscribe
    fun onDiaryAddEvent(event: DiaryAddEvent) {

        diaryText = event.diaryText
        getBinding().itemDiary.rightTextView?.maxEms = 10
        getBinding().itemDiary.rightTextView.setSingleLine(true)
        getBinding().itemDiary.rightTextView.ellipsize = TextUtils.TruncateAt.END
        RightIconUtil.refresh(getBinding().itemDiary.getRightIconIV(), 0, 0)
        getBinding().itemDiary.setRightString(event.diaryText)
    }

    /**
     * EventBus subscriber for the drugs entry screen. It stores the intake text and converts the
     * event's hour and minute wheel values to millis against this screen's calendar.
     */
    @Subscribe
    fun onDrugsAddEvent(event: DrugsAddEvent) {
        drugsInfo = event.eatInfo
        drugsTime = RecordTimeUtil.toMillis(
            calendar, event.hour, event.mins, "吃药时间"
        )
        // Display text: the hour, a colon and the minutes, then "服用:" and the intake text.
        val result = "${event.hour.toStringPure()}:${event.mins.toStringPure()}服用:" + event.eatInfo
        getBinding().ivDrugs.setImageResource(R.drawable.ic_check_box)
        getBinding().tvDrugs.visibility = View.VISIBLE
        getBinding().tvDrugs.text = result
        // Tapping the text shows the whole string in a toast.
        getBinding().tvDrugs.setOnClickListener { view -> showFullText(result, view) }
    }

    /**
     * The view argument is not used; only the text is shown.
     */
    private fun showFullText(fullText: String, v: View?) {
        ToastUtils.show(fullText)
    }

    /**
     * Converts every time pair again, fills a RecordEntity and stores it in SchemeManager under
     * this date before returning it.
     */
    private fun buildRecord(): RecordEntity {

        val bedMM: Long = RecordTimeUtil.toMillis(
            calendar, bedTime, bedMinute, "上床时间"
        )

        val sleepMM: Long = RecordTimeUtil.toMillis(
            calendar, sleepTime, sleepMinute, "睡觉时间"
        )

        val wakeMM: Long = RecordTimeUtil.toMillis(
            calendar, wakeTime, wakeMinute, "醒来时间"
        )

        val getupMM: Long = RecordTimeUtil.toMillis(
            calendar, getUpTime, getUpMinute, "起床时间"
        )

        val record = RecordEntity()
        // Missing feel choices are stored as status 0. The text description comes from
        // SleepFeelStatusEnum.from on the same status.
        record.sleep_feel_status = this.sleepFeel?.status ?: 0
        record.sleep_feel_status_des = SleepFeelStatusEnum.from(this.sleepFeel?.status).text

        // Each time and its formatted text are written only when the millis value is above zero;
        // otherwise the entity keeps its own defaults.
        if (bedMM > 0) {
            record.tobed_time = bedMM
            record.tobed_time_des = TimeUtils.formatTime(bedMM)
        }
        if (sleepMM > 0) {
            record.sleep_time = sleepMM
            record.sleep_time_des = TimeUtils.formatTime(sleepMM)
        }
        if (wakeMM > 0) {
            record.wake_time = wakeMM
            record.wake_time_des = TimeUtils.formatTime(wakeMM)
        }
        if (getupMM > 0) {
            record.getup_time = getupMM
            record.getup_time_des = TimeUtils.formatTime(getupMM)
        }
        // Drug fields are written only when both the text is non-empty and the time is above zero.
        if (!StringUtils.isEmpty(drugsInfo) && drugsTime > 0) {
            record.eat_drugs_info = drugsInfo
            record.eat_drugs_time = drugsTime
            record.eat_drugs_time_des = TimeUtils.formatTime(drugsTime)
        }
        record.getup_body_feel_status = this.getUpFeel?.status ?:0
        // The description is looked up by icon through GetUpBodyFeelStatesEnum.of, while the
        // status above comes from the status field.
        record.getup_body_feel_status_des = GetUpBodyFeelStatesEnum.of(this.getUpFeel?.icon).text

        record.diary_text = diaryText
        // Every record saved from this screen is marked with type FullRecord, storing both its
        // value and its description.
        RecordType.FullRecord.apply {
            record.record_type = this.value
            record.record_type_des = this.desc
        }

        SchemeManager.put(calendar, record)

        return record
    }

    class PopupDismissListener : SimpleCallback() {
        override fun onDismiss(popupView: BasePopupView?) {
            super.onDismiss(popupView)
        }
    }

}
