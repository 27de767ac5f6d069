/*
 * Reads video metadata and device codec details, and builds an on-screen warning when a video
 * cannot be used. Each metadata reader opens its own MediaMetadataRetriever and releases it in
 * finally, and most turn failures into a default result (0 or an error code) instead of throwing.
 * getErrorSupportVideoResolution yields an ErrorCode value or an empty string. errorDesc maps such
 * a code to a user-facing message, and layoutWarning puts that message and an error icon into a
 * view, returning null for an empty code. The codec methods describe encoder limits as formatted
 * strings.
 */
package com.tornerex.player.player.helper;

import static android.media.MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tornerex.player.R;
import com.tornerex.player.online.utils.LogUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VideoUtils {
    /**
     * Returns the duration in milliseconds, or 0 when the file has no duration tag, because
     * parseInt(null) throws NumberFormatException, which is caught here. An invalid path makes
     * setDataSource throw IllegalArgumentException, which is not caught and reaches the caller.
     */
    public static int getVideoDuration(String mediaPath) {
        int timeInMillisec = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            String duration =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            timeInMillisec = Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release(); // Important to release the resources.
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return timeInMillisec;
    }

    /**
     * Probes a file and returns "" when its size can be read, or one ErrorCode value naming the
     * kind of failure; the size itself is only logged. FileNotFoundException is caught before its
     * parent IOException, and RuntimeException (including IllegalArgumentException from a bad
     * path) before the catch-all, so each kind maps to its own code.
     */
    public static String getErrorSupportVideoResolution(String mediaPath){
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            String vWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH);
            String vHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION);
            retriever.release();

            // A rotation of 90 or 270 means the stored frame is turned, so width and height are
            // swapped in the log.
            if (rotation != null && (rotation.equals("90") || rotation.equals("270"))) {
                LogUtils.d("Success get resolution video in Portrait Orientation " + "[width:" + vHeight+ "][height:" + vWidth);
            }else{
                LogUtils.d("Success get resolution video in Landscape Orientation " + "[width:" + vWidth+ "][height:" + vHeight);
            }
        }catch (FileNotFoundException e) {
            LogUtils.d("Retriever : File Not Found [FileNotFoundException:"+ e.getMessage());
            return ErrorCode.FileNotFound;
        }catch(IOException e ) {
            LogUtils.d("Retriever : Invalid process data source [IOException:"+ e.getMessage());
            return ErrorCode.IOException;
        }catch (RuntimeException e){
            LogUtils.d("Retriever : Invalid process data source [RuntimeException:"+ e.getMessage());
            return ErrorCode.RuntimeException;
        }catch (Exception e) {
            LogUtils.d("Retriever : Invalid process video [Exception:"+ e.getMessage());
            return ErrorCode.Exception;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                LogUtils.d("Retriever : Invalid process data source [IOException:"+ e.getMessage());
            }
        }
        return "";
    }

    /**
     * Compares against each ErrorCode constant in turn. An unknown code returns "", and a null
     * code throws NullPointerException.
     */
    public static String errorDesc(String errorCode){
        String errorDesc = "";
        if(errorCode.equals(ErrorCode.FileNotFound)){
            errorDesc = "File video tidak ditemukan, mohon periksa kembali layout anda";
        }else if(errorCode.equals(ErrorCode.IOException)){
            errorDesc = "File Video tidak dapat dikenali, mohon periksa kembali tipe file anda";
        }else if(errorCode.equals(ErrorCode.RuntimeException)){
            errorDesc = "Video tidak dapat diproses, mohon periksa kembali resolusi file video anda";
        }else if(errorCode.equals(ErrorCode.Exception)){
            errorDesc = "File Video tidak dapat dikenali, periksa kembali tipe file anda";
        }else if(errorCode.equals(ErrorCode.PlaybackException)){
            errorDesc = "Terjadi kesalahan Playback Video, mohon periksa kembali tipe dan resolusi file video anda";
        }else if(errorCode.equals(ErrorCode.NameFilePathNullAndEmpty)){
            errorDesc = "Terjadi kesalahan File tidak dapat dikanali, mohon periksa kembali file anda.";
        }else if(errorCode.equals(ErrorCode.ImageError)){
            errorDesc = "Terjadi kesalahan Gambar tidak dapat dikenali, mohon periksa kembali file gambar anda.";
        }
        return errorDesc;

    }

    /**
     * Returns null for an empty code, so callers must check before adding the view. The given
     * params must already hold width and height in pixels, because the icon and text are sized
     * from the box's diagonal.
     */
    public static LinearLayout layoutWarning(Context context, RelativeLayout.LayoutParams linearParam, String errorCode){
        LinearLayout.LayoutParams linearParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout linear = null;
        if(!errorCode.isEmpty()){
            linear=new LinearLayout(context);
            linear.setBackgroundColor(ContextCompat.getColor(context, R.color.alert_error_background));
            linear.setGravity(Gravity.CENTER);
            linear.setOrientation(LinearLayout.VERTICAL);
            linear.setLayoutParams(linearParam);

            int wLinear = linear.getLayoutParams().width;
            int hLinear = linear.getLayoutParams().height;
            // Example: a 1920x1080 box has a diagonal of sqrt(1920² + 1080²) ≈ 2203, giving a 220
            // px icon (10%) and 33 px text (1.5%). The MATCH_PARENT and WRAP_CONTENT constants are
            // negative (-1, -2), so they give a diagonal of about 1 to 3 and a zero-size icon and
            // text.
            int iSize =(int) Math.round(Math.sqrt (Math.pow(wLinear, 2) + Math.pow(hLinear, 2)));
            int ioS = (int)Math.round(0.1 * iSize);
            int fSize = (int) Math.round(0.015 * iSize);

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(linearParam2);
            LogUtils.d("imageSize = " + ioS);
            // Glide scales the icon to a square of the computed side.
            Glide.with(context).load(R.drawable.icon_media_eror_shadow).override(ioS, ioS).into(imageView);


            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,fSize);
            textView.setLayoutParams(linearParam2);
            // Shows the message, then the raw code on its own line.
            textView.setText(errorDesc(errorCode) + "\n[Error Code: "+errorCode+"]");
            linear.addView(imageView);
            linear.addView(textView);
        }

        return linear;
    }

    /**
     * Returns the width as displayed: for rotation 90 or 270 the stored height is used, so a
     * 1920x1080 stream tagged 90 gives 1080. Any failure, including a missing tag
     * (parseInt(null)), yields 0.
     */
    public static int getVideoResolutionWidth(String mediaPath){
        int ResW = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            String vWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH);
            String vHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION);
            retriever.release();

            if (rotation != null && (rotation.equals("90") || rotation.equals("270"))) {
                ResW=Integer.parseInt(vHeight);
            } else {
                ResW=Integer.parseInt(vWidth);
            }
        }catch(IOException e ) {
            LogUtils.d("Failed release MediaMetadataRetriever [IOException:"+ e.getMessage());
        }catch (NumberFormatException e) {
            LogUtils.d("Failed parse NumberFormat [NumberFormatException:"+ e.getMessage());
        }catch (Exception e) {
            LogUtils.d("Failed get resolution video [Exception:"+ e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                LogUtils.d("Failed release MediaMetadataRetriever [IOException:"+ e.getMessage());
            }
        }

        return ResW;
    }

    /**
     * Mirror of getVideoResolutionWidth: with rotation 90 or 270 the stored width is returned, so
     * the same 1920x1080 stream tagged 90 gives 1920. Failures yield 0.
     */
    public static int getVideoResolutionHeight(String mediaPath){
        int ResH = 0;

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mediaPath);
            String vWidth = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH);
            String vHeight = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(METADATA_KEY_VIDEO_ROTATION);
            retriever.release();

            if (rotation != null && (rotation.equals("90") || rotation.equals("270"))) {
                ResH=Integer.parseInt(vWidth);
            } else {
                ResH=Integer.parseInt(vHeight);
            }

        }catch(IOException e ) {
            LogUtils.d("Failed release MediaMetadataRetriever [IOException:"+ e.getMessage());
        }catch (NumberFormatException e) {
            LogUtils.d("Failed parse NumberFormat [NumberFormatException:"+ e.getMessage());
        }catch (Exception e) {
            LogUtils.d("Failed get resolution video [Exception:"+ e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                LogUtils.d("Failed release MediaMetadataRetriever [IOException:"+ e.getMessage());
            }
        }

        return ResH;
    }

    /**
     * For each encoder that lists mimeType, ignoring case, adds its name, largest supported width
     * and height, and top bitrate; decoders are skipped. An empty list means no encoder on the
     * device handles that type.
     */
    public static List<String> getSupportedVideoCapabilities(String mimeType){
        List<String> supportedDevice = new ArrayList<>();
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();

        for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder()) { // Only consider encoders
                for (String type : codecInfo.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) { // Check for support of the given mime type
                        MediaCodecInfo.VideoCapabilities videoCaps =
                                codecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();

                        int maxWidth = videoCaps.getSupportedWidths().getUpper();
                        int maxHeight = videoCaps.getSupportedHeights().getUpper();
                        int maxBitrate = videoCaps.getBitrateRange().getUpper();

                        supportedDevice.add("{[Codec: "+ codecInfo.getName() +"],"
                                + "[Max Resolution: " +maxWidth +"x"+maxHeight+ "],"
                                + "[Max Bitrate: " +maxBitrate+ " bps],"
                                +"}");
                    }
                }
            }
        }
        return supportedDevice;
    }

    public static List<String> getUnSupportedVideoCapabilities(String mimeType){
        List<String> unSupportedDevice = new ArrayList<>();
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();

        for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder()) { // Only consider encoders
                for (String type : codecInfo.getSupportedTypes()) {
                    // Every encoder type other than mimeType is listed, so one encoder can add
                    // several entries. A codec that also supports mimeType still appears for its
                    // other types.
                    if (!type.equalsIgnoreCase(mimeType)) { // Types other than the given mime type
                        MediaCodecInfo.VideoCapabilities videoCaps =
                                codecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                        // Audio types have no video capabilities, so they are skipped.
                        if (videoCaps == null) {
                            continue;
                        }

                        int maxWidth = videoCaps.getSupportedWidths().getUpper();
                        int maxHeight = videoCaps.getSupportedHeights().getUpper();
                        int maxBitrate = videoCaps.getBitrateRange().getUpper();

                        unSupportedDevice.add("{[Codec: "+ codecInfo.getName() +"],"
                                + "[Max Resolution: " +maxWidth +"x"+maxHeight+ "],"
                                + "[Max Bitrate: " +maxBitrate+ " bps],"
                                +"}");
                    }
                }
            }
        }
        return unSupportedDevice;
    }

    /**
     * Only logs resolution, bitrate and capture frame rate; a missing tag logs as "null" because
     * extractMetadata returns null for it. IllegalArgumentException is caught before
     * RuntimeException because it is a subclass of it.
     */
    public static void getVideoInfo(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(filePath);
            String width = retriever.extractMetadata(METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(METADATA_KEY_VIDEO_HEIGHT);
            String bitrate=retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            String frameRate = retriever.extractMetadata(METADATA_KEY_CAPTURE_FRAMERATE);

            LogUtils.d("VideoInfo", "Resolution: " + width + "x" + height);
            LogUtils.d("VideoInfo", "Bitrate: " + bitrate + " bps");
            LogUtils.d("VideoInfo", "Frame Rate: " + frameRate + " fps");
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
            LogUtils.d("VideoInfoExtractor", "Invalid data source: " + e.getMessage());
        }catch (RuntimeException e) {
            e.printStackTrace();
            LogUtils.d("VideoInfoExtractor", "Error processing file: " + e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.d("VideoInfoExtractor", "Error extracting data source: " + e.getCause());
            }
        }
    }
}
