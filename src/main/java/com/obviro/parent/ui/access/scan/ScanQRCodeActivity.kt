package com.obviro.parent.ui.access.scan

import android.os.Bundle
import android.view.KeyEvent

import com.journeyapps.barcodescanner.CaptureManager
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityScanQrCodeBinding

/**
 * The capture screen IntentIntegrator opens to read an access card's QR code: zxing's CaptureManager
 * runs the camera in the decorated barcode view (with the app's viewfinder) and returns the text
 * it reads as the scan result.
 */
class ScanQRCodeActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityScanQrCodeBinding
    private lateinit var capture: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.finishPage.setOnClickListener { finish() }
        capture = CaptureManager(this, viewBinding.barcodeView)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
    }

    override fun onResume() {
        super.onResume()
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return viewBinding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }
}
