// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (RxPermissions, not served here): the platform's
// runtime-permission check and request, the request's answer given as an RxJava 3 Observable<Boolean>.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RxPermissions(private val activity: FragmentActivity) {

    /** Whether the permission is granted now (always true before Android 6, where it is granted at install). */
    fun isGranted(permission: String): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks the user for the permissions not granted yet; emits one Boolean, true only if every one of
     * them is granted, then completes. Nothing is asked when all are granted already.
     */
    fun request(vararg permissions: String): Observable<Boolean> {
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) return Observable.just(true)
        return Observable.defer {
            val fragment = requestFragment()
            val answer = PublishSubject.create<Boolean>()
            fragment.pending[fragment.nextCode] = answer
            @Suppress("DEPRECATION")
            fragment.requestPermissions(missing.toTypedArray(), fragment.nextCode++)
            answer.take(1)
        }
    }

    private fun requestFragment(): PermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        val fragment = PermissionsFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** A view-less fragment that carries the platform request and hands its answer to the waiting subject. */
    class PermissionsFragment : Fragment() {
        internal val pending = HashMap<Int, PublishSubject<Boolean>>()
        internal var nextCode = 42

        @Deprecated("platform callback")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val answer = pending.remove(requestCode) ?: return
            answer.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            answer.onComplete()
        }
    }

    private companion object {
        const val TAG = "RxPermissionsStandIn"
    }
}
