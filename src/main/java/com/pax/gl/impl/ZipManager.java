/*
 * Creates and extracts zip archives with the Apache tools zip classes, using GBK for entry names,
 * and compresses or inflates byte arrays with java.util.zip Deflater and Inflater. One lazily
 * created instance is shared by all callers. Archiving walks each source file or directory
 * recursively through addToZip; extraction maps each entry under the target folder and rejects any
 * whose canonical path leaves it. Archive writes call FileSystemSyncer's fileSystemSync after a
 * successful close, and extractions call it in a finally block.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.AppLog;
import com.pax.gl.compress.IZip;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;
import org.apache.tools.zip.ZipOutputStream;

/**
 * Zip archives and deflate compression / decompression
 */
class ZipManager implements IZip {
    private static final String TAG = "u";

    /**
     * Entry-name charset shared by the writers and the ZipFile readers below.
     */
    private static String encoding = "GBK";
    private Context context;

    private ZipManager(){}

    public final void setContext(Context context) {
        this.context = context;
    }

    private static ZipManager instance;

    public synchronized static ZipManager getInstance() {
        if (instance == null) {
            instance = new ZipManager();
        }

        return instance;
    }

    @Override
    public void zipFiles(Collection<File> srcFiles, File zipFile) throws IOException {
        ensureParentDir(zipFile);
        // 1 MiB output buffer; the parent directory is prepared first because FileOutputStream
        // does not create directories.
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1048576));
        zos.setEncoding(encoding);
        for (File srcFile : srcFiles) {
            addToZip(srcFile, zos,"");
        }

        // Closing writes the central directory, without which the archive cannot be read.
        zos.close();

        FileSystemSyncer.getInstance().fileSystemSync();
    }

    @Override
    public void zipFiles(Collection<File> srcFiles, File zipFile, String comment) throws IOException {
        ensureParentDir(zipFile);
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1048576));
        zos.setEncoding(encoding);
        for (File srcFile : srcFiles) {
            addToZip(srcFile, zos,"");
        }

        // Set before close because the archive comment sits in the end-of-central-directory record
        // that close writes.
        zos.setComment(comment);
        zos.close();

        FileSystemSyncer.getInstance().fileSystemSync();
    }

    @Override
    public void unzipFile(File zipFile, String untoFolder) throws IOException {
        File targetDir = new File(untoFolder);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        InputStream is;
        OutputStream os;
        ZipFile zipInputStream = new ZipFile(zipFile, encoding);
        try {
            for (Enumeration<?> entries = zipInputStream.getEntries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();

                is = zipInputStream.getInputStream(entry);

                // Entry names are joined to the folder as given, e.g. folder /data/out and entry
                // a/b.txt give /data/out/a/b.txt, before the containment check.
                String entryFileName = untoFolder + File.separator + entry.getName();
                File targetFile = new File(entryFileName);
                // Runs before anything is created for this entry, so an escaping entry stops the
                // extraction with an IOException; entries already written stay on disk.
                checkInsideFolder(targetDir, targetFile);

                // Directory entries only create the directory; their stream is closed and nothing
                // is written.
                if (entry.isDirectory()) {
                    targetFile.mkdirs();
                    is.close();
                    continue;
                }

                if (!targetFile.exists()) {
                    File destParent = targetFile.getParentFile(); // 获取文件的所属目录
                    if (!destParent.exists()) { // 如果文件所属目录不存在
                        destParent.mkdirs(); // 创建该目录
                    }
                    targetFile.createNewFile(); // 创建该文件
                }

                // Opening truncates an existing file, so an entry overwrites any file at the same
                // path.
                os = new FileOutputStream(targetFile);

                byte[] buff = new byte[1048576];
                int readLen;
                // Copies in 1 MiB chunks until read reports no more bytes.
                while ((readLen = is.read(buff)) > 0) {
                    os.write(buff, 0, readLen);
                }

                is.close();
                os.close();
            }
        } finally {
            zipInputStream.close();

            // In finally, so the sync runs even when an entry fails partway.
            FileSystemSyncer.getInstance().fileSystemSync();
        }
    }

    @Override
    public ArrayList<File> unzipSelectedFile(File zipFile, String untoFolder, String name)
            throws IOException {
        ArrayList<File> fileList =new ArrayList<File>();
        File targetDir = new File(untoFolder);
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }

        InputStream is;
        OutputStream os;
        ZipFile zipInputStream = new ZipFile(zipFile, encoding);
        try {
            for (Enumeration<?> entries = zipInputStream.getEntries(); entries.hasMoreElements(); ) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                // Matches by substring anywhere in the entry path, e.g. name cfg selects both
                // a/cfg.txt and cfg/b.bin.
                if (entry.getName().contains(name)) {
                    is = zipInputStream.getInputStream(entry);
                    String entryFileName = untoFolder + File.separator + entry.getName();
                    File targetFile = new File(entryFileName);
                    checkInsideFolder(targetDir, targetFile);

                    if (entry.isDirectory()) {
                        targetFile.mkdirs();
                        is.close();
                        continue;
                    }

                    if (!targetFile.exists()) {
                        File destParent = targetFile.getParentFile(); // 获取文件的所属目录
                        if (!destParent.exists()) { // 如果文件所属目录不存在
                            destParent.mkdirs(); // 创建该目录
                        }
                        targetFile.createNewFile(); // 创建该文件
                    }


                    os = new FileOutputStream(targetFile);

                    byte[] buff = new byte[1048576];
                    int readLen;
                    while ((readLen = is.read(buff)) > 0) {
                        os.write(buff, 0, readLen);
                    }

                    is.close();
                    os.close();

                    // Only written files are returned; matching directory entries are created but
                    // not listed.
                    fileList.add(targetFile);
                }
            }
        } finally {
            zipInputStream.close();

            FileSystemSyncer.getInstance().fileSystemSync();
        }

        return fileList;
    }

    @Override
    public ArrayList<ZipEntry> getZipEntries(File zipFile) throws IOException {
        // Reads the entry list and closes the archive; the returned entries carry metadata only,
        // so their data needs a new ZipFile.
        ZipFile zipInputStream = new ZipFile(zipFile, encoding);
        Enumeration<?> entries = zipInputStream.getEntries();
        ArrayList<ZipEntry> ze = new ArrayList<ZipEntry>();
        while (entries.hasMoreElements()) {
            ZipEntry z = (ZipEntry) entries.nextElement();
            ze.add(z);
        }
        zipInputStream.close();

        return ze;
    }

    @Override
    public byte[] compress(byte[] data) throws IOException {
        Deflater deflater = new Deflater();
        // Highest level trades speed for size; the output is a zlib-wrapped deflate stream, the
        // format decompress's default Inflater expects.
        deflater.setLevel(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);

        // Sized to the input as a first guess; the stream grows when output is larger, as with
        // incompressible data.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);

        deflater.finish();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            int count = deflater.deflate(buffer);
            outputStream.write(buffer, 0, count);
        }
        outputStream.close();
        byte[] output = outputStream.toByteArray();

        // Integer division logs whole kilobytes, e.g. 1500 bytes logs as 1 Kb and anything under
        // 1024 as 0.
        AppLog.gld(TAG, "Original: " + data.length / 1024 + " Kb");
        AppLog.gld(TAG, "Compressed: " + output.length / 1024 + " Kb");
        return output;
    }

    @Override
    public byte[] decompress(byte[] data) throws IOException, DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        // Ends only when the stream end is reached. Truncated input makes inflate return 0 with
        // finished() still false, which is reported as DataFormatException.
        while (!inflater.finished()) {
            int count = inflater.inflate(buffer);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                throw new DataFormatException("truncated or corrupted compressed data");
            }
            outputStream.write(buffer, 0, count);
        }
        outputStream.close();
        byte[] output = outputStream.toByteArray();

        AppLog.gld(TAG, "Original: " + data.length);
        AppLog.gld(TAG, "Compressed: " + output.length);
        return output;
    }

    private void addToZip(File srcFile, ZipOutputStream zos, String basePath)
            throws FileNotFoundException, IOException {
        BufferedInputStream bis;
        // An empty base gives just the name, otherwise base, separator and name; e.g. directory
        // logs holding a.txt yields logs/a.txt with a '/' separator.
        String filePath = basePath + (basePath.trim().length() == 0 ?
                "" : File.separator)+ srcFile.getName();
        // Directories add no entry of their own, so an empty directory leaves nothing in the
        // archive.
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            for (File file : files) {
                addToZip(file, zos, filePath);
            }
            return;
        }

        byte[] buf = new byte[1048576];
        int len;
        bis = new BufferedInputStream(new FileInputStream(srcFile), 1048576);
        zos.putNextEntry(new ZipEntry(filePath));
        while ((len = bis.read(buf)) != -1) {
            zos.write(buf, 0, len);
        }

        bis.close();
        zos.flush();
        zos.closeEntry();
    }

    /**
     * reject zip entries whose path leads outside of the target folder
     */
    private static void checkInsideFolder(File folder, File file) throws IOException {
        // Both paths are canonical, so .. and symbolic links resolve before comparing, e.g. entry
        // ../x under /data/out becomes /data/x and is rejected.
        String folderPath = folder.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/out2/x from passing the prefix test
        // for /data/out.
        if (!folderPath.endsWith(File.separator)) {
            folderPath += File.separator;
        }
        if (!file.getCanonicalPath().startsWith(folderPath)) {
            throw new IOException("zip entry is outside of the target folder: " + file.getPath());
        }
    }

    /**
     * make sure the parent-dir of the file is ready
     */
    private static void ensureParentDir(File file) {
        // A bare file name has no parent path, so there is nothing to create.
        String parentPath = file.getParent();
        if (parentPath == null) {
            return;
        }
        File parent = new File(parentPath);
        if( !parent.exists() ) {
            parent.mkdir();
        }
    }
}
