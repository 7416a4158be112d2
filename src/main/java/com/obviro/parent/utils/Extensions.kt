/*
 * Collects top-level helpers used across the app: Glide image loading into ImageView with an
 * optional RxJava post-processing path, picker styling by reflection, date parsing and
 * relative-time labels, hashing, number and size formatting, and deep-link routing. The routing
 * functions form one chain. resolveRoute normalises a link and hands custom-scheme links to
 * resolveInternalPath, and other links to YouZanActivity or resolveWebPath. resolveInternalPath in
 * turn falls back to resolveWebPath for web-like targets. The image loaders share getThumbUrl to
 * request a thumbnail sized to the view, and routing reads stored values through the Preference
 * delegate.
 */
package com.obviro.parent.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.api.Config
import com.obviro.library.api.fragment.ImageFragment
import com.obviro.library.api.fragment.VideoFragment
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Image
import com.obviro.library.bean.Media
import com.obviro.library.bean.Video
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.CommonFragmentActivity
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.IMUserManager
import com.obviro.parent.ui.accompany.AccompanyDetailActivity
import com.obviro.parent.ui.accompany.AccompanyGuideActivity
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.clazz.education.CoEducationActivity
import com.obviro.parent.ui.clazz.education.task.TaskActivity
import com.obviro.parent.ui.clazz.notification.NotificationActivity
import com.obviro.parent.ui.clazz.notification.detail.NotificationDetailActivity
import com.obviro.parent.ui.clazz.plan.GrowthPlansActivity
import com.obviro.parent.ui.clazz.platformnotification.PlatformNotificationActivity
import com.obviro.parent.ui.clazz.teacher.TeacherActivity
import com.obviro.parent.ui.detail.teacher.TeacherDetailActivity
import com.obviro.parent.ui.detail.teacher.habitclock.TeacherHabitActivity
import com.obviro.parent.ui.evaluation.EvaluationsActivity
import com.obviro.parent.ui.evaluation.remark.CommentDetailActivity
import com.obviro.parent.ui.growupbook.GrowUpBookFragment
import com.obviro.parent.ui.guide.GuideVideoActivity
import com.obviro.parent.ui.invite.FamilyMemberActivity
import com.obviro.parent.ui.mine.SwitchBabyActivity
import com.obviro.parent.ui.mine.photo.IdPhotoActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.ui.todo.TodoListActivity
import com.obviro.parent.ui.video.live.UniversalVideoActivity
import com.obviro.parent.ui.vip.RenewalActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.share.wxapi.WXMiniEntryActivity

import java.math.BigDecimal
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import io.reactivex.Observable

import org.apache.commons.lang3.StringEscapeUtils

/**
 * load image and resize by the view's width.
 * override by glide's target
 */
fun ImageView.loadUrl(context: Context?, url: Any?, corner: Float = -1f, placeholder: Bitmap? = null,
                      rotation: Float = 0f, centerCrop: Boolean = false, circleCrop: Boolean = false,
                      priority: Priority = Priority.NORMAL, listener: PhotoLoadFinishListener? = null,
                      width: Int = -1, needMatrix: Boolean = false, isByGlideTarget: Boolean = true, isLoadOriginImage: Boolean = false) {
    // The trailing elvis after this block runs only when context is null, because also returns the
    // non-null context otherwise. In that case the placeholder is shown (a null placeholder clears
    // the view) and no load starts.
    context?.also {
        // A finishing or destroyed Activity gets only the placeholder, since Glide.with rejects a
        // destroyed Activity.
        if (it is Activity && (it.isDestroy())) {
            setImageBitmap(placeholder)
            return
        }
        // Shown at once so the view is not blank while the request runs, in either branch below.
        placeholder?.also { setImageBitmap(it) }

        // Before layout the view measures 0, so 300 px is used. An explicit width argument beats
        // the measured width: width=500 on an unmeasured view gives 500x300.
        val adjustHeight = if (measuredHeight == 0) 300 else measuredHeight
        val adjustWidth = when {
            width != -1 -> width
            measuredWidth != 0 -> measuredWidth
            else -> 300
        }
        // Only String sources are rewritten to a thumbnail URL sized to adjustWidth. Uri, File or
        // other models reach Glide unchanged.
        val uri = if (url is String) getThumbUrl(url, adjustWidth) else url

        // The signature folds uri, rotation and width into the cache key. The same picture shown
        // rotated by 90 or at another width therefore gets its own cached entry instead of reusing
        // a differently transformed bitmap.
        var opts = RequestOptions()
                .dontAnimate()
                .signature(ObjectKey("$uri$rotation$adjustWidth"))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(priority)

        // The condition reduces to isByGlideTarget && !isLoadOriginImage. Only then does Glide
        // itself apply the transform; otherwise the bitmap is transformed afterwards in the RxJava
        // branch.
        if ((isLoadOriginImage || !isByGlideTarget).not()) { // glide's target transform
            opts = opts.transform(ParentBitmapTransform(corner, centerCrop, circleCrop, rotation, needMatrix))
            // The size override is applied only when the caller left width at -1, so Glide decodes
            // at the measured or default size.
            if (width == -1) {
                opts.override(adjustWidth, adjustHeight)
            }
            // The placeholder bitmap is wrapped as a drawable so Glide keeps showing it until the
            // result arrives.
            placeholder?.also { opts = opts.placeholder(BitmapDrawable(context.resources, it)) }
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(opts)
                    .into(this)
            listener?.onFinish()
        } else { // RxJava target transform
            Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(opts)
                    .into(object : SimpleTarget<Bitmap>() {
                        // Re-shows the placeholder when Glide starts the request, because this
                        // target does not touch the view on its own.
                        override fun onLoadStarted(holder: Drawable?) {
                            placeholder?.also { setImageBitmap(placeholder) }
                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // With isLoadOriginImage the decoded bitmap's own size is the target,
                            // so a 4000x3000 source stays 4000x3000. Otherwise the bitmap is
                            // fitted to the adjusted view size.
                            val w = if (isLoadOriginImage) resource.width else adjustWidth
                            val h = if (isLoadOriginImage) resource.height else adjustHeight
                            // ParentTransform runs inside the Observable, so it follows the
                            // schedulers set by SchedulerUtils.ioToMain(). The result is applied
                            // to the view in the subscriber.
                            Observable.create<Bitmap> { emitter ->
                                ParentTransform(corner, centerCrop, circleCrop, rotation, false).transform(resource, w, h).also { emitter.onNext(it) }
                            }.compose(SchedulerUtils.ioToMain())
                                    .subscribe({
                                        // A non-null tag marks a view that may be reused for
                                        // another item. The bitmap is applied only if the tag
                                        // still equals the original url (not its thumbnail form),
                                        // so a late result cannot replace a newer image. Untagged
                                        // views always take the result.
                                        if (this@loadUrl.tag != null) {
                                            if (this@loadUrl.tag == url) {
                                                this@loadUrl.setImageBitmap(it)
                                            }
                                        } else {
                                            this@loadUrl.setImageBitmap(it)
                                        }
                                        // The listener is called after a successful set here; a
                                        // transform error is only printed.
                                        listener?.onFinish()
                                    }, { it.printStackTrace() })
                        }

                        // Load failures also notify the listener, so it fires on both success and
                        // failure of the request. The view keeps the placeholder.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            listener?.onFinish()
                        }
                    })
        }
    } ?: setImageBitmap(placeholder)
}

/**
 * load image and resize by the view's width
 */
fun ImageView.loadBigUrl(context: Context?, url: Any?, rotation: Float = 0f) {
    // Does nothing when context is null. The URL is still rewritten to a thumbnail of the measured
    // width (300 before layout), but SIZE_ORIGINAL makes Glide decode whatever comes back at full
    // size rather than scaling it to the view.
    context?.also {
        val adjustWidth = if (measuredWidth == 0) 300 else measuredWidth
        val uri = if (url is String) getThumbUrl(url, adjustWidth) else url
        Glide.with(context).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .transform(ParentBitmapTransform(-1f, false, false, rotation, false))
                .into(this)
    }
}

/**
 * load image  resize by the view's width
 */
fun ImageView.loadNormalUrl(context: Context?, url: Any?, rotation: Float = 0f) {
    // Same URL rewriting as loadBigUrl, but with Glide's default sizing and caching; only the
    // rotation transform is added.
    context?.also {
        val adjustWidth = if (measuredWidth == 0) 300 else measuredWidth
        val uri = if (url is String) getThumbUrl(url, adjustWidth) else url
        Glide.with(context).load(uri)
                .transform(ParentBitmapTransform(-1f, false, false, rotation, false))
                .into(this)
    }
}

/**
 * load image or gif
 */
fun ImageView.loadImgOrGif(url: String) {
    // A finishing Activity is skipped. Any URL containing ".gif", even in its query, is loaded as
    // an animated GIF; everything else goes through the default loader.
    this.context?.also {
        if (it is Activity && it.isFinishing) return
        if (url.contains(".gif")) {
            Glide.with(it).asGif().load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this)
        } else {
            Glide.with(it).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(this)
        }
    }
}

/**
 * setCompoundDrawables uses the drawable's bounds as given, so they are set here to width x
 * height. Only the chosen side receives the drawable, and the other three sides are cleared.
 */
fun TextView.setCustomDrawable(drawableId: Int, position: Position, width: Int, height: Int) {
    val drawable = drawableId.let { ContextCompat.getDrawable(context, it) }
    drawable?.setBounds(0, 0, width, height)
    when (position) {
        Position.LEFT -> {
            setCompoundDrawables(drawable, null, null, null)
        }
        Position.TOP -> {
            setCompoundDrawables(null, drawable, null, null)
        }
        Position.RIGHT -> {
            setCompoundDrawables(null, null, drawable, null)
        }
        Position.BOTTOM -> {
            setCompoundDrawables(null, null, null, drawable)
        }
    }
}

/**
 * replace the selection divider of every NumberPicker and make their inputs non-focusable
 */
fun DatePicker.setSelectDivider(drawable: Drawable) {
    // Relies on the spinner-mode layout, where the first child is a LinearLayout whose first child
    // holds the NumberPickers. Any other layout makes these casts throw ClassCastException.
    val root = getChildAt(0) as LinearLayout
    val spinners = root.getChildAt(0) as LinearLayout
    (0 until spinners.childCount).filter { spinners.getChildAt(it) is NumberPicker }.forEach { index ->
        val picker = spinners.getChildAt(index) as NumberPicker
        // mSelectionDivider is a private NumberPicker field reached by reflection. If it is absent
        // the filter matches nothing; access errors are printed and skipped, leaving the default
        // divider.
        NumberPicker::class.java.declaredFields.filter { it.name == "mSelectionDivider" }.forEach { field ->
            try {
                field.isAccessible = true
                field.set(picker, drawable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (0 until picker.childCount).filter { picker.getChildAt(it) is EditText }.forEach { editIndex ->
            (picker.getChildAt(editIndex) as EditText).isFocusable = false
            (picker.getChildAt(editIndex) as EditText).isFocusableInTouchMode = false
        }
    }
}

/**
 * replace the selection divider of every NumberPicker and make their inputs non-focusable
 */
fun TimePicker.setSelectDivider(drawable: Drawable) {
    // Same walk as the DatePicker version, but here the NumberPickers sit in the root's second
    // child (index 1).
    val root = getChildAt(0) as LinearLayout
    val spinners = root.getChildAt(1) as LinearLayout
    (0 until spinners.childCount).filter { spinners.getChildAt(it) is NumberPicker }.forEach { index ->
        val picker = spinners.getChildAt(index) as NumberPicker
        // Same reflective divider replacement; a failure leaves that picker's default divider.
        NumberPicker::class.java.declaredFields.filter { it.name == "mSelectionDivider" }.forEach { field ->
            try {
                field.isAccessible = true
                field.set(picker, drawable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        (0 until picker.childCount).filter { picker.getChildAt(it) is EditText }.forEach { editIndex ->
            (picker.getChildAt(editIndex) as EditText).isFocusable = false
            (picker.getChildAt(editIndex) as EditText).isFocusableInTouchMode = false
        }
    }
}

/**
 * Math.abs keeps Int.MIN_VALUE negative because its positive value overflows. The Long version
 * behaves the same at Long.MIN_VALUE.
 */
fun Int.abs(): Int = Math.abs(this)

fun Long.abs(): Long = Math.abs(this)

fun Float.abs(): Float = Math.abs(this)

fun Double.abs(): Double = Math.abs(this)

/**
 * Parses only the yyyy-MM-dd part. SimpleDateFormat reads a leading match, so trailing text such
 * as a time is ignored.
 */
fun String.byDate(): Date {
    try {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(this)
    } catch (e: Exception) {
        // Unparseable input yields midnight of 1970-01-01 in the default time zone instead of an
        // exception.
        val date = Date()
        date.time = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("1970-01-01").time
        return date
    }
}


/**
 * The pattern comes from the date_format_str string resource and is formatted with Locale.CHINA,
 * so the output depends on that resource.
 */
fun Date.toDateStr(): String {
    val calender = Calendar.getInstance()
    calender.time = this
    return SimpleDateFormat(IApplication.instance.getString(R.string.date_format_str), Locale.CHINA).format(this)
}

/**
 * Tries three patterns in turn: with a numeric zone such as +0800, without a zone, then an ISO
 * form with milliseconds and a trailing Z. "2020-01-01 10:00:00" fails the first and matches the
 * second. If all three fail, the current time is returned.
 */
fun String.toDate(): Date {
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)
        } catch (e: Exception) {
            try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(this)
            } catch (e: Exception) {
                Date()
            }
        }
    }
}

/**
 * Uses the default locale. A malformed pattern (IllegalArgumentException) or text that does not
 * match both fall back to the current time.
 */
fun String.formatToDate(format: String): Date {
    return try {
        SimpleDateFormat(format).parse(this)
    } catch (e: Exception) {
        Date()
    }
}

/**
 * Hashes the UTF-8 bytes of the string and renders 32 lowercase hex digits.
 */
fun String.getMD5Value(): String {
    val instance = MessageDigest.getInstance("MD5")
    instance.update(this.toByteArray())
    val sb = StringBuffer()
    val digest = instance.digest()
    digest.forEach {
        // Bytes are signed, so -1 becomes 255 here, and values below 16 get a leading zero. Byte 5
        // gives "05" and byte -1 gives "ff".
        var value = it.toInt()
        if (value < 0) {
            value += 256
        }
        if (value < 16) {
            sb.append("0")
        }
        sb.append(Integer.toHexString(value))
    }
    return sb.toString()
}

/**
 * Builds a Chinese relative-time label. Within the same calendar year the day difference picks the
 * text; otherwise the full year-month-day form is used.
 */
fun Date.description(): String {
    val nowCd = Calendar.getInstance()
    val createCd = Calendar.getInstance()
    createCd.time = this
    // This is a difference of day-of-year numbers, so it counts calendar days, not 24-hour
    // periods: 23:50 yesterday to 00:10 today is 1. It applies only within one year, so 31
    // December viewed on 1 January falls through to the full date.
    val dayIntervalTime = nowCd.get(Calendar.DAY_OF_YEAR) - createCd.get(Calendar.DAY_OF_YEAR)
    // 根据年义辨识时间，在同一年
    if (nowCd.get(Calendar.YEAR) == createCd.get(Calendar.YEAR)) {
        // 同一天
        return when (dayIntervalTime) {
            0 -> {
                // A date 90 s ago gives second=90 and minute=1, so the label is "1分钟前" (one minute
                // ago). A date 4000 s ago gives minute=66 and "1小时前" (one hour ago).
                val minute = (nowCd.timeInMillis - createCd.timeInMillis) / 1000 / 60
                val second = (nowCd.timeInMillis - createCd.timeInMillis) / 1000
                when {
                    (0 <= second && second < 61) -> "刚刚"
                    (61 <= second && second < 3601) -> "${minute}分钟前"
                    else -> "${minute / 60}小时前"
                }
            }
            // Gaps of 1 and 2 days get the words for yesterday and the day before. Gaps of 3 to 10
            // days show the count, and larger or negative gaps show month and day.
            1 -> "昨天"
            2 -> "前天"
            in 3..10 -> {
                "${dayIntervalTime}天前"
            }
            else -> SimpleDateFormat("M月d日", Locale.CHINA).format(this)
        }
    }

    // Reached only for a different year, past or future.
    return SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(this)
}

/**
 * Same rules as description, but yesterday, the day before and older same-year dates also show
 * HH:mm, and there is no 3-to-10-day count. Dates in other years still show no time.
 */
fun Date.descriptionDetail(): String {
    val nowCd = Calendar.getInstance()
    val createCd = Calendar.getInstance()
    createCd.time = this
    val dayIntervalTime = nowCd.get(Calendar.DAY_OF_YEAR) - createCd.get(Calendar.DAY_OF_YEAR)
    // 根据年义辨识时间，在同一年
    if (nowCd.get(Calendar.YEAR) == createCd.get(Calendar.YEAR)) {
        return when (dayIntervalTime) {
            // This inner return leaves the function directly, with the same just-now, minutes and
            // hours labels as description.
            0 -> {
                val minute = (nowCd.timeInMillis - createCd.timeInMillis) / 1000 / 60
                val second = (nowCd.timeInMillis - createCd.timeInMillis) / 1000
                return when {
                    (0 <= second && second < 61) -> "刚刚"
                    (61 <= second && second < 3601) -> "${minute}分钟前"
                    else -> "${minute / 60}小时前"
                }
            }
            1 -> {
                val date = SimpleDateFormat("HH:mm", Locale.CHINA).format(this)
                "昨天$date"
            }
            2 -> {
                val date = SimpleDateFormat("HH:mm", Locale.CHINA).format(this)
                "前天$date"
            }
            else -> SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(this)
        }
    }
    return SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(this)
}

/**
 * Always uses Locale.CHINA, so month and weekday names in the pattern come out in Chinese.
 */
fun Date.formatBy(format: String): String {
    return SimpleDateFormat(format, Locale.CHINA).format(this)
}

/**
 * A file URI or one without a scheme returns its path, and a content URI is resolved through the
 * DATA column. Any other scheme, or a lookup that finds nothing, falls back to the path. An absent
 * path gives an empty string.
 */
fun Uri.getRealPath(): String {
    var scheme: String? = this.scheme
    var data = path ?: ""
    if (scheme == null)
        data = path ?: ""
    else if (ContentResolver.SCHEME_FILE == scheme) {
        data = path ?: ""
    } else if (ContentResolver.SCHEME_CONTENT == scheme) {
        // Uses the application's ContentResolver. If the column is not present, the index is -1
        // and data keeps the path.
        val cursor = IApplication.instance.contentResolver.query(this, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (index > -1) {
                    data = cursor.getString(index)
                }
            }
            // Closed whether or not the cursor had a first row.
            cursor.close()
        }
    }
    return data
}

/**
 * Runs the action, then disables the view for 1000 ms so repeated taps in that window are dropped.
 * The action runs before disabling, so it still sees the view enabled.
 */
fun View.setClick(action: () -> Unit) {
    setOnClickListener {
        action()
        isEnabled = false
        postDelayed({
            isEnabled = true
        }, 1000)
    }

}

/**
 * Works like setClick but with a 2000 ms lockout, installed as an ordinary click listener.
 */
fun View.setLongClick(action: () -> Unit) {
    setOnClickListener {
        action()
        isEnabled = false
        postDelayed({
            isEnabled = true
        }, 2000)
    }
}

/**
 * 判断当前的数字是否为斐波那契数列
 */
fun isFibNumber(n: Int): Boolean {
    // Only the first 20 Fibonacci terms, up to 6765, are listed, so 0 or anything above 6765
    // returns false.
    val fibNumbers = intArrayOf(1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181, 6765)
    return fibNumbers.contains(n)
}

/**
 * arg  thumbWidth: get a thumb img of the width
 */
fun getThumbUrl(originUrl: String, thumbWidth: Int): String {
    // buildUpon keeps the existing query and appends to it, so a URL that already has parameters
    // gets one more.
    val uriBuilder = Uri.parse(originUrl).buildUpon()
    // Only URLs containing this host get the processing parameter. Any other URL comes back
    // unchanged apart from Uri re-serialisation.
    if (originUrl.contains("growapp.example")) {
        // The value requests auto-orient, an lfit resize with height 0 and width thumbWidth, and
        // WebP output. thumbWidth 300 gives
        // "image/auto-orient,0/resize,m_lfit,h_0,w_300/format,webp".
        uriBuilder.appendQueryParameter(
                "x-oss-process",
                "image/auto-orient,0/resize,m_lfit,h_${0}" + "," + "w_${thumbWidth}/format,webp"
        )
    }
    return uriBuilder.toString()
}

/**
 * 将链接转换为意图
 */
fun resolveRoute(context: Context?, url: String?, origin: EnterType = EnterType.Default): Intent? {
    // A null context or an empty link yields null.
    if (context == null || url.isNullOrEmpty()) return null
    // HTML entities are unescaped first, so a link copied from markup with &amp; between
    // parameters parses into separate query parameters.
    val uriString = StringEscapeUtils.unescapeHtml4(url)
    val uri = Uri.parse(uriString)

    // Computed before the scheme test, but a custom-scheme link returns first, so this only
    // matters for ordinary links.
    val isYouzan = uri.host != null && uri.host!!.endsWith("youzan.com")
    if (uri != null) {
        val scheme = uri.scheme
        // Links whose scheme starts with kid17 are in-app routes. The full unescaped string is
        // passed along because several routes re-read raw parameters from it.
        if (scheme != null && scheme.startsWith("kid17")) {
            return resolveInternalPath(uri, context, uriString, origin)
        }
    }

    return when {
        isYouzan -> YouZanActivity.newIntent(context, uriString)
        else -> { // H5
            // Removing '#' merges a fragment into the path, so a term placed after the fragment,
            // as in #/page?term=12, is still found. A missing or blank term falls back to the
            // stored termId preference.
            val term = Uri.parse(uriString.replace("#", "")).getQueryParameter("term")
            val termId: String by Preference("termId", "")
            resolveWebPath(uriString, context, origin, if (term.isNullOrBlank()) termId else term)
        }
    }
}

/**
 * showToolbar=false anywhere in the string hides the toolbar; any other value, or no such
 * parameter, shows it. "…&showToolbar=false&a=1" splits into "showToolbar=false" and "a=1", so
 * isHideToolbar becomes true and WebActivity receives false.
 */
fun resolveWebPath(url: String, context: Context, enterType: EnterType, termId: String): Intent? {

    var isHideToolbar = false
    if (url.contains("showToolbar=")) {
        val toolbarQueryString = url.substring(url.indexOf("showToolbar="))
        toolbarQueryString.split("&").forEach {
            if (it.startsWith("showToolbar")) {
                isHideToolbar = it.endsWith("false")
            }
        }
    }
    // A Default entry type is reported as H5; any other origin is passed through.
    val type = if (enterType == EnterType.Default) EnterType.H5 else enterType
    return WebActivity.newIntent(context, url, type, termId, isHideToolbar.not())
}

fun resolveInternalPath(originUri: Uri, context: Context, url: String?, enterType: EnterType = EnterType.Default): Intent? {

    // Delegated to Preference under the "termId" key with an empty default. The teacher, web and
    // album routes below use it.
    val termId: String by Preference("termId", "")
    when {
        // Only the guardian host is routed. Other hosts, an empty url or a path with no segments
        // return null without any message.
        originUri.host == "guardian" -> {
                if (!url.isNullOrEmpty()) {
                    if (originUri.pathSegments.isNotEmpty()) {
                        // The first path segment names the screen. Known segments return an Intent
                        // or null; unknown ones leave the when and reach the upgrade toast before
                        // null is returned.
                        when (originUri.pathSegments[0]) {
                            // // 家庭成员管理 -- 邀请成员
                            "inviteFamily" -> {
                                return FamilyMemberActivity.newIntent(context)
                            }
                            "renewvalOldYear" -> {
                                return RenewalActivity.newIntent(context, false)
                            }
                            "teacherActivity" -> {
                                return TeacherActivity.newIntent(context)
                            }
                            "accompanyDetail" -> {
                                val accompanyUri = Uri.parse(url)
                                val accompanyId = accompanyUri.getQueryParameter("id") ?: return null
                                // Everything after "h5Url=" is taken as the page address so its
                                // own ? and & survive. h5Url therefore has to be the last
                                // parameter, or later parameters become part of it.
                                val h5Url = url.substring(url.indexOf("h5Url=") + "h5Url=".length)
                                // The colour is given without '#', so bgColor=FF8800 becomes
                                // "#FF8800". A missing id or colour cancels the route.
                                val bgColor = "#" + (accompanyUri.getQueryParameter("bgColor") ?: return null)
                                return AccompanyDetailActivity.newIntent(context, h5Url, accompanyId, bgColor, enterType)
                            }
                            "habitClock" -> {
                                val id = Uri.parse(url).getQueryParameter("id") ?: return null
                                return TeacherHabitActivity.newIntent(context, id)
                            }
                            // growthBookTab
                            "growthBookTab" -> {
                                return CommonFragmentActivity.newIntent(context, "GrowthBookTab", null, GrowUpBookFragment.prepareArgument(true))
                            }
                            // 专属语音
                            "newAccompanyCard" -> {
                                // No screen is opened here. The event is posted on RxBus, and null
                                // tells the caller there is nothing to start.
                                RxBus.get().post(CommonEvent(CommonEvent.JumpNewAccompanyCardDetail))
                                return null
                            }
                            "growthPlan" -> {
                                return GrowthPlansActivity.newIntent(context)
                            }
                            // teacherActivityDetail
                            "teacherActivityDetail" -> {
                                val activityId = Uri.parse(url).getQueryParameter("id") ?: return null
                                return TeacherDetailActivity.newIntent(context, activityId)
                            }
                            "appHome" -> {
                                // Returns null without showing the upgrade toast.
                                return null
                            }
                            // 直播
                            "live" -> {
                                val uri = Uri.parse(url)
                                // A missing videoUrl becomes an empty string, while cover and
                                // random stay nullable and are passed on as they are.
                                val videoUrr: String = uri.getQueryParameter("videoUrl") ?: ""
                                val coverUrl: String? = uri.getQueryParameter("imageUrl")
                                val random: String? = uri.getQueryParameter("random")
                                return UniversalVideoActivity.newIntent(context, videoUrr, coverUrl, random)
                            }
                            // 去发布
                            "publish" -> {
                                // Parses the raw query by hand without URL decoding.
                                // "?title=abc&x=1" yields "abc", a percent-encoded title stays
                                // encoded, and a missing title gives null.
                                val title = url.substringAfter("?").split("&").map { it.split("=", limit = 2) }.find { it.size == 2 && it[0] == "title" }?.getOrNull(1)
                                return PublishActivity.newIntent(context, false, false, title = title)
                            }
                            // 去成长通知
                            "notice" -> {
                                return NotificationActivity.newIntent(context, false)
                            }
                            // 分享通知
                            "share" -> {
                                return NotificationActivity.newIntent(context, true)
                            }
                            // 去切换宝贝
                            "switchBaby" -> {
                                return SwitchBabyActivity.newIntent(context)
                            }
                            // 成长通知详情
                            "noticeDetail" -> {
                                val noticeId = Uri.parse(url).getQueryParameter("id") ?: return null
                                return NotificationDetailActivity.newIntent(context, noticeId, false)
                            }
                            "shareDetail" -> {
                                val shareId = Uri.parse(url).getQueryParameter("id") ?: return null
                                return NotificationDetailActivity.newIntent(context, shareId, true)
                            }
                            // 任务详情
                            "task" -> {
                                val taskId = Uri.parse(url).getQueryParameter("id") ?: return null
                                return TaskActivity.newIntent(context, taskId, false)
                            }
                            // bookBuy
                            "bookBuy" -> {
                                return CommonFragmentActivity.newIntent(context, "GrowthBookTab", null, GrowUpBookFragment.prepareArgument(true))
                            }
                            // todolist
                            "clazzHome" -> {
                                return TodoListActivity.newIntent(context)
                            }
                            // accompanyCardVideoGuide
                            "accompanyCardVideoGuide" -> {
                                // The guide video opens with the AccompanyGuideActivity intent
                                // passed as its target. A missing videoUrl cancels the route.
                                val videoUrl = Uri.parse(url).getQueryParameter("videoUrl") ?: return null
                                val nextIntent = AccompanyGuideActivity.newIntent(context)
                                val videoUri = Uri.parse(videoUrl)
                                return GuideVideoActivity.newIntent(context, videoUri, isWelcomeVideo = false, target = nextIntent)
                            }
                            // 优惠券
                            "couponList" -> {
                                // The coupon address comes from the YOUZAN_COUPON preference and
                                // is combined with the kdt id through the youzanCouponListParam
                                // string resource.
                                val youzanCouponUrl: String by Preference("YOUZAN_COUPON", "")
                                val kdtId = Config.getYouzanKdtId(context)
                                return YouZanActivity.newIntent(context, context.getString(R.string.youzanCouponListParam, youzanCouponUrl, kdtId))
                            }
                            // chatwindows
                            "conversation" -> {
                                return IMUserManager.buildMeiqiaConversationIntent(context)
                            }
                            // 全部评价
                            "evaluation" -> {
                                return EvaluationsActivity.newIntent(context)
                            }
                            "qiqishuo" -> {
                                return PlatformNotificationActivity.newIntent(context)
                            }
                            // 去老师介绍
                            "uncollectedTeacherActivity" -> {
                                return TeacherActivity.newIntent(context, termId, false)
                            }
                            "idPhoto" -> {
                                return IdPhotoActivity.newIntent(context)
                            }
                            "web" -> {
                                // The nested address is everything after "web?url=", raw and
                                // unencoded. It goes through resolveWebPath, so its own
                                // showToolbar parameter still applies.
                                val targetUrl = url.substring(url.indexOf("web?url=") + "web?url=".length)
                                val uri = Uri.parse(targetUrl)
                                if (targetUrl.isNotEmpty() && uri != null) {
                                    return resolveWebPath(targetUrl, context, enterType, termId)
                                }
                                return null
                            }
                            // previouTermAlbum  上学期的成长档案
                            "previouTermAlbum" -> {
                                // Uses the stored term minus one: termId "12" opens the page with
                                // term "11". A non-numeric termId returns null.
                                val termAlbumUrl = url.substring(url.indexOf("url=") + "url=".length)
                                val uri = Uri.parse(termAlbumUrl)
                                if (termAlbumUrl.isNotEmpty() && uri != null) {
                                    return resolveWebPath(termAlbumUrl, context, enterType, ((termId.toIntOrNull() ?: return null) - 1).toString())
                                }
                                return null
                            }
                            // 活动捆绑链接
                            "albumBundle" -> {
                                val webUrl: String by Preference("ALBUM_COLLECTION_PACKAGE", "")
                                val uri = Uri.parse(webUrl)
                                // Maps the entry origin to a view type. H5, HomeCorner and
                                // PopupSystem pass through, Splash and HomeCenterBanner get their
                                // album variants, and all others get the default album type.
                                var viewType = when (enterType) {
                                    EnterType.H5, EnterType.HomeCorner, EnterType.PopupSystem -> enterType
                                    EnterType.Splash -> EnterType.AlbumElectronicSplash
                                    EnterType.HomeCenterBanner -> EnterType.AlbumElectronicHomeCenterBanner
                                    else -> EnterType.AlbumElectronicDefalut
                                }
                                // An empty ALBUM_COLLECTION_PACKAGE preference means no page is
                                // set, and null is returned.
                                if (webUrl.isNotEmpty() && uri != null) {
                                    return resolveWebPath(webUrl, context, viewType, termId)
                                }
                                return null
                            }
                            // deeplink 进入随笔详情
                            "publishWorksShow" -> {
                                return PublishActivity.newIntent(context, false, false, isWorkShow = true)
                            }
                            // WeChat 小程序
                            "mini-program" -> {
                                return WXMiniEntryActivity.newIntent(context, url)
                            }
                            // evaluationRemark
                            "evaluationRemark" -> {
                                return CommentDetailActivity.newIntent(context)
                            }
                            "teacherTask" -> {
                                return CoEducationActivity.newIntent(context)
                            }
                        }
                        // 所有不能跳转且 app 要弹升级提示的链接 ，统一在这里处理
                        ToastUtils.toast(context.getString(R.string.cant_view_pls_upgrade))
                    }
                }

        }
    }
    return null
}

/*
* 获取 Schema
* */
fun getDeepLinkSchema(context: Context): String {
    // The when subject is the literal "release", so this returns the url_schema string resource.
    val url = when ("release") {
        "ts" -> context.getString(R.string.url_schema_test)
        "ts2" -> context.getString(R.string.url_schema_test2)
        "rc" -> context.getString(R.string.url_schema_rc)
        "rc2" -> context.getString(R.string.url_schema_rc2)
        "release" -> context.getString(R.string.url_schema)
        "debug" -> context.getString(R.string.url_schema_dev)
        else -> context.getString(R.string.url_schema_dev2)
    }
    return url
}

/**
 * True once the Activity is finishing or destroyed; loadUrl uses it to skip loads.
 */
fun Activity.isDestroy(): Boolean {
    return isFinishing || isDestroyed
}

/**
 * Video takes precedence: if both fragments are given, only the video is converted. Its cover is
 * built from the nested image fragment, and null isCollected values become false. Returns null
 * when both are null.
 */
fun transFormMediaList(imageFragment: ImageFragment?, videoFragment: VideoFragment?): Media? {
    if (videoFragment != null) {
        val id = videoFragment.id()
        val duration = videoFragment.duration()
        val url = videoFragment.url()
        val rotation = videoFragment.rotation()
        val imageId = videoFragment.image().fragments().imageFragment().id()
        val imageUrl = videoFragment.image().fragments().imageFragment().url()
        val imageRotation = videoFragment.image().fragments().imageFragment().rotation()
        val width = videoFragment.image().fragments().imageFragment().width().toInt()
        val height = videoFragment.image().fragments().imageFragment().height().toInt()
        val videoImage = Image(imageId, imageUrl, imageRotation, false, width, height)
        val videoData = Video(id, duration, url, rotation, videoImage, videoFragment.isCollected() ?: false)
        return Media(null, videoData)
    } else if (imageFragment != null) {
        val id = imageFragment.id()
        val url = imageFragment.url()
        val rotation = imageFragment.rotation()
        val width = imageFragment.width().toInt()
        val height = imageFragment.height().toInt()
        val imageData = Image(id, url, rotation, false, width, height, imageFragment.isCollected() ?: false)
        return Media(imageData, null)
    }
    return null
}

/**
 * Decodes as UTF-8 form encoding, so '+' also becomes a space: "a%20b+c" gives "a b c". A
 * malformed escape throws IllegalArgumentException.
 */
fun String.decodeURL(): String {
    return URLDecoder.decode(this, StandardCharsets.UTF_8.toString())
}

/**
 * Produces 40 lowercase hex characters. %02x on a Byte treats negatives as unsigned, so -1 prints
 * as "ff".
 */
fun String.getSha1Value(): String {
    val bytes = MessageDigest.getInstance("SHA-1").digest(this.toByteArray())
    return bytes.joinToString("") {
        "%02x".format(it)
    }
}

/**
 * Going through toString keeps the short decimal form, so 2.50 gives "2.5". 100.0 gives "100",
 * because toPlainString avoids the 1E+2 form that stripTrailingZeros produces.
 */
fun Double.toSimpleString(): String {
    return BigDecimal(this.toString()).stripTrailingZeros()?.toPlainString() ?: ""
}

fun Long.formatFileSize(): String {
    // Negative sizes show "--". Sizes below 1 KB are still shown in K: 512 bytes gives "0.5K",
    // 1536 gives "1.5K" and 5242880 gives "5.0M". The decimal separator follows the default
    // locale.
    if (this < 0) return "--"
    val K = this / 1024f
    return when {
        K < 1024 -> String.format(Locale.getDefault(), "%.1fK", K)
        K / 1024 < 1024 -> String.format(Locale.getDefault(), "%.1fM", K / 1024)
        else -> String.format(Locale.getDefault(), "%.1fG", K / 1024 / 1024)
    }
}
