/*
 * Maps a zero-based theme position to the name of an encrypted asset and decodes it through
 * DCUtils.DCDataInfoSingle, using the key from LoadMakSekure.getAssetKey(). Most names are a
 * prefix, then position+1, then an extension from DcKeyData, read from a folder specific to the
 * kind of asset. Some methods return the raw Bitmap; others combine bitmaps into a
 * StateListDrawable in which the pressed and focused states show the hover image. Every method
 * catches the checked exceptions of the decode, prints them and returns null, or a partial list.
 * Each call decodes afresh and nothing is cached.
 */
package apps.ee.lock.game.MitUtils.DcDataLoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;

import apps.ee.lock.game.MitUtils.LoadMakSekure;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.NoSuchPaddingException;

public class DcDataName {

    Context mContext;
    LoadMakSekure loadMakSekure;

    /**
     * One LoadMakSekure per instance; its key is fetched again for every decode.
     */
    public DcDataName(Context mContext ){
        this.mContext = mContext;
        loadMakSekure = new LoadMakSekure(this.mContext);
    }


    /**
     * Position 0 reads "bg1.jpg" from the "background" folder; a failed decode returns null.
     */
    public Bitmap getDcBackgroundSingle(int position){
        String strFileName = "bg"+ (position+1) +DcKeyData.STR_END_NAME_JPG;
        Bitmap bgImagesBitMap = null;
        try {
            bgImagesBitMap = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"background",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return bgImagesBitMap;
    }

    /**
     * Position 2 reads "button3.png" and "buttonhover3.png" from "button". StateListDrawable uses
     * the first state set that matches, so the empty set must come last, or it would match every
     * state and the hover image would never show. If either decode throws, null is returned.
     */
    public StateListDrawable getDcSingleButton(int position){
        String strFileName = "button"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        String strFileNameHover = "buttonhover"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap buttonImagesBitMap1 = null,buttonImagesBitMap2 = null;
        StateListDrawable st1 = null;
        try {
            buttonImagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"button",loadMakSekure.getAssetKey());
            buttonImagesBitMap2 = DCUtils.DCDataInfoSingle(this.mContext,strFileNameHover,"button",loadMakSekure.getAssetKey());

            st1 = new StateListDrawable();
            st1.addState(new int[]{android.R.attr.state_pressed},
                    new BitmapDrawable(this.mContext.getResources(), buttonImagesBitMap2));
            st1.addState(new int[]{android.R.attr.state_focused},
                    new BitmapDrawable(this.mContext.getResources(), buttonImagesBitMap2));
            st1.addState(new int[]{},
                    new BitmapDrawable(this.mContext.getResources(), buttonImagesBitMap1));
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return st1;
    }

    /**
     * Reads the same normal file as getDcSingleButton, but returns the bitmap without a state
     * wrapper.
     */
    public Bitmap getDcSingleNormalButtonPattern(int position){
        String strFileName = "button"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap buttonImagesBitMap1 = null;
        try {
            buttonImagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"button",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return buttonImagesBitMap1;
    }

    /**
     * Reads only the hover file, for example "buttonhover1.png" for position 0.
     */
    public Bitmap getDcSingleHoverButtonPattern(int position){
        String strFileName = "buttonhover"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap buttonImagesBitMap2 = null;
        try {
            buttonImagesBitMap2 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"button",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return buttonImagesBitMap2;
    }

    /**
     * Reads "frameN.png" from the "frame" folder, where N is position+1.
     */
    public Bitmap getDcSingleFrame(int position){
        String strFileName = "frame"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"frame",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Reads "famemaskN.png" from the same "frame" folder as getDcSingleFrame.
     */
    public Bitmap getDcSingleFrameMask(int position){
        String strFileName = "famemask"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"frame",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Reads "patternmaskN.png" from "patternpinpasscode".
     */
    public Bitmap getDcSinglePatternPasscodeMask(int position){
        String strFileName = "patternmask"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"patternpinpasscode",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Reads "maskN.png" from "photopasscode"; compare the "maskpasscodeN.png" files read by the
     * next three methods.
     */
    public Bitmap getDcSingleOnePicPasscodeMaskIcon(int position){
        String strFileName = "mask"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"photopasscode",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Reads "maskpasscodeN.png" from "photopasscode"; the next two methods read the same file name
     * but from other folders.
     */
    public Bitmap getDcSingleOnePicPasscodeMask(int position){
        String strFileName = "maskpasscode"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"photopasscode",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Same file name as getDcSingleOnePicPasscodeMask, taken from "largephotopasscode" instead.
     */
    public Bitmap getDcSingleOnePicLargePasscodeMask(int position){
        String strFileName = "maskpasscode"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"largephotopasscode",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Same file name again, taken from "smallphotopasscode".
     */
    public Bitmap getDcSingleOnePicSmallPasscodeMask(int position){
        String strFileName = "maskpasscode"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"smallphotopasscode",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * A single hover bitmap serves both pressed and focused, and there is no empty-state entry, so
     * in any other state the drawable draws nothing.
     */
    public StateListDrawable getDcSingleOnePicPasscodeHover(int position){
        String strFileName = "maskpasscodehover"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        StateListDrawable st1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"photopasscode",loadMakSekure.getAssetKey());

            st1 = new StateListDrawable();
            st1.addState(new int[]{android.R.attr.state_pressed},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap1));
            st1.addState(new int[]{android.R.attr.state_focused},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap1));
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return st1;
    }

    /**
     * Reads "shapeN.png" from the "shape" folder.
     */
    public Bitmap getDcSingleShapePasscode(int position){
        String strFileName = "shape"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"shape",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Builds the same pressed/focused/default layout as getDcSingleButton, from "shapeN.png" and
     * "shapehoverN.png" in the "shape" folder.
     */
    public StateListDrawable getDcSingleShapePasscodeHover(int position){
        String strFileName = "shape"+(position + 1)+DcKeyData.STR_END_NAME_PNG;
        String strFileNameHover = "shapehover"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null,imagesBitMap2 = null;
        StateListDrawable st1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"shape",loadMakSekure.getAssetKey());
            imagesBitMap2 = DCUtils.DCDataInfoSingle(this.mContext,strFileNameHover,"shape",loadMakSekure.getAssetKey());

            st1 = new StateListDrawable();
            st1.addState(new int[]{android.R.attr.state_pressed},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap2));
            st1.addState(new int[]{android.R.attr.state_focused},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap2));
            st1.addState(new int[]{},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap1));
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return st1;
    }

    /**
     * Reads only "shapehoverN.png" from "shape", as a raw bitmap.
     */
    public Bitmap getDcSingleShapeHoverPattern(int position){
        String strFileName = "shapehover"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap2 = null;
        try {
            imagesBitMap2 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"shape",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap2;
    }


    /**
     * Reads "heartmaskN.png" from "heartpolygonpasscode".
     */
    public Bitmap getDcSingleHeartPasscodeMask(int position){
        String strFileName = "heartmask"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileName,"heartpolygonpasscode",loadMakSekure.getAssetKey());
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return imagesBitMap1;
    }

    /**
     * Positions 0 to 8 each select a base name, and ten numbered files are decoded from
     * "heartpolygonpasscode". For example, position 3 gives "heartframe0.png" through
     * "heartframe9.png". Any other position keeps the empty base, so only the digit and extension
     * remain.
     */
    public ArrayList<Bitmap> getDcSingleHeartSingroundFrameArray(int position){
        ArrayList<Bitmap> bArrayList = new ArrayList<Bitmap>();
        String strFileNameRound = "" ;
        try {
            String strFileName;
            if(position == 0){
                strFileNameRound = "singroundframe";
            } else if (position == 1){
                strFileNameRound = "flowerframe";
            } else if (position == 2){
                strFileNameRound = "singframe";
            } else if (position == 3){
                strFileNameRound = "heartframe";
            } else if (position == 4){
                strFileNameRound = "pointstarframe";
            } else if (position == 5){
                strFileNameRound = "roundframe";
            } else if (position == 6){
                strFileNameRound = "diamondframe";
            } else if (position == 7){
                strFileNameRound = "diamondcardframe";
            } else if (position == 8){
                strFileNameRound = "starframe";
            }
            // The bound is inclusive, so ten files are read, numbered 0 to 9 rather than from
            // position+1. If one throws, the list returned holds only the bitmaps read before it.
            for(int lCount = 0;lCount <= 9;lCount++){
                strFileName = strFileNameRound+lCount +DcKeyData.STR_END_NAME_PNG;
                bArrayList.add(DCUtils.DCDataInfoSingle(this.mContext,strFileName,"heartpolygonpasscode",loadMakSekure.getAssetKey()));
            }

        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return bArrayList;
    }

    /**
     * Reads "shapehoverN.png" from "heartpolygonpasscode", not from "shape". As in
     * getDcSingleOnePicPasscodeHover, only pressed and focused are set and there is no default
     * state.
     */
    public StateListDrawable getDcSingleHeartPasscodeShapeHover(int position){
        String strFileNameHover = "shapehover"+ (position+1) +DcKeyData.STR_END_NAME_PNG;
        Bitmap imagesBitMap1 = null;
        StateListDrawable st1 = null;
        try {
            imagesBitMap1 = DCUtils.DCDataInfoSingle(this.mContext,strFileNameHover,"heartpolygonpasscode",loadMakSekure.getAssetKey());

            st1 = new StateListDrawable();
            st1.addState(new int[]{android.R.attr.state_pressed},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap1));
            st1.addState(new int[]{android.R.attr.state_focused},
                    new BitmapDrawable(this.mContext.getResources(), imagesBitMap1));
        } catch (IOException | NoSuchAlgorithmException | InvalidKeyException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return st1;
    }
}
