/*
 * Turns request objects into raw HTTP/1.1 request bytes and parses raw response bytes back into a
 * response object. pack builds the request line, then the generated Host and Content-Length
 * headers, then the caller's headers, a blank line and the body. unpack splits the header block
 * from the body at the first blank line and reads the status line and headers. It then takes the
 * body either through the chunked decoder, which uses parseChunkLength for each chunk, or by
 * cutting it to Content-Length. Failures are reported as HttpException with a numeric code.
 */
package com.pax.gl.impl;

import android.content.Context;

import com.pax.gl.AppLog;
import com.pax.gl.packer.HttpException;
import com.pax.gl.packer.IHttp;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

class HttpProtocol implements IHttp {

    private static HttpProtocol instance;
    private Context context;

    private HttpProtocol() {
    }

    public final void setContext(Context context) {
        this.context = context;
    }


    /**
     * Synchronized lazy creation, so every caller shares one instance.
     */
    public static synchronized HttpProtocol getInstance() {
        if (instance == null) {
            instance = new HttpProtocol();
        }
        return instance;
    }

    /**
     * Works on a shrinking copy, temp, of the bytes not yet consumed, so that parseChunkLength
     * always looks at the start of the next chunk. For example, "5\r\nhello\r\n0\r\n\r\n" yields
     * length 5 from a 1-byte field. It consumes 1+2+5+2 = 10 bytes and appends "hello", and the
     * remaining "0\r\n\r\n" gives length 0, which ends the loop. Input that runs out without a
     * zero-length chunk is still accepted once all bytes are consumed.
     */
    private static byte[] decodeChunked(byte[] chunkData)
            throws HttpException {
        byte[] outData = new byte[0];
        byte[] temp = null;
        if (chunkData == null) {
            throw new HttpException(7, "the chunk data of response is null");
        }

        int parsed = 0;
        temp = chunkData;

        while (parsed < chunkData.length) {
            int[] lenInfo = parseChunkLength(temp);
            int chunkLen = lenInfo[0];
            int lenOfLenField = lenInfo[1];

            if (chunkLen < 0) {
                AppLog.gle("Http", "chunked len decoding error!");
                throw new HttpException(7, "chunked len decoding error");
            }

            if (chunkLen == 0) {
                AppLog.gld("Http", "last chunck.");
                break;
            }

            // only the len field, its '\r\n' and the content must be present
            if (chunkLen > temp.length - lenOfLenField - 2) {
                AppLog.gle("Http", "data truncated! should be "
                        + chunkLen + " but not enough ");
                throw new HttpException(7, "data truncated! should be "
                        + chunkLen + " but not enough ");
            }

            int bytesNeedParse = 0;
            // len field + '\r\n' + content + '\r\n'
            bytesNeedParse += lenOfLenField + 2 + chunkLen + 2;

            // The output grows by one chunk per pass, copying everything gathered so far into a
            // new array.
            byte[] newOutData = new byte[outData.length + chunkLen];
            System.arraycopy(outData, 0, newOutData, 0, outData.length);
            System.arraycopy(temp, lenOfLenField + 2, newOutData, outData.length
                    - 0, chunkLen);
            outData = newOutData;
            parsed += bytesNeedParse;
            // Stops before allocating an empty remainder once the declared chunks cover all the
            // input.
            if (parsed >= chunkData.length) {
                break;
            }
            byte[] newTemp = new byte[chunkData.length - parsed];
            System.arraycopy(chunkData, parsed, newTemp, 0, chunkData.length
                    - parsed);
            temp = newTemp;
        }

        return outData;
    }

    /*
     * Returns two elements: the 0th is the chunk length parsed from the hex
     * length field, or -1 if there is not enough data or the field is
     * malformed; the 1st is the length of the length field.
     */
    private static int[] parseChunkLength(byte[] data) {
        // The unset second element stays 0 on every error return. Callers must check the first
        // element before using it.
        int[] outlen = new int[2];
        int headEnd = -1;
        // The bound requires at least two bytes after the CRLF. A length line such as "0\r\n\r\n"
        // qualifies, but a bare "0\r\n" at the very end finds no CRLF and returns -1.
        for (int i = 0; i < data.length - 2 - 1; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n') {
                headEnd = i;
                break;
            }
        }

        if (headEnd == -1) {
            AppLog.gle("Http", "no proper '\r\n'");
            outlen[0] = -1;
            return outlen;
        }

        // A CRLF at position 0 means an empty length field, which cannot be parsed.
        if (headEnd == 0) {
            AppLog.gle("Http", "invalid len of len field ");
            outlen[0] = -1;
            return outlen;
        }

        byte[] lenBuf = new byte[headEnd];
        System.arraycopy(data, 0, lenBuf, 0, headEnd);

        int ret = -1;
        try {
            // Reads the field as base 16, so "1a" gives 26. Chunk extensions after a ';', or any
            // other text Integer.valueOf cannot read, land in the catch and give -1.
            ret = Integer.valueOf(new String(lenBuf), 16).intValue();
        } catch (Exception e) {
            AppLog.gle("Http", "invalid len buf");
            outlen[0] = -1;
            return outlen;
        }

        outlen[0] = ret;
        outlen[1] = headEnd;

        return outlen;
    }

    @Override
    public byte[] pack(IHttp.IHttpRequest httpReq) throws HttpException {
        // Validation comes first: a null request gives code 6 and a null URI gives code 1.
        StringBuffer request = new StringBuffer();
        String url = null, path = null;
        if (httpReq == null) {
            throw new HttpException(6);
        }
        if (httpReq.getURI() == null) {
            throw new HttpException(1);
        }

        String domain = null;
        url = httpReq.getURI();
        // A URI without a scheme is treated as http, so that java.net.URI can find a host.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        try {
            URI uri = new URI(url);
            domain = uri.getHost();
            if (uri.getPort() != -1) {
                domain += ":" + uri.getPort();
            }
            // The path is everything after the first occurrence of host[:port] in the URL, query
            // included. For example, "example.com:8080/a?b=1" gives the host "example.com:8080"
            // and the path "/a?b=1". An empty path becomes "/". A URL with no host makes domain
            // null, and the resulting exception becomes code 8.
            path = url.substring(url.indexOf(domain) + domain.length());
            if (path.equals("")) {
                path = "/";
            }
        } catch (Exception e) {
            throw new HttpException(8, "pasing url is erroe ,please check the url is true");
        }

        request.append(httpReq.getMethod());
        request.append(" ");

        request.append(path);

        request.append(" ");

        request.append("HTTP/1.1");

        request.append("\r\n");

        HashMap<String, String> header = httpReq.getHeader();

        request.append("Host: " + domain + "\r\n");

        // Content-Length is generated only for POST, and is 0 when there is no body.
        if (httpReq.getMethod().equals(IHttp.IHttpRequest.Method.POST)) {
            if (httpReq.getData() != null) {
                request.append("Content-Length: " + httpReq.getData().length + "\r\n");
            } else {
                request.append("Content-Length: " + 0 + "\r\n");
            }
        }

        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                // Caller headers named Host or Content-Length are dropped, matched after trimming
                // and ignoring case, so the generated values are never duplicated.
                if (!entry.getKey().trim().equalsIgnoreCase("Content-Length")
                        && !entry.getKey().trim().equalsIgnoreCase("Host")) {
                    request.append(entry.getKey());
                    request.append(": ");
                    request.append(entry.getValue());
                    request.append("\r\n");
                }
            }
        } else {
            AppLog.gld("Http", "header of request is null");
        }

        request.append("\r\n");

        byte[] retData = null;
        byte[] header_byte = null;
        try {
            // Only the header text is encoded here. The body bytes are appended unchanged.
            header_byte = request.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new HttpException(9);
        }

        // GET requests never carry a body, even when data was set.
        if (httpReq.getMethod().equals(IHttp.IHttpRequest.Method.GET)) {
            return header_byte;
        }

        byte[] data = httpReq.getData();
        if (data == null) {
            return header_byte;
        }
        retData = new byte[header_byte.length + data.length];
        System.arraycopy(header_byte, 0, retData, 0, header_byte.length);
        System.arraycopy(data, 0, retData, header_byte.length, data.length);
        return retData;
    }

    @Override
    public IHttp.IHttpResponse unpack(byte[] data) throws HttpException {

        // Four bytes is the smallest input that can hold the blank-line terminator, so shorter
        // input and null both give code 2.
        if (data == null || data.length < 4) {
            throw new HttpException(2);
        }

        int len_of_header = -1;
        for (int i = 0; i < data.length - 3; i++) {
            if (data[i] == '\r' && data[i + 1] == '\n' && data[i + 2] == '\r'
                    && data[i + 3] == '\n') {
                // len_of_header is the index of the first CRLFCRLF. The header copy keeps the
                // first CRLF of it, and the body starts 4 bytes after that index.
                len_of_header = i;
                break;
            }
        }

        if (len_of_header == -1) {
            throw new HttpException(2);
        }

        byte[] responseHeader = new byte[len_of_header + 2];
        byte[] responseData = new byte[data.length - len_of_header - 4];

        System.arraycopy(data, 0, responseHeader, 0, len_of_header + 2);

        // The expression equals the body length, data.length - len_of_header - 4, so the copy is
        // skipped only when the body is empty.
        if (data.length - responseHeader.length - 2 != 0) {
            System.arraycopy(data, len_of_header + 2 + 2, responseData, 0,
                    data.length - responseHeader.length - 2);
        }

        // Decoded with the platform default charset. String.split drops the trailing empty piece,
        // so a status line with no header lines yields only one part and gives code 3.
        String header_str = new String(responseHeader);
        String part[] = header_str.split("\r\n");

        if (part.length < 2) {
            throw new HttpException(3);
        }

        // Split on single spaces, so only the first word of the reason phrase is kept: "404 Not
        // Found" stores "Not". A non-numeric status code surfaces as NumberFormatException, not as
        // HttpException.
        String status_line[] = part[0].split(" ");

        if (status_line.length < 3) {
            throw new HttpException(4);
        }

        HttpResponseImpl response = new HttpResponseImpl();
        response.setProtocolVersion(status_line[0]);
        response.setCode(Integer.parseInt(status_line[1]));
        response.setPhrase(status_line[2]);

        boolean isChunked = false;
        String lenRead = null;
        HashMap<String, String> header = new HashMap<String, String>();

        String headPart[] = null;
        for (int i = 1; i < part.length; i++) {
            // Each header line is split at its first colon only, so values such as times keep
            // their own colons. Keys and values are stored untrimmed, and a repeated key keeps its
            // last value.
            headPart = part[i].split(":", 2);
            if (headPart.length < 2) {
                AppLog.gle("Http", "the response of header which is part of " + i
                        + " is not enough");
                throw new HttpException(3, "the response of header which is part of " + i
                        + " is not enough");
            }
            header.put(headPart[0], headPart[1]);
            // The last Transfer-Encoding header decides the flag.
            if (headPart[0].trim().equalsIgnoreCase("Transfer-Encoding")) {
                isChunked = headPart[1].trim().equalsIgnoreCase("chunked");
            }
            if (headPart[0].trim().equalsIgnoreCase("Content-Length")) {
                lenRead = headPart[1].trim();
            }
        }
        response.setHeader(header);

        // Chunked encoding takes precedence over Content-Length. With neither header, the response
        // is returned with null data.
        if (isChunked) {
            response.setData(decodeChunked(responseData));
        } else {
            if (lenRead == null) {
                return response;
            }
            int len = 0;
            try {
                len = Integer.parseInt(lenRead);
            } catch (Exception e) {
                throw new HttpException(5);
            }
            if (len < 0) {
                throw new HttpException(5);
            }
            // A Content-Length larger than the bytes received is clipped: a declared length of 10
            // with 6 body bytes returns 6 bytes.
            if (len > responseData.length) {
                len = responseData.length;
            }
            byte[] retData = new byte[len];
            System.arraycopy(responseData, 0, retData, 0, len);
            response.setData(retData);
        }

        return response;
    }

    @Override
    public IHttp.IHttpRequest createHttpRequest() {
        return new HttpRequestImpl();
    }

    /**
     * A plain holder whose fields stay null until set. pack needs at least the URI and method to
     * be set.
     */
    private class HttpRequestImpl implements IHttp.IHttpRequest {

        private byte[] data;

        private IHttp.IHttpRequest.Method method;

        private HashMap<String, String> header;

        private String uri;

        public byte[] getData() {
            return data;
        }

        public void setData(byte[] data) {
            this.data = data;
        }

        public IHttp.IHttpRequest.Method getMethod() {
            return method;
        }

        public void setMethod(IHttp.IHttpRequest.Method method) {
            this.method = method;
        }

        public HashMap<String, String> getHeader() {
            return header;
        }

        public void setHeader(HashMap<String, String> header) {
            this.header = header;
        }

        public String getURI() {
            return uri;
        }

        public void setURI(String uri) {
            this.uri = uri;
        }
    }

    /**
     * Its setters are package-private and final, so only unpack fills in a response.
     */
    private class HttpResponseImpl implements IHttp.IHttpResponse {

        private byte[] data;
        private int code;
        private String protocolVersion;
        private String phrase;
        private HashMap<String, String> header;

        @Override
        public String getPhrase() {
            return phrase;
        }

        final void setPhrase(String phrase) {
            this.phrase = phrase;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        final void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public int getCode() {
            return code;
        }

        final void setCode(int code) {
            this.code = code;
        }

        public byte[] getData() {
            return data;
        }

        final void setData(byte[] data) {
            this.data = data;
        }

        public HashMap<String, String> getHeader() {
            return header;
        }

        final void setHeader(HashMap<String, String> header) {
            this.header = header;
        }
    }
}
