/*
 * Lists every stored record through a DiaryAdapter, built from a mutable copy of what
 * RecordRepository.loadAll returns.
 */
package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import com.brarotia.diary.adapter.DiaryAdapter
import unnamed.DiaryListBinding
import unnamed.RecordRepository

class DiaryListActivity : SleepActivity<DiaryListBinding>() {
    override val binding: DiaryListBinding by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        DiaryListBindingInitializer(this, false)
    )
    private var adapter: DiaryAdapter? = null

    override fun initView() {
        super.initView()
        toolbar.toolBarTitle.text = "日记/备注列表"

        // The adapter is created and bound only inside this callback, so the recycler view has no
        // adapter until loading finishes.
        RecordRepository.loadAll {
            adapter = DiaryAdapter(it.toMutableList())
            adapter?.bindToRecyclerView(binding.recyclerView)
            adapter?.setOnItemClickListener { adapter, view, position ->

            }
        }
    }
}
