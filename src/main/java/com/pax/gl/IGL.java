/*
 * A version string plus one getter per service interface (algorithms, conversion, compression,
 * database, packing, utilities, communication helpers, image processing and ILbs), letting callers
 * reach every facade from a single object.
 */
package com.pax.gl;

import com.pax.gl.algo.IAlgo;
import com.pax.gl.comm.ICommHelper;
import com.pax.gl.compress.ICompress;
import com.pax.gl.convert.IConvert;
import com.pax.gl.db.IDb;
import com.pax.gl.imgprocessing.IImgProcessing;
import com.pax.gl.lbs.ILbs;
import com.pax.gl.packer.IPacker;
import com.pax.gl.utils.IUtils;

public interface IGL {
	public String getVersion();
	
	public IAlgo getAlgo();
	public IConvert getConvert();
	public ICompress getCompress();
	public IDb getDb();
	public ILbs getLbs();
	public IPacker getPacker();
	public IUtils getUtils();
	public ICommHelper getCommHelper();
	public IImgProcessing getImgProcessing();
}
