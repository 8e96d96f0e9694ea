/*
 * Lists the audio resources of one group. readArguments takes the group title and resource type
 * from the intent extras. initView then shows the title, binds the adapter and asks the static
 * resources API for that type, and the returned data replaces the adapter's list.
 */
package com.brarotia.diary.activitys

import com.brarotia.diary.SleepActivity
import com.brarotia.diary.model.resp.RespStaticResourceWrapper
import unnamed.ApiCallback
import unnamed.AudioListBinding
import unnamed.SleepDiaryApi

class AudioListActivity : SleepActivity<AudioListBinding>() {

    override val binding by lazy {
        AudioListBinding.inflate(layoutInflater)
    }

    private var title = ""
    private var resourceType: String = ""
    private var adapter = AudioListAdapter(ArrayList())

    override fun readArguments() {
        super.readArguments()
        val intent = intent
        // A missing extras bundle or key falls back to an empty string, so the query then sends an
        // empty resourceType.
        title = intent?.extras?.getString("groupTitle", "") ?: ""
        resourceType = intent?.extras?.getString("groupResourceType", "") ?: ""
    }

    override fun initView() {
        super.initView()
        // This relies on readArguments having already filled title.
        getToolBar().toolBarTitle.text = title
        adapter.bindToRecyclerView(binding.rvList)
        val params = HashMap<String,String>()
        params["resourceType"] = resourceType
        SleepDiaryApi.getStaticResources(params,object : ApiCallback<RespStaticResourceWrapper>(){
            override fun onSuccess(response: RespStaticResourceWrapper) {
                adapter.setNewData(response.data)
            }
        })
    }

    override val viewBinding: AudioListBinding
        get() = binding
}
