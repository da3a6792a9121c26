/*
 * Prepares a target file and streams a response body into it, reporting percentage progress and
 * completion to a download observer. getFileStart must run first: it records the file and its name
 * and recreates the file empty, and writeStream returns false while no file is set. writeStream
 * appends in 1 MB chunks from the given start offset, and fileLength, set only when start is 0,
 * carries across later calls.
 */
package com.meltaria.kotlinbase.observer.download

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.ResponseBody

class RetrofitDownLoadManager constructor(private  val mcontext: Context) {

    //下载的文件
    private  var file: File?=null
    //下载文件的长度
    private  var fileLength :Long=0
    private   var fileName:String=""
    fun getFileStart( file:File):Long{
        try {
            fileName = file.name
            this.file=file
            if (!file!!.exists()) {//如果文件不存在的话，则创建新文件
                file!!.createNewFile()
            } else {//存在删除重新下载
                file!!.delete()//删除文件
                file!!.createNewFile()//新建文件
            }
        } catch ( e: IOException) {
        }
        return  0
    }

    /**
     * 写入文件
     */
    fun writeStream(start:Long, body: ResponseBody,observer: FileDownloadObserver<ResponseBody>):Boolean{
        if(file==null)
            return  false
        // An offset equal to the known length means the file is already complete, so nothing is
        // read.
        if(start>0&&fileLength>0&&start==fileLength)
            return  true
        if(start==0L){//第一次下载和每次重新下载时，更新文件长度
            // contentLength is -1 when the length is unknown, which leaves progress unreported
            // below.
            fileLength=body.contentLength()
        }
        var buf = ByteArray(1024 * 1024)
        var len = 0
        var fs: FileOutputStream? = null
        var input: InputStream? = null
        try {
            input = body.byteStream()
            // Append mode keeps any bytes already written before start.
            fs = FileOutputStream(file,true)
            var progress :Long = start
            len =input!!.read(buf)
            while (len != -1) {
                fs.write(buf, 0, len)  //写入到文件
                progress += len
                //回调的百分比
                if (fileLength > 0) {
                    // Percent includes the start offset, e.g. start 0, 524288 bytes read,
                    // fileLength 1048576 gives 50.
                    val current =  ((progress * 100 / fileLength)).toInt()
                    observer.onSetProgress(fileName,current)
                }
                len =input!!.read(buf)
            }
            fs!!.flush()
            observer.onResultCallBack(DownResult(true,fileName))
        } catch ( e: IOException) {
            return  false
        } finally {
            try {
                input?.close()
                fs?.close()
            } catch ( e: IOException) {
                e.printStackTrace()
            }
        }
        return  true
    }

}
