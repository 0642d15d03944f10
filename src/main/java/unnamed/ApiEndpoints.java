/*
 * Holds a base URL and relative endpoint paths as mutable static strings; two of the fields hold
 * the same update_location path.
 */
package unnamed;

public class ApiEndpoints {
    public static String baseUrl = "https://www.cognalys.com/api/v1/";
    public static String authenticatePath = "authenticate/";
    public static String requestMissedCallPath = "request_missed_call/";
    public static String confirmVerificationPath = "confirm_verification/";
    public static String updateLocationPath = "update_location/";
    protected static String locationUpdatePath = "update_location/";
}
