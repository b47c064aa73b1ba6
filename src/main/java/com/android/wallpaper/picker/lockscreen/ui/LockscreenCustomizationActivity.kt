/*
 * Hosts lockscreen customization in a full-window fragment container. It asks the system to
 * dismiss the keyguard on creation and on each new intent, and records the outcome in the view
 * model's keyguard-dismissed flag. onCreate binds the freeform layout service through
 * FreeformLayoutServiceBinder, and onDestroy unbinds it, resets the binder's shared connection,
 * service and bound state, and closes the preview sessions it handed out. A new intent swaps in a
 * fresh fragment and cancels any pending finish, while pendingFinishOnStop makes the next real stop
 * finish the activity.
 */
package com.android.wallpaper.picker.lockscreen.ui

import android.app.KeyguardManager
import android.app.KeyguardManager.KeyguardDismissCallback
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commitNow
import com.android.wallpaper.BuildConfig
import com.android.wallpaper.R
import com.android.wallpaper.picker.lockscreen.ui.binder.FreeformLayoutServiceBinder
import com.android.wallpaper.picker.lockscreen.ui.fragment.LockscreenCustomizationFragment
import com.android.wallpaper.picker.lockscreen.ui.viewmodel.LockscreenCustomizationViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Lockscreen customization entry activity. */
@AndroidEntryPoint(AppCompatActivity::class)
class LockscreenCustomizationActivity : Hilt_LockscreenCustomizationActivity() {

    private val lockscreenCustomizationViewModel by viewModels<LockscreenCustomizationViewModel>()

    /** When set, the activity finishes itself the next time it is stopped. */
    var pendingFinishOnStop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the fragment is added, so the dismissed flag already holds true or false
        // when the fragment first starts.
        requestDismissKeyguard()
        FreeformLayoutServiceBinder.bind(applicationContext)
        // Content draws behind the system bars, and the hidden status bar returns only briefly
        // when the user swipes.
        window.setDecorFitsSystemWindows(false)
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())

        setContentView(
            FragmentContainerView(this).apply {
                id = R.id.fragment_container
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
            }
        )
        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                add(R.id.fragment_container, LockscreenCustomizationFragment())
            }
        }
    }

    override fun onDestroy() {
        // Unbinds only when a connection was recorded, then clears it so a later destroy does not
        // unbind again; the service and bound flag are reset either way.
        FreeformLayoutServiceBinder.freeformLayoutServiceConnection?.let { serviceConnection ->
            applicationContext.unbindService(serviceConnection)
            FreeformLayoutServiceBinder.freeformLayoutServiceConnection = null
        }
        FreeformLayoutServiceBinder.freeformLayoutService = null
        FreeformLayoutServiceBinder._isBound.value = false
        // Closing a session releases its surface and the system UI's side of it.
        FreeformLayoutServiceBinder.previewSessions.apply {
            forEach { it.close() }
            clear()
        }
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Configuration changes are skipped so rotation does not close the activity, and the flag
        // is cleared first so the finish happens only once.
        if (pendingFinishOnStop && !isChangingConfigurations) {
            pendingFinishOnStop = false
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new launch cancels any finish queued for the next stop and requests keyguard dismissal
        // again.
        pendingFinishOnStop = false
        requestDismissKeyguard()

        // Replace rather than add, so the container holds one fresh fragment.
        supportFragmentManager.commitNow {
            replace(R.id.fragment_container, LockscreenCustomizationFragment())
        }
    }

    /**
     * This will ask system UI to remove the keyguard, but the action may not be completed if the
     * keyguard isn't dismissible such as when the device is showing PIN screen. For more info, see
     * [KeyguardManager.requestDismissKeyguard(Activity, KeyguardDismissCallback)]
     */
    private fun requestDismissKeyguard() {
        val keyguardManager = getSystemService(KeyguardManager::class.java)
        // A missing keyguard manager or an unlocked keyguard is treated as already dismissed.
        if (keyguardManager != null && keyguardManager.isKeyguardLocked) {
            keyguardManager.requestDismissKeyguard(
                this,
                object : KeyguardDismissCallback() {
                    override fun onDismissError() {
                        if (BuildConfig.DEBUG) {
                            Log.d(TAG, "User attempted to dismiss but failed")
                        }
                    }

                    override fun onDismissSucceeded() {
                        if (BuildConfig.DEBUG) {
                            Log.d(TAG, "User successfully dismissed")
                        }
                        lockscreenCustomizationViewModel._isKeyguardDismissed.value = true
                    }

                    override fun onDismissCancelled() {
                        if (BuildConfig.DEBUG) {
                            Log.d(
                                TAG,
                                "Keyguard dismiss was cancelled by the user, and the keyguard is" +
                                    " still visible.",
                            )
                        }
                    }
                },
            )
            // While the keyguard is locked the flag is set to false; only onDismissSucceeded sets
            // it to true, and error or cancel leave it false.
            lockscreenCustomizationViewModel._isKeyguardDismissed.value = false
        } else {
            lockscreenCustomizationViewModel._isKeyguardDismissed.value = true
        }
    }

    companion object {
        private const val TAG = "LockscreenCustomizationActivity"
    }
}
