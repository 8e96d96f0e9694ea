/*
 * Shows a year-by-month grid in a CalendarView. Clicking a month hands the chosen date back
 * through an event and closes the screen. The isLeftIn extra read in initData picks the toolbar
 * button and the transition animations, so initData must run before initView and the animation
 * hooks read it. Scheme data comes from SchemeManager and is pushed into the calendar by
 * updateSchemes, which then retitles the toolbar. A "ColorChange" RefreshEvent rebuilds the header
 * and reapplies the schemes.
 */
package com.brarotia.diary.activitys

import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.event.RefreshEvent
import org.greenrobot.eventbus.Subscribe
import unnamed.ActivityYearsBinding
import unnamed.AppSettings
import unnamed.EventBusHelper
import unnamed.DebugLog
import unnamed.SchemeManager

class YearsActivity: SleepActivity<ActivityYearsBinding>(false) {
    /**
     * Inflated on first access under a lock, so every later read returns the same binding
     * instance.
     */
    override val binding: ActivityYearsBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityYearsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Defaults to false when the extra is absent, which selects the back button and the
        // base-class animations.
        isLeftIn = intent.getBooleanExtra("isLeftIn", false)
    }

    override fun initView() {
        super.initView()

        // Entered from the left, a forward button replaces the back button, but both buttons
        // simply finish the activity.
        if (isLeftIn) {
            toolbar().toolBarBack.visibility = View.GONE
            toolbar().toolBarMenu.visibility = View.VISIBLE
            toolbar().toolBarMenu.setImageResource(R.drawable.baseui_menu_forward)
            toolbar().toolBarMenu.setOnClickListener(this::onForwardClick)
            toolbar().toolBarTitle
        } else {
            toolbar().toolBarMenu.visibility = View.GONE
            toolbar().toolBarBack.visibility = View.VISIBLE
            toolbar().toolBarBack.setImageResource(R.drawable.baseui_menu_back)
            toolbar().toolBarBack.setOnClickListener(this::onBackClick)
        }

        binding.vHeader.initViews()
        // These lateinit fields must be assigned before initListeners and showYearSelectLayout,
        // which read calendarView; reading it earlier throws UninitializedPropertyAccessException.
        calendarLayout = binding.root.findViewById(R.id.calendarLayout)
        calendarView = binding.root.findViewById(R.id.calendarView)
        initListeners()

        // Opens the year selector positioned on the current year taken from AppSettings.
        calendarView.showYearSelectLayout(AppSettings.instance().currentYear())
        loadSchemes()
    }

    /**
     * Closing uses the finish pair of animations to mirror the create pair chosen in
     * createAnimation.
     */
    override fun finishAnimation() {
        if (isLeftIn) {
            overridePendingTransition(R.anim.activity_anim_finish_in, R.anim.activity_anim_finish_out)
        } else {
            super.finishAnimation()
        }
    }

    override fun createAnimation() {
        if (isLeftIn) {
            overridePendingTransition(R.anim.activity_anim_create_in, R.anim.activity_anim_create_out)
        } else {
            super.createAnimation()
        }
    }

    private fun loadSchemes() {
        // updateSchemes is passed as the callback that receives the date-to-Calendar scheme map.
        SchemeManager.observeSchemes(this::updateSchemes)
    }

    private fun updateSchemes(map: Map<String, Calendar>) {
        calendarView.setSchemeDate(map)
        // The post defers the calendar refresh and title update to a later pass of the UI thread's
        // queue, after setSchemeDate has returned.
        calendarView.post { updateToolbarTitle() }
    }

    private fun updateToolbarTitle() {
        calendarView.update()
        // For curYear 2024 the title reads "2024年".
        toolbar().toolBarTitle.text = "${calendarView.curYear}年"
    }

    private lateinit var calendarLayout: CalendarLayout
    private lateinit var calendarView: CalendarView
    private var isLeftIn = false

    /**
     * Runs on each year change from the calendar and keeps the title in step with the displayed
     * year.
     */
    private fun onYearChanged(year: Int) {
        DebugLog.log("initListener.setOnYearChangeListener year=$year")
        toolbar().toolBarTitle.text = "${year}年"

        val currentYear = AppSettings.instance().currentYear()
        // The "back to current year" button appears only when another year is displayed; for
        // example, with current year 2024, showing 2023 makes it visible.
        if (currentYear == year) {
            binding.vBackCurrentYear.visibility = View.GONE
        } else {
            binding.vBackCurrentYear.visibility = View.VISIBLE
            binding.vBackCurrentYear.setOnClickListener(this::scrollToCurrent)
        }
    }

    private fun scrollToCurrent(view: View) {
        calendarView.scrollToCurrent(true)
    }

    private fun onForwardClick(view: View) {
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initListeners() {
        // Returning true for every month marks all months as intercepted, so a month click is
        // routed to onCalendarInterceptClick.
        calendarView.setOnMonthClickInterceptListener(object : CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(year: Int, month: Int): Boolean {
                DebugLog.log("initListener.onCalendarIntercept year=$year,month=$month")
                return true
            }

            override fun onCalendarInterceptClick(year: Int, month: Int, isClick: Boolean) {
                DebugLog.log("initListener.onCalendarInterceptClick")

                val appSettings = AppSettings.instance()
                // With today at 2024-03-15, clicking March 2024 yields 2024-03-15, while clicking
                // April 2024 yields 2024-04-01.
                val date = Calendar().apply {
                    setYear(year)
                    setMonth(month)
                    // Today's day within the current month, otherwise the first day
                    setDay(
                        if (appSettings.currentYear() == year && appSettings.currentMonth() == month) {
                            appSettings.currentDay()
                        } else {
                            1
                        }
                    )
                }
                // Subscribers receive the date under type "YearMonthClick" before this screen
                // closes.
                EventBusHelper.post(RefreshEvent("YearMonthClick", date))
                finish()
            }
        })

        calendarView.setOnYearChangeListener { year -> onYearChanged(year) }
    }

    @Subscribe
    fun onRefreshEvent(event: RefreshEvent) {
        // Any event type other than "ColorChange" is ignored here.
        if (event.type == "ColorChange") {
            binding.vHeader.initViews()
            loadSchemes()
        }
    }
}
