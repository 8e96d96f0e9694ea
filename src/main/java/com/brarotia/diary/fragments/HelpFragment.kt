/*
 * Binds an empty HelpAdapter to the list, then requests the static resources and swaps in their
 * groups when the call succeeds. Only onSuccess is handled here, so after a failed call the list
 * stays empty. A row click opens AudioListActivity for that row's group, passing the group's title
 * and resource type as extras.
 */
package com.brarotia.diary.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brarotia.diary.R
import com.brarotia.diary.activitys.AudioListActivity
import com.brarotia.diary.model.resp.RespStaticResourceGroup
import com.brarotia.diary.model.resp.RespStaticResourceWrapper
import unnamed.ApiCallback
import unnamed.SleepDiaryApi

/**
 * The 助眠 tab: the server's sleep-aid resources, one row per group; a cell plays its sound, a group's
 * title opens the group's full list.
 */
class HelpFragment : Fragment(R.layout.fragment_tab_help) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = HelpAdapter(ArrayList())
        adapter.bindToRecyclerView(view.findViewById<RecyclerView>(R.id.vRecyclerView))
        adapter.setOnItemClickListener { a, _, position ->
            val group = a.data[position] as RespStaticResourceGroup
            startActivity(Intent(requireContext(), AudioListActivity::class.java)
                .putExtra("groupTitle", group.groupTitle)
                .putExtra("groupResourceType", group.groupResourceType))
        }
        // The empty map means the request carries no parameters.
        SleepDiaryApi.getStaticResources(HashMap(), object : ApiCallback<RespStaticResourceWrapper>() {
            override fun onSuccess(response: RespStaticResourceWrapper) {
                adapter.setNewData(response.dataGroups())
            }
        })
    }
}
