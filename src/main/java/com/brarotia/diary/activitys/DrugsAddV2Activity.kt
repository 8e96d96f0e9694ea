/*
 * Lets the user build a list of drug entries and hand it back to the screen that opened this one.
 * DrugAddHeaderView turns a picked drug into a DrugsAddItem and reports it through
 * headerSelectListener. Each new item becomes an inflated row in selectedContainer, with the item
 * stored as the row's tag. getSelectedItems rebuilds the selection from those tags, and
 * updateSaveButton enables saving only while rows exist. A search box filters the header's loaded
 * drug data into the right-hand list, and tapping a result sends that drug back to the header.
 */
package com.brarotia.diary.activitys

import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.beans.DrugsAddItem
import com.brarotia.diary.event.DrugsAddEvent2
import com.brarotia.diary.helper.HeightProvider
import com.brarotia.diary.model.resp.RespDrugsInfoBean
import com.brarotia.diary.view.DrugAddHeaderView
import com.brarotia.diary.view.RightDrugsAdapter
import unnamed.DrugsEntryType
import com.haibin.calendarview.Calendar
import unnamed.DrugsAddBinding
import unnamed.EventBusHelper
import unnamed.HeaderSelectListener
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils
import unnamed.DebugLog

class DrugsAddV2Activity : SleepActivity<DrugsAddBinding>(false) {
    /**
     * Built on first access through the binding override at the end of the class; synchronized
     * mode keeps it to one instance.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DrugsAddBinding.inflate(layoutInflater)
    }
    private var addType: DrugsEntryType? = null
    private var calendarInfo: Calendar? = null
    private var wakeTime: Long = 0
    private var getupTime: Long = 0
    /** 头部选择区域 */
    var headerView: DrugAddHeaderView? = null
        private set
    /** 用药记录窗口容器 */
    var selectedContainer: LinearLayout? = null
        private set
    /** 右侧列表 */
    var drugsAdapter: RightDrugsAdapter? = null
        private set

    override fun readIntentArguments() {
        super.readIntentArguments()
        // The as? casts give null when an extra is missing or has another type, instead of
        // throwing.
        addType = intent.getSerializableExtra("addType") as? DrugsEntryType
        calendarInfo = intent.getSerializableExtra("calendar") as? Calendar
        // Both times default to 0 when the extras are absent.
        wakeTime = intent.getLongExtra("wakeTime", 0L)
        getupTime = intent.getLongExtra("getupTime", 0L)
    }

    override fun initViews() {
        super.initViews()
        KeyboardUtils.fixAndroidBug5497(this)
        titleBar.toolBarTitle.text = "添加用药"

        /// 初始化列表
        drugsAdapter = RightDrugsAdapter(ArrayList())
        // The adapter starts empty and is filled only by the text watcher below.
        drugsAdapter!!.bindToRecyclerView(binding.r3)
        // Clearing the text afterwards runs afterTextChanged's empty branch, which hides the list
        // and empties the adapter.
        drugsAdapter?.setOnItemClickListener { adapter, _, position ->
            if (headerView != null) {
                val item = adapter.data[position] as RespDrugsInfoBean
                headerView!!.pickDoseUnit(item)
            }
            binding.edittext.setText("")
        }

        // The children of this container are the only record of the selection; getSelectedItems
        // reads them back.
        selectedContainer = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }

        /// 初始化头部选择区域
        headerView = DrugAddHeaderView(this, null)
        // Header, tip and selected container are added to r1 in this order.
        binding.r1.addView(headerView)
        /// 初始化底部说明提示
        binding.r1.addView(
            LayoutInflater.from(this@DrugsAddV2Activity).inflate(
                R.layout.view_drugs_bottom_tip,
                binding.r1,
                false
            )
        )
        ///增加已选列表容器
        binding.r1.addView(selectedContainer)
        headerView?.headerSelectListener = (object : HeaderSelectListener {
            override fun onSelect(drugsAddItem: DrugsAddItem) {
                // 如果添加的以前已经有这个数据，就不插入项目

                //取已选列表
                val selected = getSelectedItems();
                // Two items count as the same only when their toString results match, so the check
                // depends on what DrugsAddItem.toString includes.
                val exists = selected.any { it.toString() == drugsAddItem.toString() }

                if (exists) {
                    ToastUtils.show("已有相同数据，不能重复添加哦")
                    return;
                }

                val v = LayoutInflater.from(this@DrugsAddV2Activity).inflate(
                    R.layout.activity_drugs_done_item,
                    binding.r1,
                    false
                )
                // The tag is what getSelectedItems reads, so every row added here must carry its
                // DrugsAddItem.
                v.tag = drugsAddItem


                // BaseViewHolder is used only as a helper for setText and click listeners on this
                // standalone row.
                var helper = BaseViewHolder(v)
                // With no English brand the Chinese name shows alone; otherwise it reads e.g.
                // "A(B)".
                helper.setText(
                    R.id.name,
                    if (StringUtils.isEmpty(drugsAddItem.respDrugsInfoBean?.brandNameEnTitle)) drugsAddItem.respDrugsInfoBean?.drugNameCnSubTitle else drugsAddItem.respDrugsInfoBean?.drugNameCnSubTitle + "(" +   drugsAddItem.respDrugsInfoBean?.brandNameEnTitle + ")"
                )
                // E.g. name "A", mgNum 5, mgUnit "mg", doseUnit "tablet" gives "A 5mg/tablet"; a
                // null field prints as "null" in a Kotlin template.
                helper.setText(
                    R.id.name2,
                    "${drugsAddItem.respDrugsInfoBean?.drugNameCnSubTitle} ${drugsAddItem.respDrugsInfoBean?.mgNum}${drugsAddItem.respDrugsInfoBean?.mgUnit}/${drugsAddItem.respDrugsInfoBean?.doseUnit}"
                )
                helper.setText(R.id.time, drugsAddItem.eatTime)
                helper.setText(
                    R.id.unit,
                    drugsAddItem.eatNumInfo()
                )


                // Removing the row also removes its item from the selection, so the save button is
                // re-evaluated.
                helper.setOnClickListener(R.id.remove) {
                    selectedContainer?.removeView(v)
                    updateSaveButton()
                }
                helper.setOnClickListener(R.id.time) {
                    // The text is refreshed from the same item instance held in the tag, so the
                    // shown time matches what is saved.
                    headerView?.editEatTime(drugsAddItem) {
                        helper.setText(R.id.time, drugsAddItem.eatTime)
                    }
                }
                helper.setOnClickListener(R.id.unit) {
                    headerView?.editDoseUnit(drugsAddItem) {
                        helper.setText(
                            R.id.unit,
                            drugsAddItem.eatNumInfo()
                        )
                    }
                }
                selectedContainer?.addView(v)
                updateSaveButton()
            }
        })
        headerView?.setCalendarInfo(calendarInfo)

        // 右侧模糊匹配
        binding.edittext.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(text: Editable?) {
                super.afterTextChanged(text)
                // Matching is a case-sensitive substring test on the Chinese name, then the brand;
                // the else-if keeps a bean that matches both from being added twice.
                if (!StringUtils.isEmpty(text)) {
                    val drugsInfoWrapper =
                        headerView?.respDrugsInfoBeanWrapper
                    val drugsInfoBeanList =
                        drugsInfoWrapper?.data
                    val list: MutableList<RespDrugsInfoBean> = ArrayList()
                    // If the header has no data yet, the list stays empty but is still made
                    // visible.
                    if (headerView != null && drugsInfoWrapper != null && drugsInfoBeanList != null) {
                        for (drugsInfoBean in drugsInfoBeanList) {
                            if (drugsInfoBean.drugNameCnSubTitle
                                    ?.contains(text.toString()) == true
                            ) {
                                list.add(drugsInfoBean)
                            } else if (drugsInfoBean.brandNameEnTitle
                                    ?.contains(text.toString()) == true
                            ) {
                                list.add(drugsInfoBean)
                            }
                        }
                    }
                    drugsAdapter?.replaceData(list as MutableList<RespDrugsInfoBean?>)
                    binding.edittextClear.visibility = View.VISIBLE
                    binding.r3.visibility = View.VISIBLE
                    return
                }

                binding.edittextClear.visibility = View.GONE
                binding.r3.visibility = View.GONE
                drugsAdapter?.replaceData(ArrayList())
            }
        })
        // Hides the keyboard and clear button but keeps the typed text; the results list
        // disappears 300 ms later.
        binding.edittextClear.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.edittext)
            binding.edittextClear.visibility = View.GONE
            binding.edittext.clearFocus()
            binding.r3.postDelayed({
                binding.r3.visibility = View.GONE
            }, 300)
        }
        val provider = HeightProvider(this)
        provider.setHeightListener { height ->
            DebugLog.log("回调高喥=16843093")
            // Results are re-shown only when the keyboard height is positive and the search box
            // has focus; a height of 0 changes nothing here.
            if (height > 0) {
                //键盘弹出且输入框有焦点时显示搜索结果列表
                if (binding.edittext.hasFocus()) {
                    binding.edittextClear.visibility = View.VISIBLE
                    binding.r3.visibility = View.VISIBLE
                }
            }
        }
        provider.start()
    }

    /**
     * Returns a new list in row order; it is empty before initViews creates the container. The !!
     * and cast rely on every child having been added by onSelect with its tag set.
     */
    fun getSelectedItems(): ArrayList<DrugsAddItem> {
        //取已选列表
        val selected = ArrayList<DrugsAddItem>()
        selectedContainer ?: return selected

        val count = selectedContainer!!.childCount
        for (i in 0 until count) {
            val v: View? = selectedContainer!!.getChildAt(i)
            selected.add(v!!.tag as DrugsAddItem)
        }
        return selected;
    }

    // 控制保存按钮可用性
    private fun updateSaveButton() {
        // No rows means a disabled background and no click listener, so taps on r2 do nothing.
        if (selectedContainer?.childCount == 0) {
            binding.r2.setBackgroundResource(R.drawable.sm_shape_gradient_disable_corners_0)
            binding.r2.setOnClickListener(null)
        } else {
            binding.r2.setBackgroundResource(R.drawable.sm_shape_gradient_corners_0)
            binding.r2.setOnClickListener {
                // Posts the items as they are at the moment of the tap, then closes the screen.
                EventBusHelper.post(DrugsAddEvent2(getSelectedItems()))
                finish()
            }
        }
    }
    override val binding: DrugsAddBinding
        get() = bindingLazy.value
}
