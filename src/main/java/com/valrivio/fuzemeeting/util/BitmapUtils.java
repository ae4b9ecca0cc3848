/*
 * Draws square letter avatars and maps file extensions to icon bitmaps. The avatar method renders
 * a new bitmap on each call, while getFileBmpByType decodes each icon drawable on first use. It
 * then keeps that bitmap in a static field shared by all callers for the life of the process.
 */
package com.valrivio.fuzemeeting.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.valrivio.fuzemeeting.R;

/**
 * {@link BitmapUtils} creates avatar bitmaps and provides cached file type icons
 */
public class BitmapUtils {
    /**
     * Lazy caches, one per icon group, that stay null until that group is first looked up. Each
     * keeps the bitmap decoded from the first Resources passed in, so later calls with other
     * Resources get that same bitmap.
     */
    private static Bitmap _imageBmp = null;
    private static Bitmap _videoBmp = null;
    private static Bitmap _audioBmp = null;
    private static Bitmap _docBmp = null;
    private static Bitmap _spreadSheetBmp = null;
    private static Bitmap _pptBmp = null;
    private static Bitmap _keyBmp = null;
    private static Bitmap _whiteboardBmp = null;
    private static Bitmap _noteBmp = null;
    private static Bitmap _pdfBmp = null;
    private static Bitmap _uknownBmp = null;


    /**
     * Draws white, bold, 50 px text centred on a 100x100 bitmap filled with bgColor. The text is
     * not scaled, so a label wider than 100 px gets a negative left offset and is clipped on both
     * sides.
     */
    public static Bitmap createFuzeAvatarBitmap(String text, int bgColor) {
        // If no Helvetica family is installed, Typeface.create falls back to a default family with
        // the bold style applied.
        Typeface font = Typeface.create("Helvetica", Typeface.BOLD);
        Rect rect = new Rect(0, 0, 100, 100);
        int width = 100;
        int height = 100;

        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(image);
        canvas.drawColor(bgColor);

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(50);
        paint.setTypeface(font);

        // bounds starts as 0,0,100,100; right and bottom are then overwritten with the text width
        // and line height, so they hold sizes rather than edges while the offsets are computed.
        RectF bounds = new RectF(rect);
        bounds.right = paint.measureText(text, 0, text.length());
        bounds.bottom = paint.descent() - paint.ascent();

        // Center the text
        bounds.left += (rect.width() - bounds.right) / 2.0f;
        // E.g. text 40 px wide with ascent -46 and descent 12 has a height of 58, giving left =
        // (100 - 40) / 2 = 30 and top = (100 - 58) / 2 = 21.
        bounds.top += (rect.height() - bounds.bottom) / 2.0f;

        // drawText takes a baseline y, so subtracting the negative ascent moves it down from the
        // top of the text box; in the example above the baseline is 21 + 46 = 67.
        canvas.drawText(text, bounds.left, bounds.top - paint.ascent(), paint);

        return image;
    }

    /**
     * Compares the extension case-insensitively with fixed lists in this order: image, video,
     * audio, document, spreadsheet, presentation, then the single names key, whiteboard, note and
     * pdf. Anything else, including null, gets the unknown icon. The extension is matched without
     * a leading dot, so ".pdf" falls through to unknown.
     */
    public static Bitmap getFileBmpByType(Resources resources, String extension) {
        Bitmap theBmp = null;

        if ("jpg".equalsIgnoreCase(extension) ||
            "jpeg".equalsIgnoreCase(extension) ||
            "tiff".equalsIgnoreCase(extension) ||
            "tif".equalsIgnoreCase(extension) ||
            "png".equalsIgnoreCase(extension) ||
            "gif".equalsIgnoreCase(extension) ||
            "bmp".equalsIgnoreCase(extension)) {
            // Callers receive the shared cached instance rather than a copy, so recycling it or
            // drawing on it affects every later caller.
            if (_imageBmp == null)
                _imageBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_image);
            theBmp = _imageBmp;
        } else if ("mov".equalsIgnoreCase(extension) ||
            "mp4".equalsIgnoreCase(extension) ||
            "m4v".equalsIgnoreCase(extension) ||
            "flv".equalsIgnoreCase(extension) ||
            "wmv".equalsIgnoreCase(extension) ||
            "mpg".equalsIgnoreCase(extension) ||
            "3g2".equalsIgnoreCase(extension) ||
            "3gp".equalsIgnoreCase(extension) ||
            "asf".equalsIgnoreCase(extension) ||
            "avi".equalsIgnoreCase(extension)  ||
            "divx".equalsIgnoreCase(extension) ||
            "fli".equalsIgnoreCase(extension) ||
            "flc".equalsIgnoreCase(extension) ||
            "f4v".equalsIgnoreCase(extension) ||
            "mpeg".equalsIgnoreCase(extension) ||
            "m1v".equalsIgnoreCase(extension) ||
            "nuv".equalsIgnoreCase(extension) ||
            "qt".equalsIgnoreCase(extension) ||
            "rm".equalsIgnoreCase(extension) ||
            "rmvb".equalsIgnoreCase(extension) ||
            "vob".equalsIgnoreCase(extension) ||
            "viv".equalsIgnoreCase(extension) ||
            "mkv".equalsIgnoreCase(extension)) {
            if (_videoBmp == null)
                _videoBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_movie);
            theBmp = _videoBmp;
        } else if ("mp3".equalsIgnoreCase(extension) ||
            "aiff".equalsIgnoreCase(extension) ||
            "aif".equalsIgnoreCase(extension) ||
            "wav".equalsIgnoreCase(extension) ||
            "wma".equalsIgnoreCase(extension)) {
            if (_audioBmp == null)
                _audioBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_music);
            theBmp = _audioBmp;
        } else if ("doc".equalsIgnoreCase(extension) ||
            "docm".equalsIgnoreCase(extension) ||
            "docx".equalsIgnoreCase(extension) ||
            "dot".equalsIgnoreCase(extension) ||
            "dotm".equalsIgnoreCase(extension) ||
            "dotx".equalsIgnoreCase(extension) ||
            "odt".equalsIgnoreCase(extension) ||
            "rtf".equalsIgnoreCase(extension) ||
            "txt".equalsIgnoreCase(extension)) {
            if (_docBmp == null)
                _docBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_document);
            theBmp = _docBmp;
        } else if ("xls".equalsIgnoreCase(extension) ||
            "xlsx".equalsIgnoreCase(extension)) {
            if (_spreadSheetBmp == null)
                _spreadSheetBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_excel);
            theBmp= _spreadSheetBmp;
        } else if ("ppt".equalsIgnoreCase(extension) ||
            "pptm".equalsIgnoreCase(extension) ||
            "pptx".equalsIgnoreCase(extension) ||
            "pot".equalsIgnoreCase(extension) ||
            "potm".equalsIgnoreCase(extension) ||
            "potx".equalsIgnoreCase(extension) ||
            "pps".equalsIgnoreCase(extension) ||
            "ppsm".equalsIgnoreCase(extension) ||
            "ppsx".equalsIgnoreCase(extension) ||
            "odp".equalsIgnoreCase(extension)) {
            if (_pptBmp == null)
                _pptBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_powerpoint);
            theBmp = _pptBmp;
        } else if ("key".equalsIgnoreCase(extension) ) {
            if (_keyBmp == null)
                _keyBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_keynote);
            theBmp = _keyBmp;
        }  else if ("whiteboard".equalsIgnoreCase(extension) ) {
            if (_whiteboardBmp == null)
                _whiteboardBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_whiteboard);
            theBmp = _whiteboardBmp;
        }  else if ("note".equalsIgnoreCase(extension) ) {
            if (_noteBmp == null)
                _noteBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_notepad);
            theBmp = _noteBmp;
        }  else if ("pdf".equalsIgnoreCase(extension) ) {
            if (_pdfBmp == null)
                _pdfBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_pdf);
            theBmp = _pdfBmp;
        }  else {
            // The fallback icon is cached as well, so every unmatched extension shares one bitmap
            // instance.
            if (_uknownBmp == null)
                _uknownBmp = BitmapFactory.decodeResource(resources, R.drawable.gfx_unknown);
            theBmp = _uknownBmp;
        }

        return theBmp;
    }
}
