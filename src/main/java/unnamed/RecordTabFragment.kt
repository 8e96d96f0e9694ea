/*
 * Shows a calendar and the record of the chosen day, with pull-to-refresh sync for VIP users.
 * setupView builds the list first, then wires the calendar, whose state is restored after layout
 * via post. The date-select listener is attached only once scheme marks arrive, and each selection
 * then rewrites the header and reloads the list from SchemeManager. Refresh events and UserSession
 * callbacks go through refreshRecords, which redraws the marks and reloads the selected day, while
 * calendarExpanded decides whether pull-to-refresh may start.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.brarotia.diary.R
import com.brarotia.diary.adapter.RecordsAdapter
import com.brarotia.diary.db.rerecod.RecordEntity
import com.brarotia.diary.event.RefreshEvent
import unnamed.RecordApi
import com.brarotia.diary.helper.SystemTimeChangeHelper
import org.greenrobot.eventbus.Subscribe
import org.threeten.bp.LocalDate

/**
 * Record tab: a calendar and the records of the selected day.
 */
class RecordTabFragment: BaseFragment<FragmentTabRecordBinding>(R.layout.fragment_tab_record), RecordTabCallback, UserChangeListener {

    /**
     * Bound from requireView, so it is only usable once the fragment's view exists.
     */
    override val binding: FragmentTabRecordBinding by viewBinding { fragment ->
        FragmentTabRecordBinding.bind(fragment.requireView())
    }

    /**
     * Starts with one EmptyData placeholder record, so the list holds a single item before any day
     * is selected.
     */
    private val adapter by lazy { RecordsAdapter(this, mutableListOf(RecordEntity.createRecord(DataItemType.EmptyData))) }

    private val timeChangeHelper by lazy { SystemTimeChangeHelper(this) }

    /**
     * Assigned in initViews and initRecyclerView; reading them before setupView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var calendarLayout: CalendarLayout
    private lateinit var calendarView: CalendarView
    private lateinit var recyclerView: RecyclerView

    /**
     * Inflated in initRecyclerView; its text is rewritten with a "future day" message when a day
     * after today is selected.
     */
    private var emptyView: View? = null

    /**
     * Kept in sync by the calendar's view-change listener and read by canChildScrollUp.
     */
    private var calendarExpanded = true  // 初始状态默认展开

    private fun initViews() {
        swipeRefreshLayout = binding.root.findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener { syncData() }
        // Reporting that the child can scroll up blocks the pull gesture, so refresh is only
        // possible while the calendar is expanded.
        swipeRefreshLayout.setOnChildScrollUpCallback { _, _ -> canChildScrollUp() }

        calendarLayout = binding.root.findViewById(R.id.calendarLayout)
        calendarView = binding.root.findViewById(R.id.calendarView)

        // 设置 CalendarView 的展开状态监听器
        calendarView.setOnViewChangeListener { expanded ->
            setCalendarExpanded(expanded)
        }

        calendarView.updateCurrentDate()

        // 使用 post 在视图初始化后再恢复 Calendar 和 Records
        calendarView.post {
            restoreCalendarState()
        }
    }

    /**
     * Every branch stops the spinner at once, even the VIP branch before RecordApi.sync finishes.
     * Checks run in order: not logged in, VIP, expired, otherwise no VIP, and only VIP users reach
     * the sync call.
     */
    private fun syncData() {
        val user = UserSession
        if (!user.isLoggedIn()) {
            swipeRefreshLayout.isRefreshing = false
            UiMessages.showMessage("请先登录才能同步刷新数据哦")
        } else if (user.isVip()) {
            swipeRefreshLayout.isRefreshing = false
            RecordApi.sync(
                { onSyncSuccess(it) },
                { onSyncFailure(it) },
            )
        } else if (user.isExpired()) {
            swipeRefreshLayout.isRefreshing = false
            UiMessages.showTip("VIP已到期，请开通续费 VIP 后同步数据")
        } else {
            swipeRefreshLayout.isRefreshing = false
            UiMessages.showTip("你还没有开通VIP哦，开通后如下拉同步最新数据")
        }
    }

    /**
     * The result value is ignored; only a toast is shown.
     */
    private fun onSyncSuccess(success: Boolean?) {
        unnamed.ToastUtils.show("数据同步成功")
    }

    /**
     * The error is ignored; only a toast is shown.
     */
    private fun onSyncFailure(error: Any?) {
        unnamed.ToastUtils.show("数据同步失败，请稍候再试")
    }

    private fun canChildScrollUp(): Boolean {
        return !calendarExpanded
    }

    private fun setCalendarExpanded(expanded: Boolean) {
        calendarExpanded = expanded
    }

    /**
     * Scrolls to today first, then shrinks to the week view or expands to the month view according
     * to the stored preference, and finally requests the scheme marks.
     */
    private fun restoreCalendarState() {
        // 先滚动到今天
        calendarView.scrollToCurrent()

        val showWeeklyView = SpUtils.getBoolean("SWITCH_SHOW_WEEKLY_VIEW")
        if (showWeeklyView) {
            calendarLayout.shrink()
        } else {
            calendarLayout.expand()
        }

        // 加载日历上的标记数据
        loadSchemeDates()
    }

    private fun loadSchemeDates() {
        SchemeManager.observeSchemes { onSchemesLoaded(it) }
    }

    /**
     * The select listener is set before the scroll, so a selection made by that scroll reaches
     * updateSelectedDate.
     */
    private fun onSchemesLoaded(schemes: Map<String, Calendar>?) {
        calendarView.setOnCalendarSelectListener(CalendarSelectListener())
        calendarView.setSchemeDate(schemes)
        calendarView.scrollToCurrent()
    }

    /**
     * Runs before initViews in setupView, so the adapter and emptyView exist before any calendar
     * callback can fill the list.
     */
    private fun initRecyclerView() {
        recyclerView = binding.root.findViewById(R.id.recyclerView)

        val inflater = LayoutInflater.from(context)
        // Inflated with the RecyclerView as parent for layout params but not attached (false); the
        // adapter shows it when its data is empty.
        emptyView = inflater.inflate(R.layout.recordtab_adapter_empty, recyclerView, false)

        // 保证在 RecyclerView 里面的日记数据为空的时候，显示提示文本
        adapter.emptyView = emptyView

        adapter.bindToRecyclerView(recyclerView)
    }

    private fun updateSelectedDate(calendar: Calendar, isClick: Boolean) {
        // 更改头部标题，显示成当前的月和日
        binding.tvMonthDay.text = "${calendar.month}月${calendar.day}日"
        // Click listeners are set again on every selection, replacing the previous ones.
        binding.tvMonthDay.setOnClickListener { showLunar(it) }

        // 长按标题时，重新刷新List
        binding.tvMonthDay.setOnLongClickListener { onTodayLongClick(it) }

        binding.tvYear.text = calendar.year.toString()
        binding.tvLunar.text = calendar.lunar

        // On today the button opens the year view; on any other day it jumps back to today.
        if (calendar == getToday()) {
            binding.tvCurrentDay.text = "年历"
            binding.tvCurrentDay.setOnClickListener { openYears(it) }
        } else {
            binding.tvCurrentDay.text = "回今天"
            binding.tvCurrentDay.setOnClickListener { goToToday(it) }
        }

        val tomorrow = LocalDate.now().plusDays(1)
        // LocalDate.of takes month 1 to 12, the same range getToday fills from monthValue; an
        // invalid day or month would throw DateTimeException.
        val selected = LocalDate.of(calendar.year, calendar.month, calendar.day)

        // 当前选中的日期是 小于 明天时.
        // 若时间大于等于明天，则不论它过去存没存在过记录，记录显示为无数据界面，不让他编辑此天
        val isBeforeDate = selected.isBefore(tomorrow)

        DebugLog.log("onCalendarSelectHandle isBeforeDate=$isBeforeDate,selectCalendar=${getSelectedDate()}")
        if (isBeforeDate) {
            // Looks up by getSelectedDate, which falls back to the calendar's current date when
            // nothing is selected.
            val selectedRecord = SchemeManager.getRecordsOf(getSelectedDate())
            setRecords(selectedRecord)
        } else {
            // 否则，仅保留头部的时间显示，下面的列表保持空数据状态
            adapter.setNewData(null)

            // 设置空状态的文本域
            emptyView?.findViewById<TextView>(R.id.tvTextEmpty)?.text =
                "${getSelectedDate().let { TimeUtils.format(it.year, it.month, it.day) }}属于未来日，不能记录哦"
        }
    }

    /**
     * A null entity becomes the EmptyData placeholder, so after this call the list always holds
     * exactly one item.
     */
    private fun setRecords(entity: RecordEntity?) {
        DebugLog.log("adapterSetNewData data=$entity")
        if (entity == null) {
            adapter.setNewData(mutableListOf(RecordEntity.createRecord(DataItemType.EmptyData)))
        } else {
            adapter.setNewData(mutableListOf(entity))
        }
    }

    /**
     * Requests the schemes again only to redraw marks, then reloads the selected day's record
     * straight away.
     */
    private fun refreshRecords() {
        SchemeManager.observeSchemes {
            onSchemesChanged(it)
        }
        val record = SchemeManager.getRecordsOf(getSelectedDate())
        setRecords(record)
    }

    /**
     * Updates marks only; the select listener set in onSchemesLoaded stays as it was.
     */
    private fun onSchemesChanged(schemes: Map<String, Calendar>?) {
        calendarView.setSchemeDate(schemes)
    }

    private fun goToToday(view: View?) {
        calendarView.scrollToCurrent()
    }

    private fun showLunar(view: View?) {
        // Anything not VISIBLE, including INVISIBLE, becomes VISIBLE.
        binding.tvLunar.visibility = if (binding.tvLunar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Goes through the same path as an "UpdateRecord" event; returning true consumes the long
     * press.
     */
    private fun onTodayLongClick(view: View?): Boolean {
        ToastUtils.showShort("已刷新")
        onRefreshEvent(RefreshEvent("UpdateRecord"))
        return true
    }

    private fun openYears(view: View?) {
        Navigator.openYears()
    }

    override fun getSelectedDate(): Calendar {
        // Without a selection it builds a Calendar from the view's current year, month and day.
        return calendarView.selectedCalendar ?: Calendar().apply {
            year = calendarView.curYear
            month = calendarView.curMonth
            day = calendarView.curDay
        }
    }

    override fun getToday(): Calendar {
        val now = LocalDate.now()
        return Calendar().apply {
            year = now.year
            month = now.monthValue
            day = now.dayOfMonth
        }
    }

    override fun refreshList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The cast throws when the fragment is not attached and activity is null.
     */
    override fun requireFragmentActivity(): FragmentActivity = activity as FragmentActivity

    override fun setupView() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.root.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        initRecyclerView()
        initViews()

        // Paired with removeListener in onDestroy.
        UserSession.addListener(this)
    }

    override fun onDestroy() {
        UserSession.removeListener(this)
        super.onDestroy()
    }

    @Subscribe
    fun onRefreshEvent(event: RefreshEvent) {
        DebugLog.log("onRefreshEvent event.type=${event.type}")
        // Unknown event types fall through and are ignored.
        when (event.type) {
            "ColorChange",
            "ToggleSwitchShowSleepEfficiencyInCalendar",
            "UpdateRecord",
            "DeleteRecord",
            "AddNewRecord" -> refreshRecords()

            "ClearRecord" -> {
                refreshRecords()

                calendarView.scrollToCurrent()

                // 通知
                val tabs = findParentTabs()
                tabs?.onClear()
            }

            "YearMonthClick" -> {
                // Throws ClassCastException if obj is not a Calendar; the calendar is then
                // expanded so the chosen month is visible.
                val calendar = event.obj as Calendar
                calendarView.scrollToCalendar(calendar.year, calendar.month, calendar.day)
                calendarLayout.expand()
            }

            "SystemTimeChange" -> {
                // Throws ClassCastException if obj is not a LocalDate; monthValue keeps the 1 to
                // 12 range used elsewhere.
                val date = event.obj as LocalDate
                calendarView.scrollToCalendar(date.year, date.monthValue, date.dayOfMonth)
            }
            "ToggleSwitchWeekly" -> {
                // Same shrink and expand choice as restoreCalendarState, driven by the event
                // instead of the stored preference.
                if (ActivityTracker.isOn(event.obj)) {
                    calendarLayout.shrink()
                } else {
                    calendarLayout.expand()
                }
            }
            "ToggleSwitchHideColorLayout" -> {
                // Redraws the current rows without reloading any record.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop, each time the fragment stops.
        timeChangeHelper.ensureStartDate()
    }

    /**
     * Both user callbacks reload marks and the selected day's record through refreshRecords.
     */
    override fun onUserRefreshed() {
        refreshRecords()
    }

    override fun onMembersChanged() {
        refreshRecords()
    }

    /**
     * Inner class so it can call the fragment's updateSelectedDate.
     */
    private inner class CalendarSelectListener : CalendarView.OnCalendarSelectListener {

        override fun onCalendarOutOfRange(calendar: Calendar) {
            // Dates outside the calendar's range are only logged; header and list stay unchanged.
            DebugLog.log("onCalendarOutOfRange")
        }

        override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
            DebugLog.log("onCalendarSelect calendar=$calendar,isClick=$isClick")
            updateSelectedDate(calendar, isClick)
        }
    }

}
