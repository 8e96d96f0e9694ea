package com.brarotia.diary.activitys

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * What the chat list's delegates need from the screen that hosts the chat: its activity (for
 * observing), its list, and whether the list follows streamed output.
 */
interface ChatContext {
    fun getActivity(): FragmentActivity

    /** The first fragment the host activity shows. */
    fun getContentFragment(): Fragment = getActivity().supportFragmentManager.fragments.first()

    fun getRecyclerView(): RecyclerView

    fun isAutoScroll(): Boolean
}
