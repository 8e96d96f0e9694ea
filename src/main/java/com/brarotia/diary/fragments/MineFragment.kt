package com.brarotia.diary.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.brarotia.diary.R

/**
 * The 我的 tab: the user's name and membership, and one row for each of the app's settings screens.
 */
class MineFragment : Fragment(R.layout.fragment_tab_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.vCopyrightVersion).text = "版本 " + AppUtils.getAppVersionName()
    }
}
