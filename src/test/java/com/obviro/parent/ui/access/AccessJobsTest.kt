/*
 * Covers the access card and face screens, from opening the card list through binding, unbinding
 * and enrolling, against StandInServer. Each test extends SignedInTest, so it starts with a
 * signed-in guardian and its opened screens are destroyed afterwards. The scanner, camera and
 * cropper never run: their results are fed back with receiveResult. photo() first writes an image
 * of a chosen size to the URI the app asked them to fill. Results are read back from the store's
 * AccessCard and AttendanceFace entities and from the intents that were started.
 */
package com.obviro.parent.ui.access

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.google.zxing.client.android.Intents
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.start.Host
import com.obviro.parent.start.SignedInTest
import com.obviro.parent.ui.access.bind.BindAccessCardActivity
import com.obviro.parent.ui.access.card.AccessCardsActivity
import com.obviro.parent.ui.access.face.AddFaceActivity
import com.obviro.parent.ui.access.face.AddFaceAvatarActivity
import com.obviro.parent.ui.access.scan.ScanQRCodeActivity
import com.obviro.parent.widgets.dialogs.CustomDialogFragment
import com.soundcloud.android.crop.Crop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Access cards and faces: binding and unbinding a card, enrolling and removing a face, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccessJobsTest : SignedInTest() {
    /**
     * Opens the card list through SignedInTest.open, so the screen is torn down after the test.
     */
    private fun cards() = open<AccessCardsActivity>(Intent(app, AccessCardsActivity::class.java))

    @Test
    fun bindingACardByItsScannedNumberAddsItOnTheServer() {
        val cards = cards()
        // Waits until the card list holds its 2 seeded rows, so the screen has loaded before "add"
        // is tapped.
        row(cards.requireViewById(R.id.access_cards), 2, 0)
        Host.click(cards.window.decorView, app.getString(R.string.add_access_card))
        val bind = open<Activity>(Host.nextStarted())
        bind.requireViewById<View>(R.id.scan_qr_code).performClick()
        val scan = shadowOf(bind).nextStartedActivityForResult
        // Hands back the scanner's answer as if it had read "12345678".
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "12345678"))
        // The scan screen's intent is still queued after the result arrives, which shows that
        // tapping scan was what started it.
        assertEquals(ScanQRCodeActivity::class.java.name, Host.nextStarted().component!!.className)
        Host.click(bind.window.decorView, app.getString(R.string.bind_access_card))
        val result = open<Activity>(Host.nextStarted())
        // The new card is stored for student "1601", the signed-in guardian's child.
        assertEquals("1601", store.first("AccessCard", "number", "12345678")!!["student"])
        assertEquals(app.getString(R.string.congratulations_bind_card_success), result.requireViewById<TextView>(R.id.tv_bind_card_result).text)
        Host.click(result.window.decorView, app.getString(R.string.complete))
        // Tapping complete closes the result screen.
        assertTrue(result.isFinishing)
    }

    @Test
    fun unbindingACardFromTheListRemovesItOnTheServer() {
        val cards = cards()
        val first = row(cards.requireViewById(R.id.access_cards), 2, 0)
        // The first row shows the seeded card 00123451 through the access_card_number format.
        assertEquals(app.getString(R.string.access_card_number, "00123451"), first.requireViewById<TextView>(R.id.item_card_number).text)
        first.performClick()
        val card = open<Activity>(Host.nextStarted())
        Host.click(card.window.decorView, app.getString(R.string.remove_access_card))
        // Confirms the removal in the dialog that asks.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.dialog_ok).performClick()
        // The card screen closes only after the server answers, so the test waits for it to
        // finish.
        Host.idleUntil { card.isFinishing }
        assertNull(store.first("AccessCard", "number", "00123451"))
    }

    /** Writes a photo of the size into the file or content the uri names, as the camera or the cropper does. */
    private fun photo(uri: Uri, width: Int, height: Int) = app.contentResolver.openOutputStream(uri)!!.use {
        // Only the pixel size matters to the app. The JPEG quality of 90 just makes a valid file.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** Taps the camera with its permission given; returns the capture request the app sent. */
    private fun camera(avatar: Activity): ShadowActivity.IntentForResult {
        // FileProvider keeps each authority's roots in a static map, which still names an earlier test's folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // With the permission granted, the tap starts the capture directly instead of asking for
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        avatar.requireViewById<View>(R.id.tv_camera).performClick()
        // Returns the request the tap started, whose output URI the test then fills.
        return shadowOf(avatar).nextStartedActivityForResult
    }

    @Test
    fun aFacePhotoFromTheCameraIsUploadedDetectedAndBound() {
        val cards = cards()
        // Waits for the single enrolled face row before adding another.
        row(cards.requireViewById(R.id.access_faces), 1, 0)
        Host.click(cards.window.decorView, app.getString(R.string.add_face_avatar))
        val face = open<AddFaceActivity>(Host.nextStarted())
        face.requireViewById<View>(R.id.ll_choose).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Choosing a face role opens a dialog tagged "role".
        val roles = (face.supportFragmentManager.findFragmentByTag("role") as DialogFragment).requireView()
        // The role list has 7 rows. Row 1 is the one that shows 爸爸, as the next check confirms.
        row(roles.requireViewById(R.id.rv_select_role), 7, 1).requireViewById<View>(R.id.item_select_role).performClick()
        roles.requireViewById<View>(R.id.dialog_confirm).performClick()
        Host.idleUntil { face.requireViewById<TextView>(R.id.tv_role).text == "爸爸" }
        face.requireViewById<View>(R.id.tv_upload).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The consent dialog is the last CustomDialogFragment added.
        val consent = face.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().last().requireView()
        consent.requireViewById<View>(R.id.iv_check).performClick()
        Host.click(consent, app.getString(R.string.face_privacy_upload))

        val avatar = open<Activity>(Host.nextStarted())
        val camera = camera(avatar)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // 600 by 800 meets the 480 by 640 minimum that the smaller-photo test checks.
        photo(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, 600, 800)
        shadowOf(avatar).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        val crop = shadowOf(avatar).nextStartedActivityForResult
        // The cropped result the app uploads is 500 by 500.
        photo(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, 500, 500)
        shadowOf(avatar).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        // The avatar screen and the face screen both close once the upload and binding succeed.
        Host.idleUntil { avatar.isFinishing && face.isFinishing }
        val bound = store.first("AttendanceFace", "role", "爸爸")!!
        assertEquals("1601", bound["student"])
        // The face's image field names an entity of type Image in the store.
        assertEquals("Image", store.entity("${bound["image"]}")!!["__typename"])
    }

    @Test
    fun removingAnEnrolledFaceUnbindsItOnTheServer() {
        val cards = cards()
        row(cards.requireViewById(R.id.access_faces), 1, 0).performClick()
        val face = open<Activity>(Host.nextStarted())
        Host.click(face.window.decorView, app.getString(R.string.remove))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Host.idleUntil { face.isFinishing }
        // Removing the face deletes its record, entity "4421", from the store.
        assertNull(store.entity("4421"))
    }

    @Test
    fun anOfflineHikDeviceIsToldOnOpeningTheCardsAndAnOnlineOneIsNot() {
        val offline = cards()
        // Runs the queued work so the device-status answer can show its dialog.
        ShadowLooper.idleMainLooper()
        Host.idleUntil { offline.supportFragmentManager.fragments.any { it is CustomDialogFragment } }
        // While the device is offline, the card list shows the device section and an offline
        // dialog.
        assertEquals(View.VISIBLE, offline.requireViewById<View>(R.id.ll_hik).visibility)
        // single() also checks that exactly one such dialog is open.
        Host.click(offline.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().single().requireView(), app.getString(R.string.know))
        ShadowLooper.idleMainLooper()
        assertTrue(offline.supportFragmentManager.fragments.none { it is CustomDialogFragment })
        // Puts school "1001"'s device online in the store before the list is opened again.
        store.entity("1001")!!["attendanceHikOnline"] = true
        val online = cards()
        row(online.requireViewById(R.id.access_cards), 2, 0)
        // The device section still shows when online, but no dialog opens.
        Host.idleUntil { online.requireViewById<View>(R.id.ll_hik).visibility == View.VISIBLE }
        assertTrue(online.supportFragmentManager.fragments.none { it is CustomDialogFragment })
    }

    @Test
    fun aNumberBoundAlreadyAsksToRebindAndClearsTheNumber() {
        val bind = open<Activity>(Intent(app, BindAccessCardActivity::class.java))
        val submit = bind.requireViewById<View>(R.id.submit)
        // Submit stays disabled until a number has been scanned.
        assertFalse(submit.isEnabled)
        bind.requireViewById<View>(R.id.scan_qr_code).performClick()
        val scan = shadowOf(bind).nextStartedActivityForResult
        // "00123452" is already bound to another child in the store.
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "00123452"))
        submit.performClick()
        Host.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.access_card_has_been_bound), dialog.requireViewById<TextView>(R.id.dialog_title).text)
        // Cancelling instead of rebinding clears the scanned number and disables submit again.
        dialog.requireViewById<View>(R.id.dialog_cancel).performClick()
        assertEquals(app.getString(R.string.please_scan_qr_code), bind.requireViewById<TextView>(R.id.access_card_number).text)
        assertFalse(submit.isEnabled)
        // The card still belongs to student "1602", so cancelling changed nothing on the server.
        assertEquals("1602", store.first("AccessCard", "number", "00123452")!!["student"])
    }

    @Test
    fun aFaceNeedsARoleAndAnEnrolledRoleIsKeptOnlyWhenAsked() {
        // roleList holds the roles that already have a face, so choosing 妈妈 counts as a duplicate.
        val face = open<AddFaceActivity>(Intent(app, AddFaceActivity::class.java).putStringArrayListExtra("roleList", arrayListOf("妈妈")))
        face.requireViewById<View>(R.id.tv_upload).performClick()
        // Uploading with no role chosen is stopped with a toast.
        Host.idleUntil { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_message)?.text == app.getString(R.string.please_select_role) }
        // Posts the same RxBus event a role choice sends, without opening the role dialog.
        RxBus.get().post(CommonEvent(CommonEvent.SelectFaceRoleResult, "妈妈"))
        Host.idleUntil { face.requireViewById<TextView>(R.id.tv_role).text == "妈妈" }
        face.requireViewById<View>(R.id.tv_upload).performClick()
        ShadowLooper.idleMainLooper()
        val duplicate = face.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().single().requireView()
        // Choosing to keep the existing role moves on to the consent dialog.
        Host.click(duplicate, app.getString(R.string.face_role_keep))
        ShadowLooper.idleMainLooper()
        val consent = face.supportFragmentManager.fragments.filterIsInstance<CustomDialogFragment>().single().requireView()
        // without the consent ticked, the upload goes nowhere
        consent.requireViewById<View>(R.id.tv_upload_action).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        consent.requireViewById<View>(R.id.iv_check).performClick()
        consent.requireViewById<View>(R.id.tv_upload_action).performClick()
        // Once consent is ticked, the avatar screen opens with the chosen role.
        assertEquals("妈妈", Host.nextStarted().getStringExtra("role"))
    }

    @Test
    fun aPhotoSmallerThan480By640IsRefusedBeforeAnyUpload() {
        val avatar = open<Activity>(Intent(app, AddFaceAvatarActivity::class.java).putExtra("role", "爸爸"))
        val camera = camera(avatar)
        // The photo is 479 pixels wide, one below the 480 minimum, so the height of 1000 does not
        // save it.
        photo(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!, 479, 1000)
        shadowOf(avatar).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertEquals(app.getString(R.string.upload_avatar_fail), avatar.requireViewById<TextView>(R.id.tv_result).text)
        // Drains every for-result request until none is left and checks that none of them is a
        // crop.
        assertTrue(generateSequence { shadowOf(avatar).nextStartedActivityForResult }.none { it.requestCode == Crop.REQUEST_CROP })
    }
}
