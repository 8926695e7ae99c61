/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent, and lets the
 * user share or save the image on the current page. Both actions read the current page index from
 * the pager and pass that list entry to Glide, which decodes it to a Bitmap delivered to a
 * CustomTarget callback. Saving needs the storage write permission; when it is missing, a request
 * is made with code 1, and onRequestPermissionsResult repeats the save once it is granted. Saved
 * images go to shared storage or MediaStore depending on the platform version, while shared images
 * go to an app-specific file exposed through a URI.
 */
package ir.pridevia.app.ui.photoViewer

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.iconics.view.IconicsImageView
import com.rd.PageIndicatorView

import ir.pridevia.app.App
import ir.pridevia.app.R
import ir.pridevia.app.ViewPager
import ir.pridevia.app.adapter.slider.SimpleSliderAdapter

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class PhotoViewerActivity : AppCompatActivity() {

    /**
     * Holds the image URLs in pager order, so a page index from the pager is also an index into
     * this list; it is filled once in onCreate and only read afterwards.
     */
    private val imageList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo)

        // Without extras there is nothing to show, so the screen closes at once; the return keeps
        // the rest of setup from running on a finishing activity.
        if (intent == null || intent.extras == null) {
            finish()
            return
        }
        // The launching intent must carry a string list under "IMAGES"; if it is absent, the
        // non-null assertion throws.
        imageList.addAll(intent.extras!!.getStringArrayList("IMAGES")!!)

        val viewPager = findViewById<ViewPager>(R.id.vp_photo)
        viewPager.adapter = SimpleSliderAdapter(imageList, true)
        // The start page arrives as a string under "POS" and is parsed with toInt, so "2" opens
        // the third image; a non-numeric value throws NumberFormatException.
        viewPager.currentItem = intent.extras!!.getString("POS")!!.toInt()

        // Hide page indicator if there is only one image
        if (imageList.size == 1) findViewById<PageIndicatorView>(R.id.indicator_images).visibility =
            View.GONE

        // Back button
        findViewById<IconicsImageView>(R.id.iiv_photo_back).setOnClickListener {
            finish()
        }

        // Share button
        findViewById<IconicsImageView>(R.id.iiv_photo_share).setOnClickListener {
            App.countEvent("share_photo")
            // The pager is looked up at click time, so the URL matches the page shown when the
            // button is pressed, not the one opened at launch.
            val imageUrl = imageList[findViewById<ViewPager>(R.id.vp_photo).currentItem]
            shareImage(imageUrl)
        }

        // Save button
        findViewById<IconicsImageView>(R.id.iiv_photo_save).setOnClickListener {
            App.countEvent("save_photo")
            // The click saves directly only when the permission is already granted; otherwise a
            // request is made and the save resumes in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Both branches send the same request with code 1; the rationale branch only adds
                // a toast before it.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    Toast.makeText(
                        this,
                        "لطفا دسترسی اپلیکیشن به حافظه تلفن همراهتان را تایید نمایید",
                        Toast.LENGTH_SHORT
                    ).show()
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        1
                    )
                }
            } else {
                val imageUrl = imageList[findViewById<ViewPager>(R.id.vp_photo).currentItem]
                saveImage(imageUrl)
            }
        }
    }

    /**
     * Re-encodes whatever Glide decodes as JPEG, so the saved file holds JPEG data whatever format
     * the URL serves. Compression and disk writes run on a new thread because they block, and
     * toasts go through runOnUiThread because they must be shown from the main thread.
     */
    private fun saveImage(imageUrl: String) {
        // The name is everything after the last slash, so "a/b/pic.jpg" gives "pic.jpg"; with no
        // slash, lastIndexOf returns -1 and the whole string is used.
        val fileName = imageUrl.substring(imageUrl.lastIndexOf('/') + 1, imageUrl.length)

        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Write the bitmap off the main thread
                    Thread {
                        // Below Android 10 the JPEG is written straight into a PRIDEVIA folder
                        // on shared storage and then scanned into the gallery; from Android 10 on
                        // it goes through MediaStore instead, which needs no raw file path.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // The folder is resolved under the root of shared storage, which is
                            // why the save button asks for the write permission first.
                            val directory =
                                File(Environment.getExternalStorageDirectory().absolutePath, "PRIDEVIA")
                            if (!directory.exists()) {
                                // mkdirs result is not checked; if the folder cannot be created,
                                // FileOutputStream throws and the failure is told below.
                                directory.mkdirs() // Ensures the path exists
                            }
                            // An existing file with the same name is replaced, since
                            // FileOutputStream truncates it on open.
                            val file = File(directory, fileName)
                            var outputStream: FileOutputStream? = null
                            try {
                                outputStream = FileOutputStream(file)
                                // Quality 100 is the highest JPEG setting; the boolean that
                                // compress returns is not checked, so only an IOException counts
                                // as failure.
                                resource.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    outputStream
                                )
                                runOnUiThread {
                                    Toast.makeText(
                                        this@PhotoViewerActivity,
                                        "عکس با موفقیت در گالری ذخیره شد",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (e: IOException) {
                                runOnUiThread {
                                    Toast.makeText(this@PhotoViewerActivity, "ذخیره عکس انجام نشد", Toast.LENGTH_SHORT).show()
                                }
                                // Returning from the thread lambda skips the media scan, so a
                                // failed write is never indexed; the finally block still runs and
                                // closes the stream.
                                return@Thread
                            } finally {
                                // A failure while closing is ignored because the outcome has
                                // already been reported to the user.
                                try {
                                    outputStream?.close()
                                } catch (e: IOException) {
                                }
                            }
                            // Runs once the file is written; the callback is null because nothing
                            // waits on the result.
                            MediaScannerConnection.scanFile(
                                this@PhotoViewerActivity,
                                arrayOf(file.path),
                                arrayOf("image/jpeg"),
                                null
                            )
                        } else {
                            // DISPLAY_NAME reuses the name taken from the URL, and RELATIVE_PATH
                            // places the entry in a PRIDEVIA folder under Pictures.
                            val contentValues = ContentValues().apply {
                                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                                put(
                                    MediaStore.MediaColumns.RELATIVE_PATH,
                                    Environment.DIRECTORY_PICTURES + File.separator + "PRIDEVIA"
                                )
                            }

                            val resolver = contentResolver
                            var outputStream: OutputStream? = null
                            try {
                                // insert returns null when no entry could be created; then no
                                // stream is opened, nothing is written and no toast is shown.
                                val uri = resolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )
                                if (uri != null) {
                                    outputStream = resolver.openOutputStream(uri)
                                }
                                if (outputStream != null) {
                                    resource.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                                    runOnUiThread {
                                        Toast.makeText(
                                            this@PhotoViewerActivity,
                                            "عکس با موفقیت در گالری ذخیره شد",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            } catch (e: IOException) {
                            } finally {
                                // Closing flushes the JPEG data into the content URI; it runs
                                // whether or not compress threw.
                                outputStream?.close()
                            }
                        }
                    }.start()
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Decodes the URL to a Bitmap, writes it to a JPEG file through getShareImageUri, and offers
     * the resulting URI to any app that accepts ACTION_SEND with an image type.
     */
    private fun shareImage(imageUrl: String) {
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        // No image file, nothing to share.
                        putExtra(Intent.EXTRA_STREAM, getShareImageUri(resource) ?: return)
                    }
                    // Any exception from starting the chooser is swallowed, so a failure just
                    // leaves the viewer as it is.
                    try {
                        startActivity(Intent.createChooser(intent, "اشتراک عکس"))
                    } catch (ex: Exception) {
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    // Return image URI in order to share
    private fun getShareImageUri(image: Bitmap): Uri? {
        // Stays null unless the file is written and a URI is built, which is how shareImage learns
        // that there is nothing to share.
        var imageUri: Uri? = null
        // Appending the current millisecond count gives each shared file a distinct name; the
        // app-specific external directory needs no storage permission.
        val file =
            File(getExternalFilesDir(null), "share_image_" + System.currentTimeMillis() + ".jpg")
        try {
            val fileOutputStream = FileOutputStream(file)
            image.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                fileOutputStream
            )
            fileOutputStream.close()
            // Below Android 7 a plain file URI is handed out; from Android 7 on, file URIs in
            // intents are rejected, so a content URI is built instead.
            imageUri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                // The authority string must match the FileProvider declared for the app, and
                // getUriForFile throws IllegalArgumentException when the file lies outside its
                // configured paths, which the first catch absorbs.
                FileProvider.getUriForFile(
                    this,
                    "ir.pridevia.app.provider", file
                )
            }
        } catch (e: IllegalArgumentException) { // Could not share photo
        } catch (ex: IOException) {
        }
        return imageUri
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1, the storage request sent by the save button, is handled here.
        if (requestCode == 1) {
            // An empty grantResults array means the request was interrupted, so it is treated like
            // a denial and the user gets the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The page is read again here, so the saved image is the one visible now, which
                // may differ from the one shown when the button was pressed if the user swiped
                // while the dialog was open.
                val imageUrl = imageList[findViewById<ViewPager>(R.id.vp_photo).currentItem]
                saveImage(imageUrl)
            } else {
                Toast.makeText(
                    this, "اپلیکیشن اجازه دسترسی به حافظه تلفن همراهتان را ندارد",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
