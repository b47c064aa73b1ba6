/*
 * Navigates from the customization fragment to the discovery fragment. It replaces the container's
 * content and pushes that change onto the back stack under the same tag.
 */
package com.android.wallpaper.picker.lockscreen.ui.fragment

import com.android.wallpaper.R

class OpenLockscreenDiscovery : () -> Unit {
    lateinit var fragment: LockscreenCustomizationFragment

    override fun invoke() {
        // The transaction is only committed while the fragment is attached and its manager has not
        // saved state, since a plain commit after state is saved throws.
        if (fragment.isAdded && !fragment.parentFragmentManager.isStateSaved) {
            val parentFragmentManager = fragment.parentFragmentManager
            val transaction = parentFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.replace(R.id.fragment_container, LockscreenDiscoveryFragment(), "LockscreenDiscoveryFragment")
            transaction.addToBackStack("LockscreenDiscoveryFragment")
            transaction.commit()
        }
    }
}
