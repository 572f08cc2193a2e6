/*
 * Lets the user pick a video, shows its MD5, then changes that MD5 by appending one byte to the
 * file in place and shows the new value. Picking goes through VipRewardHelper: the system video
 * picker is started with request code 1 only from its onReward callback. onActivityResult then
 * reads the chosen file's path from MediaStore into v_path, plays it and fills md5Text. The
 * fix_md5 button needs v_path and, without it, falls back to the same picker flow. Both getFileMD5
 * overloads stream the file through MessageDigest and return 32 lowercase hex digits.
 */
package com.elrodex.youliao.watermark

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import com.elrodex.youliao.R
import com.elrodex.youliao.home.CourseActivity
import com.king.frame.mvvmframe.base.BaseActivity
import com.king.frame.mvvmframe.base.DataViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.elrodex.youliao.databinding.ActivityMd5ExtractionBinding
import app.ui.IntentHelper
import app.ui.VipRewardHelper

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Random

/**
 * @Description 类描述:更改md5的界面
 */
@AndroidEntryPoint(BaseActivity::class)
class MD5ExtractionActivity : Hilt_MD5ExtractionActivity<DataViewModel, ActivityMd5ExtractionBinding>(), View.OnClickListener {
    /**
     * Filesystem path of the last picked video, taken from the MediaStore data column; it is null
     * until a pick succeeds, which is what fix_md5 checks.
     */
    var v_path: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_md5_extraction
    }

    /**
     * 计算出文件的md5
     *
     * @param file 文件
     * @return MD5
     */
    fun getFileMD5(file: File?): String? {
        // A file that cannot be opened yields null, which the callers' String.format shows as the
        // text "null".
        val inputStream: FileInputStream = try {
            FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        // The stream overload closes the stream itself, so nothing is left open here.
        return getFileMD5(inputStream)
    }

    /**
     * 生成改变文件的随机值
     *
     * @param maxValues 上限（不含）
     * @return random
     */
    fun getRandomIndex(maxValues: Int): Int {
        val random = Random()
        // Returns 0 up to maxValues - 1; java.util.Random.nextInt throws IllegalArgumentException
        // when maxValues is not positive.
        return random.nextInt(maxValues)
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewDataBinding.selectVideo.setOnClickListener(this)
        viewDataBinding.fixMd5.setOnClickListener(this)
        viewDataBinding.fixAfterMd5.setOnClickListener(this)
        viewDataBinding.courseMd5.setOnClickListener(this)
        viewDataBinding.fixMd5.text = "选取需要修改的MD5的视频"
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the one each picker start in onClick uses; a cancelled pick comes back
        // with another result code and is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val uri = data!!.data
            val resolver = contentResolver
            val cursor = resolver.query(
                uri!!, arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.ARTIST,
                    MediaStore.Video.Media.ALBUM,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME
                ), null, null, null
            )
            // Each returned row overwrites v_path and restarts the player, so with several rows
            // the last one wins. The button text switches to the save action once a path is known.
            while (cursor != null && cursor.moveToNext()) {
                v_path = cursor.getString(cursor.getColumnIndex("_data"))
                Log.e("rmt", "onActivityResult: $v_path")
                viewDataBinding.intoVideo.visibility = View.GONE
                viewDataBinding.showVideo.visibility = View.GONE
                viewDataBinding.videoPlayer.setVisibility(View.VISIBLE)
                viewDataBinding.videoPlayer.setUp(v_path, false, "")
                viewDataBinding.videoPlayer.startPlayLogic()
                // The whole file is hashed here on the main thread, where onActivityResult runs,
                // before the screen shows the value.
                val file = File(v_path)
                viewDataBinding.md5Text = String.format("%s",
                        getFileMD5(file))
                viewDataBinding.fixMd5.text = "修改MD5并保存"
            }
            cursor?.close()
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.select_video -> {
                VipRewardHelper.getInstance().show(this@MD5ExtractionActivity,
                        object : VipRewardHelper.VipRewardCallback {
                            override fun onReward() {
                                val intent =
                                    Intent(Intent.ACTION_PICK,
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                                startActivityForResult(intent, 1)
                            }
                        })
            }
            //选取视频
            R.id.fix_after_md5 -> {
                VipRewardHelper.getInstance().show(this@MD5ExtractionActivity,
                        object : VipRewardHelper.VipRewardCallback {
                            override fun onReward() {
                                val intent =
                                    Intent(Intent.ACTION_PICK,
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                                //打开系统相册
                                startActivityForResult(intent, 1)
                            }
                        })
            }
            // Appending at the end keeps every existing byte intact while still changing the
            // digest. A failed open or write shows a toast and returns before afterMd5Text is
            // touched.
            R.id.fix_md5 -> {
                if (v_path != null) {
                    val file = File(v_path)
                    try {
                        val randomAccessFile = RandomAccessFile(v_path, "rw")
                        randomAccessFile.seek(randomAccessFile.length())
                        // RandomAccessFile.write(int) writes one byte, the low 8 bits of the
                        // value, so the file grows by exactly one byte holding 0 to 9.
                        randomAccessFile.write(getRandomIndex(10))
                        randomAccessFile.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show()
                        return
                    }
                    viewDataBinding.afterMd5Text = String.format("%s",
                            getFileMD5(file))
                    Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                } else {
                    // With no video chosen yet, this button acts like select_video.
                    VipRewardHelper.getInstance().show(this@MD5ExtractionActivity,
                            object : VipRewardHelper.VipRewardCallback {
                                override fun onReward() {
                                    val intent =
                                        Intent(Intent.ACTION_PICK,
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                                    //打开系统相册
                                    startActivityForResult(intent, 1)
                                }
                            })
                }
            }
            R.id.course_md5 -> IntentHelper().start(this, CourseActivity::class.java)
        }
    }

    /**
     * 计算文件流的md5
     *
     * @param input 文件流
     * @return MD5串
     */
    fun getFileMD5(input: InputStream): String? {
        val digest = try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
        try {
            var numRead = 0
            val buffer = ByteArray(8192)
            // read returns -1 at end of stream, which ends the loop; each pass feeds only the
            // numRead bytes actually filled.
            while (input.read(buffer).also { numRead = it } > 0) {
                digest.update(buffer, 0, numRead)
            }
            val md5Bytes = digest.digest()
            // Signum 1 keeps the value positive, but toString(16) drops leading zeros. For a
            // digest starting with byte 0x0a the string has 31 digits, and %32s pads it with one
            // space that replace turns into '0'.
            var returnVal: String? = BigInteger(1, md5Bytes).toString(16)
            return String.format("%32s", returnVal).replace(' ', '0')
        } catch (e: IOException) {
            // Read errors escape as an unchecked RuntimeException rather than null, while the
            // finally block still closes the stream.
            throw RuntimeException("Unable to process file for MD5", e)
        } finally {
            try {
                input.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
