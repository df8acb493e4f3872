/*
 * Sends one HTTP request per postDataNOSSL call and reports network, HTTP and parsing failures
 * through a WebServiceResponse instead of throwing. A caller fills a WebServiceRequestData with a
 * base URL, function path, method and a body: JSON, a multipart file or form pairs. postDataNOSSL
 * checks connectivity with isOnline, writes the body, reads a 200 reply through readIt and, when
 * asked, parses its is_success flag. Any non-200 status, timeout, parse failure or other exception
 * becomes a response with isSuccess false, a code from ErrorCodes and that code's message.
 * getQuery builds form bodies.
 */
package com.melvelin.vnsgu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class WebService {
    /**
     * Timeouts are in milliseconds: 35 s to connect, and 40 s of waiting for data on a read.
     */
    private static int TIMEOUT_CONNECTION = 35000;
    private static int TIMEOUT_SOCKET = 40000;

    public static boolean isSuccess = false;

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * The request description read by postDataNOSSL. The URL is baseURL + function and method goes
     * straight to setRequestMethod. A null jsonRequest and nameValueRequest with isFileUpload
     * false means no body is sent.
     */
    public static class WebServiceRequestData {
        String baseURL;

        String username;
        String password;
        boolean isConnectionSSL;
        String function;
        JSONObject jsonRequest = null;
        List<NameValuePair> nameValueRequest = null;
        boolean isResponseInJSON;
        String method;
        int callid;
        boolean isFileUpload;

        byte[] byteArray;
        String fileNameWithExtention;
        String fileServerVariableName;

        public WebServiceRequestData() {

            isConnectionSSL = false;
            isFileUpload = false;

        }

        public String getBaseURL() {
            return baseURL;
        }

        public void setBaseURL(String baseURL) {
            this.baseURL = baseURL;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public boolean isConnectionSSL() {
            return isConnectionSSL;
        }

        public void setConnectionSSL(boolean isConnectionSSL) {
            this.isConnectionSSL = isConnectionSSL;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public JSONObject getJsonRequest() {
            return jsonRequest;
        }

        public void setJsonRequest(JSONObject jsonRequest) {
            this.jsonRequest = jsonRequest;
        }

        public List<NameValuePair> getNameValueRequest() {
            return nameValueRequest;
        }

        public void setNameValueRequest(List<NameValuePair> nameValueRequest) {
            this.nameValueRequest = nameValueRequest;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public int getCallid() {
            return callid;
        }

        public void setCallid(int callid) {
            this.callid = callid;
        }

        public boolean isResponseInJSON() {
            return isResponseInJSON;
        }

        public void setResponseInJSON(boolean isResponseInJSON) {
            this.isResponseInJSON = isResponseInJSON;
        }

        public boolean isFileUpload() {
            return isFileUpload;
        }

        public void setFileUpload(boolean isFileUpload) {
            this.isFileUpload = isFileUpload;
        }

        public byte[] getByteArray() {
            return byteArray;
        }

        public void setByteArray(byte[] byteArray) {
            this.byteArray = byteArray;
        }

        public String getFileNameWithExtention() {
            return fileNameWithExtention;
        }

        public void setFileNameWithExtention(String fileNameWithExtention) {
            this.fileNameWithExtention = fileNameWithExtention;
        }

        public String getFileServerVariableName() {
            return fileServerVariableName;
        }

        public void setFileServerVariableName(String fileServerVariableName) {
            this.fileServerVariableName = fileServerVariableName;
        }

    }

    /**
     * The result of postDataNOSSL. responseCode holds either the HTTP status or an ErrorCodes
     * constant, and responseMessage holds the server body on a 200 or the mapped error text
     * otherwise. postDataNOSSL never sets CallID, so it stays 0 unless a caller sets it.
     */
    public static class WebServiceResponse {
        boolean isSuccess;
        int responseCode;
        String responseMessage;
        String systemMessage;
        String urlCalled;
        int CallID;

        /**
         * The defaults describe a failed call that has no code yet: isSuccess is false and
         * responseCode is -1.
         */
        public WebServiceResponse() {
            isSuccess = false;
            responseCode = -1;
            responseMessage = "";
            systemMessage = "";
            urlCalled = "";
            CallID = 0;
        }

        public int getCallID() {
            return CallID;
        }

        public void setCallID(int callID) {
            CallID = callID;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }

        public String getSystemMessage() {
            return systemMessage;
        }

        public void setSystemMessage(String systemMessage) {
            this.systemMessage = systemMessage;
        }

        public String getUrlCalled() {
            return urlCalled;
        }

        public void setUrlCalled(String urlCalled) {
            this.urlCalled = urlCalled;
        }

    }

    /**
     * Blocks the calling thread for up to the connect and read timeouts. On Android's main thread
     * the connection throws NetworkOnMainThreadException, which the generic catch reports as 9999.
     * The scheme of baseURL decides between HTTP and HTTPS.
     */
    public static WebServiceResponse postDataNOSSL(Context context, WebServiceRequestData requestData) {
        URL url = null;
        HttpURLConnection conn = null;

        ErrorCodes eCodes = new ErrorCodes();

        // No separator is inserted, so baseURL must end with "/" or function must start with one.
        // For example, a base ending in ".../api/" plus "login" gives ".../api/login".
        String myurl = requestData.getBaseURL() + requestData.getFunction();
        WebServiceResponse resp;

        // With no active, connected network, no connection is attempted and the result is code
        // 10011 with its connect-to-network message.
        if (isOnline(context)) {

            try {
                Logger.debugE("POST " + myurl);
                url = new URL(myurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(TIMEOUT_SOCKET);
                conn.setConnectTimeout(TIMEOUT_CONNECTION);
                conn.setRequestMethod(requestData.getMethod());
                conn.setUseCaches(false);
                conn.setDoInput(true);
                // Output is enabled only for non-GET methods. Calling getOutputStream on a GET
                // connection then throws ProtocolException, which the generic catch reports as
                // 9999, so GET requests must not carry a body.
                conn.setDoOutput(!METHOD_GET.equals(requestData.getMethod()));
                // Form encoding is the default. The JSON branch leaves this header unchanged; only
                // the upload branch overrides it.
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                //For JSON
                if (requestData.getJsonRequest() != null) {

                    OutputStream os = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                    Logger.debugE(requestData.getJsonRequest().toString() + "");
                    writer.write(requestData.getJsonRequest().toString());

                    writer.flush();
                    writer.close();
                    os.close();
                }

                //For File Upload
                if (requestData.isFileUpload()) {

                    String serverVarName = requestData.getFileServerVariableName();
                    String fileName = requestData.getFileNameWithExtention();

                    String crlf = "\r\n";
                    String twoHyphens = "--";
                    String boundary = "*****";

                    // These headers must be set before getOutputStream(), which connects the
                    // request; setting them afterwards throws IllegalStateException. This
                    // Content-Type replaces the form-encoded one set above.
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Cache-Control", "no-cache");
                    conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

                    DataOutputStream request = new DataOutputStream(conn.getOutputStream());

                    // Builds a single multipart part: a "--*****" line, a Content-Disposition line
                    // naming the form field and file, a blank line, the raw bytes, then the
                    // closing "--*****--" delimiter, each line ending in CRLF. writeBytes keeps
                    // only the low byte of each char, so field and file names need to be ASCII.
                    request.writeBytes(twoHyphens + boundary + crlf);
                    request.writeBytes("Content-Disposition: form-data; name=\"" + serverVarName + "\";filename=\"" + fileName + "\"" + crlf);

                    request.writeBytes(crlf);
                    // byteArray must be non-null here; a null array throws NullPointerException,
                    // which is reported as code 9999.
                    request.write(requestData.getByteArray());
                    request.writeBytes(crlf);
                    request.writeBytes(twoHyphens + boundary + twoHyphens + crlf);

                    request.flush();
                    request.close();
                }

                //For Name,value
                if (requestData.getNameValueRequest() != null) {

                    OutputStream os = conn.getOutputStream();
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));

                    Logger.debugE(getQuery(requestData.getNameValueRequest()) + "");
                    // getQuery builds the URL-encoded pairs. It is called once for the log line
                    // and again for the body.
                    writer.write(getQuery(requestData.getNameValueRequest()));

                    writer.flush();
                    writer.close();
                    os.close();
                }

                // For a GET this opens the connection. When a body was written, getOutputStream()
                // has already connected and this call has no effect.
                conn.connect();

                // Only 200 counts as success; every other status, including 201 and 204, goes to
                // default.
                switch (conn.getResponseCode()) {

                    case HttpURLConnection.HTTP_OK: {

                        String responseMessage = readIt(conn.getInputStream());

                        Logger.debugE("The response is: " + responseMessage);

                        // urlCalled stays empty on a 200; only the failure paths record it.
                        resp = new WebServiceResponse();
                        resp.setResponseCode(conn.getResponseCode());
                        resp.setResponseMessage(responseMessage);

                        //JSON responses report success through their is_success flag
                        if (requestData.isResponseInJSON()) {
                            try {
                                JSONObject obj = new JSONObject(responseMessage);

                                // optString returns "" for a missing key and turns a numeric 1
                                // into "1". So only "1" marks success; "0", any other value or a
                                // missing is_success field all give false.
                                if (obj.optString("is_success").equals("1")) {
                                    resp.setSuccess(true);
                                } else if (obj.optString("is_success").equals("0")) {
                                    resp.setSuccess(false);
                                } else {
                                    resp.setSuccess(false);
                                }

                            } catch (Exception e) {
                                // The body is not a JSON object, so the code becomes 8888 and the
                                // server text is replaced by the invalid-format message.
                                resp.setSuccess(false);
                                resp.setResponseCode(ErrorCodes.ERROR_INVALID_JSON_FORMAT);
                                resp.setResponseMessage(eCodes.getErrorCodes().get(ErrorCodes.ERROR_INVALID_JSON_FORMAT));
                            }
                        } else {
                            // Non-JSON mode treats any 200 body as success without inspecting it.
                            resp.setSuccess(true);
                        }
                        break;
                    }

                    default: {

                        resp = new WebServiceResponse();
                        resp.setSuccess(false);
                        resp.setResponseCode(conn.getResponseCode());
                        resp.setUrlCalled(myurl);
                        // Uses the mapped text for the status. If the status has no entry, or its
                        // text contains "null", it falls back to "Unknown Error" followed directly
                        // by the code. For example, 418 gives "Unknown Error418", while 500 gives
                        // its HTTP 500 message.
                        resp.setResponseMessage(eCodes.getErrorCodes().get(conn.getResponseCode()) == null || eCodes.getErrorCodes().get(conn.getResponseCode()).contains("null") ? eCodes.getErrorCodes().get(ErrorCodes.ERROR_9999) + "" + conn.getResponseCode() : eCodes.getErrorCodes().get(conn.getResponseCode()));
                        // The HTTP reason phrase from the status line; + "" turns a null phrase
                        // into the text "null".
                        resp.setSystemMessage(conn.getResponseMessage() + "");
                        break;
                    }
                }
            } catch (SocketTimeoutException ex) {
                // Raised when the connect or read timeout elapses. It maps to 1021, the
                // no-response message, and sets no system message.
                resp = new WebServiceResponse();
                resp.setSuccess(false);
                resp.setUrlCalled(myurl);
                resp.setResponseCode(ErrorCodes.ERROR_SERVER_TIMEOUT);
                resp.setResponseMessage(eCodes.getErrorCodes().get(ErrorCodes.ERROR_SERVER_TIMEOUT));

            } catch (ConnectTimeoutException ex) {

                // The Apache client's connect timeout is reported with the same 1021 code as a
                // socket timeout, plus the exception text.
                resp = new WebServiceResponse();
                resp.setSuccess(false);
                resp.setUrlCalled(myurl);
                resp.setResponseCode(ErrorCodes.ERROR_SERVER_TIMEOUT);
                resp.setResponseMessage(eCodes.getErrorCodes().get(ErrorCodes.ERROR_SERVER_TIMEOUT));
                resp.setSystemMessage(ex.getMessage());



            } catch (FileNotFoundException ex) {

                // Must stay ahead of the generic Exception catch, which would otherwise take this
                // IOException subclass. It is reported as code 404.
                resp = new WebServiceResponse();
                resp.setSuccess(false);
                resp.setResponseCode(ErrorCodes.ERROR_FILE_NOT_FOUND);
                resp.setUrlCalled(myurl);
                resp.setResponseMessage(eCodes.getErrorCodes().get(ErrorCodes.ERROR_FILE_NOT_FOUND));
                resp.setSystemMessage(ex.getMessage() + "");

            } catch (Exception ex) {
                // Every other failure ends here as 9999, with the exception message as system
                // text. This includes ProtocolException and NullPointerException from the body
                // branches.
                Logger.debugE("WebServiceRequest ", " [ServerTOut] " + ex.toString());

                resp = new WebServiceResponse();
                resp.setSuccess(false);
                resp.setResponseCode(ErrorCodes.ERROR_9999);
                resp.setUrlCalled(myurl);
                resp.setResponseMessage(eCodes.getErrorCodes().get(ErrorCodes.ERROR_9999));
                resp.setSystemMessage(ex.getMessage() + "");

            }
        } else {

            resp = new WebServiceResponse();
            resp.setSuccess(false);
            resp.setResponseCode(ErrorCodes.ERROR_10011);
            resp.setUrlCalled(myurl);

            resp.setResponseMessage(eCodes.getErrorCodes().get(ErrorCodes.ERROR_10011));
        }
        return resp;
    }

    /**
     * Reads the whole stream as UTF-8, line by line, appending "\n" after each line. So "a\r\nb"
     * becomes "a\nb\n", and an empty body gives "". Closing the reader also closes the stream.
     */
    private static String readIt(InputStream stream) throws IOException, UnsupportedEncodingException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        String line = null;

        while ((line = reader.readLine()) != null) {
            sb.append(line + "\n");
        }
        reader.close();

        return sb.toString();
    }

    /**
     * Joins pairs as name=value separated by "&", with each side form-encoded in UTF-8. [(q,"a
     * b"),(x,"1&2")] gives "q=a+b&x=1%262", and an empty list gives "". A null name or value makes
     * URLEncoder throw NullPointerException.
     */
    public static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        Logger.debugE("Request Post:- " + result);
        return result.toString();
    }

    /**
     * True only when an active network exists and reports itself connected; getActiveNetworkInfo
     * returns null when no network is active.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Appends the text plus a line break to "sdcard/log.file", creating the file first if it is
     * absent. The path is relative, so it resolves against the process's working directory. IO
     * errors are printed and swallowed, so the caller gets no signal of failure.
     */
    public static void appendLog(String text) {
        File logFile = new File("sdcard/log.file");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            //true opens the file in append mode
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
