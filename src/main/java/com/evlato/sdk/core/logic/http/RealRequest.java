/*
 * Runs blocking HTTP requests with HttpURLConnection and turns each outcome into a RealResponse.
 * The request methods catch exceptions and return them inside the response instead of throwing.
 * getData sends a GET, the two postData overloads send a text body as UTF-8 or raw bytes, and
 * postFileData sends a multipart form. Each stores its URL in the static sRequestURL before
 * connecting, and getRealResponse reads it to resolve a relative redirect Location.
 * getRealResponse then reads the status and body and disconnects, so each connection serves one
 * request.
 */
package com.evlato.sdk.core.logic.http;

import android.text.TextUtils;

import com.evlato.sdk.core.utils.LogHelper;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class RealRequest {

   /**
    * Shared by all requests: the last URL passed to a request method, read back by getRealResponse
    * when it resolves a relative redirect.
    */
   private static String sRequestURL;  // redirect url
   /**
    * Timeouts in milliseconds: 10 s to connect, 60 s to read.
    */
   private static final int CONNECT_TIMEOUT = 10000;
   private static final int READ_TIMEOUT = 60000;

   /**
    * Only exception and errorMsg are set, so code stays 0 and result stays null;
    * HttpCallback.onError then reports the exception message.
    */
   private RealResponse getExceptionResponse(Exception e) {
      RealResponse realResponse = new RealResponse();
      realResponse.exception = e;
      realResponse.errorMsg = e.getMessage();
      return realResponse;
   }

   private HttpURLConnection getHttpURLConnection(String requestURL, String method) throws IOException {
      HttpURLConnection connection = (HttpURLConnection) (new URL(requestURL).openConnection());
      connection.setRequestMethod(method);
      connection.setUseCaches(false);
      connection.setConnectTimeout(CONNECT_TIMEOUT);
      connection.setReadTimeout(READ_TIMEOUT);
      // Output is enabled only for POST, which getOutputStream needs before a body can be written.
      if (method.equals("POST")) {
         connection.setDoOutput(true);
      }
      return connection;
   }

   private RealResponse getRealResponse(HttpURLConnection connection) {
      RealResponse response = new RealResponse();
      try {
         response.code = connection.getResponseCode();
         // A Location is recorded only for 301, 302 and 307; this code does not request the target
         // again.
         if (HttpUtil.needRedirects(response.code)) {
            response.location = HttpUtil.getLocation(connection, sRequestURL);
         }
         response.contentLength = connection.getContentLength();
         // Below 400 the body goes to result; otherwise the error stream goes to errorMsg. A 404
         // with body nope gives errorMsg nope and result null.
         if (response.code < 400) {
            response.result = HttpUtil.getRetString(connection.getInputStream());
         } else {
            response.errorMsg = HttpUtil.getRetString(connection.getErrorStream());
         }
      } catch (IOException e) {
         // An IOException replaces the partly filled response, dropping any status code already
         // read.
         return getExceptionResponse(e);
      } finally {
         // Disconnecting in finally releases the connection even after a read failure.
         if (connection != null) {
            connection.disconnect();
         }
      }
      return response;
   }

   /**
    * Entries are applied with setRequestProperty, which replaces any earlier value for the same
    * key.
    */
   private void setHeader(HttpURLConnection connection, Map<String, String> headers) {
      if (headers != null) {   // set header
         for (String key : headers.keySet()) {
            connection.setRequestProperty(key, headers.get(key));
         }
      }
   }

   RealResponse getData(String requestUrl, Map<String, String> headers) {
      try {
         sRequestURL = requestUrl;
         HttpURLConnection connection = getHttpURLConnection(requestUrl, HttpMethod.GET.name());
         if (headers != null) {   // set header
            setHeader(connection, headers);
         }
         connection.connect();
         return getRealResponse(connection);
      } catch (Exception e) {
         return getExceptionResponse(e);
      }
   }

   RealResponse postData(String requestUrl, String postParams, String postType, Map<String, String> headers) {
      BufferedWriter writer = null;
      try {
         sRequestURL = requestUrl;
         HttpURLConnection connection = getHttpURLConnection(requestUrl, HttpMethod.POST.name());
         connection.setDoOutput(true);
         connection.setUseCaches(false);
         // Content-Type is set before the caller's headers, so a Content-Type entry in headers
         // replaces postType.
         if (!TextUtils.isEmpty(postType)) {
            connection.setRequestProperty("Content-Type", postType);
         }
         if (headers != null) {   // set header
            setHeader(connection, headers);
         }
         connection.connect();
         // An empty or null postParams writes no body at all; otherwise the text is encoded as
         // UTF-8.
         if (!TextUtils.isEmpty(postParams)) {
            writer = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), HttpUtil.CHARSET_UTF8));
            writer.write(postParams);
            writer.flush();
         }
         return getRealResponse(connection);
      } catch (Exception e) {
         return getExceptionResponse(e);
      } finally {
         if (writer != null) {
            try {
               writer.close();
            } catch (IOException e) {
               LogHelper.printStackTrace(e);
            }
         }
      }
   }

   RealResponse postData(String requestUrl, byte[] postParams, String postType, Map<String, String> headers) {
      OutputStream outputStream = null;
      try {
         sRequestURL = requestUrl;
         HttpURLConnection connection = getHttpURLConnection(requestUrl, HttpMethod.POST.name());
         connection.setDoOutput(true);
         connection.setUseCaches(false);
         if (!TextUtils.isEmpty(postType)) {
            connection.setRequestProperty("Content-Type", postType);
         }
         if (headers != null) {   // set header
            setHeader(connection, headers);
         }
         connection.connect();
         // The byte body is written only when it is non-null and non-empty.
         if (postParams != null && postParams.length > 0) {
            outputStream = connection.getOutputStream();
            outputStream.write(postParams);
            outputStream.flush();
         }
         return getRealResponse(connection);
      } catch (Exception e) {
         return getExceptionResponse(e);
      } finally {
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }

   /**
    * Multipart upload. It does not set the timeouts used by the other requests.
    * Params come first, then each file under the field name "files".
    */
   RealResponse postFileData(String requestUrl, Map<String, String> params, List<File> files) {
      DataOutputStream dos = null;
      try {
         // A new random UUID serves as the part boundary for each request.
         String BOUNDARY = UUID.randomUUID().toString();
         String PREFIX = "--", LINE_END = "\r\n";
         String CONTENT_TYPE = "multipart/form-data";

         sRequestURL = requestUrl;
         HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
         connection.setUseCaches(false);
         connection.setDoInput(true);
         connection.setDoOutput(true);
         connection.setRequestMethod(HttpMethod.POST.name());
         connection.setRequestProperty("Connection", "Keep-Alive");
         connection.setRequestProperty("ENCTYPE", CONTENT_TYPE);
         connection.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

         dos = new DataOutputStream(connection.getOutputStream());
         if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
               // Each text part is --boundary CRLF, its Content-Disposition line, a blank line,
               // the value, then CRLF.
               dos.writeBytes(PREFIX + BOUNDARY + LINE_END);
               dos.write(("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END).getBytes(HttpUtil.CHARSET_UTF8));
               dos.writeBytes(LINE_END);
               dos.write(entry.getValue().getBytes());
               dos.writeBytes(LINE_END);
            }
         }

         if (files != null && !files.isEmpty()) {
            for (File file : files) {
               dos.writeBytes(PREFIX + BOUNDARY + LINE_END);
               dos.write(("Content-Disposition: form-data; name=\"files\"; filename=\"" + file.getName() + "\"" + LINE_END).getBytes(HttpUtil.CHARSET_UTF8));
               dos.writeBytes(LINE_END);
               FileInputStream fis = new FileInputStream(file);
               try {
                  int count;
                  byte[] buffer = new byte[1024];
                  // File contents are copied in 1024-byte chunks straight into the request body.
                  while ((count = fis.read(buffer)) != -1) {
                     dos.write(buffer, 0, count);
                  }
                  dos.writeBytes(LINE_END);
               } finally {
                  fis.close();
               }
            }
         }

         // The closing delimiter --boundary-- ends the multipart body; with no params and no
         // files, this line is the whole body.
         dos.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
         dos.flush();
         // The body stream is closed before getRealResponse reads the status.
         dos.close();
         return getRealResponse(connection);
      } catch (Exception e) {
         return getExceptionResponse(e);
      } finally {
         if (dos != null) {
            try {
               dos.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      }
   }

}
