/*
 * A DialogFragment whose layout, size, dim, animation, gravity, title and cancel behaviour all
 * come from an arguments Bundle, which the private companion getInstance fills from the Builder's
 * fields. Builder.show creates the fragment and adds it with a transaction that tolerates state
 * loss. The fragment then reads the Bundle back in lifecycle order: onCreateView applies window
 * features and inflates the layout, onViewCreated hands the root view to the listener,
 * onActivityCreated sets the cancel rules and background, and onStart sizes the window. The
 * listener lives in a plain field rather than in the Bundle.
 */
package com.obviro.parent.widgets.dialogs

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.io.Serializable

class CustomDialogFragment : DialogFragment() {
    /**
     * Set only by the companion getInstance; when it is null, onViewCreated passes the view to no
     * one.
     */
    private var listener: OnRootViewReadyListener? = null
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The metrics are filled from the activity's default display. The width is widthPixels
            // times the percentage, so a 1080 px wide screen with the Builder's 0.8 gives 864 px.
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // getFloat returns 0 for a missing key, so the 0.6 fallback applies only when the
            // arguments Bundle itself is null.
            val percentage = arguments?.getFloat(DIALOG_PERCENTAGE) ?: 0.6f
            val isFullScreen = arguments?.getBoolean(DIALOG_FULL_SCREEN) ?: false
            // Full screen ignores the percentage and fills both dimensions.
            if (isFullScreen) {
                dialog?.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            } else {
                dialog?.window?.setLayout(
                    (metrics.widthPixels * percentage).toInt(),
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Makes values read from the Bundle resolve their classes with the dialog context's
        // loader.
        arguments?.classLoader = dialog?.context?.classLoader
        val noTitle = arguments?.getBoolean(DIALOG_NO_TITLE) ?: false
        if (noTitle) {
            // requestFeature has to come before content is set on the window, and onCreateView
            // runs before the dialog receives this view.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        val amount = arguments?.getFloat(DIALOG_DIM_AMOUNT) ?: 0F
        // A dim of 0 counts as unset, so the window keeps the dim from its theme.
        if (amount != 0F) {
            dialog?.window?.setDimAmount(amount)
        }
        val animation = arguments?.getInt(DIALOG_ANIMATION) ?: 0
        // 0 means no animation resource was given, so the window's default animations stay.
        if (animation != 0) {
            dialog?.window?.setWindowAnimations(animation)
        }
        // A missing key reads as 0 here, so CENTER is used only when the arguments are null. The
        // Builder itself defaults to CENTER.
        val gravity = arguments?.getInt(DIALOG_GRAVITY) ?: Gravity.CENTER
        dialog?.window?.setGravity(gravity)
        // Inflated without attaching, because the dialog adds the view to its own window.
        return inflater.inflate(arguments?.getInt(LAYOUT_RES_ID) ?: 0, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the root view, the saved state and this fragment, so the caller can bind views
        // and later dismiss.
        listener?.rootView(view, savedInstanceState, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The Builder defaults both cancel flags to true. The false fallbacks apply only without
        // arguments.
        dialog?.setCancelable(arguments?.getBoolean(DIALOG_CANCEL_ENABLE) ?: false)
        dialog?.setCanceledOnTouchOutside(arguments?.getBoolean(DIALOG_CANCEL_ENABLE_OUTSIDE) ?: false)
        // A transparent window background lets the layout's own background define the visible
        // shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The isAdded guard stops the same instance from being added twice.
        // commitAllowingStateLoss avoids an exception when showing after the host's state is
        // saved.
        if (!isAdded) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }

    override fun dismiss() {
        // Dismissing with state loss allowed also works after onSaveInstanceState, where a plain
        // dismiss would throw.
        super.dismissAllowingStateLoss()
    }

    /**
     * Serializable, and rootView is internal, so only code in the same module can implement it.
     */
    abstract class OnRootViewReadyListener : Serializable {
        internal abstract fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment)
    }

    /**
     * By default the Builder shows no title, is cancelable both by back press and by touching
     * outside, uses 80% of the screen width and is centered.
     */
    class Builder {
        private var resId = 0
        private var dimAmount = 0F
        private var animationId = 0
        private var noTitle = true
        private var rootViewReadyListener: OnRootViewReadyListener? = null
        private var cancelEnable = true
        private var widthPercentage = 0.8F
        private var cancelEnableOnTouchOutside = true
        private var gravity = Gravity.CENTER
        private var fullScreen = false

        fun setResId(resId: Int): Builder {
            this.resId = resId
            return this
        }

        fun setAnimationId(animationId: Int): Builder {
            this.animationId = animationId
            return this
        }

        fun setWidthPercentage(percentage: Float): Builder {
            widthPercentage = percentage
            return this
        }

        fun setDimAmount(dimAmount: Float): Builder {
            this.dimAmount = dimAmount
            return this
        }

        fun setNoTitle(noTitle: Boolean): Builder {
            this.noTitle = noTitle
            return this
        }

        fun setOnRootViewReadyListener(listener: OnRootViewReadyListener): Builder {
            this.rootViewReadyListener = listener
            return this
        }

        fun setCancelable(cancelEnable: Boolean): Builder {
            this.cancelEnable = cancelEnable
            return this
        }

        fun setCancelEnableOnTouchOutside(cancelEnableOnTouchOutside: Boolean): Builder {
            this.cancelEnableOnTouchOutside = cancelEnableOnTouchOutside
            return this
        }

        fun setGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun setFullScreen(isFullScreen: Boolean): Builder {
            this.fullScreen = isFullScreen
            return this
        }

        /**
         * Builds and shows in one call with an empty tag. It returns the fragment so the caller
         * can dismiss it later.
         */
        fun show(fragmentManager: FragmentManager): CustomDialogFragment {
            val dialog = CustomDialogFragment.getInstance(
                resId, dimAmount, noTitle, cancelEnable,
                cancelEnableOnTouchOutside, animationId, widthPercentage, gravity, fullScreen,
                rootViewReadyListener
            )
            dialog.show(fragmentManager, "")
            return dialog
        }

        companion object {
            fun getInstance(): Builder {
                return Builder()
            }
        }
    }

    companion object {
        const val LAYOUT_RES_ID = "resId"
        const val DIALOG_DIM_AMOUNT = "amount"
        const val DIALOG_ANIMATION = "animation"
        const val DIALOG_NO_TITLE = "noTitle"
        const val DIALOG_CANCEL_ENABLE = "cancel"
        const val DIALOG_CANCEL_ENABLE_OUTSIDE = "outsideCancel"
        const val DIALOG_PERCENTAGE = "widthPercentage"
        const val DIALOG_GRAVITY = "gravity"
        const val DIALOG_FULL_SCREEN = "fullScreen"

        /**
         * Writes each Builder value under its companion key, which is where the lifecycle methods
         * read it back.
         */
        private fun getInstance(
            resId: Int, dimAmount: Float, noTitle: Boolean, cancelAble: Boolean,
            cancelOnTouchOutside: Boolean, animationId: Int, widthPercentage: Float,
            gravity: Int, fullScreen: Boolean, listener: OnRootViewReadyListener?
        ): CustomDialogFragment {
            val dialog = CustomDialogFragment()
            val args = Bundle()
            args.putInt(LAYOUT_RES_ID, resId)
            args.putFloat(DIALOG_DIM_AMOUNT, dimAmount)
            args.putBoolean(DIALOG_NO_TITLE, noTitle)
            args.putBoolean(DIALOG_CANCEL_ENABLE, cancelAble)
            args.putBoolean(DIALOG_CANCEL_ENABLE_OUTSIDE, cancelOnTouchOutside)
            args.putBoolean(DIALOG_FULL_SCREEN, fullScreen)
            args.putInt(DIALOG_ANIMATION, animationId)
            args.putInt(DIALOG_GRAVITY, gravity)
            args.putFloat(DIALOG_PERCENTAGE, widthPercentage)
            dialog.listener = listener
            dialog.arguments = args
            return dialog
        }
    }
}
