/*
 * Renders one line of text into a new ARGB_8888 bitmap of width times scale by height times scale.
 * The text uses the given RGB colour and a size scaled the same way. It is centred by default or
 * placed flush to one side according to textAlignment. The method returns null when a dimension or
 * the scale is zero.
 */
package com.valrivio.fuzemeeting.applayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.valrivio.fuzemeeting.log.FuzeLogger;

public class TextDrawable {
	
    private static final String TAG = TextDrawable.class.getName();

	static public Bitmap drawTextToBitmap(int width, int height,
                                          int textColorRed, int textColorGreen, int textColorBlue,
                                          float scale,
                                          String text,
                                          int textSize,
                                          int textAlignment)
	{
        StringBuffer logMsg = new StringBuffer();
        logMsg.append("drawTextToBitmap(").append("width=").append(width).append(", ").append("height=").append(height);
        logMsg.append(", ").append("r=").append(textColorRed).append(", ").append("g=").append(textColorGreen).append(", ").append("b=").append(textColorBlue);
        logMsg.append(", ").append("scale=").append(scale).append(", ").append("text=").append(text).append(", ").append("textSize=").append(textSize);
        logMsg.append(", ").append("textAlignment=").append(textAlignment).append(")");

        FuzeLogger.info(logMsg.toString());

        // Only exact zeros are caught here; the scaled sizes are truncated to int when the bitmap
        // is created.
        if (width ==0 || height==0 || scale == 0) {
            FuzeLogger.error("Failed to drawTextToBitmap. width(" + width + ")/height(" + height + ")/scale(" + scale + ") must be larger than 0");
            return null;
        }

		Bitmap bitmap = Bitmap.createBitmap((int)(width *scale), (int)(height*scale), Bitmap.Config.ARGB_8888);
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        
		Canvas canvas = new Canvas(bitmap);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.rgb(textColorRed, textColorGreen, textColorBlue));
        p.setTextSize((int)(textSize * scale));
        Rect textBounds = new Rect();
        p.getTextBounds(text, 0, text.length(), textBounds);
        
        // x and y are in unscaled units, they are multiplied by scale when drawing
        int x = ((int)(bitmap.getWidth()/scale) - (int)(textBounds.width()/scale))/2;
        // drawText treats y as the text baseline, so adding half the text height puts the glyphs
        // roughly centred vertically.
        int y = ((int)(bitmap.getHeight()/scale) + (int)(textBounds.height()/scale))/2;
        
        // 0 puts the text at the left edge and 1 flush right (x = 100 - 30 = 70 in the example
        // above); any other value keeps the centred x.
        switch (textAlignment)
        {
            case 0:
            {
                x = 0;
            }
            break;
            case 1:
            {
                x = (int)(bitmap.getWidth()/scale) - (int)(textBounds.width()/scale);
            }
            break;
        }
        canvas.drawText(text, x*scale, y*scale, p);	   
		return bitmap;
	}
	
}
