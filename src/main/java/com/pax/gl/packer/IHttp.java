/*
 * Defines a two-way HTTP codec. createHttpRequest supplies a request to fill in, and pack turns
 * that request into bytes. unpack parses received bytes into a response. Both pack and unpack
 * report failures as HttpException.
 */
package com.pax.gl.packer;

import java.util.HashMap;

public interface IHttp {

    IHttpRequest createHttpRequest();

    byte[] pack(IHttpRequest request) throws HttpException;

    IHttpResponse unpack(byte[] response) throws HttpException;

    interface IHttpRequest {
        /**
         * Only these two request methods can be expressed.
         */
        enum Method {
            GET,
            POST
        }

        Method getMethod();

        void setMethod(Method method);

        String getURI();

        void setURI(String uri);

        HashMap<String, String> getHeader();

        void setHeader(HashMap<String, String> header);

        byte[] getData();

        void setData(byte[] data);
    }

    interface IHttpResponse {
        String getProtocolVersion();

        int getCode();

        String getPhrase();

        /**
         * A HashMap keeps one value per header name.
         */
        HashMap<String, String> getHeader();

        byte[] getData();
    }

}
