/*
 * Shows an admin menu of four rows, each opening another screen. One row opens the payment totals
 * screen. The other three open SixCodeActivity with a SixCodeType extra that picks which results
 * it loads. Both launch paths build the intent from the tracker's top activity, fall back to the
 * application context, and print and swallow any launch failure.
 */
package com.brarotia.diary.activitys.admin

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.brarotia.diary.R
import com.brarotia.diary.SleepActivity
import com.brarotia.diary.activitys.sixcode.SixCodeActivity
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityTracker
import unnamed.AdminListBinding
import unnamed.App
import unnamed.SixCodeType

class AdminListActivity : SleepActivity<AdminListBinding>() {

    // Inflated on first access, without being set as the content view here
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdminListBindingInflater(this, false))

    /**
     * The lazy is typed as ViewBinding, so a cast is needed. AdminListBindingInflater always
     * returns an AdminListBinding, so the cast holds.
     */
    override val binding: AdminListBinding
        get() = bindingLazy.value as AdminListBinding
    override fun initViews() {
        super.initViews()
        toolbar().toolBarTitle.text = "Admin"

        // Rows are found by id on the activity, not through binding, so they must exist in
        // whatever layout is set as the content view.
        findViewById<View>(R.id.vPayTotal).setOnClickListener(View.OnClickListener { it: View ->
            navigateToPayTotal(it)
        })

        findViewById<View>(R.id.vLatest).setOnClickListener {
            launchSixCode(SixCodeType.Latest)
        }

        findViewById<View>(R.id.vMonth).setOnClickListener {
            launchSixCode(SixCodeType.Month)
        }

        findViewById<View>(R.id.vHistory).setOnClickListener {
            launchSixCode(SixCodeType.History)
        }
    }

    fun launchSixCode(j: SixCodeType) {
        val bundle = Bundle()
        // This key must match the one SixCodeActivity reads in readIntentExtras.
        bundle.putSerializable("sixCodeType", j)
        runCatching {
            val context = ActivityTracker.instance.topActivity() ?: App.getContext()
            val intent = Intent(context, SixCodeActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            // The flag is set only when the chosen context is not an Activity.
            if (context !is android.app.Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }.exceptionOrNull()?.let { it.printStackTrace() }
    }

    companion object {
        fun navigateToPayTotal(view: View) {
            val bundle = Bundle()
            // runCatching covers building and starting the intent, so a failed launch is printed
            // and the tap does nothing.
            runCatching {
                val context = ActivityTracker.instance.topActivity() ?: App.getContext()
                val intent = Intent(context, PayTotalActivity::class.java)
                if (context !is android.app.Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                intent.putExtras(bundle)
                context.startActivity(intent)
            }.exceptionOrNull()?.let { it.printStackTrace() }
        }
    }
}
