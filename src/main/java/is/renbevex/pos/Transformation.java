/*
 * Holds rotation transforms as four space-separated matrix entries; the diagonal ones for 45, 135,
 * 225 and 315 degrees use entries of ±1, so they also scale by √2.
 */
package is.renbevex.pos;

public class Transformation {
	public static final String DEGREES_0_ROTATION = "1 0 0 1";
	public static final String DEGREES_90_ROTATION = "0 -1 1 0";
	public static final String DEGREES_180_ROTATION = "-1 0 0 -1";
	public static final String DEGREES_270_ROTATION = "0 1 -1 0";
	public static final String DEGREES_45_ROTATION = "1 -1 1 1";
	public static final String DEGREES_135_ROTATION = "-1 -1 1 -1";
	public static final String DEGRESS_225_ROTATION = "-1 1 -1 -1";
	public static final String DEGREES_315_ROTATION = "1 1 -1 1";
}
