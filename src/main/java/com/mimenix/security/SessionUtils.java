/*
 * Returns the request's session, creating one if absent through getSession(), or null for a null
 * request.
 */
package com.mimenix.security;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionUtils {

    public static HttpSession getCurrentSession(HttpServletRequest request) {

        if (request != null) {
            return request.getSession();
        }

        return null;
    }

}
