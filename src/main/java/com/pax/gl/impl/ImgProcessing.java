/*
 * Converts Android bitmaps to and from JBIG-compressed monochrome data, scales bitmaps, draws
 * ZXing barcodes into bitmaps, and renders pages to bitmaps. JBIG encoding and decoding run in
 * native routines. Monochrome packing and BMP building are handed to the MonoBitmapConverter and
 * BmpBuilder helpers. Page layout comes from PageRenderer. A single shared instance is created
 * once its native libraries are loaded, and the context stored by setContext is passed to each
 * helper's getInstance call.
 */
package com.pax.gl.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pax.gl.imgprocessing.IImgProcessing;

import java.util.Hashtable;
import java.util.List;

class ImgProcessing implements IImgProcessing {
	private Context context;
	private static ImgProcessing instance;

	private ImgProcessing() {

	}

	/**
	 * Each listed path is loaded with System.load only when no instance exists yet. Later calls
	 * return the existing instance and ignore the list, so whichever factory method runs first
	 * decides which native code is loaded.
	 */
	static synchronized ImgProcessing loadLibraries(List<String> soList) {
		if (instance == null) {
			for (int i = 0; i < soList.size(); i++) {
				System.load(soList.get(i));
			}
			instance = new ImgProcessing();
		}
		return instance;
	}

	public static synchronized ImgProcessing getInstance() {
		if (instance == null) {
			System.loadLibrary("imgprocessing");
			instance = new ImgProcessing();
		}
		return instance;
	}

    public final void setContext(Context context) {
    	this.context = context;
    }

    /**
     * Runs a pipeline: the bitmap becomes mono bytes, those are packed for its width and height,
     * and the result goes to the native encoder. A null result from any step makes the whole
     * method return null.
     */
    public byte[] bitmapToJbig(Bitmap bitmap, IRgbToMonoAlgorithm algorithm) {
        if (bitmap == null) {
            return null;
        }

        // The algorithm is set on the shared converter, so it stays in effect for later
        // conversions that use that converter.
        applyAlgorithm(algorithm);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        byte[] buf = MonoBitmapConverter.getInstance(context).bitmapToMonoBytes(bitmap);
        if (buf == null) {
            return null;
        }

        buf = MonoBitmapConverter.getInstance(context).packMonoBytes(buf, width, height);
        if (buf == null) {
            return null;
        }

        return JBigEnc(width, height, buf);
    }

    public Bitmap jbigToBitmap(byte[] jbigData) {
        if (jbigData == null) {
            return null;
        }
        byte[] tempWidth = new byte[4];
        byte[] tempHeight = new byte[4];
        // Besides returning the decoded bytes, JBigDec writes the image width and height into the
        // two 4-byte arrays.
        byte[] buf = JBigDec(jbigData, tempWidth, tempHeight);
        if (buf == null) {
            return null;
        }

        // Builds a big-endian int from the four bytes. The mask after each shift removes sign
        // extension. For example, bytes {0,0,1,0x80} give 0x180 = 384, whereas without the masks
        // 0x80 would spread into 0xFFFFFF80.
        int width = (tempWidth[0] << 24) & 0xFF000000 | (tempWidth[1] << 16) & 0x00FF0000 | (tempWidth[2] << 8) & 0x0000FF00 | (tempWidth[3] << 0) & 0x000000FF;
        int height = (tempHeight[0] << 24) & 0xFF000000 | (tempHeight[1] << 16) & 0x00FF0000 | (tempHeight[2] << 8) & 0x0000FF00 | (tempHeight[3] << 0) & 0x000000FF;

        buf = MonoBitmapConverter.getInstance(context).unpackMonoBytes(buf, width, height);
        if (buf == null) {
            return null;
        }

        // The pixels are wrapped as BMP file bytes so that BitmapFactory can decode them.
        buf = BmpBuilder.buildMonoBmp(buf, width, height);
        if (buf == null) {
            return null;
        }

        return BitmapFactory.decodeByteArray(buf, 0, buf.length);
    }

    private static native byte[] JBigEnc(int w, int h, byte[] data);

    private static native byte[] JBigDec(byte[] data, byte[] tempWidth, byte[] tempHeight);

    public byte[] bitmapToMonoDots(Bitmap bitmap, IRgbToMonoAlgorithm algorithm) {
        applyAlgorithm(algorithm);
        return MonoBitmapConverter.getInstance(context).bitmapToMonoDots(bitmap);
    }

    public byte[] bitmapToMonoBmp(Bitmap bitmap, IRgbToMonoAlgorithm algorithm) {
        applyAlgorithm(algorithm);
        return MonoBitmapConverter.getInstance(context).bitmapToMonoBmp(bitmap);
    }

    /**
     * A width or height of zero or less is derived from the other one, keeping the aspect ratio.
     * For a 400x200 source with width 100 and height 0, the new height is 0.5 * 100 = 50.
     */
    public Bitmap scale(Bitmap srcImg, int width, int height) {
    	if (srcImg == null) {
    		return null;
    	}
        int oWidth = srcImg.getWidth();
        int oHeight = srcImg.getHeight();
        // The source is returned as is, not copied, when the size already matches or when neither
        // dimension is positive.
        if (width == oWidth && height == oHeight) {
            return srcImg;
        }

        if (width <= 0 && height <= 0) {
            return srcImg;
        }

        int newWidth = width;
        int newHeight = height;
        if (width <= 0) {
            newWidth = (int) (((float) oWidth / oHeight) * newHeight);
            if (newWidth == 0) {
            	// must > 0
                newWidth = 1;
            }
        } else if (height <= 0) {
            newHeight = (int) (((float) oHeight / oWidth) * newWidth);
            if (newHeight == 0) {
            	// must > 0
                newHeight = 1;
            }
        }

        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / oWidth;
        float scaleHeight = ((float) newHeight) / oHeight;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(srcImg, 0, 0, oWidth, oHeight, matrix, true);
    }

    private void applyAlgorithm(IRgbToMonoAlgorithm algorithm) {
        MonoBitmapConverter.getInstance(context).setAlgorithm(algorithm);
    }

	/**
	 * A QR code is encoded as a square using width for both sides, so height is ignored for it.
	 * Content is encoded as UTF-8. Any exception is printed and turned into a null result.
	 */
	public Bitmap generateBarCode(String content, int width, int height,
			BarcodeFormat f) {
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            BitMatrix result;
            if (f == BarcodeFormat.QR_CODE) {
                result = new MultiFormatWriter().encode(content, f, width, width, hints);
            } else {
                result = new MultiFormatWriter().encode(content, f, width, height, hints);
            }

            return matrixToBitmap(result, f);
        } catch (Exception e) {
        	e.printStackTrace();
            return null;
        }
	}

    /**
     * Set modules become opaque black and clear ones opaque white. The first set module found in
     * row-major order is recorded as (startX, startY), which is the quiet-zone margin.
     */
    private Bitmap matrixToBitmap(BitMatrix matrix, BarcodeFormat format) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        int startX = 0, startY = 0;
        boolean flag = false;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    if (!flag) {
                        startX = x;
                        startY = y;
                        flag = true;
                    }
                    pixels[y * width + x] = 0xff000000;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // A QR image loses a margin of startX on the left and right and startY on the top and
        // bottom, and is then scaled back to its full size. For a 300x300 matrix whose first dark
        // module is at (20,20), a 260x260 area is cut from (20,20) and stretched to 300x300. When
        // startX is 0 the image is not cropped.
        if (format == BarcodeFormat.QR_CODE) {
            if (startX <= 0) {
                return bitmap;
            }
            startX = startX - 0;
            startY = startY - 0;

            if (startX >= 0 && startY >= 0) {
                int w = width - startX * 2;
                int h = height - startY * 2;
                bitmap = Bitmap.createBitmap(bitmap, startX, startY, w, h);
                bitmap = scale(bitmap, width, height);
            }
        }
        return bitmap;
    }

	public IPage createPage() {
        PageRenderer c = PageRenderer
                .getInstance(context);
        // Page is an inner class, so it is built from the renderer instance.
        return c.new Page();
	}

	public Bitmap pageToBitmap(IPage page, int width) {
        PageRenderer c = PageRenderer
                .getInstance(context);
        View view = c.createView(c.mContext, page, page.getLines(), width);

        // Measuring with UNSPECIFIED lets the view choose its own height. The layout then fixes
        // the requested width and that measured height before the drawing cache is built.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());

        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();

        return bitmap;
	}
}
