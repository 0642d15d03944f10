/* Stand-in for the Facebook SDK's Graph API response (see FacebookSdk). */
package com.facebook;

public class GraphResponse {
}
