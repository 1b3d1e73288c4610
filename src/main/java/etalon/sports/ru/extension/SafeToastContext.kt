/*
 * Wraps a Context so that a toast built from it gets a window manager whose addView logs a
 * WindowManager.BadTokenException instead of throwing it. getSystemService hands out that wrapped
 * window manager and a layout inflater cloned onto this wrapper. getApplicationContext wraps the
 * application context as well, so lookups through it also return the guarded services. Both
 * services are created lazily, on their first request.
 */
package etalon.sports.ru.extension

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Context wrapper whose window manager logs instead of throwing when a toast window can't be added.
 */
internal class SafeToastContext(ctx: Context) : ContextWrapper(ctx) {

    /**
     * The lazy uses no locking, so two threads asking at the same moment could each build their
     * own instance.
     */
    private val toastWindowManager: SafeWindowManager by lazy(LazyThreadSafetyMode.NONE) {
        SafeWindowManager(baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    }

    private val toastLayoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
        val systemService = baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Cloning ties inflated views to this wrapper, so a lookup through their context also
        // reaches the guarded window manager.
        systemService.cloneInContext(this)
    }

    /**
     * Each call builds a new wrapper, so two calls never return the same instance.
     */
    override fun getApplicationContext(): Context = SafeToastContext(baseContext.applicationContext)

    override fun getSystemService(name: String): Any = when (name) {
        Context.LAYOUT_INFLATER_SERVICE -> toastLayoutInflater
        Context.WINDOW_SERVICE -> toastWindowManager
        else -> super.getSystemService(name)
    }

    /**
     * Only addView catches an exception. Every other method delegates straight to the base manager
     * and lets its exceptions propagate.
     */
    private class SafeWindowManager(private val base: WindowManager) : WindowManager {

        override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
            try {
                base.addView(view, params)
            } catch (e: WindowManager.BadTokenException) {
                Log.e("SafeToast", "Couldn't add Toast to WindowManager", e)
            }
        }

        override fun getDefaultDisplay(): Display? = base.defaultDisplay

        override fun removeView(view: View?) = base.removeView(view)

        override fun removeViewImmediate(view: View?) = base.removeViewImmediate(view)

        override fun updateViewLayout(view: View?, params: ViewGroup.LayoutParams?) = base.updateViewLayout(view, params)

        override fun requestAppKeyboardShortcuts(receiver: WindowManager.KeyboardShortcutsReceiver?, deviceId: Int) =
            base.requestAppKeyboardShortcuts(receiver, deviceId)

        override fun getCurrentImeTouchRegion(): android.graphics.Region = base.currentImeTouchRegion
    }
}
