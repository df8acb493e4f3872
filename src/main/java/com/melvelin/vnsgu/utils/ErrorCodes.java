/*
 * Maps numeric result codes to user-facing message text: HTTP status codes, plus app codes for
 * network, timeout, parsing and crash failures. Each instance fills its own HashMap in the
 * constructor. WebService builds a fresh instance for each request and looks up the message for
 * whatever code it assigns to a WebServiceResponse. The public int constants are the map keys, so
 * a caller can keep a code and fetch its text later through getErrorCodes().
 */
package com.melvelin.vnsgu.utils;

import java.util.HashMap;

public class ErrorCodes {

    public static final int ERROR_INVALID_JSON_FORMAT = 8888;
    /**
     * ERROR_FILE_NOT_FOUND has the HTTP 404 value, so it also serves as the map key for the 404
     * Not Found message. WebService returns it when a FileNotFoundException is thrown.
     */
    public static final int ERROR_FILE_NOT_FOUND = 404;

    /**
     * ERROR_SERVER_SETTING gets no entry in the map built below, so get() returns null for it.
     */
    public static final int ERROR_SERVER_SETTING = 3000;
    public static final int ERROR_CONNECTION_TIMEOUT = 1020;
    public static final int ERROR_SERVER_TIMEOUT = 1021;
    public static final int ERROR_1050=1050;
    public static final int ERROR_9999 = 9999;
    public static final int ERROR_10011 = 10011;

    /**
     * These constants equal their HTTP status numbers, so a raw conn.getResponseCode() value can
     * be looked up in the map directly.
     */
    public static final int ERROR_200=200;
    public static final int ERROR_201=201;
    public static final int ERROR_204=204;
    public static final int ERROR_304=304;
    public static final int ERROR_400=400;
    public static final int ERROR_401=401;
    public static final int ERROR_403=403;
    public static final int ERROR_409=409;
    public static final int ERROR_408=408;
    public static final int ERROR_501=501;
    public static final int ERROR_502=502;
    public static final int ERROR_503=503;
    public static final int ERROR_504=504;
    public static final int ERROR_509=509;
    public static final int ERROR_511=511;
    public static final int ERROR_598=598;
    public static final int ERROR_599=599;
    public static final int ERROR_500=500;

    public static final int ERROR_1099=1099;


    /**
     * Keyed by code. Each ErrorCodes instance builds its own map, so changes made to one instance
     * do not reach the others.
     */
    private HashMap<Integer, String> errorCodes=new HashMap<>();

    /**
     * Returns the live map, not a copy, so callers that put or remove entries change what this
     * instance reports.
     */
    public HashMap<Integer, String> getErrorCodes() {
        return errorCodes;
    }

    /**
     * Replaces the whole table; any code missing from the new map then returns null from get().
     */
    public void setErrorCodes(HashMap<Integer, String> errorCodes) {
        this.errorCodes = errorCodes;
    }

    public ErrorCodes()
    {
        errorCodes.put(ERROR_200,"");
        errorCodes.put(ERROR_201,"");
        errorCodes.put(ERROR_204,"");
        errorCodes.put(ERROR_304,"The server file is not updated");
        errorCodes.put(ERROR_400,"HTTP 400 - Bad Request. Please try again later.");
        // 401 and 403 share one credentials message, so both show up as a login failure.
        errorCodes.put(ERROR_401,"Login failed for selected user. Please try again with appropriate credentials.");
        errorCodes.put(ERROR_403,"Login failed for selected user. Please try again with appropriate credentials.");
        errorCodes.put(ERROR_FILE_NOT_FOUND,"HTTP 404 - Not Found. Please try again later.");
        errorCodes.put(ERROR_409,"HTTP 409 - Conflict. Please try again later.");
        errorCodes.put(ERROR_500,"HTTP 500 - Internal Server Error. Please try again later.");
        errorCodes.put(ERROR_408,"Connection timed out - please try again.");
        errorCodes.put(ERROR_501,"Requested Web Service is not available on your server.");
        errorCodes.put(ERROR_502,"HTTP 502 - Bad Gateway");
        // The concatenated parts are joined with "\n", so the displayed text spans several lines.
        errorCodes.put(ERROR_503,"Requested Web Service is currently unavailable\n" +
                "Possible reason\n" +
                "1) Heavy Load on Server\n" +
                "2) Server in Maintanence" );
        errorCodes.put(ERROR_504,"HTTP 504 - Gateway Timeout");
        errorCodes.put(ERROR_509,"HTTP 509 - Bandwidth Limit Exceeded.");
        errorCodes.put(ERROR_511,"HTTP 511 - Network Authentication Required.");
        errorCodes.put(ERROR_598,"HTTP 598 - Network Read Timeout.");
        errorCodes.put(ERROR_599,"HTTP 599 - Network Connection Timeout.");

        errorCodes.put(ERROR_9999,"Unknown Error");
        errorCodes.put(ERROR_INVALID_JSON_FORMAT,"Invalid Data Format");
        errorCodes.put(ERROR_10011,"Please connect to active Wifi or mobile data connection.");
        errorCodes.put(ERROR_1099, "System Crash Error Code: 1099");
        errorCodes.put(ERROR_1050,"Connection refused by server.\n" +
                "Possible issue : \n" +
                "1) Client and Server, either or both of them are not in network.\n" +
                "2) Server is not running.\n" +
                "3) Server is running but not listening on port, client is trying to connect.\n" +
                "4) Firewall is not permitted for host-port combination.\n" +
                "5) Host Port combination is incorrect.\n" +
                "6) Incorrect protocol in Connection String.");
        errorCodes.put(ERROR_CONNECTION_TIMEOUT, "Unable to connect server.\n" +
                "Possible issue:\n" +
                "1) Your internet connection is slow.\n" +
                "2) Connection route to server seems busy.");
        errorCodes.put(ERROR_SERVER_TIMEOUT, "No response from server.\n" +
                "Possible issue:\n" +
                "1) Server is temperory in maintanence mode.\n" +
                "2) Server is busy with a task.");


    }
}
