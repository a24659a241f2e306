/*
 * Decrypts AES-encrypted image files stored in the app's assets and turns them into Bitmaps. Each
 * file is opened as folder/name and wrapped in a CipherInputStream whose key is built from the
 * bytes of the given string, and BitmapFactory decodes the result. DCDataInfo handles a list of
 * names and collects the results in a shared static map, while DCDataInfoSingle handles one name
 * and returns its bitmap directly. The context, descriptor and streams are static fields, so each
 * call overwrites what the previous one left there.
 */
package apps.ee.lock.game.MitUtils.DcDataLoad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("StaticFieldLeak")
public class DCUtils {

    public static Context ctx;
    public static AssetFileDescriptor fileDescriptor;
    public static FileInputStream stream;
    public static CipherInputStream cis;
    public static ArrayList<String> listImages;
    /**
     * Static and never cleared here, so it gathers images across DCDataInfo calls; a repeated name
     * replaces the earlier bitmap, and insertion order is kept.
     */
    public static LinkedHashMap<String, Bitmap> hmImagelist = new LinkedHashMap<String, Bitmap>();

    /**
     * Any exception inside the loop is caught below and ends the loop, so the returned map holds
     * only the images decoded before the failure.
     */
    public static LinkedHashMap<String, Bitmap> DCDataInfo(Context pCtx, String[] imgList, String strFolder, String strSpecificKey) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        try {
            ctx = pCtx;
            AssetManager assetManager = ctx.getAssets();
            listImages = new ArrayList<String>(Arrays.asList(imgList));

            for (int lCount = 0; lCount < imgList.length; ++lCount) {
                fileDescriptor = assetManager.openFd(strFolder + "/" + imgList[lCount]);
                stream = fileDescriptor.createInputStream();
                // The key is the raw bytes of the string in the platform charset; AES accepts only
                // 16, 24 or 32 bytes, and any other length makes init throw InvalidKeyException.
                SecretKeySpec sks = new SecretKeySpec(strSpecificKey.getBytes(), "AES");
                // A bare "AES" transformation uses the provider's default mode and padding, so the
                // assets must have been encrypted with that same default.
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, sks);
                cis = new CipherInputStream(stream, cipher);
                // decodeStream returns null when the decrypted bytes are not a decodable image,
                // and that null is then stored under the file name.
                Bitmap bitmap = BitmapFactory.decodeStream(cis, null, null);
                hmImagelist.put(imgList[lCount], bitmap);
                // Closing the cipher stream also closes the asset stream that it wraps.
                cis.close();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the shared static map itself, so later calls keep changing the object the caller
        // holds.
        return hmImagelist;
    }

    // Decrypts a single AES-encrypted image from the given assets folder.
    public static Bitmap DCDataInfoSingle(Context pCtx,String strFileName, String strFolder, String strSpecificKey) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        // Unlike DCDataInfo, nothing is caught here: I/O and crypto exceptions reach the caller,
        // and a bitmap that cannot be decoded comes back as null.
        ctx = pCtx;
        AssetManager assetManager = ctx.getAssets();
        // Resets the shared name list so that it holds just this one file name.
        listImages = new ArrayList<String>(Arrays.asList(strFileName));
        Bitmap bitmap;

            fileDescriptor = assetManager.openFd(strFolder + "/" + strFileName);
            stream = fileDescriptor.createInputStream();
            SecretKeySpec sks = new SecretKeySpec(strSpecificKey.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            cis = new CipherInputStream(stream, cipher);
            bitmap = BitmapFactory.decodeStream(cis, null, null);
            cis.close();


        return bitmap;
    }

}
